/*
 * Sets up every activity that extends it in one fixed order and releases its view bindings when
 * the activity is destroyed. Subclasses supply only the layout id and their own initViews.
 */
package com.velnemex.easyshop.base;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.util.DialogUtils;
import com.velnemex.easyshop.util.PreferenceHelper;

/**
 * Base activity: sets the layout, binds the views, and gives subclasses the preferences and a
 * loading dialog before initViews runs.
 */
public abstract class AbsBaseActivity extends RxAppCompatActivity {
    protected PreferenceHelper mPreferences;
    protected Dialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the content view, so the layout must be set before
        // binding.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPreferences = new PreferenceHelper(this);
        loadingDialog = DialogUtils.createProgressDialog(this, getString(R.string.loading), true);
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate, after the superclass's own teardown.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    /**
     * Called once, as the last step of onCreate, with the same saved state.
     */
    protected abstract void initViews(Bundle savedInstanceState);
}
