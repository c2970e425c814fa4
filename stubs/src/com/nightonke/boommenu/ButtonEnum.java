/*
 * Stand-in for the boom menu's button kinds: only the one the app uses.
 */
package com.nightonke.boommenu;

public enum ButtonEnum {
    TextInsideCircle
}
