/*
 * Robolectric tests of the main screen, with a test server that has no queued answers, so every
 * request fails at once. They check that the four bottom tabs select their pager pages and make
 * them visible, and that swiping is off. They also cover the toast after a storage denial and the
 * exit on a second back press within two seconds.
 */
package com.velnemex.easyshop.activity;

import android.os.Process;
import android.support.design.R.id;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.fragment.CartFragment;
import com.velnemex.easyshop.fragment.HomeFragment;
import com.velnemex.easyshop.fragment.MainFragment;
import com.velnemex.easyshop.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start(); // every request fails: the update check says nothing, the lists show their empty view
        main = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the posted main-thread work, including the handling of the failed requests,
        // before each test.
        TestServer.idle();
    }

    @Test
    public void tabsShowTheirPages() {
        ViewGroup bar = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Class<?>[] pages = {HomeFragment.class, MainFragment.class, CartFragment.class, UserFragment.class};
        assertEquals(4, bar.getChildCount());
        // Walks the tabs from last to first so every click changes the page, since a new pager
        // starts on item 0.
        for (int i = 3; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page) && page.getUserVisibleHint());
        }
        // swiping doesn't move the pager
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void storageDenialShowsToast() {
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED. The request code comes from the permission
        // request the activity made at start.
        main.onRequestPermissionsResult(code, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("您没有授权读写SD卡！", ShadowToast.getTextOfLatestToast());
    }

    void back() {
        // Sends only a key-down event, then idles so the snackbar and any other posted work run.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.idle();
    }

    @Test
    public void secondBackWithin2sExits() throws Exception {
        back();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The snackbar is the last child added to the content view. Its text id comes from the
        // design library's resources.
        TextView snackbar = content.getChildAt(content.getChildCount() - 1).findViewById(id.snackbar_text);
        assertEquals(main.getString(R.string.back_tips), snackbar.getText().toString());
        // After more than two seconds, this press counts as a first press again, so it does not
        // exit.
        Thread.sleep(2000); // the app reads the wall clock
        back();
        assertFalse(main.isFinishing());
        back();
        // Exiting both finishes the activity and kills the process.
        assertTrue(main.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }
}
