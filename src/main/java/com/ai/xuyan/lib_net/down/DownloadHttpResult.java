/*
 * Adapts a CommonObserver to an HttpCallBack by passing each onNext value, the completion and any
 * error straight through. When the callback is null, all three events are dropped.
 */
package com.ai.xuyan.lib_net.down;

import com.ai.xuyan.lib_net.net.base.CommonObserver;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;

public class DownloadHttpResult<T> extends CommonObserver<T> {


    private String TAG = "HttpResult";

    private HttpCallBack<T> httpCallBack;

    public DownloadHttpResult(HttpCallBack<T> httpCallBack) {
        this.httpCallBack = httpCallBack;
    }


    @Override
    public void onNext(T t) {
        if (httpCallBack != null) {
            httpCallBack.onNext(t);
        }
    }


    @Override
    public void onComplete() {
        if (httpCallBack != null) {
            httpCallBack.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (httpCallBack != null) {
            httpCallBack.onError(e);
        }
    }


}
