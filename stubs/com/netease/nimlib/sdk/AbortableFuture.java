// Stand-in for NetEase NIM's AbortableFuture: a pending SDK request that reports to its callback or is aborted.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
