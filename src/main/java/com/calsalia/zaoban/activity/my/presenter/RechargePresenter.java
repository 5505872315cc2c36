/*
 * Backs a recharge screen with four network calls: payPackage, recharge and rechargeBack through
 * the finance factory, and myCenter through the user factory. Each result arrives on an anonymous
 * HttpCallBack that hides loading and then passes the unwrapped payload to the matching view
 * method, or shows an error. recharge is the only call here that turns loading on itself; the
 * other three only hide it. setView and setContext are expected first, because both the factory
 * lookup and the error text use the stored Context.
 */
package com.calsalia.zaoban.activity.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.FinanceNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.PayPackageRequest;
import com.ai.xuyan.lib_net.request.RechargeBackRequest;
import com.ai.xuyan.lib_net.request.RechargeRequest;
import com.ai.xuyan.lib_net.response.MyCenterResponse;
import com.ai.xuyan.lib_net.response.PayPackageResponse;
import com.ai.xuyan.lib_net.response.RechargeBackResponse;
import com.ai.xuyan.lib_net.response.RechargeResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.RecharageContract;

import java.util.List;

public class RechargePresenter implements RecharageContract.Presenter {
    /**
     * Tag for logging the Throwable in each onError.
     */
    private String TAG = "RechargePresenter";
    /**
     * View for loading state, results and errors; it is null until setView runs.
     */
    private RecharageContract.View mView;
    /**
     * Context passed to the factories and used to load the s_server_err string.
     */
    private Context context;

    @Override
    public void setView(@NonNull RecharageContract.View view) {
        mView = view;
    }//end of setView

    @Override
    public void setContext(Context context) {
        this.context = context;
    }//end of setContext

    @Override
    public void payPackage(PayPackageRequest request) {
        // payPackage does not call showLoading, yet each of its callbacks still calls hideLoading.
        FinanceNetFactory.getInstence(context).payPackage(request, new HttpCallBack<BaseResponse<List<PayPackageResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<PayPackageResponse>> listBaseResponse) {
                if (mView != null) {
                    // hideLoading runs here and again in onComplete, so the view may receive it
                    // more than once for one request.
                    mView.hideLoading();
                    // The List payload from getData() is passed to the view without further
                    // unwrapping.
                    mView.payPackageSuccess(listBaseResponse.getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    // The exception itself is not shown; s_server_err, resolved from context, is
                    // shown instead.
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                // errString comes straight from the callback, and errCode is ignored.
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }

            }//end of onErr
        });
    }//end of payPackage

    @Override
    public void recharge(RechargeRequest request) {
        // Turns loading on before sending, to match the hideLoading in each of this call's
        // callbacks.
        if (mView != null) {
            mView.showLoading();
        }
        FinanceNetFactory.getInstence(context).recharge(request, new HttpCallBack<BaseResponse<RechargeResponse>>() {
            @Override
            public void onNext(BaseResponse<RechargeResponse> listBaseResponse) {
                if (mView != null) {
                    mView.hideLoading();
                    // The single RechargeResponse payload goes to rechargeSuccess after loading is
                    // cleared; despite its name, listBaseResponse holds one object here, not a
                    // list.
                    mView.rechargeSuccess(listBaseResponse.getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }

            }//end of onErr
        });
    }//end of recharge

    @Override
    public void rechargeBack(RechargeBackRequest request) {
        // rechargeBack uses the same finance factory and, like payPackage, skips showLoading.
        FinanceNetFactory.getInstence(context).rechargeBack(request, new HttpCallBack<BaseResponse<RechargeBackResponse>>() {
            @Override
            public void onNext(BaseResponse<RechargeBackResponse> response) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.rechargeBackSuccess(response.getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                // This onErr only clears loading: neither errCode nor errString reaches the view,
                // so a failure here produces no message.
                if (mView != null) {
                    mView.hideLoading();
                }

            }//end of onErr
        });
    }//end of rechargeBack

    @Override
    public void myCenter() {
        // myCenter takes no request object; the user factory call carries only the callback.
        UserNetFactory.getInstence(context).myCenter(new HttpCallBack<BaseResponse<MyCenterResponse>>() {
            @Override
            public void onNext(BaseResponse<MyCenterResponse> response) {
                if (mView != null) {
                    mView.hideLoading();
                    // The MyCenterResponse payload goes to myCenterSuccess once loading is hidden.
                    mView.myCenterSuccess(response.getData());
                }
            }//end of onNext

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError(context.getString(R.string.s_server_err));
                }
            }//end of onError

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }//end of onComplete

            @Override
            public void onErr(int errCode, String errString) {
                if (mView != null) {
                    mView.showError(errString);
                    mView.hideLoading();
                }
            }//end of onErr
        });
    }//end of myCenter
}//end of class RechargePresenter
