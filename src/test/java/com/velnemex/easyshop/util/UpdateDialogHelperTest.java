/*
 * Exercises the update check against a mocked latest-version answer. From SettingActivity, a newer
 * versionShort opens an AlertDialog with the changelog. Its positive button starts an ACTION_VIEW
 * intent for update_url, and its negative button starts nothing; both buttons close the dialog.
 * When MainActivity starts, an answer that is not newer, or a fetch that fails, produces no toast
 * and no AlertDialog. Every check asks for a path under /apps/latest/.
 */
package com.velnemex.easyshop.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.activity.MainActivity;
import com.velnemex.easyshop.activity.SettingActivity;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogHelperTest {
    /**
     * Only versionShort varies: "1.1.0" must count as newer than the installed app, and "1.0.0" as
     * not newer.
     */
    static String info(String version) {
        return "{\"name\":\"EasyShop\",\"changelog\":\"fixes\",\"versionShort\":\"" + version
                + "\",\"update_url\":\"http://dl/e.apk\"}";
    }

    @Test
    public void newerVersionShowsChangelogDialog() throws Exception {
        // One body is queued per loop pass, because each tap on the check row fetches again.
        MockWebServer server = TestServer.start(info("1.1.0"), info("1.1.0"));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            TestServer.click(activity.findViewById(R.id.item_setting_check_update));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("fixes", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            TestServer.click(dialog.getButton(which));
            // For the negative button no activity starts, so this is null.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals("http://dl/e.apk", intent.getDataString());
            } else {
                assertNull(intent);
            }
            assertFalse(dialog.isShowing());
        }
        // takeRequest returns the earliest recorded request, here the one from the first tap.
        assertTrue(server.takeRequest().getPath().startsWith("/apps/latest/"));
    }

    /** The check at start says nothing when up to date or when the fetch fails. */
    @Test
    public void startCheckSilentWhenUpToDateOrFailed() throws Exception {
        // With a null body the fetch is expected to fail; fail-fast turns any further request into
        // an error instead of a wait.
        for (String body : new String[]{info("1.0.0"), null}) {
            MockWebServer server = TestServer.start(body);
            ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
            Robolectric.setupActivity(MainActivity.class);
            // Runs posted work so the asynchronous check completes before the asserts.
            TestServer.idle();
            assertNull(ShadowToast.getTextOfLatestToast());
            // Another dialog may be showing, and getLatestDialog may be null; null instanceof
            // AlertDialog is false, so that case also passes.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(dialog instanceof AlertDialog);
            assertTrue(server.takeRequest().getPath().startsWith("/apps/latest/"));
        }
    }
}
