package com.calsalia.zaoban.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calsalia.zaoban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: a column of texts with the selected one in the middle, larger and coloured. Dragging
 * up or down moves the selection one row per row height; on release it settles on the nearest
 * row and, if the selection changed, reports its text.
 */
public class DatePickerView extends View {
    /**
     * Rows shown at once, the selected one in the middle.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> mDataList = new ArrayList<>();
    private int mSelected;
    /**
     * Drag distance not yet turned into a row change, within half a row either way.
     */
    private float mOffset;
    private float mLastY;
    private int mSelectedAtDown;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final int mSelectedColor;
    private final int mNormalColor;
    private OnSelectListener mSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxTextSize = 18 * density;
        mMinTextSize = 13 * density;
        mSelectedColor = ContextCompat.getColor(context, R.color.color_3981fe);
        mNormalColor = ContextCompat.getColor(context, R.color.color_cccccc);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the list with its first entry selected. Nothing is reported until the user scrolls.
     */
    public void setData(List<String> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Without an exact height the view asks for five rows of 40dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (VISIBLE_ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || getHeight() == 0) {
            return;
        }
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float distance = (i - mSelected) * rowHeight + mOffset;
            if (Math.abs(distance) > centerY + rowHeight) {
                continue;
            }
            // 1 at the middle row, falling to 0 at the edge of the view.
            float scale = Math.max(0f, 1f - Math.abs(distance) / centerY);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(i == mSelected ? mSelectedColor : mNormalColor);
            mPaint.setAlpha((int) (100 + 155 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = centerY + distance - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mSelectedAtDown = mSelected;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float rowHeight = rowHeight();
                // Dragging down shows earlier entries, dragging up later ones.
                while (mOffset > rowHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= rowHeight;
                }
                while (mOffset < -rowHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mOffset += rowHeight;
                }
                // Past either end the list does not move further.
                if ((mSelected == 0 && mOffset > 0) || (mSelected == mDataList.size() - 1 && mOffset < 0)) {
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mSelected != mSelectedAtDown && mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
