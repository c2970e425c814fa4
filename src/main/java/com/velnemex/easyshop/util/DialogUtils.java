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
        View dialogView = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        LinearLayout llLoading = (LinearLayout) dialogView.findViewById(R.id.ll_loading);
        TextView message_tv = (TextView) dialogView.findViewById(R.id.txt_progress_msg);
        // Appending "" turns a null message into the text "null" instead of passing null.
        message_tv.setText(message + "");
        Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setCancelable(isCancelable);
        // Only the inner ll_loading layout becomes the content view, stretched to fill the dialog.
        dialog.setContentView(llLoading, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
   }

    /**
     * The builder calls are single-letter library methods; their order follows the builder, with
     * the dialog text background set to white.
     */
    public static MaterialDialog createMaterialDialog(Activity activity, String title, int title_text_color, String content, int content_text_color,
                                                 MaterialDialog.b_2 callback, boolean isCancelable) {
        return new MaterialDialog.Builder(activity)
                .b(title)
                .d(content)
                .d(title_text_color)
                .h(content_text_color)
                .j(R.color.white)
                .a(callback)
                .a(isCancelable)
                .b();
    }
}
