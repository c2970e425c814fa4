package com.velnemex.easyshop.base;

import android.os.Bundle;

import com.velnemex.easyshop.util.PreferenceHelper;

/**
 * Base of the secondary screens (web page, settings, user info); prefs is ready before
 * initViews.
 */
public abstract class BaseSlideBackActivity extends AbsBaseActivity {
    protected PreferenceHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which calls initViews, so subclasses can use prefs there.
        prefs = new PreferenceHelper(this);
        super.onCreate(savedInstanceState);
    }
}
