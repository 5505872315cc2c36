/*
 * Shows the VIP level table as two-column item_leve rows. Row 0 is a fixed header, and each later
 * row shows one LevelUpBean, with its name on the left and its number on the right. Row
 * backgrounds alternate between even and odd positions, starting with the header.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.LevelUpBean;
import com.calsalia.zaoban.R;

import java.util.List;

public class LevelUpAdapter extends RecyclerView.Adapter<LevelUpAdapter.ViewHolder> {
    private Context context;
    private List<LevelUpBean> data;


    public LevelUpAdapter(Context context, List<LevelUpBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public LevelUpAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_leve, parent, false);
        return new LevelUpAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull LevelUpAdapter.ViewHolder holder, int position) {
        // Both colours are set in each branch, so a reused holder never keeps the header colour on
        // a data row, or the reverse.
        if (position==0){
            holder.tv_item_level_l.setTextColor(ContextCompat.getColor(context,R.color.color_FFEDB1));
            holder.tv_item_level_r.setTextColor(ContextCompat.getColor(context,R.color.color_FFEDB1));
            holder.tv_item_level_l.setText("VIP等级");
            holder.tv_item_level_r.setText("消费金额");
        }else {
            holder.tv_item_level_l.setTextColor(ContextCompat.getColor(context,R.color.color_white));
            holder.tv_item_level_r.setTextColor(ContextCompat.getColor(context,R.color.color_white));
            // The header takes position 0, so the data index is one less than the position. For
            // example, position 2 shows data[1].
            LevelUpBean levelUpBean = data.get(position-1);
            holder.tv_item_level_l.setText(String.valueOf(levelUpBean.getName()));
            holder.tv_item_level_r.setText(String.valueOf(levelUpBean.getNum()));
        }
        // Even positions, including the header at 0, get the 555555 shape, and odd positions get
        // the tra shape. This alternates the row backgrounds.
        if (position %2==0){
            holder.tv_item_level_l.setBackgroundResource(R.drawable.shape_level_color_555555);
            holder.tv_item_level_r.setBackgroundResource(R.drawable.shape_level_color_555555);
        }else {
            holder.tv_item_level_l.setBackgroundResource(R.drawable.shape_level_color_tra);
            holder.tv_item_level_r.setBackgroundResource(R.drawable.shape_level_color_tra);
        }
    }


    @Override
    public int getItemCount() {
        // The extra row is the header. For example, 3 levels give 4 rows, and a null list still
        // shows the header alone.
        return data == null ? 1 : data.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_level_r;
        private TextView tv_item_level_l;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_level_r=itemView.findViewById(R.id.tv_item_level_r);
            tv_item_level_l=itemView.findViewById(R.id.tv_item_level_l);
        }
    }

    public List<LevelUpBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws, and the header row stays at position 0.
     */
    public void setData(List<LevelUpBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


}
