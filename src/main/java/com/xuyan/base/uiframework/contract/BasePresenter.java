package com.xuyan.base.uiframework.contract;

import android.content.Context;

/**
 * Presenter half of a contract. The screen hands itself and a Context over before the first
 * request.
 */
public interface BasePresenter<V> {

    void setView(V view);

    void setContext(Context context);
}
