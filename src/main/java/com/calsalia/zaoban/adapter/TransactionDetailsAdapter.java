/*
 * Shows trading log entries as rows of CommonItemTextView label pairs: creation time with game
 * name, the number, and the duration in hours. setData replaces the backing list and addData
 * appends to it for paging, and both redraw every row through notifyDataSetChanged. The list is
 * held by reference, not copied.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ai.xuyan.lib_net.response.TradingLogResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.CommonItemTextView;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsAdapter extends RecyclerView.Adapter<TransactionDetailsAdapter.ViewHolder> {


    private Context context;
    /**
     * The empty initial list is always replaced by the constructor argument, so the field may end
     * up null.
     */
    private List<TradingLogResponse> data = new ArrayList<>();
    private PlayInterface playInterface;

    public TransactionDetailsAdapter(Context context, List<TradingLogResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data =data;
        this.playInterface = playInterface;
    }


    public void setData(List<TradingLogResponse> d){
        // This stores the caller's list itself, so later edits the caller makes to it appear in
        // rows after the next notify.
        this.data = d;
        notifyDataSetChanged();
    }
    public void addData(List<TradingLogResponse> d){
        // This appends to whatever list is currently held, which is the caller's own list from the
        // constructor or from setData, so that list grows too. The held list must not be null
        // here.
        this.data.addAll(d);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transacation_details,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_set_view.setLeftText(data.get(position).getCreate_time());
        holder.tv_set_view.setRightText(data.get(position).getGname());
        holder.tv_set_pric.setRightText(data.get(position).getNum());
        // The hours value gets the "小时" suffix, so "3" is shown as "3小时".
        holder.tv_set_coin.setRightText( data.get(position).getTime() + "小时");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setting null empties the view instead of crashing
        // the count.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CommonItemTextView tv_set_view;
        private CommonItemTextView tv_set_type;
        private CommonItemTextView tv_set_pric;
        private CommonItemTextView tv_set_coin;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_set_view = itemView.findViewById(R.id.tv_set_view);
            tv_set_type = itemView.findViewById(R.id.tv_set_type);
            tv_set_pric = itemView.findViewById(R.id.tv_set_pric);
            tv_set_coin = itemView.findViewById(R.id.tv_set_coin);
        }
    }
}
