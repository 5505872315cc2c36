/*
 * Shows recharge history grouped by day: each row holds a day label and a container into which one
 * sub-view per record of that day is inflated at bind time. A record with status 4 shows a
 * plus-signed coin amount, its finish time and the success label. Other statuses show the plain
 * amount, the create time and a label chosen by status value. Tapping a day row passes its
 * position to the PlayInterface callback. setData replaces the list and addData appends to it, and
 * both redraw all rows.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.RechargeBean;
import com.ai.xuyan.lib_net.response.RechargeListResponse;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.ViewHolder> {

    /**
     * May be null until setData, and getItemCount treats null as empty. addData calls addAll on
     * it, though, so it needs a non-null, modifiable list by then.
     */
    private List<RechargeListResponse> data;
    private PlayInterface playInterface;
    private Context context;
    private int selPosition = 0;

    public RechargeRecordAdapter(Context context, List<RechargeListResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public RechargeRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, viewGroup, false);  //自定义布局
        return new RechargeRecordAdapter.ViewHolder(view);  //自定义ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeRecordAdapter.ViewHolder viewHolder, final int position) {
        final RechargeListResponse bean = data.get(position);
        viewHolder.item_recharge_day.setText(bean.getDay());
        // A day whose record list is null gets only its day label and click listener here.
        if (bean.getList() != null) {
            List<RechargeBean> rechargeBeans = bean.getList();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //移除已经存在的View，否则对View进行修改的时候不会立即生效
            viewHolder.ll_skill_ass.removeAllViews();
        // One sub-view is inflated per record, in list order. For example, a day with three
        // records gets three children in the container.
        for (int  k=0;k<rechargeBeans.size();k++) {

            // Inflated without a parent, so the WRAP_CONTENT params set next are the ones the
            // container uses when the view is added.
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_ll, null);
            view.setLayoutParams(params);
            TextView tv_record_time,tv_record_coin,tv_record_statue;
            tv_record_time = view.findViewById(R.id.tv_record_time);
            tv_record_coin = view.findViewById(R.id.tv_record_coin);
            tv_record_statue = view.findViewById(R.id.tv_record_statue);

            // Status 4 is the only branch that uses finish_time and a "+" prefix, so a coin value
            // of 100 shows as "+100". Every other status shows "100" with the create time.
            if (rechargeBeans.get(k).getStatus()==4){
                tv_record_coin.setText("+"+rechargeBeans.get(k).getCoin());
                tv_record_time.setText(rechargeBeans.get(k).getFinish_time());
                tv_record_statue.setText("充值成功");
                tv_record_statue.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

            }else {
                // The label colour is set before the status is tested. A status other than 1 or 2
                // sets no status text here.
                tv_record_statue.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                if (rechargeBeans.get(k).getStatus()==1){
                    tv_record_statue.setText("充值中");

                }else if (rechargeBeans.get(k).getStatus()==2){
                    tv_record_statue.setText("受理中");
                }else if (rechargeBeans.get(k).getStatus()==2){
                    tv_record_statue.setText("充值失败");
                    tv_record_statue.setTextColor(ContextCompat.getColor(context,R.color.red_EF4C3E));

                }
                // Appending "" turns the coin value into its string form before it is shown.
                tv_record_coin.setText(rechargeBeans.get(k).getCoin()+"");
                tv_record_time.setText(rechargeBeans.get(k).getCreate_time());
            }


            viewHolder.ll_skill_ass.addView(view);
        }
        }
        // The lambda captures the position at bind time. It is set again on every bind, so
        // recycled rows report their current index.
        viewHolder.itemView.setOnClickListener( v ->  playInterface.callback( position ));

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_recharge_day;
        private LinearLayout ll_skill_ass;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_recharge_day = itemView.findViewById(R.id.item_recharge_day);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);
        }
    }

    public List<RechargeListResponse> getData() {
        return data;
    }

    public void setData(List<RechargeListResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list passed to the constructor or setData is itself modified. Every
     * row is then redrawn.
     */
    public void addData(List<RechargeListResponse> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
