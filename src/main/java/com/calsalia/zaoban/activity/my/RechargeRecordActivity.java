/*
 * Shows the user's recharge history as a paged list with pull-to-refresh, load-more and an
 * empty-state panel. pageNo is the shared cursor: refresh sets it to 1, load-more adds one, and
 * each load writes it into one reused BasePageRequest for the presenter. Page 1 replaces the
 * adapter data and later pages append to it. When a later page fails, pageNo steps back so the
 * next load-more asks for that page again.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.response.RechargeListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.RechargeRecordContract;
import com.calsalia.zaoban.activity.my.presenter.RechargeRecordPresenter;
import com.calsalia.zaoban.adapter.RechargeRecordAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

import java.util.List;

@Route(path = "/activity/my/RechargeRecordActivity")
public class RechargeRecordActivity extends BaseActivity implements RechargeRecordContract.View, NsRefreshLayout.NsRefreshLayoutListener {


    @BindView(R.id.id_rv_record)
    SwipeRecyclerView mRecyclerView;

    @BindView(R.id.srl_record)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.ll_bill_empty)
    LinearLayout ll_bill_empty;
    private RechargeRecordPresenter presenter;
    private RechargeRecordAdapter recordAdapter;
    /**
     * Page numbers start at 1, and 1 is treated as a full reload.
     */
    private int pageNo =1;
    /**
     * One request object is reused; only its page changes between loads.
     */
    private BasePageRequest basePageRequest =new BasePageRequest();
    @Override
    protected int getLayoutResource() {
        return R.layout.act_recharge_record;
    }

    @Override
    protected void initView() {
        setTitle("充值记录");
        nsRefreshLayout.setRefreshLayoutListener(this);
        setAdapter();
        // Runs after the listener and adapter are set so the first page has somewhere to land.
        rechargeList();
    }

    /**
     * 充值记录列表
     */
    private void rechargeList() {
        basePageRequest.setPage(pageNo);
        getPresenter().rechargeList(basePageRequest);
    }

    private void setAdapter(){
        // Tapping a record does nothing.
        recordAdapter = new RechargeRecordAdapter(this, null, p -> {});
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(recordAdapter);
    }
    @Override
    protected void regUIEvent() {

    }




    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        // Both indicators are finished because it is not tracked whether a refresh or a load-more
        // started the request.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String msg) {
        if (StringTools.isNotEmpty(msg)){
            toast(msg);
        }
        // If load-more moved pageNo from 2 to 3 and page 3 fails, pageNo drops back to 2, so the
        // next load-more asks for 3 again; page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }



    @Override
    public void rechargeListSuccess(List<RechargeListResponse> response) {
        // A null response changes nothing here, not even the empty panel; hideLoading still stops
        // the indicators.
        if (response!=null){
            if (pageNo==1){
                recordAdapter.setData(response);
            }else {
                recordAdapter.addData(response);
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
            // An empty first page shows the empty panel and hides the list. An empty later page
            // appends nothing, so the list stays visible.
            if (recordAdapter.getData() != null && recordAdapter.getData().size()>=1){
                ll_bill_empty.setVisibility(View.GONE);
                nsRefreshLayout.setVisibility(View.VISIBLE);
            }else {
                ll_bill_empty.setVisibility(View.VISIBLE);
                nsRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RechargeRecordPresenter getPresenter() {
        if (presenter == null) {
            presenter = new RechargeRecordPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the answer replaces the list.
        pageNo = 1;
        rechargeList();
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request; showError takes it back down if the page fails.
        pageNo++;
        rechargeList();
    }
}
