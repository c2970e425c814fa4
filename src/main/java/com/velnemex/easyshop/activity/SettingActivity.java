/*
 * Settings screen that shows the app version and offers cache-clear and update-check actions, each
 * wired by annotation to a click handler.
 */
package com.velnemex.easyshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.BaseSlideBackActivity;
import com.velnemex.easyshop.util.ToastUtils;
import com.velnemex.easyshop.util.UpdateDialogHelper;

public class SettingActivity extends BaseSlideBackActivity {

    @BindView(R.id.img_common_back)         ImageView mIvBack;
    @BindView(R.id.tv_common_title)         TextView  mTvTitle;
    @BindView(R.id.item_setting_clean_cache)View      mViewCleanCache;
    @BindView(R.id.item_setting_check_update)View        mViewUpdate;
    @BindView(R.id.tv_setting_version)       TextView     mTvVersion;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // prefs is inherited from the base class, not declared here.
        String appVersionName = prefs.getVersionName();
        // The version name is substituted into the current_version format string, so the text
        // depends on that resource's placeholder.
        String format = String.format(getResources().getString(R.string.current_version),appVersionName);
        mTvVersion.setText(format+"");
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.item_setting_clean_cache)
    void cleanCache(){
        ToastUtils.showToast("成功清除缓存");
    }

    @OnClick(R.id.item_setting_check_update)
    void checkUpdate(){
        // Hands this activity and the flag true to UpdateDialogHelper, which performs the check
        // and shows any dialog.
        UpdateDialogHelper.checkUpdate(this,true);
    }

    @OnClick(R.id.img_common_back)
    void back(){
        // Closes directly, because this screen has no history to step back through.
        finish();
    }


}
