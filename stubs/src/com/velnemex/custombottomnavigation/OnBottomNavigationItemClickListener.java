/*
 * Replacement for the bottom navigation library's listener: told the position of a tapped tab.
 */
package com.velnemex.custombottomnavigation;

public interface OnBottomNavigationItemClickListener {
    void onItemClick(int position);
}
