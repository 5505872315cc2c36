/*
 * Loads the fans list and the following list one page at a time, and sends a follow request for a
 * single user, forwarding each result to the FollowContract view. setView and setContext must be
 * called before any request, since the context goes to UserNetFactory and is used to load the
 * server-error string. The three requests handle failures the same way: onError logs the Throwable
 * as JSON and shows the generic error text, onErr shows the server's message, and onComplete hides
 * the loading indicator. No method here calls showLoading.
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
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.FollowContract;

public class FollowPresenter implements FollowContract.Presenter {
    private FollowContract.View mView;
    private Context context;
    private String TAG = "FollowPresenter";
    @Override
    public void setView(@NonNull FollowContract.View mView) {
        this.mView =mView;
    }

    @Override
    public void setContext(Context mcontext) {
        this.context=mcontext;
    }

    @Override
    public void fansList(BasePageRequest params) {
        // Fetches the page of fans described by params and passes the page data to fansListuccess.
        // That success path does not check the view for null, so a view must be set when the
        // response arrives.
        UserNetFactory
                .getInstence(context)
                .fansList(params,new HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePageResponse<FollowBean>> response) {
                        mView.fansListuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged in JSON form only; the user is shown the
                        // localized server-error string instead.
                        LogUtil.e(FollowPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
    public void followList(BasePageRequest params) {
        // Same flow as fansList against the following-list endpoint. Items arrive as the same
        // paged FollowBean type, and the page goes to followSuccess.
        UserNetFactory
                .getInstence(context)
                .followList(params,new HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePageResponse<FollowBean>> response) {
                        mView.followSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(FollowPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
    public void followUser(FollowUserRequest params,final int position) {
        UserNetFactory
                .getInstence(context)
                .followUser(params,new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Unlike the error callbacks, this success path calls the view without a
                        // null check. The server message is not shown here; the whole response and
                        // position go to followUserSuccess.
                        mView.followUserSuccess(response,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(FollowPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
                        // A coded failure shows the server message and then hides the indicator;
                        // the code is ignored.
                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }
}
