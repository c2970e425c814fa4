package com.nightonke.boommenu;

/**
 * Stand-in for the boom menu's button kinds: only the one the app uses.
 */
public enum ButtonEnum {
    TextInsideCircle
}
