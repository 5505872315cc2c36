/*
 * Shows one list of comments, loaded a page at a time, under a header built from a CommentBean
 * passed in the intent: a rate, a total and tag chips that can be expanded or collapsed. initView
 * reads the intent extras, sets up the adapter and asks CommentListPresenter for page 1. The
 * presenter answers through commentListSuccess, showError and hideLoading. Pull-to-refresh and
 * load-more both change the shared pageNo before reusing the same request object, and the
 * callbacks read pageNo to decide whether to replace or append rows.
 */
package com.calsalia.zaoban.activity.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.CommentBean;
import com.ai.xuyan.lib_net.bean.TagBean;
import com.ai.xuyan.lib_net.request.CommentListRequest;
import com.ai.xuyan.lib_net.response.CommentListResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.comment.contract.CommentListContract;
import com.calsalia.zaoban.activity.comment.presenter.CommentListPresenter;
import com.calsalia.zaoban.adapter.PlayLOLRecyclerviewAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.FlowLayout;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/comment/CommentListActivity")
public class CommentListActivity extends BaseActivity implements CommentListContract.View, NsRefreshLayout.NsRefreshLayoutListener {
    @BindView(R.id.tv_dashen_rate)
    TextView      tvDashenRate;
    @BindView(R.id.tv_dashen_total)
    TextView      tvDashenTotal;
    @BindView(R.id.tfl_tag)
    FlowLayout    tflTag;
    @BindView(R.id.tv_look_more)
    TextView      tvLookMore;
    @BindView(R.id.ll_look_more)
    LinearLayout  ll_look_more;
    @BindView(R.id.iv_pulldown)
    ImageView     ivPulldown;
    @BindView(R.id.rlv_comment_list)
    SwipeRecyclerView rlvCommentList;
    @BindView(R.id.srl_comment_list)
    NsRefreshLayout nsRefreshLayout;
    /**
     * Page currently requested; starts at 1, reset by refresh, raised by load-more and lowered
     * again by showError when a later page fails.
     */
    private int pageNo = 1;
    private PlayLOLRecyclerviewAdapter adapter;
    /**
     * One request object is reused for every page, so uid and skid set in initView stay on it and
     * only the page number changes between calls.
     */
    private CommentListRequest request = new CommentListRequest();
    private CommentListPresenter presenter;
    private int uid;
    private int skid;
    /**
     * Whether the tag area shows every tag (true) or only the first three (false); flipped by the
     * look-more row.
     */
    private boolean isOpen;
    private CommentBean commentBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_comment_list;
    }

    @Override
    protected void initView() {
        //设置当前标题
        setTitle(getString(R.string.s_comment_list));
        nsRefreshLayout.setRefreshLayoutListener(this);
        // Missing extras read as 0, which the checks below treat as "not supplied".
        skid = getIntent().getIntExtra("KEY_INT1", 0);
        uid = getIntent().getIntExtra("KEY_INT", 0);
        commentBean = (CommentBean) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
        LogUtil.i(TAG, "commentBean = " + JSONTools.jsonToString(commentBean));
        setAdapter();
        // A zero uid or skid is never copied into the request, so the request keeps whatever
        // default it has for that field.
        if (uid != 0) {
            request.setUid(uid);
        }
        if (skid != 0) {
            request.setSkid(skid);
        }

        // setAdapter has already run, so commentListSuccess finds a non-null adapter and does not
        // skip the first response.
        getCommentList();
        formatTags();
        // Each tap flips isOpen and rebuilds the chips, so the list grows or shrinks in place
        // without a new request.
        ll_look_more.setOnClickListener(view -> {
            isOpen = !isOpen;
            formatTags();

        });
    }

    /**
     * Does nothing when no CommentBean came with the intent, which leaves the header views as laid
     * out.
     */
    private void formatTags() {
        if (commentBean != null) {
            tvDashenRate.setText(String.valueOf(commentBean.getRate()) + "%");
            tvDashenTotal.setText(getString(R.string.s_comment) + "(" + commentBean.getTotal() + ")");
            List<String> strings = new ArrayList<>();
            List<TagBean> tagBeans = commentBean.getTag();
            int tagSize;
            // With 5 tags, expanded shows all 5 and collapsed asks for 3; the loop below also
            // stops at the list size, so 2 tags show 2 in either state.
            if (isOpen) {
                tagSize = tagBeans == null ? 0 : tagBeans.size();
                tvLookMore.setText(R.string.pack_up);
            } else {
                tagSize = 3;
                tvLookMore.setText(R.string.s_look_more);
            }
            // With no tags, both the chip area and the toggle text are hidden, so the user cannot
            // expand an empty list.
            if (tagBeans != null && tagBeans.size() > 0) {
                for (int i = 0; i < tagSize && i < tagBeans.size(); i++) {
                    strings.add(tagBeans.get(i).getName() + "(" + tagBeans.get(i).getCounts() + ")");
                }
                tflTag.setVisibility(View.VISIBLE);
                tvLookMore.setVisibility(View.VISIBLE);
                initSearchLogView(strings);
            } else {
                tflTag.setVisibility(View.GONE);
                tvLookMore.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // The page is written into the request just before sending, so the request always matches
        // the current pageNo.
        request.setPage(pageNo);
        getPresenter().commentList(request);
    }

    @Override
    protected void regUIEvent() {

    }

    private void initSearchLogView(List<String> list) {
        tflTag.setAlignByCenter(1);
        tflTag.setAdapter(list, R.layout.adp_search_history, new FlowLayout.ItemView<String>() {
            @Override
            public void getCover(String item, FlowLayout.ViewHolder holder, View inflate, int position) {
                holder.setText(R.id.tv_tag, item);
                holder.getView(R.id.tv_tag).setOnClickListener(v -> {

                });
            }


        });


    }

    private void setAdapter() {
        // The adapter starts with no data; rows arrive only through commentListSuccess.
        adapter = new PlayLOLRecyclerviewAdapter(this, null, new PlayInterface() {
            @Override
            public void callback(int position) {

            }

        });
        rlvCommentList.setLayoutManager(new LinearLayoutManager(this));
        rlvCommentList.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        // Both indicators are finished because this method does not know whether a refresh or a
        // load-more started the request.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String error) {
        if (StringTools.isNotEmpty(error)) toast(error);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again:
        // at page 2, load-more moves to 3, a failure moves back to 2. Page 1 never goes below 1.
        if (pageNo > 1) pageNo--;
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void commentListSuccess(CommentListResponse commentListResponse) {
        if (commentListResponse != null && adapter != null) {
            // Page 1 replaces all rows (first load or refresh); any later page is appended to the
            // rows already shown.
            if (pageNo == 1) {
                adapter.setData(commentListResponse.getData());
            } else {
                adapter.addData(commentListResponse.getData());
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        }
    }

    @Override
    public CommentListPresenter getPresenter() {
        // The presenter is created on first use and given this activity as both context and view,
        // so every request and callback shares one instance.
        if (presenter == null) {
            presenter = new CommentListPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }


    @Override
    public void onRefresh() {
        // Refresh always restarts from the first page, and commentListSuccess then replaces the
        // rows instead of appending.
        pageNo = 1;
        getCommentList();

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; showError lowers it again if the request
        // fails.
        pageNo++;
        getCommentList();

    }
}
