package com.velnemex.easyshop.callback;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTradeResult;

/**
 * The trade SDK's result callback handed to every AlibcTrade.show; failures are only logged.
 */
public class TradeCallback implements AlibcTradeCallback {

    /**
     * A successful trade needs nothing from the app.
     */
    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
    }

    @Override
    public void onFailure(int code, String msg) {
        // The SDK's code and message go only to the log; the user sees nothing.
        Log.e("trade", "code:" + code + " msg:" + msg);
    }
}
