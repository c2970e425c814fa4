/*
 * Bridges SwipeRefreshLayout's pull-to-refresh callback to a HomeFragment: onRefresh simply calls
 * the wrapped fragment's refreshData, and the private constructor leaves create as the only
 * factory.
 */
package com.velnemex.easyshop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final HomeFragment homeFragment;

  private HomeRefreshListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(HomeFragment homeFragment) {
    return new HomeRefreshListener(homeFragment);
  }

  @Override public void onRefresh() {
    homeFragment.refreshData();
  }
}
