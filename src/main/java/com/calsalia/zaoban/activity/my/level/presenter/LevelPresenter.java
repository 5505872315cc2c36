/*
 * Requests the current user's level data and passes the result or an error message to the bound
 * view. setContext and setView must be called first, because the request is built from the context
 * and the error text is read from it. This presenter never calls showLoading; it only hides
 * loading when the request ends.
 */
package com.calsalia.zaoban.activity.my.level.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.response.UserLevelResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.level.contract.LevelContract;

public class LevelPresenter implements LevelContract.Presenter {
    private String TAG = "LevelPresenter";

    private LevelContract.View mView;
    private Context context;


    @Override
    public void setView(@NonNull LevelContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void userLevel() {
        UserNetFactory.getInstence(context).userLevel(new HttpCallBack<BaseResponse<UserLevelResponse>>() {
            @Override
            public void onNext(BaseResponse<UserLevelResponse> response) {
                mView.userLevelSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Logs the throwable under TAG, serialized to JSON, before reporting to the view.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null)
                    mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                // Shows the server's message for every error code, with no filtering of token
                // errors.
                if (mView != null){
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
