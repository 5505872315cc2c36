/*
 * Binds a list of MasterBean records to RecyclerView rows: each row shows an avatar loaded with
 * Glide, a name, an address, a price, a game, an online status dot, an optional audio player,
 * location labels wrapped into rows of five, a rating line and tags. The adapter keeps the
 * caller's list reference, and setData replaces it or addData appends to it, each followed by a
 * full refresh. Tapping a row passes its bound position to the PlayInterface.
 */
package com.calsalia.zaoban.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.LocationsBean;
import com.ai.xuyan.lib_net.bean.MasterBean;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.MasterTagView;
import com.calsalia.zaoban.view.audio.PlayAudioSmallView;

import java.util.List;

/**
 * 大师铺大师列表适配器
 */

public class MaSterListAdapter extends RecyclerView.Adapter<MaSterListAdapter.ViewHolder> {
    /**
     * Backing list, held by reference rather than copied; it may be null, in which case
     * getItemCount reports zero.
     */
    private List<MasterBean> data;
    private Context context;
    /**
     * Receives the adapter position of each tapped row.
     */
    private PlayInterface playInterface;
    private int selPosition = 0;

    public MaSterListAdapter(Context context, List<MasterBean> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MasterBean masterBean = data.get(position);
        // The avatar URL is the "img_path" preference value joined with the avatar path, while the
        // audio URL below uses Constants.IMG_PATH as its prefix.
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + masterBean.getAvatar()).into(holder.index_avatar);
        holder.index_name.setText(masterBean.getNickname());
        holder.index_city.setText(masterBean.getAddress());
        // Joins the price, a fixed literal with a slash, and the unit.
        holder.index_price.setText(masterBean.getPrice() + "\u5e01/" + masterBean.getUnit());
        holder.index_game.setText(masterBean.getGame());
        // Marks the holder as not recyclable, so RecyclerView discards it instead of rebinding it
        // for another row.
        holder.setIsRecyclable(false);

        // The audio view is only switched to VISIBLE here; otherwise its visibility stays as the
        // layout defines it.
        if (StringTools.isNotEmpty(masterBean.getAudio())) {
            holder.pav_home_audio_play.setVisibility(View.VISIBLE);
            holder.pav_home_audio_play.setPath(Constants.IMG_PATH + masterBean.getAudio());
            LogUtil.i("audio_play", Constants.IMG_PATH + masterBean.getAudio());
        }

        // Only an online value of 0 shows the offline shape; any other value shows the online one.
        if (masterBean.getOnline() == 0) {
            holder.v_home_item_status.setBackgroundResource(R.drawable.shape_offline_status);
        } else {
            holder.v_home_item_status.setBackgroundResource(R.drawable.shape_online_status);
        }

        List<LocationsBean> locationsBeans = masterBean.getLocations();

        // A single LayoutParams instance is shared by every location view and by the rating view
        // in this bind.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (masterBean.getLocations() != null && masterBean.getLocations().size() > 0) {
            LinearLayout layout = null;
            // Old location rows are cleared only when this master has at least one location.
            holder.ll_skill_ass.removeAllViews();
            // A new horizontal row starts at every fifth location, and a row is attached once it holds
            // five locations or at the last index. For example, 7 locations give a row of 5 and a row of 2.
            for (int i = 0; i < locationsBeans.size(); i++) {
                if (i % 5 == 0) {
                    layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                }
                View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);
                view.setLayoutParams(lp);
                TextView tv_item_location = (TextView) view.findViewById(R.id.tv_item_location);
                tv_item_location.setText(locationsBeans.get(i).getName());
                if (layout != null) {
                    layout.addView(view);
                }
                if (i == locationsBeans.size() - 1) {
                    holder.ll_skill_ass.addView(layout);
                }
                // This attaches a full row that is not at the end of the list; the last index is
                // attached by the check above and is excluded here so the same layout is not added
                // twice. For 10 locations, i=4 attaches the first row, and i=9 attaches the second
                // row only through the last-index check.
                if (i != 0 && i % 5 == 4 && i !=locationsBeans.size() - 1){
                    holder.ll_skill_ass.addView(layout);
                }

            }
        }
        //设置好评率
        holder.ll_skill_ass.addView(getRateView(masterBean, lp));
        //设置大师标签
        holder.mtv_tag.setData(masterBean.getMaster_tag());

        holder.itemView.setOnClickListener((view) -> {
            // The position captured at bind time is the one passed to the callback.
            playInterface.callback(position);
        });
    }

    @NonNull
    private View getRateView(MasterBean masterBean, LinearLayout.LayoutParams lp) {
        // Builds the rating label as the good-comment string resource, then the rate, then a
        // percent sign.
        View viewR = LayoutInflater.from(context).inflate(R.layout.view_rate, null);
        viewR.setLayoutParams(lp);
        TextView tv_item_locationR = (TextView) viewR.findViewById(R.id.tv_item_location);
        tv_item_locationR.setText(context.getString(R.string.s_good_comment) + masterBean.getRate() + "%");
        // This returns the shared lp object set just above, so the top margin applied here also
        // changes the params used by the location views in the same bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewR.getLayoutParams();
        // The dimension resource is rounded to whole pixels for the top margin.
        layoutParams.setMargins(0, Math.round(context.getResources().getDimension(R.dimen.y14)), 0, 0);
        return viewR;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView index_avatar;
        private PlayAudioSmallView pav_home_audio_play;
        private TextView index_name;
        private TextView index_city;
        private TextView index_game;
        private TextView index_price;
        private LinearLayout ll_skill_ass;
        private MasterTagView mtv_tag;
        private View view_cut_line;
        private View v_home_item_status;

        /**
         * Looks up each child view once, when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            index_avatar = itemView.findViewById(R.id.index_avatar);
            pav_home_audio_play = itemView.findViewById(R.id.pav_home_audio_play);
            index_name = itemView.findViewById(R.id.index_name);
            index_city = itemView.findViewById(R.id.index_city);
            index_game = itemView.findViewById(R.id.index_game);
            index_price = itemView.findViewById(R.id.index_price);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);
            v_home_item_status = itemView.findViewById(R.id.v_home_item_status);
            mtv_tag = itemView.findViewById(R.id.mtv_tag);
        }
    }

    /**
     * Replaces the list reference and rebinds every row; the data.size() call in the log throws on
     * a null list.
     */
    public void setData(List<MasterBean> data) {
        this.data = data;
        LogUtil.i("setData", "size=" + data.size());
        notifyDataSetChanged();
    }

    /**
     * Appends the records to the currently held list, which is the caller's own list, so that list
     * must be non-null and support addAll.
     */
    public void addData(List<MasterBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object that the adapter binds from, not a copy.
     */
    public List<MasterBean> getData() {
        return data;
    }
}
