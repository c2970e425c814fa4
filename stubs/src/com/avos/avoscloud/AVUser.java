/*
 * Stand-in for the LeanCloud backend SDK's user: users (name and password) and the current session
 * are kept in memory for the process. Callbacks are called before the call returns.
 */
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.Map;

public class AVUser {
    private static final int NAME_TAKEN = 202;
    private static final int WRONG_PASSWORD = 210;
    private static final int NO_SUCH_USER = 211;

    /**
     * Password by user name, for every user signed up in this process.
     */
    private static final Map<String, String> passwords = new HashMap<>();
    /**
     * Held only in memory, so a restart begins logged out, while the backend SDK keeps the current
     * user between launches.
     */
    private static AVUser currentUser;

    private String username;
    private String password;

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static void logOut() {
        currentUser = null;
    }

    /**
     * Logs in when the name is known and the password matches, and gives the new current user;
     * otherwise gives null and the error.
     */
    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        if (!passwords.containsKey(username)) {
            callback.done(null, new AVException(NO_SUCH_USER, "Could not find user"));
        } else if (!passwords.get(username).equals(password)) {
            callback.done(null, new AVException(WRONG_PASSWORD, "The username and password mismatch"));
        } else {
            AVUser user = new AVUser();
            user.username = username;
            currentUser = user;
            callback.done(user, null);
        }
    }

    /**
     * Signs this user up and logs it in, unless the name is taken: then gives the error.
     */
    public void signUpInBackground(SignUpCallback callback) {
        if (passwords.containsKey(username)) {
            callback.done(new AVException(NAME_TAKEN, "Username has already been taken"));
        } else {
            passwords.put(username, password);
            currentUser = this;
            callback.done(null);
        }
    }
}
