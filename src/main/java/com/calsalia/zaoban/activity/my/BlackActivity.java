/*
 * Shows the blocked-user list one page at a time in a pull-to-refresh list. initView attaches the
 * refresh listener, requests page 1 and builds the adapter, and the presenter answers through the
 * BlackContract.View callbacks. The pull handlers and the callbacks share pageNo and loadingMore:
 * a pull-down goes back to page 1, a pull-up moves on one page, and a failed pull-up steps the
 * page back. Tapping a row's action button sends a BlockUserRequest for that row's user, and a
 * successful reply reloads the list from page 1.
 */
package com.calsalia.zaoban.activity.my;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.BlockUserRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.BlackContract;
import com.calsalia.zaoban.activity.my.presenter.BlackPresenter;
import com.calsalia.zaoban.adapter.BlackListAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FansInterface;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

/**
 * describe:黑名单
 **/
@Route(path = "/activity/my/BlackActivity")
public class BlackActivity extends BaseActivity implements BlackContract.View, NsRefreshLayout.NsRefreshLayoutListener {

    @BindView(R.id.id_rv_foot)
    SwipeRecyclerView id_rv_foot;
    @BindView(R.id.srl_foot)
    NsRefreshLayout nsRefreshLayout;
    private BlackListAdapter fansAdapter;
    private BlackPresenter presenter;
    /**
     * Page to request next. Page 1 replaces the list's rows and any higher page is appended to
     * them.
     */
    private int pageNo = 1;
    /**
     * True while a request for a page after the first is pending.
     */
    private boolean loadingMore = false;
    /**
     * One request object is reused for every page, and only its page number changes before each
     * call.
     */
    private BasePageRequest request = new BasePageRequest();

    @Override
    protected int getLayoutResource() {
        return R.layout.act_footprint;
    }

    @Override
    protected void initView() {
        setTitle("黑名单");
        nsRefreshLayout.setRefreshLayoutListener(this);
        blackList();
        setAdapter();
    }

    @Override
    protected void regUIEvent() {
    }

    //获取列表
    private void blackList() {
        request.setPage(pageNo);
        // The flag comes from the page number rather than from the caller, so onLoadMore (page 2
        // and up) marks a pending pull-up and onRefresh (page 1) clears it.
        loadingMore = pageNo > 1;
        getPresenter().blockListList(request);
    }

    //设置列表
    private void setAdapter() {
        fansAdapter = new BlackListAdapter(BlackActivity.this, null, new FansInterface() {
            @Override
            public void online(int p) {
                BlockUserRequest request1 = new BlockUserRequest();
                // Reads the row by adapter position, so p must still index the adapter's current
                // data list.
                request1.setUid(fansAdapter.getData().get(p).getUid());
                request1.setType(2);
                getPresenter().blockUser(request1,p);
            }

            @Override
            public void item(int p) {
                StartActivityTools.toPlayWithDataActivity(fansAdapter.getData().get(p).getUid());
            }
        });
        id_rv_foot.setLayoutManager(new LinearLayoutManager(BlackActivity.this));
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
        // Undoes the increment from onLoadMore so the next pull-up asks for the same page again.
        // For example, a failed request for page 3 sets pageNo back to 2.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void blockListSuccess(BasePageResponse<FollowBean> info) {
        loadingMore = false;
        // A null page still clears the pending flag but leaves the rows unchanged.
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
    }

    @Override
    public void blockUserSuccess(BaseResponse info,int p) {
        // Reloads from page 1 instead of removing row p, so the list is refetched after the
        // change.
        pageNo = 1;
        blackList();
    }

    @Override
    public BlackPresenter getPresenter() {
        // The presenter is created on first use and bound to this activity as both context and
        // view. Later calls return the same instance.
        if (presenter == null) {
            presenter = new BlackPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        blackList();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        blackList();
    }
}
