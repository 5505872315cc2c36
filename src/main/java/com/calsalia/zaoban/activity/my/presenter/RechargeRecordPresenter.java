/*
 * Loads one page of recharge records through the finance factory and hands the page content to the
 * view, or shows an error. No loading indicator is started here; failure and completion only hide
 * it. setView and setContext must come first, because the factory lookup and the error text both
 * use the stored Context.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.response.RechargeListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.RechargeRecordContract;

public class RechargeRecordPresenter implements RechargeRecordContract.Presenter {
    /**
     * Tag used when onError logs the Throwable.
     */
    private String TAG = "FollowPresenter";
    private RechargeRecordContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull RechargeRecordContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext

    @Override
    public void rechargeList(BasePageRequest request) {
        // The BasePageRequest carries the paging parameters to rechargeList unchanged.
        FinanceNetFactory.getInstence(context).rechargeList(request, new HttpCallBack<BaseResponse<BasePageResponse<RechargeListResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<RechargeListResponse>> response) {
                // Two getData calls unwrap first the BaseResponse envelope and then the
                // BasePageResponse page, so the view receives only the page's content.
                mView.rechargeListSuccess(response.getData().getData());
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                // The Throwable is logged as JSON, and the user sees the generic s_server_err
                // string.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }

            }//end of onErr
        });//end of rechargeList
    }//end of rechargeList
}//end of class RechargeRecordPresenter
