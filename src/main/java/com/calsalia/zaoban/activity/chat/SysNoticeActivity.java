/*
 * Shows a paged list of system notices fetched through the user network factory, with
 * pull-to-refresh and load-more. initView builds the request, adapter and refresh listener, and
 * regUIEvent fires the first fetch. pageNo and myMessageRequest are shared by the refresh
 * callbacks and the response handler: onRefresh resets both to page 1 and onLoadMore advances
 * both. The handler replaces the list on page 1 and appends otherwise. When the adapter ends up
 * empty, the empty layout is shown in place of the refresh layout.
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
import com.calsalia.zaoban.adapter.SysNoticeAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

@Route(path = "/activity/chat/SysNoticeActivity")
public class SysNoticeActivity extends BaseActivity implements NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.rcv_msg_list)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srl_sys_notice)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.ll_order_empty)
    LinearLayout ll_order_empty;

    private SysNoticeAdapter mListAdapter;

    private MyMessageRequest myMessageRequest;

    /**
     * Last requested page; onRefresh, onLoadMore and both error handlers keep it equal to the page
     * set on myMessageRequest.
     */
    private int pageNo = 1;//当前页

    @Override
    protected int getLayoutResource() {
        return R.layout.act_sys_notice;
    }

    @Override
    protected void initView() {
        setTitle("系统通知");
        myMessageRequest = new MyMessageRequest(1);

        nsRefreshLayout.setRefreshLayoutListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with no data; the first response fills it through setData because pageNo is still
        // 1.
        mListAdapter = new SysNoticeAdapter(this, null, 1);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void regUIEvent() {
        doMyMessage();
    }

    private void doMyMessage() {
        HttpCallBack<BaseResponse<BasePageResponse<MyMessageResponse>>> httpCallBack =
                new HttpCallBack<BaseResponse<BasePageResponse<MyMessageResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<BasePageResponse<MyMessageResponse>> response) {
                        // Page 1 replaces the list, so a refresh drops earlier pages, while later
                        // pages append: a refresh then two load-mores give pages 1, 2 and 3 in
                        // order.
                        if (pageNo == 1) {
                            mListAdapter.setData(response.getData().getData());
                        } else {
                            mListAdapter.addData(response.getData().getData());
                        }
                        // Both indicators are stopped because this one callback serves both
                        // refresh and load-more.
                        nsRefreshLayout.finishPullRefresh();
                        nsRefreshLayout.finishPullLoad();

                        // Tests the adapter's whole list, not the page just received, so an empty
                        // later page still leaves the list showing.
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
                        // On failure the indicators stop, a failed later page is requested again next
                        // time, and the list keeps what it had.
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
                    public void onErr(int errCode, String errString) {
                        // Same rollback as onError: after a failed page 3, pageNo returns to 2 and
                        // the next load-more asks for page 3 again; page 1 is never rolled below
                        // 1.
                        if (pageNo > 1) myMessageRequest.setPage(--pageNo);
                        nsRefreshLayout.finishPullRefresh();
                        nsRefreshLayout.finishPullLoad();
                    }
                };
        UserNetFactory.getInstence(SysNoticeActivity.this).myMessage(myMessageRequest, httpCallBack);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that onNext sees page 1 and replaces the list.
        pageNo = 1;
        myMessageRequest.setPage(pageNo);
        doMyMessage();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; the error handlers lower it again if the fetch fails.
        pageNo++;
        myMessageRequest.setPage(pageNo);
        doMyMessage();
    }
}
