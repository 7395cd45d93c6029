/*
 * Keeps no shared state: it checks the code, then passes data on or builds the error, with work
 * moved to the io scheduler and results to the main thread.
 */
package com.my.base.commonui.network;

import com.alibaba.fastjson.JSON;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps the announcement server's envelope (same shape as the main server's): passes on data
 * when code is 200 and otherwise fails with the envelope as JSON text. It leaves the main server's
 * code and msg in UserManager untouched.
 */
public class RxDisposeData2 {
    private static final String SUCCESS = "200";

    public static <T> Observable.Transformer<RxBaseModel<T>, T> handleResult() {
        return new Observable.Transformer<RxBaseModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<RxBaseModel<T>> upstream) {
                // flatMap comes before observeOn here, so the check runs on the thread the
                // upstream emits on, and only delivery reaches the main thread.
                return upstream.flatMap(new Func1<RxBaseModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(RxBaseModel<T> model) {
                        // Only the exact text "200" succeeds; a null code or any other value,
                        // including a returned order number, fails.
                        if (SUCCESS.equals(model.getCode())) {
                            return Observable.just(model.getData());
                        }
                        return Observable.error(new Exception(JSON.toJSONString(model)));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
