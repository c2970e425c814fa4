/*
 * Stand-in for the boom menu's text-in-circle button: only its Builder, which the app hands to
 * BoomMenuButton.a.
 */
package com.nightonke.boommenu.BoomButtons;

public final class TextInsideCircleButton {

    private TextInsideCircleButton() {
    }

    /**
     * Describes one share button; the stand-in menu shows no buttons, so the text is not kept.
     */
    public static class Builder {

        public Builder normalText(String text) {
            return this;
        }
    }
}
