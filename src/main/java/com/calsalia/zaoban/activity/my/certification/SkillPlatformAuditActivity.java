/*
 * Shows the audit stage of skill certification with two exits. One button only closes the screen,
 * and the other closes it and opens the skill certification activity.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.SkillProgressView;

/**
 * 技能认证 平台审核页面
 */
@Route(path = "/activity/certification/SkillPlatformAuditActivity")
public class SkillPlatformAuditActivity extends BaseActivity {
    @BindView(R.id.but_main)
    TextView but_main;
    @BindView(R.id.but_platform_jixu)
    TextView but_platform_jixu;
    @BindView(R.id.spv_certification_progress)
    SkillProgressView spv_certification_progress;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_platform_audit;
    }

    @Override
    protected void initView() {
        setTitle("技能认证");
        // Highlights position 4 of the shared progress bar.
        spv_certification_progress.setSelectPoi(4);
    }

    @Override
    protected void regUIEvent() {
        but_main.setOnClickListener(v -> {finish();});
        but_platform_jixu.setOnClickListener(v -> {
            // Finishing first keeps this screen off the back stack; the start call still runs,
            // because finish does not stop the current handler.
            finish();
        StartActivityTools.toSkillCertificationActivity();
        });
    }
}
