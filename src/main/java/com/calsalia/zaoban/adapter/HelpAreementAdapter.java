/*
 * Shows article titles in a RecyclerView, with each row a single TextView built in code, so the
 * ViewHolder's only view is the row itself. The list is held as given: setData swaps it and
 * refreshes all rows, and getData returns that same list. The click listener may be set or cleared
 * at any time, because each tap checks it.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.ArticleBean;
import com.calsalia.zaoban.R;

import java.util.List;

/**
 * 帮助文章列表: one row per article title. A tap reports the row position.
 */
public class HelpAreementAdapter extends RecyclerView.Adapter<HelpAreementAdapter.ViewHolder> {
    private Context context;
    private List<ArticleBean> data;
    private OnItemClickLiser onItemClickLiser;

    /**
     * data may be null; the list is then empty until setData.
     */
    public HelpAreementAdapter(Context context, List<ArticleBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<ArticleBean> getData() {
        return data;
    }

    public void setData(List<ArticleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickLiser(OnItemClickLiser onItemClickLiser) {
        this.onItemClickLiser = onItemClickLiser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 15 dp converted to pixels for the current screen (for example 30 px at density 2.0),
        // used on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvTitle.setOnClickListener(v -> {
            if (onItemClickLiser != null) {
                // The position is read at tap time rather than captured in onBindViewHolder, so it
                // stays correct after items shift; it is RecyclerView.NO_POSITION (-1) if the row
                // was removed while still on screen.
                onItemClickLiser.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With null data, which the constructor allows, the list shows no rows and
        // onBindViewHolder is never called.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvTitle = itemView;
        }
    }

    public interface OnItemClickLiser {
        void onItemClick(int position);
    }
}
