/*
 * Activity that only supplies the viewpager_skill_list layout; its view setup and UI event hooks
 * are empty.
 */
package com.calsalia.zaoban.activity.my;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;

public class ViewpagerActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.viewpager_skill_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void regUIEvent() {

    }
}
