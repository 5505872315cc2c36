/*
 * Shows a paged list of a user's posts, taking the user id from the host activity's "KEY_LONG"
 * extra and registering its root view with the pager at position 1. Paging follows the same
 * pattern as the comment list: load-more raises pageNo, showError rolls it back, and page 1
 * replaces the adapter data while later pages are appended. A scroll listener gives the first and
 * last visible positions to ScrollCalculatorHelper, which auto-plays video items inside a band
 * around the screen centre. Tapping a row opens the comment details for that post, and tapping an
 * image opens a picture dialog that shows just that image.
 */
package com.calsalia.zaoban.fragment.playwith;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.InventionBean;
import com.ai.xuyan.lib_net.request.UserInventionRequest;
import com.ai.xuyan.lib_net.response.UserInventionResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.adapter.PersonalHomeAdapter;
import com.calsalia.zaoban.base.BaseFragment;
import com.calsalia.zaoban.fragment.playwith.contract.PlayInventiontContract;
import com.calsalia.zaoban.fragment.playwith.presenter.PlayInventionPresenter;
import com.calsalia.zaoban.tools.ScrollCalculatorHelper;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.PersoalHomeInterface;
import com.calsalia.zaoban.view.ViewPagerForScrollView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.xuyan.base.uikit.recyclerview.SwipeRecyclerView;
import com.xuyan.base.util.StringTools;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlayInventionFrgment extends BaseFragment implements PlayInventiontContract.View {


    @BindView(R.id.rlv_invention_list)
    SwipeRecyclerView rlv_invention_list;
    private PlayInventionPresenter presenter;
    private PersonalHomeAdapter inventionListAdapter;
    /**
     * Reused for each image preview and cleared before use, so the dialog always gets exactly one
     * entry.
     */
    private List<String> stringList = new ArrayList<>();
    private int pageNo = 1;
    private long uid = 0;
    private ViewPagerForScrollView pager;
    /**
     * Kept as a field because the scroll listener asks it for visible positions on every scroll.
     */
    LinearLayoutManager linearLayoutManager;
    ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * While true, the scroll listener skips auto-play.
     */
    boolean mFull = false;

    @SuppressLint("ValidFragment")
    public PlayInventionFrgment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invention;
    }

    @Override
    protected void initView() {
        pager.setObjectForPosition(getRootView(), 1);
        uid = getActivity().getIntent().getLongExtra("KEY_LONG", 0);
        rlv_invention_list.setLoadMoreListener(() -> {
            pageNo++;
            getData();
        });

        // Auto-play band: 180dp above and below the vertical screen centre
        int playTop = CommonUtil.getScreenHeight(getActivity()) / 2 - CommonUtil.dip2px(getActivity(), 180);
        // For example, on a 1920 px tall screen at density 3, 180 dp is 540 px, so the band runs
        // from 420 to 1500 px.
        int playBottom = CommonUtil.getScreenHeight(getActivity()) / 2 + CommonUtil.dip2px(getActivity(), 180);
        // The helper looks for the player view by this id inside the items that fall within the
        // band.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);

        initAdapter();
        getData();
    }

    private void initAdapter() {
        inventionListAdapter = new PersonalHomeAdapter(getActivity(), null, false, new PersoalHomeInterface() {
            @Override
            public void delete(int position) {

            }

            @Override
            public void callback(int position) {
                // Reads the adapter's current data at tap time, so the position indexes whatever
                // pages have been loaded so far.
                InventionBean inventionBean = inventionListAdapter.getData().get(position);
                StartActivityTools.toFindCommentDetailsActivity(inventionBean.getUid(), inventionBean.getIvid());

            }

            @Override
            public void imgvew(String image) {
                // Either creates the list or empties it, so that the image added next is the only
                // entry and index 0 in the dialog points to it.
                if (stringList == null) {
                    stringList = new ArrayList<>();
                } else {
                    stringList.clear();
                }
                stringList.add(image);
                // The dialog's bitmap callback does nothing here.
                new DialogViewPicture(getActivity(), stringList, 0, (op, bitmap) -> {
                }).show(Gravity.BOTTOM);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rlv_invention_list.setLayoutManager(linearLayoutManager);
        rlv_invention_list.setAdapter(inventionListAdapter);
        rlv_invention_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are taken fresh on each scroll event, from the same layout manager
                // that was attached to the list.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {

                    // The last argument is the distance between the two positions; for example,
                    // with first 3 and last 5 it is 2.
                    scrollCalculatorHelper.playVideoAuto(recyclerView, firstVisibleItem, lastVisibleItem, (lastVisibleItem - firstVisibleItem));
                }

            }
        });
    }


    @Override
    protected void regUIEvent() {

    }

    private void getData() {
        UserInventionRequest request = new UserInventionRequest();
        request.setPage(pageNo);
        request.setNum(20);
        // The long id is cast to the request's int field; ids beyond the int range would wrap.
        request.setUid((int) uid);
        getPresenter().userInvention(request);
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
        // If page 4 fails, pageNo goes back to 3, so the next load-more asks for page 4 again.
        if (pageNo > 1) {
            pageNo--;
        }
        if (StringTools.isNotEmpty(message)) {
            showShortToast(message);
        }
    }

    @Override
    public void userInventionSuccess(UserInventionResponse response) {
        // pageNo 1 means a first load, which replaces the rows; any later page is appended after
        // the rows already shown.
        if (pageNo == 1) {
            inventionListAdapter.setData(response.getData());
        } else {
            inventionListAdapter.addData(response.getData());
        }

    }

    @Override
    public PlayInventionPresenter getPresenter() {
        // Created on first call with the activity context and this fragment as its view, then
        // reused for every later request.
        if (presenter == null) {
            presenter = new PlayInventionPresenter();
            presenter.setContext(getActivity());
            presenter.setView(this);
        }
        return presenter;
    }
}
