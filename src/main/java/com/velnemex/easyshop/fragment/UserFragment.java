/*
 * Shows the user tab from fragment_user with two separate login states: the app account from
 * AVUser.getCurrentUser and Taobao authorization from AlibcLogin. The login row and button open
 * LoginActivity or UserInfoActivity depending on whether an app user exists, and the Taobao row
 * either authorizes or, after a confirmation, logs out. Two further rows open a web view and
 * settings. alibcLogin and loadingDialog are assigned only in initData and are used without null
 * checks by updateLoginState, the Taobao handler and logoutTaobao, so those rely on initData
 * having run.
 */
package com.velnemex.easyshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.avos.avoscloud.AVUser;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.activity.CommonWebViewActivity;
import com.velnemex.easyshop.activity.LoginActivity;
import com.velnemex.easyshop.activity.SettingActivity;
import com.velnemex.easyshop.activity.UserInfoActivity;
import com.velnemex.easyshop.base.AbsBaseFragment;
import com.velnemex.easyshop.prefs.IsvConfig;
import com.velnemex.easyshop.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class UserFragment extends AbsBaseFragment {
  @BindView(R.id.item_taobao_author) View mItemTaobaoAuthor;
  @BindView(R.id.item_login) View mItemLogin;
  @BindView(R.id.item_order) View mItemOrder;
  @BindView(R.id.item_setting) View mItemSetting;
  @BindView(R.id.tv_taobao_authored) AppCompatTextView mTvTaobaoAuthored;
  @BindView(R.id.tv_login_state) AppCompatTextView mTvLoginState;
  @BindView(R.id.btn_login) Button mBtnLogin;
  @BindView(R.id.tv_username) TextView mTvNick;
  @BindView(R.id.iv_user_icon) ImageView mIvIcon;
  @BindView(R.id.tv_common_title) TextView mTvTitle;
  private AlibcShowParams showParams;
  private Map<String,String> loginParams;
  private AlibcLogin alibcLogin;
  /**
   * Progress dialog built once in initData; it is shown right before a Taobao logout starts and
   * dismissed in both the success and failure callbacks of logoutTaobao.
   */
  public Dialog loadingDialog;

  public static UserFragment newInstance() {
    UserFragment fragment = new UserFragment();
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_user;
  }

  /**
   * Re-read from AVUser.getCurrentUser at every use rather than reused from an earlier read; null
   * means no app account is signed in.
   */
  AVUser currentUser;

  /**
   * Re-syncs both rows from their current sources; the Taobao half dereferences alibcLogin, which
   * is non-null only after initData.
   */
  @Override protected void updateLoginState() {
    currentUser = AVUser.getCurrentUser();
    if (currentUser != null) {
      mBtnLogin.setVisibility(View.GONE);
      mTvNick.setText("" + currentUser.getUsername());
    } else {
      mBtnLogin.setVisibility(View.GONE);
      mTvNick.setText("登录");
    }

    if (alibcLogin.isLogin()) {
      mTvTaobaoAuthored.setText("" + getResources().getString(R.string.taobao_authored));
      mTvLoginState.setText("" + getResources().getString(R.string.logout));
    } else {
      mTvTaobaoAuthored.setText("" + getResources().getString(R.string.taobao_no_authored));
      mTvLoginState.setText("" + getResources().getString(R.string.go_to_authored));
    }
  }

  @OnClick(R.id.item_login) void nomalLogin() {
    openLoginOrUserInfo();
  }

  @OnClick(R.id.btn_login) void btnLogin() {
    openLoginOrUserInfo();
  }

  /**
   * Shared by the login row and the login button. With an app user signed in, it opens
   * UserInfoActivity for a result under request code 21; otherwise it opens LoginActivity without
   * waiting for a result.
   */
  private void openLoginOrUserInfo() {
    currentUser = AVUser.getCurrentUser();
    if (currentUser != null) {
      startActivityForResult(new Intent(getHostActivity(), UserInfoActivity.class), 21);
    } else {
      startActivity(new Intent(getHostActivity(), LoginActivity.class));
    }
  }

  /**
   * 未授权时调起淘宝授权登录，已授权时确认后退出授权
   */
  @OnClick(R.id.item_taobao_author) void taobaoAuthored() {
    if (!alibcLogin.isLogin()) {
      alibcLogin.showLogin(getHostActivity(), new AlibcLoginCallback() {

        @Override public void onSuccess() {
          Toast.makeText(getHostActivity(), "登录成功 ", Toast.LENGTH_LONG).show();
          Log.e("user", "获取淘宝用户信息: " +
              AlibcLogin.getInstance().getSession());
          // Only the two Taobao labels are updated here; the app-account row is left as it was.
          mTvTaobaoAuthored.setText("" + getResources().getString(R.string.taobao_authored));
          mTvLoginState.setText("" + getResources().getString(R.string.logout));
        }

        @Override public void onFailure(int i, String s) {
          // On failure only a toast appears, so the labels keep showing the not-authorized state.
          Toast.makeText(getHostActivity(), "登录失败 ", Toast.LENGTH_LONG).show();
        }
      });
    } else {
      // The positive button confirms; the negative one only closes the dialog.
      new MaterialDialog.Builder(getHostActivity()).title(R.string.tips)
          .content(R.string.tips_content)
          .positiveText(R.string.yes)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              // The dialog is shown before the logout request starts, and logoutTaobao's callbacks
              // dismiss it whichever way the request ends.
              loadingDialog.show();
              logoutTaobao();
            }
          })
          .negativeText(R.string.cancel)
          .show();
    }
  }

  @OnClick(R.id.item_order) void taobaoOrder() {
    Intent intent = new Intent(getHostActivity(), CommonWebViewActivity.class);
    intent.putExtra("webview_type", 321);
    getHostActivity().startActivity(intent);
  }

  @OnClick(R.id.item_setting) void setting() {
    getHostActivity().startActivity(new Intent(getHostActivity(), SettingActivity.class));
  }

  /**
   * Expects loadingDialog to be showing already. Each outcome dismisses it first and then reports
   * by toast, and only success switches the Taobao labels back to not authorized.
   */
  void logoutTaobao() {
    AlibcLogin.getInstance().logout(getHostActivity(), new LogoutCallback() {
      @Override public void onSuccess() {
        loadingDialog.dismiss();
        Toast.makeText(getHostActivity(), "退出登录成功", Toast.LENGTH_SHORT).show();
        mTvTaobaoAuthored.setText(""+getResources().getString(R.string.taobao_no_authored));
        mTvLoginState.setText(""+getResources().getString(R.string.go_to_authored));
      }

      @Override public void onFailure(int code, String msg) {
        loadingDialog.dismiss();
        // Code and message are joined with no separator, so code 7 with message "x" shows "退出登录失败
        // 7x".
        Toast.makeText(getHostActivity(), "退出登录失败 " + code + msg, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override protected void initData(Bundle savedInstanceState) {
    mTvTitle.setText("我");
    showParams = new AlibcShowParams(OpenType.H5, false);
    loginParams = new HashMap<>();
    loginParams.put("isv_code", IsvConfig.release);
    // Kept in a field because updateLoginState and taobaoAuthored read it here instead of calling
    // getInstance again.
    alibcLogin = AlibcLogin.getInstance();
    if (alibcLogin.isLogin()) {
      mTvTaobaoAuthored.setText("" + getResources().getString(R.string.taobao_authored));
      mTvLoginState.setText("" + getResources().getString(R.string.logout));
    } else {
      mTvTaobaoAuthored.setText("" + getResources().getString(R.string.taobao_no_authored));
      mTvLoginState.setText("" + getResources().getString(R.string.go_to_authored));
    }

    // Created last, once per initData call, and reused for every logout after that.
    loadingDialog = DialogUtils.createProgressDialog(getHostActivity(), getString(R.string.loading), true);
  }

  /**
   * Refreshes only the app-account row, so coming back from LoginActivity or UserInfoActivity
   * shows the current username; the Taobao labels are left to the other update paths.
   */
  @Override public void onResume() {
    super.onResume();
    currentUser = AVUser.getCurrentUser();
    if (currentUser != null) {
      mBtnLogin.setVisibility(View.GONE);
      mTvNick.setText("" + currentUser.getUsername());
    } else {
      mBtnLogin.setVisibility(View.GONE);
      mTvNick.setText("登录");
    }
  }
}
