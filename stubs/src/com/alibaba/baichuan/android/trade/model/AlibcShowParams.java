/*
 * Stand-in for the Alibaba trade SDK's show parameters: the stand-in always loads the page into
 * the given WebView, so the values are not kept.
 */
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean needClose) {
    }

    public void setShowTitleBar(boolean showTitleBar) {
    }
}
