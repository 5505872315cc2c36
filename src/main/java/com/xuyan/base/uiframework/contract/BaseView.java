package com.xuyan.base.uiframework.contract;

/**
 * View half of a contract: the screen owns its presenter and creates it on first use.
 */
public interface BaseView {

    BasePresenter<?> getPresenter();
}
