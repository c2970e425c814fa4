package com.nightonke.boommenu.Animation;

/**
 * Stand-in for the boom menu's animation orders: only the one the app uses.
 */
public enum OrderEnum {
    REVERSE
}
