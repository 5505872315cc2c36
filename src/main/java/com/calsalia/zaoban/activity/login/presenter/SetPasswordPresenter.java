/*
 * Submits the new password as a RegisterRequest through AccountNetFactory.register and tells the
 * view the result. The loading dialog opens before the call and closes in onComplete, onError or
 * onErr. On success, the view gets back the phone number from the request. setContext must come
 * first, because both the factory lookup and onError use the context.
 */
package com.calsalia.zaoban.activity.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.AccountNetFactory;
import com.ai.xuyan.lib_net.request.RegisterRequest;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.login.contract.SetPasswordContract;

public class SetPasswordPresenter implements SetPasswordContract.Presenter {

    private SetPasswordContract.View mView;
    private Context context;
    private String TAG = "BindMobilePresenter";

    @Override
    public void setView(@NonNull SetPasswordContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setPwd(RegisterRequest request) {
        if (mView != null) mView.showLoading();
        // The response body is not read; success is signalled only by onNext being called.
        AccountNetFactory.getInstence(context).register(request, new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The phone is echoed from the captured request, so the view can go on with the
                // number that was just registered.
                mView.setPwdSuccess(request.getPhone());
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A transport failure shows a generic server message and hides the spinner.
                    mView.showError(context.getString(R.string.s_server_err));
                    mView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                // This is the only place the dialog closes after a successful request, since
                // onNext leaves it open.
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    // The server's error text is shown verbatim, then the dialog is hidden.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
