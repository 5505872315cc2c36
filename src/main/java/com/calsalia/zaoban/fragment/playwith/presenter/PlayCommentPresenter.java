/*
 * Sends a comment-list request through SkillNetFactory and forwards the outcome to the
 * PlayCommentContract view. setView and setContext must both run before commentList, because the
 * context builds the network factory and resolves the error string, and the view receives every
 * callback. On success the view gets the unwrapped response data. Each failure path and completion
 * hides loading, and this presenter never calls showLoading itself.
 */
package com.calsalia.zaoban.fragment.playwith.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.SkillNetFactory;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.fragment.playwith.contract.PlayCommentContract;

/**
 * 玩儿-评论
 */

public class PlayCommentPresenter implements PlayCommentContract.Presenter{

    private String TAG = PlayCommentPresenter.class.getSimpleName();

    private PlayCommentContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull PlayCommentContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void commentList(CommentListRequest commentListRequest) {
        // The anonymous callback reads the mView and context fields of this presenter at the
        // moment each callback fires, so the view in use is whichever one was set last, not the
        // one present when the request started.
        SkillNetFactory.getInstence(context).commentList(commentListRequest, new HttpCallBack<BaseResponse<CommentListResponse>>() {
            @Override
            public void onNext(BaseResponse<CommentListResponse> commentListResponseBaseResponse) {
                mView.commentListSuccess(commentListResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                // A thrown failure is logged as JSON, and the user sees the generic s_server_err
                // text rather than the throwable's own message.
                LogUtil.e(TAG, "response--->"+ JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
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
                    // A coded failure shows the message string carried by the callback; errCode is
                    // not consulted here, so every code is treated alike.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
