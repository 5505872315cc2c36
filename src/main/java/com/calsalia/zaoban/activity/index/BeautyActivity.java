/*
 * Shows a screen of players for one game, with a horizontal game strip, sort buttons, a filter
 * dialog and pull-to-refresh paging. initView asks the presenter for games; gameListSuccess picks
 * the first game's gid, builds the strip and loads page 1 through masterList, whose results come
 * back in skillListSuccess or showError. The fields gid, pageNo, sort and currentFilter are shared
 * by every trigger. All triggers except onLoadMore reset pageNo to 1 before requesting, which
 * makes skillListSuccess replace the list rather than append to it.
 */
package com.calsalia.zaoban.activity.index;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogGameFilter;
import com.calsalia.zaoban.activity.dialog.PopMasterFilter;
import com.calsalia.zaoban.activity.index.contract.PlayWitBeautyContract;
import com.calsalia.zaoban.activity.index.presenter.PlayWithBeautyPresenter;
import com.calsalia.zaoban.adapter.MaSterListAdapter;
import com.calsalia.zaoban.adapter.PlayBeautyAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.bean.DialogFilterBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.DialogFilterInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

@Route(path = "/activity/BeautyActivity")
public class BeautyActivity extends BaseActivity implements PlayWitBeautyContract.View, DialogFilterInterface, NsRefreshLayout.NsRefreshLayoutListener {
    /**
     * Sort codes sent as the request's sort value; they match the meanings listed on the sort
     * field.
     */
    private static final int FILTER_COMMENT = 5;
    private static final int FILTER_HUMAN_NUM = 4;
    private static final int FILTER_PRICE_HEIGTH_TO_LOW = 3;
    private static final int FILTER_PRICE_LOW_TO_HEIGTH = 2;
    private static final int FILTER_SMART = 1;
    @BindView(R.id.tv_beauty_smart)
    TextView tvBeautySmart;
    @BindView(R.id.tv_beauty_price)
    TextView tvBeautyPrice;
    @BindView(R.id.tv_beauty_filter)
    TextView tvBeautyFilter;
    @BindView(R.id.v_show_beauty_pop)
    View vShowBeautyPop;
    @BindView(R.id.srl_beauty)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.id_dashen_recyclerview)
    SwipeRecyclerView id_dashen_recyclerview;
    MaSterListAdapter listAdapter;
    @BindView(R.id.rv_game_lis)
    RecyclerView rv_game_lis;
    private PlayWithBeautyPresenter presenter;
    /**
     * Id of the selected game, kept as a long but narrowed to int in the request.
     */
    private long gid;
    private PlayBeautyAdapter beautyAdapter;
    private CommonAdapter<GameListBean> dashen_type;
    private DialogGameFilter gameFilter;
    private int pageNo = 1;
    private int sort = FILTER_SMART;//1 智能排序，2价格从低到高，3价格从高到低，4 本服接单最多 5本服评论最多
    /**
     * Last filter passed to masterList, null included; refresh, load-more and smart sort reuse it,
     * while price sort, game taps and pop choices pass null and so clear it.
     */
    private DialogFilterBean currentFilter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_beauty;
    }

    @Override
    protected void initView() {
        nsRefreshLayout.setRefreshLayoutListener(this);
        setTitle("美女陪玩");
        setListAdapter();
        gameList();
    }

    /**
     * Every master request goes through here, which makes currentFilter always match the request
     * most recently sent.
     */
    private void masterList(DialogFilterBean dialogFilterBean) {
        currentFilter = dialogFilterBean;
        MasterListRequest request = new MasterListRequest();
        request.setGid((int) gid);
        request.setPage(pageNo);
        request.setSort(sort);
        if (dialogFilterBean != null) {
            // Both -1 and 0 mean no bound, so min 0 with max 200 sends only maxprice 200.
            if (dialogFilterBean.getMinPrice()!=-1&&dialogFilterBean.getMinPrice() != 0)
                request.setMinprice(dialogFilterBean.getMinPrice());
            if (dialogFilterBean.getMaxPrice()!=-1&&dialogFilterBean.getMaxPrice() != 0)
                request.setMaxprice(dialogFilterBean.getMaxPrice());
            // Empty area, level or location strings are left out of the request rather than sent.
            if (StringTools.isNotEmpty(dialogFilterBean.getAreaS()))
                request.setArea(dialogFilterBean.getAreaS());
            if (StringTools.isNotEmpty(dialogFilterBean.getLevelS()))
                request.setLevel(dialogFilterBean.getLevelS());
            if (StringTools.isNotEmpty(dialogFilterBean.getLocationS()))
                request.setLocation(dialogFilterBean.getLocationS());
        }
        getPresenter().skillList(request);
    }

    private void gameList() {
        getPresenter().gameList();
    }

    public void setListAdapter() {
        // The click lambda reads the adapter's data when the click happens, so it always maps the
        // position against the current page set.
        listAdapter = new MaSterListAdapter(this, null, position -> {
            MasterBean bean = listAdapter.getData().get(position);
            StartActivityTools.toPlayWithGodLolDataActivity(bean.getUid(), bean.getSkid());
        });
        id_dashen_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_dashen_recyclerview.setAdapter(listAdapter);
    }

    /**
     * Builds a new adapter each time the game list arrives, replacing any earlier strip.
     */
    private void setAdapter(List<GameListBean> datas) {
        if (this != null) {
            //创建适配器
            beautyAdapter = new PlayBeautyAdapter(this, datas);
            //设置水平线性管理器
            rv_game_lis.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            beautyAdapter.setItemClickListener((holder, position) -> {
                beautyAdapter.setSelPosition(position);
                // The item at index 4 opens another screen instead of loading players; the
                // highlight still moves to it, but gid stays unchanged.
                if (position == 4) {
                    StartActivityTools.toFindPeopleOnlineActivity();
                } else {
                    // Picking a game starts again at page 1 and drops any active filter.
                    gid = datas.get(position).getGid();
                    pageNo = 1;
                    masterList(null);
                }
            });
            rv_game_lis.setAdapter(beautyAdapter);
        }
    }

    @Override
    protected void regUIEvent() {
        //智能排序
        tvBeautySmart.setOnClickListener(v -> {
            // The list reloads with the current filter before the pop opens, and choosing an
            // option in the pop loads it again.
            sort = FILTER_SMART;
            pageNo = 1;
            masterList(currentFilter);
            initFilterPop();
        });
        tvBeautyPrice.setOnClickListener(v -> {
            // From any other sort, the first tap gives high-to-low with the up icon, and the next
            // tap gives low-to-high; for example, sort 1 becomes 3 and then 2.
            if (sort == FILTER_PRICE_HEIGTH_TO_LOW) {
                sort = FILTER_PRICE_LOW_TO_HEIGTH;
                tvBeautyPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_down, 0, 0, 0);
            } else {
                sort = FILTER_PRICE_HEIGTH_TO_LOW;
                tvBeautyPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_up, 0, 0, 0);
            }
            pageNo = 1;
            // Passing null clears currentFilter, so a price sort drops an applied filter.
            masterList(null);
        });
        tvBeautyFilter.setOnClickListener(v -> {
            initFilterDialog();
        });
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
        // Both indicators are finished because either a pull-refresh or a pull-load may be
        // running.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String errorMsg) {
        if (StringTools.isNotEmpty(errorMsg))
            toast(errorMsg);
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again; a failed page 3 puts pageNo back to 2.
        if (pageNo > 1)
            pageNo--;
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void skillListSuccess(MasterListResponse data) {
        // A null response leaves the list and the indicators as they are.
        if (data != null) {
            // Page 1 replaces the list and later pages are appended to it.
            if (pageNo == 1) {
                listAdapter.setData(data.getData());
            } else {
                listAdapter.addData(data.getData());
            }
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        }
    }

    @Override
    public void gameListSuccess(List<GameListBean> data) {
        if (data != null) {
            // An empty or null game list sets no gid and sends no player request.
            if (data.size() >= 1) {
                gid = data.get(0).getGid();
                setAdapter(data);
                pageNo = 1;
                masterList(null);
            }
        }
    }

    @Override
    public PlayWithBeautyPresenter getPresenter() {
        // The presenter is created lazily on first use and given this activity as both context and
        // view, only once.
        if (presenter == null) {
            presenter = new PlayWithBeautyPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    private PopMasterFilter masterFilterPop;

    private void initFilterPop() {
        // The pop is built once and reused, so its callback keeps this activity's fields.
        if (masterFilterPop == null) {
            masterFilterPop = new PopMasterFilter(this, new SkillInterface() {
                @Override
                public void parameter(String name, int id) {
                    // Option 0 maps to smart sort, 1 to most orders, and any other id to most
                    // comments; the chosen label replaces the smart button's text.
                    if (id == 0) {
                        sort = FILTER_SMART;
                    } else if (id == 1) {
                        sort = FILTER_HUMAN_NUM;
                    } else {
                        sort = FILTER_COMMENT;
                    }
                    tvBeautySmart.setText(name);
                    pageNo = 1;
                    masterList(null);
                    masterFilterPop.dismiss();
                }
            });
        }
        masterFilterPop.showAsDropDown(vShowBeautyPop);
    }

    private void initFilterDialog() {
        if (gameFilter == null) {
            gameFilter = new DialogGameFilter(this);
        }
        // The dialog's result arrives later through parameter(DialogFilterBean), because this
        // activity is its filter interface.
        gameFilter.show(5);
        gameFilter.setFilterInterface(this);
    }

    @Override
    public void parameter(DialogFilterBean dialogFilterBean) {
        //过滤请求
        pageNo = 1;
        // A new filter replaces currentFilter and restarts paging while keeping the current sort.
        masterList(dialogFilterBean);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Refresh keeps both the sort and the last filter and only resets the page.
        masterList(currentFilter);
    }

    @Override
    public void onLoadMore() {
        // pageNo goes up before the request, and showError rolls it back if it fails.
        pageNo++;
        masterList(currentFilter);
    }

}
