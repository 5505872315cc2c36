/*
 * Weekday-range picker with two wheels showing the same seven labels. Each wheel keeps its current
 * label in weekStart or weekEnd. Confirm closes the dialog and, if a listener is set, finds each
 * label's position in weeks and passes both labels and their 1-based indices to it.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.DatePickerView;

import java.util.ArrayList;
import java.util.List;

public class DialogSkillSelectWeek extends BaseDialogOpaque {

    private TextView tv_select_cancle;
    private TextView tv_select_sure;
    private DatePickerView dpv_week_one;
    private DatePickerView dpv_week_two;
    private List<String> weekList ;
    private String weekStart;
    private String weekEnd;

    /**
     * The order of this array sets the 1-based indices sent to the callback, from 1 for the first
     * label to 7 for the last.
     */
    String[] weeks = new String[]{"周一","周二","周三","周四","周五","周六","周日"};


    public DialogSkillSelectWeek(Activity parent) {
        super(parent);
    }

    @Override
    public void initUI() {
        tv_select_cancle = (TextView) findViewById(R.id.tv_select_cancle);
        tv_select_sure = (TextView) findViewById(R.id.tv_select_sure);
        dpv_week_one = (DatePickerView) findViewById(R.id.dpv_week_one);
        dpv_week_two = (DatePickerView) findViewById(R.id.dpv_week_two);
        addData();
    }

    private void addData() {
        // Both ends default to the first label, so confirming without scrolling reports index 1
        // for both.
        weekStart = weeks[0];
        weekEnd = weeks[0];
        weekList = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            weekList.add(weeks[i]);
        }
        dpv_week_one.setData(weekList);
        dpv_week_two.setData(weekList);
    }

    @Override
    public void regUIEvent() {
        dpv_week_one.setOnSelectListener(text -> weekStart = text);
        dpv_week_two.setOnSelectListener(text -> weekEnd = text);
        tv_select_cancle.setOnClickListener(v -> dismiss());
        tv_select_sure.setOnClickListener(v -> {
            dismiss();
            if (lister != null){
                // Starting at 1 means a label that matches nothing still reports 1.
                int  startW = 1,endW = 1;
                // Linear scan over the labels; for example, a start label at array index 2 gives
                // startW 3.
                for (int i = 0;i < weeks.length;i++){
                    if (weekStart.equals(weeks[i])) {
                        startW = i + 1;
                    }

                    if (weekEnd.equals(weeks[i])) {
                        endW = i + 1;
                    }
                }
                // No order check, so the start day may come after the end day.
                lister.callBack(weekStart, weekEnd,startW,endW);
            }

        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_select_week;
    }

    /**
     * The index arguments are 1-based positions in the weeks array.
     */
    public interface CallBackTimeLister {
        void callBack(String startWeek, String endWeek,int startWeekIndex,int endWeekIndex);
    }

    private CallBackTimeLister lister;

    public void setCallBackTimeLister(CallBackTimeLister lister) {
        this.lister = lister;
    }
}
