/*
 * Runs one login attempt through the SDK's background login. It reports loading and errors to the
 * RefreshCallback and closes the screen once the backend accepts the name and password.
 */
package com.velnemex.easyshop.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.velnemex.easyshop.view.RefreshCallback;

/**
 * Logs in through the backend SDK. The context is the login screen, closed on success.
 */
public class LoginPresenter {

    private final Context context;
    private final RefreshCallback callback;

    public LoginPresenter(Context context, RefreshCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void login(String username, String password) {
        // The loading state shows before the request starts, and done hides it on both outcomes.
        callback.showLoading();
        AVUser.logInInBackground(username, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
                callback.hideLoading();
                // A null exception means success. The context is cast to Activity here, so it must
                // be one.
                if (e == null) {
                    ((Activity) context).finish();
                } else {
                    callback.showToast(e.getMessage());
                }
            }
        });
    }
}
