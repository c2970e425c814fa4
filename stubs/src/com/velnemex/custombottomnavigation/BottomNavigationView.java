/*
 * Replacement for the bottom navigation library's bar: a row with one tab (icon over title) per
 * added item. A tap selects the tab and tells the listener its position. With a coloured
 * background the bar takes the active item's colour and the active tab is white; without it the
 * active tab takes the active colour. The active title uses the active text size.
 */
package com.velnemex.custombottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout {
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private boolean withText = true;
    private boolean coloredBackground;
    private float textActiveSize;
    private float textInactiveSize;
    private int itemActiveColor = Color.BLACK;
    private Typeface font;
    private int selected;
    private OnBottomNavigationItemClickListener listener;

    public BottomNavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Whether inactive tabs show their title too (the active one always does).
     */
    public void setWithText(boolean withText) {
        this.withText = withText;
    }

    public void setColoredBackground(boolean coloredBackground) {
        this.coloredBackground = coloredBackground;
    }

    /**
     * Sizes are in pixels, as Resources.getDimension gives them.
     */
    public void setTextActiveSize(float size) {
        textActiveSize = size;
    }

    public void setTextInactiveSize(float size) {
        textInactiveSize = size;
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        itemActiveColor = color;
    }

    public void setFont(Typeface font) {
        this.font = font;
    }

    /**
     * Redraws the tabs with the current settings.
     */
    public void applySettings() {
        updateTabs();
    }

    public void addTab(final BottomNavigationItem item) {
        final int position = items.size();
        items.add(item);

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.icon);
        tab.addView(icon);
        TextView title = new TextView(getContext());
        title.setText(item.title);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.addView(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                updateTabs();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTabs();
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        if (coloredBackground && selected < items.size()) {
            setBackgroundColor(items.get(selected).color);
        }
        int activeColor = coloredBackground ? Color.WHITE : itemActiveColor;
        int inactiveColor = coloredBackground ? 0xB3FFFFFF : Color.GRAY;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            boolean active = i == selected;
            int color = active ? activeColor : inactiveColor;
            icon.setColorFilter(color);
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, active ? textActiveSize : textInactiveSize);
            title.setTypeface(font);
            title.setVisibility(withText || active ? VISIBLE : GONE);
        }
    }
}
