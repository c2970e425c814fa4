/*
 * Stand-in for the boom menu's animation orders: only the one the app uses.
 */
package com.nightonke.boommenu.Animation;

public enum OrderEnum {
    REVERSE
}
