package com.velnemex.easyshop.base;

/**
 * A screen that shows a loading state and short messages.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showToast(String message);
}
