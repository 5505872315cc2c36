/*
 * Shows a row with a left label and a right label, each styled from XML attributes. init reads
 * each side's text, colour, pixel size and optional left and right drawables into fields.
 * findViews then finds the two labels in layout_common_item_text and applies those fields, so init
 * must run before findViews for the attributes to show. setLeftText and setRightText change only
 * the text later, and need findViews to have found the labels first.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 * 类描述：通用条目，左右两侧文字
 */
public class CommonItemTextView extends BaseCommonItemView {

    /**
     * Both labels stay null until findViews runs, and both setters below use them directly.
     */
    TextView tvLeftText, tvRightText;
    /**
     * The per-side values below come from attributes. A view built with no AttributeSet keeps the
     * Java defaults: null text, colour 0 and size 0, and findViews applies them as they are.
     */
    private String leftText;
    private int leftTextColor;
    private float leftTextSize;
    private Drawable leftTextDrawableLeft;
    private Drawable leftTextDrawableRight;

    private String rightText;
    private int rightTextColor;
    private float rightTextSize;
    private Drawable rightTextDrawableLeft;
    private Drawable rightTextDrawableRight;


    public CommonItemTextView(Context context) {
        super(context);
    }

    public CommonItemTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonItemTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // The attributes are read only when an AttributeSet exists, as when the view is
            // inflated from XML.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemTextView);
            leftText = ta.getString(R.styleable.CommonItemTextView_cit_tv_left_text);
            leftTextColor = ta.getColor(R.styleable.CommonItemTextView_cit_tv_left_textColor, ContextCompat.getColor(context, R.color.color_333333));
            // getDimension returns pixels already converted from the attribute's unit, or falls
            // back to text_size_14. That is why findViews applies the size with COMPLEX_UNIT_PX.
            leftTextSize = ta.getDimension(R.styleable.CommonItemTextView_cit_tv_left_textSize, context.getResources().getDimension(R.dimen.text_size_14));
            leftTextDrawableLeft = ta.getDrawable(R.styleable.CommonItemTextView_cit_tv_left_textDrawableLeft);
            leftTextDrawableRight = ta.getDrawable(R.styleable.CommonItemTextView_cit_tv_left_textDrawableRight);

            rightText = ta.getString(R.styleable.CommonItemTextView_cit_tv_right_text);
            rightTextColor = ta.getColor(R.styleable.CommonItemTextView_cit_tv_right_textColor, ContextCompat.getColor(context, R.color.color_cccccc));
            rightTextSize = ta.getDimension(R.styleable.CommonItemTextView_cit_tv_right_textSize, context.getResources().getDimension(R.dimen.text_size_14));
            rightTextDrawableLeft = ta.getDrawable(R.styleable.CommonItemTextView_cit_tv_right_textDrawableLeft);
            rightTextDrawableRight = ta.getDrawable(R.styleable.CommonItemTextView_cit_tv_right_textDrawableRight);
            // Recycling hands the TypedArray back for reuse, so it must come after the last read.
            ta.recycle();
        }
    }

    @Override
    public int LayoutResource() {
        return R.layout.layout_common_item_text;
    }

    @Override
    public void findViews() {
        tvLeftText = findViewById(R.id.tvCITVLeft);
        tvRightText = findViewById(R.id.tvCITVRight);

        tvLeftText.setText(leftText);
        tvLeftText.setTextColor(leftTextColor);
        // The size is already in pixels, so the PX unit stops it being scaled a second time as sp.
        tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        // setCompoundDrawables draws with each drawable's current bounds, so the bounds are first
        // set to its minimum width and height. A null drawable leaves that side empty.
        if (leftTextDrawableLeft != null) {
            leftTextDrawableLeft.setBounds(0, 0, leftTextDrawableLeft.getMinimumWidth(), leftTextDrawableLeft.getMinimumHeight());
        }
        if (leftTextDrawableRight != null) {
            leftTextDrawableRight.setBounds(0, 0, leftTextDrawableRight.getMinimumWidth(), leftTextDrawableRight.getMinimumHeight());
        }
        tvLeftText.setCompoundDrawables(leftTextDrawableLeft, null, leftTextDrawableRight, null);


        // The right label repeats the left label's steps with its own fields.
        tvRightText.setText(rightText);
        tvRightText.setTextColor(rightTextColor);
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        if (rightTextDrawableLeft != null) {
            rightTextDrawableLeft.setBounds(0, 0, rightTextDrawableLeft.getMinimumWidth(), rightTextDrawableLeft.getMinimumHeight());
        }
        if (rightTextDrawableRight != null) {
            rightTextDrawableRight.setBounds(0, 0, rightTextDrawableRight.getMinimumWidth(), rightTextDrawableRight.getMinimumHeight());
        }
        tvRightText.setCompoundDrawables(rightTextDrawableLeft, null, rightTextDrawableRight, null);
    }

    @Override
    public void initEvents() {

    }

    /**
     * 设置左侧文字
     * @param name
     */
    public void setLeftText(String name) {
        // Only the shown text changes; the colour, size and drawables from the attributes stay.
        tvLeftText.setText(name);
    }


    /**
     * 设置右侧文字
     * @param name
     */
    public void setRightText(String name) {
        // Same as setLeftText, for the right label.
        tvRightText.setText(name);
    }

}
