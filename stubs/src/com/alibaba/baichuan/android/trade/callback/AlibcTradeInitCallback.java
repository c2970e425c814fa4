/*
 * Stand-in for the Alibaba trade SDK's init callback: told whether AlibcTradeSDK.asyncInit worked.
 */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
