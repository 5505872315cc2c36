/*
 * Draws a four-step horizontal order progress bar. Each constructor sets the step titles, then
 * initView inflates one view_skill_progress item per title and hides the outer connector lines on
 * the first and last items. Highlighted steps show ic_schedule_a and the rest show ic_schedule_b.
 * setSelectPoi later recolours the existing items by finding them as child views by index, so it
 * relies on the children staying in title order.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 * 订单状态进度
 */
public class OrderProgressView extends LinearLayout {

    private Context context;

    private String[] titles;

    /**
     * initView reads this while it is still 0, so only the first step starts out highlighted.
     */
    private int selectPoi = 0;

    public OrderProgressView(Context context) {
        super(context);
        titles = new String[]{"待付款", "待接单", "进行中", "已完成"};
        this.context = context;
        initView();
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titles = new String[]{"待付款", "待接单", "进行中", "已完成"};
        this.context = context;
        initView();
    }

    public OrderProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titles = new String[]{"待付款", "待接单", "进行中", "已完成"};
        this.context = context;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            // Each step inflates its own copy of the item layout.
            View view = LayoutInflater.from(context).inflate(R.layout.view_skill_progress, null);
            if (i == 0) {
                View lineL = view.findViewById(R.id.v_progress_left);
                lineL.setVisibility(INVISIBLE);
            }
            if (i == titles.length - 1) {
                View lineR = view.findViewById(R.id.v_progress_right);
                lineR.setVisibility(INVISIBLE);
            }
            ImageView img = view.findViewById(R.id.iv_progress_select);
            // The test is inclusive. With selectPoi 0, step 0 is highlighted and steps 1 to 3 are
            // not.
            if (i <= selectPoi) {
                img.setImageResource(R.mipmap.ic_schedule_a);
            } else {
                img.setImageResource(R.mipmap.ic_schedule_b);
            }

            TextView text = view.findViewById(R.id.tv_progress);
            text.setText(titles[i]);
            this.addView(view);
        }
    }


    /**
     * poi is a count of highlighted steps, not an index. poi 2 lights steps 0 and 1 and dims 2 and
     * 3, and poi 1 looks the same as the starting state. A value below 1 or above the title count
     * leaves the icons unchanged, but selectPoi still stores it.
     */
    public void setSelectPoi(int poi) {
        this.selectPoi = poi;
        if (poi < 1 || poi > titles.length) return;

        for (int i = 0; i < titles.length; i++) {
            // Child i is the item added for title i in initView.
            ImageView img = getChildAt(i).findViewById(R.id.iv_progress_select);
            if (i < poi) {
                img.setImageResource(R.mipmap.ic_schedule_a);
            } else {
                img.setImageResource(R.mipmap.ic_schedule_b);
            }

        }
    }

}
