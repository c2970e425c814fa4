/*
 * Stand-in for the Alibaba trade SDK's orders page: the Taobao orders address; the order type and
 * the all-orders flag do not change it.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int orderType, boolean allOrders) {
        super("https://h5.m.taobao.com/mlapp/olist.html");
    }
}
