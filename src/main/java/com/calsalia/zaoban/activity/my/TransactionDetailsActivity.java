/*
 * Shows the user's trading log as a paged list with pull-to-refresh and load-more. initView
 * attaches the refresh listener, builds an empty adapter and asks for page 1. A refresh resets
 * pageNo to 1 and a load-more increments it; both then go through tradingLog, which writes the
 * page onto the shared request and passes it to the presenter, built on first use. Results arrive
 * in tradingListSuccess, which replaces the rows for page 1 and appends them for later pages. The
 * loading, error and success callbacks each stop both the refresh and the load-more animation.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.TradingLogRequest;
import com.ai.xuyan.lib_net.response.TradingLogResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.TradingContract;
import com.calsalia.zaoban.activity.my.presenter.TradingPresenter;
import com.calsalia.zaoban.adapter.TransactionDetailsAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.view.CommonItemDecoration;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

import java.util.List;

/**
 * 描述：交易流水
 */


@Route(path = "/activity/my/TransactionDetailsActivity")
public class TransactionDetailsActivity extends BaseActivity implements TradingContract.View, NsRefreshLayout.NsRefreshLayoutListener {


    @BindView(R.id.srl_common_view)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.rv_common_view)
    SwipeRecyclerView mRecyclerView;

    TransactionDetailsAdapter adapter;

    private TradingPresenter presenter;

    /**
     * Current page, counted from 1. onRefresh and onLoadMore write it, and tradingListSuccess
     * reads it to choose between replacing and appending rows.
     */
    private int pageNo = 1;

    /**
     * One request object is reused for every call; only its page is changed before each send.
     */
    private TradingLogRequest tradingLogRequest = new TradingLogRequest();



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view_common;
    }


    @Override
    protected void initView() {

        setTitle("交易流水");

        nsRefreshLayout.setRefreshLayoutListener(this);
        // The adapter is created before the first request, so tradingListSuccess always has a list
        // to fill.
        setAdapter();
        tradingLog();

    }

    @Override
    protected void regUIEvent() {

    }

    private void tradingLog(){
        tradingLogRequest.setPage(pageNo);
        getPresenter().tradingList(tradingLogRequest);

    }

    private void setAdapter(){
        // The adapter starts with no data, and its item click handler does nothing.
        adapter = new TransactionDetailsAdapter(this, null, item -> {});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(getResources().getDimensionPixelSize(R.dimen.x46), getResources().getDimensionPixelSize(R.dimen.y35)));
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        tradingLog();
    }

    @Override
    public void onLoadMore() {
        pageNo ++;
        tradingLog();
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
        // An empty or null message shows no toast, but both animations are still stopped below.
        if (StringTools.isNotEmpty(message)) {
            toast(message);
        }

        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();

    }

    @Override
    public void tradingListSuccess(List<TradingLogResponse> data) {
        if (data != null){
            // pageNo is read when the response arrives. After one load-more, pageNo is 2, so the
            // rows are appended; after a refresh it is 1 again, so the old rows are replaced.
            if (pageNo == 1) {
                adapter.setData(data);
            }else {
                adapter.addData(data);
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        }

    }

    @Override
    public TradingPresenter getPresenter() {
        // The presenter is built on first use and reused after that, so its context and view are
        // set only once.
        if (presenter == null) {
            presenter = new TradingPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
}
