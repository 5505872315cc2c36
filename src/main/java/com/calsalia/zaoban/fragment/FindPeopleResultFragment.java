/*
 * Dialog that pages through JoinNotificationBean entries in a ViewPager, kept as one static shared
 * instance. newInstance creates that instance on first use and appends each new item to its list.
 * showAdd shows the dialog the first time and afterwards only refreshes the count text and the
 * pager. Dismissing clears the static reference, so the next newInstance starts a new instance
 * with an empty list.
 */
package com.calsalia.zaoban.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.FindPeopleResultAdapter;
import com.calsalia.zaoban.base.BaseDialogFragment;
import com.calsalia.zaoban.nim.bean.JoinNotificationBean;

import java.util.ArrayList;
import java.util.List;

public class FindPeopleResultFragment extends BaseDialogFragment {

    @BindView(R.id.rl_lll)
    RelativeLayout rlLll;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_head_name)
    TextView tvTitleHeadName;
    /** 跳过 */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private FindPeopleResultAdapter mAdapter;

    /**
     * Shared across calls; the list of matches lives on this instance and grows until it is
     * dismissed.
     */
    private static FindPeopleResultFragment fragment;
    private List<JoinNotificationBean> list;

    public static FindPeopleResultFragment newInstance(JoinNotificationBean data) {
        // Creates the instance and its list only when none exists; later calls reuse it and only
        // add data.
        if (fragment == null) {
            synchronized (FindPeopleResultFragment.class) {
                if (fragment == null) {
                    fragment = new FindPeopleResultFragment();
                    fragment.list = new ArrayList<>();
                }
            }
        }
        // Appends unconditionally, so the same bean passed twice appears twice.
        fragment.list.add(data);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.frag_find_people_result;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = vp.getLayoutParams();
        // The pager is 105dp narrower than the screen; for example, 1080 px at density 3 gives
        // 1080 - 315 = 765 px.
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(105);
        vp.setLayoutParams(layoutParams);
        // Keeps two pages on each side of the current one alive.
        vp.setOffscreenPageLimit(2);
        mAdapter = new FindPeopleResultAdapter(getContext(), list);
        vp.setAdapter(mAdapter);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                fragment = null;
            }
        });
    }

    @Override
    protected void regUIEvent() {
    }

    private void notifyList() {
        // Before initView has built the adapter, there is nothing to refresh yet.
        if (mAdapter == null) {
            return;
        }
        tvCount.setText("已为您匹配"+list.size()+"位，更多大神在路上");
        mAdapter.notifyDataSetChanged();
    }

    public void showAdd(FragmentManager manager) {
        // The first call shows the dialog; while it is showing, later calls only update the count
        // and the pager with items added since.
        if(!isShowing) {
            this.show(manager);
        } else {
            notifyList();
        }
        isShowing = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        // Clears the shared instance only if it still points here, so a newer instance is not
        // dropped.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Set by showAdd and reset in onDismiss; it decides between showing the dialog and refreshing
     * it.
     */
    private boolean isShowing = false;
}
