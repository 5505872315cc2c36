/*
 * Loads the paged list of blocked users and sends a block request for one user, passing each
 * result to the BlackContract view. setView and setContext must be called first, because the
 * context goes to UserNetFactory and is used to load the error string. Both requests handle
 * failures the same way: onError logs the Throwable and shows a generic server-error string, onErr
 * shows the server's message, and onComplete hides the loading indicator. Neither request shows
 * loading itself.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.BlockUserRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.BlackContract;

public class BlackPresenter implements BlackContract.Presenter {
    private BlackContract.View mView;
    private Context context;
    private String TAG = "FootprintPresenter";
    @Override
    public void setView(@NonNull BlackContract.View mView) {
        this.mView =mView;
    }

    @Override
    public void setContext(Context mcontext) {
        this.context=mcontext;
    }

    @Override
    public void blockListList(BasePageRequest params) {
        // Requests the page described by params. The BasePageResponse of FollowBean items is
        // passed to blockListSuccess without checking the view for null, so a view must be set
        // when the response arrives.
        UserNetFactory
                .getInstence(context)
                .blockList(params,new HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePageResponse<FollowBean>> response) {
                        mView.blockListSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the Throwable as JSON for diagnosis, while the user sees only the
                        // localized server-error string.
                        LogUtil.e(BlackPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null)
                        {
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
                    public void onErr(int code, String message) {

                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void blockUser(BlockUserRequest params, final int position) {
        UserNetFactory
                .getInstence(context)
                .blockUser(params,new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mView != null) {
                            // The server's message is shown first as the result text, then
                            // blockUserSuccess receives the whole response and the captured
                            // position.
                            mView.showError(response.getMsg());
                            mView.blockUserSuccess(response,position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(BlackPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
                        if (mView != null)
                        {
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
                    public void onErr(int code, String message) {
                        // A coded failure shows the server's message and hides the indicator; the
                        // code itself is ignored.
                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
