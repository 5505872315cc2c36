/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * attaches the refresh listener, sends the page-1 request and then builds the adapter. A refresh
 * resets pageNo to 1 and a load-more increments it; both then go through cashLog, which writes the
 * page onto the shared request and passes it to the presenter, built on first use.
 * withdrawListSuccess replaces the rows for page 1 and appends them for later pages. The loading,
 * error and success callbacks each stop both animations.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.response.CashLogResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.WithdrawContract;
import com.calsalia.zaoban.activity.my.presenter.WithdrawPresenter;
import com.calsalia.zaoban.adapter.WithdrawDetailsAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.view.CommonItemDecoration;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

import java.util.List;

/**
 * 描述：提现明细
 */


@Route(path = "/activity/my/WithdrawDetailsActivity")
public class WithdrawDetailsActivity extends BaseActivity implements WithdrawContract.View, NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.srl_common_view)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.rv_common_view)
    SwipeRecyclerView mRecyclerView;

    private WithdrawDetailsAdapter adapter;

    private WithdrawPresenter presenter;

    /**
     * Current page, counted from 1. It is shared by the refresh handlers and withdrawListSuccess,
     * which reads it to choose between replacing and appending.
     */
    private int pageNo = 1;

    /**
     * One paging request is reused for every call; only its page changes before each send.
     */
    private BasePageRequest basePageRequest = new BasePageRequest();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view_common;
    }

    @Override
    protected void initView() {
        setTitle("提现明细");

        nsRefreshLayout.setRefreshLayoutListener(this);

        cashLog();
        setAdapter();
    }

    @Override
    protected void regUIEvent() {

    }


    private void cashLog(){
        basePageRequest.setPage(pageNo);
        getPresenter().withdrawList(basePageRequest);

    }


    private void setAdapter(){
        // The adapter starts with no data, and its item click handler does nothing.
        adapter = new WithdrawDetailsAdapter(this, null, item -> {});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(getResources().getDimensionPixelSize(R.dimen.x46), getResources().getDimensionPixelSize(R.dimen.y35)));


    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        cashLog();
    }

    @Override
    public void onLoadMore() {
        pageNo ++;
        cashLog();
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String message) {
        // An empty message gives no toast, but the refresh and load animations are still stopped.
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }

        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();

    }

    @Override
    public void withdrawListSuccess(List<CashLogResponse> data) {
        if (data != null){
            // Checked when the response arrives. On page 1 the rows are replaced; on page 2 or
            // later the new rows are added after the existing ones.
            if (pageNo ==1){
                adapter.setData(data);
            }else {
                adapter.addData(data);
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        }

    }

    @Override
    public WithdrawPresenter getPresenter() {
        // Built on first use and then reused, so its context and view are set only once.
        if (presenter == null) {
            presenter = new WithdrawPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
}
