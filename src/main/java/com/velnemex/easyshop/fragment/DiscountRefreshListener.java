/*
 * Adapts a DiscountFragment to SwipeRefreshLayout's refresh callback, so each pull-to-refresh
 * reported to onRefresh goes straight to the fragment's refreshData; instances come only from
 * create.
 */
package com.velnemex.easyshop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class DiscountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final DiscountFragment discountFragment;

  private DiscountRefreshListener(DiscountFragment discountFragment) {
    this.discountFragment = discountFragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(DiscountFragment discountFragment) {
    return new DiscountRefreshListener(discountFragment);
  }

  @Override public void onRefresh() {
    discountFragment.refreshData();
  }
}
