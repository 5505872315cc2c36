package com.calsalia.zaoban.nim.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: subclasses name the item layout and fill each item through an RViewHolder.
 * A tap on an item goes to the item click listener; taps on children the subclass wires go to the
 * child click listener. The list passed in is kept, not copied, and may be null (empty list).
 */
public abstract class RecycleViewAdapter<T> extends RecyclerView.Adapter<RViewHolder> {
    private final Context mContext;
    private List<T> mData;
    private OnItemClickListener mItemClickListener;
    private OnItemChildClickListener mChildClickListener;

    public RecycleViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Layout of the items of this view type.
     */
    public abstract int setItemLayoutId(int viewType);

    public abstract void bindView(RViewHolder holder, int position);

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(setItemLayoutId(viewType), parent, false);
        return new RViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (mItemClickListener != null && current != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(holder, current);
            }
        });
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItemData(int position) {
        return mData.get(position);
    }

    public List<T> getList() {
        return mData;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Shows this list instead of the current one.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list (a new one when there is none).
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    public OnItemChildClickListener getChildClickListener() {
        return mChildClickListener;
    }
}
