/*
 * Arranges children in rows that wrap at the available width, with a fixed gap between neighbours
 * and between rows, and aligns each row left, centre or right. onMeasure measures every visible
 * child, breaks the children into rows, and records each row's views, width and height in three
 * parallel lists. onLayout places children from those lists alone, so it relies on the measure
 * pass that ran before it. setAdapter fills the layout from a list through ItemView and
 * ViewHolder, while setAlignByCenter only requests a new layout.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局: lays its children out left to right and starts a new row when the next child does not
 * fit. Each row is aligned by setAlignByCenter: 1 to the left, 2 centred, 3 to the right.
 */
public class FlowLayout extends ViewGroup {
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_RIGHT = 3;

    private int mAlign = ALIGN_LEFT;
    /**
     * Gap between two children of a row and between two rows.
     */
    private final int mSpacing;
    /**
     * Filled by onMeasure and read by onLayout; index i in all three lists describes the same row.
     */
    private final List<List<View>> mRows = new ArrayList<>();
    /**
     * A row width includes child margins and the gaps between children, but no padding.
     */
    private final List<Integer> mRowWidths = new ArrayList<>();
    private final List<Integer> mRowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp, which is 24 px at density 3.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Any value other than ALIGN_CENTER or ALIGN_RIGHT lays rows out left-aligned, because
     * onLayout shifts rows only for those two.
     */
    public void setAlignByCenter(int align) {
        mAlign = align;
        requestLayout();
    }

    /**
     * Replaces all children: one view inflated from itemLayoutRes per item, filled by itemView.
     */
    public <T> void setAdapter(List<T> list, int itemLayoutRes, ItemView<T> itemView) {
        // Old children are removed first, so a null list leaves the layout empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // With attachToRoot false, the view takes this layout's params, including margins from
            // the item XML, but is added only after it is filled.
            View inflate = inflater.inflate(itemLayoutRes, this, false);
            // A new ViewHolder is made for each item and is not kept.
            itemView.getCover(list.get(i), new ViewHolder(inflate), inflate, i);
            addView(inflate);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit, all children fit in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mRows.clear();
        mRowWidths.clear();
        mRowHeights.clear();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // widthUsed is 0, so each child is measured as if alone and can be as wide as the
            // content width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with content width 300 and gap 24, a row already 200 wide plus a 90-wide
            // child needs 314, which exceeds 300, so the child starts a new row.
            int needed = row.isEmpty() ? childWidth : rowWidth + mSpacing + childWidth;
            // A child never leaves an empty row, so a child wider than the line still gets a row
            // of its own.
            if (!row.isEmpty() && needed > maxLineWidth) {
                addRow(row, rowWidth, rowHeight);
                widest = Math.max(widest, rowWidth);
                row = new ArrayList<>();
                needed = childWidth;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth = needed;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is added only after the loop.
        if (!row.isEmpty()) {
            addRow(row, rowWidth, rowHeight);
            widest = Math.max(widest, rowWidth);
        }

        int totalHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mRowHeights.size(); i++) {
            // Gaps sit only between rows: three rows of 40 with gap 24 and no padding give 168.
            totalHeight += mRowHeights.get(i) + (i > 0 ? mSpacing : 0);
        }
        // Under AT_MOST, the width shrinks to the widest row plus padding, capped at the given
        // size.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(measuredWidth, resolveSize(totalHeight, heightMeasureSpec));
    }

    private void addRow(List<View> row, int width, int height) {
        mRows.add(row);
        mRowWidths.add(width);
        mRowHeights.add(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Alignment uses the final width, so in a layout shrunk to its widest row, that row has no
        // free space.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int i = 0; i < mRows.size(); i++) {
            // Example: content 300 and row 240 shift the row by 30 when centred and 60 when
            // right-aligned; a row wider than the content is not shifted.
            int free = Math.max(0, contentWidth - mRowWidths.get(i));
            int left = getPaddingLeft();
            if (mAlign == ALIGN_CENTER) {
                left += free / 2;
            } else if (mAlign == ALIGN_RIGHT) {
                left += free;
            }
            for (View child : mRows.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                // Advances past the child's margins and one gap, matching the width counted in
                // onMeasure.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + mSpacing;
            }
            top += mRowHeights.get(i) + mSpacing;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams pass, because measure and layout cast each child's params to
        // that type; other params are converted by generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Fills one item view from its data.
     */
    public interface ItemView<T> {
        /**
         * position is the item's index in the list given to setAdapter.
         */
        void getCover(T item, ViewHolder holder, View inflate, int position);
    }

    /**
     * Looks up the children of one item view, keeping each found view.
     */
    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        /**
         * Each id is looked up once; a null result is stored as well, so a missing id is searched
         * for again on the next call.
         */
        public View getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }

        /**
         * The id must belong to a TextView, or the cast throws ClassCastException.
         */
        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
