/*
 * Fetches one page of team entries through PromoteNetFactory.lowerList and reports the outcome to
 * the attached MyTeamContract.View. setContext and setView must come first: the context builds the
 * factory and the server-error text, and without a view results are dropped.
 */
package com.calsalia.zaoban.activity.my.earnings.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.PromoteNetFactory;
import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.earnings.contract.MyTeamContract;

public class MyTeamPresenter implements MyTeamContract.Presenter{

    private MyTeamContract.View mView;
    private Context context;
    private String TAG = "MyTeamPresenter";

    @Override
    public void setView(@NonNull MyTeamContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void getLowerList(BasePageRequest request) {
        // showLoading is not called before the request; each callback still calls hideLoading,
        // which in MyTeamActivity also ends both pull animations.
        PromoteNetFactory.getInstence(context).lowerList(request, new HttpCallBack<BaseResponse<BasePageResponse<LowerListResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<LowerListResponse>> response) {
                if (mView != null){
                    mView.hideLoading();
                    // Only the inner page reaches the view; MyTeamActivity ignores it when null.
                    mView.getLowerListSuccess(response.getData());
                }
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
                if (mView != null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null){
                    // errCode is not used; the server's own message is shown here, while thrown
                    // failures in onError show the generic server-error string.
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }
        });
    }
}
