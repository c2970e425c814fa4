/*
 * Subscriber with empty onCompleted and onError, so subclasses implement only onNext; errors are
 * dropped unless overridden.
 */
package com.velnemex.easyshop.util;

import rx.Subscriber;

/**
 * 简化好的Subscriber
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }
}
