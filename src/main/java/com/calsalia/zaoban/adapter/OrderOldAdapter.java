/*
 * Shows a list of orders, one card per OrderListResponse, and passes button taps back through
 * OrderInterface as list positions. onCreateViewHolder inflates the card and ViewHolder looks up
 * its views once. onBindViewHolder fills in the text and avatar, hides every optional control, and
 * then shows only the controls and status label that match the order's status, role and refund
 * status. setData and addData change the held list and redraw everything.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.response.OrderListResponse;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.OrderInterface;
import com.calsalia.zaoban.tools.OrderStutas;

import java.util.List;

/**
 * 订单适配器
 */
public class OrderOldAdapter extends RecyclerView.Adapter<OrderOldAdapter.ViewHolder> {
    /**
     * Used only as the Glide request context when loading avatars.
     */
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes show up after the
     * next notify.
     */
    private List<OrderListResponse> data;
    /**
     * Receives every tap as a list position; the adapter never changes it after construction.
     */
    private OrderInterface orderInterface;


    public OrderOldAdapter(Context context, List<OrderListResponse> datas, OrderInterface orderInterface) {
        this.context = context;
        this.data = datas;
        this.orderInterface = orderInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position is the index into data at bind time; the click lambdas below capture this
        // same value.
        final OrderListResponse response = data.get(position);
        holder.tv_order_time.setText(response.getCreate_time());
        // The avatar URL is Constants.IMG_PATH with the response's avatar path appended.
        Glide.with(context).load(Constants.IMG_PATH + response.getAvatar()).into(holder.item_order_iv);
        // For example, a pay_price of 30 shows as "总计：30币", and a num of 2 on the next line shows
        // as "2小时".
        holder.item_order_gold.setText("总计：" + response.getPay_price() + "币");
        holder.item_order_time.setText(response.getNum() + "小时");
        holder.item_order_name.setText(response.getNickname());
        holder.item_order_game.setText(response.getGame());
        // Rows are reused, so every optional control is hidden first and then only the ones the
        // status allows are shown again. Without this reset, a recycled row would keep buttons
        // from the order it showed before.
        holder.bt_item_order_qx.setVisibility(View.GONE);
        holder.ll_item.setVisibility(View.GONE);
        holder.ll_item_wancheng.setVisibility(View.GONE);
        holder.bt_item_order_lianxi.setVisibility(View.GONE);
        holder.bt_item_order_shanchu.setVisibility(View.GONE);
        holder.bt_item_order_chakanxq.setVisibility(View.GONE);
        holder.ll_item_jujue.setVisibility(View.GONE);
        holder.bt_item_service_completed.setVisibility(View.GONE);
        // Each status matches at most one branch. A status that matches none leaves
        // tv_order_status with whatever text the reused view last had.
        if (response.getStatus() == OrderStutas.ORDER_PAYING) {
            //待支付
            holder.tv_order_status.setText("待支付");
            holder.bt_item_order_qx.setVisibility(View.VISIBLE);
        } else if (response.getStatus() == OrderStutas.ORDER_WAIT_FOR) {
            //待接单
            holder.tv_order_status.setText("待接单");
            holder.bt_item_order_qx.setVisibility(View.VISIBLE);
        } else if (response.getStatus() == OrderStutas.ORDER_CONFIRMMING) {
            //进行中
            holder.tv_order_status.setText("进行中");
        } else if (response.getStatus() == OrderStutas.ORDER_COMPLETE) {
            //已完成
            holder.tv_order_status.setText("已完成");
            // Role 1 gets the ll_item_wancheng group and any other role gets the contact button;
            // the cancelled and refund branches below use the same role split.
            if (response.getRole() == 1) {
                holder.ll_item_wancheng.setVisibility(View.VISIBLE);
            } else {
                holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
            }
        } else if (response.getStatus() == OrderStutas.ORDER_CANCLE) {
            //已取消
            holder.tv_order_status.setText("已取消");
            if (response.getRole() == 1) {
                holder.bt_item_order_shanchu.setVisibility(View.VISIBLE);
            } else {
                holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
            }
        } else if (response.getStatus() == OrderStutas.ORDER_SALE_AFTER) {
            //售后
            holder.tv_order_status.setText("售后");
            // The label first becomes "售后" and is then replaced for refund codes 1 to 6 and 8; any
            // other code keeps "售后". Only codes 1, 2 and 3 show a control. For example, code 3
            // with role 1 shows "拒绝退款" and the ll_item_jujue group.
            switch (response.getRefund_status()) {
                case 1:
                    if (response.getRole() == 1) {
                        holder.tv_order_status.setText("退款中");
                    } else {
                        holder.tv_order_status.setText("退款待处理");
                    }

                    holder.bt_item_order_chakanxq.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv_order_status.setText("确认退款");
                    if (response.getRole() == 1) {
                        holder.bt_item_order_shanchu.setVisibility(View.VISIBLE);
                    } else {
                        holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    holder.tv_order_status.setText("拒绝退款");
                    if (response.getRole() == 1) {
                        holder.ll_item_jujue.setVisibility(View.VISIBLE);
                    } else {
                        holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    holder.tv_order_status.setText("超时未处理");
                    break;
                case 4:
                    holder.tv_order_status.setText("申诉中");
                    break;
                case 5:
                    holder.tv_order_status.setText("平台同意");
                    break;
                case 6:
                    holder.tv_order_status.setText("平台拒绝");
                    break;
            }
        }
        /**
         * 订单取消
         **/
        holder.bt_item_order_qx.setOnClickListener(view -> orderInterface.cancel(position));
        /**
         * 订单删除
         */
        holder.bt_item_order_shanchu.setOnClickListener(view -> orderInterface.delete(position));

        /**
         * 跳转到订单详情
         */
        holder.itemView.setOnClickListener(view -> orderInterface.jump(position));
        /**
         * 退款完成删除订单
         */
        holder.but_item_delet.setOnClickListener(view -> orderInterface.delete(position));
        /**
         * 再次发起申请
         */
        holder.but_item_cxsq.setOnClickListener(view -> orderInterface.refund(position));
        /**
         *向发布者申诉
         */
        holder.btn_order_appeal.setOnClickListener(view -> orderInterface.appeal(position));
        /**
         * 翻看下一单
         */
        holder.but_item_next_order.setOnClickListener(view -> orderInterface.Nextorder(position));
        /**
         * 下单用户 联系派单用户
         */
        holder.bt_item_order_lianxi.setOnClickListener(v -> {
            // Every listener is reattached on each bind, so a reused row always reports its newest
            // position.
            if (orderInterface != null) {
                orderInterface.contact(position);
            }
        });
        /**
         * 派单接单按钮 拒绝
         */
        holder.but_item_pp_refuse.setOnClickListener(v -> {
            // The refuse button calls refund, the same callback that but_item_cxsq uses.
            if (orderInterface != null) {
                orderInterface.refund(position);
            }
        });
        // Tapping the avatar reports the row to viewUser.
        holder.item_order_iv.setOnClickListener(v -> {
            if (orderInterface != null) {
                orderInterface.viewUser(position);
            }
        });
        //派单服务完成按钮
        holder.bt_item_service_completed.setOnClickListener(v -> {
            if (orderInterface != null) {
                orderInterface.complete(position);
            }
        });
    }

    /**
     * 适配器大小
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    public List<OrderListResponse> getData() {
        return data;
    }

    /**
     * 设置数据
     */
    public void setData(List<OrderListResponse> datas) {
        // Swaps in the new list by reference and redraws all rows. Passing null leaves an empty
        // list through getItemCount.
        this.data = datas;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<OrderListResponse> datas) {
        // A null argument is ignored. Otherwise the items are appended to the list held now, which
        // must be non-null and allow addAll.
        if (datas != null) {
            this.data.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Static holder that keeps the card's views looked up once, so each bind avoids further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hidden on every bind and never shown by this adapter.
         */
        private LinearLayout ll_item;
        TextView tv_order_time;
        TextView tv_order_status;
        ImageView item_order_iv;
        TextView item_order_name;
        TextView item_order_game;
        TextView item_order_time;
        TextView item_order_gold;
        Button bt_item_order_qx;//取消按钮
        TextView bt_item_order_shanchu;
        Button bt_item_order_lianxi;
        private LinearLayout ll_item_jujue;
        Button bt_item_order_chakanxq;//查看详情
        private LinearLayout ll_item_wancheng;

        Button but_item_delet;//删除订单
        Button but_item_next_order;//下一单按钮
        Button but_item_cxsq;//再次申请按钮

        Button btn_order_appeal;//申诉按钮
        private Button but_item_pp_refuse;//派单接单确认拒绝按钮

        private Button bt_item_service_completed;//服务完成按钮

        /**
         * Every field is assigned from item_order by id. Controls that onBindViewHolder never
         * hides keep the visibility set in the layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            item_order_iv = itemView.findViewById(R.id.item_order_iv);
            item_order_name = itemView.findViewById(R.id.item_order_name);
            item_order_game = itemView.findViewById(R.id.item_order_game);
            item_order_time = itemView.findViewById(R.id.item_order_time);
            item_order_gold = itemView.findViewById(R.id.item_order_gold);
            bt_item_order_qx = itemView.findViewById(R.id.bt_item_order_qx);
            bt_item_order_shanchu = itemView.findViewById(R.id.bt_item_order_shanchu);
            bt_item_order_lianxi = itemView.findViewById(R.id.bt_item_order_lianxi);

            ll_item_jujue = itemView.findViewById(R.id.ll_item_jujue);
            bt_item_order_chakanxq = itemView.findViewById(R.id.bt_item_order_chakanxq);
            ll_item_wancheng = itemView.findViewById(R.id.ll_item_wancheng);

            but_item_delet = itemView.findViewById(R.id.but_item_delet);
            but_item_next_order = itemView.findViewById(R.id.but_item_next_order);
            but_item_cxsq = itemView.findViewById(R.id.but_item_cxsq);

            btn_order_appeal = itemView.findViewById(R.id.btn_order_appeal);
            but_item_pp_refuse = itemView.findViewById(R.id.but_item_pp_refuse);
            bt_item_service_completed = itemView.findViewById(R.id.bt_item_service_completed);
        }

    }
}
