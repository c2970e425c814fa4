/*
 * Tests the splash screen. With READ_PHONE_STATE granted, it opens MainActivity exactly 1500 ms
 * after onCreate. When it is not the task's root, it finishes at once. Without the permission, it
 * shows a dialog whose neutral button requests three permissions. A denial brings the dialog back,
 * and a grant starts the same 1500 ms wait. The helpers advance the main looper's clock, so
 * timings are exact.
 */
package com.velnemex.easyshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velnemex.easyshop.EasyShopApplication;
import com.velnemex.easyshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Advances the main looper's clock by ms and runs whatever falls due.
     */
    static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Checks the boundary: nothing has started at 1499 ms and MainActivity has started at 1500.
     * The helper must be called right when the wait begins.
     */
    static void assertMainAfter1500(Activity splash) {
        waitMs(1499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitMs(1);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedOpensMainAfter1500ms() {
        // Granting before creation skips the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        // from onCreate, where the 1500 ms start
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertMainAfter1500(splash);
        // job 16: the application's onCreate ran
        assertNotNull(EasyShopApplication.getAppContext());
        assertNotNull(EasyShopApplication.getCacheDirPath());
    }

    /** Started again while the app runs (not the task's root): the splash closes and opens nothing. */
    @Test
    public void notTaskRootCloses() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Set before create so onCreate sees that the activity is not the root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
    }

    /** Without the permission: the dialog asks for three; a denial asks again, a grant opens MainActivity. */
    @Test
    public void dialogAsksUntilGranted() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // -1 and 0 are PackageManager's denied and granted codes, so the first pass denies and the
        // second grants.
        for (int answer : new int[]{-1, 0}) {
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(splash.getString(R.string.permission_tip), dialog.getTitleView().getText());
            assertEquals(splash.getString(R.string.permission_neutral), dialog.getActionButton(DialogAction.NEUTRAL).getText());
            dialog.getActionButton(DialogAction.NEUTRAL).performClick();
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(new String[]{READ_PHONE_STATE, ACCESS_NETWORK_STATE, WRITE_EXTERNAL_STORAGE}, asked);
            if (answer == 0) {
                // The grant is also recorded on the application, so later permission checks agree
                // with the result sent back.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            }
            // the system's answer to the request
            Intent request = shadowOf(splash).getNextStartedActivity();
            shadowOf(splash).receiveResult(request, Activity.RESULT_OK,
                    new Intent(request).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer, answer, answer}));
        }
        // The dialog shown after the denial is a new instance, not the first one still open.
        assertNotEquals(ShadowDialog.getShownDialogs().get(0), ShadowDialog.getLatestDialog());
        assertMainAfter1500(splash);
    }
}
