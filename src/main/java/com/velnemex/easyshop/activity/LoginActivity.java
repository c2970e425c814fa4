/*
 * Login screen that checks the name and password locally and passes valid input to LoginPresenter.
 * The presenter reports progress and messages through the RefreshCallback methods at the bottom.
 * The floating button opens the registration screen for a result, and a successful registration
 * closes this screen as well.
 */
package com.velnemex.easyshop.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.mvp.presenter.LoginPresenter;
import com.velnemex.easyshop.view.RefreshCallback;
import com.velnemex.easyshop.util.ToastUtils;

public class LoginActivity extends AbsBaseActivity implements RefreshCallback {
    @BindView(R.id.login_edname)
    EditText mEdtName;
    @BindView(R.id.login_edpwd)
    EditText mEdtPwd;
    @BindView(R.id.login_btn)
    Button mBtnLogin;
    @BindView(R.id.fab)
    FloatingActionButton mFabRegister;

    @BindView(R.id.img_common_back)
    ImageView mIvBack;
    @BindView(R.id.tv_common_title)
    TextView mTvTitle;

    LoginPresenter presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This activity implements RefreshCallback, so it fills both constructor parameters;
        // showLoading, hideLoading and showToast below are the callbacks it receives.
        presenter = new LoginPresenter(this,this);
        mTvTitle.setText("登录");
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.img_common_back)
    void back(){
        finish();
    }

    @OnClick(R.id.login_btn)
    void login(){
        String username = mEdtName.getText().toString();
        // The checks run in order and stop at the first failure. For example, the name "ab" sets
        // an error on the name field and the password is never read. The name "abc" with password
        // "12345" passes the name check but fails the 6-character password check. Only "abc" with
        // "123456" reaches the presenter.
        if(username.isEmpty() || username.length()<3){
            mEdtName.setError("用户名至少需要3个字符");
        }else{
            String password = mEdtPwd.getText().toString();
            if(password.isEmpty()|| password.length()<6){
                mEdtPwd.setError("密码不少于6位");
            }else{
                presenter.login(username,password);

            }
        }
    }

    @OnClick(R.id.fab)
    void switchToRegister(){
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        // The shared-element transition that animates the FAB into the registration screen needs
        // API 21 (LOLLIPOP). Older devices start the same activity with request code 11 and no
        // animation, so onActivityResult sees the same code either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this, mFabRegister, mFabRegister.getTransitionName());
            startActivityForResult(intent, 11, activityOptions.toBundle());
        } else {
            startActivityForResult(intent, 11);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功后关闭登录页
        if(requestCode == 11
                && resultCode == 22){
            finish();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }
}
