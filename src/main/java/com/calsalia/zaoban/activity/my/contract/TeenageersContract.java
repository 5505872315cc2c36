/*
 * Declares the View/Presenter pair for setting and unlocking youth mode. Both presenter calls take
 * an UnlockYouthRequest. Both success callbacks receive that same request type, not a separate
 * response type.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.request.UnlockYouthRequest;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

public class TeenageersContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void setYouthSuccess(UnlockYouthRequest response);

       void unlockYouthSuccess(UnlockYouthRequest response);

    }

   public interface Presenter extends BasePresenter<View> {

       void setYouth(UnlockYouthRequest evBean);

       void unlockYouth(UnlockYouthRequest evBean);


   }
}
