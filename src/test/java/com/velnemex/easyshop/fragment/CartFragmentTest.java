/*
 * Opens MainActivity, switches to the third navigation tab, the cart, and checks when
 * CommonWebViewActivity starts with type 322. Without a session, the cart button starts it. With
 * an Alibc session already logged in, loading the tab starts it on its own. Every server request
 * is answered with an error, and teardown logs out of Alibc so the session cannot carry into the
 * next test.
 */
package com.velnemex.easyshop.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.activity.CommonWebViewActivity;
import com.velnemex.easyshop.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private MockWebServer server;

    /**
     * No-op callbacks shared by the Alibc login and logout calls.
     */
    static class Done implements AlibcLoginCallback, LogoutCallback {
        public void onSuccess() {
        }

        public void onFailure(int code, String msg) {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // With nothing queued, fail-fast answers every request with an error at once instead of
        // leaving it waiting.
        QueueDispatcher failing = new QueueDispatcher();
        failing.setFailFast(true); // the update check and the goods loads fail silently
        server.setDispatcher(failing);
    }

    @After
    public void tearDown() throws Exception {
        // Logging out here undoes the login made in aLoggedInSessionOpensTheCartWhenTheTabLoads.
        AlibcLogin.getInstance().logout(null, new Done());
        server.shutdown();
    }

    private static MainActivity openCartTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idling after setup and again after the tab click lets work posted by each step finish
        // before the next.
        TestServer.idle();
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2).performClick();
        TestServer.idle();
        return main;
    }

    private static void assertCartOpened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(322, next.getIntExtra("webview_type", 0));
    }

    @Test
    public void theButtonOpensTheCartPage() {
        MainActivity main = openCartTab();
        // Without a session, opening the tab alone starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.btn_cart).performClick();
        TestServer.idle();
        assertCartOpened(main);
    }

    @Test
    public void aLoggedInSessionOpensTheCartWhenTheTabLoads() {
        // Logging in before the tab opens means the session already exists when the cart tab
        // loads.
        AlibcLogin.getInstance().showLogin(null, new Done());
        assertCartOpened(openCartTab());
    }
}
