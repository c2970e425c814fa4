/*
 * Binds HomeFragment's five views with ButterKnife: each is found by id in the inflated layout and
 * cast to its field's type, and the back-to-top button is wired to backTop. unbind reverses this
 * once, nulling the fields, removing the button's listener and dropping the fragment reference;
 * calling it again throws IllegalStateException.
 */
package com.velnemex.easyshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.widget.CustomEmptyView;
import com.velnemex.shimmerrecyclerview.ShimmerRecyclerView;
import com.melnykov.fab.FloatingActionButton;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View fabView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ShimmerRecyclerView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mCustomEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mCustomEmptyView'", CustomEmptyView.class);
    view = Utils.findRequiredView(source, R.id.fab_backtop, "field 'mFabBackTop' and method 'backTop'");
    target.mFabBackTop = Utils.castView(view, R.id.fab_backtop, "field 'mFabBackTop'", FloatingActionButton.class);
    // Held only so unbind can remove the listener, which captures the fragment.
    fabView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach backTop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEdtSearch = null;
    target.mCustomEmptyView = null;
    target.mFabBackTop = null;

    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
