/*
 * Shows one Alibc trade page, chosen by an int extra, inside an in-app WebView: the user's orders,
 * the cart, or an item URL. initViews reads the "webview_type" and "webview_url" extras and builds
 * one WebView client, chrome client, show params and taoke params. It passes them all to
 * AlibcTrade.show together with the chosen page. The back icon and the system back key both go
 * through goBackOrFinish, which walks the WebView history before closing; the close label finishes
 * at once.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.webview.BaseWebViewClient;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.base.BaseSlideBackActivity;
import com.velnemex.easyshop.base.BaseWebChromeClient;
import com.velnemex.easyshop.callback.TradeCallback;
import com.velnemex.easyshop.prefs.IsvConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 展示阿里妈妈的淘客后台
 */

public class CommonWebViewActivity extends BaseSlideBackActivity {
    @BindView(R.id.img_common_back)
    ImageView mIvBack;
    @BindView(R.id.tv_common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_common_colse)
    TextView mTvClose;
    @BindView(R.id.webview_common)
    WebView mWebView;

    /**
     * Extra request parameters sent with every AlibcTrade.show call; initViews adds the isv_code
     * entry from IsvConfig.release.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private int webViewType;
    private String url;

    private AlibcShowParams showParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A missing extra yields 0, which matches none of the three page branches below. In that
        // case AlibcTrade.show is never called and the WebView stays empty with the layout's
        // default title.
        webViewType = intent.getIntExtra("webview_type",0);
        url = intent.getStringExtra("webview_url");
        mIvBack.setVisibility(View.VISIBLE);
        mTvClose.setVisibility(View.VISIBLE);
        UrlInterceptWebViewClient client = new UrlInterceptWebViewClient();

        extraParams.put("isv_code", IsvConfig.release);
        // Uses the H5 open type with the SDK title bar turned off; the layout's own title text is
        // set in each branch below.
        showParams = new AlibcShowParams(OpenType.H5, false);
        showParams.setShowTitleBar(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        BaseWebChromeClient webChromeClient = new BaseWebChromeClient();
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(webChromeClient);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID","YOUR_TAOKE_PID",null);

        // 加载阿里妈妈网页
        if(webViewType == 321){
            mTvTitle.setText("订单");
            int orderType = 0;
            AlibcMyOrdersPage alibcMyOrdersPage = new AlibcMyOrdersPage(orderType,true);
            AlibcTrade.show(this, mWebView, client, webChromeClient, alibcMyOrdersPage, showParams, taokeParams, extraParams, new TradeCallback());

        }else if(webViewType == 322){
            mTvTitle.setText("购物车");
            AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
            AlibcTrade.show(this, mWebView, client, webChromeClient, alibcMyCartsPage, showParams, taokeParams, extraParams, new TradeCallback());
        }else if(webViewType == 323){
            mTvTitle.setText("淘宝商品");
            // Only this branch uses the url extra; the other two pages need no address from the
            // caller.
            AlibcPage alibcPage = new AlibcPage(url);
            AlibcTrade.show(this, mWebView, client, webChromeClient, alibcPage, showParams, taokeParams, extraParams, new TradeCallback());
        }
    }

    /**
     * 拦截URL
     */
    class UrlInterceptWebViewClient extends BaseWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request.getUrl().toString().startsWith("tbopen://")) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            if (s.startsWith("tbopen://")) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, s);
            }
        }
    }



    @OnClick(R.id.img_common_back)
    void back(){
        goBackOrFinish();
    }
    @OnClick(R.id.tv_common_colse)
    void close(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same history-aware path as the back icon instead
        // of closing directly.
        back();
    }

    /**
     * When the WebView has history, back steps one page back; otherwise the activity finishes. If
     * the view field is already null after unbinding, the call does nothing.
     */
    private void goBackOrFinish() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }


}
