/*
 * Connects UserInfoActivity's seven fields and four click handlers to the layout passed in, then
 * undoes all of it in unbind. Each view is looked up by required id and cast where the field type
 * is narrower than View. The four clickable views are saved so their listeners can be removed
 * later. Their listeners debounce taps and call back, logout, changeIcon and changeNick on the
 * target.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
	protected T target;

	/**
	 * Saved clickable views; only unbind reads them.
	 */
	private View backView;

	private View logoutView;

	private View iconView;

	private View nickView;

	@UiThread
	public UserInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
		target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_user_info_logout, "field 'mTvLogout' and method 'logout'");
		target.mTvLogout = Utils.castView(view, R.id.tv_user_info_logout, "field 'mTvLogout'", TextView.class);
		logoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.logout();
			}
		});
		// Row views are bound as plain View, so no cast follows.
		view = Utils.findRequiredView(source, R.id.item_my_icon, "field 'mItemIcon' and method 'changeIcon'");
		target.mItemIcon = view;
		iconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.changeIcon();
			}
		});
		// user_info_icon is bound only as a field and has no click handler.
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'mIvIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.item_my_nick, "field 'mItemNick' and method 'changeNick'");
		target.mItemNick = view;
		nickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.changeNick();
			}
		});
		target.mTvNick = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'mTvNick'", TextView.class);
	}

	@CallSuper
	@Override public void unbind() {
		T target = this.target;
		// target doubles as the bound flag: null means unbind already ran, and a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvBack = null;
		target.mTvTitle = null;
		target.mTvLogout = null;
		target.mItemIcon = null;
		target.mIvIcon = null;
		target.mItemNick = null;
		target.mTvNick = null;

		// Each listener is removed before its view reference is dropped, while the reference still
		// exists.
		backView.setOnClickListener(null);
		backView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
		iconView.setOnClickListener(null);
		iconView = null;
		nickView.setOnClickListener(null);
		nickView = null;

		// Clearing target last makes any later unbind call throw.
		this.target = null;
	}
}
