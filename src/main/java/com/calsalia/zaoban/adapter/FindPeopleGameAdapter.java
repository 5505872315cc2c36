/*
 * Shows GameListBean entries through the RecycleViewAdapter base with a single item layout, each
 * with an avatar loaded from the image base path and a name. One position counts as selected, and
 * its name is drawn in the highlight colour while the others are black.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class FindPeopleGameAdapter extends RecycleViewAdapter<GameListBean> {

    /**
     * Starts at 0, so the first game is highlighted until a caller picks another; setSelPosition
     * does not redraw, so the caller must notify the adapter.
     */
    private int selPosition = 0;

    public FindPeopleGameAdapter(Context context, List<GameListBean> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.adp_find_people_game;
    }

    @Override
    public void bindView(RViewHolder holder, int position) {
        GameListBean bean = getItemData(position);

        holder.setImageByUrl(getContext(), R.id.iv_game_pic, Constants.IMG_PATH + bean.getAvatar(), R.drawable.ic_launcher);
        holder.setText(R.id.tv_game_name, bean.getName());

        // Only the text colour shows the selection; the avatar and the name text are the same for
        // every row.
        if (selPosition == position) {
            holder.setTextColor(R.id.tv_game_name, holder.getConvertView().getResources().getColor(R.color.color_3981fe));
        } else {
            holder.setTextColor(R.id.tv_game_name, holder.getConvertView().getResources().getColor(R.color.black));
        }
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
