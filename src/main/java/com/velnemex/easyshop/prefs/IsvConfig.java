package com.velnemex.easyshop.prefs;

/**
 * The isv code sent with the trade SDK's calls.
 */
public class IsvConfig {

    public static final String release = "YOUR_ISV_CODE";
}
