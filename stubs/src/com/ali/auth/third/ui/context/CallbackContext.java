package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Stand-in for the Alibaba auth SDK's activity-result hook: the stand-in login starts no screen,
 * so there is no result to take.
 */
public final class CallbackContext {

    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
