/*
 * Runs the login screen: phone number plus SMS code, or third-party sign-in through the WeChat SDK
 * or QQ, all gated by an agreement checkbox. User actions build request objects and pass them to
 * the lazily created LoginPresenter. Its callbacks (loginSuccess, linkUserSuccess, sendMsgSuccess)
 * pick the next screen, store the session through UserUtils, or start the resend countdown driven
 * by CalculatorUtil. WeChat authorization comes back as a WeiXinGetCodeEvent, and QQ results
 * return through onActivityResult into QQLoginManager and then this class's QQ listener methods.
 * Both third-party paths end in linkUserlogin, and an account the link call does not fully log in
 * goes through the input dialog to further setup.
 */
package com.calsalia.zaoban.activity.login;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.LinkUserRequest;
import com.ai.xuyan.lib_net.request.LoginRequest;
import com.ai.xuyan.lib_net.request.SendMsgRequest;
import com.ai.xuyan.lib_net.response.LinkUserResponse;
import com.ai.xuyan.lib_net.response.LoginResponse;
import com.ai.xuyan.lib_net.tools.CalculatorUtil;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.PreferenceUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.dialog.DialogAgree;
import com.calsalia.zaoban.activity.dialog.DialogInputQRcode;
import com.calsalia.zaoban.activity.login.contract.LoginContract;
import com.calsalia.zaoban.activity.login.presenter.LoginPresenter;
import com.calsalia.zaoban.base.BaseNoActivity;
import com.calsalia.zaoban.base.WebActivityBean;
import com.calsalia.zaoban.event.WeiXinGetCodeEvent;
import com.calsalia.zaoban.qqlogin.QQLoginManager;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.tools.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.UiError;
import com.xuyan.base.util.StringTools;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseNoActivity implements LoginContract.View, CalculatorUtil.OnOverListener, QQLoginManager.QQLoginListener {
    /**
     * Third-party login kinds. The value is sent as the LinkUserRequest type and decides whether
     * the credential goes in the code field or the openid field.
     */
    private static final int LOGIN_WX=0x1;
    private static final int LOGIN_QQ=0x2;
    @BindView(R.id.bt_bind_send)
    TextView bt_bind_send;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.login_vx)
    ImageView login_vx;
    @BindView(R.id.login_qq)
    ImageView login_qq;
    @BindView(R.id.login_ed_phone)
    EditText login_ed_phone;
    @BindView(R.id.login_ed_code)
    EditText login_ed_code;
    @BindView(R.id.ed_input_invite)
    EditText ed_input_invite;
    @Inject
    ARouter mARouter;
    LoginPresenter mPresenter;
    private String TAG = "LoginActivity";
    /**
     * Country prefix. It starts as "+86" and nothing in this class changes it, so the empty-prefix
     * check in sendMsg passes while this default stays.
     */
    private String select_pre="+86";
    /**
     * Copy of select_pre, taken when a code is requested and again when sending succeeds.
     */
    private String submit_pre;
    /**
     * Mirrors cb_logo. It starts true, so gated actions are allowed until the box is unchecked.
     */
    private boolean isSelect=true;
    private DialogAgree dialogAgree;
    @BindView(R.id.cb_logo)
    CheckBox cb_logo;
    @BindView(R.id.tv_login_agree)
    TextView tv_login_agree;
    @BindView(R.id.tv_login_policy)
    TextView tv_login_policy;
    private IWXAPI api;
    private DialogInputQRcode dialogInputQRcode;
    /**
     * ocType and ocLinkCode hold the arguments of the latest login_oc call, for the dialog
     * callback to read.
     */
    private int ocType;
    private String ocLinkCode;
    private CalculatorUtil calculatorUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Called here so the presenter exists, with its view and context set, before any click
        // reaches it.
        getPresenter();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        boolean isFirst= PreferenceUtil.getFirstEnter(this);
        // When getFirstEnter returns false, the agreement dialog is shown at startup.
        if(!isFirst){
            initAgreeDialog();
        }
    }

    private void initAgreeDialog() {
        if(dialogAgree==null){
            dialogAgree=new DialogAgree(this);
        }
        dialogAgree.show(Gravity.CENTER);
        // Confirming the dialog checks the box, which runs the checked-change listener and sets
        // isSelect back to true.
        dialogAgree.setOnClickLister(v -> cb_logo.setChecked(true));
    }

    @Override
    protected void regUIEvent() {
        // Phone login, WeChat and QQ all check isNotAgrss first. Requesting an SMS code is not
        // gated.
        login_btn.setOnClickListener(v->{
            if(isNotAgrss()){
                return;
            }
            login();
        });
        bt_bind_send.setOnClickListener(v->sendMsg());
        login_vx.setOnClickListener(v->{
            if(isNotAgrss()){
                return;
            }
            bindWx();
        });
        login_qq.setOnClickListener(v->{
            if(isNotAgrss()){
                return;
            }
            bindQq();
        });

        cb_logo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelect=isChecked;
                // Unchecking the box opens the agreement dialog again; confirming it re-checks the
                // box.
                if(!isChecked){
                    initAgreeDialog();
                }
            }
        });
        tv_login_agree.setOnClickListener(v->{
            // Both links open the article screen with rid 0. Only the title and the type differ: 4
            // for the agreement, 2 for the policy.
            WebActivityBean WebActivityBean = new WebActivityBean();
            WebActivityBean.setRid(0);
            WebActivityBean.setTitle("用户协议");
            WebActivityBean.setType(4);
            StartActivityTools.toArticleDetailActivity(WebActivityBean);
        });
        tv_login_policy.setOnClickListener(v->{
            WebActivityBean WebActivityBean = new WebActivityBean();
            WebActivityBean.setRid(0);
            WebActivityBean.setTitle("隐私政策");
            WebActivityBean.setType(2);
            StartActivityTools.toArticleDetailActivity(WebActivityBean);
        });
    }

    /**
     * Checks the phone first, then the prefix. Only the phone goes into the request, and the
     * countdown starts only once sendMsgSuccess is called.
     */
    private void sendMsg() {
        String phone = getEtitText(login_ed_phone);
        if (StringTools.isEmpty(phone)) {
            toast(getString(R.string.s_please_enter_phone));
        } else if (StringTools.isEmpty(select_pre)) {
            toast(getString(R.string.s_please_select_pre));
        } else {
            submit_pre=select_pre;
            SendMsgRequest sendMsgRequest = new SendMsgRequest();
            sendMsgRequest.setPhone(phone);
            getPresenter().sendMsg(sendMsgRequest);
        }
    }

    /**
     * Returns true, after showing a toast, when the agreement box is unchecked; callers return
     * early on true.
     */
    private boolean isNotAgrss() {
        if (!isSelect) {
            toast("您未同意“登录/注册代表您已同意《用户协议》和隐私协议》”！");
        }
        return !isSelect;
    }

    /**
     * The dialog is built once, and its callback reads the type and linkCode of the most recent
     * call.
     */
    private void login_oc(int type,String linkCode){
        if(dialogInputQRcode==null){
            dialogInputQRcode=new DialogInputQRcode(this, new DialogInputQRcode.backString() {
                @Override
                public void backResult(String input) {
                    // The route depends only on ocType. linkUserSuccess passes 1, which equals
                    // LOGIN_WX, so that call leads to the bind-mobile screen with the saved link
                    // code. A type other than 1 or 2 would lead to personal-information setup.
                    if(ocType==LOGIN_WX||ocType==LOGIN_QQ){
                        StartActivityTools.toBindMobileNumberActivity(ocLinkCode);
                        finish();
                    }
                    else {
                        StartActivityTools.toSetupPersonalinformationActivity();
                        finish();
                    }
                }
            });
        }
        // Saved after the lazy creation, so a dialog built on an earlier call still sees this
        // call's values.
        ocType=type;
        ocLinkCode=linkCode;
        dialogInputQRcode.show();
    }

    private void bindWx(){
        // Recreates the API when it is null, so this path does not depend on initView having set
        // it.
        if(api==null){
            api= WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        if (!api.isWXAppInstalled()) {
            toast(getString(R.string.s_wx_login_tips));
        } else {
            // No result comes back here. A code arriving as a WeiXinGetCodeEvent is handled by
            // onEvent.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        }
    }

    // Reuse an existing QQ openid if there is one, otherwise start QQ authorization
    private void bindQq(){
        // Init and listener registration run on every tap, so the manager reports back to this
        // instance.
        QQLoginManager.getInstance().init(LoginActivity.this, "YOUR_QQ_APP_ID");
        QQLoginManager.getInstance().setQQLoginListener(this);
        if(StringTools.isNotEmpty(QQLoginManager.getInstance().getOpenId())){
            linkUserlogin(LOGIN_QQ,QQLoginManager.getInstance().getOpenId());
            return;
        }
        // The outcome returns through onActivityResult, which forwards it to the manager, and then
        // reaches onQQLoginSuccess, onQQLoginCancel or onQQLoginError.
        QQLoginManager.getInstance().login(this);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse,String invite) {
        // Banding values 1 and 2 give distinct toasts, and only when an invite was entered. Other
        // values show nothing.
        if(StringTools.isNotEmpty(invite)){
            if(loginResponse.getBanding()==1){
                toast("成功绑定邀请关系");
            }
            else if(loginResponse.getBanding()==2){
                toast("您已绑定邀请关系");
            }
        }
        // A non-empty avatar goes to the main screen, and an empty one goes to
        // personal-information setup. Both paths finish this activity.
        if(StringTools.isNotEmpty(loginResponse.getAvatar())){
            startMainAct();
        }else {
            StartActivityTools.toSetupPersonalinformationActivity();
            finish();
        }

    }

    @Override
    public void linkUserSuccess(LinkUserResponse loginResponse,int type) {
        if(loginResponse==null){
            toast(getString(R.string.s_login_fail));
            return;
        }
        // Type 2 saves the token, the uid/yxtoken pair, the phone and the response before
        // navigating, so the next screen can read them. Any other type opens the input dialog with
        // the returned link code.
        if(loginResponse.getType()==2){
            UserUtils.saveToken(loginResponse.getToken());
            UserUtils.saveYxLoginInfo(loginResponse.getUid(),loginResponse.getYxtoken());
            UserUtils.savePhone(loginResponse.getPhone());
            UserUtils.saveLoginUser(loginResponse);
            if(StringTools.isNotEmpty(loginResponse.getAvatar())){
                StartActivityTools.toMainActivity();
                finish();
            }else {
                StartActivityTools.toSetupPersonalinformationActivity();
                finish();
            }
        }
        else {
            login_oc(1,loginResponse.getLink_code());
        }
    }

    @Override
    public void sendMsgSuccess() {
        submit_pre=select_pre;
        toast(getString(R.string.s_code_send_success));
        startTime();
    }
    /**
     * Stops any running timer before creating a new one, so repeated successes never leave two
     * countdowns updating the button. The button stays unclickable and restyled until onOver
     * restores it.
     */
    private void startTime(){
        if(calculatorUtil!=null){
            calculatorUtil.stopTimer();
        }
        calculatorUtil=new CalculatorUtil(this,60,this);
        if(bt_bind_send!=null){
            bt_bind_send.setClickable(false);
            bt_bind_send.setBackgroundResource(R.drawable.shape_login_btn_code_get);
            bt_bind_send.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
        }
        calculatorUtil.startTimer();
    }

    @Override
    public void startMainAct() {
        StartActivityTools.toMainActivity();
        finish();
    }

    @Override
    public void onOver() {
        if(bt_bind_send!=null){
            bt_bind_send.setClickable(true);
            bt_bind_send.setText(getString(R.string.login_send_verification_code));
            bt_bind_send.setBackgroundResource(R.drawable.login_but_code);
            bt_bind_send.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
        if(calculatorUtil!=null){
            calculatorUtil.stopTimer();
        }
    }

    @Override
    public void onTick(int tick) {
        if(bt_bind_send!=null){
            // Shows the remaining count with an "s" suffix; for example, tick 59 shows "59s".
            bt_bind_send.setText(String.valueOf(tick)+"s");
        }
    }

    @Override
    public LoginPresenter getPresenter() {
        // Creates the presenter once and wires its view and context. Every caller goes through
        // here, so all requests share one instance.
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        return mPresenter;
    }

    private void login(){
        String phone=getEtitText(login_ed_phone);
        String code=getEtitText(login_ed_code);
        String invite=getEtitText(ed_input_invite);
        // Both phone and code must be non-empty. The invite is optional and set only when present,
        // which is what later makes loginSuccess report binding status.
        if(StringTools.isEmpty(phone)){
            toast(getString(R.string.s_please_input_phone));
            return;
        }
        if(StringTools.isEmpty(code)){
            toast(getString(R.string.s_please_input_code));
            return;
        }
        LoginRequest loginRequest=new LoginRequest(getEtitText(login_ed_phone),getEtitText(login_ed_code));
        if(StringTools.isNotEmpty(invite)){
            loginRequest.setInvite(invite);
        }
        getPresenter().login(loginRequest);
    }
    public void linkUserlogin(int type,String code){
        LinkUserRequest linkUserRequest=new LinkUserRequest();
        linkUserRequest.setType(type);
        // WX puts the credential in code and QQ puts it in openid. Any other type sends neither.
        if(type==LOGIN_WX){
            linkUserRequest.setCode(code);
        }
        if(type==LOGIN_QQ){
            linkUserRequest.setOpenid(code);
        }
        getPresenter().linkUser(linkUserRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the timer keeps ticks from reaching the views after destruction.
        if(calculatorUtil!=null){
            calculatorUtil.stopTimer();
            calculatorUtil=null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinGetCodeEvent bean){
        LogUtil.i(TAG,"WeiXinGetCodeEvent received");
        // Empty codes are dropped, so no link request goes out without a credential.
        if(!StringTools.isEmpty(bean.getCode())){
            linkUserlogin(LOGIN_WX,bean.getCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result is what lets a QQ authorization started in bindQq complete.
        if(QQLoginManager.getInstance()!=null){
            QQLoginManager.getInstance().onActivityResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void onQQLoginSuccess(JSONObject jsonObject) {
        // The openid is read from the manager, not from the JSON payload.
        linkUserlogin(LOGIN_QQ,QQLoginManager.getInstance().getOpenId());
    }

    @Override
    public void onQQLoginCancel() {
        toast("用户取消QQ授权登录");
    }

    @Override
    public void onQQLoginError(UiError uiError) {
        toast("QQ授权登录失败");
    }
}
