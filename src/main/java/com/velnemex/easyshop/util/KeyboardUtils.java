/*
 * Gives an EditText focus, then asks the input method to show the soft keyboard for it after a
 * short delay on a one-off Timer thread.
 */
package com.velnemex.easyshop.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入键盘工具类
 */
public class KeyboardUtils {

    /**
     * 显示键盘
     */
    public static void showKeyboard(final Context context, final EditText editText, final boolean isLong) {

         // showSoftInput acts on the focused view, so focus is forced before the delayed request.
         editText.setFocusable(true);
         editText.setFocusableInTouchMode(true);
         editText.requestFocus();

             // The timer's thread ends once the keyboard is asked for; showSoftInput runs off the
             // main thread.
             final Timer timer = new Timer();
             timer.schedule(new TimerTask() {
               @Override
               public void run() {
               InputMethodManager inputManager = (InputMethodManager) context
                                 .getSystemService(Context.INPUT_METHOD_SERVICE);
               inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
               timer.cancel();
                 }
               }, isLong ? 100:500);

         }
     }
