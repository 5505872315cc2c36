/*
 * Shows the consent dialog for the service and privacy terms. Declining calls
 * ActivityUtils.finishAllActivities. Agreeing saves the first-enter flag through PreferenceUtil,
 * runs the optional listener set by setOnClickLister, then dismisses. Tapping a link in the tip
 * text opens an article screen, chosen by the link's position.
 */
package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.xuyan.lib_net.tools.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.WebActivityBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.AutoLinkStyleTextView;

/**
 * describe:同意协议弹出弹出框
 */
public class DialogAgree extends BaseDialogOpaque {


    @BindView(R.id.tv_dialog_tips)
    AutoLinkStyleTextView tvDialogTips;
    @BindView(R.id.tv_not_user)
    TextView tvNotUser;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Optional; while it is null, agreeing only saves the flag and dismisses.
     */
    private View.OnClickListener lister;
    /**
     * The Activity passed in, kept so PreferenceUtil.saveFirstEnter gets an Activity-typed
     * context.
     */
    private Activity parent;

    public DialogAgree(Activity context) {
        super(context);
        parent = context;
    }

    public DialogAgree(Activity context, int theme) {
        super(context, theme);
        parent = context;
    }

    @Override
    public void initUI() {
        // Fills the @BindView fields from this dialog's own views. They stay null until this runs,
        // so it must come before the setTextS call below.
        ButterKnife.bind(this,this);
        tvDialogTips.setTextS("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于:" +
                "为了向您提供即时通讯、内容分享等服务，我们需要手机您的设备信息、操作日志等个人信息。" +
                "您可以在“设置”中查看、变更、删除个人信息并管理您的授权。" +
                "您可以阅读{《用户协议》}和{《隐私政策》}了解详细信息。" +
                "如您同意，请点击“同意”开始接受我们的服务。");

    }

    @Override
    public void regUIEvent() {

        tvNotUser.setOnClickListener((View v) -> {
            ActivityUtils.finishAllActivities();
        });

        tvAgree.setOnClickListener((View v) -> {
            // The flag is saved before the listener runs, so the listener already sees it stored.
            PreferenceUtil.saveFirstEnter(parent,true);
            if (lister!=null){
                lister.onClick(v);
            }
            DialogAgree.this.dismiss();
        });

        // Position 0 opens the article titled for the user agreement with type 4. Any other
        // position opens the privacy article with type 2. Both use rid 0.
        tvDialogTips.setOnClickCallBack((int position, String clickString) -> {
            if(position == 0){
                WebActivityBean webActivityBean = new WebActivityBean();
                webActivityBean.setRid(0);
                webActivityBean.setTitle("用户协议");
                webActivityBean.setType(4);
                StartActivityTools.toArticleDetailActivity(webActivityBean);
            }else {
                WebActivityBean webActivityBean = new WebActivityBean();
                webActivityBean.setRid(0);
                webActivityBean.setTitle("隐私政策");
                webActivityBean.setType(2);
                StartActivityTools.toArticleDetailActivity(webActivityBean);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_login_policy;
    }

    public void setOnClickLister(View.OnClickListener lister){
        this.lister=lister;
    }

}
