package com.velnemex.easyshop.base;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient the app's WebView pages share; it keeps the default behaviour.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
