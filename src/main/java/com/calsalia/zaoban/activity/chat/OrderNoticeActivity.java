/*
 * Shows order notices page by page, with pull to refresh and load more. One MyMessageRequest
 * object, built once in initView, is reused for every call; onRefresh and onLoadMore set its page
 * from pageNo before doMyMessage sends it, and a failure rolls both back one page. regUIEvent
 * starts the first load. Page 1 replaces the list, later pages append, and an empty result hides
 * the refresh layout behind the empty view.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.MyMessageRequest;
import com.ai.xuyan.lib_net.response.MyMessageResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.OrderNoticeAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

@Route(path = "/activity/chat/OrderNoticeActivity")
public class OrderNoticeActivity extends BaseActivity implements NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.rcv_order_notice)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srl_order_notice)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.ll_order_empty)
    LinearLayout ll_order_empty;

    private OrderNoticeAdapter mListAdapter;

    /**
     * Shared request whose page field must match pageNo before each doMyMessage call.
     */
    private MyMessageRequest myMessageRequest;
    private int pageNo = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_order_notice;
    }

    @Override
    protected void initView() {
        setTitle("订单通知");
        myMessageRequest = new MyMessageRequest(2);
        // The refresh listener is set here, so pulls reach onRefresh and onLoadMore from the
        // start.
        nsRefreshLayout.setRefreshLayoutListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mListAdapter = new OrderNoticeAdapter(this, null,2);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void regUIEvent() {
        // The first load happens here, using the request as created in initView.
        doMyMessage();
    }

    /**
     * 获取我的消息
     */
    private void doMyMessage() {
        UserNetFactory.getInstence(this).myMessage(myMessageRequest, new HttpCallBack<BaseResponse<BasePageResponse<MyMessageResponse>>>() {
            @Override
            public void onNext(BaseResponse<BasePageResponse<MyMessageResponse>> baseResponse) {
                // Replace on page 1, otherwise append to the pages already shown.
                if (pageNo == 1) mListAdapter.setData(baseResponse.getData().getData());
                else mListAdapter.addData(baseResponse.getData().getData());
                nsRefreshLayout.finishPullRefresh();
                nsRefreshLayout.finishPullLoad();
                // When the list is empty the empty view replaces the refresh layout; any later
                // success with items shows the layout again.
                if (mListAdapter.getData() == null || mListAdapter.getData().size() < 1) {
                    ll_order_empty.setVisibility(View.VISIBLE);
                    nsRefreshLayout.setVisibility(View.GONE);
                } else {
                    ll_order_empty.setVisibility(View.GONE);
                    nsRefreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The pre-decrement lowers pageNo and writes the lowered value into the request in
                // one step; e.g. page 4 fails, both become 3, and the next onLoadMore asks for 4
                // again.
                if (pageNo > 1) myMessageRequest.setPage(--pageNo);
                nsRefreshLayout.finishPullRefresh();
                nsRefreshLayout.finishPullLoad();
            }

            @Override
            public void onComplete() {
                nsRefreshLayout.finishPullRefresh();
                nsRefreshLayout.finishPullLoad();
            }

            @Override
            public void onErr(int code, String msg) {
                if (pageNo > 1) myMessageRequest.setPage(--pageNo);
                nsRefreshLayout.finishPullRefresh();
                nsRefreshLayout.finishPullLoad();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // The page is copied into the request before sending, since doMyMessage reads only the
        // request.
        myMessageRequest.setPage(pageNo);
        doMyMessage();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        myMessageRequest.setPage(pageNo);
        doMyMessage();
    }
}
