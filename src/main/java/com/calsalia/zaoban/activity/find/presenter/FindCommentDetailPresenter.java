/*
 * Drives the reply-detail screen's network calls for FindCommentDetailContract.View. Each method
 * passes its request to a shared factory instance fetched with the stored context:
 * InventionFactory, or UserNetFactory for following. Callbacks map to view calls: onNext reports
 * success, onError logs the throwable and shows the server-error string, onErr shows the server's
 * message, and onComplete hides loading. No method shows loading itself. setView and setContext
 * must be called before any request, since both the factory lookup and the error text need the
 * context.
 */
package com.calsalia.zaoban.activity.find.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.DelReplyRequest;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.InvDetailRequest;
import com.ai.xuyan.lib_net.request.InvReplyRequest;
import com.ai.xuyan.lib_net.request.LikeReplyRequest;
import com.ai.xuyan.lib_net.request.ReplyListRequest;
import com.ai.xuyan.lib_net.response.InvDetailResponse;
import com.ai.xuyan.lib_net.response.ReplyListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.find.contract.FindCommentDetailContract;

public class FindCommentDetailPresenter implements FindCommentDetailContract.Presenter {

    /**
     * Assigned in setView. The error and completion callbacks test it for null, as do the onNext
     * handlers of delReply and report; the remaining onNext handlers call it directly.
     */
    private FindCommentDetailContract.View mView;
    private String TAG = "FindCommentDetailPresenter";
    /**
     * Read when each request starts and again inside onError to fetch R.string.s_server_err.
     */
    private Context context;

    @Override
    public void setView(@NonNull FindCommentDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Loads one item's details and passes the response's data object to invDetailSuccess.
     */
    @Override
    public void invDetail(InvDetailRequest invDetailRequest) {

        InventionFactory.getInstence(context).invDetail(invDetailRequest, new HttpCallBack<BaseResponse<InvDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<InvDetailResponse> invDetailResponse) {
                mView.invDetailSuccess(invDetailResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is serialized with JSONTools only for the log; the user sees the
                // generic server-error string instead.
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    // onErr shows the server's error text before hiding loading, the reverse of
                    // the order used in onError.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Sends a follow request through UserNetFactory rather than InventionFactory.
     */
    @Override
    public void followUser(FollowUserRequest request) {

        UserNetFactory.getInstence(context).followUser(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The server's message is shown as a notice. followUserSuccess then gets the type
                // taken from the request, not from the response, so the view learns which action
                // was asked for; for example, a request built with type 1 yields
                // followUserSuccess(1).
                mView.showError(baseResponse.getMsg());
                mView.followUserSuccess(request.getType());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Fetches the replies selected by the request and hands the response's data object to
     * replyListSuccess.
     */
    @Override
    public void replyList(ReplyListRequest request) {

        InventionFactory.getInstence(context).replyList(request, new HttpCallBack<BaseResponse<ReplyListResponse>>() {
            @Override
            public void onNext(BaseResponse<ReplyListResponse> replyListResponseBaseResponse) {
                mView.replyListSuccess(replyListResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Posts a reply. Success carries no data, so the view is only notified through invReplySuccess
     * and receives no reply object.
     */
    @Override
    public void invReply(InvReplyRequest invReplyRequest) {

        InventionFactory.getInstence(context).invReply(invReplyRequest, new HttpCallBack<BaseResponse>() {

            @Override
            public void onNext(BaseResponse baseResponse) {
                mView.invReplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Sends a like request. The position is not part of the request and is captured by the
     * callback, so the view can find the row once the server answers.
     */
    @Override
    public void likeReply(LikeReplyRequest likeReplyRequest, int position) {

        InventionFactory.getInstence(context).likeReply(likeReplyRequest, new HttpCallBack<BaseResponse>() {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The type is read back from the request, so the view gets the action it asked
                // for; for example, position 3 with type 0 gives likeReplySuccess(3, 0).
                mView.likeReplySuccess(position,likeReplyRequest.getType());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * Deletes a reply. Like likeReply, it keeps position only in the callback, so the view
     * receives back the same index it passed in.
     */
    @Override
    public void delReply(DelReplyRequest delReplyRequest, int position) {

        InventionFactory.getInstence(context).delReply(delReplyRequest, new HttpCallBack<BaseResponse>() {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Unlike the other onNext handlers except report's, this one checks mView before
                // showing the server message and calling delReplySuccess.
                if(mView!=null){
                    mView.showError(baseResponse.getMsg());
                    mView.delReplySuccess(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }



    /**
     * Reports a reply through reportReply, reusing DelReplyRequest as its payload. Success shows
     * the server's message and then calls reportsSuccess.
     */
    @Override
    public void report(DelReplyRequest request) {

        InventionFactory.getInstence(context).reportReply(request,new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if(mView!=null){
                    mView.showError(baseResponse.getMsg());
                    mView.reportsSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (null != mView) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (null != mView) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });

    }
}
