package com.velnemex.easyshop.mvp.presenter;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.velnemex.easyshop.api.ApiClient;
import com.velnemex.easyshop.api.SuggestService;
import com.velnemex.easyshop.entity.CategoryRecommand;
import com.velnemex.easyshop.util.RxUtils;
import com.velnemex.easyshop.util.SimpleSubscriber;
import com.velnemex.easyshop.view.CategoryRecommandListener;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the home list's recommended goods page by page. Requests still running when the given
 * lifecycle is destroyed are dropped.
 */
public class CategoryPresenter {

    /**
     * The goods service's own address.
     */
    static final String BASE_URL = "http://YOUR_GOODS_HOST/";

    /**
     * Null means the home list, and the request then leaves categoryCode out.
     */
    private final String categoryCode;
    private final CategoryRecommandListener listener;
    /**
     * Shared by every request. Once it is unsubscribed at destroy, any later add is unsubscribed
     * at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SuggestService service;

    /**
     * context is not used, and the home list has no category code.
     */
    public CategoryPresenter(Context context, CategoryRecommandListener listener, Lifecycle lifecycle) {
        this((String) null, listener, lifecycle);
    }

    /**
     * A null categoryCode asks for the home list.
     */
    CategoryPresenter(String categoryCode, CategoryRecommandListener listener, Lifecycle lifecycle) {
        this.categoryCode = categoryCode;
        this.listener = listener;
        // The observer acts only on ON_DESTROY and ignores every other event.
        lifecycle.addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    subscriptions.unsubscribe();
                }
            }
        });
    }

    /**
     * Sets up the goods service; must run before the first loadCategories.
     */
    public void fetchCategoryConfig() {
        service = ApiClient.getInstance().getService(SuggestService.class, BASE_URL);
    }

    /**
     * Asks for one page, e.g. page=2&categoryCode=xxx. The loading spinner shows only for a
     * refresh; a failure reaches the listener's showToast.
     */
    public void loadCategories(int page, boolean isRefresh) {
        // For example, page 3 of the home list sends only page=3, and a category page adds
        // categoryCode.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (categoryCode != null) {
            params.put("categoryCode", categoryCode);
        }
        if (isRefresh) {
            listener.showLoading();
        }
        // service is null until fetchCategoryConfig has run.
        subscriptions.add(service.getCategoryGoodInfo(params)
                .compose(RxUtils.<CategoryRecommand>schedulersTransformer())
                .subscribe(new SimpleSubscriber<CategoryRecommand>() {
                    @Override
                    public void onNext(CategoryRecommand recommand) {
                        // Runs for paging loads too, where showLoading was never called.
                        listener.hideLoading();
                        listener.onCategoryRecommandLoaded(recommand);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.hideLoading();
                        // The throwable's message is passed on as it is and may be null.
                        listener.showToast(e.getMessage());
                    }
                }));
    }
}
