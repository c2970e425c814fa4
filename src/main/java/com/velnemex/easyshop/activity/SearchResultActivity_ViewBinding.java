/*
 * Connects SearchResultActivity's annotated fields and click methods to views in the given layout,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It also keeps the two clickable views so unbind can later detach their listeners.
 * unbind clears every reference and may run only once.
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

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove the listener from this view.
	 */
	private View backView;

	private View closeView;

	@UiThread
	public SearchResultActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
		view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
		target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
		backView = view;
		// Debouncing listener that forwards to target.back() and filters rapid repeated taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_common_colse, "field 'mTvClose' and method 'textClose'");
		target.mTvClose = Utils.castView(view, R.id.tv_common_colse, "field 'mTvClose'", TextView.class);
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.textClose();
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
	}

	@CallSuper
	@Override public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mWebView = null;
		target.mIvBack = null;
		target.mTvClose = null;
		target.mTvTitle = null;

		backView.setOnClickListener(null);
		backView = null;
		closeView.setOnClickListener(null);
		closeView = null;

		// Clearing target last is what makes a repeated unbind fail at the guard above.
		this.target = null;
	}
}
