/*
 * Binds MasterBean entries to the home list rows. Each row shows the avatar, name, city, price,
 * game, an optional audio clip, the master tags, and a block of location tags followed by a rating
 * line. The location tags are built at bind time as horizontal LinearLayouts of up to five tags
 * each, and getRateView appends the rating view after them. A tap passes the row position to the
 * PlayInterface callback. setData replaces the backing list and addData appends to it; both
 * trigger a full refresh.
 */
package com.calsalia.zaoban.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.MasterTagView;
import com.calsalia.zaoban.view.audio.PlayAudioSmallView;

import java.util.List;

public class HomeMaSterAdapter extends RecyclerView.Adapter<HomeMaSterAdapter.ViewHolder> {
    private Context context;
    private List<MasterBean> data;
    private PlayInterface playInterface;
    private int selPosition = 0;

    public HomeMaSterAdapter(Context context, List<MasterBean> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public HomeMaSterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, parent, false);
        return new HomeMaSterAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeMaSterAdapter.ViewHolder holder, final int position) {
        MasterBean masterBean = data.get(position);
        // The avatar URL is the "img_path" string stored in preferences followed by the avatar
        // value, while the audio path below uses Constants.IMG_PATH instead.
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + masterBean.getAvatar()).into(holder.index_avatar);
        holder.index_name.setText(masterBean.getNickname());
        holder.index_city.setText(masterBean.getCity());
        // The text is the price, then 币/, then the unit. For example, price 20 with unit U gives
        // "20币/U".
        holder.index_price.setText(masterBean.getPrice() + "币/" + masterBean.getUnit());
        holder.index_game.setText(masterBean.getGame());
        // Keeps this holder out of the recycled pool, so the views added to ll_skill_ass and the
        // audio visibility set here are not handed to another position.
        holder.setIsRecyclable(false);
        if (StringTools.isNotEmpty(masterBean.getAudio())) {
            holder.pav_home_audio_play.setVisibility(View.VISIBLE);
            holder.pav_home_audio_play.setPath(Constants.IMG_PATH + masterBean.getAudio());
        }
        List<LocationsBean> locationsBeans = masterBean.getLocations();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // skill tags are laid out in rows of five
        LinearLayout ll_skill_ass = null;
        // When locations are null or empty, this block is skipped, and only the rating view below
        // is added to ll_skill_ass.
        if (masterBean.getLocations() != null && masterBean.getLocations().size() > 0) {
            holder.ll_skill_ass.removeAllViews();
            for (int i = 0; i < locationsBeans.size(); i++) {
                // A new row starts at indexes 0, 5, 10 and so on. With 7 locations, row A gets
                // indexes 0–4 and is added at i=4, then row B gets indexes 5–6 and is added at i=6
                // as the last item.
                if (i % 5 == 0) {
                    ll_skill_ass = new LinearLayout(context);
                    ll_skill_ass.setOrientation(LinearLayout.HORIZONTAL);
                }
                View view_item = LayoutInflater.from(context).inflate(R.layout.view_item, null);
                view_item.setLayoutParams(lp);
                TextView tv_item_location = view_item.findViewById(R.id.tv_item_location);
                tv_item_location.setText(locationsBeans.get(i).getName());
                if (ll_skill_ass != null) {
                    ll_skill_ass.addView(view_item);
                }

                // The last location always adds the row currently being filled, whether it is full
                // or partial. For exactly 5 locations, i=4 adds the row here, and the check below
                // skips it so it is not added twice.
                if (locationsBeans.size() - 1 == i) {
                    if ((i % 5) < 4) {
                    }
                    holder.ll_skill_ass.addView(ll_skill_ass);
                    if (i != 0 && i % 5 == 4) {
                    }
                }
                // a full row is added here unless it is the last one, which was added above
                if (i % 5 == 4 && locationsBeans.size() - 1 != i) {
                    holder.ll_skill_ass.addView(ll_skill_ass);
                }
            }
        }
        // The rating view goes after all location rows, at the end of ll_skill_ass.
        holder.ll_skill_ass.addView( getRateView(masterBean, lp));
        holder.mtv_tag.setData(masterBean.getMaster_tag());
        holder.itemView.setOnClickListener(v -> {
            // The position is the one captured when this row was bound.
            playInterface.callback(position);
        });
    }

    @NonNull
    private View getRateView(MasterBean masterBean,  LinearLayout.LayoutParams lp) {
        View view_item_rateR = LayoutInflater.from(context).inflate(R.layout.view_rate, null);
        view_item_rateR.setLayoutParams(new LinearLayout.LayoutParams(lp.width, lp.height));
        TextView tv_item_locationR = view_item_rateR.findViewById(R.id.tv_item_location);
        // The text is the s_good_comment string, then the rate, then %. For example, a rate of 98
        // ends with "98%".
        tv_item_locationR.setText(context.getString(R.string.s_good_comment) + masterBean.getRate() + "%");
        // This is a copy of the lp passed in, so the y14 top margin applies to the rate view only.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_item_rateR.getLayoutParams();
        Resources resources = context.getResources();
        float y14 = resources.getDimension(R.dimen.y14);
        // The y14 dimension in pixels is rounded to whole pixels and used as the top margin only.
        // The other margins are zero.
        layoutParams.setMargins(0, Math.round(y14), 0, 0);
        return view_item_rateR;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView index_avatar;
        private TextView index_name;
        private TextView index_city;
        private TextView index_game;
        private TextView index_price;
        private LinearLayout ll_skill_ass;
        private View v_home_item_status;
        private View view_cut_line;
        private PlayAudioSmallView pav_home_audio_play;
        private MasterTagView mtv_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            index_avatar = itemView.findViewById(R.id.index_avatar);
            index_name = itemView.findViewById(R.id.index_name);
            index_city = itemView.findViewById(R.id.index_city);
            index_game = itemView.findViewById(R.id.index_game);
            index_price = itemView.findViewById(R.id.index_price);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);
            v_home_item_status = itemView.findViewById(R.id.v_home_item_status);
            mtv_tag = itemView.findViewById(R.id.mtv_tag);
            pav_home_audio_play = itemView.findViewById(R.id.pav_home_audio_play);
        }
    }


    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    /**
     * Replaces the list reference; later addData calls append to this same list.
     */
    public void setData(List<MasterBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<MasterBean> data) {
        if (data != null) {
            // Appends to the current list, so it relies on that list being non-null and able to
            // grow. A null argument leaves the adapter unchanged.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<MasterBean> getData() {
        return data;
    }
}
