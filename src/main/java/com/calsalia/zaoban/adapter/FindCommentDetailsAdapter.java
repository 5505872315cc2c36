/*
 * Binds comment replies into rows from item_find_detail, with avatar, level badge, name, relative
 * time, content and like state. When a reply has sub-replies, the row shows a text link with the
 * reply count. One optional FindCommentClickLister receives reply, view-replies, long-press and
 * like events by position. A like tap updates the flag and count in the list, redraws, and then
 * notifies the listener. Avatar taps open a profile screen directly.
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

import com.ai.xuyan.lib_net.bean.ReplyListBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.List;

public class FindCommentDetailsAdapter extends RecyclerView.Adapter<FindCommentDetailsAdapter.ViewHolder>{

    private Context context;
    private List<ReplyListBean> data;
    private RecyclerviewImageAdapter imageAdapter;
    /**
     * Optional listener: every callback is null-checked, so without one only the local like toggle
     * and avatar navigation still act.
     */
    private FindCommentClickLister clickLister;

    public FindCommentDetailsAdapter(Context context,List<ReplyListBean> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FindCommentDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindCommentDetailsAdapter.ViewHolder holder, int position) {
        ReplyListBean bean = data.get(position);
        Glide.with(context).load(Constants.IMG_PATH+bean.getAvatar()).into(holder.ivFindAvatar);
        // A null level clears the badge, so a recycled row never shows the badge of the reply it
        // held before.
        if (bean.getLevel()!=null){
            Glide.with(context).load(Constants.IMG_PATH+bean.getLevel().getImg()).into(holder.iv_item_find_level);
        }else {
            holder.iv_item_find_level.setImageDrawable(null);
        }
        holder.tvItemName.setText(bean.getNickname());
        holder.tvItemDiffTime.setText(bean.getDiff_time());
        holder.tvItemContext.setText(bean.getContent());
        holder.tvItemLikeNum.setText(String.valueOf(bean.getLike()));
        // Only is_like == 1 shows the filled like icon.
        if (bean.getIs_like()==1){
            holder.ivItemLike.setImageResource(R.mipmap.ic_like_c);
        }else {
            holder.ivItemLike.setImageResource(R.mipmap.ic_like);
        }
        // With reply_num above 0 the reply prompt is hidden and the link shows the count, for
        // example 3 produces text with 3 between the fixed prefix and suffix. With 0 or less only
        // the reply prompt shows.
        if (bean.getReply_num()>0){
            holder.tvItemReplay.setVisibility(View.GONE);
            holder.tvItemViewReplay.setVisibility(View.VISIBLE);
            holder.tvItemViewReplay.setText("查看全部"+bean.getReply_num()+"条回复");
        }else {
            holder.tvItemReplay.setVisibility(View.VISIBLE);
            holder.tvItemViewReplay.setVisibility(View.GONE);
        }

        holder.tvItemReplay.setOnClickListener(v -> {
            if (clickLister!=null){
                clickLister.replay(position);
            }
        });

        holder.tvItemViewReplay.setOnClickListener(v -> {
            if (clickLister!=null){
                clickLister.viewReplay(position);
            }
        });

        holder.ivItemLike.setOnClickListener(v -> {
            // bean is the element bound here, so this check reads the flag just flipped. For
            // example is_like 0 and like 2 becomes 1 and 3, while is_like 1 and like 0 becomes 0
            // and stays at 0.
            data.get(position).setIs_like(bean.getIs_like()==1?0:1);
            if (bean.getIs_like()==1){
                data.get(position).setLike(bean.getLike()+1);
            }else {
                if (bean.getLike()>0){
                    data.get(position).setLike(bean.getLike()-1);
                }
            }
            // The whole list is redrawn so the icon and count reflect the change before the
            // listener hears of it.
            notifyDataSetChanged();
            if (clickLister!=null){
                clickLister.like(position);
            }
        });

        // Opens the profile screen for this element's uid.
        holder.ivFindAvatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(data.get(position).getUid()));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickLister!=null){
                    clickLister.itemLongClick(position);
                }
                // Not consuming the long press lets other handlers still receive it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data==null?0:data.size();
    }

    public List<ReplyListBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference and redraws.
     */
    public void setData(List<ReplyListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<ReplyListBean> data) {
        // Needs an existing list: appending to a null list throws.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setClickLister(FindCommentClickLister clickLister) {
        this.clickLister = clickLister;
    }

    /**
     * Every callback receives the row's index in the adapter's list.
     */
    public interface FindCommentClickLister{
        void replay(int position);
        void viewReplay(int position);
        void itemLongClick(int position);
        void like(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private RoundAngleImageView ivFindAvatar;
        private TextView tvItemName;
        private TextView tvItemDiffTime;
        private ImageView ivItemLike;
        private TextView tvItemLikeNum;
        private TextView tvItemContext;
        private TextView tvItemReplay;
        private TextView tvItemViewReplay;
        private ImageView iv_item_find_level;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFindAvatar = itemView.findViewById(R.id.iv_find_avatar);
            iv_item_find_level = itemView.findViewById(R.id.iv_item_find_level);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvItemDiffTime = itemView.findViewById(R.id.tv_item_diff_time);
            ivItemLike = itemView.findViewById(R.id.iv_item_like);
            tvItemLikeNum = itemView.findViewById(R.id.tv_item_like_num);
            tvItemContext = itemView.findViewById(R.id.tv_item_find_context);
            tvItemReplay = itemView.findViewById(R.id.tv_item_replay);
            tvItemViewReplay = itemView.findViewById(R.id.tv_item_view_replay);
        }
    }
}
