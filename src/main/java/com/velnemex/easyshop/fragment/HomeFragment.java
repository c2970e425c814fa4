/*
 * Shows the home list of recommended goods in a single column, with a search box, pull-to-refresh,
 * a back-to-top button and paging on scroll. initViews builds the presenter and adapter, wires the
 * listeners and asks for page 1; the presenter answers through the CategoryRecommandListener
 * methods. page, loadingMore and noMoreData are shared between the scroll listener, which requests
 * the next page, and those callbacks, which fill the list, stop paging or step the page back after
 * a failure. refreshData and the empty view's retry restart from page 1.
 */
package com.velnemex.easyshop.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.activity.SearchActivity;
import com.velnemex.easyshop.adapter.RecyclerViewAdapter;
import com.velnemex.easyshop.base.AbsBaseFragment;
import com.velnemex.easyshop.mvp.presenter.CategoryPresenter;
import com.velnemex.easyshop.util.SnackbarUtils;
import com.velnemex.easyshop.entity.CategoryRecommand;
import com.velnemex.easyshop.entity.Recommand;
import com.velnemex.easyshop.view.CategoryRecommandListener;
import com.velnemex.easyshop.widget.CustomEmptyView;
import com.velnemex.shimmerrecyclerview.ShimmerRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

public class HomeFragment extends AbsBaseFragment implements CategoryRecommandListener {
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    ShimmerRecyclerView mRecyclerView;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBackTop;
    @BindView(R.id.empty_layout)
    CustomEmptyView mCustomEmptyView;
    private boolean refreshing = false;
    /**
     * Last page asked for; raised before each scroll request and lowered again when that request
     * fails.
     */
    private int page = 1;
    private CategoryPresenter presenter;
    /**
     * True while a scroll-triggered page is in flight, so reaching the end again does not ask
     * twice.
     */
    private boolean loadingMore;

    private Handler handler = new Handler();

    private RecyclerViewAdapter adapter;
    /**
     * Set once an empty page arrives; only refreshData clears it.
     */
    private boolean noMoreData;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Package-visible so HomeFragment_ViewBinding can call it from the button's click listener.
     */
    @OnClick(R.id.fab_backtop)
    void backTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private ObjectAnimator fabAnimator;

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new CategoryPresenter(getContext(), this, getLifecycle());
        presenter.fetchCategoryConfig();
        // The adapter is built before the first loadCategories call below, so the first answer has
        // a list to fill.
        adapter = new RecyclerViewAdapter(getContext(), null);
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blueStatus);
        mSwipeRefreshLayout.post(HomeFragmentRunnable.create(this));
        mSwipeRefreshLayout.setOnRefreshListener(HomeRefreshListener.create(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("test", "StateChanged = " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // True when the last item is on screen: with 30 items, last visible position 29
                // gives 29 + 1 == 30. With an empty list the position is -1, so 0 == 0 also
                // passes.
                if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Skip while a refresh spins, while a page is on its way, or after the last
                    // page came back empty.
                    if (!mSwipeRefreshLayout.isRefreshing() && !loadingMore && !noMoreData) {
                        loadingMore = true;
                        page++;
                        Log.e("onscroll", "page:" + page);
                        presenter.loadCategories(page, false);
                    }
                }
            }
        });
        presenter.loadCategories(1, true);
        mEdtSearch.setOnClickListener(HomeClickListener.create(this));
        mFabBackTop.attachToRecyclerView(mRecyclerView);
        // Placeholder rows show until hideLoading hides them.
        mRecyclerView.showShimmerAdapter();
    }

    final void runPostedTask() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Resets paging before asking again for page 1 with the first load's arguments; the old items
     * stay until a non-empty answer clears them.
     */
    final void refreshData() {
        refreshing = true;
        noMoreData = false;
        page = 1;
        presenter.loadCategories(1, true);
    }

    /**
     * The view argument is ignored; any call opens the search screen.
     */
    void onViewClicked(View view) {
        startActivity(new Intent(getFragmentActivity(), SearchActivity.class));
    }

    @Override
    public void showLoading() {
        refreshing = true;
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (fabAnimator != null) {
            fabAnimator.cancel();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
        refreshing = false;
        mRecyclerView.hideShimmerAdapter();
    }

    @Override
    public void showToast(String message) {
        // Any message is treated as a failed load, and its text is not used. A failed next page is
        // asked for again on the next scroll.
        if (page > 1) {
            // Example: page 4 fails, page returns to 3, and the next scroll asks for 4 again.
            page--;
        }
        showEmptyView();
    }

    @Override
    public void onCategoryRecommandLoaded(CategoryRecommand recommand) {
        // The empty view is hidden first and shown again below only when page 1 leaves the list
        // empty.
        hideEmptyView();
        loadingMore = false;
        if (recommand != null) {
            ArrayList<Recommand> cateGoryGoods = recommand.getCateGoryGoods();
            if (cateGoryGoods.size() > 0) {
                // Old items are cleared only once a non-empty first page is in, so an empty
                // refresh keeps the current list.
                if (page == 1) {
                    adapter.clearItems();
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty page ends paging until refreshData, and the adapter is told the list is
                // complete.
                noMoreData = true;
                adapter.setLoadComplete(noMoreData);
                if (page == 1 && adapter.getItemCount() == 0) {
                    showEmptyView();
                }
                return;
            }
            for (int i = 0; i < cateGoryGoods.size(); i++) {
                // Each image URL is built from a fixed host path, the item's picture id and a .jpg
                // suffix, and is set on the item before it reaches the adapter.
                String imgUrl = cateGoryGoods.get(i).getPictureUrl();
                StringBuffer buf = new StringBuffer();
                buf.append("http://image.fanhuan.com/goods/").append(imgUrl).append(".jpg");
                cateGoryGoods.get(i).setImgUrl(buf.toString());
            }
            adapter.addItems(cateGoryGoods);
            adapter.setLoadComplete(noMoreData);
        } else {
            // Unlike an empty page, a null result leaves noMoreData unchanged, so scrolling can
            // try the same page again.
            if (page == 1 && adapter.getItemCount() == 0) {
                showEmptyView();
            }
            if (page > 1) {
                // Example: page 3 comes back null, page drops to 2, and the next scroll to the end
                // asks for 3 again.
                page--;
            }
        }
    }

    public void hideEmptyView() {
        mCustomEmptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mCustomEmptyView.setVisibility(View.VISIBLE);
        mCustomEmptyView.setEmptyText(getString(R.string.loaderror));
        SnackbarUtils.showSnackbar(mRecyclerView, getString(R.string.noNetwork));
        mCustomEmptyView.setOnRetryListener(new CustomEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                refreshData();
            }
        });
    }
}
