/*
 * Shows a list of earnings records, one row each from item_earning, with the record's type name,
 * creation time and amount. The list can be replaced with setData or extended with addData, and
 * each change redraws the whole list.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.EarningsResponse;
import com.calsalia.zaoban.R;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter<EarningsAdapter.ViewHolder>{

    private Context context;
    private List<EarningsResponse> data;

    public EarningsAdapter(Context context,List<EarningsResponse> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public EarningsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_earning,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EarningsAdapter.ViewHolder holder, int position) {
        EarningsResponse response = data.get(position);
        holder.tv_item_earning_title.setText(response.getType_name());
        holder.tv_item_earning_time.setText(response.getCreate_time());
        // The amount is shown with String.valueOf and no currency or decimal formatting.
        holder.tv_item_earning_money.setText(String.valueOf(response.getNum()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data==null?0:data.size();
    }

    public List<EarningsResponse> getData() {
        return data;
    }

    public void setData(List<EarningsResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<EarningsResponse> data) {
        // Appends to the existing list, so a list must already be set: a null list throws here.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_item_earning_title;
        private TextView tv_item_earning_time;
        private TextView tv_item_earning_money;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each new row becomes focusable, also in touch mode, and asks for focus as soon as it
            // is created.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            tv_item_earning_title = itemView.findViewById(R.id.tv_item_earning_title);
            tv_item_earning_time = itemView.findViewById(R.id.tv_item_earning_time);
            tv_item_earning_money = itemView.findViewById(R.id.tv_item_earning_money);
        }
    }
}
