/*
 * Wraps a DiscountFragment as a Runnable whose run calls that fragment's runPostedTask, and the
 * private constructor leaves the static create method as the only way to build one.
 */
package com.velnemex.easyshop.fragment;

final class DiscountFragmentRunnable implements Runnable {
  private final DiscountFragment discountFragment;

  private DiscountFragmentRunnable(DiscountFragment discountFragment) {
    this.discountFragment = discountFragment;
  }

  public static Runnable create(DiscountFragment discountFragment) {
    return new DiscountFragmentRunnable(discountFragment);
  }

  @Override public void run() {
    discountFragment.runPostedTask();
  }
}
