/*
 * Binds reviews (CommentListBean) to item_lol_recyclerview rows: reviewer avatar, level badge,
 * name, game, time, text, and one of two score layouts. Both images are loaded with Glide by
 * joining the "img_path" prefix from PreferenceUtil with the bean's path. setData replaces the
 * list and addData appends to it, each redrawing every row.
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

import com.ai.xuyan.lib_net.bean.CommentListBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class PlayLOLRecyclerviewAdapter extends RecyclerView.Adapter<PlayLOLRecyclerviewAdapter.ViewHolder>{

    private List<CommentListBean> data;
    private Context context;
    private PlayInterface playInterface;

    public PlayLOLRecyclerviewAdapter(Context context, List<CommentListBean> data, PlayInterface playInterface){
        this.context = context;
        this.data= data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lol_recyclerview,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Read once per bind and shared by both image URLs below.
        String url = PreferenceUtil.getStringValue(context, "img_path");

        CommentListBean listBean = data.get(i);
        Glide.with(context).load(url + listBean.getAvatar()).into(viewHolder.iv_dashen_comment_avatar);
        // getLevel() must be non-null for every entry, because its image path is read directly.
        Glide.with(context).load(url + listBean.getLevel().getImg()).into(viewHolder.iv_dashen_comment_img);

        // Keeps the row itself from taking focus.
        viewHolder.itemView.setFocusable(false);
        viewHolder.itemView.setFocusableInTouchMode(false);
        viewHolder.itemView.requestFocus();
        viewHolder.tv_dashen_comment_name.setText(listBean.getNickname());
        viewHolder.tv_dashen_comment_game.setText(listBean.getGame());
        viewHolder.tv_dashen_comment_time.setText(listBean.getCreate_time());
        viewHolder.tv_dashen_comment_content.setText(listBean.getContent());
        // A score of 1 shows the "yes" layout and hides the "no" one. Any other value, 0 or 5
        // alike, shows "no". After each bind, exactly one of the two is visible.
        if(listBean.getScore() == 1){
            viewHolder.ll_dashen_comment_score_yes.setVisibility(View.VISIBLE);
            viewHolder.ll_dashen_comment_score_no.setVisibility(View.GONE);
        }else{
            viewHolder.ll_dashen_comment_score_yes.setVisibility(View.GONE);
            viewHolder.ll_dashen_comment_score_no.setVisibility(View.VISIBLE);
        }
        // The listener does nothing, but setting one makes the row clickable, so the row itself
        // takes taps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_dashen_comment_avatar;
        private TextView tv_dashen_comment_name;
        private TextView tv_dashen_comment_content;
        private TextView tv_dashen_comment_time;
        private TextView tv_dashen_comment_game;
        private ImageView iv_dashen_comment_img;
        private LinearLayout ll_dashen_comment_score_yes;
        private LinearLayout ll_dashen_comment_score_no;
        public ViewHolder(View itemView){
            super(itemView);
            iv_dashen_comment_avatar = (ImageView)itemView.findViewById(R.id.iv_dashen_comment_avatar);
            tv_dashen_comment_name = (TextView) itemView.findViewById(R.id.tv_dashen_comment_name);
            tv_dashen_comment_content = (TextView) itemView.findViewById(R.id.tv_dashen_comment_content);
            tv_dashen_comment_time = (TextView) itemView.findViewById(R.id.tv_dashen_comment_time);
            tv_dashen_comment_game = (TextView) itemView.findViewById(R.id.tv_dashen_comment_game);
            iv_dashen_comment_img = (ImageView) itemView.findViewById(R.id.iv_dashen_comment_img);
            ll_dashen_comment_score_yes = (LinearLayout) itemView.findViewById(R.id.ll_dashen_comment_score_yes);
            ll_dashen_comment_score_no = (LinearLayout) itemView.findViewById(R.id.ll_dashen_comment_score_no);
        }
    }

    public List<CommentListBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference; null is allowed and reads as an empty list.
     */
    public void setData(List<CommentListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored; otherwise the items go onto the held list, which must be non-null and
     * mutable.
     */
    public void addData(List<CommentListBean> data){
        if(data != null){
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
}
