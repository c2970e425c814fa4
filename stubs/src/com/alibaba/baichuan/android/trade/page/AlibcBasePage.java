package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba trade SDK's page base: every page carries the web address that
 * AlibcTrade.show loads.
 */
public abstract class AlibcBasePage {
    private final String url;

    protected AlibcBasePage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
