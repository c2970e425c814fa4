/*
 * Reads app-wide facts through the application context: the app's label and whether an active
 * network is connected.
 */
package com.velnemex.easyshop.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velnemex.easyshop.EasyShopApplication;

/**
 * 网络相关接口
 */
public class NetworkUtils {

    public static Context getAppContext() {
        return EasyShopApplication.getAppContext();
    }

    public static String getAppName() {
        Context context = getAppContext();
        // labelRes must name a string resource; a literal label leaves it 0 and the lookup throws.
        return context.getString(context.getApplicationInfo().labelRes);
    }

    // 获得NetworkInfo对象
    public static NetworkInfo getActiveNetworkInfo() {
        return ((ConnectivityManager) getAppContext().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }


    // 判断网络是否已经连接
    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
