/*
 * Shows games as rows with a picture and a name, and highlights the row whose index equals
 * selPosition with a different background and blue text. Each row can also show a status badge
 * chosen by the game's status code. setSelPosition only stores the index and triggers no rebind,
 * so rows change their highlight only after the caller notifies the adapter.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;

import com.ai.xuyan.lib_net.bean.GameListBean;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class SkillGameAdapter extends RecycleViewAdapter<GameListBean> {

    /**
     * This starts at 0, so the first game is highlighted before any selection is made. There is no
     * range check, so an index outside the list simply highlights no row.
     */
    private int selPosition=0;

    public SkillGameAdapter(Context context, List<GameListBean> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutId(int viewType) {
        return R.layout.adp_skill_game;
    }

    @Override
    public void bindView(RViewHolder holder, int position) {
        GameListBean data=getItemData(position);
        // The image URL is built from the fixed Constants.IMG_PATH prefix, not from the stored
        // preference, and ic_launcher is the placeholder.
        holder.setImageByUrl(getContext(), R.id.iv_game_pic, Constants.IMG_PATH +data.getAvatar(), R.drawable.ic_launcher);
        holder.setText(R.id.tv_game_name, data.getName());
        // Both branches set the background and the text colour, so a recycled row loses any
        // highlight it had before.
        if (selPosition==position){
            holder.setDrawable(R.id.ll_skill_bg,holder.getConvertView().getResources().getDrawable(R.drawable.index_xu_shap_b));
            holder.setTextColor(R.id.tv_game_name,holder.getConvertView().getResources().getColor(R.color.color_3981fe));
        }else{
            holder.setTextColor(R.id.tv_game_name,holder.getConvertView().getResources().getColor(R.color.black));
            holder.setDrawable(R.id.ll_skill_bg,holder.getConvertView().getResources().getDrawable(R.drawable.index_xu_shap));
        }
        // Status 0 hides the badge and statuses 1, 2 and 3 each show their own icon. Any other
        // value leaves the badge's visibility and image as they were from the view's previous
        // bind.
        if (data.getStatus() ==0){
            holder.setVisible(R.id.iv_skill_status,false);
        }else if (data.getStatus()==1){
            holder.setVisible(R.id.iv_skill_status,true);
            holder.setImageResource(R.id.iv_skill_status,R.mipmap.ic_status_c);
        }else if (data.getStatus()==2){
            holder.setVisible(R.id.iv_skill_status,true);
            holder.setImageResource(R.id.iv_skill_status,R.mipmap.ic_status_a);
        }else if (data.getStatus()==3){
            holder.setVisible(R.id.iv_skill_status,true);
            holder.setImageResource(R.id.iv_skill_status,R.mipmap.ic_status_b);
        }
    }


    public int getSelPosition() {
        return selPosition;
    }

    /**
     * This only stores the new index, and rows are not redrawn until the adapter is notified.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
