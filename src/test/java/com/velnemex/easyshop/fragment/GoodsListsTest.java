package com.velnemex.easyshop.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.activity.ProductDetailActivity;
import com.velnemex.easyshop.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and the discount tab's category pages, each in an activity as the pagers hold them.
 * The screen is tall enough for the whole list: the end is in view, so the next page loads at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsListsTest {
    /**
     * Set by show, then read by started.
     */
    AppCompatActivity host;

    /** A page of goods, each named t, with id "id" + t. */
    static String page(String... titles) {
        StringBuilder goods = new StringBuilder();
        for (String t : titles) {
            // Commas go only between goods, so page() is an empty list, which ends the loading.
            // Every good has price 9, original price 19, description "d" + title and picture "p".
            goods.append(goods.length() > 0 ? "," : "").append("{\"MallProductID\":\"id").append(t).append("\",\"Title\":\"").append(t)
                    .append("\",\"Description\":\"d").append(t).append("\",\"PhonePrice\":\"9\",\"OriginalPrice\":\"19\",\"PictureUrl\":\"p\"}");
        }
        return "{\"CateGoryGoods\":[" + goods + "]}";
    }

    View show(Fragment fragment) {
        host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow makes the fragment's view exist when show returns it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.idle();
        return fragment.getView();
    }

    /** The texts the view shows, each followed by "|". */
    static String texts(View view) {
        // Only shown TextViews count, so hidden ones (such as the empty view once hidden) add
        // nothing. Texts come depth-first in child order.
        String texts = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    static HttpUrl next(MockWebServer server) throws InterruptedException {
        // A request not made within a second gives null here, which fails the test.
        return server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl();
    }

    static void tapItem(RecyclerView list, int position) {
        // Only laid-out positions have a view holder; the tall screen keeps every row laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.idle();
    }

    Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void homeLoadsPagesRefreshesAndOpens() throws Exception {
        // On the tall screen pages 1, 2 and 3 load at once: A,B, then C, then an empty page that
        // ends the list. A refresh gets D, then an empty page.
        MockWebServer server = TestServer.start(page("A", "B"), page("C"), page(), page("D"), page());
        View home = show(HomeFragment.newInstance());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        HttpUrl first = next(server);
        assertEquals("/Good/GetCategoryGoodInfo", first.encodedPath());
        assertEquals("1", first.queryParameter("page"));
        // The home list asks without a category.
        assertNull(first.queryParameter("categoryCode"));
        assertEquals("2", next(server).queryParameter("page"));
        assertEquals("3", next(server).queryParameter("page"));
        // The empty page puts "已全部加载" in the footer.
        assertEquals("A|dA|9|19|B|dB|9|19|C|dC|9|19|已全部加载|", texts(list));

        // A refresh asks for page 1 again and replaces the list, so only D remains.
        pullToRefresh(home.findViewById(R.id.SwipeRefreshLayout));
        assertEquals("1", next(server).queryParameter("page"));
        assertEquals("D|dD|9|19|已全部加载|", texts(list));

        tapItem(list, 0);
        Intent detail = started();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("idD", detail.getStringExtra("ProductId"));
        home.findViewById(R.id.edt_search).performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The list shows one good (and the footer). */
    static void assertOneGood(String good, RecyclerView list) {
        assertEquals(2, list.getChildCount());
        assertEquals(good, texts(list.getChildAt(0)));
    }

    /** A failed next page covers the list with the empty view; its retry shows page 1 again. */
    @Test
    public void homeRetryAfterFailureShowsPage1() throws Exception {
        // Page 1 answers A, page 2 gets a 500, and the retry gets A again.
        TestServer.start(page("A"), null, page("A"));
        View home = show(HomeFragment.newInstance());
        ViewGroup empty = home.findViewById(R.id.empty_layout);
        assertEquals("加载失败，点击重试|重试|", texts(empty));
        empty.getChildAt(1).performClick();
        TestServer.idle();
        // The retry reloads page 1, not the failed page 2, and hides the empty view.
        assertFalse(empty.isShown());
        assertOneGood("A|dA|9|19|", home.findViewById(R.id.recyclerView));
    }

    /** The tab strip's titles; each page asks for its own category, shows a grid of two columns, retries. */
    @Test
    public void discountPagesLoadTheirCategories() throws Exception {
        // page 1 of the first two categories, then their page 2: the first category's fails
        MockWebServer server = TestServer.start(page("G"), page("E", "F"), null, page(), page("G"));
        View main = show(MainFragment.newInstance());
        // The tab titles are the category array in order.
        assertEquals(String.join("|", host.getResources().getStringArray(R.array.category)) + "|",
                texts(main.findViewById(R.id.coordinatortablayout)));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        View first = pages.getItem(0).getView();
        RecyclerView second = pages.getItem(1).getView().findViewById(R.id.recyclerview);
        HttpUrl request = next(server);
        assertEquals("1", request.queryParameter("page"));
        // The page at position 0 asks for categoryCode 1.
        assertEquals("1", request.queryParameter("categoryCode"));
        assertEquals("2", next(server).queryParameter("categoryCode"));
        // Discount rows show the title, both prices and "券", without a description.
        assertEquals("E|9|19|券|F|9|19|券|已全部加载|", texts(second));
        // The same top and a greater left edge put the two goods side by side: two columns.
        assertEquals(second.getChildAt(0).getTop(), second.getChildAt(1).getTop());
        assertTrue(second.getChildAt(1).getLeft() > second.getChildAt(0).getLeft());

        ViewGroup empty = first.findViewById(R.id.empty_layout);
        empty.getChildAt(1).performClick();
        TestServer.idle();
        // These skip the page-2 requests of both categories; the third request is the retry.
        next(server);
        next(server);
        request = next(server);
        assertEquals("1", request.queryParameter("page"));
        assertEquals("1", request.queryParameter("categoryCode"));
        assertOneGood("G|9|19|券|", first.findViewById(R.id.recyclerview));
        assertFalse(empty.isShown());

        tapItem(second, 1);
        // Position 1 of the second category is F, so its id is idF.
        assertEquals("idF", started().getStringExtra("ProductId"));
    }

    /** Leaving the first category for the last while its page loads: the answer comes when the page's view is gone. */
    @Test
    public void leavingALoadingCategoryDoesNotCrash() throws Exception {
        TestServer.start();
        View main = show(MainFragment.newInstance());
        TestScheduler io = new TestScheduler(); // holds the io work back until triggered
        // All io work goes to the held scheduler until triggerActions runs it.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        ((ViewGroup) main.findViewById(R.id.empty_layout)).getChildAt(1).performClick();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(8, false);
        TestServer.idle();
        // The held request runs only now, after the first page's view is gone; its result reaches
        // the main looper at the next idle.
        io.triggerActions();
        Thread.UncaughtExceptionHandler crash = Thread.currentThread().getUncaughtExceptionHandler();
        // An exception delivering that result reaches this handler and fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e); // the app's crash
        });
        try {
            TestServer.idle();
        } finally {
            // Restore the handler and the io hook, so later tests run with the usual scheduler.
            Thread.currentThread().setUncaughtExceptionHandler(crash);
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** The list's scroll listeners hear of a scroll (the whole list is in view, so a finger can't move it). */
    static void scrolled(RecyclerView list) throws Exception {
        // dispatchOnScrolled is not public, so it is reached by reflection.
        Method dispatch = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        dispatch.setAccessible(true);
        // A dy of 1 reports a small downward scroll, enough for the listeners to ask for the next
        // page.
        dispatch.invoke(list, 0, 1);
        TestServer.idle();
    }

    /** A next page that fails (home: a null answer, discount: an error) is asked for again on the next scroll. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        // The body "null" answers page 2 with a 200 that the home list treats as a failure. The
        // next scroll asks for page 2 again and gets B, then an empty page 3.
        MockWebServer server = TestServer.start(page("A"), "null", page("B"), page());
        RecyclerView list = show(HomeFragment.newInstance()).findViewById(R.id.recyclerView);
        next(server);
        next(server);
        scrolled(list);
        assertEquals("2", next(server).queryParameter("page"));
        assertEquals("A|dA|9|19|B|dB|9|19|已全部加载|", texts(list));

        // The discount list fails with a 500 instead, and recovers the same way.
        server = TestServer.start(page("G"), null, page("H"), page());
        list = show(DiscountFragment.newInstance("1")).findViewById(R.id.recyclerview);
        next(server);
        next(server);
        scrolled(list);
        assertEquals("2", next(server).queryParameter("page"));
        assertEquals("G|9|19|券|H|9|19|券|已全部加载|", texts(list));
    }

    /** A pull to refresh ends by calling the listener the app set (the spinner's animation doesn't run here). */
    static void pullToRefresh(View layout) throws Exception {
        // mListener is private, so reflection reaches the listener the app set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        TestServer.idle();
    }
}
