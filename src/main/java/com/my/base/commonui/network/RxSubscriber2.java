/*
 * Same flow as RxSubscriber: an offline check in onStart, values passed to getNext, and errors
 * mapped by exception type to a message for getError. The difference is that a JSON parse failure
 * reports a fixed message instead of the exception text, and nothing extra is logged.
 */
package com.my.base.commonui.network;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.my.base.commonui.utils.NetWorkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RxSubscriber2<T> extends Subscriber<T> {

    private Context mContext;

    public RxSubscriber2(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    @Override
    public void onStart() {
        // If offline, the subscription ends here and the caller gets the network message through
        // getError.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
            getError("请检查网络连接");
        }
    }

    @Override
    public void onNext(T t) {
        getNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The offline test comes before the type checks, so even a timeout or HTTP error reports
        // the network message when the device has no connection.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getError("请检查网络连接");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            getError("请求超时");
        } else if (e instanceof HttpException) {
            getError("服务器异常");
        } else if (e instanceof JsonSyntaxException) {
            getError("json解析异常");
        } else {
            getError("" + e.getMessage());
        }
    }

    public abstract void getNext(T t);

    public abstract void getError(String error);
}
