/*
 * Shows a short Snackbar message, using the given view only to find a parent to attach it to.
 */
package com.velnemex.easyshop.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 工具类
 *
 */
public class SnackbarUtils {

    /**
     *  通过Snackbar显示Toast
     */
    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

}
