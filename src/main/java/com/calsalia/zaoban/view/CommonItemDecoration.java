package com.calsalia.zaoban.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a vertical list: every item gets the horizontal space on both sides and the
 * vertical space below it; the first item also gets it above.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? verticalSpace : 0;
        outRect.bottom = verticalSpace;
    }
}
