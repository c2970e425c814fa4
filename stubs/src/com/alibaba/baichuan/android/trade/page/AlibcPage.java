package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba trade SDK's plain page: the given address.
 */
public class AlibcPage extends AlibcBasePage {

    public AlibcPage(String url) {
        super(url);
    }
}
