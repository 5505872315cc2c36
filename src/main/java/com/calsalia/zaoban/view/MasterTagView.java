/*
 * Shows a horizontal row of tag images, one for each MasterTagBean, and hides itself when given a
 * null or empty list. Each image URL is the stored img_path preference followed by the bean's img
 * value, loaded into the ImageView with Glide.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ai.xuyan.lib_net.bean.MasterTagBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;

import java.util.List;

/**
 * 标签图片列表
 */
public class MasterTagView extends LinearLayout {
    private Context context;

    public MasterTagView(Context context) {
        super(context);
        this.context = context;
    }

    public MasterTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MasterTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setData(List<MasterTagBean> data) {
        // Null and empty lists both set GONE and return before removeAllViews, so the earlier
        // children are kept but not shown.
        if (data == null || data.size() < 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Read again on every call, so a changed img_path preference takes effect on the next
        // setData.
        String baseImageUrl = PreferenceUtil.getStringValue(context, "img_path");
        if (data != null) {
            // Clearing first means each call replaces the row instead of adding to it.
            this.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                MasterTagBean tagBean = data.get(i);
                ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_master_tag_img, null)
                        .findViewById(R.id.iv_master_tag);
                Glide.with(context).load(baseImageUrl + tagBean.getImg()).into(imageView);
                this.addView(imageView);
                // The params are read after addView, which fits them to this LinearLayout, so the
                // cast to LinearLayout.LayoutParams holds.
                LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                // Each image gets fixed sizes from the x140 and x36 dimens, rounded from float
                // pixels, plus a right margin of x40. The last image gets that margin too.
                layoutParams.width = Math.round(context.getResources().getDimension(R.dimen.x140));
                layoutParams.height = Math.round(context.getResources().getDimension(R.dimen.x36));
                layoutParams.setMargins(0, 0, Math.round(context.getResources().getDimension(R.dimen.x40)), 0);
                imageView.setLayoutParams(layoutParams);
            }
        }

    }
}
