/*
 * Shows game search results, one row per item with an icon and a name, using the base adapter's
 * item lookup and view helpers.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;

import com.ai.xuyan.lib_net.bean.SearchGamesBean;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class SearchGamesAdapter extends RecycleViewAdapter<SearchGamesBean> {
    public SearchGamesAdapter(Context context, List<SearchGamesBean> data) {
        super(context, data);
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.adp_search_games;
    }

    @Override
    public void bindView(RViewHolder holder, int position) {
        SearchGamesBean searchGamesBean = getItemData(position);

        // The icon URL is the stored img_path prefix plus the game's avatar value, with app_logo
        // passed to the helper.
        holder.setImageByUrl(getContext(), R.id.iv, PreferenceUtil.getStringValue(getContext(),"img_path")+searchGamesBean.getAvatar(), R.mipmap.app_logo);
        holder.setText(R.id.tv,searchGamesBean.getName());



    }
}
