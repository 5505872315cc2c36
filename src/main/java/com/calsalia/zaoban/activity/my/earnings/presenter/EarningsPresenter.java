/*
 * Sends the earnings, promote-center and binding-relation requests through PromoteNetFactory and
 * routes each callback to the attached EarningContract.View. setView and setContext must be called
 * first: the context builds the factory and supplies the generic server-error text, and without a
 * view every result is dropped. All three methods share one callback shape: success unwraps the
 * response data, a thrown error shows a fixed message, and a server error shows the server's own
 * text. Every path hides the loading indicator.
 */
package com.calsalia.zaoban.activity.my.earnings.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.PromoteNetFactory;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.earnings.contract.EarningContract;

public class EarningsPresenter implements EarningContract.Presenter{

    private EarningContract.View mView;
    private Context context;
    private String TAG = "EarningsPresenter";

    @Override
    public void setView(@NonNull EarningContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Does not call showLoading; only bindingRelation does.
     */
    @Override
    public void earnings(BasePageRequest request) {
        PromoteNetFactory.getInstence(context).earnings(request, new HttpCallBack<BaseResponse<BasePageResponse<EarningsResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<EarningsResponse>> response) {
                // Results that arrive while no view is set are discarded.
                if (mView != null){
                    mView.hideLoading();
                    // Passes only the inner data of the BaseResponse wrapper to the view.
                    mView.earningsSuccess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideLoading();
                    // A thrown failure surfaces as the generic server-error string rather than the
                    // exception text, so context must still be set here.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                // hideLoading is repeated here so the indicator is cleared whichever callback ends
                // the call.
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    // errCode is not used; only the server's message reaches the view.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void promoteCenter() {
        // Same callback pattern as earnings, delivering to promoteCenterSucess.
        PromoteNetFactory.getInstence(context).promoteCenter(new HttpCallBack<BaseResponse<PromoteCenterResponse>>() {
            @Override
            public void onNext(BaseResponse<PromoteCenterResponse> response) {
                if (mView != null){
                    mView.hideLoading();
                    mView.promoteCenterSucess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void bindingRelation(BindingRelationRequest request) {
        // Unlike the other two requests, this one shows the loading indicator before sending, so
        // each of its callbacks has an indicator to hide.
        if(mView != null) {
            mView.showLoading();
        }
        PromoteNetFactory.getInstence(context).bindingRelation(request, new HttpCallBack<BaseResponse<BindingRelationResponse>>() {
            @Override
            public void onNext(BaseResponse<BindingRelationResponse> response) {
                if (mView != null){
                    mView.hideLoading();
                    mView.bindingRelationSucess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
