/*
 * Butter Knife binding for UserFragment. The constructor finds each view in source, stores it in
 * the fragment's fields and hooks the five clickable views to their @OnClick methods; unbind nulls
 * those fields and removes the listeners. The binding keeps its own references to the clickable
 * views so their listeners can still be cleared after the target's fields are gone. unbind works
 * once: a second call finds target null and throws.
 */
package com.velnemex.easyshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  private View viewItemTaobaoAuthor;

  private View viewItemLogin;

  private View viewItemOrder;

  private View viewItemSetting;

  private View viewBtnLogin;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks this id, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.item_taobao_author, "field 'mItemTaobaoAuthor' and method 'taobaoAuthored'");
    target.mItemTaobaoAuthor = view;
    viewItemTaobaoAuthor = view;
    // The debouncing listener ignores a repeat click that lands before the previous click's
    // handling has finished, so rapid repeated taps do not queue duplicate taobaoAuthored calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.taobaoAuthored();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_login, "field 'mItemLogin' and method 'nomalLogin'");
    target.mItemLogin = view;
    viewItemLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nomalLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order, "field 'mItemOrder' and method 'taobaoOrder'");
    target.mItemOrder = view;
    viewItemOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.taobaoOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "field 'mItemSetting' and method 'setting'");
    target.mItemSetting = view;
    viewItemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setting();
      }
    });
    // findRequiredViewAsType both requires the id and checks that the view is an AppCompatTextView
    // before assigning it.
    target.mTvTaobaoAuthored = Utils.findRequiredViewAsType(source, R.id.tv_taobao_authored, "field 'mTvTaobaoAuthored'", AppCompatTextView.class);
    target.mTvLoginState = Utils.findRequiredViewAsType(source, R.id.tv_login_state, "field 'mTvLoginState'", AppCompatTextView.class);
    // Fetched first as a plain View so the listener can be set, then cast so the Button-typed
    // field receives a checked type.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'btnLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLogin();
      }
    });
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvNick'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemTaobaoAuthor = null;
    target.mItemLogin = null;
    target.mItemOrder = null;
    target.mItemSetting = null;
    target.mTvTaobaoAuthored = null;
    target.mTvLoginState = null;
    target.mBtnLogin = null;
    target.mTvNick = null;
    target.mIvIcon = null;
    target.mTvTitle = null;

    // Clearing each listener drops the anonymous handlers, which hold target, so the views no
    // longer reach the fragment.
    viewItemTaobaoAuthor.setOnClickListener(null);
    viewItemTaobaoAuthor = null;
    viewItemLogin.setOnClickListener(null);
    viewItemLogin = null;
    viewItemOrder.setOnClickListener(null);
    viewItemOrder = null;
    viewItemSetting.setOnClickListener(null);
    viewItemSetting = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
