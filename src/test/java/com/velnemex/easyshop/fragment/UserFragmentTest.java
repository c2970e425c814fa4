/*
 * Checks the fourth child of MainActivity's navigation bar in two states. With no AVUser and no
 * AlibcLogin session, the name row shows the login label and opens LoginActivity. After a sign-up
 * and a pause/resume, it shows the new name, and the rows open UserInfoActivity, an order page and
 * SettingActivity. It then taps the Taobao row twice: once to authorize, and once to revoke that
 * authorization through a confirm dialog with a short loading dialog.
 */
package com.velnemex.easyshop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;
import com.velnemex.easyshop.activity.LoginActivity;
import com.velnemex.easyshop.activity.MainActivity;
import com.velnemex.easyshop.activity.SettingActivity;
import com.velnemex.easyshop.activity.UserInfoActivity;

import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * Set by the test before either helper runs; both helpers read views from it.
     */
    private MainActivity activity;

    /**
     * Throws if the id is absent or names a view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started, or null if the click started nothing.
     */
    private Intent tap(int id) throws Exception {
        TestServer.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void meTabRoutesAndTogglesTaobao() throws Exception {
        // Both sessions are cleared before the activity is built, so the tab starts logged out;
        // the logout callbacks ignore the outcome.
        AVUser.logOut();
        AlibcLogin.getInstance().logout(null, new LogoutCallback() {
            public void onSuccess() { }
            public void onFailure(int code, String msg) { }
        });
        ((QueueDispatcher) TestServer.start().getDispatcher()).setFailFast(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Child index 3 is the fourth child, zero-based.
        TestServer.click(((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(3));
        assertEquals("登录", text(R.id.tv_username));
        assertEquals(LoginActivity.class.getName(), tap(R.id.item_login).getComponent().getClassName());
        // The callback ignores the result; the assertions after the resume rely on this user
        // having become the current one by then.
        AVUser user = new AVUser();
        user.setUsername("me_user");
        user.setPassword("secret1");
        user.signUpInBackground(new SignUpCallback() {
            public void done(AVException e) { }
        });
        // Pausing then resuming runs the activity's resume path again, after which the name row
        // must show the new user.
        controller.pause().resume();
        assertEquals("me_user", text(R.id.tv_username));
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.item_login).getComponent().getClassName());
        // The default 0 makes a missing webview_type extra fail the check against 321.
        assertEquals(321, tap(R.id.item_order).getIntExtra("webview_type", 0));
        assertEquals(SettingActivity.class.getName(), tap(R.id.item_setting).getComponent().getClassName());

        // With no AlibcLogin session, this tap must leave the row authorized; any intent it starts
        // is discarded.
        tap(R.id.item_taobao_author);
        assertEquals(activity.getString(R.string.taobao_authored), text(R.id.tv_taobao_authored));
        assertEquals(activity.getString(R.string.logout), text(R.id.tv_login_state));
        // The second tap, now authorized, must open the confirm dialog instead.
        tap(R.id.item_taobao_author);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", confirm.getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.tips_content), confirm.getContentView().getText().toString());
        assertEquals("取消", confirm.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // Confirming must both show the loading dialog and close it before the click returns,
        // leaving AlibcLogin logged out and the row back to its unauthorized texts.
        TestServer.click(confirm.getActionButton(DialogAction.POSITIVE));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中…", ((TextView) loading.findViewById(R.id.txt_progress_msg)).getText().toString());
        assertFalse(loading.isShowing());
        assertFalse(AlibcLogin.getInstance().isLogin());
        assertEquals(activity.getString(R.string.taobao_no_authored), text(R.id.tv_taobao_authored));
        assertEquals(activity.getString(R.string.go_to_authored), text(R.id.tv_login_state));
    }
}
