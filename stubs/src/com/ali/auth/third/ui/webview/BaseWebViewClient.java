/*
 * Stand-in for the Alibaba auth SDK's WebView client: a plain WebViewClient.
 */
package com.ali.auth.third.ui.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
