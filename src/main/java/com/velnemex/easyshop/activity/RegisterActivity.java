/*
 * A registration screen that checks a user name and two password entries before passing them to
 * RegisterPresenter, and animates its form card in and out. On Lollipop and later, initViews
 * installs a shared-element enter transition. When it ends, mCardView is revealed in a circle that
 * grows from the FAB's radius. Closing through the FAB, the header back icon or the system back
 * key plays the reverse reveal and only then runs the superclass back handling. Earlier versions
 * skip both animations and go back at once. showLoading, hideLoading and showToast drive
 * loadingDialog and toasts for the presenter, which is handed this activity.
 */
package com.velnemex.easyshop.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.CardView;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.mvp.presenter.RegisterPresenter;
import com.velnemex.easyshop.view.PostLayoutCallback;
import com.velnemex.easyshop.util.ToastUtils;

/**
 *
 * 注册界面
 */
public class RegisterActivity extends AbsBaseActivity implements PostLayoutCallback{

    @BindView(R.id.register_edtname) EditText mEdtName;
    @BindView(R.id.register_edtpwd)EditText mEdtPwd;
    @BindView(R.id.register_edtpwd_again) EditText mEdtPwdConfirm;
    @BindView(R.id.register_btn) Button mBtnRegister;
    @BindView(R.id.register_fab) FloatingActionButton mFab;
    @BindView(R.id.cardview) CardView mCardView;
    @BindView(R.id.tv_common_title) TextView mTvTitle;
    @BindView(R.id.img_common_back) ImageView mIvBack;
    /**
     * Created in initViews; gotoRegister relies on it being set before any click.
     */
    RegisterPresenter presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            setupEnterTransition();
        }
        // bindToLifecycle() ties the presenter's work to this activity's lifecycle.
        presenter = new RegisterPresenter(this, this, bindToLifecycle());
        mTvTitle.setText("注册");
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick(R.id.register_btn)
    void gotoRegister(){
        String name = mEdtName.getText().toString();
        String pwd = mEdtPwd.getText().toString();
        String pwdConfirm = mEdtPwdConfirm.getText().toString();

        // The checks run in order, and only the first failing field gets an error. With name "ab"
        // and short passwords, only the name error shows. register is called only when the name
        // has at least 3 characters and both passwords have at least 6 and are equal.
        if(name.isEmpty() || name.length() < 3){
            mEdtName.setError("用户名至少需要3个字符");
        }else if(pwd.isEmpty() || pwd.length() < 6){
            mEdtPwd.setError("密码不少于6位");
        }else if(pwdConfirm.isEmpty() || pwdConfirm.length() < 6){
            mEdtPwdConfirm.setError("密码不少于6位");
        }else if(!pwd.equals(pwdConfirm)){
            mEdtPwdConfirm.setError("密码不一致");
        }else{
            presenter.register(name, pwd);
        }
    }

    @OnClick(R.id.register_fab)
    void closeRegister(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            startExitAnimation();
        }else {
            // super is called directly because this class's onBackPressed redirects to
            // closeRegister and would loop.
            super.onBackPressed();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupEnterTransition(){
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMaximumAngle(0f);
        arcMotion.setMinimumHorizontalAngle(90f);
        arcMotion.setMinimumVerticalAngle(60f);

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setPathMotion(arcMotion);

        TransitionSet enterTransitionSet = new TransitionSet();
        enterTransitionSet.setInterpolator(new LinearOutSlowInInterpolator());
        enterTransitionSet.setDuration(300);
        enterTransitionSet.addTransition(changeBounds);
        // The listener is attached after the set is installed, but before the transition runs, so
        // it still sees the start and end of the transition.
        getWindow().setSharedElementEnterTransition(enterTransitionSet);

        enterTransitionSet.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // The card is hidden while the shared element moves, so the reveal can show it
                // from nothing.
                mCardView.setVisibility(View.GONE);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // The listener removes itself so the reveal runs only once, even if the transition
                // is reused.
                transition.removeListener(this);
                startRevealAnimation();
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    // Circular reveal of the card, growing from the fab's radius to the card's height
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startRevealAnimation(){
        // The circle is centred at the middle of the card's top edge. For a card 600 wide and 400
        // high with a 56-wide FAB, it grows from radius 28 at (300,0) to radius 400.
        int cx = mCardView.getWidth()/2;
        int cy = 0;

        int finalRadius = mCardView.getHeight();
        int initialRadius = mFab.getWidth()/2;

        Animator anim = ViewAnimationUtils.createCircularReveal(mCardView, cx, cy, initialRadius, finalRadius);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCardView.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startExitAnimation(){
        int cx = mCardView.getWidth()/2;
        int cy = 0;

        // This is the reverse of the reveal: the same centre, with the radius shrinking from the
        // card height down to half the FAB width.
        int initialRadius = mCardView.getHeight();
        int finalRadius = mFab.getWidth()/2;

        Animator anim = ViewAnimationUtils.createCircularReveal(mCardView, cx, cy, initialRadius, finalRadius);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The card is hidden once the circle has shrunk; otherwise it would snap back to
                // full size when the animation clip is removed.
                mCardView.setVisibility(View.INVISIBLE);
                super.onAnimationEnd(animation);

                mFab.setImageResource(R.mipmap.register);
                // The outer superclass handler is called, because this class's onBackPressed would
                // start the exit animation again.
                RegisterActivity.super.onBackPressed();
            }
        });
        anim.start();
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited; hideLoading only hides it, and onDestroy dismisses and
        // releases it.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against repeat calls because the field is cleared below. A dialog
        // still showing is dismissed first.
        if(loadingDialog != null){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through closeRegister, so it gets the same exit animation as the FAB.
        closeRegister();
    }

    @OnClick(R.id.img_common_back)
    void back(){
        closeRegister();
    }
}
