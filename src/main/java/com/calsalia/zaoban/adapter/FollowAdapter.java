/*
 * Binds FollowBean entries into rows showing the avatar, name, age, title, online text and
 * indicator, and a gender-based age badge. Taps on the row and on the button send the position to
 * the optional FollowAdapterClickLister set through setClickLister. A tap on the avatar passes the
 * row's uid to StartActivityTools.toPlayWithDataActivity. As in the other adapters, the list is
 * the caller's own reference: getData returns it, and addData appends to it.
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
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {

    private Context context;
    private List<FollowBean> data;
    /**
     * Optional; while it is null, row and button taps do nothing.
     */
    private FollowAdapterClickLister clickLister;

    private int selPosition = 0;
    private PlayInterface playInterface;

    public FollowAdapter(Context context, List<FollowBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FollowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowAdapter.ViewHolder holder, final int position) {
        final FollowBean followBean = data.get(position);

        // The avatar URL is the image base path constant followed by the bean's avatar path.
        Glide.with(context).load(Constants.IMG_PATH + followBean.getAvatar()).into(holder.item_follow_avatar);

        holder.tv_follow_name.setText(followBean.getNickname());
        // The age goes through String.valueOf because setText(int) would look it up as a string
        // resource id.
        holder.tv_follow_age.setText(String.valueOf(followBean.getAge()));
        // Only online == 1 shows the online text; every other value shows the offline text.
        if (followBean.getOnline() == 1) {
            holder.tv_item_follow_online.setText("在线");
        } else {
            holder.tv_item_follow_online.setText("离线");
        }
        holder.tv_follow_title.setText(followBean.getTitle());

        // A gender of 1 selects the boy badge and background; every other value selects the other
        // style.
        if (followBean.getGender() == 1) {
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_boy);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            holder.ll_follow_age.setBackgroundResource(R.drawable.login_zl);
            holder.iv_follow_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }

        // The online indicator is hidden only when online is exactly 0.
        if (followBean.getOnline() == 0) {
            holder.iv_item_follow_online.setVisibility(View.GONE);
        } else {
            holder.iv_item_follow_online.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time and passed to the listener unchanged, so the host
        // reads the row from the same list at that index.
        holder.itemView.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.itemClick(position);
            }
        });

        // Pressing the button reports followClick rather than itemClick, so the host can tell a
        // button press from a tap on the row.
        holder.item_fans_gz.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.followClick(position);
            }
        });

        holder.item_follow_avatar.setOnClickListener(v -> StartActivityTools.toPlayWithDataActivity(data.get(position).getUid()));
    }

    public List<FollowBean> getData() {
        return data;
    }

    /**
     * setData replaces the list reference and redraws everything; later addData calls append to
     * this new list.
     */
    public void setData(List<FollowBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<FollowBean> data) {
        // addAll writes into the current list, so a non-null, modifiable list must have been set
        // first.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public void setClickLister(FollowAdapterClickLister clickLister) {
        this.clickLister = clickLister;
    }

    /**
     * Callback contract for the host: followClick reports a press on the row's button, and
     * itemClick reports a tap anywhere else on the row, both by adapter position.
     */
    public interface FollowAdapterClickLister {
        /**
         * 关注
         * @param position 位置
         */
        void followClick(int position);

        /**
         * 详情
         * @param position 位置
         */
        void itemClick(int position);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not call
     * findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_follow_avatar;
        private TextView tv_follow_name;
        private TextView tv_follow_age;
        private TextView tv_follow_title;
        private TextView tv_item_follow_online;
        private LinearLayout ll_follow_age;
        private ImageView iv_follow_age_bg;
        private ImageView iv_item_follow_online;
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
            iv_item_follow_online = itemView.findViewById(R.id.iv_item_follow_online);
            item_fans_gz = itemView.findViewById(R.id.item_fans_gz);
        }
    }
}
