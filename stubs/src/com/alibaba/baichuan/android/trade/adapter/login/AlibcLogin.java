/*
 * Stand-in for the Alibaba trade SDK's Taobao login: a login succeeds at once and the session is
 * kept in memory until logout.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /**
     * The logged-in user's nick, or null when logged out.
     */
    private String session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    /**
     * Logs in without showing anything and calls the callback's onSuccess.
     */
    public void showLogin(Activity activity, AlibcLoginCallback callback) {
        session = "taobao_user";
        callback.onSuccess();
    }

    /**
     * Ends the session and calls the callback's onSuccess.
     */
    public void logout(Activity activity, LogoutCallback callback) {
        session = null;
        callback.onSuccess();
    }

    /**
     * Returns the logged-in user's nick, or null when logged out.
     */
    public String getSession() {
        return session;
    }
}
