/*
 * Stand-in for the Alibaba trade SDK's open types: only H5, a page shown in the app's WebView.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5
}
