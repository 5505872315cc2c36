/*
 * Shows the member-center screen: the user's avatar and nickname, a colored line giving the
 * current level and the spending still needed for the next one, and a list of level entries.
 * initView sets up a transparent white title bar and an empty list adapter, then asks the
 * presenter for the user's level data. userLevelSuccess fills every view from that response. The
 * presenter is created on first use and bound to this activity as context and view.
 */
package com.calsalia.zaoban.activity.my.level;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.response.UserLevelResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.level.contract.LevelContract;
import com.calsalia.zaoban.activity.my.level.presenter.LevelPresenter;
import com.calsalia.zaoban.adapter.LevelUpAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.xuyan.base.util.StringTools;

@Route(path = "/activity/my/LevelActivity")
public class LevelActivity extends BaseActivity implements LevelContract.View {
    @BindView(R.id.iv_level_head)
    RoundAngleImageView ivLevelHead;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rlv_level_list)
    RecyclerView rlvLevelList;


    private LevelPresenter presenter;
    private LevelUpAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_user_level;
    }

    @Override
    protected void initView() {
        setTitleTransparent();
        setTitleAndColor("会员中心", ContextCompat.getColor(this, R.color.white));
        setLeftImg(R.mipmap.ic_back_white);
        fullScreen(this,false);
        initAdapter();
        // The adapter is created before the request, so userLevelSuccess can call setData on it.
        getPresenter().userLevel();
    }

     private void initAdapter(){
        adapter = new LevelUpAdapter(this,null);
        rlvLevelList.setLayoutManager(new LinearLayoutManager(LevelActivity.this));
        rlvLevelList.setAdapter(adapter);
     }

    @Override
    protected void regUIEvent() {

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
    public void userLevelSuccess(UserLevelResponse response) {
        if (response != null) {
            // The avatar field is a path that is appended to Constants.IMG_PATH to form the full
            // image address.
            Glide.with(this).load(Constants.IMG_PATH + response.getAvatar()).into(ivLevelHead);
            tvLevelName.setText(response.getNickname());
            // The level line is joined from five HTML fragments, with gray labels and highlighted
            // values, and rendered by Html.fromHtml. For example, level name V2 and diff_expense
            // 50 give "当前等级：V2，距离下个等级还需消费50 币".
            String str1 = "<a ><font color='#999999'> 当前等级：</font></a>";
            String str2;
            // An empty level name is shown as 0.
            if (StringTools.isNotEmpty(response.getLevel().getName())) {
                str2 = "<a ><font color='#FFEDB1'>"+response.getLevel().getName()+"</font></a>";
            } else {
                str2 = "<a ><font color='#FFEDB1'>0</font></a>";
            }
            String str3 = "<a ><font color='#999999'>，距离下个等级还需消费</font></a>";
            String str4 = "<a ><font color='#FFEDB1'>"+response.getLevel().getDiff_expense()+"</font></a>";
            String str5 = "<a ><font color='#999999'> 币</font></a>";
            tvLevel.setText(Html.fromHtml(str1 + str2 + str3 + str4 + str5));
            adapter.setData(response.getList());
        }
    }

    @Override
    public LevelPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LevelPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }


}
