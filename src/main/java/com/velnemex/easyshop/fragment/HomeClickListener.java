/*
 * Click listener that passes every click on a view it is set on, together with that view, to
 * HomeFragment.onViewClicked, built only through create.
 */
package com.velnemex.easyshop.fragment;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
  private final HomeFragment homeFragment;

  private HomeClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  public static View.OnClickListener create(HomeFragment homeFragment) {
    return new HomeClickListener(homeFragment);
  }

  @Override public void onClick(View view) {
    homeFragment.onViewClicked(view);
  }
}
