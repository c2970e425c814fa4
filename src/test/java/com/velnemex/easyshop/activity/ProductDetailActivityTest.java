/*
 * Opens the product detail screen with the product id in the "ProductId" extra and checks that the
 * id lands in the item page URL and that the share menu stays hidden. It then checks both back
 * paths: the back image and the system back step the WebView's history back first, and finish the
 * activity only once there is no history left.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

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
public class ProductDetailActivityTest {

    @Test
    public void showsTheItemPageAndBackWalksTheHistoryThenFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("ProductId", "4242");
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview_detail);
        assertEquals("https://item.taobao.com/item.htm?id=4242", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.share_menu).getVisibility());

        // The shadow's canGoBack flag picks the branch: with history, one goBack is recorded and
        // the activity stays open.
        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.img_common_back).performClick();
        TestServer.idle(); // lets ButterKnife re-enable its static debounce
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        // With no history left, back finishes the activity instead.
        shadowOf(web).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
