/*
 * Stand-in for the Alibaba trade SDK's entry point: there is nothing to set up, so init succeeds at
 * once and teardown does nothing.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    /**
     * Calls the callback's onSuccess before returning.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    /**
     * Does nothing (the name is spelled as the app calls it).
     */
    public static void destory() {
    }
}
