/*
 * Replacement for the RxPermissions library (its RxJava 1 line), which no registry here serves,
 * with the calls SplashActivity makes: checks permissions, and asks for them through Android's
 * permission request, whose result arrives in a headless fragment added to the activity. The
 * activity must be a FragmentActivity (the app's are AppCompatActivity).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions.PermissionFragment";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns whether the permission is granted.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions that are not granted yet and emits once whether all were granted
     * (at once, true, when all already are), then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(permission);
        }
        if (allGranted) {
            return Observable.just(true);
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        AsyncSubject<Boolean> result = AsyncSubject.create();
        fragment.result = result;
        // The request is made when request is called, while the library asks only on subscription.
        // A second call before the answer replaces the first result, which then never emits.
        fragment.requestPermissions(permissions, PermissionFragment.REQUEST_CODE);
        return result;
    }

    /**
     * Headless fragment that makes the request and passes its result on.
     */
    public static class PermissionFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        AsyncSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // An empty result (a cancelled request) counts as a denial.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onCompleted();
            result = null;
        }
    }
}
