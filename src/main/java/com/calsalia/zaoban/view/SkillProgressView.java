/*
 * Draws a four-step horizontal progress bar for skill certification. Each constructor sets the
 * step titles, then initView inflates one view_skill_progress item per title and hides the outer
 * connector lines on the first and last items. Highlighted steps show ic_schedule_a and the rest
 * show ic_schedule_b. setSelectPoi later recolours the items by child index, so it relies on the
 * children staying in title order.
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
 * 技能认证进度view
 */
public class SkillProgressView extends LinearLayout {

    private Context context;

    private String[] titles;

    /**
     * initView reads this while it is still 0, so only the first step starts out highlighted.
     */
    private int selectPoi = 0;

    public SkillProgressView(Context context) {
        super(context);
        titles = new String[]{"技能认证", "填写资料", "修改头像", "平台审核"};
        this.context = context;
        initView();
    }

    public SkillProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titles = new String[]{"技能认证", "填写资料", "修改头像", "平台审核"};
        this.context = context;
        initView();
    }

    public SkillProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titles = new String[]{"技能认证", "填写资料", "修改头像", "平台审核"};
        this.context = context;
        initView();
    }

    private void initView() {
        this.setOrientation(HORIZONTAL);
        for (int i = 0; i < titles.length; i++) {
            // Each step inflates its own copy of the shared item layout.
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
            // dimmed.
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
     * poi counts highlighted steps. poi 3 lights steps 0 to 2 and dims step 3, and poi 4 lights
     * all four. A value below 1 or above 4 leaves the icons unchanged, but selectPoi still stores
     * it.
     */
    public void setSelectPoi(int poi) {
        this.selectPoi = poi;
        if (poi < 1 || poi > titles.length) return;

        for (int i = 0; i < titles.length; i++) {
            // Child i is the item that initView added for title i.
            ImageView img = getChildAt(i).findViewById(R.id.iv_progress_select);
            if (i < poi) {
                img.setImageResource(R.mipmap.ic_schedule_a);
            } else {
                img.setImageResource(R.mipmap.ic_schedule_b);
            }

        }
    }

}
