/*
 * Time-range picker with hour and minute wheels for a start time and an end time. addData fills
 * the wheels with zero-padded labels and sets default values. Each wheel's listener keeps its
 * current label in a field. Confirm closes the dialog and passes the joined start and end strings
 * to an optional listener.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.DatePickerView;

import java.util.ArrayList;
import java.util.List;

public class DialogSkillSelectTime extends BaseDialogOpaque {

    private TextView tv_select_cancle;
    private TextView tv_select_sure;
    private DatePickerView dpv_hour_one;
    private DatePickerView dpv_minute_one;
    private DatePickerView dpv_hour_two;
    private DatePickerView dpv_minute_two;
    private List<String> hours;
    private List<String> mimutes;
    private String hourOne;
    private String mintureOne;
    private String hourTwo;
    private String mintureTwo;

    public DialogSkillSelectTime(Activity parent) {
        super(parent);
    }

    @Override
    public void initUI() {
        tv_select_cancle = (TextView) findViewById(R.id.tv_select_cancle);
        tv_select_sure = (TextView) findViewById(R.id.tv_select_sure);
        dpv_hour_one = (DatePickerView) findViewById(R.id.dpv_hour_one);
        dpv_minute_one = (DatePickerView) findViewById(R.id.dpv_minute_one);
        dpv_hour_two = (DatePickerView) findViewById(R.id.dpv_hour_two);
        dpv_minute_two = (DatePickerView) findViewById(R.id.dpv_minute_two);

        addData();
    }

    /**
     * Hour labels run from "00:" to "23:" with the colon built in, and minute labels from "00" to
     * "59"; hour 9 and minute 5 give "09:" and "05", which join to "09:05".
     */
    private void addData() {
        hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":");
            } else {
                hours.add(i + ":");
            }
        }
        mimutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mimutes.add("0" + i);
            } else {
                mimutes.add("" + i);
            }
        }

        // Both times default to the first labels, so confirming without scrolling returns "00:00".
        hourOne = hourTwo = hours.get(0);
        mintureOne = mintureTwo = mimutes.get(0);
        dpv_hour_one.setData(hours);
        dpv_minute_one.setData(mimutes);
        dpv_hour_two.setData(hours);
        dpv_minute_two.setData(mimutes);
    }

    @Override
    public void regUIEvent() {
        // Each wheel's selection event replaces the starting value that addData set.
        dpv_hour_one.setOnSelectListener(text -> hourOne = text);
        dpv_minute_one.setOnSelectListener(text -> mintureOne = text);
        dpv_hour_two.setOnSelectListener(text -> hourTwo = text);
        dpv_minute_two.setOnSelectListener(text -> mintureTwo = text);
        tv_select_cancle.setOnClickListener(v -> dismiss());
        tv_select_sure.setOnClickListener(v -> {
            dismiss();
            // The callback runs only if a listener was set, and the end time is not checked
            // against the start.
            if (lister != null)
                lister.callBack(hourOne + mintureOne, hourTwo + mintureTwo);
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_select_time;
    }

    /**
     * Both strings have the form "HH:mm", for example "23:59".
     */
    public interface CallBackTimeLister {
        void callBack(String startTime, String endTime);
    }

    private CallBackTimeLister lister;

    public void setCallBackTimeLister(CallBackTimeLister lister) {
        this.lister = lister;
    }
}
