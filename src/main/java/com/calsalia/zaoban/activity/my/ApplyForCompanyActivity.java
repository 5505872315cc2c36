/*
 * Real-name verification screen. It collects a name and an ID card number, posts them as form
 * fields to the authentication endpoint and, on success, opens the certification success screen
 * with both values.
 */
package com.calsalia.zaoban.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.AppBaseUrl;
import com.calsalia.zaoban.base.BaseActivity;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so other screens can open it by route string.
 */
@Route(path = "/activity/my/ApplyForCompanyActivity")
public class ApplyForCompanyActivity extends BaseActivity {

    @BindView(R.id.apply_bt_xb)
    Button apply_bt_xb;
    @BindView(R.id.ed_apply_namber)
    EditText ed_apply_namber;
    @BindView(R.id.ed_apply_name)
    EditText ed_apply_name;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_apply_for_company;
    }

    @Override
    protected void initView() {
        setTitle("实名认证");
    }

    @Override
    protected void regUIEvent() {
        apply_bt_xb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authentication();
            }
        });
    }

    /**
     * Sends truename and idcard exactly as typed. There is no emptiness check here, so blank
     * values reach the server.
     */
    private void authentication() {
        showProgress();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("truename", getEtitText(ed_apply_name));
        formBody.add("idcard", getEtitText(ed_apply_namber));
        AppBaseUrl.OKHttpPost(AppBaseUrl.authentication(), formBody, new AppBaseUrl.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissProgress();
                toast(response.optString("msg"));
                // The fields are read again when the response arrives, so the next screen gets
                // their current text. This screen is not finished, so pressing back returns to it.
                Intent intent = new Intent(ApplyForCompanyActivity.this, CertificationSuccessfulActivity.class);
                intent.putExtra("name", getEtitText(ed_apply_name));
                intent.putExtra("number", getEtitText(ed_apply_namber));
                startActivity(intent);
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                // A failure only dismisses the progress and shows the msg field from the error
                // JSON.
                dismissProgress();
                toast( errorResponse.optString("msg"));
            }
        });
    }
}
