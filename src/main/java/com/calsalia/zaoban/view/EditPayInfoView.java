/*
 * Shows a labelled input row. init reads a label and a hint from XML attributes, and findViews
 * puts them on the TextView and the EditText from layout_edit_pay_info. setText and getText then
 * write and read the input, and both need findViews to have run so the EditText is set.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 * 填写支付信息View
 */
public class EditPayInfoView extends BaseCommonItemView {
    private String leftText, hintText;
    private EditText etEPIVLeft;

    public EditPayInfoView(Context context) {
        super(context);
    }

    public EditPayInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPayInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Read only when attributes exist; otherwise the label and hint stay null.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditPayInfoView);
            this.leftText = ta.getString(R.styleable.EditPayInfoView_epi_tv_left_text);
            this.hintText = ta.getString(R.styleable.EditPayInfoView_epi_et_left_hint);
            ta.recycle();
        }
    }

    @Override
    public int LayoutResource() {
        return R.layout.layout_edit_pay_info;
    }

    @Override
    public void findViews() {
        TextView tvEPIVLeft = findViewById(R.id.tvEPIVLeft);
        etEPIVLeft = findViewById(R.id.etEPIVLeft);

        tvEPIVLeft.setText(leftText);
        etEPIVLeft.setHint(hintText);
    }

    @Override
    public void initEvents() {

    }

    public void setText(String string) {
        // Replaces the whole content of the input.
        etEPIVLeft.setText(string);
    }

    public String getText() {
        // Returns the typed content as a String built from the EditText's current Editable.
        return etEPIVLeft.getText().toString();
    }
}
