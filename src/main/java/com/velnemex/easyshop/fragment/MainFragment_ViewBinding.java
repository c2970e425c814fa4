/*
 * Binds MainFragment's tab layout and view pager by id with ButterKnife, casting each to its
 * field's type. There are no click handlers and so no view to keep: unbind only nulls the two
 * fields and the fragment reference, and it throws IllegalStateException if called a second time.
 */
package com.velnemex.easyshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.coordinatortablayout.CoordinatorTabLayout;
import com.velnemex.easyshop.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorTabLayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'mCoordinatorTabLayout'", CoordinatorTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
