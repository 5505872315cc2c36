package com.ai.xuyan.lib_net.net.base;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;

/**
 * Sorts a reply for the callback: code ResultCode.SUCCESS goes to onNext and then onComplete, any
 * other code to onErr(code, msg), a failure to onError. A null callback drops everything.
 */
public class HttpResult<T extends BaseResponse> extends CommonObserver<T> {

    private HttpCallBack<T> httpCallBack;
    private boolean success;

    public HttpResult(HttpCallBack<T> httpCallBack) {
        this.httpCallBack = httpCallBack;
    }

    @Override
    public void onNext(T t) {
        if (httpCallBack == null) {
            return;
        }
        if (t.getCode() == ResultCode.SUCCESS) {
            success = true;
            httpCallBack.onNext(t);
        } else {
            httpCallBack.onErr(t.getCode(), t.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // Only a successful reply is completed; onErr ends the request by itself.
        if (httpCallBack != null && success) {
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
