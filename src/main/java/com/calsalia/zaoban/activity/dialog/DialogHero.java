/*
 * Shows a three-column multi-select grid of heroes for one game and reports the choice on confirm.
 * initUI only binds the views and sets the title. A caller must invoke doGameInfo to load the
 * list, and only after initUI, because it uses rvArea. Each click updates the last clicked hero's
 * name and id, plus comma-joined name and id lists of every selected hero. Confirm passes the last
 * clicked name and id to skillInterface and the joined lists to the optional SkillsSelectCallBack,
 * then dismisses.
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
import com.calsalia.zaoban.nim.view.OnItemClickListener;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.ui.titlebar.SkillsSelectCallBack;

import java.util.List;

public class DialogHero extends BaseDialogOpaque {
    private Context context;
    private int id;
    /**
     * Comma-joined names and ids of all selected heroes, rebuilt on every click; both are null
     * until the first click.
     */
    private String selectNames, selectIds;
    private String name;
    private TextView tv_dialog_name, tv_dialog_sure;
    private ImageView iv_dialog_dis;
    private SkillsSelectCallBack callBack;
    /**
     * Required: confirm calls it without a null check.
     */
    public SkillInterface skillInterface;
    private long gid;
    RecyclerView rvArea;

    public DialogHero(Activity context, long gid, SkillInterface skillInterface) {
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
        tv_dialog_name.setText("擅长英雄");
    }

    @Override
    public void regUIEvent() {
        //取消
        iv_dialog_dis.setOnClickListener(v -> {
            dismiss();
        });
        //确定
        tv_dialog_sure.setOnClickListener(v -> {
            // Before any click, name is null and id is 0, their field defaults.
            skillInterface.parameter(name, id);
            if (callBack != null) callBack.parameter(selectNames, selectIds);
            dismiss();
        });


    }

    public void doGameInfo(long gid) {
        // Sets an adapter over a null list first so the previous heroes are replaced while the
        // request runs; onNext swaps in the game's hero list.
        initHeroView(null);
        GameNetFactory.getInstence(context).gameInfo(gid, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onErr(int errCode, String errString) {
                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BaseResponse<GameInfoBean> gameInfoBeanBaseResponse) {
                initHeroView(gameInfoBeanBaseResponse.getData().getHero());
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

    private void initHeroView(List<GameInfoBean.HeroBean> heroBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvArea.setLayoutManager(layoutManager);
        FindPeopleTagAdapter<GameInfoBean.HeroBean> tagAdapter = new FindPeopleTagAdapter<>(context, heroBeans, new FindPeopleTagAdapter.OnBindViewListener<GameInfoBean.HeroBean>() {
            @Override
            public void onBindView(GameInfoBean.HeroBean item, TextView textView, int position) {
                textView.setText(item.getName());
            }

        });
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                // Records the last clicked hero before setSelectMore runs, whatever selection
                // state that call leaves behind.
                name = heroBeans.get(position).getName();
                id = heroBeans.get(position).getId();
                tagAdapter.setSelectMore(position);
                /**
                 * 返回多选结果
                 */
                List<Integer> select = tagAdapter.getSelPositionS();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBufferId = new StringBuffer();
                // Selected positions become two parallel comma lists: heroes A and B with ids 3
                // and 8 give selectNames "A,B" and selectIds "3,8".
                for (int i = 0; i < select.size(); i++) {
                    if (i == 0) {
                        stringBufferId.append(heroBeans.get(select.get(i)).getId());
                        stringBuffer.append(heroBeans.get(select.get(i)).getName());
                    } else {
                        stringBufferId.append(",").append(heroBeans.get(select.get(i)).getId());
                        stringBuffer.append(",").append(heroBeans.get(select.get(i)).getName());
                    }
                }
                selectNames = stringBuffer.toString();
                selectIds = stringBufferId.toString();
            }
        });
        tagAdapter.setSeletMore(true);
        rvArea.setAdapter(tagAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.game_clothes_dialog;
    }


    /**
     * Optional; confirm skips it when it is null.
     */
    public void setSelectCallBack(SkillsSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface backString {
        void backResult(String content);
    }
}
