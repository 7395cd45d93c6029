/*
 * Base RxJava subscriber for network calls that reduces every outcome to two abstract callbacks:
 * values go straight to getNext, and failures go to getError as a short user-facing message.
 * onStart checks connectivity before any data flows, onError picks the message by exception type,
 * and onCompleted releases the subscription. A JSON parse failure is logged under a tag and
 * reported with the exception's own message.
 */
package com.my.base.commonui.network;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.NetWorkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;

    public RxSubscriber(Context context) {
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
        // When offline, the subscription is dropped so that no later values reach this subscriber,
        // and the caller is told through getError instead of onError.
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
        // Connectivity is checked first, so any error while offline gets the network message
        // whatever its type.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            getError("请检查网络连接");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            getError("请求超时");
        } else if (e instanceof HttpException) {
            getError("服务器异常");
        } else if (e instanceof JsonSyntaxException) {
            LogUtils.i("XXX", "json 解析异常");
            getError("" + e.getMessage());
        } else {
            getError("" + e.getMessage());
        }
    }

    public abstract void getNext(T t);

    public abstract void getError(String error);
}
