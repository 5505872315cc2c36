/*
 * Declares the View/Presenter pair for a recharge history list. rechargeList takes a generic page
 * request, and rechargeListSuccess receives the rows as a plain List rather than a page wrapper.
 * Loading and error hooks surround the call.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.response.RechargeListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class RechargeRecordContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void rechargeListSuccess(List<RechargeListResponse> response);
    }

   public interface Presenter extends BasePresenter<View> {

       void rechargeList(BasePageRequest evBean);

   }
}
