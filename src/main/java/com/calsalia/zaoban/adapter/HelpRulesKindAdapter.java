/*
 * Shows help-rule categories as a list of item_help_rules rows. For each row, the caller's
 * OnBindViewListener fills the tv_tag text first, and then the adapter colours that tag to mark
 * which row is selected.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.List;

public class HelpRulesKindAdapter<T> extends RecycleViewAdapter<T> {
    private OnBindViewListener<T> listener;
    /**
     * A value of -1 matches no row, because positions start at 0, so no tag is highlighted until
     * setSelPosition is called.
     */
    private int selPosition = -1;

    public HelpRulesKindAdapter(Context context, List<T> data, OnBindViewListener<T> listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.item_help_rules;
    }

    @Override
    public void bindView(RViewHolder holder, int position) {
        // The listener runs before the styling below, so any colour or background it sets on the
        // tag is overwritten for every row.
        listener.onBindView(getItemData(position), holder.getTextView(R.id.tv_tag), position);
        if (selPosition == position) {
            holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_3981fe_fillet15);
        } else {
            holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.color_333333));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_white_fillet15);
        }
    }

    public interface OnBindViewListener<T> {
        void onBindView(T item, TextView view, int position);
    }

    /**
     * This does not call notify, so the highlight moves only when rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
