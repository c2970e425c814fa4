/*
 * Full-screen splash that checks the phone-state permission and, once it is held, starts
 * MainActivity after splashDelay milliseconds. Without the permission it shows an explanation
 * dialog whose neutral button requests three permissions. A denial shows the dialog again, so the
 * start waits until all three are granted. Both paths post to the same handler, which onDestroy
 * clears.
 */
package com.velnemex.easyshop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.util.DialogUtils;

import rx.functions.Action1;

public class SplashActivity extends AppCompatActivity {

	/**
	 * Holds this activity so the anonymous callbacks can use it as a Context.
	 */
	protected  Activity activity;
	/**
	 * Wait in milliseconds before MainActivity is started, used on both paths.
	 */
	long splashDelay = 1500;
	Handler handler = new Handler();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		// Runs only when this activity is the task root. Otherwise the app already runs, and the
		// splash closes to show it.
		if (isTaskRoot()) {
			RxPermissions rxPermissions = new RxPermissions(this);
			// Only READ_PHONE_STATE is checked here, although the dialog path requests three
			// permissions.
			if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
				requestPermission();
			} else {
				handler.postDelayed(new Runnable() {
					@Override public void run() {
						startActivity(new Intent(activity, MainActivity.class));
					}
				}, splashDelay);
			}
		} else {
			finish();
		}
	}

	/**
	 * A start still waiting when the splash closes is dropped.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Can be called again from its own callback, so each denial brings the dialog back.
	 */
	final void requestPermission() {
		DialogUtils.createMaterialDialog(this,
				getResources().getString(R.string.permission_tip),
				R.color.contents_text,
				getResources().getString(R.string.permission_neutral),
				R.color.text_red,
				new MaterialDialog.ButtonCallback(){
					@Override public void onNeutral(MaterialDialog dialog) {
						super.onNeutral(dialog);
						RxPermissions rxPermissions = new RxPermissions(activity);
						// RxPermissions emits a single Boolean for the whole request, and it is
						// true only if all three permissions are granted.
						rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.ACCESS_NETWORK_STATE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								.subscribe(new Action1<Boolean>() {
									@Override public void call(Boolean granted) {
										onPermissionResult(granted);
									}
								});
					}

					// Example: allow all three and MainActivity starts 1500 ms later; deny any one
					// and requestPermission shows the dialog again.
					void onPermissionResult(Boolean granted) {
						if (granted) {
							handler.postDelayed(new Runnable() {
								@Override public void run() {
									startActivity(new Intent(activity, MainActivity.class));
								}
							}, splashDelay);
						} else {
							requestPermission();
						}
					}
				},
				false
		).show();
	}

}
