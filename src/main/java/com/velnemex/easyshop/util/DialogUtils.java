/*
 * Builds two kinds of dialogs without showing them: a full-size progress dialog from the
 * progress_dialog layout, and a white MaterialDialog with a title and one neutral button.
 */
package com.velnemex.easyshop.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velnemex.easyshop.R;

public class DialogUtils {


    public static Dialog createProgressDialog(Context context, String message, boolean isCancelable) {
        // With a null parent the root's layout_ attributes are ignored; full-size params are
        // supplied at setContentView instead.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        LinearLayout llLoading = (LinearLayout) dialogView.findViewById(R.id.ll_loading);
        TextView message_tv = (TextView) dialogView.findViewById(R.id.txt_progress_msg);
        // Concatenation turns a null message into the visible text null.
        message_tv.setText(message + "");
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        // When isCancelable is false, back presses and outside touches do not close it, so the
        // caller must dismiss it.
        dialog.setCancelable(isCancelable);
        dialog.setContentView(llLoading, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
   }

    /**
     * A dialog with the title and one neutral button whose text is content; the callback's
     * onNeutral handles the button. The dialog background is white.
     */
    public static MaterialDialog createMaterialDialog(Activity activity, String title, int title_text_color, String content, int content_text_color,
                                                 MaterialDialog.ButtonCallback callback, boolean isCancelable) {
        return new MaterialDialog.Builder(activity)
                .title(title)
                .neutralText(content)
                .titleColorRes(title_text_color)
                .neutralColorRes(content_text_color)
                .backgroundColorRes(R.color.white)
                .callback(callback)
                .cancelable(isCancelable)
                .build();
    }
}
