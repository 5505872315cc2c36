/*
 * Shows MyMessageResponse order notices with the adp_order_notice layout for every item type. It
 * builds on the RecycleViewAdapter base, which supplies the row data, the holder helpers and the
 * context. Each row gets a relative time from create_time and a status text chosen by the type
 * given at construction. When the message carries an order, the row also shows that order's
 * avatar, nickname, game name with hours, and creation time.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.View;

import com.ai.xuyan.lib_net.response.MyMessageResponse;
import com.blankj.utilcode.util.TimeUtils;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class OrderNoticeAdapter extends RecycleViewAdapter<MyMessageResponse> {

    /**
     *  用于获取状态文字的类型
     */
    int type;

    public OrderNoticeAdapter(Context context, List<MyMessageResponse> data,int type) {
        super(context, data);
        this.type = type;
    }

    @Override
    public int setItemLayoutId(int itemType) {
        return R.layout.adp_order_notice;
    }

    @Override
    public void bindView(final RViewHolder holder, int position) {
        MyMessageResponse data = getItemData(position);
        // Worked out relative to the current time at bind time, so the shown span only refreshes
        // when the row is bound again.
        String nstime = TimeUtils.getFriendlyTimeSpanByNow(data.getCreate_time());
        holder.setText(R.id.tv_msg_time,nstime);
        holder.setText(R.id.tv_status,data.getStatusStr(type));
        holder.setText(R.id.tv_title,data.getOrderStatusDesc());
        MyMessageResponse.OrderBean order = data.getOrder();
        // Without an order, the avatar, name, info and time views keep the values from the row's
        // previous binding.
        if(order!=null){
            holder.setImageByUrl(getContext(), R.id.iv_head_picture, Constants.IMG_PATH +order.getAvatar(),R.mipmap.app_logo);
            holder.setText(R.id.tv_name,order.getNickname());
            // For example, gname "X" and num 3 show as "X:3小时".
            holder.setText(R.id.tv_info,order.getGname()+":"+order.getNum()+"小时");
            holder.setText(R.id.tv_time,order.getCreate_time());
            holder.setOnClickListener(R.id.iv_head_picture, view->{
            });
        }

    }
}
