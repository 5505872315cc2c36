/*
 * First step of turning teen mode on. When the circle input is full, the typed code goes to the
 * confirm screen as the password the repeat entry must match. This screen then finishes, so going
 * back from the confirm screen does not return here.
 */
package com.calsalia.zaoban.activity.my;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.CEditText;
import com.calsalia.zaoban.tools.StartActivityTools;

/**
 * 输入密码
 */
@Route(path = "/activity/my/TeenagersShuruActivity")
public class TeenagersShuruActivity extends BaseActivity {


    @BindView(R.id.c_edit_text_view_circle)
    CEditText c_edit_text_view_circle;


    @BindView(R.id.set_tv_mima)
    TextView set_tv_mima;

    @Override protected int getLayoutResource() {
        return R.layout.activity_teenagers_shuru;
    }

    @Override protected void initView() {
        setTitle(getString(R.string.s_teenagers_mode));
    }

    @Override protected void regUIEvent() {

        c_edit_text_view_circle.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override public void onFinish(String msg) {
                // Passing a non-empty code puts the confirm screen into compare mode instead of
                // unlock mode.
                StartActivityTools.toTeenagersQuerenActivity(msg);
                TeenagersShuruActivity.this.finish();
            }
        });

    }

}
