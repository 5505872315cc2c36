/*
 * Shows the real-name verification result, filling the number and name from the launching intent's
 * "number" and "name" extras. Its button opens the skill certification screen.
 */
package com.calsalia.zaoban.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.certification.SkillCertificationActivity;
import com.calsalia.zaoban.base.BaseActivity;

/**
 * 实名认证成功
 */
public class CertificationSuccessfulActivity extends BaseActivity {

    @BindView(R.id.tv_certification_numbr)
    TextView tv_certification_numbr;
    @BindView(R.id.tv_certification_name)
    TextView tv_certification_name;
    @BindView(R.id.but_cf_skill)
    Button but_cf_skill;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_certification_successful;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
        // A missing extra gives null, which the TextView shows as empty text.
        tv_certification_numbr.setText(getIntent().getStringExtra("number"));
        tv_certification_name.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void regUIEvent() {
        but_cf_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next screen without finishing this one, so pressing back returns
                // here.
                Intent intent2 = new Intent(CertificationSuccessfulActivity.this,SkillCertificationActivity.class);
                startActivity(intent2);
            }
        });
    }

}
