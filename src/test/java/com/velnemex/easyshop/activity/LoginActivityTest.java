/*
 * Robolectric tests of the login screen against the backend SDK. setUp signs up login_user with
 * secret1, logs out and opens a fresh LoginActivity. The login helper fills the form and taps the
 * button. The tests check the field validation, the loading dialog, the backend's error toast, and
 * that the screen closes on success or on the register screen's result 22.
 */
package com.velnemex.easyshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        AVUser user = new AVUser();
        user.setUsername("login_user");
        user.setPassword("secret1");
        // The result is ignored; the tests only need the account to exist.
        user.signUpInBackground(new SignUpCallback() {
            public void done(AVException e) { }
        });
        // Signing up logs the user in, so logging out leaves each test starting with no current
        // user.
        AVUser.logOut();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /** Fills the fields (their errors cleared, as typing does) and taps login; gives the name field. */
    private EditText login(String name, String password) throws Exception {
        EditText edName = activity.findViewById(R.id.login_edname), edPwd = activity.findViewById(R.id.login_edpwd);
        edName.setText(name);
        edName.setError(null);
        edPwd.setText(password);
        edPwd.setError(null);
        // click re-arms ButterKnife's debounce first, so several logins within one test are all
        // taken.
        TestServer.click(activity.findViewById(R.id.login_btn));
        return edName;
    }

    @Test
    public void validPairLogsInAndCloses() throws Exception {
        login("login_user", "secret1");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        // A dialog exists but is no longer showing, because the presenter hid it when the login
        // answered.
        assertFalse(loading.isShowing());
        assertEquals("login_user", AVUser.getCurrentUser().getUsername());
        assertTrue(activity.isFinishing());
    }

    /** The name is checked first, then the password, then the backend's answer. */
    @Test
    public void shortFieldsAndWrongPasswordKeepLoginOpen() throws Exception {
        EditText pwd = activity.findViewById(R.id.login_edpwd);
        assertEquals("用户名至少需要3个字符", login("lo", "12").getError().toString());
        assertNull(pwd.getError());
        // No dialog yet: the field checks stop the attempt before any loading dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(login("login_user", "12345").getError());
        assertEquals("密码不少于6位", pwd.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        login("login_user", "wrong12");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The username and password mismatch", ShadowToast.getTextOfLatestToast());
        assertNull(AVUser.getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fabOpensRegisterAndItsResult22ClosesLogin() throws Exception {
        TestServer.click(activity.findViewById(R.id.fab));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        // Result 0 leaves login open. Result 22, the code the register presenter sets on success,
        // closes it.
        shadowOf(activity).receiveResult(started.intent, 0, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(started.intent, 22, null);
        assertTrue(activity.isFinishing());
    }
}
