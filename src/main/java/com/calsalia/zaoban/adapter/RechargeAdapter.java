/*
 * Shows pay packages as tappable cards, each with its count and a price after a yuan sign, and
 * highlights the card at selPosition. A tap passes the card's position to the PlayInterface
 * callback. setSelPosition only stores the index, so the highlight moves only when rows are bound
 * again, for example after setData or a notify call.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.PayPackageResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. A null list counts as zero items, and binding reads only
     * positions within its size.
     */
    private List<PayPackageResponse> data;
    private PlayInterface playInterface;
    private Context context;
    /**
     * Index of the highlighted card. It defaults to 0, so the first package is highlighted before
     * any choice is made.
     */
    private int selPosition =0;
    public RechargeAdapter(Context context, List<PayPackageResponse> data, PlayInterface playInterface){
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adp_recharge, viewGroup, false);  //自定义布局
        return new ViewHolder(view);  //自定义ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final PayPackageResponse response = data.get(position);
        viewHolder.tv_item_pay_num.setText(String.valueOf(response.getNum()));
        // The price value is concatenated as is after the yuan sign and a space, so a price of 30
        // shows as "¥ 30".
        viewHolder.tv_item_pay_price.setText("¥ "+response.getPrice());
        // The listener is replaced on every bind, so a recycled holder reports only the position
        // it was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playInterface.callback( position );

            }
        });
        // Both branches set a background, so a recycled holder never keeps the highlight of the
        // card it showed before.
        if (selPosition==position){
            viewHolder.rl_recharge_bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shap_recharge_a));

        }else {
            viewHolder.rl_recharge_bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shap_recharge_b));

        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_pay_num,tv_item_pay_price;
        private RelativeLayout rl_recharge_bg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_pay_price = itemView.findViewById(R.id.tv_item_pay_price);
            tv_item_pay_num = itemView.findViewById(R.id.tv_item_pay_num);
            rl_recharge_bg = itemView.findViewById(R.id.rl_recharge_bg);
        }
    }
    public List<PayPackageResponse> getData() {
        return data;
    }

    /**
     * Replaces the list and redraws every row, which also applies the current selPosition again.
     */
    public void setData(List<PayPackageResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public int getSelPosition() {
        return selPosition;
    }

    /**
     * Stores the index without notifying the RecyclerView. Call notifyDataSetChanged or setData
     * afterwards to repaint the highlight.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
