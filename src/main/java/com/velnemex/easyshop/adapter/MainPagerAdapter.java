/*
 * Supplies the app's top-level pages, mapping position 0 to HomeFragment, 1 to MainFragment, 2 to
 * CartFragment and 3 to UserFragment, with tab titles read from a string array. Each fragment is
 * created the first time its position is requested and cached in a per-position array. The number
 * of pages reported to the pager is the title array's length.
 */
package com.velnemex.easyshop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.fragment.CartFragment;
import com.velnemex.easyshop.fragment.HomeFragment;
import com.velnemex.easyshop.fragment.MainFragment;
import com.velnemex.easyshop.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Sized to the title count in the constructor; each slot holds the single fragment for that
     * page once created.
     */
    private Fragment[] cachedFragments;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getApplicationContext().getResources().getStringArray(R.array.titles);
        cachedFragments = new Fragment[titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Creates the page only on first request, so moving between tabs reuses the same fragment
        // objects.
        if (cachedFragments[position] == null) {
            switch (position) {
                case 0:
                    cachedFragments[position] =
                            HomeFragment.newInstance();
                    break;
                case 1:
                    cachedFragments[position] =
                            MainFragment.newInstance();
                    break;
                case 2:
                    cachedFragments[position] =
                            CartFragment.newInstance();
                    break;
                case 3:
                    cachedFragments[position] =
                            UserFragment.newInstance();
                    break;
            }

        }
        return cachedFragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at the same index as the page, so the array order must match the position
        // order of the switch above.
        return titles[position];
    }
}
