/*
 * Looks up MainActivity's pager and navigation views by id and type, throwing if either is
 * missing. unbind nulls both fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnemex.custombottomnavigation.BottomNavigationView;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.widget.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last and serves as the marker that this binding is spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mNavigation = null;

    this.target = null;
  }
}
