/*
 * Lists coupons from MyCouponsResponse in RecyclerView rows with amount, name, end time and
 * spending threshold. One adapter-wide flag, set through setNotUser, switches every row between a
 * usable look with a "use now" button and a dimmed look with a marker image. Tapping the button
 * passes the position to PlayInterface. The data list is held by reference and replaced by
 * setData.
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

import com.ai.xuyan.lib_net.response.MyCouponsResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class ComersListAdapter extends RecyclerView.Adapter<ComersListAdapter.ViewHolder> {

    private Context context;
    private List<MyCouponsResponse> data;
    private PlayInterface playInterface;
    /**
     * Applies to all rows at once, not to each coupon; it defaults to false, so rows start usable.
     */
    private boolean isNotUser;

    public ComersListAdapter(Context context, List<MyCouponsResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_newcomers, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyCouponsResponse response = data.get(position);
        // Both branches set the alpha and both visibilities, so a recycled row never keeps the
        // look of the previous mode.
        if (isNotUser) { //不能用
            // An alpha of 0.6 dims the whole row container, including its text.
            holder.ll_comers_list.setAlpha(0.6f);
            holder.iv_comers_use.setVisibility(View.VISIBLE);
            holder.tv_user_now.setVisibility(View.GONE);
        } else {
            holder.ll_comers_list.setAlpha(1f);
            holder.iv_comers_use.setVisibility(View.GONE);
            holder.tv_user_now.setVisibility(View.VISIBLE);
        }
        holder.tv_item_home_amount.setText(String.valueOf(response.getAmount()));
        holder.tv_newcomers_title.setText(response.getName());
        holder.tv_newcomers_time.setText(response.getEnd_time());
        // The threshold fills the "满%s元可用" pattern, so a threshold of 50 gives "满50元可用" (usable
        // once spending reaches 50 yuan).
        holder.tv_newcomers_context.setText(String.format("满%s元可用",response.getThreshold()));
        // Only the use-now button is clickable, and it is GONE while the flag is set, so dimmed
        // rows cannot fire the callback.
        holder.tv_user_now.setOnClickListener(v -> {
            if (playInterface != null) {
                playInterface.callback(position);
            }
        });

    }
    public void setNotUser(boolean isNotUser) {
        this.isNotUser = isNotUser;
        // Changing the flag rebinds every row, so all rows switch look together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    //获取数据源
    public List<MyCouponsResponse> getData() {
        return data;
    }

    //更新数据源
    public void setData(List<MyCouponsResponse> data) {
        // Replaces the reference without copying, then rebinds all rows.
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_comers_list;
        private ImageView iv_comers_use;
        private TextView tv_item_home_amount, tv_newcomers_name, tv_newcomers_title,
                tv_newcomers_time, tv_newcomers_context, tv_user_now;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each new row is made focusable in touch mode and asks for focus as soon as its
            // holder is created.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            ll_comers_list = itemView.findViewById(R.id.ll_comers_list);
            tv_item_home_amount = itemView.findViewById(R.id.tv_item_home_amount);
            tv_newcomers_name = itemView.findViewById(R.id.tv_newcomers_name);
            tv_newcomers_title = itemView.findViewById(R.id.tv_newcomers_title);
            tv_newcomers_time = itemView.findViewById(R.id.tv_newcomers_time);
            tv_newcomers_context = itemView.findViewById(R.id.tv_newcomers_context);
            tv_user_now = itemView.findViewById(R.id.tv_user_now);
            iv_comers_use = itemView.findViewById(R.id.iv_comers_use);
        }
    }


}
