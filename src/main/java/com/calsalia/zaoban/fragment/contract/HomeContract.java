/*
 * Declares the MVP contract for the home screen. The view has one success callback for each of the
 * presenter's four requests, named after it: orderTake, newcomers, masterList and index. It also
 * shares showLoading, hideLoading and showError for all of them.
 */
package com.calsalia.zaoban.fragment.contract;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.response.IndexResponse;
import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.ai.xuyan.lib_net.response.OrderTakeResponse;
import com.xuyan.base.uiframework.contract.BasePresenter;
import com.xuyan.base.uiframework.contract.BaseView;

import java.util.List;

public class HomeContract {
    public interface View extends BaseView {

        void orderTakeSuccess(OrderTakeResponse orderTake);

        void newcomersSuccess(List<NewcomersResponse> newcomers);

        void getIndexSuccess(IndexResponse indexResponse);

        void getMasterListSuccess( List<MasterBean> response);

        void showLoading();

        void hideLoading();

        void showError(String errorMsg);

    }

    public interface Presenter extends BasePresenter<HomeContract.View> {

        void orderTake();

        void newcomers();

        /**
         * The only request that takes a paging argument; its result comes back as a list of
         * MasterBean.
         */
        void masterList( BasePageRequest basePageRequest);
        void index();
    }

}
