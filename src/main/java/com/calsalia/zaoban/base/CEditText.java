/*
 * Keeps the typed digits as the EditText's own text but paints it transparent, and draws a row of
 * PIN_LENGTH circles in onDraw, filling one per entered character. init limits input to numeric
 * password entry of at most PIN_LENGTH characters and hides the cursor, text and background.
 * onTextChanged redraws after every edit and reports the text to the listener when an insertion
 * brings it to full length.
 */
package com.calsalia.zaoban.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Four-digit PIN input. Each digit is a circle; an entered digit fills its circle and the digits
 * themselves are never shown. Entering the fourth digit reports the PIN to OnFinishListener.
 */
public class CEditText extends AppCompatEditText {

    public interface OnFinishListener {
        void onFinish(String msg);
    }

    private static final int PIN_LENGTH = 4;

    private Paint mCirclePaint;
    private Paint mDotPaint;
    private OnFinishListener mOnFinishListener;

    public CEditText(Context context) {
        super(context);
        init();
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(1.5f * density);
        mCirclePaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter rejects input past four characters, so the text never exceeds
        // PIN_LENGTH and onDraw never has more filled dots than circles.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setCursorVisible(false);
        // With long-click off, a long press opens no text selection or paste menu.
        setLongClickable(false);
        // Transparent text keeps the digits invisible; only the circles drawn in onDraw show.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the circles below are painted, never the text
        // itself.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / (float) PIN_LENGTH;
        // E.g. 400 px wide and 80 px high at density 2: cell is 100, stroke is 3, so radius =
        // min(100, 80) / 2 - 6 = 34, and a filled dot has radius about 11.3.
        float radius = Math.min(cell, height) / 2f - mCirclePaint.getStrokeWidth() * 2;
        float cy = getPaddingTop() + height / 2f;
        int entered = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PIN_LENGTH; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            canvas.drawCircle(cx, cy, radius, mCirclePaint);
            if (i < entered) {
                canvas.drawCircle(cx, cy, radius / 3f, mDotPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 means characters were added, so deleting a digit never reports; deleting
        // and retyping the fourth digit reports again.
        if (mOnFinishListener != null && text != null && text.length() == PIN_LENGTH && lengthAfter > 0) {
            mOnFinishListener.onFinish(text.toString());
        }
    }
}
