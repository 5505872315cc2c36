/*
 * Builds the home screen: a banner and notice, a newcomer dialog, an order badge and a paged
 * master list with pull-to-refresh and load-more. Requests go through the lazily built
 * HomePresenter, whose answers come back through the view callbacks below, while the app-info call
 * goes straight through IndexNetFactory. Loading follows a fixed order: initView asks for app info
 * and newcomers, and only the app-info answer, whether success or failure, triggers home(), which
 * loads the index data and page one of the master list. onResume refreshes the order badge on each
 * return, and pageNo and loadingMore are shared between the list callbacks and their answers.
 */
package com.calsalia.zaoban.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BasePageRequest;
import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.BannerBean;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.response.AppInfoResponse;
import com.ai.xuyan.lib_net.response.IndexResponse;
import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.ai.xuyan.lib_net.response.OrderTakeResponse;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.dialog.HomeNewComersDialog;
import com.calsalia.zaoban.adapter.BannerAdapter;
import com.calsalia.zaoban.adapter.HomeMaSterAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.event.BindSuccessEvent;
import com.calsalia.zaoban.fragment.contract.HomeContract;
import com.calsalia.zaoban.fragment.presenter.HomePresenter;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.Utils;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.updata.Banben;
import com.calsalia.zaoban.view.MyTextView;
import com.qfxl.view.banner.Banner;
import com.xlf.nrl.NsRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeContract.View, PlayInterface, NsRefreshLayout.NsRefreshLayoutListener {
    @BindView(R.id.banner)
    Banner otherBanner3;
    @BindView(R.id.sc_home)
    NestedScrollView sc_home;
    @BindView(R.id.iv_image_dashen)
    ImageView iv_image_dashen;
    @BindView(R.id.iv_image_meinv)
    ImageView iv_image_meinv;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_home_notice)
    MyTextView tvHomeNotice;
    /**
     * Created in initView rather than bound; it holds the master list and reports row taps through
     * callback.
     */
    HomeMaSterAdapter adapter;

    @BindView(R.id.nrl_home)
    NsRefreshLayout nrlHome;
    @BindView(R.id.tv_home_order_num)
    TextView tvHomeOrderNum;
    @BindView(R.id.ll_home_order)
    LinearLayout llHomeOrder;

    private Banben mUpdateManager;
    /**
     * Nothing in this class adds to this list, so it stays empty and initView requests app info
     * every time it runs.
     */
    private List<String> stringList = new ArrayList<>();
    private HomePresenter presenter;
    private HomeNewComersDialog newComersDialog;
    @BindView(R.id.setting_info_ll_photo)
    RelativeLayout settingInfoLlPhoto;
    @BindView(R.id.login_ed_phone)
    TextView loginEdPhone;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {
        // This fragment is passed as the PlayInterface, so row taps arrive in callback.
        adapter = new HomeMaSterAdapter(getActivity(), null, this);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        id_recyclerview.setAdapter(adapter);
        //列表为空时获取应用信息并检查版本更新
        if (stringList.size() <= 0) {
            appInfo();
        }

        sc_home.scrollTo(0, 20);

        // Newcomers are requested alongside the app-info call and do not wait for home().
        getNewcomers();
    }

    private void getNewcomers() {
        getPresenter().newcomers();
    }

    /**
     * 点击跳转到派单老师列表
     */
    private void dashen() {
        StartActivityTools.toPlayWithGodActivity();
    }

    /**
     * 点击跳转到找妹妹类表
     */
    private void toBeautyActivity() {
        StartActivityTools.toBeautyActivity();
    }

    @Override
    protected void regUIEvent() {
        nrlHome.setRefreshLayoutListener(this);

        iv_image_dashen.setOnClickListener(v -> dashen());

        iv_image_meinv.setOnClickListener(v -> toBeautyActivity());


        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityTools.toSearchActivity();
            }
        });

        llHomeOrder.setOnClickListener(v -> StartActivityTools.toOrderActivity());

    }

    private void home() {
        // Both calls run only after appInfo has answered.
        getPresenter().index();
        getMaster();
    }

    /**
     * Page requested by getMaster; 1 makes getMasterListSuccess replace the list, and higher
     * values append to it.
     */
    private int pageNo = 1;
    /**
     * Set only during a load-more, so showError can undo its page increment.
     */
    private boolean loadingMore = false;

    @Override
    public void onRefresh() {
        loadingMore = false;
        pageNo = 1;
        getMaster();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the response and showError steps it back on failure; for
        // example, 2 becomes 3, and a failure returns it to 2.
        pageNo += 1;
        loadingMore = true;
        getMaster();
    }

    private void getMaster() {
        // A fresh request each time, asking for pageNo with 20 items per page.
        BasePageRequest request = new BasePageRequest();
        request.setPage(pageNo);
        request.setNum(20);
        getPresenter().masterList(request);
    }

    /**
     * 判断版本
     */
    private void appInfo() {
        IndexNetFactory
                .getInstence(getActivity())
                .appInfo(new HttpCallBack<BaseResponse<AppInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<AppInfoResponse> data) {
                        // Stores the image base path both in the shared constant and in
                        // preferences.
                        Constants.IMG_PATH = data.getData().getImg_path();
                        PreferenceUtil.setStringValue(getActivity(), "img_path", Constants.IMG_PATH);


                        int app_code = data.getData().getAndroid_code();
                        // The update check runs only when the reported Android code is above the
                        // fixed threshold and a download address is present; the code is passed on
                        // as a string.
                        if (app_code > 20210618) {
                            String code = String.valueOf(app_code);
                            String msg = data.getData().getVersion_desc();
                            String add = data.getData().getAndroid_down();
                            if (add != null) {
                                mUpdateManager = new Banben(getActivity());
                                mUpdateManager.checkUpdateInfo(add, msg, code, false);
                            }
                        }
                        // The home data loads once the answer is handled; a failed answer shows its
                        // message and loads it all the same.
                        home();
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(getString(R.string.s_server_err));
                        home();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onErr(int serviceCode, String msg) {
                        showError(msg);
                        home();
                    }
                });


    }

    private void Banner(List<BannerBean> getBanner) {
        // Turning off child clipping and adding side margins lets neighbouring pages show at the
        // edges; the sides are 5 dp, while the top margin of 5 is in raw pixels.
        otherBanner3.getViewPager().setClipChildren(false);
        // The cast requires the view pager's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) otherBanner3.getViewPager().getLayoutParams();
        lp.setMargins(Utils.dp2px(getActivity(), 5), 5, Utils.dp2px(getActivity(), 5), 0);
        otherBanner3.getViewPager().setLayoutParams(lp);
        // Pages sit 10 dp apart with an offscreen page limit of 3.
        otherBanner3.setPageMargin(Utils.dp2px(getActivity(), 10)).setOffscreenPageLimit(3).setAdapter(new BannerAdapter(getActivity(), getBanner, position -> {

        }));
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
    public void showError(String msg) {
        // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        // Both pull indicators are ended because either gesture may have started the request.
        nrlHome.finishPullRefresh();
        nrlHome.finishPullLoad();
        if (StringTools.isNotEmpty(msg))
            showShortToast(msg);
    }

    @Override
    public void getIndexSuccess(IndexResponse data) {
        if (data != null) {
            Banner(data.getBanner());
            tvHomeNotice.setText(data.getNotice().getTitle());
        }
    }

    @Override
    public void orderTakeSuccess(OrderTakeResponse data) {
        // Guards against an answer that arrives after unbind has set the bound views to null.
        if (llHomeOrder != null) {
            if (data == null) {
                llHomeOrder.setVisibility(View.GONE);
            } else {
                // A count of 0 hides the badge just as a null answer does; any other count, for
                // example 3, is formatted into the tip string.
                if (data.getNum() == 0) {
                    llHomeOrder.setVisibility(View.GONE);
                } else {
                    llHomeOrder.setVisibility(View.VISIBLE);
                    tvHomeOrderNum.setText(String.format(getActivity().getString(R.string.s_home_order_tips), data.getNum()));
                }
            }
        }

    }

    @Override
    public void newcomersSuccess(List<NewcomersResponse> data) {
        if (data != null && data.size() >= 1) {
            // One dialog is created and reused for later answers, such as the reload after a
            // BindSuccessEvent.
            if (newComersDialog == null) {
                newComersDialog = new HomeNewComersDialog(getActivity());
            }
            newComersDialog.show();
            newComersDialog.setData(data);
        }
    }

    @Override
    public void getMasterListSuccess(List<MasterBean> data) {
        // The flag is cleared and both indicators are ended before the null check, so a null list
        // still stops the spinners.
        loadingMore = false;
        nrlHome.finishPullRefresh();
        nrlHome.finishPullLoad();
        if (data != null) {
            // Page 1 replaces the list and later pages append to it.
            if (pageNo == 1) {
                adapter.setData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    @Override
    public HomePresenter getPresenter() {
        // Created on first use with the activity as context and this fragment as view.
        if (presenter == null) {
            presenter = new HomePresenter();
            presenter.setContext(getActivity());
            presenter.setView(this);
        }
        return presenter;
    }

    @Override
    public void callback(int p) {
        // p is the row position reported by the adapter; the uid and skid of that row open the
        // detail screen.
        MasterBean bean = adapter.getData().get(p);
        StartActivityTools.toPlayWithGodLolDataActivity(bean.getUid(), bean.getSkid());
    }

    /**
     * 刷新接单数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the order badge shows the latest count after returning from
        // another screen.
        getPresenter().orderTake();
    }

    /**
     * Delivered on the main thread; it casts the host to MainActivity, calls sellectBtn(0) and
     * reloads the newcomers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindSuccessEvent event) {
        ((MainActivity) getActivity()).sellectBtn(0);
        getNewcomers();
    }
}
