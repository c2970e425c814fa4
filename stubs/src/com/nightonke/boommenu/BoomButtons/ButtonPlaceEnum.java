/*
 * Stand-in for the boom menu's button placements: only the one the app uses, with its number of
 * buttons.
 */
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    SC_5_1(5);

    private final int buttonNumber;

    ButtonPlaceEnum(int buttonNumber) {
        this.buttonNumber = buttonNumber;
    }

    public int buttonNumber() {
        return buttonNumber;
    }
}
