/*
 * Shows the cart tab: a titled screen whose button opens the cart in CommonWebViewActivity. When
 * loadData runs and AlibcLogin already reports a signed-in user, the web view opens at once;
 * otherwise the page waits for the button. The view fields and loginCart are package-visible
 * because CartFragment_ViewBinding assigns and calls them directly.
 */
package com.velnemex.easyshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.activity.CommonWebViewActivity;
import com.velnemex.easyshop.base.AbsBaseFragment;

/**
 * 选购物品的fragment
 */
public class CartFragment extends AbsBaseFragment {


    @BindView(R.id.btn_cart)
    Button mBtnLoginCart;
    @BindView(R.id.img_common_back)
    ImageView mIvBack;
    @BindView(R.id.tv_common_title)
    TextView mTvTitle;
    private AlibcLogin alibcLogin;


    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void loadData() {
        alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            openCartWebView();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("购物车");
    }

    @OnClick(R.id.btn_cart)
    void loginCart(){
        openCartWebView();
    }


    private void openCartWebView(){
        Intent intent = new Intent(getFragmentActivity(), CommonWebViewActivity.class);
        // The button and the signed-in path both send this same extra value, so they open the same
        // page.
        intent.putExtra("webview_type", 322);
        startActivity(intent);
    }
}
