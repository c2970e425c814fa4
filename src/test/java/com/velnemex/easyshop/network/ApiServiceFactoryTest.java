/*
 * Checks that SuggestService from ApiClient serves answers from its cache while the device is
 * offline. One online call stores page 1. With no active network, page 1 comes back from the
 * cache, and page 2, never fetched, throws. The mock server records one request, so the base URL
 * passed to getService is not where requests go.
 */
package com.velnemex.easyshop.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.api.ApiClient;
import com.velnemex.easyshop.api.SuggestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceFactoryTest {

    @Test
    public void offlineAnswersComeFromTheCacheOnly() throws Exception {
        // Two bodies are queued, but only "a" may be served; a second network hit would return "b"
        // and raise the request count.
        MockWebServer server = TestServer.start("{\"Key\":\"a\"}", "{\"Key\":\"b\"}");
        SuggestService service = ApiClient.getInstance().getService(SuggestService.class, "http://unused.invalid/");
        assertEquals("a", service.getCategoryGoodInfo(Collections.singletonMap("page", "1")).toBlocking().first().getKey());

        // A null active network is how the device is made offline here.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("a", service.getCategoryGoodInfo(Collections.singletonMap("page", "1")).toBlocking().first().getKey());
        try {
            // toBlocking().first() rethrows the failed call as a RuntimeException, which is what
            // marks a cache miss here.
            service.getCategoryGoodInfo(Collections.singletonMap("page", "2")).toBlocking().first();
            fail("an answer never fetched can't be had offline");
        } catch (RuntimeException expected) {
        }
        assertEquals(1, server.getRequestCount());
    }
}
