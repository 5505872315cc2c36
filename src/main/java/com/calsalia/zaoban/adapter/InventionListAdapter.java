/*
 * Binds InventionLogBean messages to item_intvention_msg rows. Each row has an avatar, an optional
 * picture or video thumbnail, a nickname, optional content, a time and a title. setNewListData
 * puts newer messages at the front of the list and records where the older ones begin, so that row
 * can show the tv_msg_histroy marker. Row taps go to the OnItemClickLister registered with
 * setOnItemClickLiser, if one is set.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.InventionLogBean;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class InventionListAdapter extends RecyclerView.Adapter<InventionListAdapter.ViewHolder> {

    private Context context;
    private List<InventionLogBean> data;
    /**
     * The index of the first row that existed before the last prepend. -1 means no row shows the
     * marker.
     */
    private int historyPoi = -1;

    private OnItemClickLister liser;

    public InventionListAdapter(Context context, List<InventionLogBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_intvention_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        InventionLogBean inventionLogBean = data.get(position);
        Glide.with(context).load(Constants.IMG_PATH + inventionLogBean.getAvatar()).into(holder.rai_inv_header);
        if (StringTools.isNotEmpty(inventionLogBean.getImg())) {
            Glide.with(context).load(Constants.IMG_PATH + inventionLogBean.getImg()).into(holder.rai_inv_pic);
        }
        // The video icon is reset on every bind, so a reused holder does not keep the icon from a
        // video row.
        holder.iv_inv_video.setVisibility(View.GONE);
        if (StringTools.isNotEmpty(inventionLogBean.getVideo())) {
            // Glide's frame option takes a time in microseconds, so the thumbnail is the frame 100
            // µs into the video. Loading into rai_inv_pic replaces any picture requested just
            // above, so a video wins when both are present.
            RequestOptions options = new RequestOptions()
                    .frame(100)
                    .centerCrop();
            Glide.with(context)
                    .load(Constants.IMG_PATH + inventionLogBean.getVideo())
                    .apply(options)
                    .into(holder.rai_inv_pic);
            holder.iv_inv_video.setVisibility(View.VISIBLE);
        }
        // With neither a picture nor a video, clearing the target keeps a reused holder from
        // showing the previous row's image.
        if (!StringTools.isNotEmpty(inventionLogBean.getImg()) && !StringTools.isNotEmpty(inventionLogBean.getVideo())) {
            Glide.with(context).clear(holder.rai_inv_pic);
        }
        holder.tv_inv_nickname.setText(inventionLogBean.getNickname());
        if (StringTools.isNotEmpty(inventionLogBean.getContent())) {
            holder.tv_inv_msg.setVisibility(View.VISIBLE);
            holder.tv_inv_msg.setText(inventionLogBean.getContent());
        } else {
            holder.tv_inv_msg.setVisibility(View.GONE);
        }
        holder.tv_inv_time.setText(inventionLogBean.getCreate_time());
        holder.tv_inv_tips.setText(inventionLogBean.getTitle());

        // Only the single row at historyPoi shows the marker, separating the new messages above it
        // from the older ones.
        if (historyPoi == position) {
            holder.tv_msg_histroy.setVisibility(View.VISIBLE);
        } else {
            holder.tv_msg_histroy.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (liser != null) {
                liser.itemClick(position);
            }
        });

    }


    public void setNewListData(List<InventionLogBean> nList) {
        // A null or empty batch only triggers a redraw, and the marker position stays unchanged.
        if (nList == null || nList.size() < 1) {
            notifyDataSetChanged();
            return;
        }
        if (this.data == null) this.data = new ArrayList<>();
        // New items go at index 0, ahead of the existing ones. For example, 3 new items added to
        // 10 existing ones fill positions 0–2, so historyPoi becomes 3, the first older message.
        this.data.addAll(0, nList);
        historyPoi = nList.size();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<InventionLogBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference but does not reset historyPoi, so a marker set earlier stays at
     * the same index.
     */
    public void setData(List<InventionLogBean> data) {
        this.data = data;
        LogUtil.i("InventionListAdapter ", "size = " + data.size());
        notifyDataSetChanged();
    }


    public void addData(List<InventionLogBean> data) {
        // Appends to the end of the current list, so it needs setData or the constructor to have
        // supplied a non-null list that can grow.
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_msg_histroy;
        private TextView tv_inv_nickname;
        private TextView tv_inv_msg;
        private TextView tv_inv_tips;
        private TextView tv_inv_time;
        private RoundAngleImageView rai_inv_header;
        private RoundAngleImageView rai_inv_pic;
        private View view_cut_line;
        private ImageView iv_inv_video;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_msg_histroy = itemView.findViewById(R.id.tv_msg_histroy);
            tv_inv_nickname = itemView.findViewById(R.id.tv_inv_nickname);
            tv_inv_msg = itemView.findViewById(R.id.tv_inv_msg);
            tv_inv_tips = itemView.findViewById(R.id.tv_inv_tips);
            tv_inv_time = itemView.findViewById(R.id.tv_inv_time);
            rai_inv_header = itemView.findViewById(R.id.rai_inv_header);
            rai_inv_pic = itemView.findViewById(R.id.rai_inv_pic);
            view_cut_line = itemView.findViewById(R.id.view_cut_line);
            iv_inv_video = itemView.findViewById(R.id.iv_inv_video);
        }
    }

    public void setOnItemClickLiser(OnItemClickLister liser) {
        this.liser = liser;
    }

    public interface OnItemClickLister {
        /**
         * Receives the position captured when the tapped row was bound.
         */
        void itemClick(int poi);
    }
}
