/*
 * Supplies a reusable transformer that subscribes an Observable on the io scheduler and delivers
 * its emissions and unsubscription on the Android main thread.
 */
package com.velnemex.easyshop.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx相关工具类
 *
 */
public class RxUtils {

    public static <T> Observable.Transformer<T, T> schedulersTransformer() {
        // One raw instance serves every T because applying schedulers never looks at items; use it
        // with compose.
        return (Observable.Transformer<T, T>) SchedulersTransformer.getInstance();
    }

    static Observable applySchedulers(Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
