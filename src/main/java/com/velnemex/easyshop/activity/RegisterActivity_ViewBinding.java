/*
 * Binds RegisterActivity's eight annotated view fields from a source view and attaches debounced
 * click listeners to three of them. The register button calls gotoRegister, the FAB calls
 * closeRegister and the header back icon calls back. Those three views are also kept in this
 * object's own fields. unbind nulls every target field, removes the three listeners and clears
 * target, so calling it a second time throws IllegalStateException.
 */
package com.velnemex.easyshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnemex.easyshop.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * registerView, fabView and backView are kept only so unbind can remove the listeners set on
   * them.
   */
  private View registerView;

  private View fabView;

  private View backView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.register_edtname, "field 'mEdtName'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.register_edtpwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.register_edtpwd_again, "field 'mEdtPwdConfirm'", EditText.class);
    // The view is looked up once, then cast into the field and given its listener. The description
    // names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mBtnRegister' and method 'gotoRegister'");
    target.mBtnRegister = Utils.castView(view, R.id.register_btn, "field 'mBtnRegister'", Button.class);
    registerView = view;
    // Rapid repeated taps are filtered, which keeps a double tap from sending two register
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    // The FAB is both stored in mFab and wired to closeRegister. The activity later reads its
    // width to size the reveal circle.
    view = Utils.findRequiredView(source, R.id.register_fab, "field 'mFab' and method 'closeRegister'");
    target.mFab = Utils.castView(view, R.id.register_fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRegister();
      }
    });
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.img_common_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.img_common_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // mTvTitle is bound after the click wiring; the order of the lookups does not matter, because
    // each one only reads from source.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mEdtPwd = null;
    target.mEdtPwdConfirm = null;
    target.mBtnRegister = null;
    target.mFab = null;
    target.mCardView = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    // The listeners are removed before the views are dropped, so the views no longer hold
    // references to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
