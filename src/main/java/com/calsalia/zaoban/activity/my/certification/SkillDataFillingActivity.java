/*
 * Collects two text entries and an optional voice recording for a skill certification request,
 * then opens the avatar screen. A GameApplyServiceRequest arrives as a serializable intent extra
 * and receives the two texts. With a recording, the presenter uploads it first, and
 * updateFileSuccess adds the returned URL before moving on. Without one, the request goes on at
 * once. Sample texts are fetched over the network into a reusable dialog, and the screen finishes
 * when a SkillCertificationFinishEvent is delivered on the main thread.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.IndexNetFactory;
import com.ai.xuyan.lib_net.request.GameApplyServiceRequest;
import com.ai.xuyan.lib_net.request.GetSampleRequest;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.Util;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.DialogShowContext;
import com.calsalia.zaoban.activity.my.certification.contract.SkillDataFullingcontract;
import com.calsalia.zaoban.activity.my.certification.presenter.SkillDataFillingPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.event.SkillCertificationFinishEvent;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.SkillProgressView;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/certification/SkillDataFillingActivity")
public class SkillDataFillingActivity extends BaseActivity implements SkillDataFullingcontract.View {

    @BindView(R.id.but_skill_next)
    Button but_skill_next;
    @BindView(R.id.ed_data_xy)
    EditText ed_data_xy;
    @BindView(R.id.ed_data_qm)
    EditText ed_data_qm;
    @BindView(R.id.tv_sample_signture)
    TextView tv_sample_signture;
    @BindView(R.id.tv_sample_server)
    TextView tv_sample_server;
    @BindView(R.id.spv_certification_progress)
    SkillProgressView spv_certification_progress;

    @BindView(R.id.av_audio)
    AudioView av_audio;
    @BindView(R.id.pav_audio_play)
    PlayAudioView pav_audio_play;
    @BindView(R.id.rl_redcord_audio)
    RelativeLayout rl_redcord_audio;
    /**
     * Created on first use by getPresenter; read it only through that method.
     */
    private SkillDataFillingPresenter presenter;
    /**
     * Local path of the finished recording. The recorder callback sets it and the delete listener
     * nulls it, and a non-empty value is what makes the next button upload audio.
     */
    private String audioPath;
    /**
     * Filled by the previous screen and read from the intent extra; the next button writes into
     * it, so the extra must be present.
     */
    private GameApplyServiceRequest request;
    DialogShowContext showContext;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_data_filling;
    }

    @Override
    protected void initView() {
        setTitle("技能认证");
        // Asks for microphone and storage permission up front; later denials come back through the
        // recorder view's permission callbacks.
        requestPermission();
        // Highlights position 2 of the shared progress bar, while the audit screen uses 4.
        spv_certification_progress.setSelectPoi(2);
        request = (GameApplyServiceRequest) getIntent().getSerializableExtra("KEY_SERIALIZABLE");
    }

    private void requestPermission(){
        Util.requestPermission(SkillDataFillingActivity.this, Manifest.permission.RECORD_AUDIO);
        Util.requestPermission(SkillDataFillingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests a sample text of the given type and shows its data in the content dialog. The error
     * callbacks are empty, so a failed request shows nothing.
     */
    private void getSample(int type){
        GetSampleRequest asmpleRequest = new GetSampleRequest();
        asmpleRequest.setType(type);
        (IndexNetFactory.getInstence(SkillDataFillingActivity.this)).
                getSample(asmpleRequest, new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                initContextDialog("示例",baseResponse.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {

            }
        });

    }

    /**
     * 内容展示弹框
     */
    private void initContextDialog(String title, String context) {
        // One dialog is created on first use and reused on later taps.
        if (showContext == null) {
            showContext = new DialogShowContext(SkillDataFillingActivity.this);
        }
        showContext.show();
        showContext.setTitle(title);
        showContext.setContext(context);
        showContext.setOnClickLister(v -> {});
    }

    @Override
    protected void regUIEvent() {
        // The signature label requests sample type 11 and the service label requests type 10.
        tv_sample_signture.setOnClickListener(v -> {getSample(11);});
        tv_sample_server.setOnClickListener(v -> {getSample(10);});
        but_skill_next.setOnClickListener(v -> {
            // Fields are checked in order, so with both empty only the first prompt appears per
            // tap.
            if(StringTools.isEmpty(getEtitText(ed_data_xy))){
                toast("请输入您的服务宣言！");
            }else if(StringTools.isEmpty(getEtitText(ed_data_qm))){
                toast("请输入您的个性签名！");
            }else {
                // The ed_data_qm text is stored as vow and the ed_data_xy text as introduce.
                request.setVow(getEtitText(ed_data_qm));
                request.setIntroduce(getEtitText(ed_data_xy));
                // With a recording, navigation waits for the upload result in updateFileSuccess;
                // without one, the request goes on with no audio set.
                if(StringTools.isNotEmpty(audioPath)){
                    getPresenter().uploadAudio(audioPath);
                }else {
                    StartActivityTools.toSkillChangeAvatarActivity(request);
                }
            }
        });

        av_audio.setAudioCompleteLister(new AudioView.AudioCompleteLister() {
            @Override
            public void callBack(String path, int time) {
                // Swaps the recorder panel for the player and loads the local file for playback.
                audioPath=path;
                LogUtil.i(TAG, "setAudioUrl=" + path + " time=" + time);
                rl_redcord_audio.setVisibility(View.GONE);
                pav_audio_play.setVisibility(View.VISIBLE);
                pav_audio_play.setLocalPath(path);
            }

            @Override
            public void permissionDis() {
                toast("权限缺失，请始终允许软件请求权限");
                // Asks for both permissions again after warning the user.
                requestPermission();
            }

            @Override
            public void permissionDisToSet() {
                // The dialog's right button opens the system permission settings, and its left
                // button only warns that recording is unavailable.
                if(dialog == null){
                    dialog = new CustomDialog(SkillDataFillingActivity.this);
                }
                dialog.show();
                dialog.setTilte("麦克风权限错误");
                dialog.setContext("请在系统设置中设置麦克风权限为“始终允许”");
                dialog.setLeftText("继续拒绝");
                dialog.setRightText("去设置");
                dialog.setOnBtnClickLister(new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {
                        toast("您将无法进行录音");
                    }

                    @Override
                    public void sure() {
                        StartActivityTools.toSystemSetPermission(SkillDataFillingActivity.this);
                    }
                });
            }
        });

        pav_audio_play.setDeleteLister(() -> {
            // Swaps back to the recorder view and forgets the deleted recording.
            audioPath = null;
            pav_audio_play.setVisibility(View.GONE);
            rl_redcord_audio.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Created on first use in permissionDisToSet and reused afterwards.
     */
    private CustomDialog dialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SkillCertificationFinishEvent event){
        // Closes this step once the flow posts its finish event, so it does not remain behind
        // later screens.
        finish();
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
    public void showError(String msg) {
        // Empty messages are dropped rather than shown as a blank toast.
        if(StringTools.isNotEmpty(msg)){
            toast(msg);
        }
    }

    @Override
    public void updateFileSuccess(String url) {
        // Runs after uploadAudio succeeds: the uploaded URL joins the request, and only then does
        // the avatar screen open.
        request.setAudio(url);
        StartActivityTools.toSkillChangeAvatarActivity(request);

    }

    @Override
    public SkillDataFillingPresenter getPresenter() {
        // Builds the presenter once and wires it to this activity as both context and view, so
        // every call shares one instance.
        if(presenter == null){
            presenter = new SkillDataFillingPresenter();
            presenter.setContext(SkillDataFillingActivity.this);
            presenter.setView(SkillDataFillingActivity.this);
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen goes away; the check skips the call if the view was never
        // bound.
        if(pav_audio_play != null){
            pav_audio_play.stopPlayAudio();
        }
    }
}
