/*
 * Binds a list of comment replies into rows from item_comment_detail, showing avatar, level badge,
 * name, relative time, content and like state. The adapter holds the list and one optional
 * FindCommentClickLister. Reply, view-replies, long-press and like events are sent to that
 * listener by position. A like tap first flips the like flag and count in the list itself,
 * redraws, and only then tells the listener. Avatar taps open a profile screen directly through
 * StartActivityTools.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.ReplyListBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.List;

public class CommentDetailsAdapter extends RecyclerView.Adapter<CommentDetailsAdapter.ViewHolder>{

    private Context context;
    private List<ReplyListBean> data;
    private RecyclerviewImageAdapter imageAdapter;
    /**
     * Optional listener. Every callback is null-checked, so without one only the local like toggle
     * and the avatar navigation still act.
     */
    private FindCommentClickLister clickLister;

    public CommentDetailsAdapter(Context context,List<ReplyListBean> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public CommentDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentDetailsAdapter.ViewHolder holder, int position) {
        ReplyListBean bean = data.get(position);
        Glide.with(context).load(Constants.IMG_PATH+bean.getAvatar()).into(holder.ivFindAvatar);
        // A null level clears the badge image, so a recycled row never keeps the badge of the
        // reply it showed before.
        if (bean.getLevel()!=null){
            Glide.with(context).load(Constants.IMG_PATH+bean.getLevel().getImg()).into(holder.iv_item_find_level);
        }else {
            holder.iv_item_find_level.setImageDrawable(null);
        }
        holder.tvItemName.setText(bean.getNickname());
        holder.tvItemDiffTime.setText(bean.getDiff_time());
        holder.tvItemContext.setText(bean.getContent());
        holder.tvItemLikeNum.setText(String.valueOf(bean.getLike()));
        // Only is_like == 1 shows the filled icon; any other value shows the outline icon.
        if (bean.getIs_like()==1){
            holder.ivItemLike.setImageResource(R.mipmap.ic_like_c);
        }else {
            holder.ivItemLike.setImageResource(R.mipmap.ic_like);
        }
        // Exactly one of the two reply controls is visible: with reply_num above 0 the
        // view-replies row shows, and with 0 or less the plain reply prompt shows.
        if (bean.getReply_num()>0){
            holder.tvItemReplay.setVisibility(View.GONE);
            holder.llCommentRplay.setVisibility(View.VISIBLE);
        }else {
            holder.tvItemReplay.setVisibility(View.VISIBLE);
            holder.llCommentRplay.setVisibility(View.GONE);
        }

        holder.tvItemReplay.setOnClickListener(v -> {
            if (clickLister!=null){
                clickLister.replay(position);
            }
        });

        holder.llCommentRplay.setOnClickListener(v -> {
            if (clickLister!=null){
                clickLister.viewReplay(position);
            }
        });

        holder.ivItemLike.setOnClickListener(v -> {
            // bean is the element read at bind time, so the check below reads the flag just
            // flipped. For example is_like 0 and like 5 gives is_like 1 and like 6, while is_like
            // 1 and like 5 gives 0 and 4. A count of 0 is never taken below 0.
            data.get(position).setIs_like(bean.getIs_like()==1?0:1);
            if (bean.getIs_like()==1){
                data.get(position).setLike(bean.getLike()+1);
            }else {
                if (bean.getLike()>0){
                    data.get(position).setLike(bean.getLike()-1);
                }
            }
            // Redraws every row so the icon and count match the changed data, then informs the
            // listener with the flag already flipped.
            notifyDataSetChanged();
            if (clickLister!=null){
                clickLister.like(position);
            }
        });

        // Opens the profile screen for the uid of the element at this position.
        holder.ivFindAvatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(data.get(position).getUid()));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickLister!=null){
                    clickLister.itemLongClick(position);
                }
                // Returning false leaves the long press unconsumed, so other handlers still
                // receive it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return data==null?0:data.size();
    }

    public List<ReplyListBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * after the next redraw.
     */
    public void setData(List<ReplyListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so a list must already be set: a null list here throws.
     */
    public void addData(List<ReplyListBean> data) {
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
        private LinearLayout llCommentRplay;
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
            llCommentRplay = itemView.findViewById(R.id.ll_comment_replay);
        }
    }
}
