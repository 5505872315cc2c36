/*
 * Lets the user pick areas for game gid from a four-column tag grid that allows multiple
 * selections. doGameInfo fetches the areas through GameNetFactory and rebuilds the grid. Each tap
 * records the tapped area and recomputes comma-joined names and ids for every selected position.
 * Confirming hands the last tapped area to skillInterface and the joined strings to the optional
 * callBack, then dismisses; the close icon only dismisses.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.FindPeopleTagAdapter;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.ui.titlebar.SkillsSelectCallBack;

import java.util.List;

public class DialogArea extends BaseDialogOpaque {

    private long gid;
    private ImageView iv_dialog_dis;
    private TextView tv_dialog_name;
    private TextView tv_dialog_sure;
    RecyclerView rvArea;
    /**
     * name and id hold the most recently tapped area. Before any tap they are null and 0, and
     * confirming still sends them.
     */
    private String name;
    private int id;
    /**
     * Comma-joined names and ids of all selected areas, rebuilt on each tap; null until the first
     * tap.
     */
    private String selectNames;
    private String selectIds;

    public SkillInterface skillInterface;
    private Context context;
    private SkillsSelectCallBack callBack;

    public DialogArea(Activity context, long gid, SkillInterface skillInterface) {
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
        tv_dialog_name.setText("游戏区服");
        doGameInfo(gid);
    }

    @Override
    public void regUIEvent() {
        iv_dialog_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skillInterface is called without a null check, so the constructor argument must
                // not be null.
                skillInterface.parameter(name, id);
                if (callBack != null) {
                    callBack.parameter(selectNames, selectIds);
                }
                dismiss();
            }
        });

    }

    public static interface backString {
        void backResult(String value);
    }

    public void doGameInfo(long gid) {
        this.gid = gid;
        // Installs a fresh adapter with no list before the request, so earlier areas and
        // selections are dropped at once.
        initAreaView(null);
        GameNetFactory.getInstence(context).gameInfo(gid, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onNext(BaseResponse<GameInfoBean> baseResponse) {
                // Swaps in a new adapter for the returned areas. The error callbacks show a
                // message, and the empty grid stays.
                initAreaView(baseResponse.getData().getArea());
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onErr(int errCode, String errString) {
                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initAreaView(List<GameInfoBean.AreaBean> areaList) {
        // Each call builds a new layout manager and adapter, so any selection made on the previous
        // list is lost.
        rvArea.setLayoutManager(new GridLayoutManager(context, 4));
        FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<GameInfoBean.AreaBean>(context, areaList, new FindPeopleTagAdapter.OnBindViewListener<GameInfoBean.AreaBean>() {
            @Override
            public void onBindView(GameInfoBean.AreaBean areaBean, TextView tv, int position) {
                tv.setText(areaBean.getName());
            }
        });

        // The listener closes over this call's areaList, and the positions it receives index into
        // that list.
        tagAdapter.setItemClickListener((holder, position) -> {
            name = areaList.get(position).getName();
            id = areaList.get(position).getId();
            tagAdapter.setSelectMore(position);
            List<Integer> select = tagAdapter.getSelPositionS();
            StringBuffer bufferName = new StringBuffer();
            StringBuffer bufferId = new StringBuffer();

            // Joins in the order getSelPositionS returns. Say positions [2, 0] hold areas with ids
            // 7 and 3: selectIds becomes "7,3", and the names follow the same order.
            for (int i = 0; i < select.size(); i++) {
                if (i == 0) {
                    bufferId.append(areaList.get(select.get(i)).getId());
                    bufferName.append(areaList.get(select.get(i)).getName());
                } else {
                    bufferId.append(",").append(areaList.get(select.get(i)).getId());
                    bufferName.append(",").append(areaList.get(select.get(i)).getName());
                }
            }
            selectNames = bufferName.toString();
            selectIds = bufferId.toString();

            LogUtil.i("DialogArea", "selectNames=" + selectNames);
        });

        // Multi-select is turned on before the adapter is attached to the grid.
        tagAdapter.setSeletMore(true);
        rvArea.setAdapter(tagAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.game_clothes_dialog;
    }

    /**
     * Optional; without it, confirming only reports the single last-tapped area.
     */
    public void setSelectCallBack(SkillsSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
