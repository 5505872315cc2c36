/*
 * Shows one comment in a header and its replies in a paged pull-to-refresh list, acting as the
 * view for FindCommentDetailPresenter. User actions build request objects and hand them to the
 * presenter from getPresenter. Results come back through contract callbacks such as
 * replyListSuccess and likeReplySuccess. pageNo and loadingMore are shared between the refresh
 * listener and those callbacks: load-more raises the page before asking, and a failure rolls it
 * back. Posting a reply, liking the header and tapping the avatar all target listBean.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.xuyan.lib_net.bean.ReplyListBean;
import com.ai.xuyan.lib_net.request.DelReplyRequest;
import com.ai.xuyan.lib_net.request.InvReplyRequest;
import com.ai.xuyan.lib_net.request.LikeReplyRequest;
import com.ai.xuyan.lib_net.request.ReplyListRequest;
import com.ai.xuyan.lib_net.response.InvDetailResponse;
import com.ai.xuyan.lib_net.response.ReplyListResponse;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.find.contract.FindCommentDetailContract;
import com.calsalia.zaoban.activity.find.presenter.FindCommentDetailPresenter;
import com.calsalia.zaoban.adapter.CommentDetailsAdapter;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.util.StringTools;

import java.util.List;

public class DialogCommentDetail extends BaseDialogOpaque implements FindCommentDetailContract.View, NsRefreshLayout.NsRefreshLayoutListener {


    @BindView(R.id.iv_find_avatar)
    RoundAngleImageView ivFindAvatar;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.tv_item_diff_time)
    TextView tvItemDiffTime;
    @BindView(R.id.iv_item_find_level)
    ImageView ivItemFindLevel;
    @BindView(R.id.iv_item_like)
    ImageView ivItemLike;
    @BindView(R.id.tv_item_like_num)
    TextView tvItemLikeNum;
    @BindView(R.id.tv_item_find_context)
    TextView tvItemFindContext;
    @BindView(R.id.srl_dialog_comment)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.rv_comment_detail)
    RecyclerView rvCommentDetail;
    @BindView(R.id.et_dialog_detail_content)
    ContainsEmojiEditText etDialogDetailContent;
    @BindView(R.id.btn_dialog_detail_play)
    Button btnDialogDetailPlay;
    @BindView(R.id.iv_comment_detail_close)
    ImageView ivCommentDetailClose;
    private InputMethodManager mInputManager;
    private FindCommentDetailPresenter presenter;
    /**
     * Reused for every page: rid and ivid are set once in initUI, and only the page changes
     * afterwards.
     */
    private ReplyListRequest replyListRequest = new ReplyListRequest();
    /**
     * Starts at 1; page 1 replaces the list and higher pages append.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is pending, which tells showError to undo the page
     * increment.
     */
    private boolean loadingMore = false;
    private CommentDetailsAdapter adapter;
    private Activity parent;
    /**
     * The header comment. initUI reads it without a null check, and a like success updates it in
     * place.
     */
    private ReplyListBean listBean;
    private DialogInvent dialogInvent;

    public DialogCommentDetail(Activity context, ReplyListBean topBean) {
        super(context);
        this.parent = context;
        this.listBean = topBean;
    }

    @Override
    public void initUI() {
        ButterKnife.bind(this, this);
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        nsRefreshLayout.setRefreshLayoutListener(this);
        // rid and ivid go in before getDate, so the first page asks for this comment's replies.
        replyListRequest.setRid(listBean.getRid());
        replyListRequest.setIvid(listBean.getIvid());
        getDate();
        // The level and avatar images load only when present, from Constants.IMG_PATH plus the
        // stored path.
        if (listBean.getLevel() != null) {
            Glide.with(parent).load(Constants.IMG_PATH + listBean.getLevel().getImg()).into(ivItemFindLevel);
        }
        if (listBean.getAvatar() != null) {
            Glide.with(parent).load(Constants.IMG_PATH + listBean.getAvatar()).into(ivFindAvatar);
        }
        tvItemName.setText(listBean.getNickname());
        tvItemDiffTime.setText(listBean.getDiff_time());
        tvItemLikeNum.setText(String.valueOf(listBean.getLike()));
        tvItemFindContext.setText(listBean.getContent());

        // is_like 1 shows the filled icon; any other value shows the plain one.
        if (listBean.getIs_like() == 1) {
            ivItemLike.setImageResource(R.mipmap.ic_like_c);
        } else {
            ivItemLike.setImageResource(R.mipmap.ic_like);
        }
        initAdapter();
    }

    private void getDate() {
        replyListRequest.setPage(pageNo);
        getPresenter().replyList(replyListRequest);
    }

    private void initAdapter() {
        // Starts with no data; replyListSuccess fills it.
        adapter = new CommentDetailsAdapter(parent, null);
        rvCommentDetail.setLayoutManager(new LinearLayoutManager(parent));
        rvCommentDetail.setAdapter(adapter);
        adapter.setClickLister(new CommentDetailsAdapter.FindCommentClickLister() {
            @Override
            public void replay(int poision) {

            }

            @Override
            public void viewReplay(int poision) {

            }

            @Override
            public void like(int poision) {
                LikeReplyRequest likeReplyRequest = new LikeReplyRequest();
                ReplyListBean replyListBean = adapter.getData().get(poision);
                likeReplyRequest.setRid(replyListBean.getRid());
                // The adapter has already flipped is_like, so 1 (just liked) sends 1 and anything
                // else 2.
                likeReplyRequest.setType(replyListBean.getIs_like() == 1 ? 1 : 2);
                getPresenter().likeReply(likeReplyRequest, poision);
            }

            @Override
            public void itemLongClick(int poision) {
                delInvenDialog(poision);
            }
        });
    }

    /**
     * poision is the row index at long-press time. del and report both read that row's rid, and
     * cancle does nothing.
     */
    private void delInvenDialog(int poision) {
        // Created for each press, so the delete row follows is_self of the row long-pressed.
        dialogInvent = new DialogInvent(context, adapter.getData().get(poision).getIs_self() == 1);
        dialogInvent.show(Gravity.BOTTOM);
        dialogInvent.setInvenText(adapter.getData().get(poision).getNickname() + ":" + adapter.getData().get(poision).getContent());
        dialogInvent.setBtnClickLister(new DialogInvent.BtnClickLister() {
            @Override
            public void del() {
                DelReplyRequest delReplayRequest = new DelReplyRequest();
                delReplayRequest.setRid(adapter.getData().get(poision).getRid());
                // The index travels with the request so that delReplySuccess can drop that row.
                getPresenter().delReply(delReplayRequest, poision);
            }

            @Override
            public void report() {
                DelReplyRequest delReplayRequest = new DelReplyRequest();
                delReplayRequest.setRid(adapter.getData().get(poision).getRid());
                getPresenter().report(delReplayRequest);
            }

            @Override
            public void cancle() {

            }
        });
    }

    @Override
    public void regUIEvent() {

        // Empty text gets a toast. Otherwise the reply goes to the header comment's rid, ivid and
        // to_uid. The local name context hides the field of the same name.
        btnDialogDetailPlay.setOnClickListener((View v) -> {
            String context = etDialogDetailContent.getEditableText().toString().toString();
            if (StringTools.isEmpty(context)) {
                showToastWithShort(parent.getString(R.string.s_please_input_context));
            } else {
                InvReplyRequest invReplyRequest = new InvReplyRequest();
                invReplyRequest.setContent(context);
                invReplyRequest.setIvid(listBean.getIvid());
                invReplyRequest.setRid(listBean.getRid());
                invReplyRequest.setTo_uid(listBean.getTo_uid());
                getPresenter().invReply(invReplyRequest);
            }
        });
        ivCommentDetailClose.setOnClickListener((View v) -> {
            DialogCommentDetail.this.dismiss();
        });
        ivItemLike.setOnClickListener((View v) -> {
            LikeReplyRequest likeReplyRequest = new LikeReplyRequest();
            likeReplyRequest.setRid(listBean.getRid());
            // The header like toggles: a comment already liked (1) sends 2, anything else sends 1.
            // Index -1 tells likeReplySuccess to update the header.
            likeReplyRequest.setType(listBean.getIs_like() == 1 ? 2 : 1);
            getPresenter().likeReply(likeReplyRequest, -1);
        });
        ivFindAvatar.setOnClickListener((View v)->{
            StartActivityTools.toPlayWithDataActivity(listBean.getUid());
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_comment_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Undoes a failed load-more's increment. If page 3 fails, pageNo returns to 2, and the
        // next load-more asks for 3 again.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        // Both indicators stop whichever request failed. A null or empty message, as sent for a
        // null list response, shows no toast.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
        if (StringTools.isNotEmpty(message)) {
            showToastWithShort(message);
        }
    }

    @Override
    public void invDetailSuccess(InvDetailResponse invDetailResponse) {

    }

    @Override
    public void followUserSuccess(int type) {

    }

    @Override
    public void replyListSuccess(ReplyListResponse listResponse) {
        if (listResponse != null) {
            loadingMore = false;
            // Page 1 replaces the list and later pages append. A null response is handled as a
            // failed load.
            if (pageNo == 1) {
                adapter.setData(listResponse.getData());
            } else {
                adapter.addData(listResponse.getData());
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        } else {
            showError(null);
        }
    }

    private void hideSoftInput() {
        // Clears the typed text and hides the keyboard; the null check skips this when the field
        // is unbound.
        if (etDialogDetailContent != null) {
            etDialogDetailContent.setText("");
            mInputManager.hideSoftInputFromWindow(etDialogDetailContent.getWindowToken(), 0);
        }
    }

    @Override
    public void invReplySuccess() {
        // Goes back to page 1 so the reloaded list includes the new reply, then clears the input.
        pageNo = 1;
        getDate();
        hideSoftInput();
    }

    @Override
    public void delReplySuccess(int position) {
        // Removes the row at position from the list getData returns and passes that list back to
        // setData.
        List<ReplyListBean> list = adapter.getData();
        list.remove(position);
        adapter.setData(list);
    }

    @Override
    public void reportsSuccess() {

    }

    @Override
    public void likeReplySuccess(int likeIndex, int likeType) {
        // Only the top comment changes the header. listBean keeps the new state, so the next tap
        // sends the opposite type.
        if (likeIndex == -1) {
            // Example: 5 likes with likeType 1 give 6 and is_like 1; likeType 2 gives 4 and
            // is_like 0.
            int likeNum = listBean.getLike() + (likeType == 1 ? 1 : -1);
            listBean.setLike(likeNum);
            listBean.setIs_like(likeType == 1 ? 1 : 0);
            tvItemLikeNum.setText(String.valueOf(likeNum));
            if (likeType == 1) {
                ivItemLike.setImageResource(R.mipmap.ic_like_c);
            } else {
                ivItemLike.setImageResource(R.mipmap.ic_like);
            }
        }

    }


    /**
     * Built on first use with the parent activity and this view. Every request goes through this
     * one instance.
     */
    @Override
    public FindCommentDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FindCommentDetailPresenter();
            presenter.setContext(parent);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void onRefresh() {
        // Clearing loadingMore means a failed refresh leaves pageNo at 1.
        loadingMore = false;
        pageNo = 1;
        getDate();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and showError lowers it again if the load fails.
        pageNo++;
        loadingMore = true;
        getDate();
    }
}
