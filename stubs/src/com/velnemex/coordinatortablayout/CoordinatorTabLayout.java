/*
 * Replacement for the coordinator tab layout library's view: a bar holding a scrollable TabLayout
 * (the library's collapsing header is left out).
 */
package com.velnemex.coordinatortablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorTabLayout extends LinearLayout {
    private final TabLayout tabLayout;

    public CoordinatorTabLayout(Context context) {
        this(context, null);
    }

    public CoordinatorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows one tab per page, titled by the adapter's getPageTitle; a tap on a tab switches the
     * pager's page, and paging selects the tab.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }
}
