package com.velnemex.easyshop;

import android.os.Looper;
import android.view.View;

import com.velnemex.easyshop.util.SettingManager;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one shared setup: a MockWebServer that the app's setting points at, with rx's io work
 * run in place so that each answer is handled once the main looper idles. A request past the given
 * bodies gets a 404 at once (instead of waiting for the client's timeout).
 */
public final class TestServer {

    public static MockWebServer start(String... bodies) throws IOException {
        // The hook stays set for the rest of the test run.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        MockWebServer server = new MockWebServer();
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.setFailFast(true);
        server.setDispatcher(dispatcher);
        for (String body : bodies) {
            // A null body stands for a failed request and gets status 500.
            server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body));
        }
        server.start();
        // server.url("/") ends in "/", which the base URL needs because paths are appended to it.
        SettingManager.getInstance().putString("api_base_url", server.url("/").toString());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view and idles. ButterKnife's click guard (a static flag re-armed by a post) is
     * re-armed first: a test that ended before idling leaves it off for all later tests.
     */
    public static void click(View view) throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null instance.
        enabled.setBoolean(null, true);
        view.performClick();
        idle();
    }
}
