/*
 * Shows one category of discounted goods as a two-column grid, with pull-to-refresh, a back-to-top
 * button and paging on scroll. The category code arrives through the arguments set by newInstance
 * and goes to a presenter that answers through the CategoryRecommandListener methods. The fields
 * page, loadingMore and noMoreData are shared between the scroll listener, which asks for the next
 * page, and those callbacks, which add items, stop paging or step the page back after a failure.
 * refreshData and the empty view's retry start again from page 1.
 */
package com.velnemex.easyshop.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnemex.easyshop.R;
import com.velnemex.easyshop.adapter.RecyclerAdapter;
import com.velnemex.easyshop.base.AbsBaseFragment;
import com.velnemex.easyshop.mvp.presenter.FanhuanCategoryPresenter;
import com.velnemex.easyshop.util.SnackbarUtils;
import com.velnemex.easyshop.entity.CategoryRecommand;
import com.velnemex.easyshop.entity.Recommand;
import com.velnemex.easyshop.view.CategoryRecommandListener;
import com.velnemex.easyshop.widget.CustomEmptyView;
import com.velnemex.shimmerrecyclerview.ShimmerRecyclerView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

/**
 * 优惠的界面
 */
public class DiscountFragment extends AbsBaseFragment implements CategoryRecommandListener {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    ShimmerRecyclerView mRecyclerView;
    @BindView(R.id.fab_backtop)
    FloatingActionButton mFabBackTop;
    @BindView(R.id.empty_layout)
    CustomEmptyView mCustomEmptyView;
    private boolean refreshing = false;
    /**
     * Number of the last page asked for; starts at 1 and is raised before each scroll-triggered
     * request.
     */
    private int page = 1;

    /**
     * Create the fragment through this method, because initViews reads the category code only from
     * these arguments; without them the code stays null.
     */
    public static DiscountFragment newInstance(String categoryCode) {
        DiscountFragment fragment = new DiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_code", categoryCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryCode = bundle.getString("category_code");
        }
        // Tied to the view: a page the pager lets go loses its view, and an answer still on its way
        // must not reach it.
        presenter = new FanhuanCategoryPresenter(getContext(), categoryCode, this, getViewLifecycleOwner().getLifecycle());
        setupRefresh();
        // setupRecyclerView runs before loadCategories, so the adapter exists when
        // onCategoryRecommandLoaded uses it.
        setupRecyclerView();
        mFabBackTop.attachToRecyclerView(mRecyclerView);
        presenter.loadCategories(1, true);
    }

    @Override
    public void showLoading() {
        refreshing = true;
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
        refreshing = false;
        mRecyclerView.hideShimmerAdapter();
    }

    @Override
    public void showToast(String message) {
        // Any message is treated as a failed load. The empty view is shown and the message text is
        // not used. A failed next page is asked for again on the next scroll.
        if (page > 1) {
            // Example: a scroll raised page from 2 to 3 and page 3 failed; page goes back to 2, so
            // the next scroll asks for 3 again. Page 1 is left as it is.
            page--;
        }
        showEmptyView();
    }

    @Override
    public void onCategoryRecommandLoaded(CategoryRecommand recommand) {
        loadingMore = false;
        hideEmptyView();
        if (recommand != null) {
            ArrayList<Recommand> cateGoryGoods = recommand.getCateGoryGoods();
            if (cateGoryGoods.size() > 0) {
                // On page 1 the old items are cleared only now, once a non-empty answer is in, so
                // a refresh that brings nothing keeps the current list.
                if (page == 1) {
                    adapter.clearItems();
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                // An empty page ends paging: the scroll listener checks noMoreData and asks for
                // nothing more until refreshData resets it.
                noMoreData = true;
                adapter.setLoadComplete(noMoreData);
                // The empty view appears only when the first page is empty and nothing is listed;
                // an empty later page just ends the list.
                if (page == 1 && adapter.getItemCount() == 0) {
                    showEmptyView();
                }
                return;
            }
            for (int i = 0; i < cateGoryGoods.size(); i++) {
                // Each item's image URL is built from a fixed host path, its picture id and a .jpg
                // suffix, and is stored on the item before the adapter gets it.
                String imgUrl = cateGoryGoods.get(i).getPictureUrl();
                StringBuffer buf = new StringBuffer();
                buf.append("http://image.fanhuan.com/goods/").append(imgUrl).append(".jpg");
                cateGoryGoods.get(i).setImgUrl(buf.toString());
            }
            adapter.addItems(cateGoryGoods);
            adapter.setLoadComplete(noMoreData);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            // A null answer is handled here like an empty page: paging stops until a refresh.
            noMoreData = true;
            adapter.setLoadComplete(noMoreData);
            if (page == 1 && adapter.getItemCount() == 0) {
                showEmptyView();
            }
        }
    }

    private FanhuanCategoryPresenter presenter;
    private boolean loadingMore;
    private boolean noMoreData;
    private RecyclerAdapter adapter;
    private String categoryCode;

    @OnClick(R.id.fab_backtop)
    void backTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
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

    private void setupRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blueStatus);
        mSwipeRefreshLayout.post(DiscountFragmentRunnable.create(this));
        mSwipeRefreshLayout.setOnRefreshListener(DiscountRefreshListener.create(this));
    }

    final void runPostedTask() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    final void refreshData() {
        // Resets paging state before asking for page 1 with the same arguments as the first load
        // in initViews.
        refreshing = true;
        noMoreData = false;
        page = 1;
        presenter.loadCategories(1, true);
    }

    public void hideEmptyView() {
        mCustomEmptyView.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(mRecyclerView.getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(mRecyclerView.getContext(), null);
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
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // True when the last item is visible: with 20 items, position 19 gives 19 + 1 ==
                // 20. With no items the position is RecyclerView.NO_POSITION (-1), so 0 == 0 also
                // passes and the guards below decide.
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    // No new page while a pull-to-refresh runs, while a page is already on its
                    // way, or after the last answer came back empty.
                    if (!mSwipeRefreshLayout.isRefreshing() && !loadingMore && !noMoreData) {
                        loadingMore = true;
                        page++;
                        Log.e("onscroll", "page:" + page);
                        presenter.loadCategories(page, false);
                    }
                }
            }
        });
    }
}
