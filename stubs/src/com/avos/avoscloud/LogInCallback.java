/*
 * Stand-in for the LeanCloud backend SDK's log-in callback: done gets the user, or null and the
 * error.
 */
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
