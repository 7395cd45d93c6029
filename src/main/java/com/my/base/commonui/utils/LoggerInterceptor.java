package com.my.base.commonui.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that logs each request line and the answer's code and body (at most 64 KB
 * of the body is read, and the body itself is left for the caller).
 */
public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "LoggerInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logged before the call, so a request that fails with an IOException still leaves this
        // line.
        LogUtils.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies up to 64 KB into a separate body and leaves the original stream unread
        // for the caller; longer bodies log only their first 64 KB.
        LogUtils.d(TAG, response.code() + " " + request.url() + " " + response.peekBody(64 * 1024).string());
        return response;
    }
}
