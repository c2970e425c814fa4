/*
 * Connects CartFragment's views with ButterKnife: the constructor finds each required view by id
 * in the inflated layout, casts it into the fragment's field and wires the cart button to
 * loginCart. unbind undoes this once, clearing the fields and the button's listener; a second call
 * finds target null and throws IllegalStateException.
 */
package com.velnemex.easyshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  protected T target;

  private View buttonView;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_cart, "field 'mBtnLoginCart' and method 'loginCart'");
    target.mBtnLoginCart = Utils.castView(view, R.id.btn_cart, "field 'mBtnLoginCart'", Button.class);
    // Kept only so unbind can remove the click listener, which captures the fragment.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCart();
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLoginCart = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
