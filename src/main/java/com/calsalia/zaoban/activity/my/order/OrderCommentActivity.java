/*
 * Lets the user rate an order as pleased or displeased, toggle suggested tags, write text and
 * choose anonymity, then sends the evaluation through the presenter. The order id, name and avatar
 * come from intent extras in initView. Each change of rating requests a fresh tag list with
 * getWords, and the presenter's getWordsSuccess callback rebuilds the flow layout. Tag state lives
 * in TagSelectBean objects that the flow layout and selectTags share. A successful submit posts a
 * CommentEvent and closes the screen.
 */
package com.calsalia.zaoban.activity.my.order;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.GetWordsRequest;
import com.ai.xuyan.lib_net.request.OrderEvaluateRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.order.contract.OrderCommentContract;
import com.calsalia.zaoban.activity.my.order.presenter.OrderCommentPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.bean.TagSelectBean;
import com.calsalia.zaoban.event.CommentEvent;
import com.calsalia.zaoban.view.ContainsEmojiEditText;
import com.calsalia.zaoban.view.FlowLayout;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/order/OrderCommentActivity")
public class OrderCommentActivity extends BaseActivity implements OrderCommentContract.View {
    @BindView(R.id.ll_comment_pleased)
    LinearLayout llCommentPleased;
    @BindView(R.id.tv_comment_pleased)
    TextView tvCommentPleased;
    @BindView(R.id.ll_comment_unPleased)
    LinearLayout llCommentUnPleased;
    @BindView(R.id.tv_comment_unPleased)
    TextView tvCommentUnPleased;
    @BindView(R.id.tfl_comment)
    FlowLayout tflComment;
    @BindView(R.id.ed_comment_context)
    ContainsEmojiEditText edCommentContext;
    @BindView(R.id.cb_is_anonymous)
    CheckBox cbIsAnonymous;
    @BindView(R.id.bt_comment_submit)
    Button btCommentSubmit;
    @BindView(R.id.riv_comment_header)
    RoundAngleImageView rivCommentHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;

    private OrderCommentPresenter presenter;
    /**
     * Starts at 1, so the pleased option is highlighted and its tags are requested when the screen
     * opens.
     */
    private int score = 1;//1好评 2差评
    /**
     * Stays 0 if the intent has no KEY_INT extra, and is sent unchanged as the order id.
     */
    private int oid = 0;
    private String name;
    private String avatar;
    private int ishide = 2;//1是  2否
    /**
     * Null until the user taps a tag. After that it is the same list the flow layout was built
     * from, so submit reads the live toggle state.
     */
    private List<TagSelectBean> selectTags;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_order_comment;
    }

    @Override
    protected void initView() {
        setTitle("评价");
        oid = getIntent().getIntExtra("KEY_INT", 0);
        name = getIntent().getStringExtra("KEY_STRING");
        avatar = getIntent().getStringExtra("KEY_STRING_PRE");
        tvCommentName.setText(name);
        // The avatar is loaded only when non-empty, by appending the stored value to
        // Constants.IMG_PATH.
        if (StringTools.isNotEmpty(avatar))
            Glide.with(this).load(Constants.IMG_PATH + avatar).into(rivCommentHeader);
        setScoreView();
    }

    /**
     * Requests word type 3 for the pleased rating and 8 otherwise; the result arrives later in
     * getWordsSuccess.
     */
    private void getWord() {
        GetWordsRequest request = new GetWordsRequest();
        request.setType(score == 1 ? 3 : 8);
        getPresenter().getWords(request);
    }

    /**
     * Requests the tag list for the current score before restyling, then gives the chosen option
     * the highlighted background and text color and resets the other option.
     */
    private void setScoreView() {
        getWord();//更新标签
        if (score == 1) {
            llCommentPleased.setBackgroundResource(R.drawable.shap_blue_xu);
            llCommentUnPleased.setBackgroundResource(R.drawable.index_xu_shap);
            tvCommentPleased.setTextColor(ContextCompat.getColor(this, R.color.color_3981FE));
            tvCommentUnPleased.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            llCommentUnPleased.setBackgroundResource(R.drawable.shap_blue_xu);
            llCommentPleased.setBackgroundResource(R.drawable.index_xu_shap);
            tvCommentUnPleased.setTextColor(ContextCompat.getColor(this, R.color.color_3981FE));
            tvCommentPleased.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }

    }

    @Override
    protected void regUIEvent() {
        // Checked maps to 1 and unchecked to 2.
        cbIsAnonymous.setOnCheckedChangeListener((compoundButton, b) -> ishide = b ? 1 : 2);
        // Tapping either option, even the one already chosen, requests tags again, and the reply
        // throws away any tags already selected.
        llCommentPleased.setOnClickListener(v -> {
            score = 1;
            setScoreView();
        });
        llCommentUnPleased.setOnClickListener(v -> {
            score = 2;
            setScoreView();
        });
        btCommentSubmit.setOnClickListener(v -> {
            // Empty text blocks the submit with a toast; a rating and tags on their own are not
            // enough.
            if (StringTools.isEmpty(getEtitText(edCommentContext))) {
                toast("请输入评论内容");
                return;
            }
            OrderEvaluateRequest request = new OrderEvaluateRequest();
            request.setOid(oid);
            request.setScore(score);
            request.setIshide(ishide);
            request.setContent(getEtitText(edCommentContext));
            // For example, tags [A, B, C] with A and C toggled on send [A, C]. If tags were
            // toggled but all ended off, buffer stays empty and no tags are set, the same as when
            // no tag was ever tapped.
            if (null != selectTags && selectTags.size() > 0) {
                List<String> buffer = new ArrayList<>();
                for (int i = 0; i < selectTags.size(); i++)
                    if (selectTags.get(i).isSelect())
                        buffer.add(selectTags.get(i).getTag());
                if (buffer.size() > 0)
                    request.setTags(buffer);
            }
            getPresenter().orderEvaluate(request);
        });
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
        if (StringTools.isNotEmpty(message))
            toast(message);
    }

    @Override
    public void getWordsSuccess(List<String> response) {
        // Each returned word becomes an unselected bean; an empty response gives an empty flow
        // layout.
        List<TagSelectBean> tagSelectBeans = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            final TagSelectBean selectBean = new TagSelectBean();
            selectBean.setSelect(false);
            selectBean.setTag(response.get(i));
            tagSelectBeans.add(selectBean);
        }
        // Reset because the new beans replace the ones the old selection pointed to. Without this,
        // a submit could send tags that belonged to the previous rating.
        selectTags = null;
        initSearchLogView(tagSelectBeans);
    }

    @Override
    public void orderEvaluateSuccess() {
        // Posted before finish so that any registered subscriber learns a comment was submitted.
        EventBus.getDefault().post(new CommentEvent());
        finish();
    }

    @Override
    public OrderCommentPresenter getPresenter() {
        // Created lazily on first use, which happens through setScoreView in initView; the context
        // and view are reassigned on every call.
        if (presenter == null)
            presenter = new OrderCommentPresenter();
        presenter.setContext(this);
        presenter.setView(this);
        return presenter;
    }

    /**
     * Builds one tag view per bean from the adp_search_history layout.
     */
    private void initSearchLogView(List<TagSelectBean> list) {
        //流布局标签动态加载
        tflComment.setAlignByCenter(1);
        tflComment.setAdapter(list, R.layout.adp_search_history, new FlowLayout.ItemView<TagSelectBean>() {
            @Override
            public void getCover(TagSelectBean item, FlowLayout.ViewHolder holder, View inflate, final int position) {
                holder.setText(R.id.tv_tag, item.getTag());
                // Each tap flips the bean in place and restyles only the tapped view, so the flow
                // layout is not rebuilt. The tap also points selectTags at this list.
                holder.getView(R.id.tv_tag).setOnClickListener(v -> {
                    list.get(position).setSelect(!list.get(position).isSelect());
                    selectTags = list;
                    if (list.get(position).isSelect()) {
                        v.setBackgroundResource(R.drawable.bg_3981fe_fillet15);
                        ((TextView) v).setTextColor(ContextCompat.getColor(OrderCommentActivity.this, R.color.white));
                    } else {
                        v.setBackgroundResource(R.drawable.bg_f7_fillet15);
                        ((TextView) v).setTextColor(ContextCompat.getColor(OrderCommentActivity.this, R.color.color_333333));
                    }
                });
                // The starting background follows the bean's state. Beans arrive here only from
                // getWordsSuccess, which creates them unselected.
                if (list.get(position).isSelect())
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_3981fe_fillet15);
                else
                    holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_f7_fillet15);
            }
        });
    }
}
