/*
 * Stand-in for the slide-back library's lifecycle callbacks: the swipe-to-go-back gesture is look
 * and feel only, so every callback does nothing.
 */
package com.velnemex.slideback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class SlideBackLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
