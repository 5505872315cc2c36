/*
 * Wraps the caller's adapter in a HeaderAdapter that shows the header views at positions 0 to n-1
 * and the caller's items after them. Positions cross the boundary in both directions by adding or
 * subtracting the header count: inner notifications are shifted up through the observer, and
 * binding is shifted down. The header list is shared between the view and the wrapper, so headers
 * added later are seen at once. onScrollStateChanged watches for the list coming to rest at its
 * bottom and then calls the load-more listener.
 */
package com.xuyan.base.uikit.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views and a load-more callback. The adapter given to setAdapter is
 * wrapped so that the headers come first; the wrapped adapter keeps its own positions (0 = its
 * first item), and its change notifications are shifted past the headers.
 */
public class SwipeRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * This same list object is handed to each HeaderAdapter, so the view and its wrapper always
     * agree on the header count.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private HeaderAdapter mHeaderAdapter;
    private LoadMoreListener mLoadMoreListener;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Headers may be added before or after setAdapter; they stay above the items in the order
     * added.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mHeaderAdapter != null) {
            // The new header is last among the headers, so its wrapped position is the new size
            // minus one; for example, with two headers already present the third is inserted at
            // position 2 and the items below it move down one place.
            mHeaderAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    /**
     * Called once each time a scroll comes to rest with the list at its end.
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper stops observing its inner adapter, so changes to that adapter no longer
        // trigger notifications on a wrapper that is no longer shown.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.release();
            mHeaderAdapter = null;
        }
        if (adapter != null) {
            mHeaderAdapter = new HeaderAdapter(mHeaderViews, adapter);
        }
        // A null adapter leaves mHeaderAdapter null, so super clears the list and the headers are
        // not shown until another adapter is set.
        super.setAdapter(mHeaderAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 滑动停止且已到底部（不能再向下滚动）时加载下一页
        if (state == SCROLL_STATE_IDLE && mLoadMoreListener != null && mHeaderAdapter != null
                && mHeaderAdapter.getItemCount() > mHeaderViews.size() && !canScrollVertically(1)) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Puts the header views in front of the wrapped adapter's items. Header view types are
     * Integer.MIN_VALUE + index, far from the small types item adapters use.
     */
    private static class HeaderAdapter extends Adapter<ViewHolder> {

        /**
         * Header types count up from here; for example, three headers use MIN_VALUE, MIN_VALUE+1
         * and MIN_VALUE+2.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;

        private final List<View> headers;
        private final Adapter inner;
        /**
         * Each inner position is shifted by the current header count; for example, with two
         * headers an insert at inner position 0 is reported at wrapped position 2.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        };

        HeaderAdapter(List<View> headers, Adapter inner) {
            this.headers = headers;
            this.inner = inner;
            // Registered for the wrapper's whole life; release undoes it when SwipeRecyclerView
            // swaps adapters.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isHeaderType(int viewType) {
            // The range grows with the header list, so a header added after creation still gets a
            // matching type.
            return viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // Each header gets its own type, so each type maps to exactly one header view.
                return TYPE_HEADER + position;
            }
            // Items get the inner adapter's own types, taken at the inner position.
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (isHeaderType(viewType)) {
                // The header's index is recovered from its type; for example, MIN_VALUE+1 gives
                // index 1.
                View header = headers.get(viewType - TYPE_HEADER);
                // A header holder that scrolled away was discarded, so its view may be reused.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                ViewHolder holder = new ViewHolder(header) {
                };
                // Header holders are kept out of the recycled pool because each one wraps a single
                // fixed view that cannot be handed to another position.
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header views are shown as they are, and only item positions are shifted down and
            // bound by the inner adapter.
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Only holders with item types go back to the inner adapter, so it never receives a
            // header holder it did not create.
            if (!isHeaderType(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
