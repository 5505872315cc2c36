/*
 * Scroll-picker dialog: the user spins a PickerScrollView over the given Pickers and confirms with
 * img_guanbi. Confirming returns the shown text of the current item through
 * SkillInterface.parameter. The selection starts on item 0, which matches the initial string taken
 * in the constructor.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.PickerScrollView;
import com.calsalia.zaoban.view.Pickers;

import java.util.List;

/**
 * 列表数据选择
 */
public class DialogsString extends BaseDialogOpaque {
    SkillInterface skillInterface;
    private Activity activity;
    private List<Pickers> list;
    PickerScrollView pickerscrlllview;
    private String[] name;
    private String[] id;
    private String string;
    private TextView tv_cancle;

    public DialogsString(Activity parent, List<Pickers> list, SkillInterface skillInterface) {
        super(parent);
        this.skillInterface = skillInterface;
        this.activity = parent;
        this.list = list;
        // Seeds the result with the first item, so confirming without scrolling returns it. A null
        // or empty list leaves string null.
        if(list != null && list.size()>0){
            string = list.get(0).getShowConetnt();
        }
    }

    @Override
    public void initUI() {
        findID();
        initData();
    }

    private TextView img_guanbi;

    private void findID() {
        img_guanbi = (TextView) findViewById(R.id.img_guanbi);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
    }

    private void initData() {
        pickerscrlllview = (PickerScrollView) findViewById(R.id.picker_view);
        pickerscrlllview.setData(list);

        pickerscrlllview.setSelected(0);
        //滚动监听
        pickerscrlllview.setOnSelectListener(pickers -> string = pickers.getShowConetnt());
    }

    @Override
    public void regUIEvent() {
        // Confirm dismisses first and then reports the text. The index passed is always 0, so
        // callers must match on the text. tv_cancle closes without reporting anything.
        img_guanbi.setOnClickListener(v -> {
            dismiss();
            // 数据返回
            skillInterface.parameter(string, 0);
        });
        tv_cancle.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getContentView() {
        return R.layout.pickerscroll_view;
    }
}
