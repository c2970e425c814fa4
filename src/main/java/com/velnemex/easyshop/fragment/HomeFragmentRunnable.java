/*
 * Runnable, built only through create, that holds one HomeFragment fixed at creation and forwards
 * run to its runPostedTask.
 */
package com.velnemex.easyshop.fragment;

final class HomeFragmentRunnable implements Runnable {
  private final HomeFragment homeFragment;

  private HomeFragmentRunnable(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  public static Runnable create(HomeFragment homeFragment) {
    return new HomeFragmentRunnable(homeFragment);
  }

  @Override public void run() {
    homeFragment.runPostedTask();
  }
}
