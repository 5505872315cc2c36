/*
 * Binds followed or follower users into rows from item_follow. Each row shows avatar, name, age,
 * title, an online label and dot, a gender-coloured age badge, and a follow button. The
 * FansInterface given to the constructor receives row taps and follow-button taps. A follow tap
 * first flips is_follow in the list and redraws, then calls online(position). Avatar taps open the
 * user's profile through StartActivityTools.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.FollowBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.FansInterface;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    private Context context;
    private List<FollowBean> data;
    private int selPosition = 0;
    private FansInterface playInterface;

    /**
     * playInterface is called in click handlers without a null check, so it must be non-null
     * before any row or follow button is tapped.
     */
    public FansAdapter(Context context, List<FollowBean> data,FansInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public FansAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansAdapter.ViewHolder holder, int position) {
        FollowBean bean = data.get(position);
        Glide.with(context).load(Constants.IMG_PATH + bean.getAvatar()).into(holder.item_follow_avatar);
        holder.tv_follow_name.setText(bean.getNickname());
        holder.tv_follow_age.setText(String.valueOf(bean.getAge()));
        // Only online == 1 counts as online. The same check below also shows or hides the online
        // dot, so the label and the dot always agree.
        if (bean.getOnline()==1){
            holder.tv_item_follow_online.setText("在线");
        }else {
            holder.tv_item_follow_online.setText("离线");
        }
        holder.tv_follow_title.setText(bean.getTitle());

        // gender == 1 selects the boy badge background and icon; any other value selects the girl
        // ones.
        if (bean.getGender() == 1) {
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_boy);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_zl);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }

        if (bean.getOnline()==1){
            holder.iv_item_follow_online.setVisibility(View.VISIBLE);
        }else {
            holder.iv_item_follow_online.setVisibility(View.GONE);
        }

        // is_follow == 0 draws the filled "follow" button with white text; any other value draws
        // the outlined "followed" style.
        if (bean.getIs_follow() == 0) {
            holder.item_fans_gz.setBackgroundResource(R.drawable.login_but_code);
            holder.item_fans_gz.setText("关注");
            holder.item_fans_gz.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.item_fans_gz.setBackgroundResource(R.drawable.follow_bg_b);
            holder.item_fans_gz.setText("已关注");
            holder.item_fans_gz.setTextColor(context.getResources().getColor(R.color.login_them));
        }

        holder.item_fans_gz.setOnClickListener(v -> {
            // Toggles the follow flag: 1 becomes 0, and any other value becomes 1. The rows are
            // redrawn before the interface is told, so it sees the new flag.
            data.get(position).setIs_follow(data.get(position).getIs_follow() == 1 ? 0 : 1);
            notifyDataSetChanged();
            playInterface.online(position);
        });

        // A tap anywhere else on the row goes to item(position).
        holder.itemView.setOnClickListener(v -> playInterface.item(position));

        holder.item_follow_avatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(data.get(position).getUid()));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public List<FollowBean> getData() {
        return data;
    }

    public void setData(List<FollowBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<FollowBean> data) {
        // Appends into the current list, so a list must already be set: a null list throws here.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_follow_avatar;
        private TextView tv_follow_name;
        private TextView tv_follow_age;
        private TextView tv_follow_title;
        private TextView tv_item_follow_online;
        private LinearLayout ll_follow_age;
        private ImageView iv_follow_age_bg;
        private Button item_fans_gz;
        private ImageView iv_item_follow_online;

        public ViewHolder(View itemView) {
            super(itemView);
            item_follow_avatar = itemView.findViewById(R.id.item_follow_avatar);
            tv_follow_name = itemView.findViewById(R.id.tv_follow_name);
            tv_follow_age = itemView.findViewById(R.id.tv_follow_age);
            tv_follow_title = itemView.findViewById(R.id.tv_follow_title);
            tv_item_follow_online = itemView.findViewById(R.id.tv_item_follow_online);
            ll_follow_age = itemView.findViewById(R.id.ll_follow_age);
            iv_follow_age_bg = itemView.findViewById(R.id.iv_follow_age_bg);
            item_fans_gz = itemView.findViewById(R.id.item_fans_gz);
            iv_item_follow_online = itemView.findViewById(R.id.iv_item_follow_online);
        }
    }
}
