/*
 * Serves a version answer whose versionShort is 1.0.0, then opens settings and checks the version
 * label, the cache-cleaning toast, the update check, and the back image closing the screen.
 */
package com.velnemex.easyshop.activity;

import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsVersionCleansCacheTellsUpToDateAndCloses() throws Exception {
        // The served version equals the version the label shows, so the check must report up to
        // date.
        TestServer.start("{\"name\":\"EasyShop\",\"changelog\":\"c\",\"versionShort\":\"1.0.0\",\"update_url\":\"u\"}");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("当前版本：1.0.0", ((TextView) activity.findViewById(R.id.tv_setting_version)).getText().toString());
        TestServer.click(activity.findViewById(R.id.item_setting_clean_cache));
        assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());
        TestServer.click(activity.findViewById(R.id.item_setting_check_update));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The up-to-date result shows only a toast and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        TestServer.click(activity.findViewById(R.id.img_common_back));
        assertTrue(activity.isFinishing());
    }
}
