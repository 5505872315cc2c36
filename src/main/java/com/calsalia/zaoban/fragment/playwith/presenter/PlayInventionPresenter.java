/*
 * Sends a user-invention request through InventionFactory and relays the result to the
 * PlayInventiontContract view. The context and view must be supplied first through setContext and
 * setView, since the factory is obtained from the context and every callback talks to the view.
 * Success passes the data inside the BaseResponse to userInventionSuccess. Thrown failures, coded
 * failures and completion all end by hiding loading, and this presenter never triggers
 * showLoading.
 */
package com.calsalia.zaoban.fragment.playwith.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.fragment.playwith.contract.PlayInventiontContract;

/**
 * 玩儿-发明
 */

public class PlayInventionPresenter implements PlayInventiontContract.Presenter {

    private String TAG = PlayInventionPresenter.class.getSimpleName();

    private PlayInventiontContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull PlayInventiontContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void userInvention(UserInventionRequest userInventionRequest) {
        // mView and context are read as fields when each callback runs, so replacing the view
        // through setView while a request is pending redirects that request's result.
        InventionFactory.getInstence(context).userInvention(userInventionRequest, new HttpCallBack<BaseResponse<UserInventionResponse>>() {
            @Override
            public void onNext(BaseResponse<UserInventionResponse> userInventionResponseBaseResponse) {
                mView.userInventionSuccess(userInventionResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->"+ JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    // Thrown failures get the fixed s_server_err resource text, resolved through
                    // the stored context; the exception itself goes only to the log.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                // For a coded failure the server-supplied errString is shown as is, whatever
                // errCode holds, and then loading is hidden.
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
