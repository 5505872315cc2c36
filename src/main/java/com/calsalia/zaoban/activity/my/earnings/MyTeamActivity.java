/*
 * Shows a paged, pull-to-refresh list of team members fetched by MyTeamPresenter. initView
 * requests page 1, onRefresh resets pageNo and onLoadMore advances it, and getLowerList writes it
 * into the shared request before handing that to the presenter. The presenter answers through
 * hideLoading, showError or getLowerListSuccess, which end the pull animations, roll back a failed
 * page, and replace or extend the adapter list.
 */
package com.calsalia.zaoban.activity.my.earnings;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.earnings.contract.MyTeamContract;
import com.calsalia.zaoban.activity.my.earnings.presenter.MyTeamPresenter;
import com.calsalia.zaoban.adapter.MyTeamAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

/**
 * 我的团队
 */
@Route(path = "/activity/comers/MyTeamActivity")
public class MyTeamActivity extends BaseActivity implements MyTeamContract.View, NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.tv_not_data_tips)
    TextView tv_not_data_tips;
    private MyTeamPresenter presenter;
    /**
     * Page of the latest request; 1 means results replace the list instead of extending it.
     */
    private int pageNo = 1;
    @BindView(R.id.id_rv_team)
    SwipeRecyclerView id_rv_team;
    @BindView(R.id.srl_team)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private MyTeamAdapter adapter;
    private VisitListRequest request = new VisitListRequest();

    @Override
    protected int getLayoutResource() {
        return R.layout.act_my_team;
    }

    @Override
    protected void initView() {
        setTitle("我的成员");
        nsRefreshLayout.setRefreshLayoutListener(this);
        // The request starts before setAdapter runs, so a result must not be delivered until the
        // adapter exists.
        getLowerList();
        setAdapter();
    }

    private void getLowerList(){
        request.setPage(pageNo);
        getPresenter().getLowerList(request);
    }

    private void setAdapter() {
        adapter = new MyTeamAdapter(this,null);
        id_rv_team.setLayoutManager(new LinearLayoutManager(this));
        id_rv_team.setAdapter(adapter);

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
        // Both pull animations are ended because either a refresh or a load-more may be running.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String errMsg) {
        if (StringTools.isNotEmpty(errMsg)) {
            toast(errMsg);
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
        // Undo the increment from onLoadMore so a failed page is retried: page 2 fails, pageNo
        // returns to 1, and the next load-more asks for 2 again.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void getLowerListSuccess(BasePageResponse<LowerListResponse> response) {
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
        if(response != null){
            // Page 1 replaces the list and later pages are appended; a null response changes
            // nothing.
            if(pageNo == 1){
                adapter.setData(response.getData());
            }else{
                adapter.addData(response.getData());
            }
            // Emptiness is judged on the whole adapter list, not just the page received.
            if (adapter.getData() != null && adapter.getData().size() != 0){
                ll_empty.setVisibility(android.view.View.GONE);
            }else {
                ll_empty.setVisibility(android.view.View.VISIBLE);
                tv_not_data_tips.setText("暂无数据");
            }
        }
    }

    @Override
    public MyTeamPresenter getPresenter() {
        // Created lazily and wired with this activity as both context and view, so every request
        // goes through one presenter.
        if (presenter == null){
            presenter = new MyTeamPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getLowerList();
    }

    @Override
    public void onLoadMore() {
        pageNo ++ ;
        getLowerList();
    }
}
