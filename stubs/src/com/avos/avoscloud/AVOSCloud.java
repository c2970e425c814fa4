/*
 * Stand-in for the LeanCloud backend SDK's setup: users live in memory (see AVUser), so there is
 * no server to set up and no log to switch.
 */
package com.avos.avoscloud;

import android.content.Context;

public final class AVOSCloud {

    private AVOSCloud() {
    }

    public static void initialize(Context context, String appId, String appKey) {
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }
}
