/*
 * Stand-in for the boom menu's button: a frame holding its label.
 */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BoomButton extends FrameLayout {
    private final TextView textView;

    public BoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
