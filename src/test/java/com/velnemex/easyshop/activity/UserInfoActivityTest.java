/*
 * Signs up a user and opens the user info screen. It checks that the nick item shows no toast and
 * the icon item toasts a not-available message. Logout clears the current user, sets result 32 and
 * finishes.
 */
package com.velnemex.easyshop.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void iconToastsNickDoesNothingLogoutReturns32() throws Exception {
        AVUser user = new AVUser();
        user.setUsername("info_user");
        user.setPassword("secret1");
        // The callback ignores the result; the screen is opened only after this call returns.
        user.signUpInBackground(new SignUpCallback() {
            @Override public void done(AVException e) { }
        });
        UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
        TestServer.click(activity.findViewById(R.id.item_my_nick));
        // The nick item produces no toast and leaves the screen open.
        assertNull(ShadowToast.getTextOfLatestToast());
        TestServer.click(activity.findViewById(R.id.item_my_icon));
        assertEquals("该功能正在紧急开发中。。。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        TestServer.click(activity.findViewById(R.id.tv_user_info_logout));
        assertNull(AVUser.getCurrentUser());
        assertEquals(32, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
