/*
 * Robolectric tests for the shared web screen. The type code in the intent picks the title and the
 * page, and tbopen links are kept out of the WebView. The back control walks the WebView history,
 * while close finishes the screen. Each activity is started through open, which passes the type
 * and url extras.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    private static CommonWebViewActivity open(int type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("webview_type", type).putExtra("webview_url", url);
        // setup takes the activity through create, start and resume, so the page is already loaded
        // when the test checks it.
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static void assertPage(CommonWebViewActivity a, String title, String url) {
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_common_title)).getText().toString());
        // The shadow records the last loadUrl, so no network is needed.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview_common)).getLastLoadedUrl());
    }

    @Test
    public void eachTypeShowsItsTitleAndPage() {
        assertPage(open(321, null), "订单", "https://h5.m.taobao.com/mlapp/olist.html");
        assertPage(open(322, null), "购物车", "https://h5.m.taobao.com/mlapp/cart.html");
        // Type 323 loads the url extra. Types 321 and 322 get a null url and load fixed pages
        // instead.
        assertPage(open(323, "https://item.taobao.com/item.htm?id=5"), "淘宝商品", "https://item.taobao.com/item.htm?id=5");
    }

    @Test
    public void tbopenLinksStayAndBackWalksTheHistoryWhileCloseFinishes() {
        CommonWebViewActivity a = open(322, null);
        WebView web = a.findViewById(R.id.webview_common);
        // A true result means the client handles the tbopen link itself, so the WebView does not
        // load it. The https page returns false and loads normally.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tbopen://m.taobao.com/cart"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.m.taobao.com/a.html"));

        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.img_common_back).performClick();
        TestServer.idle(); // lets ButterKnife re-enable its static debounce
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With history present, back only steps the page back: goBack runs once and the activity
        // stays open.
        assertFalse(a.isFinishing());
        shadowOf(web).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());

        CommonWebViewActivity b = open(321, null);
        shadowOf((WebView) b.findViewById(R.id.webview_common)).setCanGoBack(true);
        // Close finishes the screen even though the WebView could still go back.
        b.findViewById(R.id.tv_common_colse).performClick();
        TestServer.idle(); // lets ButterKnife re-enable its static debounce
        assertTrue(b.isFinishing());
    }
}
