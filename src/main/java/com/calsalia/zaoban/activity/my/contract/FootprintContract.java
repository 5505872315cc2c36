/*
 * Declares the View/Presenter pair for a visit list and for following users from it. visitList
 * takes a VisitListRequest rather than a plain page request, yet its callback still receives a
 * page of FollowBean. followUser and followUserSuccess each carry an int state, with the same
 * signatures as in the follow contract.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class FootprintContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void visitListSuccess(BasePageResponse<FollowBean> response);

       void followUserSuccess(BaseResponse response,int state);
    }

   public interface Presenter extends BasePresenter<View> {

       void visitList(VisitListRequest evBean);

       void followUser(FollowUserRequest evBean,int state);
   }
}
