/*
 * Shows FollowBean users in RecyclerView rows with avatar, nickname, age, title, online state, a
 * gender-styled age badge and a follow button. Tapping the button flips the bean's is_follow flag
 * in place, redraws all rows and then calls FansInterface.online with the position; tapping the
 * row calls FansInterface.item. The list is shared by reference: getData returns it, setData
 * replaces it and addData appends to it.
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
import com.calsalia.zaoban.ui.titlebar.FansInterface;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {

    private Context context;
    private List<FollowBean> data;

    private int selPosition = 0;
    /**
     * Receives both follow-button and row taps; it is called without a null check, so taps need a
     * non-null instance.
     */
    private FansInterface playInterface;


    public BlackListAdapter(Context context, List<FollowBean> data, FansInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_black, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FollowBean bean = data.get(position);

        Glide.with(context).load(Constants.IMG_PATH + bean.getAvatar()).into(holder.item_follow_avatar);
        holder.tv_follow_name.setText(bean.getNickname());
        // Age is converted with String.valueOf because an int passed straight to setText would be
        // read as a resource id.
        holder.tv_follow_age.setText(String.valueOf(bean.getAge()));
        // Only the value 1 counts as online; any other value shows "离线" (offline).
        if (bean.getOnline() == 1) {
            holder.tv_item_follow_online.setText("在线");
        } else {
            holder.tv_item_follow_online.setText("离线");
        }
        holder.tv_follow_title.setText(bean.getTitle());
        // Gender 1 gets the boy badge background and icon; every other value, including 0 or
        // unknown codes, gets the girl styling.
        if (bean.getGender() == 1) { //背景
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_boy);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_zl);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }
        //在线状态图标
        if (bean.getOnline() == 1) {
            holder.iv_item_follow_online.setVisibility(View.GONE);
        } else {
            holder.iv_item_follow_online.setVisibility(View.VISIBLE);
        }
        //关注状态
        if (bean.getIs_follow() == 0) {
            holder.item_fans_gz.setBackgroundResource(R.drawable.login_but_code);
            holder.item_fans_gz.setText("关注");
            holder.item_fans_gz.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.item_fans_gz.setBackgroundResource(R.drawable.follow_bg_b);
            holder.item_fans_gz.setText("已关注");
            holder.item_fans_gz.setTextColor(context.getResources().getColor(R.color.login_them));
        }
       //关注点击
        holder.item_fans_gz.setOnClickListener(v -> {
            // A value of 1 becomes 0 and anything else becomes 1, written into the shared list so
            // the next bind shows the new state. The redraw is requested before the callback, so
            // the interface already sees the flipped value.
            data.get(position).setIs_follow(data.get(position).getIs_follow() == 1 ? 0 : 1);
            notifyDataSetChanged();
            playInterface.online(position);
        });
        //item点击
        holder.itemView.setOnClickListener(v -> {
            playInterface.item(position);
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    //获取数据源
    public List<FollowBean> getData() {
        return data;
    }

    //更新数据源
    public void setData(List<FollowBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<FollowBean> data) {
        // Appends to the existing list object, so the held list must be non-null and mutable; a
        // list passed to the constructor or setData is changed in place.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    //设置选中位置
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_follow_avatar, iv_follow_age_bg, iv_item_follow_online;
        private TextView tv_follow_name, tv_follow_age, tv_follow_title, tv_item_follow_online;
        private LinearLayout ll_follow_age;
        private Button item_fans_gz;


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
