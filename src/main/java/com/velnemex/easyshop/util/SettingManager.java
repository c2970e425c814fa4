/*
 * Lazily created singleton over a private SharedPreferences file named setting, reading strings
 * and writing them asynchronously.
 */
package com.velnemex.easyshop.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnemex.easyshop.EasyShopApplication;

/**
 * Setting管理
 */
public class SettingManager {

    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms; public and not final, so any code can change it at
     * runtime.
     */
    public static int CACHE_EXPIRE_MS = 60 * 60 * 1000;// 缓存过期时间

    private SharedPreferences prefs;

    public static SettingManager getInstance() {
        return SettingManager.SingletonHolder.INSTANCE;
    }

    private SettingManager() {
        prefs = EasyShopApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Initialised on the first getInstance call; the JVM makes this thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final SettingManager INSTANCE = new SettingManager();
    }

    public SettingManager putString(String key, String value) {
        prefs
                .edit()
                .putString(key, value)
                .apply();
        // apply updates memory at once and writes to disk in the background; returning this lets
        // calls chain.
        return this;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
