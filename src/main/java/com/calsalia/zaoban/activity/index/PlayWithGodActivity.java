/*
 * Shows a paged, sortable list of masters, with a banner carousel and a horizontal category strip
 * above it, and opens a detail or web screen when an entry is tapped. Each control that changes
 * the query updates the shared fields sort, masterFilter and pageNo, then calls masterList. These
 * controls are the sort popup, the price toggle, the category chips, the filter dialog and
 * pull-to-refresh. masterList builds one MasterListRequest from those fields and hands it to the
 * presenter. The presenter reports back through getMasterListSuccess, getMasterHeaderSuccess,
 * showError and hideLoading, which fill the adapters and stop the refresh indicators. Loading more
 * pages increments pageNo and resends the last dialog filters.
 */
package com.calsalia.zaoban.activity.index;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.BannerBean;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.bean.MasterHeaderBean;
import com.ai.xuyan.lib_net.request.MasterListRequest;
import com.ai.xuyan.lib_net.response.MasterHeaderResponse;
import com.ai.xuyan.lib_net.response.MasterListResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogGameFilter;
import com.calsalia.zaoban.activity.dialog.PopMasterFilter;
import com.calsalia.zaoban.activity.index.contract.PlayWitGodContract;
import com.calsalia.zaoban.activity.index.presenter.PlayWithGodPresenter;
import com.calsalia.zaoban.adapter.BannerAdapter;
import com.calsalia.zaoban.adapter.MaSterListAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.MyRecyclerView;
import com.calsalia.zaoban.base.WebActivityBean;
import com.calsalia.zaoban.bean.DialogFilterBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.Utils;
import com.calsalia.zaoban.ui.titlebar.DialogFilterInterface;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.qfxl.view.banner.Banner;
import com.xlf.nrl.NsRefreshLayout;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 大神列表
 */
@Route(path = "/activity/PlayWithGodActivity")
public class PlayWithGodActivity extends BaseActivity implements PlayWitGodContract.View, DialogFilterInterface, NsRefreshLayout.NsRefreshLayoutListener {
    /**
     * Sort codes sent as the request's sort value; FILTER_SMART is the starting value, and the
     * price toggle switches between codes 2 and 3.
     */
    private static final int FILTER_SMART = 1;//智能排序
    private static final int FILTER_PRICE_LOW_TO_HEIGTH = 2;//价格从低到高
    private static final int FILTER_PRICE_HEIGTH_TO_LOW = 3;//价格从高到低
    private static final int FILTER_HUMAN_NUM = 4;//成单人数
    private static final int FILTER_COMMENT = 5;//评价人数
    @BindView(R.id.tv_play_smart_filter)
    TextView tvPlaySmartFilter;
    @BindView(R.id.tv_play_price_filter)
    TextView tvPlayPriceFilter;
    @BindView(R.id.tv_play_other_filter)
    TextView tvPlayOtherFilter;
    @BindView(R.id.banner)
    Banner otherBanner3;
    @BindView(R.id.rv_as_color)
    MyRecyclerView rv_as_color;

    @BindView(R.id.v_show_filter_pop)
    View v_show_filter_pop;
    @BindView(R.id.srl_dashen)
    NsRefreshLayout nsRefreshLayout;
    @BindView(R.id.id_dashen_recyclerview)
    SwipeRecyclerView id_dashen_recyclerview;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private CommonAdapter<MasterHeaderBean> dashen_type;
    private DialogGameFilter gameFilter;
    private PlayWithGodPresenter presenter;
    private PopMasterFilter masterFilterPop;
    private MaSterListAdapter listAdapter;
    private ArrayList<HashMap<String, String>> categoryList = new ArrayList<>();
    private int sort = FILTER_SMART;//1智能排序，2价格低到高，3价格高到低4接单人数5评价数量
    /**
     * One-based page number; page 1 replaces the adapter data and any higher page is appended, so
     * every query change resets it to 1 before requesting.
     */
    private int pageNo = 1;
    /**
     * Category code sent as the request's master value; 0 stands for the first chip, which has no
     * category of its own.
     */
    private int masterFilter = 0;
    /**
     * Dialog filters used by the last list request, reused when later pages are loaded.
     */
    private DialogFilterBean lastFilterBean;

    public PlayWithGodActivity() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_play_with_god;
    }

    /**
     * The refresh listener and adapter are set up before the first request, so page 1 lands in an
     * existing adapter; the list and the header are requested independently.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.s_god_list));
        nsRefreshLayout.setRefreshLayoutListener(this);
        initAdapter();
        masterList(null);
        masterHeader();
    }

    private void initAdapter() {
        // Starts with no data; a tap reads the entry at that position from the adapter's current
        // data and opens its detail screen with its uid and skid.
        listAdapter = new MaSterListAdapter(this, null, position -> {
            MasterBean masterBean = listAdapter.getData().get(position);
            StartActivityTools.toPlayWithGodLolDataActivity(masterBean.getUid(), masterBean.getSkid());
        });
        id_dashen_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_dashen_recyclerview.setAdapter(listAdapter);
    }

    /**
     * 大神列表接口
     */
    private void masterList(DialogFilterBean filterBean) {
        // Stored first so onLoadMore can resend it; a null here means the next load-more also
        // sends no dialog filters.
        lastFilterBean = filterBean;
        MasterListRequest request = new MasterListRequest();
        request.setPage(pageNo);
        if (sort != 0)
            request.setSort(sort);
        request.setMaster(masterFilter);
        if (filterBean != null) {
            // A price of -1 or 0 counts as unset and is left out, so a range of 0 to 200 sends
            // only the maximum.
            if (filterBean.getMinPrice() != -1 && filterBean.getMinPrice() != 0)
                request.setMinprice(filterBean.getMinPrice());
            if (filterBean.getMaxPrice() != -1 && filterBean.getMaxPrice() != 0)
                request.setMaxprice(filterBean.getMaxPrice());
            if (StringTools.isNotEmpty(filterBean.getAreaS()))
                request.setArea(filterBean.getAreaS());
            if (StringTools.isNotEmpty(filterBean.getLevelS()))
                request.setLevel(filterBean.getLevelS());
            if (StringTools.isNotEmpty(filterBean.getLocationS()))
                request.setLocation(filterBean.getLocationS());
        }
        getPresenter().masterList(request);
    }

    /**
     * 大神banner接口
     */
    private void masterHeader() {
        getPresenter().masterHeader();
    }


    /**
     * 智能筛选pop
     */
    private void initFilterPop() {
        // Built once and reused; the callback maps choice id 0 to smart sort, 1 to order count and
        // any other id to review count, then reloads page 1 without dialog filters.
        if (masterFilterPop == null) {
            masterFilterPop = new PopMasterFilter(this, new SkillInterface() {
                @Override
                public void parameter(String name, int id) {
                    tvPlaySmartFilter.setText(name);
                    if (id == 0) {
                        sort = FILTER_SMART;
                    } else if (id == 1) {
                        sort = FILTER_HUMAN_NUM;
                    } else {
                        sort = FILTER_COMMENT;
                    }
                    pageNo = 1;
                    masterList(null);
                    masterFilterPop.dismiss();

                }
            });
        }
        masterFilterPop.showAsDropDown(v_show_filter_pop);
    }

    /**
     * 其他筛选dialog
     */
    private void initFilterDialog() {
        if (gameFilter == null) {
            gameFilter = new DialogGameFilter(this);
        }
        // The chosen filters come back through parameter(DialogFilterBean); the listener is set on
        // every opening, after show.
        gameFilter.show(5);
        gameFilter.setFilterInterface(this);
    }


    /**
     * 设置banner
     *
     * @param stringList
     * @param master     大神分类
     */
    private void setBanner(List<BannerBean> stringList, List<MasterHeaderBean> master) {
        // The banner is hidden when the list is null or empty, but the pager and adapter are still
        // set up below.
        if (stringList != null && stringList.size() >= 1) {
            otherBanner3.setVisibility(View.VISIBLE);
        } else {
            otherBanner3.setVisibility(View.GONE);
        }
        otherBanner3.getViewPager().setClipChildren(false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) otherBanner3.getViewPager().getLayoutParams();
        // Side margins are converted from 5 dp, while the top margin of 5 is passed as raw pixels.
        lp.setMargins(Utils.dp2px(this, 5), 5, Utils.dp2px(this, 5), 0);
        otherBanner3.getViewPager().setLayoutParams(lp);
        otherBanner3.setPageMargin(Utils.dp2px(this, 10)).
                setOffscreenPageLimit(3).setAdapter(new BannerAdapter(PlayWithGodActivity.this, stringList, position -> {
            BannerBean bannerBean = stringList.get(position);
            // Type 1 content is a web address and must contain "http"; any other type treats the
            // content as an integer id, and content that cannot be parsed shows a toast instead.
            if (bannerBean.getType() == 1) {
                if (!bannerBean.getContent().contains("http")) {
                    toast(getString(R.string.s_url_err));
                    return;
                }
                WebActivityBean bean = new WebActivityBean();
                bean.setUrl(bannerBean.getContent());
                StartActivityTools.toWebActivity(bean);
            } else {
                try {
                    StartActivityTools.toPlayWithDataActivity(Integer.valueOf(bannerBean.getContent()));
                } catch (Exception e) {
                    toast(getString(R.string.s_not_to_activity));
                }
            }
        }));
        rv_as_color.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (master != null) {
            // Inserts an empty entry at the front of the received list, changing it in place, so
            // position 0 becomes the all-categories chip and every real category shifts up by one.
            master.add(0, new MasterHeaderBean());
            dashen_type = new CommonAdapter<MasterHeaderBean>(this, R.layout.item_dashen_type, master) {
                @Override
                protected void convert(ViewHolder holder, MasterHeaderBean headerBean, int position) {
                    TextView chk_name = holder.getView(R.id.chk_name);
                    if (position == 0) {
                        chk_name.setText("全部");
                    } else {
                        chk_name.setText(headerBean.getName());
                    }
                    // Only the chip whose position equals select is drawn highlighted.
                    if (select == position) {
                        chk_name.setTextColor(ContextCompat.getColor(PlayWithGodActivity.this, R.color.white));
                        chk_name.setBackgroundResource(R.drawable.bg_3981fe_fillet15);
                    } else {
                        chk_name.setTextColor(ContextCompat.getColor(PlayWithGodActivity.this, R.color.color_333333));
                        chk_name.setBackgroundResource(R.drawable.bg_f7_fillet15);
                    }
                    // A tap stores the position as the highlighted chip and sets masterFilter to
                    // that category's master value, or 0 for the first chip. It then reloads page
                    // 1 and redraws all chips so the old highlight clears.
                    chk_name.setOnClickListener(v -> {
                        select = position;
                        if (position == 0) {
                            masterFilter = 0;
                        } else {
                            masterFilter = master.get(position).getMaster();
                        }
                        pageNo = 1;
                        masterList(null);
                        notifyDataSetChanged();
                    });
                }
            };
            rv_as_color.setAdapter(dashen_type);
        }
    }

    /**
     * Position of the highlighted category chip; starts at 0, the all-categories chip.
     */
    int select = 0;


    @Override
    protected void regUIEvent() {
        tvPlaySmartFilter.setOnClickListener(v -> initFilterPop());
        tvPlayPriceFilter.setOnClickListener(v -> {
            // Goes to low-to-high only when the current sort is high-to-low; from any other sort,
            // including smart or count sorts, the first tap picks high-to-low.
            if (sort == FILTER_PRICE_HEIGTH_TO_LOW) {
                sort = FILTER_PRICE_LOW_TO_HEIGTH;
                tvPlayPriceFilter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_down, 0, 0, 0);
            } else {
                sort = FILTER_PRICE_HEIGTH_TO_LOW;
                tvPlayPriceFilter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_up, 0, 0, 0);
            }
            pageNo = 1;
            masterList(null);
        });
        tvPlayOtherFilter.setOnClickListener(v -> {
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
        // Both indicators are ended because either pull-refresh or load-more may have started the
        // request.
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void showError(String message) {
        if (StringTools.isNotEmpty(message))
            toast(message);
        // Undoes the increment from onLoadMore, so a failed page 3 leaves pageNo at 2 and the next
        // load-more retries page 3.
        if (pageNo > 1)
            pageNo--;
        nsRefreshLayout.finishPullRefresh();
        nsRefreshLayout.finishPullLoad();
    }

    @Override
    public void getMasterListSuccess(MasterListResponse response) {
        // A null response leaves the list unchanged.
        if (response != null) {
            if (pageNo == 1)
                listAdapter.setData(response.getData());
            else
                listAdapter.addData(response.getData());
            nsRefreshLayout.finishPullRefresh();
            nsRefreshLayout.finishPullLoad();
        }
    }

    @Override
    public void getMasterHeaderSuccess(MasterHeaderResponse response) {
        if (response != null)
            setBanner(response.getBanner(), response.getMaster());
    }

    @Override
    public PlayWithGodPresenter getPresenter() {
        // Created lazily on first use, which is the first masterList call from initView, with this
        // activity as both context and view.
        if (presenter == null) {
            presenter = new PlayWithGodPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void parameter(DialogFilterBean filterBean) {
        // Dialog filters are passed to this request and reused by load-more. Refresh and sort
        // changes call masterList(null), which sends none of them.
        pageNo = 1;
        masterList(filterBean);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        masterList(null);
    }

    @Override
    public void onLoadMore() {
        // Advanced before requesting; showError steps it back if the request fails.
        pageNo++;
        masterList(lastFilterBean);
    }
}
