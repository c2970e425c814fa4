/*
 * Replacement for the bottom navigation library's item: a tab's title, colour and icon resource.
 */
package com.velnemex.custombottomnavigation;

public class BottomNavigationItem {
    final String title;
    final int color;
    final int icon;

    public BottomNavigationItem(String title, int color, int icon) {
        this.title = title;
        this.color = color;
        this.icon = icon;
    }
}
