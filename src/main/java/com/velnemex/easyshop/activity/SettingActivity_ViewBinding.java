/*
 * Connects SettingActivity's views and its three click handlers (back, cleanCache and checkUpdate)
 * to the layout passed in, and removes them on unbind. Each required view is looked up by id and,
 * where the field needs it, cast to ImageView or TextView. A missing id or a wrong type fails
 * during construction. The three clickable views are kept in fields so unbind can clear their
 * listeners before dropping the target.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	private View backView;

	private View cleanCacheView;

	private View updateView;

	@UiThread
	public SettingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
		target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.item_setting_clean_cache, "field 'mViewCleanCache' and method 'cleanCache'");
		// This field is typed View, so no cast is needed.
		target.mViewCleanCache = view;
		cleanCacheView = view;
		// Clicks go through a debouncing listener to cleanCache.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.cleanCache();
			}
		});
		view = Utils.findRequiredView(source, R.id.item_setting_check_update, "field 'mViewUpdate' and method 'checkUpdate'");
		target.mViewUpdate = view;
		updateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.checkUpdate();
			}
		});
		target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'mTvVersion'", TextView.class);
	}

	@CallSuper
	@Override public void unbind() {
		T target = this.target;
		// Guard: unbind may run once, and after that target is null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mIvBack = null;
		target.mViewCleanCache = null;
		target.mViewUpdate = null;
		target.mTvVersion = null;

		// Clearing the listeners stops these views from holding references to the activity.
		backView.setOnClickListener(null);
		backView = null;
		cleanCacheView.setOnClickListener(null);
		cleanCacheView = null;
		updateView.setOnClickListener(null);
		updateView = null;

		this.target = null;
	}
}
