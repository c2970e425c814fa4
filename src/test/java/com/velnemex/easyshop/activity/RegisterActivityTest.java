/*
 * Drives the registration screen by filling its name, password and confirmation fields and
 * pressing the register button. Each test logs out before opening the screen. The tests cover a
 * successful sign-up, which makes the user current, returns result 22 and finishes. They also
 * cover the local checks, which run in field order and never reach the backend, a name already
 * taken at the backend, and the close button and back, which finish only after a delay.
 */
package com.velnemex.easyshop.activity;

import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.velnemex.easyshop.R;
import com.velnemex.easyshop.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity activity;

    @Before
    public void setUp() {
        // Without the logout, a user kept from an earlier test would still be current and the
        // assertions on getCurrentUser would read it.
        AVUser.logOut();
        activity = Robolectric.setupActivity(RegisterActivity.class);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets all three fields before the click, so each call replaces whatever the previous case
     * typed.
     */
    private void register(String name, String password, String again) throws Exception {
        field(R.id.register_edtname).setText(name);
        field(R.id.register_edtpwd).setText(password);
        field(R.id.register_edtpwd_again).setText(again);
        TestServer.click(activity.findViewById(R.id.register_btn));
    }

    @Test
    public void signUpReturns22AndCloses() throws Exception {
        register("new_user", "secret1", "secret1");
        // A dialog was shown during sign-up and has been closed by the time the result is checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("new_user", AVUser.getCurrentUser().getUsername());
        assertEquals(22, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Each case passes the checks before it and fails only its own; a taken name fails at the backend. */
    @Test
    public void checksRunInOrderAndTakenNameFails() throws Exception {
        // Columns are name, password and confirmation, then the expected error on each of those
        // three fields, null where none. For example, "abc" passes the name check at 3 characters
        // and "12345" fails the password check at 5 of 6.
        String[][] cases = {
                {"ab", "12", "1", "用户名至少需要3个字符", null, null},
                {"abc", "12345", "1", null, "密码不少于6位", null},
                {"abc", "123456", "12345", null, null, "密码不少于6位"},
                {"abc", "123456", "654321", null, null, "密码不一致"}};
        for (String[] c : cases) {
            register(c[0], c[1], c[2]);
            // Index 3 is the first expected-error column, matching the name field.
            int i = 3;
            for (int id : new int[]{R.id.register_edtname, R.id.register_edtpwd, R.id.register_edtpwd_again}) {
                CharSequence error = field(id).getError();
                assertEquals(c[i++], error == null ? null : error.toString());
                // Clearing the error keeps a stale one from being read in the next case.
                field(id).setError(null);
            }
            // No dialog at all means no failed check went on to sign up.
            assertNull(ShadowDialog.getLatestDialog());
        }
        // This first sign-up succeeds and finishes the activity, so the user is logged out and a
        // fresh screen is opened for the second attempt with the same name.
        register("taken_user", "secret1", "secret1");
        AVUser.logOut();
        activity = Robolectric.setupActivity(RegisterActivity.class);
        register("taken_user", "secret2", "secret2");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Username has already been taken", ShadowToast.getTextOfLatestToast());
        // The refused sign-up leaves no user logged in, and the screen stays open.
        assertNull(AVUser.getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeFabAndBackFinishAfterReveal() throws Exception {
        TestServer.click(activity.findViewById(R.id.register_fab));
        // Finishing waits on the main looper, so one second of idle time is needed before
        // isFinishing turns true.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(RegisterActivity.class);
        // Back does not finish at once; the same delay applies.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
