/*
 * Lists either footprints or visitors, chosen by the intent's "tage" extra, which sets both the
 * title and the request type. Pages load through the presenter into the adapter: page 1 replaces
 * the rows, later pages are appended, and an empty result swaps the list for an empty view. The
 * pull handlers keep pageNo and loadingMore, and showError reads them so that a failed pull-up
 * steps the page back. Each row's button sends a follow request whose type depends on the row's
 * is_follow value.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.FootprintContract;
import com.calsalia.zaoban.activity.my.presenter.FootprintPresenter;
import com.calsalia.zaoban.adapter.FansAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FansInterface;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

/**
 * describe:足迹
 **/
public class FootprintActivity extends BaseActivity implements FootprintContract.View, NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.id_rv_foot)
    SwipeRecyclerView id_rv_foot;
    @BindView(R.id.ll_print_empty)
    LinearLayout ll_print_empty;
    @BindView(R.id.srl_foot)
    NsRefreshLayout nsRefreshLayout;
    private FansAdapter fansAdapter;
    private FootprintPresenter presenter;
    private int pageNo = 1;
    /**
     * Only onLoadMore sets this flag, and a refresh, a reply or an error clears it. showError uses
     * it to tell a failed pull-up from a failed first load.
     */
    private boolean loadingMore = false;
    /**
     * Reused for every call. Its type is fixed once in initView, and its page is rewritten before
     * each request.
     */
    private VisitListRequest request = new VisitListRequest();
    @Override
    protected int getLayoutResource() {
        return R.layout.act_footprint;
    }

    @Override
    protected void initView() {
        // Only "2" gives the 足迹 title; any other value, or none, gives 访客.
        if ("2".equals(getIntent().getStringExtra("tage"))) {
            setTitle("足迹");
        }else {
            setTitle("访客");
        }
        nsRefreshLayout.setRefreshLayoutListener(this);
        String s = getIntent().getStringExtra("tage");
        // The extra must be present and numeric, because Integer.valueOf throws
        // NumberFormatException on null or non-numeric text. The parsed value becomes the request
        // type.
        request.setType(Integer.valueOf(s));
        visitList();
        setAdapter();
    }

    @Override
    protected void regUIEvent() {
    }

    //获取列表
    private void visitList() {
        request.setPage(pageNo);
        getPresenter().visitList(request);
    }

    //设置列表
    private void setAdapter() {
        fansAdapter = new FansAdapter(FootprintActivity.this, null, new FansInterface() {
            @Override
            public void online(int p) {
                FollowUserRequest request1 = new FollowUserRequest();
                request1.setUid(fansAdapter.getData().get(p).getUid());
                // A row with is_follow 1 sends type 1, and any other value sends type 2. For
                // example, is_follow 0 gives type 2.
                request1.setType(fansAdapter.getData().get(p).getIs_follow()==1? 1: 2);
                getPresenter().followUser(request1,p);
            }

            @Override
            public void item(int p) {
                StartActivityTools.toPlayWithDataActivity(fansAdapter.getData().get(p).getUid());
            }
        });
        id_rv_foot.setLayoutManager(new LinearLayoutManager(FootprintActivity.this));
        id_rv_foot.setAdapter(fansAdapter);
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
    public void showError(String msg) {
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
        // Rolls back the page that onLoadMore advanced. For example, a failed load of page 2
        // leaves pageNo at 1, so the next pull-up asks for page 2 again.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void visitListSuccess(BasePageResponse<FollowBean> info) {
        loadingMore = false;
        // On a null page the flag is still cleared, but the rows and the empty view stay as they
        // were.
        if (info == null) {
            return;
        }
        if (pageNo == 1) {
            fansAdapter.setData(info.getData());
        } else {
            fansAdapter.addData(info.getData());
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
        //显示空视图
        if (fansAdapter.getData() == null || fansAdapter.getData().size() < 1) {
            // The check runs after merging, so the empty view appears only when the whole list is
            // empty, not when a later page comes back with no rows.
            ll_print_empty.setVisibility(View.VISIBLE);
            nsRefreshLayout.setVisibility(View.GONE);
        } else {
            ll_print_empty.setVisibility(View.GONE);
            nsRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void followUserSuccess(BaseResponse info,int p) {
    }

    @Override
    public FootprintPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FootprintPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh() {
        // Cleared before the request so that a failed refresh does not roll pageNo below 1.
        loadingMore = false;
        pageNo = 1;
        visitList();
    }

    @Override
    public void onLoadMore() {
        // Grows by one per pull-up; onRefresh sets it back to 1 and a failed pull-up undoes it.
        pageNo++;
        loadingMore = true;
        visitList();
    }
}
