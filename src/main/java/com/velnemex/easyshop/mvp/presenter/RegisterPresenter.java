/*
 * Wraps the SDK's callback-based sign-up in an rx Observable, so that the caller's transformer
 * decides when the subscription ends. register shows the loading state, and the stream emits the
 * new user or fails with the SDK's error. The subscriber hides the loading state before it either
 * closes the screen or shows the message.
 */
package com.velnemex.easyshop.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.velnemex.easyshop.util.SimpleSubscriber;
import com.velnemex.easyshop.view.PostLayoutCallback;

import rx.Observable;

/**
 * Signs up through the backend SDK, which also logs the new user in. The context is the register
 * screen: on success it returns result 22 and closes.
 */
public class RegisterPresenter {

    private final Context context;
    private final PostLayoutCallback callback;
    /**
     * Applied to the sign-up stream before subscribing, so whatever the caller passes decides how
     * long the answer is still delivered.
     */
    private final Observable.Transformer<AVUser, AVUser> lifecycleTransformer;

    public RegisterPresenter(Context context, PostLayoutCallback callback,
                             Observable.Transformer<AVUser, AVUser> lifecycleTransformer) {
        this.context = context;
        this.callback = callback;
        this.lifecycleTransformer = lifecycleTransformer;
    }

    public void register(String username, String password) {
        callback.showLoading();
        // The body runs on subscription, so each register call builds and signs up a fresh user.
        Observable.<AVUser>create(subscriber -> {
            AVUser user = new AVUser();
            user.setUsername(username);
            user.setPassword(password);
            user.signUpInBackground(new SignUpCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        // onCompleted follows the single user so the stream ends. An error ends it
                        // with no user emitted.
                        subscriber.onNext(user);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(e);
                    }
                }
            });
        })
                .compose(lifecycleTransformer)
                .subscribe(new SimpleSubscriber<AVUser>() {
                    @Override
                    public void onNext(AVUser user) {
                        // The loading state is hidden before the result is set and the screen
                        // closes.
                        callback.hideLoading();
                        ((Activity) context).setResult(22);
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.hideLoading();
                        callback.showToast(e.getMessage());
                    }
                });
    }
}
