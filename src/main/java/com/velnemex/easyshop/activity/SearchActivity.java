/*
 * Runs a search screen with a text box, a list of past searches, a flow of hot-search tags, and an
 * expandable list of remote keyword suggestions. Typing hides the tags and history, shows the
 * suggestion list, and requests matches from the suggest endpoint; responses arrive on the main
 * thread and refresh ResultAdapter. Tag, history row, suggestion, label, keyboard search key and
 * search button all end in startSearchResult, which opens SearchResultActivity with the keyword
 * and closes this screen. Most of these paths first record the keyword in an insertion-ordered set
 * capped near ten and saved through mPreferences. Both adapters read the shared lists
 * mListHistory, mListSuggests and suggestItems directly, so those lists are replaced or cleared
 * before notifyDataSetChanged is called.
 */
package com.velnemex.easyshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.api.ApiClient;
import com.velnemex.easyshop.api.SuggestService;
import com.velnemex.easyshop.base.AbsBaseActivity;
import com.velnemex.easyshop.customview.NoScrollListView;
import com.velnemex.easyshop.entity.SearchItem;
import com.velnemex.easyshop.entity.TaobaoSearchKeyword;
import com.velnemex.easyshop.util.KeyboardUtils;
import com.velnemex.easyshop.util.NumericUtils;
import com.velnemex.easyshop.util.TextUtils;
import com.velnemex.flowlayout.FlowLayout;
import com.velnemex.flowlayout.TagAdapter;
import com.velnemex.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * 淘宝搜索页面
 */
public class SearchActivity extends AbsBaseActivity implements View.OnClickListener,
                                                                AdapterView.OnItemClickListener,
                                                                ExpandableListView.OnChildClickListener,
                                                                ExpandableListView.OnGroupClickListener {

    /**
     * Filled in by SearchActivity_ViewBinding, which throws if a view with this id is missing or
     * has another type.
     */
    @BindView(R.id.et_taobao_search)
    EditText mEdtSearch;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    /**
     * Holds the suggestions; it is shown while the box holds text and hidden when the box is
     * emptied.
     */
    @BindView(R.id.lv_taobao_result)
    ExpandableListView mXPListView;
    @BindView(R.id.tv_search_hot)
    TextView mTvSearchHot;
    @BindView(R.id.lv_taobao_history)
    NoScrollListView mLviewHistory;
    @BindView(R.id.layout_history)
    View mLayoutHistory;
    private ResultAdapter mAdapterResult;
    private HistoryAdapter mAdapterHistory;
    // 根据输入的内容模糊搜索出来的结果
    private List<String> mListSuggests = new ArrayList<>();
    // 历史搜索记录
    private ArrayList<String> mListHistory = new ArrayList<>();

    // 移除历史记录的View
    private View llSearchClear;
    /**
     * A click on it reaches the tv_search_clear case of onClick, which wipes the whole history.
     */
    private View tvSearchClear;
    // 搜索记录
    private LinkedHashSet<String> historySet = new LinkedHashSet<>();
    /**
     * Its length sets the group count of ResultAdapter; group 0 has no children and a hidden
     * header, so only the second label can appear.
     */
    private String[] groups = new String[]{"搜商城", "搜淘宝"};
    /**
     * Per-suggestion label data from the last response, matched to rows by a 1-based numeric name
     * in getChildView; null until a first response arrives.
     */
    private List<SearchItem> suggestItems;
    // The suggestion request in flight
    private rx.subscriptions.CompositeSubscription compositeSubscription = new rx.subscriptions.CompositeSubscription();

    /**
     * The suggestion adapter is assigned near the end, after the text watcher is attached, so it
     * relies on no text change happening before that assignment.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The set keeps insertion order, so its first element is the oldest search; mListHistory
        // mirrors it as a list for index access.
        historySet = mPreferences.getSearchHistory();
        // When nothing is stored, mListHistory stays the empty list it was declared with.
        if (TextUtils.isNotEmpty(historySet)) {
            mListHistory = new ArrayList<>(historySet);
        }

        // The footer holds the clear-history control and sits after the rows, at position
        // mListHistory.size() whenever ten or fewer rows are shown.
        View viewFooter = LayoutInflater
                .from(this)
                .inflate(R.layout.footer_taobao_keyword, null);
        llSearchClear = viewFooter.findViewById(R.id.ll_search_clear);
        tvSearchClear = viewFooter.findViewById(R.id.tv_search_clear);
        tvSearchClear.setOnClickListener(this);
        mLviewHistory.addFooterView(viewFooter);

        // 历史记录
        mAdapterHistory = new HistoryAdapter();
        mLviewHistory.setAdapter(mAdapterHistory);
        mLviewHistory.setOnItemClickListener(this);

        // 热门搜索
        final List<String> tags = Arrays.asList(getResources().getStringArray(R.array.rectag));
        mFlowLayout.setAdapter(new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object s) {
                TextView tv = (TextView) SearchActivity.this.getLayoutInflater()
                        .inflate(R.layout.flow_textview, mFlowLayout, false);
                tv.setText((String) s);
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Caps history at ten: with ten or more entries the oldest, first in iteration
                // order, is removed before the tag is added. Example: ten stored, a new tag
                // removes one to nine and then makes ten again. A tag already in the set keeps its
                // old place.
                if (historySet.size() > 9) {
                    String key = historySet.iterator().next();
                    historySet.remove(key);
                    historySet.add(tags.get(position));
                    mPreferences.saveSearchHistory(historySet);
                    mAdapterHistory.notifyDataSetChanged();
                } else {
                    historySet.add(tags.get(position));
                    mPreferences.saveSearchHistory(historySet);
                }
                // Rebuilds mListHistory and the history block's visibility from the updated set.
                refreshHistory();
                startSearchResult(tags.get(position));
                return true;
            }
        });

        // 搜索
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing before every change empties the suggestion rows at once, so old rows do
                // not show while a new request is pending or after it fails.
                mListSuggests.clear();
                if (null != suggestItems) {
                    suggestItems.clear();
                }
                mAdapterResult.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows only the suggestion list and sends one request per change;
                // empty text brings back the hot tags and the history.
                if (TextUtils.isNotEmpty(s.toString())) {
                    mXPListView.setVisibility(View.VISIBLE);
                    mTvSearchHot.setVisibility(View.GONE);
                    mFlowLayout.setVisibility(View.GONE);
                    mLayoutHistory.setVisibility(View.GONE);
                    loadSuggestions(s.toString());
                } else {
                    mTvSearchHot.setVisibility(View.VISIBLE);
                    mFlowLayout.setVisibility(View.VISIBLE);
                    mXPListView.setVisibility(View.GONE);
                    mLayoutHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEdtSearch.addTextChangedListener(textWatcher);
        mEdtSearch.requestFocus();

        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions leaves them to the editor's default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }

                String editString = mEdtSearch.getText().toString().trim();
                // Link-like input shows a toast and leaves the text in the box.
                if (!isValidKeyword(editString)) {
                    return false;
                }

                // Non-empty text is recorded under the same ten-entry cap as a tag tap. An empty
                // box falls back to the hint, which is searched without being recorded.
                if (TextUtils.isNotEmpty(editString)) {
                    if (historySet.size() > 9) {
                        String key = historySet.iterator()
                                .next();
                        historySet.remove(key);
                        historySet.add(editString);
                        mPreferences.saveSearchHistory(historySet);
                    } else {
                        historySet.add(editString);
                        mPreferences.saveSearchHistory(historySet);
                    }
                    refreshHistory();
                    startSearchResult(editString);
                } else {
                    // Hides the keyboard before searching the hint or showing the empty-input
                    // toast.
                    InputMethodManager imm =
                            (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    if (TextUtils.isNotEmpty(mEdtSearch.getHint().toString())) {
                        startSearchResult(mEdtSearch.getHint().toString());
                    } else {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                // Consumes the search action whether or not a search started.
                return true;
            }
        });

        mXPListView.setOnGroupClickListener(this);
        mXPListView.setOnChildClickListener(this);
        mXPListView.setOnItemClickListener(this);

        mAdapterResult = new ResultAdapter();
        mXPListView.setAdapter(mAdapterResult);

        // Right after setAdapter every group is collapsed, so the flat count equals the group
        // count of two. Expanding both makes group 1's suggestion rows visible.
        int groupCount = mXPListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            mXPListView.expandGroup(i);
        }

        mTvSearch.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
    }

    /**
     * 根据文本框输入的内容发送api获取搜索建议列表
     *
     * @param query 搜索的内容
     */
    private void loadSuggestions(String query) {
        // Query fields handed to searchSuggest; q carries the typed text.
        Map<String, String> params = new HashMap<>();
        params.put("area", "wireless");
        params.put("q", query);
        params.put("code", "utf-8");

        // The service is fetched from the shared ApiClient against the suggest host on every call.
        ApiClient apiClient = ApiClient.getInstance();
        SuggestService service =
                apiClient.getService(SuggestService.class, "https://suggest.taobao.com");
        // The request runs on the io scheduler and results are observed on the main thread, so
        // handleResult can touch views directly.
        rx.Subscription subscription = service.searchSuggest(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<TaobaoSearchKeyword>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the list stays as beforeTextChanged left it: empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaobaoSearchKeyword o) {
                        handleResult(o);
                    }

                    public void handleResult(TaobaoSearchKeyword list) {
                        // The result holds one row per suggestion, with the keyword first.
                        List<List<String>> listSuggest = list.getResult();
                        // 无论是否有联想词结果 都需要处理取值的数组
                        suggestItems = list.getItems();
                        if (TextUtils.isNotEmpty(listSuggest)) {
                            // Replaces the list that ResultAdapter reads, so the notify below
                            // shows the new rows.
                            mListSuggests = firstOfEach(listSuggest);
                            // The check reads the current box text, so a response arriving after
                            // the box was emptied does not reopen the list.
                            if (TextUtils.isNotEmpty(mListSuggests) &&
                                    TextUtils.isNotEmpty(mEdtSearch.getText()
                                            .toString()
                                            .trim())) {
                                mXPListView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Refreshes even when there is no result, so the label data and the empty
                        // state redraw.
                        mAdapterResult.notifyDataSetChanged();
                    }
                });

        // A newer query drops the answer to the older one, and closing the page drops both.
        compositeSubscription.clear();
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing cancels a pending request, so no response reaches handleResult after the
        // views are gone; a CompositeSubscription in this state also unsubscribes anything added
        // to it later.
        compositeSubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.showKeyboard(this, mEdtSearch, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFlowLayout.onPause();
    }

    /**
     * 提取出2位数组中的第一个元素
     */
    private List<String> firstOfEach(List<List<String>> listVpid) {
        // Takes element 0 of each row and keeps row order: [[a, x], [b, y]] gives [a, b]. Each row
        // needs at least one element, or get(0) throws.
        List<String> strings = new ArrayList<String>();
        for (List<String> ss : listVpid) {
            strings.add(ss.get(0));
        }
        return strings;
    }

    /**
     * Handles history row taps by mapping the row back through the newest-first order that
     * HistoryAdapter uses.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check drops footer taps, because the footer's position equals
        // mListHistory.size() when ten or fewer rows show.
        if (TextUtils.isNotEmpty(mListHistory) && position < mListHistory.size()) {
            // Rows are shown newest first: with history [a, b, c], position 0 reads index 2, which
            // is c.
            String key = mListHistory.get(mListHistory.size() - 1 - position);
            if (isValidKeyword(key)) {
                // Re-adding a key that is already in the set keeps its old place and leaves the
                // size unchanged.
                historySet.add(key);
                mPreferences.saveSearchHistory(historySet);
                startSearchResult(key);
                refreshHistory();
            }
        }
    }

    /**
     * 点击联想搜索的关键字，跳转到搜索结果
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Marks the tapped row before the screen is left.
        v.setBackgroundResource(R.color.taobao_search_result_item_bg);
        // Group 0 never has children, so only taps on group 1 suggestions do any work here.
        if (groupPosition == 0) {
        } else {
            // Same ten-entry cap as the other paths: the oldest entry is dropped before the
            // suggestion is added.
            if (historySet.size() > 9) {
                historySet.remove(historySet.iterator().next());
            }
            historySet.add(mListSuggests.get(childPosition));
            mPreferences.saveSearchHistory(historySet);
            refreshHistory();
            startSearchResult(mListSuggests.get(childPosition));
        }
        mAdapterResult.notifyDataSetChanged();
        // Returning false leaves the click to the list's default handling as well.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Consuming group clicks stops the groups from collapsing, so the suggestion rows stay
        // expanded after the loop in initViews.
        return true;
    }

    private boolean isValidKeyword(String keyword) {
        boolean isValid = false;
        if (keyword.startsWith("http://") || keyword.startsWith("https://")) {
            Toast.makeText(this, "暂不支持搜索商品链接哦，试试搜商品标题吧!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Same flow as the keyboard search key, except that history is not refreshed,
                // because the screen closes right away.
                String editString = mEdtSearch.getText().toString().trim();
                if (!isValidKeyword(editString)) {
                    return;
                }
                // 如果输入框中是空，看看hint里是否有文字
                if (TextUtils.isNotEmpty(editString)) {
                    if (historySet.size() > 9) {
                        String key = historySet.iterator().next();
                        historySet.remove(key);
                        historySet.add(editString);
                        mPreferences.saveSearchHistory(historySet);
                    } else {
                        historySet.add(editString);
                        mPreferences.saveSearchHistory(historySet);
                    }
                    startSearchResult(editString);
                } else {
                    InputMethodManager imm =
                            (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    CharSequence sequence = mEdtSearch.getHint();
                    // Unlike the keyboard path, this one handles a null hint; an empty hint also
                    // counts as missing.
                    if (sequence == null || "".equals(sequence)) {
                        Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        startSearchResult(mEdtSearch.getHint().toString());
                    }
                }
                break;
            case R.id.tv_search_clear:
                // Empties the lists in memory and the stored set together, then hides the history
                // block and shows the hot tags.
                mListSuggests.clear();
                historySet.clear();
                mListHistory.clear();
                if (null != suggestItems) {
                    suggestItems.clear();
                }
                mPreferences.saveSearchHistory(historySet);
                mAdapterHistory.notifyDataSetChanged();
                mLayoutHistory.setVisibility(View.GONE);
                mFlowLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows at most ten history rows, newest first, by reading mListHistory in reverse.
     */
    class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the row count at ten even when the list holds more.
            return mListHistory.size() <= 10 ? mListHistory.size() : 10;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View inflate = LayoutInflater.from(SearchActivity.this)
                    .inflate(R.layout.item_taobao_keyword, null);
            TextView tvSearch = (TextView) inflate.findViewById(R.id.tv_search_keyword);
            inflate.findViewById(R.id.line).setVisibility(View.VISIBLE);
            // Reverse index: with size 4, position 0 reads index 3.
            String key = mListHistory.get(mListHistory.size() - 1 - position);
            if (TextUtils.isNotEmpty(key)) {
                tvSearch.setText(key);
            }
            return inflate;
        }
    }

    /**
     * 跳转到搜索结果的Activity并传值
     */
    private void startSearchResult(String keyword) {
        // Passes the keyword as the search_keyword extra and then finishes this screen, leaving
        // the result screen in its place.
        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra("search_keyword", keyword);
        startActivity(intent);
        finish();
    }

    /*
     * 搜索框下面的搜索结果
     * */
    class ResultAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Two groups, of which only group 1 carries children.
            return groups.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Group 0 is always empty; group 1 has one child per suggestion.
            return groupPosition == 0 ? 0 : mListSuggests.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // No group or child objects are exposed; the row views read the shared lists instead.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Header rows are inflated fresh on each call. Every part of group 0's header is
            // hidden, and group 1 shows its label only when suggestions exist.
            View viewGroup = getLayoutInflater().inflate(R.layout.search_result_groupname, null);
            TextView tvGroupname = (TextView) viewGroup.findViewById(R.id.tv_group_name);
            View line = viewGroup.findViewById(R.id.searchtaobao_jiange);
            ImageView searchImg = (ImageView) viewGroup.findViewById(R.id.searchImg);
            View moreline = viewGroup.findViewById(R.id.more_line);
            searchImg.setVisibility(View.GONE);
            switch (groupPosition) {
                case 0:
                    line.setVisibility(View.GONE);
                    tvGroupname.setVisibility(View.GONE);
                    moreline.setVisibility(View.GONE);
                    break;
                case 1:
                    if (mListSuggests.size() > 0) {
                        tvGroupname.setText(groups[groupPosition]);
                    } else {
                        tvGroupname.setVisibility(View.GONE);
                        moreline.setVisibility(View.GONE);
                    }
                    break;
            }

            return viewGroup;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View inflate;
            // Group 0 reports no children, so this branch is not reached through getChildrenCount.
            if (groupPosition == 0) {
                inflate = null;
            } else {
                inflate = LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.item_taobao_keyword, null);
                TextView tvSearch = (TextView) inflate.findViewById(R.id.tv_search_keyword);
                TextView mTvOne = (TextView) inflate.findViewById(R.id.tvLableOne);
                TextView mTvTwo = (TextView) inflate.findViewById(R.id.tvLableTwo);
                TextView mTvThree = (TextView) inflate.findViewById(R.id.tvLableThree);
                LinearLayout mLinLable = (LinearLayout) inflate.findViewById(R.id.linLable);

                // 为标签的布局赋值
                if (null != suggestItems && suggestItems.size() > 0) {
                    for (int i = 0; i < suggestItems.size(); i++) {
                        SearchItem item = suggestItems.get(i);
                        if (item != null &&
                                TextUtils.isNotEmpty(item.getName()) &&
                                NumericUtils.isNumeric(item.getName()) &&
                                childPosition + 1 == Integer.valueOf(item.getName())) {
                            List<String> values = item.getValues();
                            if (null == values || values.isEmpty()) {
                                // A matched entry with no values hides the label row and stops
                                // the search.
                                mLinLable.setVisibility(View.GONE);/*如果为空，意味着不应该显示标签部分*/
                                break;
                            }

                            String one = null, two = null, three = null;

                            mLinLable.setVisibility(View.VISIBLE);
                            // Up to three values fill the three labels; any values past the third
                            // are ignored.
                            if (values.size() == 1) {
                                one = values.get(0);
                            } else if (values.size() == 2) {
                                one = values.get(0);
                                two = values.get(1);
                            } else {
                                one = values.get(0);
                                two = values.get(1);
                                three = values.get(2);
                            }
                            if (TextUtils.isNotEmpty(one)) {
                                mTvOne.setText(one);
                                // The tag carries the label text to onSuggestionClick.
                                mTvOne.setTag(one);
                            }
                            if (TextUtils.isNotEmpty(two)) {
                                mTvTwo.setText(two);
                                mTvTwo.setTag(two);
                            }
                            if (TextUtils.isNotEmpty(three)) {
                                mTvThree.setText(three);
                                mTvThree.setTag(three);
                            }

                            // Each label tap appends that label's own tag to this row's
                            // suggestion.
                            mTvOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onSuggestionClick(v, childPosition);
                                }
                            });
                            mTvTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onSuggestionClick(v, childPosition);
                                }
                            });
                            mTvThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onSuggestionClick(v, childPosition);
                                }
                            });
                            break;
                        }
                    }
                }

                inflate.findViewById(R.id.line).setVisibility(View.VISIBLE);
                tvSearch.setCompoundDrawables(null, null, null, null);
                if (TextUtils.isNotEmpty(mListSuggests)) {
                    // Row text is the suggestion at the same position that the label match used.
                    tvSearch.setText(mListSuggests.get(childPosition));
                }
            }
            return inflate;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /*
     * 点击标签执行的方法
     * */
    public void onSuggestionClick(View view, int childPosition) {
        // Builds the query as the suggestion, a space and the label: suggestion shoes with label
        // red gives "shoes red". A label without a tag leaves just the suggestion. The link check
        // applies to the suggestion text only.
        String text = mListSuggests.get(childPosition);
        if (isValidKeyword(text)) {
            String sequence = (String) view.getTag();
            if (TextUtils.isNotEmpty(sequence)) {
                text += " " + sequence;
            }
            // The same 10-entry cap as the other entry points: the oldest entry gives way.
            if (historySet.size() > 9) {
                // Once the entry is added, the set holds at most ten entries.
                historySet.remove(historySet.iterator().next());
            }
            historySet.add(text);
            mPreferences.saveSearchHistory(historySet);
            startSearchResult(text);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fills the box with the incoming keyword and moves the cursor to its end; setting the
        // text also runs the text watcher, which requests suggestions.
        if (null != intent && null != mEdtSearch) {
            String keyword = intent.getStringExtra("search_keyword");
            mEdtSearch.setText(keyword + "");
            if (null != mEdtSearch.getText()
                    .toString() && mEdtSearch.getText()
                    .toString()
                    .length() > 0) {
                mEdtSearch.setSelection(mEdtSearch.getText().toString().length());
            }
        }
    }

    /**
     * 刷新搜索历史
     */
    private void refreshHistory() {
        // Does nothing until the history adapter exists.
        if (null != mAdapterHistory) {
            // Rebuilds the list from the set so the adapter sees current contents and order; the
            // history block is hidden when the list is empty.
            mListHistory = new ArrayList<>(historySet);
            if (!TextUtils.isNotEmpty(mListHistory)) {
                mLayoutHistory.setVisibility(View.GONE);
            } else {
                mLayoutHistory.setVisibility(View.VISIBLE);
            }
            mAdapterHistory.notifyDataSetChanged();
        }
    }
}
