/*
 * Declares the View/Presenter pair for recharging. It covers loading the user's center data,
 * listing pay packages, starting a recharge, and reporting its result back. myCenter is the only
 * request here that takes no argument. payPackageSuccess receives a List of packages instead of a
 * single response object. The rechargeBack request and its callback have their own request and
 * response types, separate from recharge.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.request.PayPackageRequest;
import com.ai.xuyan.lib_net.request.RechargeBackRequest;
import com.ai.xuyan.lib_net.request.RechargeRequest;
import com.ai.xuyan.lib_net.response.MyCenterResponse;
import com.ai.xuyan.lib_net.response.PayPackageResponse;
import com.ai.xuyan.lib_net.response.RechargeBackResponse;
import com.ai.xuyan.lib_net.response.RechargeResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class RecharageContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

       void myCenterSuccess(MyCenterResponse response);

       void payPackageSuccess(List<PayPackageResponse> response);

       void rechargeSuccess(RechargeResponse response);

       void rechargeBackSuccess(RechargeBackResponse response);


    }

   public interface Presenter extends BasePresenter<View> {

       void myCenter();

       void payPackage(PayPackageRequest evBean);

       void recharge(RechargeRequest evBean);

       void rechargeBack(RechargeBackRequest evBean);

   }
}
