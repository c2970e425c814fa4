/*
 * Stand-in for the Alibaba trade SDK's item page: the Taobao item address built from the item id.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    public AlibcDetailPage(String itemId) {
        super("https://item.taobao.com/item.htm?id=" + itemId);
    }
}
