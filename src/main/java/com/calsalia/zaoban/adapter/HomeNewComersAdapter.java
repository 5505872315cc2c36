/*
 * Shows newcomer offers as item_home_newcomers rows. Each row shows the amount, the title, the end
 * time and a spending threshold line. A tap passes the row position to the optional PlayInterface.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.NewcomersResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class HomeNewComersAdapter extends RecyclerView.Adapter<HomeNewComersAdapter.ViewHolder> {
    private Context context;
    private List<NewcomersResponse> data;
    private PlayInterface playInterface;

    public HomeNewComersAdapter(Context context, List<NewcomersResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public HomeNewComersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_newcomers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewComersAdapter.ViewHolder holder, final int position) {
        NewcomersResponse newcomersResponse = data.get(position);
        // The amount is turned into a string with String.valueOf. Calling setText with a plain int
        // would be read as a resource id instead.
        holder.tv_item_home_amount.setText(String.valueOf(newcomersResponse.getAmount()));
        holder.tv_newcomers_title.setText(newcomersResponse.getName());
        holder.tv_newcomers_time.setText(newcomersResponse.getEnd_time());
        // The threshold fills the %s in the template, so a threshold of 50 shows "满50元可用".
        holder.tv_newcomers_context.setText(String.format("满%s元可用", newcomersResponse.getThreshold()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no PlayInterface, taps are ignored.
                if (playInterface != null) {
                    playInterface.callback(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_home_amount;
        private TextView tv_newcomers_name;
        private TextView tv_newcomers_title;
        private TextView tv_newcomers_time;
        private TextView tv_newcomers_context;

        public ViewHolder(View itemView) {
            super(itemView);
            // A view that is focusable in touch mode and not focused uses its first tap to take
            // focus, so the row is not focusable in touch mode and the first tap clicks it.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(false);
            itemView.requestFocus();
            tv_item_home_amount = itemView.findViewById(R.id.tv_item_home_amount);
            tv_newcomers_name = itemView.findViewById(R.id.tv_newcomers_name);
            tv_newcomers_title = itemView.findViewById(R.id.tv_newcomers_title);
            tv_newcomers_time = itemView.findViewById(R.id.tv_newcomers_time);
            tv_newcomers_context = itemView.findViewById(R.id.tv_newcomers_context);

        }
    }


    public List<NewcomersResponse> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws every row. getData returns this same list object.
     */
    public void setData(List<NewcomersResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
