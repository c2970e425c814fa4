/*
 * Stand-in for the Alibaba trade SDK's trade callback: told the outcome of a trade started through
 * AlibcTrade.show (the stand-in makes no trade, so it never calls it).
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.android.trade.model.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
