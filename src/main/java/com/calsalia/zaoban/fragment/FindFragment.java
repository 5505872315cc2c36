/*
 * Shows a feed of posts with two tabs (tabType 1 and 2) in a pull-to-refresh list, loading pages
 * of 20 through FindPresenter.square. Tab taps, pull-refresh, load-more and an AddInventionEvent
 * each set pageNo and then call square, which copies pageNo and tabType into the one shared
 * SquareRequest. Results replace the adapter data on page 1 and append otherwise, and an empty
 * result shows the empty view. While scrolling, ScrollCalculatorHelper is asked to auto-play
 * videos inside a band around the screen's middle; this is skipped in landscape.
 */
package com.calsalia.zaoban.fragment;

import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.FindInventionBean;
import com.ai.xuyan.lib_net.request.LikeInventionRequest;
import com.ai.xuyan.lib_net.request.SquareRequest;
import com.ai.xuyan.lib_net.response.SquareResponse;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.adapter.FindFragmentAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.event.AddInventionEvent;
import com.calsalia.zaoban.fragment.contract.FindContract;
import com.calsalia.zaoban.fragment.presenter.FindPresenter;
import com.calsalia.zaoban.tools.ScrollCalculatorHelper;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FindFragmentInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 我的-> 发现
 */
public class FindFragment extends BaseFragment implements FindContract.View, NsRefreshLayout.NsRefreshLayoutListener {
	@BindView(R.id.id_faxian_recyclerview)
	SwipeRecyclerView id_faxian_recyclerview;
	@BindView(R.id.srl_faxian)
	NsRefreshLayout nsRefreshLayout;
	@BindView(R.id.tv_find_fabu) TextView tv_find_fabu;
	@BindView(R.id.rl__find_gc) RelativeLayout rl__find_gc;
	@BindView(R.id.rl__find_gc_b) RelativeLayout rl__find_gc_b;
	@BindView(R.id.rl_find_gz) RelativeLayout rl_find_gz;
	@BindView(R.id.rl_find_gz_b) RelativeLayout rl_find_gz_b;
	@BindView(R.id.ll_attention_empty) LinearLayout ll_attention_empty;
	private FindPresenter presenter;
	private SquareRequest squareRequest;
	FindFragmentAdapter adapter;
	private List<String> stringList = new ArrayList<>();
	private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
	private int pageNo = 1;
	private boolean loadingMore = false;
	private int tabType = 1;//默认 1- 发现 2-关注
	LinearLayoutManager linearLayoutManager;
	ScrollCalculatorHelper scrollCalculatorHelper;
	boolean mFull = false;
	
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_faxian_page;
	}
	
	@Override
	protected void initView() {
		nsRefreshLayout.setRefreshLayoutListener(this);
		nsRefreshLayout.setFocusableInTouchMode(true);
		nsRefreshLayout.requestFocus();
		squareRequest = new SquareRequest();
		// Page size is set once here; later requests change only the page and the type.
		squareRequest.setNum(20);
		//滚动计算器类
		int playTop = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 180);
		int playBottom = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 180);
		scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);
		// The adapter is built before the first request, so it exists when getSquareSuccess
		// receives results.
		initAdapter();
		square();
	}
	
	private void initAdapter() {
		adapter = new FindFragmentAdapter(getActivity(), null, new FindFragmentInterface() {
			@Override
			public void callback(int position) {//回调
				// Opens the comment details for the tapped row, using its uid and ivid.
				FindInventionBean findInventionBean = adapter.getData().get(position);
				StartActivityTools.toFindCommentDetailsActivity(findInventionBean.getUid(), findInventionBean.getIvid());
			}
			
			@Override
			public void imgvew(String url) {//点击查看图片
				// The list is reused: it is cleared and given only the tapped url, so the viewer
				// opens with one picture at index 0.
				if (stringList == null) {
					stringList = new ArrayList<>();
				} else {
					stringList.clear();
				}
				stringList.add(url);
				DialogViewPicture viewPicture = new DialogViewPicture(getActivity(), stringList, 0, new SkillInterface() {
					@Override
					public void parameter(String parameter, int type) {
					
					}
				});
				viewPicture.show(Gravity.BOTTOM);
			}
			
			@Override
			public void like(int position) {
				LikeInventionRequest likeInventionRequest = new LikeInventionRequest();
				likeInventionRequest.setIvid(adapter.getData().get(position).getIvid());
				// Sends type 1 when the row's is_like is 1 and type 2 for any other value, along
				// with the row position.
				likeInventionRequest.setType(adapter.getData().get(position).getIs_like() == 1 ? 1 : 2);
				getPresenter().likeInvention(likeInventionRequest, position);
			}
		});
		linearLayoutManager = new LinearLayoutManager(getActivity());
		id_faxian_recyclerview.setLayoutManager(linearLayoutManager);
		id_faxian_recyclerview.setAdapter(adapter);
		id_faxian_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
			
			int firstVisibleItem, lastVisibleItem;
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// These positions are read again on every scroll step, so the helper always gets
				// the rows currently visible.
				firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
				lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
				LogUtil.i("onScrolled ===>", "firstVisibleItem = " + firstVisibleItem);
				LogUtil.i("onScrolled ===>", "lastVisibleItem = " + lastVisibleItem);
				if (!mFull) {
					// The last argument is the difference between the positions; for example, rows
					// 3 to 5 pass 2.
					scrollCalculatorHelper.playVideoAuto(recyclerView, firstVisibleItem, lastVisibleItem, (lastVisibleItem - firstVisibleItem));
				}
			}
		});
	}
	
	
	/**
	 * Every load path goes through here, so the request always carries the current pageNo and
	 * tabType.
	 */
	private void square() {
		squareRequest.setPage(pageNo);
		squareRequest.setType(tabType);
		getPresenter().square(squareRequest);
	}
	
	@Override
	protected void regUIEvent() {
		tv_find_fabu.setOnClickListener(v -> {
			StartActivityTools.toFindFabuActivity();
		});
		rl__find_gc_b.setOnClickListener(v -> {
			if (arrayList != null && arrayList.size() > 0)
				arrayList.clear();
			// Switching to tab 1 restarts from page 1; the four layouts then swap so that
			// rl__find_gc and rl_find_gz_b show, and the tab-2 handler does the reverse.
			pageNo = 1;
			tabType = 1;
			square();
			rl__find_gc_b.setVisibility(View.GONE);
			rl_find_gz.setVisibility(View.GONE);
			
			rl__find_gc.setVisibility(View.VISIBLE);
			rl_find_gz_b.setVisibility(View.VISIBLE);
		});
		rl_find_gz_b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (arrayList != null && arrayList.size() > 0)
					arrayList.clear();
				// Switching to tab 2 restarts from page 1 and shows rl__find_gc_b and rl_find_gz
				// in place of their counterparts.
				pageNo = 1;
				tabType = 2;
				square();
				rl__find_gc.setVisibility(View.GONE);
				rl_find_gz_b.setVisibility(View.GONE);
				
				rl__find_gc_b.setVisibility(View.VISIBLE);
				rl_find_gz.setVisibility(View.VISIBLE);
			}
		});
		id_faxian_recyclerview.setOnClickListener(v -> {
			
		});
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
	public void showError(String errorMsg) {
		if (StringTools.isNotEmpty(errorMsg)) {
			showShortToast(errorMsg);
		}
		// Steps back one page only after a failed load-more, and never below page 1; loadingMore
		// is cleared in either case.
		if (loadingMore && pageNo > 1) {
			pageNo = pageNo - 1;
		}
		loadingMore = false;
		nsRefreshLayout.finishPullRefresh();
		nsRefreshLayout.finishPullLoad();
	}
	
	@Override
	public void getSquareSuccess(SquareResponse squareResponse) {
		loadingMore = false;
		if (squareResponse != null && adapter != null) {
			// On page 1 the data is replaced and focus returns to the refresh layout, as in
			// initView; later pages are appended.
			if (pageNo == 1) {
				nsRefreshLayout.setFocusableInTouchMode(true);
				nsRefreshLayout.requestFocus();
				adapter.setData(squareResponse.getData());
			} else {
				adapter.addData(squareResponse.getData());
			}
			nsRefreshLayout.finishPullRefresh();
			nsRefreshLayout.finishPullLoad();
			// At least one row shows the list; otherwise ll_attention_empty replaces the refresh
			// layout.
			if (adapter.getData() != null && adapter.getData().size() >= 1) {
				ll_attention_empty.setVisibility(View.GONE);
				nsRefreshLayout.setVisibility(View.VISIBLE);
			} else {
				ll_attention_empty.setVisibility(View.VISIBLE);
				nsRefreshLayout.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void likeInventionSuccess(int position, int type) {
	}
	
	@Override
	public FindPresenter getPresenter() {
		if (presenter == null) {
			presenter = new FindPresenter();
			presenter.setContext(getActivity());
			presenter.setView(this);
		}
		return presenter;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// mFull is true only in landscape, and while it is true onScrolled does not trigger
		// auto-play.
		if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			//竖屏
			mFull = false;
		} else {
			mFull = true;
		}
	}
	
	@Override
	public void onRefresh() {
		// Reloads page 1 of whichever tab is selected now.
		pageNo = 1;
		square();
	}
	
	@Override
	public void onLoadMore() {
		// Advances the page and marks a load-more, so showError can undo the increment.
		pageNo = pageNo + 1;
		loadingMore = true;
		square();
	}
	
	/**
	 * 发布灵感完成事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AddInventionEvent event) {
		// Runs on the main thread and reloads page 1 of the current tab, so a newly published post
		// appears.
		pageNo = 1;
		square();
	}
}
