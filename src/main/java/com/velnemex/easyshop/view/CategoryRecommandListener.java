/*
 * Adds a callback for a loaded category recommendation to LoadingView's methods.
 */
package com.velnemex.easyshop.view;

import com.velnemex.easyshop.base.LoadingView;
import com.velnemex.easyshop.entity.CategoryRecommand;

public interface CategoryRecommandListener extends LoadingView {

    void onCategoryRecommandLoaded(CategoryRecommand recommand);
}
