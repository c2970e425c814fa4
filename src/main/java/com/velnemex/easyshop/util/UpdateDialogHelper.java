package com.velnemex.easyshop.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.entity.UpdateInfo;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * 检查更新: fetches the latest version info and, when its version differs from the app's, shows
 * a dialog with the changelog that offers the download.
 */
public class UpdateDialogHelper {

    /**
     * The setting "api_base_url", when set, stands in for this host; the path stays.
     */
    private static final String UPDATE_HOST = "http://YOUR_UPDATE_HOST/";
    /**
     * Appended straight after the host, so the host must end in "/".
     */
    private static final String UPDATE_PATH = "apps/latest/YOUR_APP_ID?api_token=YOUR_API_TOKEN";

    /**
     * The check at start: says nothing when the app is up to date or the fetch fails.
     */
    public static void checkForUpdate(Activity activity) {
        checkUpdate(activity, false);
    }

    /**
     * With tellUpToDate, an up-to-date app is told so by a toast. A failed fetch says nothing.
     */
    public static void checkUpdate(Activity activity, boolean tellUpToDate) {
        // The setting is read on every check, so a changed host takes effect at the next check.
        String url = SettingManager.getInstance().getString("api_base_url", UPDATE_HOST) + UPDATE_PATH;
        Observable.fromCallable(() -> {
            // execute() blocks the thread that subscribes. The try-with-resources closes the
            // response and its body on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IOException, so it ends the same way as a
                    // network failure.
                    throw new IOException(response.message());
                }
                return new Gson().fromJson(response.body().string(), UpdateInfo.class);
            }
        })
                .compose(RxUtils.<UpdateInfo>schedulersTransformer())
                .subscribe(new SimpleSubscriber<UpdateInfo>() {
                    @Override
                    public void onNext(UpdateInfo info) {
                        // Any difference counts, not only a newer version: "1.2" against an
                        // installed "1.3" also opens the dialog.
                        if (!info.versionShort.equals(new PreferenceHelper(activity).getVersionName())) {
                            // Both buttons share one listener.
                            DialogInterface.OnClickListener listener = DialogClickListener.create(info, activity);
                            new AlertDialog.Builder(activity)
                                    .setTitle(info.name)
                                    .setMessage(info.changelog)
                                    .setPositiveButton(R.string.yes, listener)
                                    .setNegativeButton(R.string.cancel, listener)
                                    .show();
                        } else if (tellUpToDate) {
                            ToastUtils.showToast("已是最新版本");
                        }
                    }
                });
    }

    /**
     * Confirm opens the download address in the browser; cancel dismisses the dialog.
     */
    public static void onUpdateDialogClick(UpdateInfo info, Context context, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // updateUrl is opened as given, so a browser or other handler must accept it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.updateUrl)));
        } else {
            dialog.dismiss();
        }
    }
}
