/*
 * Drives the order-comment screen: it fetches a list of words and submits an order evaluation
 * through the network factories, then reports to the view. Call setContext and setView before
 * either request, because the requests and error strings use context and the callbacks use mView.
 * Each set of callbacks follows one pattern: onNext hands the data or the server message to the
 * view, and onError shows a generic server-error string. onErr shows the server's message, and
 * onComplete and both failure paths hide loading.
 */
package com.calsalia.zaoban.activity.my.order.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.GetWordsRequest;
import com.ai.xuyan.lib_net.request.OrderEvaluateRequest;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.order.contract.OrderCommentContract;

import java.util.List;

public class OrderCommentPresenter implements OrderCommentContract.Presenter {

    private String TAG = "OrderCommentPresenter";
    private Context context;
    /**
     * Set by setView; the error and completion callbacks do nothing while it is null.
     */
    private OrderCommentContract.View mView;

    @Override
    public void setView(@NonNull OrderCommentContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sends the request without calling showLoading; the word list taken from the response's data
     * goes to getWordsSuccess.
     */
    @Override
    public void getWords(GetWordsRequest request) {
        //网络请求
        IndexNetFactory.getInstence(context).getWords(request,
                new HttpCallBack<BaseResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        mView.getWordsSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A transport-level failure gets the localized generic server-error
                            // text, not the exception's message.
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
                            // For the two token error codes only loading is hidden and no message
                            // is shown; any other code shows the server's error text.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {

                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    /**
     * Shows loading, then submits the evaluation; on success the server's message is shown through
     * showError before orderEvaluateSuccess.
     */
    @Override
    public void orderEvaluate(OrderEvaluateRequest request) {
        if (mView != null) {
            mView.showLoading();
        }
        OrderNetFactory.getInstence(context).orderEvaluate(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The success message travels through the same showError channel used for
                        // errors.
                        mView.showError(response.getMsg());
                        mView.orderEvaluateSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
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
                            mView.hideLoading();
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {

                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }
}
