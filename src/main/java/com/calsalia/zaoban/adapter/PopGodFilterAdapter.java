/*
 * A generic single-choice filter list. The caller's OnBindViewListener fills each row's name text
 * from its item. The row at selPosition is drawn in color_3981FE with the iv_pop_item_filter mark
 * shown, and all other rows are drawn in color_333333.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class PopGodFilterAdapter<T> extends RecycleViewAdapter<T> {
    /**
     * -1 matches no position, so no row is marked until one is chosen.
     */
    private int selPosition = -1;
    private OnBindViewListener<T> listener;

    public PopGodFilterAdapter(Context context, List<T> list, OnBindViewListener<T> listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int setItemLayoutId(int viewType) {
        return R.layout.item_pop_filter;
    }

    @Override
    public void bindView(RViewHolder holder, final int position) {
        T item = getItemData(position);
        listener.onBindView(item, holder.getTextView(R.id.tv_pop_item_name), position);
        if (selPosition == position) {
            holder.setTextColor(R.id.tv_pop_item_name, getContext().getResources().getColor(R.color.color_3981FE));
            holder.setVisible(R.id.iv_pop_item_filter, true);
        } else {
            holder.setTextColor(R.id.tv_pop_item_name, getContext().getResources().getColor(R.color.color_333333));
            holder.setVisible(R.id.iv_pop_item_filter, false);
        }
    }

    /**
     * Does not refresh the list, so the adapter must be notified for the mark to move.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    /**
     * Called for each bound row with the item, its name TextView and its position; the listener
     * must be non-null.
     */
    public interface OnBindViewListener<T> {
        void onBindView(T item, TextView textView, int position);
    }

}
