package com.avos.avoscloud;

/**
 * Stand-in for the LeanCloud backend SDK's sign-up callback: done gets null, or the error.
 */
public abstract class SignUpCallback {
    public abstract void done(AVException e);
}
