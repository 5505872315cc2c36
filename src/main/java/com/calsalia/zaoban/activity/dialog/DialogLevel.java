/*
 * Shows a four-column, single-choice grid of game ranks for the given game id and, on confirm,
 * sends the chosen name and id to skillInterface. initUI binds the views, sets the title and
 * starts the request. Until the response arrives, the grid holds an adapter over a null list;
 * onNext replaces it with the game's levels. The cancel icon only dismisses.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.FindPeopleTagAdapter;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.ui.titlebar.SkillsSelectCallBack;

import java.util.List;

public class DialogLevel extends BaseDialogOpaque {
    private Context context;
    private int id;
    private String name;
    RecyclerView rvArea;
    private TextView tv_dialog_name, tv_dialog_sure;
    private ImageView iv_dialog_dis;
    private SkillsSelectCallBack callBack;
    /**
     * Called on confirm without a null check, so it must be non-null.
     */
    public SkillInterface skillInterface;
    private long gid;

    public DialogLevel(Activity context, long gid, SkillInterface skillInterface) {
        super(context);
        this.skillInterface = skillInterface;
        this.context = context;
        this.gid = gid;
    }

    @Override
    public void initUI() {
        rvArea = findViewById(R.id.rv_area);
        iv_dialog_dis = findViewById(R.id.iv_dialog_dis);
        tv_dialog_name = findViewById(R.id.tv_dialog_name);
        tv_dialog_sure = findViewById(R.id.tv_dialog_sure);
        tv_dialog_name.setText("游戏段位");
        // Started from initUI because it needs rvArea bound first.
        doGameInfo(gid);
    }

    @Override
    public void regUIEvent() {
        //取消
        iv_dialog_dis.setOnClickListener(v -> {
            dismiss();
        });
        //确定
        tv_dialog_sure.setOnClickListener(v -> {
            // If nothing was clicked, name is null and id is 0, their field defaults.
            skillInterface.parameter(name, id);
            dismiss();
        });
    }

    public void doGameInfo(long gid) {
        initLevelView(null);
        GameNetFactory.getInstence(context).gameInfo(gid, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onErr(int errCode, String errString) {
                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseResponse<GameInfoBean> gameInfoBeanBaseResponse) {
                initLevelView(gameInfoBeanBaseResponse.getData().getLevel());
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initLevelView(List<GameInfoBean.LevelBean> levelBeans) {
        // Four columns here, against three in the other tag grids.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rvArea.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.LevelBean> tagAdapter = new FindPeopleTagAdapter<>(context, levelBeans, (item, textView, position) -> textView.setText(item.getName()));
        // Stores the clicked rank's name and id, then marks the position and redraws every tile so
        // the earlier highlight is refreshed.
        tagAdapter.setItemClickListener((holder, position) -> {
            name = levelBeans.get(position).getName();
            id = levelBeans.get(position).getId();
            tagAdapter.setSelPosition(position);
            tagAdapter.notifyDataSetChanged();
        });
        rvArea.setAdapter(tagAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.game_clothes_dialog;
    }


    public void setSelectListers(SkillsSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
