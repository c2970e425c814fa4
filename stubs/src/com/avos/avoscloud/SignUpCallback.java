/*
 * Stand-in for the LeanCloud backend SDK's sign-up callback: done gets null, or the error.
 */
package com.avos.avoscloud;

public abstract class SignUpCallback {
    public abstract void done(AVException e);
}
