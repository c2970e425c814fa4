/*
 * Stand-in for the Alibaba auth SDK's logout callback: told whether AlibcLogin.logout worked.
 */
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
