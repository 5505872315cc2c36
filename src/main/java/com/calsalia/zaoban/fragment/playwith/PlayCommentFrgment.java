/*
 * Shows a paged list of comments for the user whose id the host activity passes as the long extra
 * "KEY_LONG". The fragment registers its root view with the shared pager at position 2. Load-more
 * raises pageNo before each request; showError rolls it back so that the same page is asked for
 * again. Page 1 results replace the adapter data and later pages are appended. The presenter is
 * created lazily by getPresenter, which getData calls.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.PlayLOLRecyclerviewAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.fragment.playwith.contract.PlayCommentContract;
import com.calsalia.zaoban.fragment.playwith.presenter.PlayCommentPresenter;
import com.calsalia.zaoban.view.ViewPagerForScrollView;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

@SuppressLint("ValidFragment")
public class PlayCommentFrgment extends BaseFragment implements PlayCommentContract.View {


    @BindView(R.id.rlv_comment_list)
    SwipeRecyclerView rlv_comment_list;
    private PlayCommentPresenter presenter;
    private PlayLOLRecyclerviewAdapter lolRecyclerviewAdapter;
    /**
     * One-based page counter shared by getData, showError and commentListSuccess.
     */
    private int pageNo = 1;
    private long uid = 0;
    private ViewPagerForScrollView pager;

    @SuppressLint("ValidFragment")
    public PlayCommentFrgment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {
        pager.setObjectForPosition(getRootView(), 2);
        // Falls back to 0 when the extra is absent.
        uid = getActivity().getIntent().getLongExtra("KEY_LONG", 0);
        rlv_comment_list.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The increment happens before getData so that the request asks for the next page.
                pageNo++;
                getData();
            }
        });
        initAdapter();
        getData();
    }

    private void initAdapter() {
        lolRecyclerviewAdapter = new PlayLOLRecyclerviewAdapter(getActivity(), null, position -> {
        });
        rlv_comment_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlv_comment_list.setAdapter(lolRecyclerviewAdapter);
        rlv_comment_list.setFocusable(false);
        rlv_comment_list.setFocusableInTouchMode(false);
    }


    @Override
    protected void regUIEvent() {

    }

    private void getData() {
        CommentListRequest request = new CommentListRequest();
        request.setPage(pageNo);
        request.setNum(20);
        // The request takes an int, so the long id is narrowed by the cast; ids beyond the int
        // range would wrap.
        request.setUid((int) uid);
        getPresenter().commentList(request);
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String message) {
        // Undoes a failed load-more: if page 3 fails, pageNo drops back to 2, so the next
        // load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        if (StringTools.isNotEmpty(message)) {
            showShortToast(message);
        }
    }

    @Override
    public void commentListSuccess(CommentListResponse response) {
        // Because pageNo is raised before the request, pageNo 1 here means a first load and its
        // data replaces the list; for example, page 2 is appended after the rows of page 1.
        if (pageNo == 1) {
            lolRecyclerviewAdapter.setData(response.getData());
        } else {
            lolRecyclerviewAdapter.addData(response.getData());
        }

    }

    @Override
    public PlayCommentPresenter getPresenter() {
        // Built once, on first use, with the activity as context and this fragment as the view
        // that receives results.
        if (presenter == null) {
            presenter = new PlayCommentPresenter();
            presenter.setContext(getActivity());
            presenter.setView(this);
        }
        return presenter;
    }
}
