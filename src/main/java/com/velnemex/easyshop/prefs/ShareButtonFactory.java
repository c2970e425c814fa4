package com.velnemex.easyshop.prefs;

import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;

/**
 * Builds the share menu's buttons, one share target per call in turn.
 */
public class ShareButtonFactory {

    private static final String[] TARGETS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
    /**
     * One static counter for all menus, so the sixth call wraps back to the first target (5 % 5 =
     * 0).
     */
    private static int count;

    public static TextInsideCircleButton.Builder createShareButton() {
        return new TextInsideCircleButton.Builder().normalText(TARGETS[count++ % TARGETS.length]);
    }
}
