/*
 * Draws "#" and A to Z in equal rows and turns touches into letters. onTouchEvent maps the
 * finger's y to a row index and acts only when that index changes. onDraw marks the touched row
 * and the row equal to mSelectMark, so both can be highlighted at once. The hint TextView is built
 * in the constructor and added to the activity's content frame in onAttachedToWindow. finishView
 * clears the listener and detaches the hint.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 * 字母索引栏: "#" and A to Z drawn top to bottom. Touching or sliding over it reports the letter
 * under the finger each time it changes, and shows that letter large in the middle of the screen
 * (the hint returned by getTextView, unless that has been set GONE). setSelectMark colours the
 * letter of the list position currently on screen.
 */
public class SlideView extends View {
    /**
     * The array order is the row order, top to bottom, for both drawing and touch mapping, so
     * index 0 is the "#" row.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor;
    private final int mMarkColor;
    private final TextView mTextView;
    private String mSelectMark;
    /**
     * -1 means no row is touched; no valid index equals it, so the first ACTION_DOWN always counts
     * as a change and is reported.
     */
    private int mTouchIndex = -1;
    private OnTouchLetterListener mLetterListener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * density);
        mNormalColor = ContextCompat.getColor(context, R.color.color_333333);
        mMarkColor = ContextCompat.getColor(context, R.color.color_3981fe);

        mTextView = new TextView(context);
        mTextView.setTextSize(36);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundColor(Color.parseColor("#99000000"));
        // INVISIBLE rather than GONE: onTouchEvent shows and hides the hint only while it is not
        // GONE, so a caller setting it GONE turns the hint off for good.
        mTextView.setVisibility(INVISIBLE);
    }

    /**
     * The letter hint shown while touching. It sits in the middle of the activity content.
     */
    public TextView getTextView() {
        return mTextView;
    }

    public void setSelectMark(String letter) {
        // TextUtils.equals also treats two nulls as equal, so setting the same mark again, or null
        // twice, causes no redraw.
        if (!TextUtils.equals(mSelectMark, letter)) {
            mSelectMark = letter;
            invalidate();
        }
    }

    /**
     * The letter callback; not View.OnTouchListener.
     */
    public void setOnTouchListener(OnTouchLetterListener listener) {
        mLetterListener = listener;
    }

    /**
     * Takes the hint off the screen. Called when the host is destroyed.
     */
    public void finishView() {
        // With the listener cleared, later touches still draw but report nothing; the parent check
        // covers a hint that was never added or was already removed.
        mLetterListener = null;
        if (mTextView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextView.getParent()).removeView(mTextView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getRootView().findViewById(android.R.id.content);
        // The hint is added only when the content view is a FrameLayout and the hint has no parent
        // yet; re-attaching does not add it a second time.
        if (content instanceof FrameLayout && mTextView.getParent() == null) {
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            ((FrameLayout) content).addView(mTextView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            boolean marked = i == mTouchIndex || LETTERS[i].equals(mSelectMark);
            mPaint.setColor(marked ? mMarkColor : mNormalColor);
            mPaint.setFakeBoldText(marked);
            // Subtracting half of ascent plus descent (ascent is negative) centres the glyphs
            // vertically in their row rather than sitting them on the row's middle line.
            float baseline = rowHeight * i + rowHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 540 gives 27 rows of 20px, and y = 110 gives (int) 5.5 = 5, which
        // is "E". The clamp keeps a drag above or below the view on "#" or "Z".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving within one row sends no callbacks and causes no redraws; only crossing
                // into another row does.
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mTextView.getVisibility() != GONE) {
                        mTextView.setText(LETTERS[index]);
                        mTextView.setVisibility(VISIBLE);
                    }
                    if (mLetterListener != null) {
                        mLetterListener.onTouchLetter(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 removes the touch highlight, and the next touch is reported
                // again even on the same letter.
                mTouchIndex = -1;
                if (mTextView.getVisibility() != GONE) {
                    mTextView.setVisibility(INVISIBLE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }
}
