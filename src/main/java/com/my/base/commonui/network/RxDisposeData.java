/*
 * Both public transformers share handle(), which differs only in whether non-null data overrides
 * an error code. The envelope is received on the io scheduler and unwrapped on the main thread.
 */
package com.my.base.commonui.network;

import com.alibaba.fastjson.JSON;
import com.my.base.commonui.config.UserManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Unwraps the main server's envelope: records code, msg and total in UserManager (on the main
 * thread, just before the subscriber gets this answer), passes on data unless code is an error
 * status (a number from 1 to 9999 other than 200) and otherwise fails with the whole envelope as
 * JSON text.
 */
public class RxDisposeData {

    public static <T> Observable.Transformer<RxBaseModel<T>, T> handleResult() {
        return handle(false);
    }

    /** For logistics tracks: a track that comes with its data is passed on whatever the code. */
    public static <T> Observable.Transformer<RxBaseModel<T>, T> handleLogistion() {
        return handle(true);
    }

    private static <T> Observable.Transformer<RxBaseModel<T>, T> handle(final boolean dataIsResult) {
        return new Observable.Transformer<RxBaseModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<RxBaseModel<T>> upstream) {
                // observeOn comes before flatMap, so the unwrapping and the UserManager writes run
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<RxBaseModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(RxBaseModel<T> model) {
                        // Written for every answer, error or not, so UserManager always holds the
                        // latest envelope's values.
                        UserManager.setCode(model.getCode());
                        UserManager.setMsg(model.getMsg());
                        UserManager.setDataTotal(model.getTotal());
                        // e.g. "401" with data fails in handleResult but passes in
                        // handleLogistion; "401" with null data fails in both.
                        if (!isErrorStatus(model.getCode()) || (dataIsResult && model.getData() != null)) {
                            return Observable.just(model.getData());
                        }
                        // The message is the whole envelope as JSON, so a subscriber can parse
                        // code and msg back out of the error.
                        return Observable.error(new Exception(JSON.toJSONString(model)));
                    }
                });
            }
        };
    }

    private static boolean isErrorStatus(String code) {
        // A null code counts as an error; "0", "200", codes longer than four digits and
        // non-numeric text do not. For example, "500" fails, while "123456789" or a JSON object
        // passes on as a returned value.
        return code == null || (code.matches("[1-9][0-9]{0,3}") && !code.equals("200"));
    }
}
