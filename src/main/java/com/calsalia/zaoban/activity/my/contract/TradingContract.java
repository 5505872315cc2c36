/*
 * Declares the View/Presenter pair for a trading log list. tradingList takes a TradingLogRequest,
 * and tradingListSuccess receives the entries as a plain List. Failures are reported as a string
 * through showError.
 */
package com.calsalia.zaoban.activity.my.contract;

import com.ai.xuyan.lib_net.request.TradingLogRequest;
import com.ai.xuyan.lib_net.response.TradingLogResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class TradingContract {
   public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String str);

        void tradingListSuccess(List<TradingLogResponse> response);
    }

   public interface Presenter extends BasePresenter<View> {

       void tradingList(TradingLogRequest evBean);

   }
}
