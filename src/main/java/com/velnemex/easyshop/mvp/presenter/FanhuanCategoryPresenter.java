package com.velnemex.easyshop.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.velnemex.easyshop.view.CategoryRecommandListener;

/**
 * Loads the goods of one discount category, the same way as the home list.
 */
public class FanhuanCategoryPresenter extends CategoryPresenter {

    public FanhuanCategoryPresenter(Context context, String categoryCode, CategoryRecommandListener listener,
                                    Lifecycle lifecycle) {
        super(categoryCode, listener, lifecycle);
        // The service is set up here, so loadCategories can be called straight after construction;
        // context is not used.
        fetchCategoryConfig();
    }
}
