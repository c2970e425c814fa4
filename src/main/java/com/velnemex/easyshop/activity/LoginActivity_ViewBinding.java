/*
 * Binds LoginActivity's six view fields from the given root. It installs debounced click listeners
 * for the login button, the register FAB and the back icon, which call login, switchToRegister and
 * back. unbind clears the fields, detaches those three listeners and drops the target, after which
 * any further unbind throws IllegalStateException.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One reference is kept for each view that received a listener. unbind nulls the target's fields
   * first, so these are the only handles left for removing the listeners.
   */
  private View loginView;

  private View registerView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.login_edname, "field 'mEdtName'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.login_edpwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn, "field 'mBtnLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFabRegister' and method 'switchToRegister'");
    target.mFabRegister = Utils.castView(view, R.id.fab, "field 'mFabRegister'", FloatingActionButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchToRegister();
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mEdtPwd = null;
    target.mBtnLogin = null;
    target.mFabRegister = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
