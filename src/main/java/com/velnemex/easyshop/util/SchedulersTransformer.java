/*
 * Stateless singleton transformer whose call hands the Observable to RxUtils.applySchedulers;
 * RxUtils.schedulersTransformer returns this instance.
 */
package com.velnemex.easyshop.util;

import rx.Observable;

final class SchedulersTransformer implements Observable.Transformer {

    private static final SchedulersTransformer INSTANCE = new SchedulersTransformer();

    private SchedulersTransformer() {}

    public static  Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        // The raw cast throws ClassCastException if given anything but an Observable.
        return RxUtils.applySchedulers((Observable)observable);
    }
}
