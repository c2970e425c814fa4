/*
 * Stand-in for the Alibaba trade SDK's page base: every page carries the web address that
 * AlibcTrade.show loads.
 */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    private final String url;

    protected AlibcBasePage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
