/*
 * Loads the list of visitors and sends a follow request for one of them, reporting each result to
 * the FootprintContract view. setView and setContext must come first, because the context is
 * passed to UserNetFactory and is used to resolve the server-error string. Both requests share one
 * error pattern: onError logs the Throwable and shows the generic error text, onErr shows the
 * server's message, and onComplete hides the loading indicator. Loading is never shown from this
 * class.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.FootprintContract;

public class FootprintPresenter implements FootprintContract.Presenter {
    private FootprintContract.View mView;
    private Context context;
    private String TAG = "FootprintPresenter";
    @Override
    public void setView(@NonNull FootprintContract.View mView) {
        this.mView =mView;
    }

    @Override
    public void setContext(Context mcontext) {
        this.context=mcontext;
    }

    @Override
    public void visitList(VisitListRequest params) {
        // The query is carried by a VisitListRequest rather than a BasePageRequest, but the reply
        // has the same paged FollowBean shape as the follow and block lists. That page goes to
        // visitListSuccess without checking the view for null.
        UserNetFactory
                .getInstence(context)
                .visitList(params,new HttpCallBack<BaseResponse<BasePageResponse<FollowBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePageResponse<FollowBean>> response) {
                        mView.visitListSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is serialised to JSON for the log only; the user sees the
                        // localized server-error text.
                        LogUtil.e(FootprintPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
                        // The success path calls the view directly and shows no server message;
                        // the view receives the full response and the captured position.
                        mView.followUserSuccess(response,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(FootprintPresenter.this.TAG, "response--->" + JSONTools.jsonToString(e));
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
                        // code is not used.
                        if (mView != null)
                        {
                            mView.showError(message);
                            mView.hideLoading();
                        }
                    }
                });
    }

}
