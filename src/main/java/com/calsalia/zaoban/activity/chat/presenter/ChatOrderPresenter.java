/*
 * Runs order actions from the chat screen through the order network factory and reports the
 * results to a ChatOrderContract.View. setView and setContext must be called before any action.
 * Each action shows loading, builds a callback, then sends the request. The callbacks share one
 * pattern: a thrown error shows a generic server-error string, a server error code shows the
 * server's text unless it is one of the two token codes, and loading is hidden on completion or
 * error. On success, every action but orderDetail first shows the server's message and then calls
 * the matching success method with the caller's position.
 */
package com.calsalia.zaoban.activity.chat.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.CancelOrderRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.OrderDetailResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.chat.contract.ChatOrderContract;

public class ChatOrderPresenter implements ChatOrderContract.Presenter {

    private String TAG = "ChatOrderPresenter";

    /**
     * Set by setView; onNext calls it without a null check, so the view must stay set until a
     * response arrives.
     */
    private ChatOrderContract.View mView;

    /**
     * Used both to reach the network factory and to load the server-error string, so it must be
     * set before any action.
     */
    private Context context;

    @Override
    public void setView(@NonNull ChatOrderContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context c) {
        context = c;
    }

    @Override
    public void orderDetail(ConfirmOrderRequest confirmOrderRequest,int myOrOther) {

        // Hidden only by onComplete, onError or onErr; onNext does not hide it.
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse<OrderDetailResponse>> httpCallBack = new HttpCallBack<BaseResponse<OrderDetailResponse>>() {
            @Override
            public void onNext(BaseResponse<OrderDetailResponse> response) {
                // Hands back the caller's myOrOther unchanged so the view can tell which detail
                // request this answers.
                mView.getOrderDetailSuccess(response.getData(),myOrOther);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.hideLoading();
                    // A thrown failure carries no server text, so a fixed string resource is shown
                    // instead.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    // An expired or missing token leaves the branch empty, so the user sees no
                    // message; any other code shows the server's text.
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        // The callback is built first because it is passed along with the request.
        OrderNetFactory.getInstence(context).orderDetail(confirmOrderRequest,httpCallBack);
    }

    @Override
    public void cancelOrder(int oid, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The server's message goes through showError even on success, before the view is
                // told which row changed.
                mView.showError(response.getMsg());
                mView.cancelOrderSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        // Cancel builds a CancelOrderRequest from the oid, while delete and take wrap the oid in a
        // ConfirmOrderRequest.
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setOid(oid);
        OrderNetFactory.getInstence(context).cancelOrder(cancelOrderRequest, httpCallBack);
    }

    @Override
    public void deleteOrder(int oid, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.showError(response.getMsg());
                // position is only passed back to the view; it is not sent to the server.
                mView.deleteOrderSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        // Only the oid is set on this request before it is sent to the delete endpoint.
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
        confirmOrderRequest.setOid(oid);
        OrderNetFactory.getInstence(context).deleteOrder(confirmOrderRequest,httpCallBack);
    }

    @Override
    public void takeOrder(int oid, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.showError(response.getMsg());
                // The view learns which row was taken through the same position the caller gave.
                mView.takeOrderSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        ConfirmOrderRequest confirmOrderRequest = new ConfirmOrderRequest();
        confirmOrderRequest.setOid(oid);
        OrderNetFactory.getInstence(context).takeOrder(confirmOrderRequest,httpCallBack);
    }

    /**
     * The caller builds the reject request, so this method adds nothing to it and sends it as
     * given.
     */
    @Override
    public void rejectOrder(RejectOrderRequest rejectOrderRequest, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.showError(response.getMsg());
                // Called after the server message is shown, with the caller's position unchanged.
                mView.rejectOrderSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    // Same token handling as the other actions: those two codes hide loading and
                    // show nothing.
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        OrderNetFactory.getInstence(context).rejectOrder(rejectOrderRequest,httpCallBack);
    }

    /**
     * The confirm request arrives already built; position is used only in the success callback.
     */
    @Override
    public void orderConfirm(ConfirmOrderRequest confirmOrderRequest, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.showError(response.getMsg());
                mView.orderConfirmSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        // Sent as received to the factory's orderConfirm call.
        OrderNetFactory.getInstence(context).orderConfirm(confirmOrderRequest,httpCallBack);
    }

    /**
     * Follows the same loading, message and position pattern as orderConfirm, but hits the
     * serviceEnd endpoint.
     */
    @Override
    public void serviceEnd(ConfirmOrderRequest confirmOrderRequest, int position) {
        if (mView != null) mView.showLoading();

        HttpCallBack<BaseResponse> httpCallBack = new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                mView.showError(response.getMsg());
                // Reports the finished service for the row at the caller's position.
                mView.serviceEndSuccess(position);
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
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    mView.hideLoading();
                    if (errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN){

                    }else {
                        mView.showError(errString);
                    }
                }
            }
        };
        // Sent as received; the outcome reaches the view only through the callback above.
        OrderNetFactory.getInstence(context).serviceEnd(confirmOrderRequest,httpCallBack);
    }

}
