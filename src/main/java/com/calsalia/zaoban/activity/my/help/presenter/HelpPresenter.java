/*
 * Fetches the help screen's article list over the network and reports progress, errors and the
 * result to the bound view. setView and setContext must be called before articleList, because the
 * request is built from the context and the error text is read from it. Loading is shown before
 * the request and hidden when the request completes or fails.
 */
package com.calsalia.zaoban.activity.my.help.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.response.ArticleListResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.help.contract.HelpContract;

public class HelpPresenter implements HelpContract.Presenter {
    private String TAG = "HelpPresenter";

    private HelpContract.View mView;
    private Context context;


    @Override
    public void setView(@NonNull HelpContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void articleList() {
        if (mView != null) {
            mView.showLoading();
        }
        IndexNetFactory.getInstence(context).articleList(new HttpCallBack<BaseResponse<ArticleListResponse>>() {
            @Override
            public void onNext(BaseResponse<ArticleListResponse> stringBaseResponse) {
                // Passes on only the unwrapped data, which may be null; the view ignores a null
                // value.
                mView.articleListSuccess(stringBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    // Shows a generic server-error string from resources instead of details of the
                    // exception.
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
                if (mView != null) {
                    mView.hideLoading();
                    // token errors are not shown to the user
                    if (errCode != ResultCode.ERR_TOKEN_OVERTIME && errCode != ResultCode.ERR_NOT_TOKEN) {
                        mView.showError(errString);
                    }
                }
            }
        });
    }
}
