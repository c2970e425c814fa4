/*
 * Tests the search screen against a MockWebServer that serves suggestion answers. Typing sends a
 * /sug request with the text as q and fills an expandable list whose rows can carry label chips.
 * Saved history is read through PreferenceHelper, shown newest first and capped at ten, and can be
 * cleared. Hot tags sit in a flow layout, and the hint is used when the box is empty. Every
 * accepted search starts SearchResultActivity with the "search_keyword" extra, which searched
 * reads back; link text and an empty box with an empty hint start nothing.
 */
package com.velnemex.easyshop.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // the suggest service's answer to the first typed text, a 500, the answer again
        String answer = "{\"result\":[[\"ab1\",\"9\"],[\"ab2\",\"8\"]],"
                + "\"items\":[{\"name\":\"1\",\"values\":[]},{\"name\":\"2\",\"values\":[\"red\",\"big\"]}]}";
        // The answers are served in request order: "ab" gets the first, "abc" the second, and
        // retyping "ab" the third.
        server = TestServer.start(answer, null, answer);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static SearchActivity open() {
        SearchActivity a = Robolectric.setupActivity(SearchActivity.class);
        // Idling after setup lets work queued while the activity was created finish before the
        // test reads its views.
        TestServer.idle();
        return a;
    }

    private static String searched(SearchActivity a) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only a later
        // start.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("search_keyword");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String historyRow(SearchActivity a, int i) {
        ListView list = a.findViewById(R.id.lv_taobao_history);
        // Builds the history row at position i straight from the adapter instead of reading a
        // laid-out child.
        return text(list.getAdapter().getView(i, null, list), R.id.tv_search_keyword);
    }

    @Test
    public void typingListsSuggestionsWithChipsAndAChipSearches() throws Exception {
        SearchActivity a = open();
        TextView tag = (TextView) ((ViewGroup) a.findViewById(R.id.mFlowLayout)).getChildAt(1);
        assertEquals("手机", tag.getText().toString());
        EditText box = a.findViewById(R.id.et_taobao_search);
        box.setText("ab");
        TestServer.idle();
        // takeRequest blocks until the suggestion request has reached the server.
        RecordedRequest request = server.takeRequest();
        assertEquals("/sug", request.getRequestUrl().encodedPath());
        assertEquals("ab", request.getRequestUrl().queryParameter("q"));

        ExpandableListView list = a.findViewById(R.id.lv_taobao_result);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Group 1 holds the suggestions. "ab1" pairs with the entry whose values are empty, so its
        // label row is gone. "ab2" pairs with ["red","big"], so its second chip reads "big".
        View first = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        View second = list.getExpandableListAdapter().getChildView(1, 1, false, null, list);
        assertEquals("ab1", text(first, R.id.tv_search_keyword));
        assertEquals(View.GONE, first.findViewById(R.id.linLable).getVisibility());
        assertEquals("ab2", text(second, R.id.tv_search_keyword));
        assertEquals("big", text(second, R.id.tvLableTwo));

        // a new letter, its answer still on its way: a tap on the old second row searches nothing
        box.setText("abc");
        // The list still shows the rows from "ab" while the "abc" answer is pending, and tapping
        // one must not search a suggestion from the old text.
        list.performItemClick(second, 3, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
        box.setText("ab");
        TestServer.idle();
        second = list.getExpandableListAdapter().getChildView(1, 1, false, null, list);
        // A chip searches the suggestion joined with the chip's value by a space, so "ab2" plus
        // "red" gives "ab2 red".
        second.findViewById(R.id.tvLableOne).performClick();
        assertEquals("ab2 red", searched(a));
    }

    @Test
    public void historyKeepsTheNewestTenNewestFirstAndClears() {
        LinkedHashSet<String> old = new LinkedHashSet<>();
        for (int i = 0; i < 10; i++) {
            old.add("k" + i);
        }
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // Ten keys, k0 to k9, are stored before the screen opens, so it starts with a full
        // history.
        prefs.saveSearchHistory(old);

        SearchActivity a = open();
        // The last key added, k9, comes first.
        assertEquals("k9", historyRow(a, 0));
        ((ViewGroup) a.findViewById(R.id.mFlowLayout)).getChildAt(1).performClick();
        // Searching the hot tag adds it to the history on top, which pushes the oldest key, k0,
        // out.
        assertEquals("手机", searched(a));

        SearchActivity b = open();
        ListView list = b.findViewById(R.id.lv_taobao_history);
        // The adapter has one row beyond the ten history entries.
        assertEquals(10, list.getAdapter().getCount() - 1);
        assertEquals("手机", historyRow(b, 0));
        // k1 in the last row confirms that k0 was the one dropped.
        assertEquals("k1", historyRow(b, 9));
        // Rows run 手机, k9, k8, so position 2 searches k8.
        list.performItemClick(null, 2, 0);
        assertEquals("k8", searched(b));
        // Searching a key that is already stored leaves the count at ten instead of adding a
        // duplicate.
        assertEquals(10, prefs.getSearchHistory().size());

        SearchActivity c = open();
        c.findViewById(R.id.tv_search_clear).performClick();
        // Clearing hides the history block and empties the stored set.
        assertEquals(View.GONE, c.findViewById(R.id.layout_history).getVisibility());
        assertEquals(0, prefs.getSearchHistory().size());
    }

    @Test
    public void linksAreRefusedAnEmptyBoxSearchesTheHintAndBackCloses() {
        SearchActivity a = open();
        EditText box = a.findViewById(R.id.et_taobao_search);
        // An empty box searches its hint text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("连衣裙", searched(a));

        SearchActivity b = open();
        box = b.findViewById(R.id.et_taobao_search);
        // Link text is refused with a toast and opens nothing.
        box.setText("https://item.taobao.com/x");
        b.findViewById(R.id.tv_search).performClick();
        assertEquals("暂不支持搜索商品链接哦，试试搜商品标题吧!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());

        // With both the text and the hint empty, there is nothing to search, so a different toast
        // shows.
        box.setText("");
        box.setHint("");
        b.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());
        b.findViewById(R.id.img_back).performClick();
        assertTrue(b.isFinishing());
    }
}
