/*
 * Shows a paged list of earnings records in a pull-to-refresh list, under a header that is filled
 * from a separate promote-center request. initView inflates the header, asks for the first
 * earnings page and the promote-center data through the presenter, and the results come back
 * through the EarningContract.View callbacks. pageNo and loadingMore are shared by onRefresh,
 * onLoadMore, earningsSuccess and showError, so a failed later page rolls the page number back.
 * The cached promote-center response guards the rule dialog and the code screen, and those clicks
 * ask for it again while it is missing.
 */
package com.calsalia.zaoban.activity.my.earnings;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageResponse;
import com.ai.xuyan.lib_net.bean.PuserBean;
import com.ai.xuyan.lib_net.request.BindingRelationRequest;
import com.ai.xuyan.lib_net.request.VisitListRequest;
import com.ai.xuyan.lib_net.response.BindingRelationResponse;
import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.ai.xuyan.lib_net.response.PromoteCenterResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.ShowTipsDialog;
import com.calsalia.zaoban.activity.my.earnings.contract.EarningContract;
import com.calsalia.zaoban.activity.my.earnings.presenter.EarningsPresenter;
import com.calsalia.zaoban.adapter.EarningsAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.MyCircleImageView;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

/**
 *
 * 业绩的展示
 */
@Route(path = "/activity/comers/EarningsActivity")
public class EarningsActivity extends BaseActivity implements EarningContract.View
        ,NsRefreshLayout.NsRefreshLayoutListener{

    /**
     * initView and regUIEvent use these three views directly, so they must be bound before either
     * of them runs.
     */
    @BindView(R.id.srl_protome)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.id_rv_protome)
    SwipeRecyclerView id_rv_protome;
    @BindView(R.id.tv_title_right_save)
    TextView tv_title_right_save;
    private EarningsAdapter adapter;
    private EarningsPresenter presenter;
    /**
     * This is the 1-based page sent with the request: page 1 replaces the list and any higher page
     * appends to it. onRefresh resets it to 1, onLoadMore increments it, and showError decrements
     * it when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * True while a request for a page after the first is pending.
     */
    private boolean loadingMore = false;
    /**
     * One request object is reused for every page, and earnings() changes only its page number.
     */
    private VisitListRequest request = new VisitListRequest();
    /**
     * The header views are looked up in addHeader from the inflated header view, because they do
     * not belong to the activity layout.
     */
    private ImageView iv_promote_center_what;
    private TextView tv_promote_center_money,tv_protome_nickname,tv_input_code_btn;
    private LinearLayout ll_promote_team,ll_promote_code,ll_input_code,ll_relation_info;
    private MyCircleImageView civ_protome_avatar;
    private EditText ed_earning_code;
    private String code;
    /**
     * This stays null until promoteCenterSucess receives a non-null response; the click handlers
     * test it before they use the rule or open the code screen.
     */
    private PromoteCenterResponse response;
    /**
     * The dialog is created on the first rule click and reused by both rule triggers.
     */
    private ShowTipsDialog tipsDialog;
    /**
     * The empty-state block sits inside the list header, so it appears below the promote-center
     * section.
     */
    LinearLayout ll_empty;
    TextView tv_not_data_tips;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_promote_center;
    }

    /**
     * addHeader must run before regUIEvent attaches listeners to the header views and before any
     * callback writes into them.
     */
    @Override
    protected void initView() {
        setTitleAndColor("推广中心",ContextCompat.getColor(this,R.color.white));
        setTitleTransparent();
        setLeftImg(R.mipmap.ic_back_white);
        tv_title_right_save.setVisibility(View.VISIBLE);
        tv_title_right_save.setTextColor(ContextCompat.getColor(this,R.color.white));
        tv_title_right_save.setText("邀请规则");
        nsRefreshLayout.setRefreshLayoutListener(this);
        addHeader();
        earnings();
        setAdapter();
        // The promote-center request fills the header's total, the invite/relation block and the
        // cached response.
        getPresenter().promoteCenter();
    }

    /**
     * The header is added to the list first, and its child views are then found inside the header
     * view itself.
     */
    private void addHeader(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_protome_header,null);
        id_rv_protome.addHeaderView(headerView);
        iv_promote_center_what = headerView.findViewById(R.id.iv_promote_center_what);
        tv_promote_center_money = headerView.findViewById(R.id.tv_promote_center_money);
        ll_promote_team = headerView.findViewById(R.id.ll_promote_team);
        ll_promote_code = headerView.findViewById(R.id.ll_promote_code);
        ll_input_code = headerView.findViewById(R.id.ll_input_code);
        ll_relation_info = headerView.findViewById(R.id.ll_relation_info);
        ed_earning_code = headerView.findViewById(R.id.ed_earning_code);
        tv_input_code_btn = headerView.findViewById(R.id.tv_input_code_btn);
        civ_protome_avatar = headerView.findViewById(R.id.civ_protome_avatar);
        tv_protome_nickname = headerView.findViewById(R.id.tv_protome_nickname);
        ll_empty = headerView.findViewById(R.id.ll_empty);
        tv_not_data_tips = headerView.findViewById(R.id.tv_not_data_tips);
        tv_not_data_tips.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    /**
     * Copies the current pageNo into the shared request before handing it to the presenter, so
     * callers must set pageNo first.
     */
    private void earnings(){
        request.setPage(pageNo);
        getPresenter().earnings(request);
    }

    private void setAdapter(){
        // The adapter starts with null data; the first page-1 success sets its list.
        adapter = new EarningsAdapter(this,null);
        id_rv_protome.setLayoutManager(new LinearLayoutManager(this));
        id_rv_protome.setAdapter(adapter);
    }

    @Override
    protected void regUIEvent() {
        // Without a cached response the handler asks for it again and tells the user to retry
        // instead of opening a dialog with no rule. Otherwise it shows the dialog and then sets
        // its text.
        tv_title_right_save.setOnClickListener((view) -> {
            if(response == null){
                getPresenter().promoteCenter();
                toast("请重试");
                return;
            }
            if(tipsDialog == null){
                tipsDialog = new ShowTipsDialog(EarningsActivity.this);
            }
            tipsDialog.show(Gravity.CENTER);
            tipsDialog.setTips(response.getRule());
        });
        ll_promote_team.setOnClickListener((view) -> {
            StartActivityTools.toMyTeamActivity();
        });
        // The code screen receives the whole cached response, so it can only open after
        // promoteCenterSucess has run.
        ll_promote_code.setOnClickListener((view) -> {
            if(response == null){
                getPresenter().promoteCenter();
                toast("请重试");
            }else {
                StartActivityTools.toMyCodeActivity(response);
            }
        });
        // Empty input gives only a toast. Any other text goes to the presenter as the invite value
        // of a new local request, the shared list request is left alone, and success arrives in
        // bindingRelationSucess.
        tv_input_code_btn.setOnClickListener((view) -> {
            String inputCode = getEtitText(ed_earning_code);
            if(StringTools.isEmpty(inputCode)){
                toast("请输入邀请码");
            }else {
                BindingRelationRequest request = new BindingRelationRequest();
                request.setInvite(inputCode);
                getPresenter().bindingRelation(request);
            }
        });
        // This is the same guard and dialog flow as the title's rule button.
        iv_promote_center_what.setOnClickListener((view) -> {
            if(response == null){
                getPresenter().promoteCenter();
                toast("请重试");
                return;
            }
            if(tipsDialog == null){
                tipsDialog = new ShowTipsDialog(EarningsActivity.this);
            }
            tipsDialog.show(Gravity.CENTER);
            tipsDialog.setTips(response.getRule());
        });
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Both indicators are stopped because the loading may have come from either a pull-refresh or
     * a pull-load.
     */
    @Override
    public void hideLoading() {
        dismissProgress();
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    /**
     * A failed load-more undoes the increment from onLoadMore. For example, if page 2 fails,
     * pageNo goes from 2 back to 1, and the next pull-up asks for page 2 again. A failed refresh
     * leaves pageNo at 1.
     */
    @Override
    public void showError(String error) {
        if(StringTools.isNotEmpty(error)){
            toast(error);
        }
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    /**
     * A null response is ignored, even by the indicators. Page 1 replaces the adapter data and
     * later pages append to it. The empty check looks at the whole list, so an empty later page
     * keeps earlier rows on screen.
     */
    @Override
    public void earningsSuccess(BasePageResponse<EarningsResponse> response) {
        if(response != null){
            loadingMore = false;
            if(pageNo == 1){
                adapter.setData(response.getData());
            }else{
                adapter.addData(response.getData());
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
            if(adapter.getData() == null || adapter.getData().size() == 0){
                ll_empty.setVisibility(View.VISIBLE);
                tv_not_data_tips.setText("暂无数据");
            }else {
                ll_empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the response for the click handlers and shows the total as text.
     */
    @Override
    public void promoteCenterSucess(PromoteCenterResponse response) {
        if(response != null){
            this.response = response;
            this.code = response.getCode();
            tv_promote_center_money.setText(String.valueOf(response.getTotal()));
            PuserBean puserBean = response.getPuser();
            // A non-null puser swaps the code input for the relation block, as bindingRelationSucess does.
            if(puserBean != null){
                ll_input_code.setVisibility(View.GONE);
                ll_relation_info.setVisibility(View.VISIBLE);
                // The avatar URL is Constants.IMG_PATH followed by the avatar path from the
                // response.
                Glide.with(this)
                        .load(Constants.IMG_PATH+puserBean.getAvatar())
                        .into(civ_protome_avatar);
                tv_protome_nickname.setText(puserBean.getNickname());
            }else {
                ll_input_code.setVisibility(View.VISIBLE);
                ll_relation_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the header to the relation block using the bound user's data. Only the views
     * change; the cached promote-center response is left as it was.
     */
    @Override
    public void bindingRelationSucess(BindingRelationResponse response) {
        if(response != null){
            ll_input_code.setVisibility(View.GONE);
            ll_relation_info.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(Constants.IMG_PATH+response.getAvatar())
                    .into(civ_protome_avatar);
            tv_protome_nickname.setText(response.getNickname());
        }
    }

    /**
     * Creates the presenter on first use, with its context and view set before it is returned.
     * Every call site uses this method, so the field is never used while null.
     */
    @Override
    public EarningsPresenter getPresenter() {
        if(presenter == null){
            presenter = new EarningsPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    /**
     * Clearing loadingMore means a failed refresh will not make showError decrement pageNo.
     */
    @Override
    public void onRefresh() {
        loadingMore = false;
        pageNo = 1;
        earnings();
    }

    /**
     * pageNo is incremented before the request so that earnings() sends the next page. The flag
     * lets showError undo the increment if the load fails.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        loadingMore = true;
        earnings();
    }
}
