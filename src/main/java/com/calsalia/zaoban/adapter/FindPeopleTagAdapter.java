/*
 * Styles a list of tags whose text is written by a caller-supplied OnBindViewListener, while this
 * adapter only decides whether each tag looks selected. Single-select mode tracks one position in
 * selPosition, where -1 means none. Multi-select mode tracks a list of positions in selPositionS.
 * The selectMore flag decides which of the two bindView reads.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.calsalia.zaoban.nim.view.RecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindPeopleTagAdapter<T> extends RecycleViewAdapter<T> {

    private OnBindViewListener<T> listener;
    /**
     * -1 means no tag is selected, so in single-select mode every tag starts in the normal style.
     */
    private int selPosition = -1;
    private List<Integer> selPositionS;
    private boolean selectMore = false;

    public FindPeopleTagAdapter(Context context, List<T> data, OnBindViewListener<T> listener) {
        super(context, data);

        this.listener = listener;
    }

    @Override
    public int setItemLayoutId(int position) {
        return R.layout.adp_find_people_tag;
    }

    @Override
    public void bindView(RViewHolder holder, int position) {
        // The listener is called on every bind without a null check, so the constructor must
        // receive a listener that is not null.
        listener.onBindView(getItemData(position), holder.getTextView(R.id.tv_tag), position);
        //一般样式      选中样式
        //333333        ffffff
        //f7f7f7        3981fe

        //多选
        if (selectMore) {
            // Each tag is first set to the normal style and switched to the selected style only if
            // its position is in the list, because a bound view may still carry the style of an
            // earlier bind.
            holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.color_333333));
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_f7_fillet15);

            if (selPositionS != null && selPositionS.size() > 0) {
                for (int i = 0; i < selPositionS.size(); i++) {
                    if (position == selPositionS.get(i)) {
                        holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.white));
                        holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_3981fe_fillet15);
                    }
                }
            }

        } else {
            if (selPosition == position) {
                holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_3981fe_fillet15);

            } else {
                holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.color_333333));
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_f7_fillet15);
            }
        }
    }

    /**
     * Toggles the selection: passing the position that is already selected clears it to -1, and
     * any other position replaces it. For example, with 2 selected, setSelPosition(2) returns -1
     * and setSelPosition(5) returns 5. The method does not redraw, so the caller must notify the
     * adapter.
     */
    public int setSelPosition(int selPosition) {
        if (this.selPosition == selPosition) {
            this.selPosition = -1;
        } else {
            this.selPosition = selPosition;
        }
        return this.selPosition;
    }

    /**
     * Only switches the mode flag; the tags are not redrawn until the next notify.
     */
    public void setSeletMore(boolean is) {
        selectMore = is;
    }

    public void setSelPositionS(List<Integer> selPositionS) {
        this.selPositionS = selPositionS;
        notifyDataSetChanged();
    }

    public List<Integer> getSelPositionS() {
        return selPositionS;
    }


    /**
     * Toggles membership of poi in the multi-select list, creating the list on first use. For
     * example, [1, 4] with poi 4 becomes [1], and with poi 3 becomes [1, 3].
     */
    public void setSelectMore(int poi) {
        if (selPositionS == null) {
            selPositionS = new ArrayList<>();
            selPositionS.add(poi);
        } else {
            boolean isSelect = false;

            for (int i = 0; i < selPositionS.size(); i++) {
                if (poi == selPositionS.get(i)) {
                    isSelect = true;
                    selPositionS.remove(i);
                }
            }

            if (!isSelect)
                selPositionS.add(poi);
        }

        // setSelPositionS is reused here because it also calls notifyDataSetChanged, so every
        // toggle redraws the tags.
        setSelPositionS(selPositionS);
    }

    public interface OnBindViewListener<T> {
        void onBindView(T item, TextView textView, int position);
    }
}
