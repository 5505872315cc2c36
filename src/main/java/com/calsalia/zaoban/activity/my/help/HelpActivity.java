/*
 * Shows a help screen with two lists of article links, a grid of rule categories that switches
 * which rules are listed, and a button that opens the feedback screen. initView builds both list
 * adapters empty and then asks the presenter for the article list. articleListSuccess fills the
 * agreement list, shows the first category's rules and builds the category grid. Tapping any
 * article row copies its aid and title into a WebActivityBean and opens the article detail screen.
 * The presenter is created on the first getPresenter call and bound to this activity as both
 * context and view.
 */
package com.calsalia.zaoban.activity.my.help;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.RulesBean;
import com.ai.xuyan.lib_net.response.ArticleListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.help.contract.HelpContract;
import com.calsalia.zaoban.activity.my.help.presenter.HelpPresenter;
import com.calsalia.zaoban.adapter.HelpAreementAdapter;
import com.calsalia.zaoban.adapter.HelpRulesKindAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.MyRecyclerView;
import com.calsalia.zaoban.base.WebActivityBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.xuyan.base.util.StringTools;

import java.util.List;

@Route(path = "/activity/help/HelpActivity")
public class HelpActivity extends BaseActivity implements HelpContract.View {

    @BindView(R.id.rlv_help_rules)
    RecyclerView rlvHelpRules;
    @BindView(R.id.rlv_help_clause)
    RecyclerView rlvHelpClause;
    @BindView(R.id.rv_help_rule_kind)
    MyRecyclerView rvHelpRuleKind;
    @BindView(R.id.set_bt_kaiqi)
    Button setBtKaiqi;
    private HelpPresenter presenter;
    private HelpAreementAdapter rulesAdapter;
    private HelpAreementAdapter areementAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.act_help;
    }

    @Override
    protected void initView() {
        setTitle("帮助反馈");
        setTitleTransparent();
        initAgreement();
        // Both adapters are created before the request is sent, so they already exist when
        // articleListSuccess calls setData on them.
        initRules();
        getPresenter().articleList();
    }

    /**
     * Runs on each successful response and builds a 4-column grid of categories. Index 0 is
     * preselected to match the rules that articleListSuccess already loaded.
     */
    private void initLevelView(List<RulesBean> levelBeans){
        rvHelpRuleKind.setLayoutManager(new GridLayoutManager(HelpActivity.this, 4));
        final HelpRulesKindAdapter tagAdapter = new HelpRulesKindAdapter<>(HelpActivity.this, levelBeans, (s, tvTag, position) -> {
            tvTag.setText(s.getName());
        });

        tagAdapter.setSelPosition(0);
        // Tapping a tag replaces the rules list with that category's list; tapping the third tag
        // (position 2) shows levelBeans.get(2).getList(). A full refresh then redraws which tag is
        // highlighted.
        tagAdapter.setItemClickListener((holder, position) -> {
            rulesAdapter.setData(levelBeans.get(position).getList());
            tagAdapter.setSelPosition(position);
            tagAdapter.notifyDataSetChanged();
        });
        rvHelpRuleKind.setAdapter(tagAdapter);
    }


    private void initAgreement() {
        rlvHelpClause.setLayoutManager(new LinearLayoutManager(this));
        areementAdapter = new HelpAreementAdapter(this,null);
        rlvHelpClause.setAdapter(areementAdapter);
        // The row is looked up in the adapter's data at click time, so it follows whatever setData
        // last loaded.
        areementAdapter.setOnItemClickLiser(position -> {
            WebActivityBean bean = new WebActivityBean();
            bean.setRid(areementAdapter.getData().get(position).getAid());
            bean.setTitle(areementAdapter.getData().get(position).getTitle());
            StartActivityTools.toArticleDetailActivity(bean);
        });
    }
    private void initRules() {
        rlvHelpRules.setLayoutManager(new LinearLayoutManager(this));
        rulesAdapter = new HelpAreementAdapter(this,null);
        rlvHelpRules.setAdapter(rulesAdapter);
        // The rules adapter's data changes when a category is tapped, so position indexes into the
        // list of the currently selected category.
        rulesAdapter.setOnItemClickLiser(position -> {
            WebActivityBean bean = new WebActivityBean();
            bean.setRid(rulesAdapter.getData().get(position).getAid());
            bean.setTitle(rulesAdapter.getData().get(position).getTitle());
            StartActivityTools.toArticleDetailActivity(bean);
        });
    }

    @Override
    protected void regUIEvent() {
        setBtKaiqi.setOnClickListener(v -> {
            StartActivityTools.toFeedBookActivity();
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
        // An empty message shows no toast.
        if (StringTools.isNotEmpty(message))
            toast(message);
    }

    @Override
    public void articleListSuccess(ArticleListResponse response) {
        // A null response changes nothing, and both lists keep their current data.
        if (response != null){
            areementAdapter.setData(response.getAgreement());
            // The guard keeps get(0) from running on a null or empty rules list; in that case the
            // rules list keeps its previous data.
            if (response.getRules() != null && !response.getRules().isEmpty()) {
                rulesAdapter.setData(response.getRules().get(0).getList());
            }
            // The grid is rebuilt even when there are no rules.
            initLevelView(response.getRules());
        }
    }

    @Override
    public HelpPresenter getPresenter() {
        // Created only once, so later calls return the same bound presenter.
        if (presenter == null) {
            presenter = new HelpPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
}
