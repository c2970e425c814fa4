/*
 * Binds ProductDetailActivity's four annotated view fields from a source view and routes clicks on
 * the header back icon to target.back(). unbind undoes all of this. The constructor looks up each
 * id with the findRequired helpers. unbind nulls the fields, removes the click listener and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;
import com.nightonke.boommenu.BoomMenuButton;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'mWebView'", WebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
    // The same view is both stored in mIvBack and given the click listener, so it is found once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated taps before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mShareMenu = Utils.findRequiredViewAsType(source, R.id.share_menu, "field 'mShareMenu'", BoomMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mShareMenu = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
