/*
 * Declares the View/Presenter pair for paged follow and fan lists and for the follow action. Each
 * presenter request has a matching View callback by name: followList to followSuccess, fansList to
 * fansListuccess, and followUser to followUserSuccess. Failures go to showError. Both list
 * callbacks receive pages of FollowBean, and both follow methods carry an extra int state.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class FollowContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

       void followSuccess(BasePageResponse<FollowBean> response);

       void fansListuccess(BasePageResponse<FollowBean> response);

       void followUserSuccess(BaseResponse response,int state);

    }

   public interface Presenter extends BasePresenter<View> {

       void followList(BasePageRequest evBean);

       void fansList(BasePageRequest evBean);

       void followUser(FollowUserRequest evBean,int state);
   }
}
