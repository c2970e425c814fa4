/*
 * Adapts dialog button clicks to UpdateDialogHelper.onUpdateDialogClick, passing along the
 * UpdateInfo and Context captured at creation together with the dialog and the clicked button's
 * which value.
 */
package com.velnemex.easyshop.util;

import android.content.Context;
import android.content.DialogInterface;

import com.velnemex.easyshop.entity.UpdateInfo;

/**
 * 提升于UpdateDialogHelper
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    private final UpdateInfo info;
    private final Context context;

    private DialogClickListener(UpdateInfo info, Context context) {
        this.info = info;
        this.context = context;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static DialogInterface.OnClickListener create(UpdateInfo info, Context context) {
        return new DialogClickListener(info, context);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateDialogHelper.onUpdateDialogClick(this.info, this.context, dialog, which);
    }
}
