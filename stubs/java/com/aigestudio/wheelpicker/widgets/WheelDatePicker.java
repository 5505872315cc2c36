// Stand-in for WheelPicker (aigestudio, not served by Maven Central): a date picker view. It wraps
// the platform DatePicker, reports each change to its OnDateSelectedListener and gives the
// current date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the platform DatePicker, starting at today. Each change calls the listener with the picked
 * day at local midnight, which getCurrentDate also returns.
 */
public class WheelDatePicker extends FrameLayout {
    private final DatePicker mDatePicker;
    private OnDateSelectedListener mListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDatePicker = new DatePicker(context);
        Calendar today = Calendar.getInstance();
        mDatePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (mListener != null) {
                        mListener.onDateSelected(this, getCurrentDate());
                    }
                });
        addView(mDatePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        return calendar.getTime();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }
}
