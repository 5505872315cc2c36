/*
 * Sends a comment-list request through SkillNetFactory and passes the outcome to the attached
 * view. setView and setContext must both be called before commentList, because the callbacks use
 * the view and the error path reads a string resource from the context. A successful response
 * passes its data to commentListSuccess, and onComplete then hides the loading state. Network
 * failures show a fixed server-error message, and error codes from the server show the server's
 * own text.
 */
package com.calsalia.zaoban.activity.comment.presenter;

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
import com.calsalia.zaoban.activity.comment.contract.CommentListContract;

/**
 * @描述：评论列表请求
 */
public class CommentListPresenter implements CommentListContract.Presenter {
    /**
     * Log tag for the error path below.
     */
    private String TAG = "CommentListPresenter";
    private CommentListContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull CommentListContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void commentList(CommentListRequest request) {
        SkillNetFactory.getInstence(context).commentList(request, new HttpCallBack<BaseResponse<CommentListResponse>>() {
            @Override
            public void onNext(BaseResponse<CommentListResponse> response) {
                // Passes the unwrapped data, which may be null, to the view; the activity ignores
                // a null response.
                mView.commentListSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is serialized to JSON only for logging; the user sees a generic
                // message instead.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    // The activity lowers its page number in showError, so a failed load-more can
                    // be retried on the same page.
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
                // Unlike onError, this shows the server-supplied text, which the activity toasts
                // only when it is not empty.
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

}
