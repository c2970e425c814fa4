/*
 * Stand-in for the Alibaba trade SDK's plain page: the given address.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {

    public AlibcPage(String url) {
        super(url);
    }
}
