/*
 * Shows a game's positions as a multi-select tag grid and reports the chosen ones on confirm.
 * initUI looks up the views and starts a network request for the game given by gid. The grid is
 * rebuilt when the reply arrives. Item taps write four fields: name, id, selectNames and
 * selectIds. The confirm button reads those fields and passes the last tapped item to
 * skillInterface, and the whole selection as comma-joined strings to an optional
 * SkillsSelectCallBack. Request errors close the dialog.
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

public class DialogLocation extends BaseDialogOpaque {
    private ImageView iv_dialog_dis;
    private TextView tv_dialog_name;
    private TextView tv_dialog_sure;

    private Context context;
    private long gid;

    RecyclerView rvArea;
    public SkillInterface skillInterface;

    /**
     * Holds only the most recently tapped item, not the whole selection; before any tap, confirm
     * sends null and 0.
     */
    int id ;
    private String name;
    /**
     * Comma-joined names and ids of every selected position, in the adapter's selection order;
     * both stay null until the first tap.
     */
    private String selectNames;
    private String selectIds;

    public DialogLocation(Activity parent, long gid, SkillInterface skillInterface) {
        super(parent);
        this.skillInterface = skillInterface;
        context = parent;
        this.gid = gid;
    }

    @Override
    public void initUI() {
        rvArea = findViewById(R.id.rv_area);
        iv_dialog_dis = findViewById(R.id.iv_dialog_dis);
        tv_dialog_name = findViewById(R.id.tv_dialog_name);
        tv_dialog_sure = findViewById(R.id.tv_dialog_sure);
        tv_dialog_name.setText("擅长位置");
        doGameInfo(gid);
    }

    @Override
    public void regUIEvent() {
        iv_dialog_dis.setOnClickListener(v -> dismiss());
        tv_dialog_sure.setOnClickListener(v -> {
            // skillInterface always gets the single last-tapped item, while callBack, if set, gets
            // the full selection.
            skillInterface.parameter(name,id);
            if(callBack!=null) {
                callBack.parameter(selectNames,selectIds);
            }
            dismiss();
        });
    }

    public void doGameInfo(long gid) {
        // Gives the grid an adapter with no list straight away, so the view has one before the
        // reply comes in.
        initLocationView(null);
        GameNetFactory.getInstence(context).gameInfo(gid, new HttpCallBack<BaseResponse<GameInfoBean>>() {
            @Override
            public void onNext(BaseResponse<GameInfoBean> baseResponse) {
                // A successful reply builds a fresh adapter over the server's location list, which
                // replaces the empty one and starts with no selection.
                initLocationView(baseResponse.getData().getLocation());
            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure closes the dialog without a message.
                dismiss();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                // A server-side error code shows its text as a toast before closing.
                Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    private void initLocationView(final List<GameInfoBean.LocationBean> areaList) {
        // Set on every call, so each rebuild keeps a four-column grid.
        rvArea.setLayoutManager(new GridLayoutManager(context, 4));
        final FindPeopleTagAdapter tagAdapter = new FindPeopleTagAdapter<GameInfoBean.LocationBean>(context,areaList,
                (areaBean, tv, position) -> tv.setText(areaBean.getName()));
        tagAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, int position) {
                // Taken from the tapped position itself, not from the selection list built below.
                name = areaList.get(position).getName();
                id = areaList.get(position).getId();

                tagAdapter.setSelectMore(position);

                // The joined strings follow this list's order; for example, selected ids 3 and 7
                // give "3,7", and a single selection has no comma.
                List<Integer> select = tagAdapter.getSelPositionS();

                StringBuffer bufferName = new StringBuffer();
                StringBuffer bufferId = new StringBuffer();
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
            }
        });

        // Multi-select mode is switched on before the adapter is attached, so taps can build up a
        // selection.
        tagAdapter.setSeletMore(true);

        rvArea.setAdapter(tagAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.game_clothes_dialog;
    }

    /**
     * Optional; confirm checks it for null before use.
     */
    private SkillsSelectCallBack callBack ;

    public void setSelectCallBack(SkillsSelectCallBack callBack) {
        this.callBack = callBack ;
    }
}
