/*
 * Shows a short toast with the application object as context, so no activity is needed.
 */
package com.velnemex.easyshop.util;

import android.widget.Toast;

import com.velnemex.easyshop.EasyShopApplication;

/**
 * Toast提示框工具类
 *
 */
public class ToastUtils {

   public static void showToast(String message) {
            Toast.makeText(EasyShopApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
   }
}
