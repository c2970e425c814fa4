/*
 * Stand-in for the Alibaba trade SDK's cart page: the Taobao cart address.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {

    public AlibcMyCartsPage() {
        super("https://h5.m.taobao.com/mlapp/cart.html");
    }
}
