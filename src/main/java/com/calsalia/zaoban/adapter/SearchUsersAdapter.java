/*
 * Binds user search results to list rows showing each user's avatar, nickname, ID, fan count and a
 * follow button. The follow button's label, text colour and background depend on whether the user
 * is already followed. Taps on that button are passed to the adapter's child click listener with
 * the holder and position, so the follow action is handled by whoever registered that listener.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.View;

import com.ai.xuyan.lib_net.bean.SearchUserBean;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class SearchUsersAdapter extends RecycleViewAdapter<SearchUserBean> {

    public SearchUsersAdapter(Context context, List<SearchUserBean> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutId(int viewType) {
        return R.layout.adp_search_users;
    }

    @Override
    public void bindView(RViewHolder holder, final int position) {
        SearchUserBean data=getItemData(position);
        // The avatar URL is the "img_path" preference value with the item's relative avatar path
        // appended, and app_logo is passed as the placeholder resource.
        holder.setImageByUrl(getContext(), R.id.iv_head, PreferenceUtil.getStringValue(getContext(),"img_path")+data.getAvatar(), R.mipmap.app_logo);
        holder.setText(R.id.tv_name, data.getNickname());
        holder.setText(R.id.tv_id,"ID："+data.getUid());
        holder.setText(R.id.tv_fans,"粉丝数："+data.getFans());
        String f_str=data.isfollow()?"已关注":"关注";
        holder.setText(R.id.tv_focus,f_str);
        // Both branches set the text colour and the background, so a recycled row that last showed
        // the other follow state is fully overwritten.
        if (data.isfollow()){
            holder.setTextColor(R.id.tv_focus,holder.getConvertView().getResources().getColor(R.color.color_3981fe));
            holder.setBackgroundRes(R.id.tv_focus, R.drawable.bt_userfocus_en);
        }else{
            holder.setTextColor(R.id.tv_focus,holder.getConvertView().getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.tv_focus, R.drawable.bt_userfocus_dis);
        }
        holder.setOnClickListener(R.id.tv_focus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                getChildClickListener().onItemClick(v, holder, position);
            }
        });
    }

}
