/*
 * Loads the home screen's data through four independent requests: index and masterList go through
 * IndexNetFactory, orderTake through OrderNetFactory and newcomers through PromoteNetFactory. Each
 * request delivers its result to a matching HomeContract.View success method. The requests share
 * no state besides the view and context, which setView and setContext must supply before any call.
 * Error handling differs per request. In index, orderTake and masterList, a coded failure whose
 * errCode equals ResultCode.ERR_TOKEN_OVERTIME shows no message. In orderTake and newcomers, a
 * coded failure is reported as a success callback with null data.
 */
package com.calsalia.zaoban.fragment.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.net.factory.PromoteNetFactory;
import com.ai.xuyan.lib_net.response.IndexResponse;
import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.ai.xuyan.lib_net.response.OrderTakeResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.fragment.contract.HomeContract;

import java.util.List;

/**
 * 首页数据
 */

public class HomePresenter implements HomeContract.Presenter {

    private String TAG = "PlayWithDataContract";

    private HomeContract.View mView;
    private Context context;

    @Override
    public void setView(@NonNull HomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void index() {
        IndexNetFactory.getInstence(context).index(new HttpCallBack<BaseResponse<IndexResponse>>() {
            @Override
            public void onNext(BaseResponse<IndexResponse> indexResponseBaseResponse) {
                mView.getIndexSuccess(indexResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, "response--->" + JSONTools.jsonToString(e));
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
                    // showError is skipped only for ResultCode.ERR_TOKEN_OVERTIME, and loading is
                    // still hidden for every coded failure.
                    if (errCode != ResultCode.ERR_TOKEN_OVERTIME) {
                        mView.showError(errString);
                    }
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void orderTake() {
        // Unlike index, this request never touches the loading state, and its onError and
        // onComplete leave the view unchanged.
        OrderNetFactory.getInstence(context).orderTake(new HttpCallBack<BaseResponse<OrderTakeResponse>>() {
            @Override
            public void onNext(BaseResponse<OrderTakeResponse> orderTakeResponseBaseResponse) {
                mView.orderTakeSuccess(orderTakeResponseBaseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onErr(int errCode, String errString) {
                if (errCode != ResultCode.ERR_TOKEN_OVERTIME) {
                    mView.showError(errString);
                }
                // A coded failure still ends in orderTakeSuccess(null), so the view must treat
                // null as no data. An ERR_TOKEN_OVERTIME failure reaches only this null call, with
                // no message shown.
                mView.orderTakeSuccess(null);
            }
        });
    }

    @Override
    public void newcomers() {
        // Every callback path of newcomers calls hideLoading, so the loading state is cleared
        // whichever of success, thrown failure, coded failure or completion fires.
        PromoteNetFactory.getInstence(context).newcomers(new HttpCallBack<BaseResponse<List<NewcomersResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<NewcomersResponse>> listBaseResponse) {
                mView.hideLoading();
                if (mView != null) {
                    mView.newcomersSuccess(listBaseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onErr(int errCode, String errString) {
                mView.hideLoading();
                // A coded failure is reported as newcomersSuccess(null) without any error message,
                // so for this request null stands for a failed load.
                mView.newcomersSuccess(null);
            }
        });
    }

    @Override
    public void masterList(BasePageRequest basePageRequest) {
        // The page response is wrapped twice: BaseResponse holds a BasePageResponse of MasterBean,
        // and that page object's own getData value is what reaches the view.
        IndexNetFactory.getInstence(context).masterList(basePageRequest, new HttpCallBack<BaseResponse<BasePageResponse<com.ai.xuyan.lib_net.bean.MasterBean>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<MasterBean>> basePageResponseBaseResponse) {
                // Success is forwarded only when the outer response, its page payload and the view
                // are all non-null; otherwise the callback does nothing.
                if (basePageResponseBaseResponse != null && basePageResponseBaseResponse.getData() != null && mView != null) {
                    mView.getMasterListSuccess(basePageResponseBaseResponse.getData().getData());
                }
            }

            // Thrown failures and completion change nothing on screen, and this request neither
            // shows nor hides loading on any path.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                if (errCode != ResultCode.ERR_TOKEN_OVERTIME) {
                    mView.showError(errString);
                }
            }
        });
    }
}
