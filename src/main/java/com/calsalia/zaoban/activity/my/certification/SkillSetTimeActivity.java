/*
 * Lets the user choose a weekly range and a daily time range for taking orders, and saves them
 * with one network call. Two bottom dialogs, each created on first use and reused, write their
 * choices into a single SetOrdertimeRequest and echo them in the labels. The title-bar save action
 * submits the request only when both ranges are set. On success it shows the server message and
 * closes the screen; on failure it shows a message and keeps the screen open.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.GameNetFactory;
import com.ai.xuyan.lib_net.response.SetOrdertimeRequest;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogSkillSelectTime;
import com.calsalia.zaoban.activity.dialog.DialogSkillSelectWeek;
import com.calsalia.zaoban.base.BaseActivity;

/**
 *
 * 技能认证 接单时间设置
 *
 */
@Route(path = "/activity/certification/SkillSetTimeActivity")
public class SkillSetTimeActivity extends BaseActivity {

    @BindView(R.id.tv_skill_time_cycle)
    TextView tvSkillTimeCycle;
    @BindView(R.id.tv_skill_time)
    TextView tvSkillTime;
    private DialogSkillSelectTime selectTimeDialog;
    private DialogSkillSelectWeek selectWeekDialog;
    /**
     * Always reached through getRequest, which creates it on demand, so the dialogs and the save
     * check share one instance.
     */
    private SetOrdertimeRequest request;
    @Override
    protected int getLayoutResource() {
        return R.layout.act_skil_set_time;
    }

    @Override
    protected void initView() {
        setTitle("接单时间设置");
        setRightSave(v -> {
            // A week value of 0 counts as not chosen; the week dialog replaces both values when
            // the user confirms.
            if(getRequest().getWeek_start() == 0 || getRequest().getWeek_end() == 0) {
                toast("请设置接单周期");
            }else if(StringTools.isEmpty(getRequest().getDay_start())
                    || StringTools.isEmpty(getRequest().getDay_end())){
                toast("请设置接单时间");
            }else {
                submitData();
            }
        });

    }


    private void submitData(){
        // Every callback dismisses the progress indicator, so it does not stay up whichever path
        // the call ends on.
        showProgress();
        (GameNetFactory.getInstence(SkillSetTimeActivity.this))
                .setOrdertime(getRequest(), new HttpCallBack<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        dismissProgress();
                        toast(response.getMsg());
                        // The screen closes only on success; error paths leave it open so the user
                        // can retry.
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgress();
                        toast("保存失败");

                    }

                    @Override
                    public void onComplete() {
                        dismissProgress();

                    }

                    @Override
                    public void onErr(int errCode, String errString) {
                        dismissProgress();
                        // Falls back to a fixed failure text when the server sends no message.
                        toast(StringTools.isEmpty(errString) ? "保存失败" : errString);

                    }
                });
    }

    public SetOrdertimeRequest getRequest() {
        if(request == null){
            request = new SetOrdertimeRequest();
        }
        return request;
    }

    @Override
    protected void regUIEvent() {
        tvSkillTimeCycle.setOnClickListener(v -> {
            setSelectWeekDialog();
        });
        tvSkillTime.setOnClickListener(v -> {
            setSelectTimeDialog();
        });
    }

    /**
     * 打开时间选择弹框
     *
     */
    private void setSelectTimeDialog(){
        if (selectTimeDialog == null) {
            selectTimeDialog = new DialogSkillSelectTime(SkillSetTimeActivity.this);
        }
        selectTimeDialog.show(Gravity.BOTTOM);
        // The listener is set again on each open. It writes both values into the request and the
        // label, so a start of 09:00 and an end of 18:00 display as 09:00~18:00.
        selectTimeDialog.setCallBackTimeLister((startTime, endTime) -> {
            getRequest().setDay_start(startTime);
            getRequest().setDay_end(endTime);
            tvSkillTime.setText(startTime+"~"+endTime);
        });
    }

    /**
     * 打开周期选择弹框
     *
     */
    private void setSelectWeekDialog(){
        if (selectWeekDialog == null) {
            selectWeekDialog = new DialogSkillSelectWeek(SkillSetTimeActivity.this);
        }
        selectWeekDialog.show(Gravity.BOTTOM);
        // The dialog reports display names and numeric values. Only the numbers go into the
        // request, and the names form the label, joined by 至.
        selectWeekDialog.setCallBackTimeLister((startWeek, endWeek, startW, endW) -> {
            getRequest().setWeek_start(startW);
            getRequest().setWeek_end(endW);
            tvSkillTimeCycle.setText(startWeek+"至"+endWeek);
        });
    }
}
