/*
 * Renders order rows from item_order and chooses the status text and visible action buttons for
 * each order. onBindViewHolder first hides every optional action. It then shows the ones that
 * match the order's OrderStutas status, and in most states also whether getRole() is 1 (the
 * branches marked as the user) or another value. In the after-sale state the refund_status code
 * picks the text instead. A non-empty status_name from the response overrides any text chosen
 * here. Every action forwards the row position to the OrderInterface given to the constructor,
 * which works on getData() at that index.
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
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.OrderInterface;
import com.calsalia.zaoban.tools.OrderStutas;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderListResponse> data;
    /**
     * Must be non-null. The cancel, refund, appeal, receiving and jump listeners call it without a
     * check; only the later lambdas test for null.
     */
    private OrderInterface orderInterface;

    public OrderAdapter(Context context, List<OrderListResponse> data, OrderInterface orderInterface) {
        this.context = context;
        this.data = data;
        this.orderInterface = orderInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        OrderListResponse orderItemBean = data.get(position);
        //拿到数据
        holder.tv_order_time.setText(orderItemBean.getCreate_time());
        // The URL is a plain concatenation of IMG_PATH and the avatar name, with no separator
        // added.
        Glide.with(context).load(Constants.IMG_PATH + orderItemBean.getAvatar()).into(holder.item_order_iv);

        // For example, pay_price 30 and num 2 show as "总计：30币" and "2小时".
        holder.item_order_gold.setText("总计：" + orderItemBean.getPay_price() + "币");
        holder.item_order_time.setText(orderItemBean.getNum() + "小时");
        holder.item_order_name.setText(orderItemBean.getNickname());
        holder.item_order_game.setText(orderItemBean.getGame());
        //每次都要先隐藏所有控件，防止复用
        holder.bt_item_order_qx.setVisibility(View.GONE);
        holder.ll_item_jiedan.setVisibility(View.GONE);
        holder.ll_item.setVisibility(View.GONE);
        holder.btn_item_order_comment.setVisibility(View.GONE);
        holder.ll_item_wancheng.setVisibility(View.GONE);
        holder.bt_item_order_lianxi.setVisibility(View.GONE);
        holder.bt_item_order_shanchu.setVisibility(View.GONE);
        holder.bt_item_order_chakanxq.setVisibility(View.GONE);
        holder.ll_item_jujue.setVisibility(View.GONE);
        holder.bt_item_order_kefu.setVisibility(View.GONE);
        holder.bt_item_service_completed.setVisibility(View.GONE);
        // A status that matches no branch leaves every action hidden. It also leaves
        // tv_order_status showing the recycled row's old text, unless status_name is set.
        int status = orderItemBean.getStatus();
        if (status == OrderStutas.ORDER_PAYING) {
            holder.tv_order_status.setText("待支付");
            holder.bt_item_order_qx.setVisibility(View.VISIBLE);
        } else if (status == OrderStutas.ORDER_WAIT_FOR) {
            holder.tv_order_status.setText("待接单");

            //如果是用户
            if (orderItemBean.getRole() == 1) {
                holder.bt_item_order_qx.setVisibility(View.VISIBLE);
            } else {
                holder.ll_item_jiedan.setVisibility(View.VISIBLE);
            }

        } else if (status == OrderStutas.ORDER_CONFIRMMING) {
            holder.tv_order_status.setText("进行中");
            // While in progress, role 1 sees ll_item and other roles see the button that marks the
            // service as completed.
            if (orderItemBean.getRole() == 1) {
                holder.ll_item.setVisibility(View.VISIBLE);
            } else {
                holder.bt_item_service_completed.setVisibility(View.VISIBLE);
            }

        } else if (status == OrderStutas.ORDER_COMPLETE) {
            holder.tv_order_status.setText("已完成");
            if (orderItemBean.getRole() == 1) {
                // review 0 means not yet reviewed: the comment button appears and the text becomes
                // "待评价". Any other value shows "已完成" with ll_item_wancheng.
                int review = orderItemBean.getReview();
                if (review == 0) {
                    holder.btn_item_order_comment.setVisibility(View.VISIBLE);
                    holder.tv_order_status.setText("待评价");
                } else {
                    holder.btn_item_order_comment.setVisibility(View.GONE);
                    holder.tv_order_status.setText("已完成");
                    holder.ll_item_wancheng.setVisibility(View.VISIBLE);
                }
            } else {
                holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
            }

        } else if (status == OrderStutas.ORDER_CANCLE) {
            holder.tv_order_status.setText("已取消");
            // A cancelled order lets role 1 delete it and other roles contact the other side.
            if (orderItemBean.getRole() == 1) {
                holder.bt_item_order_shanchu.setVisibility(View.VISIBLE);
            } else {
                holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
            }

        } else if (status == OrderStutas.ORDER_SALE_AFTER) {
            // Text is set for codes 1 to 6 and 8. Any other code, such as 7, sets no text and
            // shows no action. Role matters only for codes 1, 2 and 3. Codes 5, 6 and 8 show no
            // action at all. Example: refund_status 3 with role 1 shows "拒绝退款" and ll_item_jujue.
            int refund_status = orderItemBean.getRefund_status();
            switch (refund_status) {
                case 1:
                    if (orderItemBean.getRole() == 1) {
                        holder.tv_order_status.setText("退款中");
                    } else {
                        holder.tv_order_status.setText("退款待处理");
                    }
                    // The detail button goes through jump, the same callback as tapping the whole
                    // row.
                    holder.bt_item_order_chakanxq.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.tv_order_status.setText("退款成功");
                    if (orderItemBean.getRole() == 1) {
                        holder.bt_item_order_shanchu.setVisibility(View.VISIBLE);
                    } else {
                        holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    holder.tv_order_status.setText("拒绝退款");
                    if (orderItemBean.getRole() == 1) {
                        holder.ll_item_jujue.setVisibility(View.VISIBLE);
                    } else {
                        holder.bt_item_order_lianxi.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    holder.tv_order_status.setText("申诉中");
                    // Only the appeal state shows the customer service button, for both roles.
                    holder.bt_item_order_kefu.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.tv_order_status.setText("平台同意");
                    break;
                case 6:
                    holder.tv_order_status.setText("平台拒绝");
                    break;
                case 8:
                    holder.tv_order_status.setText("超时未处理");
                    break;
            }
        }
        // Runs after the branches so the response's own status name always wins over the text
        // picked above.
        String status_name = orderItemBean.getStatus_name();
        if (StringTools.isNotEmpty(status_name)) {
            holder.tv_order_status.setText(status_name);
        }
        // Listeners are set on every bind, so each one captures this binding's position. Buttons
        // left hidden still get listeners, but they cannot be tapped until shown.
        holder.bt_item_order_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.cancel(position);
            }
        });
        // Three buttons lead to refund: but_item_tuikuan, but_item_cxsq and but_item_pp_refuse.
        // The callback receives only the position, so it cannot tell which one was pressed.
        holder.but_item_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.refund(position);
            }
        });
        holder.btn_order_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.appeal(position);
            }
        });
        holder.but_item_cxsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.refund(position);
            }
        });
        holder.but_item_receiving_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.receiving(position);
            }
        });
        // Tapping anywhere on the row that is not taken by a child's own listener opens the order
        // through jump.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.jump(position);
            }
        });
        holder.bt_item_order_chakanxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderInterface.jump(position);
            }
        });
        // From here on each lambda checks orderInterface for null, so with no callback these taps
        // do nothing.
        holder.bt_item_order_lianxi.setOnClickListener(v -> {
            if(orderInterface!=null) {
                orderInterface.contact(position);
            }
        });
        holder.but_item_pp_refuse.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.refund(position);
            }
        });
        holder.item_order_iv.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.viewUser(position);
            }
        });
        // Both bt_item_service_completed and bt_order_complete lead to the same complete callback.
        holder.bt_item_service_completed.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.complete(position);
            }
        });
        holder.bt_item_order_kefu.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.kefu(position);
            }
        });
        // No branch in this method changes the visibility of bt_order_complete, so it shows
        // whatever the layout or its parent container sets.
        holder.bt_order_complete.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.complete(position);
            }
        });
        holder.btn_item_order_comment.setOnClickListener(v->{
            if(orderInterface!=null) {
                orderInterface.comment(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public List<OrderListResponse> getData() {
        return data;
    }

    public void setData(List<OrderListResponse> data) {
        // Serialises the whole new list to JSON for the log on every call, so the cost grows with
        // the list size.
        LogUtil.i("OrderAdapter", JSONTools.jsonToString(data));
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Static, so holders keep no reference to the adapter. onBindViewHolder reads the
     * package-private fields directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_time; //订单时间
        TextView tv_order_status;//订单状态
        ImageView item_order_iv;//订单头像
        TextView item_order_name;//订单名字
        TextView item_order_game;//订单游戏类型
        TextView item_order_time;//订单游戏时间
        TextView item_order_gold;//订单金条数量
        Button bt_item_order_qx;//取消订单
        Button btn_item_order_comment;//去评价
        Button but_item_tuikuan;//退款
        Button bt_item_order_kefu; //申诉客服
        private LinearLayout ll_item_jiedan;
        /**
         * 师傅，完成服务
         */
        Button bt_item_service_completed;
        //查看详情
        Button bt_item_order_chakanxq;
        //删除订单
        Button bt_item_order_shanchu;

        //联系对方
        Button bt_item_order_lianxi;
        private LinearLayout ll_item_jujue;
        private LinearLayout ll_item_wancheng;
        private LinearLayout ll_item;
        Button btn_order_appeal;// 申诉


        Button but_item_cxsq;
        Button but_item_receiving_order; //确定接单

        private Button but_item_pp_refuse;
        private Button bt_order_complete;

        /**
         * Every id looked up here must exist in item_order. A missing one leaves its field null,
         * and onBindViewHolder throws when it calls that view.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            item_order_iv = (ImageView) itemView.findViewById(R.id.item_order_iv);
            item_order_name = (TextView) itemView.findViewById(R.id.item_order_name);
            item_order_game = (TextView) itemView.findViewById(R.id.item_order_game);
            item_order_time = (TextView) itemView.findViewById(R.id.item_order_time);
            item_order_gold = (TextView) itemView.findViewById(R.id.item_order_gold);
            bt_item_order_qx = (Button) itemView.findViewById(R.id.bt_item_order_qx);
            btn_item_order_comment = (Button) itemView.findViewById(R.id.btn_item_order_comment);
            but_item_tuikuan = (Button) itemView.findViewById(R.id.but_item_tuikuan);
            bt_item_order_kefu = itemView.findViewById(R.id.bt_item_order_kefu);

            ll_item_jiedan = (LinearLayout) itemView.findViewById(R.id.ll_item_jiedan);
            bt_item_service_completed = itemView.findViewById(R.id.bt_item_service_completed);
            bt_item_order_chakanxq = itemView.findViewById(R.id.bt_item_order_chakanxq);
            bt_item_order_shanchu = itemView.findViewById(R.id.bt_item_order_shanchu);
            bt_item_order_lianxi = itemView.findViewById(R.id.bt_item_order_lianxi);
            ll_item_jujue = itemView.findViewById(R.id.ll_item_jujue);
            ll_item_wancheng = itemView.findViewById(R.id.ll_item_wancheng);
            btn_order_appeal = itemView.findViewById(R.id.btn_order_appeal);

            but_item_cxsq = itemView.findViewById(R.id.but_item_cxsq);
            but_item_receiving_order = itemView.findViewById(R.id.but_item_receiving_order);
            but_item_pp_refuse = itemView.findViewById(R.id.but_item_pp_refuse);
            bt_order_complete = itemView.findViewById(R.id.bt_order_complete);
        }
    }
}
