/*
 * Sets up process-wide state once in onCreate. It stores the application context and the instance
 * in static fields, runs the app initializer, and registers the slide-back lifecycle callbacks. It
 * then starts the AVOSCloud and AlibcTradeSDK clients and picks a cache directory. The static
 * getters hand these values to the rest of the app, so they return null if read before onCreate
 * has run.
 */
package com.velnemex.easyshop;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.avos.avoscloud.AVOSCloud;
import com.velnemex.slideback.SlideBackLifecycleCallbacks;

public class EasyShopApplication extends MultiDexApplication {
    private static EasyShopApplication instance;
    private static String cacheDirPath;
    private SlideBackLifecycleCallbacks slideBackCallback;
    public static Context appContext;
    public static Context getAppContext(){
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        libs.app.init.AppInitializer.init(this);

        slideBackCallback = new SlideBackLifecycleCallbacks();
        registerActivityLifecycleCallbacks(slideBackCallback);

        AVOSCloud.initialize(this,
                "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");

        // Using debug log
        AVOSCloud.setDebugLogEnabled(true);

        // The external cache directory is used only when it exists and external storage reports
        // MEDIA_MOUNTED. Otherwise the internal cache directory is used, and getCacheDirPath
        // returns whichever was chosen.
        if (getApplicationContext().getExternalCacheDir() != null && isExternalStorageMounted()) {
            cacheDirPath = getApplicationContext().getExternalCacheDir().toString();
        } else {
            cacheDirPath = getApplicationContext().getCacheDir().toString();
        }
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback (){
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }

        });
    }

    public static String getCacheDirPath() {
        return cacheDirPath;
    }
    private boolean isExternalStorageMounted(){
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static SlideBackLifecycleCallbacks getSlideBackCallback() {
        // Dereferences the static instance, so a call made before onCreate has run throws
        // NullPointerException.
        return instance.slideBackCallback;
    }

    public static EasyShopApplication getInstance() {
        return instance;
    }
}
