/*
 * Opens the search results screen for the keyword "鞋" and checks that its WebView loads the URL
 * SearchUrlBuilder builds for that keyword. The WebViewClient lets search pages load in place,
 * swallows tbopen links, and hands item links to CommonWebViewActivity with type 323. The second
 * test covers back, which walks the WebView history before finishing, and the top bar: tapping the
 * search field reopens SearchActivity with the keyword, while the back image and the close text
 * both finish.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.api.SearchUrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /**
     * Each call builds a fresh activity through full setup, so the tests can reopen the screen
     * without leftover state.
     */
    private static SearchResultActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("search_keyword", "鞋");
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSearchAndOpensOutsideLinksAsGoodsPages() {
        SearchResultActivity a = open();
        WebView web = a.findViewById(R.id.mWebView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(SearchUrlBuilder.getInstance().buildSearchUrl("鞋"), shadow.getLastLoadedUrl());

        // false means the WebView loads the next search page itself and no activity starts.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://ai.m.taobao.com/search.html?page=2"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // true with no started activity means the app-scheme link is consumed and dropped.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tbopen://m.taobao.com"));
        assertNull(shadowOf(a).getNextStartedActivity());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://item.taobao.com/item.htm?id=7"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Item pages go to the shared web view screen tagged 323 and carrying the item URL.
        assertEquals(323, next.getIntExtra("webview_type", 0));
        assertEquals("https://item.taobao.com/item.htm?id=7", next.getStringExtra("webview_url"));
    }

    @Test
    public void backWalksTheHistoryAndTheBarClosesOrReopensTheSearch() {
        SearchResultActivity a = open();
        WebView web = a.findViewById(R.id.mWebView);
        shadowOf(web).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());

        SearchResultActivity b = open();
        b.findViewById(R.id.et_taobao_search).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("鞋", next.getStringExtra("search_keyword"));
        b.findViewById(R.id.img_back).performClick();
        assertTrue(b.isFinishing());

        SearchResultActivity c = open();
        // The close text finishes even though the WebView still has history to go back to.
        shadowOf((WebView) c.findViewById(R.id.mWebView)).setCanGoBack(true);
        c.findViewById(R.id.tv_common_colse).performClick();
        TestServer.idle(); // lets ButterKnife re-enable its static debounce
        assertTrue(c.isFinishing());
    }
}
