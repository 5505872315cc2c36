/*
 * Lists NationCodeItemBean entries by name and code using the item_nation_code layout, with an
 * optional group header on each row. An entry with a non-empty group shows that text in the header
 * and hides the divider line. An entry without one hides the header and shows the line. A row
 * click is passed to the listener set through setOnClickLister as the bound position; with no
 * listener set, clicks do nothing. setData swaps the list and rebinds every row.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.NationCodeItemBean;
import com.calsalia.zaoban.R;
import com.xuyan.base.util.StringTools;

import java.util.List;

public class NationCodeAdapter extends RecyclerView.Adapter<NationCodeAdapter.ViewHolder> {
    private Context context;
    private List<NationCodeItemBean> data;
    /**
     * Optional. Null until setOnClickLister is called, and the click handler checks for that.
     */
    private OnClickLister lister;

    public NationCodeAdapter(Context context, List<NationCodeItemBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nation_code, parent, false);
        NationCodeAdapter.ViewHolder viewHolder = new NationCodeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Replaces the layout's id on this LinearLayout with the row position, so after binding,
        // findViewById(R.id.ll_nation_kind) on the row no longer finds it.
        holder.ll_nation_kind.setId(position);
        NationCodeItemBean item = data.get(position);
        // A null entry skips all text and visibility updates, so a recycled row keeps whatever it
        // showed for its previous entry.
        if (item != null) {
            holder.name.setText(item.getName());
            holder.code.setText(item.getCode());
            String group = item.getGroup();
            // Both branches set the header and the line, so a reused row never keeps the previous
            // entry's header state.
            if (!StringTools.isEmpty(group)) {
                holder.pinyin.setText(group);
                holder.pinyin.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.pinyin.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
            }

        }


        // A new listener replaces the old one on each bind, so a reused row reports the position
        // it was most recently bound to.
        holder.itemView.setOnClickListener(v -> {
            if (lister != null) {
                lister.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return data != null ? data.size() : 0;
    }

    public List<NationCodeItemBean> getData() {
        return data;
    }

    public void setData(List<NationCodeItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView pinyin;
        private TextView name;
        private TextView code;
        private View line;
        private LinearLayout ll_nation_kind;

        ViewHolder(View itemView) {
            super(itemView);
            pinyin = (TextView) itemView.findViewById(R.id.item_nation_pinyin);
            name = (TextView) itemView.findViewById(R.id.tv_nation_name);
            code = (TextView) itemView.findViewById(R.id.tv_nation_code);
            line = itemView.findViewById(R.id.item_nation_line);
            ll_nation_kind = (LinearLayout) itemView.findViewById(R.id.ll_nation_kind);
        }
    }

    /**
     * 点击接口
     */
    public interface OnClickLister {
        /**
         * Receives the bound row position, which indexes into getData().
         */
        void itemClick(int pos);
    }

    /**
     * 设置点击接口
     */
    public void setOnClickLister(OnClickLister lister) {
        this.lister = lister;
    }
}
