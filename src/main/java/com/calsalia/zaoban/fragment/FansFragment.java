/*
 * Shows the user's fans in a pull-to-refresh list, loading pages through FollowPresenter.fansList
 * and following a fan back through followUser. The fields pageNo and loadingMore are shared by
 * every load path: refresh resets to page 1, load-more advances one page, and a failed load-more
 * steps back. A successful page replaces the adapter data on page 1 and appends otherwise, then
 * switches between the list and the empty view. regUIEvent must run before any refresh callback,
 * because it creates the request object those callbacks reuse.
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
import com.calsalia.zaoban.adapter.FansAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FansInterface;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

/**
 * @描述 我的粉丝
 */
public class FansFragment extends BaseFragment implements FollowContract.View, NsRefreshLayout.NsRefreshLayoutListener {
	@BindView(R.id.rv_fragment_refresh)
	SwipeRecyclerView mRecyclerView;
	@BindView(R.id.srl_fragment_refresh)
	NsRefreshLayout nsRefreshLayout;
	@BindView(R.id.ll_fans_empty)
	LinearLayout ll_fans_empty;
	private BasePageRequest basePageRequest;
	private FansAdapter adapter;
	private FollowPresenter presenter;
	/**
	 * One-based page counter written into basePageRequest before each fansList call.
	 */
	private int pageNo = 1;
	/**
	 * True only between onLoadMore and its result, so showError knows whether to undo the page
	 * increment.
	 */
	private boolean loadingMore;
	
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_refresh_layout;
	}
	
	@Override
	protected void initView() {
		adapter = new FansAdapter(mContext, null, new FansInterface() {
			@Override
			public void online(int position) {
				FollowUserRequest followUserRequest = new FollowUserRequest();
				followUserRequest.setUid(adapter.getData().get(position).getUid());
				// Sends type 1 when the row's is_follow is 1 and type 2 for any other value; the
				// position travels with the request back to followUserSuccess.
				followUserRequest.setType(adapter.getData().get(position).getIs_follow() == 1 ? 1 : 2);
				getPresenter().followUser(followUserRequest, position);
			}
			
			@Override
			public void item(int position) {
				StartActivityTools.toPlayWithDataActivity(adapter.getData().get(position).getUid());
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(adapter);
	}
	
	
	@Override
	protected void regUIEvent() {
		nsRefreshLayout.setRefreshLayoutListener(this);
		// Created here and reused by onRefresh and onLoadMore, which would fail on a null request
		// if they ran before this method.
		basePageRequest = new BasePageRequest();
		basePageRequest.setPage(pageNo);
		getPresenter().fansList(basePageRequest);
	}
	
	@Override
	public void onRefresh() {
		loadingMore = false;
		pageNo = 1;
		basePageRequest.setPage(pageNo);
		getPresenter().fansList(basePageRequest);
	}
	
	@Override
	public void onLoadMore() {
		// For example, pageNo 2 becomes 3 here; if that request fails, showError sets it back to
		// 2.
		pageNo = pageNo + 1;
		loadingMore = true;
		basePageRequest.setPage(pageNo);
		getPresenter().fansList(basePageRequest);
	}
	
	@Override
	public FollowPresenter getPresenter() {
		// Built once on first use and bound to this fragment as its view, so later calls share the
		// same presenter.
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
		// Both spinners are stopped because either a pull-refresh or a pull-load may be the one in
		// progress.
		nsRefreshLayout.finishPullRefresh();
		nsRefreshLayout.finishPullLoad();
	}
	
	@Override
	public void showError(String errorMsg) {
		if (StringTools.isNotEmpty(errorMsg)) {
			showToast(errorMsg);
		}
		// Undoes the page increment from onLoadMore, so the next load-more asks for the same page
		// again.
		if (loadingMore) {
			pageNo = pageNo - 1;
			loadingMore = false;
		}
		nsRefreshLayout.finishPullRefresh();
		nsRefreshLayout.finishPullLoad();
	}
	
	@Override
	public void followSuccess(BasePageResponse<FollowBean> t) {
	
	}
	
	@Override
	public void followUserSuccess(BaseResponse baseResponse, int position) {
		// The adapter has already switched the row's button; following back keeps the fan listed.
	}
	
	@Override
	public void fansListuccess(BasePageResponse<FollowBean> t) {
		loadingMore = false;
		// A null response changes neither the list nor the visibility of the views.
		if (t != null) {
			// Page 1 replaces the list, as on first load or refresh; any later page appends to it.
			if (pageNo == 1) {
				adapter.setData(t.getData());
			} else {
				adapter.addData(t.getData());
			}
			nsRefreshLayout.finishPullRefresh();
			nsRefreshLayout.finishPullLoad();
			// At least one row shows the list; otherwise the empty view replaces the refresh
			// layout.
			if (adapter.getData() != null && adapter.getData().size() >= 1) {
				ll_fans_empty.setVisibility(View.GONE);
				nsRefreshLayout.setVisibility(View.VISIBLE);
			} else {
				ll_fans_empty.setVisibility(View.VISIBLE);
				nsRefreshLayout.setVisibility(View.GONE);
			}
			
		}
	}
}
