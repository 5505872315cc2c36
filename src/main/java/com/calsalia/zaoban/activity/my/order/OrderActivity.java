/*
 * Shows the user's order center: one request fills two lists. Active orders sit in a RecyclerView
 * inside a header view of the history list, and history orders page in 20 at a time. Row actions
 * from both adapters arrive through OrderInterface callbacks, which open another screen through
 * StartActivityTools, ask for confirmation through a shared CustomDialog, or call the lazily built
 * OrderPresenter. The presenter answers through the OrderContract.View methods, and each
 * order-changing success calls onRefresh, which resets pageNo to 1 and reloads both lists. pageNo
 * and isLoadingMore are shared by onLoadMore, showError and getOrderListSuccess, so a failed or
 * empty later page rolls the page counter back.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseOrderPageResponse;
import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.request.ConfirmOrderRequest;
import com.ai.xuyan.lib_net.request.RejectOrderRequest;
import com.ai.xuyan.lib_net.response.OrderListResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.Order.OrderBean;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.DialogReasonsRejection;
import com.calsalia.zaoban.activity.my.order.contract.OrderContract;
import com.calsalia.zaoban.activity.my.order.presenter.OrderPresenter;
import com.calsalia.zaoban.adapter.OrderAdapter;
import com.calsalia.zaoban.adapter.OrderOldAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.CommentEvent;
import com.calsalia.zaoban.event.RefundAuditEvent;
import com.calsalia.zaoban.event.RefundEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.OrderInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.CommonItemDecoration;
import com.calsalia.zaoban.tools.OrderStutas;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*****************************************
 * 功能说明：订单中心
 *****************************************/
@Route(path = "/activity/my/OrderActivity")
public class OrderActivity extends BaseActivity implements OrderContract.View, NsRefreshLayout.NsRefreshLayoutListener {
    //历史订单列表
    @BindView(R.id.rv_old_order)
    SwipeRecyclerView rv_old_order;
    /**
     * Pull-to-refresh container; its pull and load gestures reach onRefresh and onLoadMore once
     * regUIEvent registers this activity as its listener.
     */
    @BindView(R.id.nrl_order)
    NsRefreshLayout nrl_order;
    /**
     * Empty-state view, shown when page 1 has neither active nor history orders, or when the
     * first-page response is null.
     */
    @BindView(R.id.ll_not_data)
    LinearLayout ll_not_data;
    /**
     * Adapter for active orders, bound to mRecyclerView inside the header; its data is only set on
     * page 1, never appended to.
     */
    OrderAdapter adapter;
    /**
     * Adapter for history orders on rv_old_order; page 1 replaces its data and later pages append
     * to it.
     */
    OrderOldAdapter orderOldAdapter;
    //驳回原因弹窗
    private DialogReasonsRejection dialog;
    //进行中的订单
    SwipeRecyclerView mRecyclerView;
    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * Header that holds the active-order title, the active list and the history title, so all of
     * them scroll with the history rows.
     */
    private View headerView;
    TextView tv_order_list_now;
    TextView tv_order_list_old;
    /**
     * 1-based page of history orders last requested. onLoadMore raises it before the request, and
     * showError or a null or empty later page lowers it again, so after a failure it points at the
     * last page that loaded.
     */
    private int pageNo = 1;
    /**
     * True from onLoadMore until the list response or an error arrives. showError only rolls
     * pageNo back while this is set, so a failed page-1 refresh leaves pageNo at 1.
     */
    private boolean isLoadingMore;
    /**
     * Created on first use by getPresenter; always read through that method rather than directly.
     */
    private OrderPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        setTitle("订单中心");
        // Inflated without a parent, so the header gets its layout params below: full parent width
        // and a height that wraps its content.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_order_header, null);
        rv_old_order.addHeaderView(headerView);
        ViewGroup.LayoutParams params = rv_old_order.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerView.setLayoutParams(params);

        // These lookups must run before setAdapter, which binds the active adapter to
        // mRecyclerView found here.
        mRecyclerView = headerView.findViewById(R.id.rv_order);
        tv_order_list_now = headerView.findViewById(R.id.tv_order_list_now);
        tv_order_list_old = headerView.findViewById(R.id.tv_order_list_old);
        LinearLayout ll_order_header = headerView.findViewById(R.id.ll_order_header);
        ViewGroup.LayoutParams paramsL = ll_order_header.getLayoutParams();
        paramsL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        paramsL.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll_order_header.setLayoutParams(paramsL);

        // Both adapters are set before orderList, so the list response always has both of them to
        // fill.
        setAdapter();
        setOldAdapter();
        orderList();

        // Both lists report a fixed size and have nested scrolling turned off; the active list
        // scrolls as part of the header inside the history list, not on its own.
        rv_old_order.setHasFixedSize(true);
        rv_old_order.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    /*****************************************
     * 功能描述：订单列表
     *****************************************/
    private void orderList() {
        // This requests the page in pageNo at 20 rows per page. The success callbacks reload
        // through onRefresh, which resets pageNo to 1.
        BasePageRequest request = new BasePageRequest();
        request.setNum(20);
        request.setPage(pageNo);
        getPresenter().orderList(request);
    }

    /*****************************************
     * 功能描述：取消订单
     *****************************************/
    private void cancelOrder(int position, int oid) {
        // The presenter takes the order id first and the position second. The position only comes
        // back in cancelOrderSuccess, which ignores it and reloads.
        getPresenter().cancelOrder(oid, position);
    }

    /*****************************************
     * 功能描述：删除订单
     *****************************************/
    private void deleteOrder(int position, int oid) {
        getPresenter().deleteOrder(oid, position);
    }

    /*****************************************
     * 功能描述：驳回原因弹窗
     *****************************************/
    private void intRejectOrderDialog(int oid, int position) {
        // The dialog callback sends the entered reason text and the order id as a
        // RejectOrderRequest. The type argument is not used, and the position is passed on to
        // rejectOrderSuccess, which reloads the list.
        dialog = new DialogReasonsRejection(this, new SkillInterface() {
            @Override
            public void parameter(String str, int type) {
                RejectOrderRequest request = new RejectOrderRequest();
                request.setMsg(str);
                request.setOid(oid);
                getPresenter().rejectOrder(request, position);
            }
        });
        dialog.show(Gravity.CENTER);
    }

    /*****************************************
     * 功能描述：设置进行中订单的adapter
     *****************************************/
    private void setAdapter() {
        // Active-order actions: each callback gets a row position and reads the order from this
        // adapter's current data, so the position must match the list last set on page 1.
        adapter = new OrderAdapter(this, null, new OrderInterface() {
            @Override

            public void cancel(int position) {
                //取消订单
                initDilog("取消订单", "确定取消订单吗？", new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure() {
                        cancelOrder(position, adapter.getData().get(position).getOid());
                    }
                });
            }

            @Override
            public void Confirm(int position) {

            }

            @Override
            public void refund(int position) {

                OrderListResponse response = adapter.getData().get(position);
                // Role 1 opens the refund details screen for the order and refund ids; any other
                // role gets the rejection-reason dialog instead.
                if (response.getRole() == 1) {
                    StartActivityTools.toRefundDetailsActivity(response.getOid(), response.getOrid());
                } else {
                    //接单人员驳回
                    intRejectOrderDialog(response.getOid(), position);
                }
            }

            @Override
            public void jump(int position) {
                OrderListResponse response = adapter.getData().get(position);
                // Status is checked before role. A cancelled order opens the cancel details; an
                // after-sales order opens the refund details when refund_status is 2 and the
                // after-sales details otherwise. Only for other statuses does role 1 pick the
                // order details and any other role the accompany details. Example: status
                // ORDER_SALE_AFTER with refund_status 1 and role 1 goes to the after-sales
                // details.
                if (response.getStatus() == OrderStutas.ORDER_CANCLE) {
                    StartActivityTools.toOrderDetailsCancelActivity(response.getOid());
                } else if (response.getStatus() == OrderStutas.ORDER_SALE_AFTER) {
                    if (response.getRefund_status() == 2) {
                        StartActivityTools.toOrderDetailsRefundActivity(response.getOid());
                    } else {
                        StartActivityTools.toOrderAfterSalesDetailsActivity(response.getOid(), response.getOrid());
                    }
                } else if (response.getRole() == 1) {
                    StartActivityTools.toOrderDetailsActivity(response.getOid());
                } else {
                    StartActivityTools.toOrderAccompanyDetailsActivity(response.getOid());
                }
            }

            @Override
            public void delete(int position) {
                //删除订单
                initDilog("删除订单", "确定删除订单吗？", new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure() {
                        deleteOrder(position, adapter.getData().get(position).getOid());
                    }
                });
            }

            @Override
            public void Nextorder(int position) {
                OrderListResponse response = adapter.getData().get(position);
                // Copies avatar, game, gavatar, pay_price as price, skid, nickname and uid from
                // this order into a new OrderBean and opens the confirm-order screen with it.
                OrderBean bean = new OrderBean();
                bean.setAvatar(response.getAvatar());
                bean.setGname(response.getGame());
                bean.setGavatar(response.getGavatar());
                bean.setPrice(response.getPay_price());
                bean.setSkid(response.getSkid());
                bean.setNickname(response.getNickname());
                bean.setUid(response.getUid());
                StartActivityTools.toConfirmOrder(bean);
            }

            @Override
            public void appeal(int position) {
                StartActivityTools.toAppealDetailsActivity(adapter.getData().get(position).getOrid());
            }

            @Override
            public void receiving(int position) {
                OrderListResponse response = adapter.getData().get(position);
                // The uid is read here, but takeOrder only forwards the order id and position.
                takeOrder(response.getOid(), response.getUid(), position);
            }

            @Override
            public void contact(int position) {
                StartActivityTools.toP2PChatActivity(adapter.getData().get(position).getUid());
            }

            @Override
            public void viewUser(int position) {
                // Role 1 opens the profile for the order's sid; any other role opens the profile
                // for its uid.
                if (adapter.getData().get(position).getRole() == 1) {
                    StartActivityTools.toPlayWithDataActivity(adapter.getData().get(position).getSid());
                } else {
                    StartActivityTools.toPlayWithDataActivity(adapter.getData().get(position).getUid());
                }
            }

            @Override
            public void complete(int position) {
                OrderListResponse response = adapter.getData().get(position);
                // Role 1 confirms the order through orderConfirm, and any other role ends the
                // service through serviceEnd. Both send a ConfirmOrderRequest holding only the
                // order id, and both success callbacks reload the list.
                if (response.getRole() == 1) {
                    ConfirmOrderRequest request = new ConfirmOrderRequest();
                    request.setOid(response.getOid());
                    getPresenter().orderConfirm(request, position);
                } else {
                    ConfirmOrderRequest request = new ConfirmOrderRequest();
                    request.setOid(response.getOid());
                    getPresenter().serviceEnd(request, position);
                }
            }

            @Override
            public void kefu(int position) {
                //与客服聊天
                StartActivityTools.toKFChatActivity(adapter.getData().get(position).getUid());
            }

            @Override
            public void comment(int position) {
                OrderListResponse response = adapter.getData().get(position);
                StartActivityTools.toOrderCommentActivity(response.getOid(), response.getNickname(), response.getAvatar());
            }

        });
        // The active list gets a vertical linear layout and a decoration built from 0 and the y35
        // dimension.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.y35)));

    }

    /**
     * 功能描述：设置历史订单的adapter
     */
    private void setOldAdapter() {
        // History-order actions follow the active ones except where noted. Every callback reads
        // from orderOldAdapter, so a position from this list never indexes the active adapter.
        orderOldAdapter = new OrderOldAdapter(this, null, new OrderInterface() {
            @Override

            public void cancel(int position) {
                //取消订单
                initDilog("取消订单", "确定取消订单吗？", new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure() {
                        // Unlike the active list, this calls the presenter directly instead of
                        // going through cancelOrder, with the same id-then-position order.
                        getPresenter().cancelOrder(orderOldAdapter.getData().get(position).getOid(), position);
                    }
                });
            }

            @Override
            public void Confirm(int position) {

            }

            @Override
            public void refund(int position) {
                OrderListResponse response = orderOldAdapter.getData().get(position);
                if (response.getRole() == 1) {
                    StartActivityTools.toRefundDetailsActivity(response.getOid(), response.getOrid());
                } else {
                    //接单人员驳回
                    intRejectOrderDialog(response.getOid(), position);
                }
            }

            @Override
            public void jump(int position) {
                // Same status checks as the active list, but any other status always opens the
                // plain order details screen, whatever the role.
                OrderListResponse response = orderOldAdapter.getData().get(position);
                if (response.getStatus() == OrderStutas.ORDER_CANCLE) {
                    StartActivityTools.toOrderDetailsCancelActivity(response.getOid());
                } else if (response.getStatus() == OrderStutas.ORDER_SALE_AFTER) {
                    if (response.getRefund_status() == 2) {
                        StartActivityTools.toOrderDetailsRefundActivity(response.getOid());
                    } else {
                        StartActivityTools.toOrderAfterSalesDetailsActivity(response.getOid(), response.getOrid());
                    }
                } else {
                    StartActivityTools.toOrderDetailsActivity(response.getOid());
                }
            }

            @Override
            public void delete(int position) {
                //删除订单
                initDilog("删除订单", "确定删除订单吗？", new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure() {

                        deleteOrder(position, orderOldAdapter.getData().get(position).getOid());
                    }
                });
            }

            @Override
            public void Nextorder(int position) {
                OrderListResponse response = orderOldAdapter.getData().get(position);
                OrderBean bean = new OrderBean();
                bean.setAvatar(response.getAvatar());
                bean.setGname(response.getGame());
                bean.setGavatar(response.getGavatar());
                bean.setPrice(response.getPay_price());
                bean.setSkid(response.getSkid());
                bean.setNickname(response.getNickname());
                bean.setUid(response.getUid());
                StartActivityTools.toConfirmOrder(bean);
            }

            @Override
            public void appeal(int position) {
                StartActivityTools.toAppealDetailsActivity(orderOldAdapter.getData().get(position).getOrid());
            }

            // Taking an order has no action from a history row.
            @Override
            public void receiving(int position) {

            }

            @Override
            public void contact(int position) {
                //客户与接单人员聊天
                StartActivityTools.toP2PChatActivity(orderOldAdapter.getData().get(position).getUid());
            }

            @Override
            public void viewUser(int position) {

                if (orderOldAdapter.getData().get(position).getRole() == 1) {
                    StartActivityTools.toPlayWithDataActivity(orderOldAdapter.getData().get(position).getSid());
                } else {
                    StartActivityTools.toPlayWithDataActivity(orderOldAdapter.getData().get(position).getUid());
                }
            }

            @Override
            public void complete(int position) {
                OrderListResponse response = orderOldAdapter.getData().get(position);
                // Here role 1 opens the accompany details screen instead of confirming; any other
                // role still ends the service through serviceEnd.
                if (response.getRole() == 1) {
                    StartActivityTools.toOrderAccompanyDetailsActivity(response.getOid());
                } else {
                    ConfirmOrderRequest request = new ConfirmOrderRequest();
                    request.setOid(response.getOid());
                    getPresenter().serviceEnd(request, position);
                }
            }

            @Override
            public void kefu(int position) {
                //与客服聊天
                StartActivityTools.toKFChatActivity(orderOldAdapter.getData().get(position).getUid());
            }

            // Commenting has no action from a history row.
            @Override
            public void comment(int position) {
            }

        });
        // The decoration here is built from x46 and y35, against 0 and y35 for the active list.
        rv_old_order.setLayoutManager(new LinearLayoutManager(this));
        rv_old_order.setAdapter(orderOldAdapter);
        rv_old_order.addItemDecoration(new CommonItemDecoration(getResources().getDimensionPixelSize(R.dimen.x46), getResources().getDimensionPixelSize(R.dimen.y35)));
    }

    /*****************************************
     * 功能描述：接单
     *****************************************/
    private void takeOrder(int oid, int uid, int position) {
        // Only the order id and position reach the presenter; the uid is not sent.
        getPresenter().takeOrder(oid, position);
    }


    @Override
    protected void regUIEvent() {

        // Registers this activity, so a pull-down calls onRefresh and a pull-up calls onLoadMore.
        nrl_order.setRefreshLayoutListener(this);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String msg) {
        // Rolls back a failed load-more. If page 3 was requested and failed, pageNo returns to 2,
        // so the next onLoadMore asks for page 3 again. Errors from other requests leave pageNo
        // alone, and an empty or null message shows no toast.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageNo--;
        }
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void getOrderListSuccess(BaseOrderPageResponse<OrderListResponse> response) {

        // Both pull states are finished on every reply, null or not, so neither stays active after
        // a response.
        if (nrl_order != null) {
            nrl_order.finishPullRefresh();
            nrl_order.finishPullLoad();
        }
        isLoadingMore = false;
        // A null first page shows the empty view but leaves both adapters and the header visibility
        // as they were. A null later page is dropped.
        if (response == null) {
            // Example: a null reply to page 4 sets pageNo back to 3 and changes no views.
            if (pageNo > 1) {
                pageNo--;
                return;
            }
            ll_not_data.setVisibility(View.VISIBLE);
            return;
        }
        //进行中的订单

        if (pageNo == 1) {
            // Page 1 replaces everything. Each list is filled and shown when its part of the reply
            // has rows, or cleared and hidden otherwise.
            boolean isHasData = false;
            if (response.getActiveOrder() != null && response.getActiveOrder().size() > 0) {
                tv_order_list_now.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.setData(response.getActiveOrder());
                isHasData = true;
            } else {
                // Setting null clears the old active rows, so they can't reappear if the header
                // list is shown again.
                adapter.setData(null);
                tv_order_list_now.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }

            //历史订单
            if (response.getData() != null && response.getData().size() > 0) {
                isHasData = true;
                orderOldAdapter.setData(response.getData());
                tv_order_list_old.setVisibility(View.VISIBLE);
                rv_old_order.setVisibility(View.VISIBLE);

            } else {
                orderOldAdapter.setData(null);
                tv_order_list_old.setVisibility(View.GONE);
                rv_old_order.setVisibility(View.GONE);

            }

            // rv_old_order also carries the header with the active list, so it is shown again
            // whenever either list has data. This undoes the hide above when only active orders
            // came back; only with no orders at all is it hidden behind the empty view.
            if (!isHasData) {
                ll_not_data.setVisibility(View.VISIBLE);
                rv_old_order.setVisibility(View.GONE);
            } else {
                ll_not_data.setVisibility(View.GONE);
                rv_old_order.setVisibility(View.VISIBLE);
            }
        } else {

            // Later pages add history rows only, and active orders in the reply are ignored. An
            // empty page lowers pageNo, so the next load-more requests the same page again.
            if (response.getData() != null && response.getData().size() > 0) {
                orderOldAdapter.addData(response.getData());
            } else {
                pageNo--;
            }
        }
    }

    @Override
    public void cancelOrderSuccess(int position) {
        // Each of these success callbacks ignores the position and reloads from page 1, so both
        // lists are rebuilt from the server after the change.
        onRefresh();
    }

    @Override
    public void deleteOrderSuccess(int position) {
        onRefresh();
    }

    @Override
    public void takeOrderSuccess(int position) {
        if (adapter != null) {
            // Starts a reload from page 1, then opens the chat with the uid at this position in
            // the active adapter's data.
            onRefresh();
            //跳转到聊天窗口
            StartActivityTools.toP2PChatActivity(adapter.getData().get(position).getUid());
        }
    }

    @Override
    public void rejectOrderSuccess(int position) {
        onRefresh();
    }

    @Override
    public void orderConfirmSuccess(int position) {
        onRefresh();
    }

    @Override
    public void serviceEndSuccess(int position) {
        onRefresh();
    }

    /*****************************************
     * 功能描述：提示窗口
     *****************************************/
    CustomDialog customDialog;

    /**
     * One CustomDialog is created lazily and reused for every confirmation. show runs before the
     * title, text and listener are set, and each call replaces the listener, so only the latest
     * confirm action runs.
     */
    private void initDilog(String tilte, String context, CustomDialog.OnBtnClickLister onBtnClickLister) {
        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        customDialog.show();
        customDialog.setTilte(tilte);
        customDialog.setContext(context);
        customDialog.setOnBtnClickLister(onBtnClickLister);

    }

    @Override
    public OrderPresenter getPresenter() {
        // Built once on the first call and given this activity as context and view before use, so
        // the presenter can call back into the OrderContract.View methods.
        if (presenter == null) {
            presenter = new OrderPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    /**
     * Each of these main-thread EventBus handlers re-requests the page held in pageNo without
     * resetting it; when pageNo is 1, the whole view is rebuilt from the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefundEvent event) {
        orderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefundAuditEvent event) {
        orderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommentEvent event) {
        orderList();
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request, so getOrderListSuccess takes the page-1 branch and
        // replaces both lists.
        pageNo = 1;
        isLoadingMore = false;
        orderList();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, and showError or an empty reply undoes it.
        // Example: from page 1 this requests page 2 with isLoadingMore true.
        pageNo++;
        isLoadingMore = true;
        orderList();
    }
}
