/*
 * Pairs the team-list view with a presenter that fetches one page of lower-level entries through
 * getLowerList and returns it through getLowerListSuccess, or a message through showError.
 */
package com.calsalia.zaoban.activity.my.earnings.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class MyTeamContract {

    public interface View extends BaseView{
        void showLoading();
        void hideLoading();
        void showError(String errMsg);
        void getLowerListSuccess(BasePageResponse<LowerListResponse> response);
    }
    public interface Presenter extends BasePresenter<View>{
        void getLowerList(BasePageRequest request);
    }

}
