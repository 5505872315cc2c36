/*
 * Backs the order list screen: it loads a page of orders and sends one request per order action
 * (cancel, delete, take, reject, confirm, service end) through the order network factory, then
 * reports to the view. setContext and setView come first, since requests, string lookups and
 * callbacks use those fields. Action methods pass the caller's position untouched to the matching
 * success callback after showing the server's message via showError. Each method handles the
 * token-expired and missing-token codes alike: show a login-expired message, log out of the NIM
 * auth service, clear user data, call toLoginActivity and finish all activities.
 */
package com.calsalia.zaoban.activity.my.order.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ai.xuyan.lib_net.base.BaseOrderPageResponse;
import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.ResultCode;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.OrderNetFactory;
import com.ai.xuyan.lib_net.request.CancelOrderRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.OrderListResponse;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.order.contract.OrderContract;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class OrderPresenter implements OrderContract.Presenter {

    private String TAG = "OrderPresenter";
    /**
     * Supplied by setContext; used to get the network factory and the server-error string
     * resource.
     */
    private Context context;
    /**
     * The view set by setView; the error and completion callbacks skip all their work while it is
     * null.
     */
    private OrderContract.View mView;

    @Override
    public void setView(@NonNull OrderContract.View view) {
        mView = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void orderList(BasePageRequest request) {
        if (mView != null) {
            mView.showLoading();
        }

        // The response wraps a paged result; its data is a BaseOrderPageResponse of
        // OrderListResponse entries.
        OrderNetFactory.getInstence(context).orderList(request,
                new HttpCallBack<BaseResponse<BaseOrderPageResponse<OrderListResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseOrderPageResponse<OrderListResponse>> response) {
                        // The page object goes straight to the view; list loads show no server
                        // message, unlike the action methods.
                        mView.getOrderListSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError carries only a Throwable, so the view gets the generic localized
                        // server-error text rather than the exception's message.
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
                            // Token expiry and missing token both end the session: loading is
                            // hidden, a login-expired message is shown, the NIM auth service logs
                            // out, stored user data is cleared, the login activity is requested
                            // and every open activity is finished.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                // toLoginActivity runs before finishAllActivities in every
                                // session-ending branch of this class.
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                // Any other server code shows the server's own error string.
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(int oid, int position) {
        // Loading is skipped when no view is attached, yet the request is still sent.
        if (mView != null) {
            mView.showLoading();
        }
        CancelOrderRequest request = new CancelOrderRequest();
        // oid identifies the order to the server; no other field of the request is set here.
        request.setOid(oid);
        OrderNetFactory.getInstence(context).cancelOrder(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's reply message is shown through showError even on success,
                        // then the view is told which position was cancelled.
                        mView.showError(response.getMsg());
                        mView.cancelOrderSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Failures without a server code show the generic server-error string
                            // from resources.
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    // onNext itself never hides loading; only onComplete or the error paths do.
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
                            // A cancel that meets a token code ends the session just as a list
                            // load does.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                // Server-reported failures other than the token codes show the
                                // server's text as is.
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteOrder(int oid, int position) {
        if (mView != null) {
            mView.showLoading();
        }
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOid(oid);
        OrderNetFactory.getInstence(context).deleteOrder(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.showError(response.getMsg());
                        // After the server's message is shown, position goes back to
                        // deleteOrderSuccess.
                        mView.deleteOrderSuccess(position);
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
                            // Token codes end the session here too; no error path calls
                            // deleteOrderSuccess.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void takeOrder(int oid, int position) {
        if (mView != null) {
            mView.showLoading();
        }
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOid(oid);
        OrderNetFactory.getInstence(context).takeOrder(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.showError(response.getMsg());
                        // The view receives the same position that was passed in, unchanged.
                        mView.takeOrderSuccess(position);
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
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void rejectOrder(RejectOrderRequest request, int position) {
        if (mView != null) {
            mView.showLoading();
        }
        OrderNetFactory.getInstence(context).rejectOrder(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.showError(response.getMsg());
                        // rejectOrderSuccess receives the caller's position after the server
                        // message is displayed.
                        mView.rejectOrderSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A reject that fails in transport shows generic text, and
                        // rejectOrderSuccess is not called.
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
                            // A token error on reject ends the session in the same way as on the
                            // other order actions.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void orderConfirm(ConfirmOrderRequest request, int position) {
        if (mView != null) {
            mView.showLoading();
        }
        // Dispatches to the factory's orderConfirm endpoint with the caller's request object as
        // given.
        OrderNetFactory.getInstence(context).orderConfirm(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.showError(response.getMsg());
                        // orderConfirmSuccess receives the position unchanged after the server
                        // message.
                        mView.orderConfirmSuccess(position);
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
                            // Session-ending branch: a login-expired message, NIM logout,
                            // UserUtils.clear, toLoginActivity and finishAllActivities, in that
                            // order.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                // Other codes surface errString from the server.
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }

    @Override
    public void serviceEnd(ConfirmOrderRequest request, int position) {
        if (mView != null) {
            mView.showLoading();
        }
        OrderNetFactory.getInstence(context).serviceEnd(request,
                new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.showError(response.getMsg());
                        // Position is handed back unchanged after the server message is shown.
                        mView.serviceEndSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Generic resource text; the Throwable itself is not shown.
                            mView.showError(context.getString(R.string.s_server_err));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            // Hides loading once the end-of-service request completes.
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onErr(int errCode, String errString) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Same session-ending steps as every other handler in this class.
                            if ((errCode == ResultCode.ERR_TOKEN_OVERTIME || errCode == ResultCode.ERR_NOT_TOKEN)) {
                                mView.showError("登录失效");
                                NIMClient.getService(AuthService.class).logout();
                                UserUtils.clear();
                                StartActivityTools.toLoginActivity();
                                ActivityUtils.finishAllActivities();
                            } else {
                                // Non-token server errors show the server's message.
                                mView.showError(errString);
                            }
                        }
                    }
                });
    }
}
