package com.velnemex.custombottomnavigation;

/**
 * Replacement for the bottom navigation library's listener: told the position of a tapped tab.
 */
public interface OnBottomNavigationItemClickListener {
    void onItemClick(int position);
}
