package com.ai.xuyan.lib_net.net.base;

/**
 * Result of one request, delivered on the main thread. onNext carries a successful reply and is
 * followed by onComplete; onErr carries a code and message the server reported; onError a
 * transport or parse failure.
 */
public interface HttpCallBack<T> {

    void onNext(T t);

    void onComplete();

    void onError(Throwable e);

    void onErr(int code, String msg);
}
