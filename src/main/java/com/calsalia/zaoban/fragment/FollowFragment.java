/*
 * Shows the followed-user list a page at a time, with pull-to-refresh, load-more, an empty-state
 * panel and per-row actions. Every request goes through the lazily built FollowPresenter, which
 * answers through the view callbacks below. pageNo and loadingMore are shared between the refresh
 * callbacks and those answers: onRefresh resets to page 1, onLoadMore advances the page,
 * followSuccess replaces or appends according to it, and showError rolls back a failed load-more.
 * regUIEvent must run before either refresh callback, because it creates the basePageRequest they
 * reuse.
 */
package com.calsalia.zaoban.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.FollowBean;
import com.ai.xuyan.lib_net.request.FollowUserRequest;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.contract.FollowContract;
import com.calsalia.zaoban.activity.my.presenter.FollowPresenter;
import com.calsalia.zaoban.adapter.FollowAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

public class FollowFragment extends BaseFragment implements FollowContract.View, NsRefreshLayout.NsRefreshLayoutListener {
    @BindView(R.id.ll_attention_empty)
    LinearLayout ll_attention_empty;
    @BindView(R.id.rv_fragment_refresh)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srl_fragment_refresh)
    NsRefreshLayout nsRefreshLayout;
    private FollowPresenter presenter;
    /**
     * Page sent with the next list request; 1 makes the answer replace the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is outstanding, so showError knows whether to undo the
     * page increment.
     */
    private boolean loadingMore;
    /**
     * One request object is reused for every list call, and only its page changes between calls.
     */
    private BasePageRequest basePageRequest;
    private FollowAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_refresh_layout_attention;
    }


    @Override
    protected void initView() {
        // The adapter starts with no data and is filled by followSuccess.
        adapter = new FollowAdapter(mContext, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.setClickLister(new FollowAdapter.FollowAdapterClickLister() {
            @Override
            public void itemClick(int position) {
                // Opens the detail screen for the uid of the tapped row.
                StartActivityTools.toPlayWithDataActivity(adapter.getData().get(position).getUid());
            }

            @Override
            public void followClick(int position) {
                // Builds a request for the row's uid with type 2, and the position is passed along
                // so followUserSuccess can remove the same row.
                FollowUserRequest request = new FollowUserRequest();
                request.setUid(adapter.getData().get(position).getUid());
                request.setType(2);
                getPresenter().followUser(request, position);
            }
        });
    }

    @Override
    protected void regUIEvent() {
        nsRefreshLayout.setRefreshLayoutListener(this);

        // Created here, so onRefresh and onLoadMore depend on this method having run; the first
        // load asks for page 1.
        basePageRequest = new BasePageRequest();
        basePageRequest.setPage(pageNo);
        //加载数据
        getPresenter().followList(basePageRequest);

    }

    @Override
    public void onRefresh() {
        loadingMore = false;
        // A pull-down always restarts from page 1 and clears any load-more flag, so followSuccess
        // replaces the list.
        pageNo = 1;
        basePageRequest.setPage(pageNo);
        getPresenter().followList(basePageRequest);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the response arrives, and showError moves it back if the
        // request fails. followSuccess then sees a value above 1 and appends.
        pageNo += 1;
        loadingMore = true;
        basePageRequest.setPage(pageNo);
        getPresenter().followList(basePageRequest);
    }

    @Override
    public FollowPresenter getPresenter() {
        // Built on first use with the context and this view; every request goes through here, so
        // the presenter exists before any answer arrives.
        if (presenter == null) {
            presenter = new FollowPresenter();
            presenter.setContext(mContext);
            presenter.setView(this);
        }
        return presenter;
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        // Ends both pull indicators, whichever gesture started the request.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String msg) {
        if (StringTools.isNotEmpty(msg))
            showToast(msg);
        // Example: after two load-mores pageNo is 3; if that page fails it drops back to 2, so the
        // next load-more asks for page 3 again.
        if (loadingMore) {
            pageNo = pageNo - 1;
            loadingMore = false;
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void fansListuccess(BasePageResponse<FollowBean> data) {

    }

    @Override
    public void followSuccess(BasePageResponse<FollowBean> data) {
        loadingMore = false;
        if (data != null) {
            // Page 1 replaces the adapter data and later pages are appended; a null answer changes
            // nothing here.
            if (pageNo == 1) {
                adapter.setData(data.getData());
            } else {
                adapter.addData(data.getData());

            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
            // When the list ends up empty, the empty panel is shown in place of the refresh
            // layout.
            if (adapter.getData() == null || adapter.getData().size() < 1) {
                ll_attention_empty.setVisibility(View.VISIBLE);
                nsRefreshLayout.setVisibility(View.GONE);
            } else {
                ll_attention_empty.setVisibility(View.GONE);
                nsRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void followUserSuccess(BaseResponse data, int position) {
        // Drops the row at the position sent with the request and redraws the whole list.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }
}
