/*
 * Stand-in for the Alibaba trade SDK's login callback: told whether AlibcLogin.showLogin worked.
 */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcLoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
