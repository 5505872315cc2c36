/*
 * Declares the View/Presenter pair for a withdrawal log list. withdrawList takes a generic page
 * request, and withdrawListSuccess receives the CashLogResponse rows as a plain List.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.response.CashLogResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class WithdrawContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void withdrawListSuccess(List<CashLogResponse> bean);
    }

   public interface Presenter extends BasePresenter<View> {

       void withdrawList(BasePageRequest evBean);

   }
}
