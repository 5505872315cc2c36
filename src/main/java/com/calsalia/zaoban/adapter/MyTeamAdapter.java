/*
 * Shows a list of LowerListResponse entries in a RecyclerView, one item_team row per entry.
 * RecyclerView sizes the list through getItemCount, builds rows in onCreateViewHolder and fills
 * each row in onBindViewHolder from the entry at that position. The avatar is loaded with Glide
 * from Constants.IMG_PATH joined to the entry's avatar name. The list is held by reference:
 * setData replaces it and addData appends to it, and both call notifyDataSetChanged so every
 * visible row is bound again.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.LowerListResponse;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.tools.MyCircleImageView;

import java.util.List;

  //我的团队适配器
public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ViewHolder> {
    /**
     * Used for two things: inflating rows and scoping the Glide image loads.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0; addData needs a non-null list to append
     * to.
     */
    private List<LowerListResponse> data;

    //构造方法
    public MyTeamAdapter(Context context, List<LowerListResponse> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //初始化一个在item中的控件
        View view = LayoutInflater.from(context).inflate(R.layout.item_team, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always below getItemCount, which reads the size of this same list, so
        // the lookup stays in range.
        final LowerListResponse lowerListResponse = data.get(position);
        //根据图片的名字拿到图片
        Glide.with(context).load(Constants.IMG_PATH + lowerListResponse.getAvatar()).into(holder.civ_team_avatar);
        //赋值昵称
        holder.tv_team_nickname.setText(lowerListResponse.getNickname());
        //赋值时间
        holder.tv_team_time.setText(lowerListResponse.getReg_time());
        //赋值徒弟数量
        holder.tv_team_people_num.setText(String.valueOf(lowerListResponse.getInvite_num()));
        //赋值总收入
        holder.tv_team_money.setText(String.valueOf(lowerListResponse.getPay_price()));
        //赋值总订单
        holder.tv_team_order_num.setText(String.valueOf(lowerListResponse.getOrder_num()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return data == null ? 0 : data.size();
    }

    public List<LowerListResponse> getData() {
        return data;
    }

    //设置数据
    public void setData(List<LowerListResponse> data) {
        // The caller's list is kept as is, not copied, so later edits the caller makes to it show
        // up on the next notify.
        this.data = data;
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<LowerListResponse> data) {
        // Appends into the current list object itself, so a list passed earlier to the constructor
        // or setData grows too; this throws NullPointerException if no list was set.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        private MyCircleImageView civ_team_avatar;
        //昵称
        private TextView tv_team_nickname;
        //注册时间
        private TextView tv_team_time;
        //徒弟数
        private TextView tv_team_people_num;
        //总收入
        private TextView tv_team_money;
        //总订单
        private TextView tv_team_order_num;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each row is made focusable, including in touch mode, and asks for focus as soon as
            // it is built.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            civ_team_avatar = (MyCircleImageView) itemView.findViewById(R.id.civ_team_avatar);
            tv_team_nickname = itemView.findViewById(R.id.tv_team_nickname);
            tv_team_time = itemView.findViewById(R.id.tv_team_time);
            tv_team_people_num = itemView.findViewById(R.id.tv_team_people_num);
            tv_team_money = itemView.findViewById(R.id.tv_team_money);
            tv_team_order_num = itemView.findViewById(R.id.tv_team_order_num);
        }
    }
}
