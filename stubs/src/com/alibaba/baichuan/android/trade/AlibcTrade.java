/*
 * Stand-in for the Alibaba trade SDK's page opener: loads the page's address into the given
 * WebView; no real trade, so the trade callback is never called.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public final class AlibcTrade {

    private AlibcTrade() {
    }

    /**
     * Sets the given clients (those not null) on the WebView and loads the page's address into it.
     * The show, taoke and extra parameters are not used.
     */
    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
                            WebChromeClient webChromeClient, AlibcBasePage page,
                            AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                            Map<String, String> extraParams, AlibcTradeCallback callback) {
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(page.getUrl());
    }
}
