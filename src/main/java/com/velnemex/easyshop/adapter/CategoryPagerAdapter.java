/*
 * Supplies the pages of a category tab strip, one per entry of a category-name array. Each
 * position takes its title from that array and passes the entry at the same index of a second,
 * parallel code array to a new DiscountFragment. A page's fragment is built the first time the
 * pager asks for that position and is then kept, so later requests for that index return the same
 * instance. The page count comes from the name array alone, so the code array must be at least as
 * long.
 */
package com.velnemex.easyshop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.fragment.DiscountFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter{
    /**
     * Page titles, one per position; its length fixes both the page count and the size of the
     * fragment cache.
     */
    private final String[] categories;
    private final String[] categoryCodes;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * One slot per page, sized from the name array in the constructor; a slot stays null until
     * getItem first fills it.
     */
    private Fragment[] cachedFragments;

    public CategoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Both arrays are read through the application context, so the adapter keeps no reference
        // to the context it was handed.
        categories = context.getApplicationContext().getResources().getStringArray(R.array.category);
        categoryCodes = context.getApplicationContext().getResources().getStringArray(R.array.category_code);
        cachedFragments = new Fragment[categories.length];
    }

    @Override
    public Fragment getItem(int i) {
        // Builds the fragment only on the first request for this index; after that the cached
        // instance is returned unchanged.
        if (cachedFragments[i] == null) {
            // Every branch does the same thing and only the index picks the code, so for position
            // 2 the fragment is given the third code string.
            switch (i) {
                case 0:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 1:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 2:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 3:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 4:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 5:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 6:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 7:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
                case 8:
                    cachedFragments[i] =
                            DiscountFragment.newInstance(categoryCodes[i]);
                    break;
            }

        }
        return cachedFragments[i];
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index into the name array that getCount is sized from.
        return categories[position];
    }
}
