/*
 * Lists PriceExplain entries in item_dialog_price_explain rows, each showing a title and a price
 * text. setData swaps the list and redraws every row.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.bean.PriceExplain;

import java.util.List;

public class PriceExplainAdapter extends RecyclerView.Adapter<PriceExplainAdapter.ViewHolder> {
    private List<PriceExplain> data;
    private Context context;

    public PriceExplainAdapter(Context context, List<PriceExplain> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_price_explain,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Rows map one to one, in order, onto the list entries.
        PriceExplain response = data.get(i);

        viewHolder.tv_item_title.setText(response.getTitle());
        viewHolder.tv_item_price_explain.setText(response.getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the two TextViews, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_title;
        private TextView tv_item_price_explain;
        public ViewHolder(View itemView){
            super(itemView);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_item_price_explain = (TextView) itemView.findViewById(R.id.tv_item_price_explain);
        }
    }

    public List<PriceExplain> getData() {
        return data;
    }

    public void setData(List<PriceExplain> data) {
        this.data = data;
        // Redraws every row, since the new list may differ in size and content throughout.
        notifyDataSetChanged();
    }

}
