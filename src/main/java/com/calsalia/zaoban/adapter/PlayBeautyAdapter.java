/*
 * Shows GameListBean entries as a name label with a picture, drawing the selected row's name in
 * color_3981fe and every other row's in black. bindView picks between a fixed label with a local
 * icon and the bean's own name with a remote avatar. setSelPosition moves the highlight and
 * redraws the whole list.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class PlayBeautyAdapter extends RecycleViewAdapter<GameListBean> {
    /**
     * Starts at 0, so the first row is highlighted until setSelPosition is called.
     */
    private int selPosition = 0;

    public PlayBeautyAdapter(Context context, List<GameListBean> list) {
        super(context, list);
    }

    @Override
    public int setItemLayoutId(int viewType) {
        return R.layout.adp_play_beauty_header;
    }

    @Override
    public void bindView(final RViewHolder holder, final int position) {
        GameListBean bean = getItemData(position);
        LogUtil.i("PlayBeautyAdapter", Constants.IMG_PATH+bean.getAvatar());
        // An empty name, as judged by StringTools.isEmpty, gets the fixed label and the local
        // icon. Any other name gets the avatar URL, built by prefixing Constants.IMG_PATH.
        if (StringTools.isEmpty(bean.getName())) {
            holder.setText(R.id.tv_game_name, "在线找人");
            holder.setImageResource(R.id.iv_game_pic, R.mipmap.ic_label_game_e);
        } else {
            holder.setImageByUrl(getContext(), R.id.iv_game_pic,  Constants.IMG_PATH+bean.getAvatar(), R.mipmap.app_logo);
            holder.setText(R.id.tv_game_name, bean.getName());
        }
        if(selPosition == position){
            holder.setTextColor(R.id.tv_game_name,holder.getConvertView().getResources().getColor(R.color.color_3981fe));
        }else{
            holder.setTextColor(R.id.tv_game_name,holder.getConvertView().getResources().getColor(R.color.black));
        }
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // Redraws every row, so both the old and the new highlighted row change color.
        notifyDataSetChanged();
    }
}
