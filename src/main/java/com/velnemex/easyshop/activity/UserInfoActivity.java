/*
 * Profile screen with a back button, a logout action and two profile rows. Logout signs the user
 * out and reports this to the caller through the activity result.
 */
package com.velnemex.easyshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.avos.avoscloud.AVUser;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.BaseSlideBackActivity;
import com.velnemex.easyshop.util.ToastUtils;

public class UserInfoActivity extends BaseSlideBackActivity {

    @BindView(R.id.img_common_back)         ImageView mIvBack;
    @BindView(R.id.tv_common_title)         TextView  mTvTitle;
    @BindView(R.id.tv_user_info_logout)     TextView  mTvLogout;
    @BindView(R.id.item_my_icon)            View      mItemIcon;
    @BindView(R.id.user_info_icon)          ImageView mIvIcon;
    @BindView(R.id.item_my_nick)            View      mItemNick;
    @BindView(R.id.user_info_nick)          TextView  mTvNick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("我的资料");
        mIvBack.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.img_common_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_user_info_logout)
    void logout(){
        AVUser.logOut();
        // The caller sees result code 32 in onActivityResult when it started this screen for a
        // result.
        setResult(32);
        finish();
    }

    @OnClick(R.id.item_my_icon)
    void changeIcon(){
        // Only a toast is shown; the icon is not changed.
        ToastUtils.showToast("该功能正在紧急开发中。。。");
    }

    @OnClick(R.id.item_my_nick)
    void changeNick(){
        // 暂未实现
    }
}
