/*
 * Looks up CommonWebViewActivity's four annotated views in the given root and attaches debounced
 * click listeners that call back() and close(); unbind reverses all of it. Each lookup throws
 * IllegalStateException naming the field if the id is absent or the view has another type.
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

public class CommonWebViewActivity_ViewBinding<T extends CommonWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View backView;

  private View closeView;

  @UiThread
  public CommonWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the mIvBack field and the back() click handler.
    view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_colse, "field 'mTvClose' and method 'close'");
    target.mTvClose = Utils.castView(view, R.id.tv_common_colse, "field 'mTvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_common, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvClose = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
