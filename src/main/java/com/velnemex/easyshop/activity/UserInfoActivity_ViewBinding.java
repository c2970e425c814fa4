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

/**
 * Binds seven views of UserInfoActivity. The back, logout, icon row and nickname row get click
 * listeners.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
	protected T target;

	private View view2131755360;

	private View view2131755324;

	private View view2131755319;

	private View view2131755321;

	@UiThread
	public UserInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout, naming the field and
		// method in the message.
		view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
		target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
		view2131755360 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_user_info_logout, "field 'mTvLogout' and method 'logout'");
		target.mTvLogout = Utils.castView(view, R.id.tv_user_info_logout, "field 'mTvLogout'", TextView.class);
		view2131755324 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.logout();
			}
		});
		view = Utils.findRequiredView(source, R.id.item_my_icon, "field 'mItemIcon' and method 'changeIcon'");
		// The icon and nickname rows are plain Views, so they are stored without a cast.
		target.mItemIcon = view;
		view2131755319 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.changeIcon();
			}
		});
		// user_info_icon and user_info_nick are display-only and get no listener, so unbind does
		// not track them.
		target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.user_info_icon, "field 'mIvIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.item_my_nick, "field 'mItemNick' and method 'changeNick'");
		target.mItemNick = view;
		view2131755321 = view;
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
		// A second unbind throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvBack = null;
		target.mTvTitle = null;
		target.mTvLogout = null;
		target.mItemIcon = null;
		target.mIvIcon = null;
		target.mItemNick = null;
		target.mTvNick = null;

		// Each of the four clickable views drops its listener and reference, so the binding holds
		// nothing after unbind.
		view2131755360.setOnClickListener(null);
		view2131755360 = null;
		view2131755324.setOnClickListener(null);
		view2131755324 = null;
		view2131755319.setOnClickListener(null);
		view2131755319 = null;
		view2131755321.setOnClickListener(null);
		view2131755321 = null;

		this.target = null;
	}
}
