/*
 * Drives the discovery screen through two InventionFactory requests: square fetches the square
 * feed and hands its data to the view, and likeInvention sends a like request and tells the view
 * which list row it concerned. Both requests handle errors the same way: thrown failures show the
 * generic s_server_err text, coded failures show the message from the callback, and completion
 * hides loading. setView and setContext must be called first, because the context builds the
 * factory and resolves strings.
 */
package com.calsalia.zaoban.fragment.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.InventionFactory;
import com.ai.xuyan.lib_net.request.LikeInventionRequest;
import com.ai.xuyan.lib_net.request.SquareRequest;
import com.ai.xuyan.lib_net.response.SquareResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.fragment.contract.FindContract;

/**
 * 发现presenter
 */

public class FindPresenter implements FindContract.Presenter {
    private String TAG = FindPresenter.class.getSimpleName();

    private FindContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull FindContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void square(SquareRequest squareRequest) {
        // Success forwards only the data inside the BaseResponse to getSquareSuccess; the response
        // envelope itself is not passed to the view.
        InventionFactory.getInstence(context).square(squareRequest, new HttpCallBack<BaseResponse<SquareResponse>>() {
            @Override
            public void onNext(BaseResponse<SquareResponse> squareResponseBaseResponse) {
                mView.getSquareSuccess(squareResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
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
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void likeInvention(LikeInventionRequest likeInventionRequest, final int position) {
        // The raw BaseResponse type is used because the body is never read; the onNext call alone
        // signals success.
        InventionFactory.getInstence(context).likeInvention(likeInventionRequest, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // likeInventionRequest is captured by the anonymous class, so it must stay
                // effectively final; its getType value is echoed back so the view receives the
                // same type that was sent.
                mView.likeInventionSuccess(position, likeInventionRequest.getType());
            }

            @Override
            public void onError(Throwable e) {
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

            // As in square, a coded failure shows the callback's errString before hiding loading,
            // with no special case for any errCode.
            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
