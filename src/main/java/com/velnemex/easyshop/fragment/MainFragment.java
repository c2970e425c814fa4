package com.velnemex.easyshop.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velnemex.coordinatortablayout.CoordinatorTabLayout;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.adapter.CategoryPagerAdapter;
import com.velnemex.easyshop.base.AbsBaseFragment;

/**
 * The discount tab: a tab strip over a pager of the category pages.
 */
public class MainFragment extends AbsBaseFragment {
    @BindView(R.id.coordinatortablayout)
    CoordinatorTabLayout mCoordinatorTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Takes no arguments; every instance shows the same pages.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The category pages are children of this fragment, so they use its child manager.
        mViewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), getContext()));
        // Called after the adapter is set, so the tab strip builds one tab for each adapter page.
        mCoordinatorTabLayout.setupWithViewPager(mViewPager);
    }
}
