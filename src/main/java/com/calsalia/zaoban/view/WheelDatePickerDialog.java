/*
 * Builds its whole layout in code in onCreate: a white column with a two-button bar above a date
 * wheel, in a full-width window pinned to the bottom of the screen. The single listener is read
 * each time an event fires, so it may be set before or after the dialog is shown. Because it
 * extends the wheel's own date listener, wheel turns and button taps go to the same object.
 */
package com.calsalia.zaoban.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.calsalia.zaoban.R;

import java.util.Date;

/**
 * 日期选择弹窗 at the bottom of the screen: a date wheel under a bar with 取消 and 确定. Every turn
 * of the wheel goes to onDateSelected; 确定 closes the dialog and passes the date on the wheel to
 * sure, 取消 closes it and calls cancle.
 */
public class WheelDatePickerDialog extends Dialog {
    /**
     * Created in onCreate, so it is null until the dialog is shown for the first time.
     */
    private WheelDatePicker mDatePicker;
    private OnBtnClickLister mLister;

    public WheelDatePickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android rejects it once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = new TextView(getContext());
        tvCancel.setText("取消");
        tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvCancel.setPadding(padding, padding, padding, padding);
        TextView tvSure = new TextView(getContext());
        tvSure.setText("确定");
        tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3981fe));
        tvSure.setPadding(padding, padding, padding, padding);
        tvSure.setGravity(Gravity.END);
        // Zero width with equal weights gives each button half the bar; the END gravity of 确定 puts
        // its text at the right edge.
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDatePicker = new WheelDatePicker(getContext());
        root.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so only the white root
            // shows, and MATCH_PARENT stretches the window across the full screen width.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mDatePicker.setOnDateSelectedListener((picker, date) -> {
            if (mLister != null) {
                mLister.onDateSelected(picker, date);
            }
        });
        tvCancel.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closed.
            dismiss();
            if (mLister != null) {
                mLister.cancle();
            }
        });
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (mLister != null) {
                // The date is read from the wheel at the moment of the tap, not taken from the
                // last onDateSelected.
                mLister.sure(mDatePicker.getCurrentDate());
            }
        });
    }

    public void setOnBtnClickLister(OnBtnClickLister lister) {
        mLister = lister;
    }

    public interface OnBtnClickLister extends WheelDatePicker.OnDateSelectedListener {
        void cancle();

        void sure(Date date);
    }
}
