/*
 * Lists withdrawal records: creation time with review status, amount with a "¥" prefix, coin
 * count, and payout method. Numeric status and type codes are mapped to fixed labels by switches.
 * setData replaces the held list and addData appends to it, and both redraw all rows.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ai.xuyan.lib_net.response.CashLogResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;
import com.calsalia.zaoban.view.CommonItemTextView;

import java.util.List;

public class WithdrawDetailsAdapter extends RecyclerView.Adapter<WithdrawDetailsAdapter.ViewHolder> {

    private Context context;
    private List<CashLogResponse> data;
    private PlayInterface playInterface;

    public WithdrawDetailsAdapter(Context context, List<CashLogResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data =data;
        this.playInterface = playInterface;
    }

    public void setData(List<CashLogResponse> d){
        // This stores the caller's list without copying it.
        this.data = d;
        notifyDataSetChanged();
    }
    public void addData(List<CashLogResponse> d){
        // This appends to the currently held list in place, and that list must not be null.
        this.data.addAll(d);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_details,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_set_view.setLeftText(data.get(position).getCreate_time());
        // The account value is prefixed with the yuan sign, so "100" shows as "¥100".
        holder.tv_set_pric.setRightText("¥" + data.get(position).getAccount());
        // String.valueOf turns the coin value into text for setRightText.
        holder.tv_set_coin.setRightText(String.valueOf(data.get(position).getCoin()));

        // Status 1 is pending review, 2 is approved and 3 is rejected. Any other code leaves the
        // right text set by this holder's previous bind.
        switch (data.get(position).getStatus()) {
            case 1:
                holder.tv_set_view.setRightText("待审核");
                break;
            case 2:
                holder.tv_set_view.setRightText("审核通过");
                break;
            case 3:
               holder.tv_set_view.setRightText("审核不通过");
                break;
            default:
                break;
        }

        // Type 1 is bank card and 2 is Alipay. Any other code leaves tv_set_type showing text from
        // the holder's previous bind, or its initial text.
        switch (data.get(position).getType()) {
            case 1:
                holder.tv_set_type.setRightText("银行卡");
                break;
            case 2:
                holder.tv_set_type.setRightText("支付宝");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so setData(null) shows an empty list.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the four label views once, so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{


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
