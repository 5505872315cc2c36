/*
 * Declares the view and presenter pair for the earnings screens: the presenter runs the earnings
 * page, promote-center and binding-relation requests and reports each result to the matching view
 * callback.
 */
package com.calsalia.zaoban.activity.my.earnings.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class EarningContract {

    /**
     * Each success callback receives only the data unwrapped from the network response; showError
     * takes a message to display.
     */
    public interface View extends BaseView{
        void showLoading();
        void hideLoading();
        void showError(String errMsg);
        void earningsSuccess(BasePageResponse<EarningsResponse> response);
        void promoteCenterSucess(PromoteCenterResponse response);
        void bindingRelationSucess(BindingRelationResponse response);
    }
    public interface Presenter extends BasePresenter<View>{
        void earnings(BasePageRequest request);
        void promoteCenter();
        void bindingRelation(BindingRelationRequest request);
    }

}
