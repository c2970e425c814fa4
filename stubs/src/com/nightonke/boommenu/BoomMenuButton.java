/*
 * Stand-in for the boom menu's button: an empty frame; the menu is look and feel only, so it never
 * opens and keeps only the button placement the app reads back.
 */
package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.nightonke.boommenu.Animation.OrderEnum;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

public class BoomMenuButton extends FrameLayout {
    private ButtonPlaceEnum buttonPlaceEnum;

    public BoomMenuButton(Context context) {
        super(context);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    public ButtonPlaceEnum getButtonPlaceEnum() {
        return buttonPlaceEnum;
    }

    public void setOrderEnum(OrderEnum orderEnum) {
    }

    /**
     * Adds a button to the menu (here: nothing).
     */
    public void addBuilder(TextInsideCircleButton.Builder builder) {
    }

    public void setOnBoomListener(OnBoomListener listener) {
    }
}
