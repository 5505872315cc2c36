/*
 * Loads the signed-in user's profile through the presenter, shows the avatar, nickname, age,
 * signature, image wall and voice clip, and lets the user change each one before saving. Saving
 * runs as a chain of presenter callbacks. A newly picked avatar is uploaded first. Wall images
 * that exist only as local paths are uploaded next. Finally one edit request carries the joined
 * image addresses and all other fields. The fields header_path, isUpdateHead, img, imgUrls and the
 * reused request carry state between these asynchronous steps. A successful edit posts an event
 * and closes the screen.
 */
package com.calsalia.zaoban.activity.my.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.EditPersonalRequest;
import com.ai.xuyan.lib_net.request.GetSampleRequest;
import com.ai.xuyan.lib_net.response.UserInfoResponse;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.Util;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.DialogInput;
import com.calsalia.zaoban.activity.dialog.DialogShowContext;
import com.calsalia.zaoban.activity.my.personal.contract.PersonalInfoEditContract;
import com.calsalia.zaoban.activity.my.personal.presenter.PersonalInfoEditPresenter;
import com.calsalia.zaoban.adapter.FabuImgAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.FabuImageBean;
import com.calsalia.zaoban.event.EditPersonalEvent;
import com.calsalia.zaoban.tools.DateUtils;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.calsalia.zaoban.view.WheelDatePickerDialog;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached by router path; acts as the view side of the presenter contract and receives the date
 * picker dialog's button callbacks.
 */
@Route(path = "/activity/personal/PersonalInfoEditActivity")
public class PersonalInfoEditActivity extends BaseActivity implements PersonalInfoEditContract.View, WheelDatePickerDialog.OnBtnClickLister {
    private PersonalInfoEditPresenter presenter;
    @BindView(R.id.iv_personal_header)
    RoundAngleImageView ivPersonalHeader;
    @BindView(R.id.rl_personal_header)
    RelativeLayout rlPersonalHeader;
    @BindView(R.id.rv_personal_pic)
    RecyclerView rvPersonalPic;
    @BindView(R.id.tv_personal_nickname)
    TextView tvPersonalNickname;
    @BindView(R.id.rl_perfect_identiy)
    RelativeLayout rlPerfectIdentiy;
    @BindView(R.id.tv_personal_age)
    TextView tvPersonalAge;
    @BindView(R.id.tv_personal_signature)
    TextView tvPersonalSignature;
    @BindView(R.id.ed_personal_singature)
    EditText edPersonalSingature;
    @BindView(R.id.tv_personal_record)
    TextView tvPersonalRecord;
    @BindView(R.id.av_audio)
    AudioView av_audio;
    @BindView(R.id.pav_audio_play)
    PlayAudioView pav_audio_play;
    /**
     * Created lazily by getRequest and reused, so values set earlier (the image string from
     * loading, the audio address from upload) are still present when saveUserInfo sends it.
     */
    EditPersonalRequest request;
    private FabuImgAdapter adapter;
    @BindView(R.id.rl_redcord_audio)
    RelativeLayout rl_redcord_audio;


    private static final int CAMERA_RESULT_CODE = 3000;
    private static final int ALBUM_RESULT_CODE = 4000;
    private String audioPath;
    private String birthday;
    /**
     * Starts as the server's age, is recomputed whenever a date is confirmed in the picker, and is
     * sent on save.
     */
    private int age;
    DialogInput dialogInput;

    /**
     * Holds the server's relative avatar path after loading and a local file path after a new
     * pick; updateFileSuccess replaces it with the uploaded address.
     */
    private String header_path;
    private int MODE_HEADER = 1;
    private int MODE_IMGS = 2;
    /**
     * Set just before opening the picker, so onActivityResult knows whether the result replaces
     * the avatar or joins the image wall.
     */
    private int select_pic_mode = MODE_HEADER;
    /**
     * Addresses returned by the batch upload; while null, saveUserInfo leaves the image string
     * that was loaded from the server untouched.
     */
    List<String> imgUrls;
    /**
     * True from an avatar pick until its upload succeeds; while true, saving starts with the
     * avatar upload.
     */
    private boolean isUpdateHead = false;
    private int uploadImg = 0;
    /**
     * Stays null until the first wall pick in this screen; once non-null, saving goes through
     * updateImgs instead of saving directly.
     */
    private List<FabuImageBean> img;
    private CustomDialog customDialog;
    DialogShowContext showContext;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_personal_edit;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_edit_info));
        initAdapter();
        // The checks run in order and stop at the first failure with a toast: avatar, at least one
        // wall image, nickname, then signature.
        setRightSave(view -> {
            if (StringTools.isEmpty(header_path)) {
                toast("请上传头像");
                return;
            }
            if (adapter.getData() == null || adapter.getData().size() < 1) {
                toast("请上传形象墙图片");
                return;
            }
            String nickName = tvPersonalNickname.getText().toString().trim();
            if (StringTools.isEmpty(nickName)) {
                toast("请输入昵称");
                return;
            }
            String singature = getEtitText(edPersonalSingature);
            if (StringTools.isEmpty(singature)) {
                toast("请简单的介绍一下自己");
                return;
            }
            // The avatar upload's success callback continues with updateImgs, so returning here
            // keeps the save from being submitted twice.
            if (isUpdateHead) {
                getPresenter().updateFile(header_path);
                return;
            }
            if (img != null && img.size() > 0) {
                updateImgs();
            } else {
                saveUserInfo();
            }
        });
        // Fetches the current profile; the result arrives in getUerInfoSuccess.
        getPresenter().userInfo();
    }

    private void initAdapter() {
        // The wall is a three-column grid whose adapter starts empty and is filled once the
        // profile loads.
        rvPersonalPic.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FabuImgAdapter(this, null);
        adapter.setClickLister(new FabuImgAdapter.FabuImgAddLister() {
            @Override
            public void add() {
                // Wall picks allow up to nine items at once and are routed to the wall by the mode
                // set here.
                select_pic_mode = MODE_IMGS;
                openSysAlbum(9);
            }

            @Override
            public void cut(int p) {

            }
        });
        rvPersonalPic.setAdapter(adapter);
    }

    /**
     * Builds the wall string with newly uploaded addresses first, then every adapter entry that
     * already has a server url, joined by '|'. For example, imgUrls [a, b] and old urls [x] give
     * "a|b|x". Entries with only a local path have no url, so they appear only through imgUrls.
     */
    private void saveUserInfo() {
        EditPersonalRequest editPersonalRequest = getRequest();
        if (imgUrls != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imgUrls.size(); i++) {
                if (i == 0) {
                    buffer.append(imgUrls.get(i));
                } else {
                    buffer.append("|").append(imgUrls.get(i));
                }
            }
            List<FabuImageBean> imgUrlOld = adapter.getData();
            for (int i = 0; i < imgUrlOld.size(); i++) {
                if (StringTools.isNotEmpty(imgUrlOld.get(i).getUrl())) {
                    // The empty check keeps a leading '|' out when there were no new uploads.
                    if (buffer.length() < 1) {
                        buffer.append(imgUrlOld.get(i).getUrl());
                    } else {
                        buffer.append("|").append(imgUrlOld.get(i).getUrl());
                    }
                }
            }
            editPersonalRequest.setImg(buffer.toString());
        }
        // By this point header_path is either the loaded server path or the address returned by
        // the avatar upload.
        editPersonalRequest.setAvatar(header_path);
        editPersonalRequest.setAge(age);
        editPersonalRequest.setNickname(tvPersonalNickname.getText().toString().trim());
        editPersonalRequest.setTitle(getEtitText(edPersonalSingature));
        getPresenter().editUser(editPersonalRequest);
    }

    private EditPersonalRequest getRequest() {
        if (request == null) {
            request = new EditPersonalRequest();
        }
        return request;
    }


    @Override
    protected void regUIEvent() {
        // Tapping the age opens the date picker; the chosen date becomes an age in sure.
        tvPersonalAge.setOnClickListener(view -> initDialog());
        tvPersonalNickname.setOnClickListener(view -> initCInputDialog(tvPersonalNickname.getText().toString().trim()));
        tvPersonalAge.setOnClickListener(view -> initDialog());
        // Asks the presenter for sample intro text of type 11, which getSampleSAuccess shows in a
        // dialog.
        tvPersonalSignature.setOnClickListener(view -> {
            GetSampleRequest request = new GetSampleRequest();
            request.setType(11);

            getPresenter().getSample(request);
        });
        //修改头像
        rlPersonalHeader.setOnClickListener(view -> {
            // An avatar pick is limited to one item.
            select_pic_mode = MODE_HEADER;
            openSysAlbum(1);
        });
        // A finished recording is uploaded right away; its address reaches the request through
        // updateAudioSuccess, and the recorder panel is swapped for the playback view.
        av_audio.setAudioCompleteLister(new AudioView.AudioCompleteLister() {
            @Override
            public void callBack(String path, int time) {
                audioPath = path;
                getPresenter().uploadAudio(audioPath);
                LogUtil.i(TAG, "setAudioUrl=" + audioPath + " time=" + time);
                rl_redcord_audio.setVisibility(View.GONE);
                pav_audio_play.setVisibility(View.VISIBLE);
                pav_audio_play.setLocalPath(path);
            }

            @Override
            public void permissionDis() {
                // After a plain denial the permissions are requested again.
                toast("权限缺失，请始终允许软件请求权限");
                requestPermission();
            }

            @Override
            public void permissionDisToSet() {
                // For a permanent denial, a reused dialog offers a jump to the system settings
                // screen.
                if (customDialog == null) {
                    customDialog = new CustomDialog(PersonalInfoEditActivity.this);
                }
                customDialog.show();
                customDialog.setTilte("麦克风权限错误");
                customDialog.setContext("请在系统设置中设置麦克风权限为“始终允许”");
                customDialog.setLeftText("继续拒绝");
                customDialog.setRightText("去设置");
                customDialog.setOnBtnClickLister(new CustomDialog.OnBtnClickLister() {
                    @Override
                    public void cancle() {
                        toast("您将无法进行录音");
                    }

                    @Override
                    public void sure() {
                        StartActivityTools.toSystemSetPermission(PersonalInfoEditActivity.this);
                    }
                });
            }
        });
        pav_audio_play.setDeleteLister(() -> {
            // Clearing the request's audio to an empty string sends no clip on save; the recorder
            // is reset and shown again.
            getRequest().setAudio("");
            pav_audio_play.setLocalPath("");
            av_audio.initRecordView();
            pav_audio_play.setVisibility(View.GONE);
            rl_redcord_audio.setVisibility(View.VISIBLE);
        });
    }

    private void requestPermission() {
        // Asks for the microphone and storage permissions one after another through Util.
        Util.requestPermission(PersonalInfoEditActivity.this, Manifest.permission.RECORD_AUDIO);
        Util.requestPermission(PersonalInfoEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        // Empty messages are ignored, so no blank toast appears.
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void getUerInfoSuccess(UserInfoResponse user) {
        if (user != null) {
            // Display loads use the IMG_PATH prefix, but header_path keeps the relative value,
            // which is sent back unchanged unless a new avatar is uploaded.
            Glide.with(this)
                    .load(Constants.IMG_PATH + user.getAvatar())
                    .into(ivPersonalHeader);
            tvPersonalNickname.setText(user.getNickname());
            age = user.getAge();
            tvPersonalAge.setText(String.valueOf(age));
            edPersonalSingature.setText(user.getTitle());

            header_path = user.getAvatar();
            // The images are joined into the request (["a","b"] becomes "a|b") so a save with no
            // new uploads keeps the existing wall. Beans built here carry only a url, so
            // updateImgs never uploads them again.
            List<String> stringList = user.getImg();
            if (stringList != null) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        buffer.append(stringList.get(i));
                    } else {
                        buffer.append("|").append(stringList.get(i));
                    }
                }
                getRequest().setImg(buffer.toString());

            }
            if (stringList != null && stringList.size() > 0) {
                List<FabuImageBean> imageBeans = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    FabuImageBean fabuImageBean = new FabuImageBean();
                    fabuImageBean.setUrl(stringList.get(i));
                    imageBeans.add(fabuImageBean);
                }
                adapter.setData(imageBeans);
            }
            // The playback view replaces the recorder only when the profile already has a clip.
            if (StringTools.isNotEmpty(user.getAudio())) {
                pav_audio_play.setVisibility(View.VISIBLE);
                pav_audio_play.setPath(Constants.IMG_PATH + user.getAudio());
                rl_redcord_audio.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void editUserSuccess() {
        // The event lets other subscribers react to the edited profile before this screen closes.
        EventBus.getDefault().post(new EditPersonalEvent());
        finish();
    }

    @Override
    public void updateFileSuccess(String addr) {
        // The guard makes sure only an avatar upload clears the flag; the chain then goes on to
        // the wall images in either case.
        if (isUpdateHead) {
            header_path = addr;
            isUpdateHead = false;
        }
        updateImgs();
    }

    /**
     * Collects the local paths of wall entries and uploads them as one batch, returning true;
     * uploadImgsSuccess then saves. When no entry has a local path, it saves at once and returns
     * false.
     */
    private boolean updateImgs() {
        List<FabuImageBean> imageBeans = adapter.getData();
        if (imageBeans != null && imageBeans.size() > 0) {
            List<String> imgPath = new ArrayList<>();
            for (int i = 0; i < imageBeans.size(); i++) {
                if (StringTools.isNotEmpty(imageBeans.get(i).getPath())) {
                    imgPath.add(imageBeans.get(i).getPath());
                }
            }
            if (imgPath.size() > 0) {
                getPresenter().updateFileS(imgPath);
                return true;
            }
        }
        saveUserInfo();
        return false;
    }

    @Override
    public void updateAudioSuccess(String url) {
        // The address is kept in the shared request until the next save.
        getRequest().setAudio(url);
    }

    @Override
    public void getSampleSAuccess(String simple) {
        initContextDialog("介绍实例", simple);
    }

    @Override
    public void uploadImgsSuccess(List<String> urls) {
        // Stores the uploaded addresses so saveUserInfo puts them ahead of the existing server
        // urls.
        imgUrls = urls;
        saveUserInfo();
    }

    @Override
    public PersonalInfoEditPresenter getPresenter() {
        // Created once and wired to this activity as both its context and its view, so every call
        // reaches the same presenter.
        if (presenter == null) {
            presenter = new PersonalInfoEditPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }

    WheelDatePickerDialog dialog;

    private void initDialog() {
        // The dialog is reused; the listener is set again after each show, and the results arrive
        // in sure and cancle.
        if (dialog == null) {
            dialog = new WheelDatePickerDialog(this);
        }
        dialog.show();
        dialog.setOnBtnClickLister(this);
    }

    private void initContextDialog(String title, String context) {
        if (showContext == null) {
            showContext = new DialogShowContext(this);
        }
        showContext.show();
        showContext.setTitle(title);
        showContext.setContext(context);
        showContext.setOnClickLister(v -> {
        });
    }

    private void initCInputDialog(String nickName) {
        // The reused input dialog is filled with the current nickname. Confirmed text only
        // replaces the label and is sent when the user saves.
        if (dialogInput == null) {
            dialogInput = new DialogInput(this);
        }
        dialogInput.show();
        dialogInput.setInputText(nickName);
        dialogInput.setOnClickLister(text -> tvPersonalNickname.setText(text));
    }


    @Override
    public void cancle() {

    }

    @Override
    public void sure(Date date) {
        // The date is formatted and DateUtils turns it into an age; only the age goes into the
        // request.
        birthday = DateUtils.dateFormat(date);
        age = DateUtils.getYearOld(birthday);
        tvPersonalAge.setText(String.valueOf(age));
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }

    @SuppressLint("WrongConstant")
    private void initPermission() {
        // Requests storage read and write; a denial shows a toast pointing to the settings screen.
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        toast("请在设置-权限管理中开启相应权限");
                    }
                })
                .request();
    }

    @SuppressLint("WrongConstant")
    private void openCamera(boolean isLongClick) {
        // The picker camera opens only after camera and storage access are granted; isLongClick
        // chooses video over still image.
        PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        openSysCamera(isLongClick);
                    }

                    @Override
                    public void onDenied() {
                        toast("请在设置-权限管理中开启相应权限");
                    }
                })
                .request();
    }

    // 拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_RESULT_CODE:
                    if (data == null || data.getExtras() == null) {
                        return;
                    }
                    //获取拍照结果
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                    // The thumbnail bitmap from the extras is saved as a JPEG in the image cache,
                    // named by the current time in milliseconds.
                    String filePath = Constants.APP_CACHE_IMAGE + File.separator + TimeUtils.getNowMills();
                    ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
                    break;
                case ALBUM_RESULT_CODE:
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    // 获取相册结果
                    Uri uri = data.getData();
                    // uri2File can yield null, which is checked before the extension lookup.
                    File file = UriUtils.uri2File(uri);
                    if (file != null) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mimeType != null && mimeType.contains("video")) {

                        } else {

                        }
                    }
                    break;
                // Album and camera picks both return here, because both picker calls use
                // CHOOSE_REQUEST.
                case PictureConfig.CHOOSE_REQUEST:
                    //视频拍照
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    // The MIME type is guessed from the first item's file extension.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(localMedia.getPath().toString());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (mimeType != null && mimeType.contains("video")) {

                    } else {
                    }

                    if (select_pic_mode == MODE_HEADER) {
                        // Only the first item is used; the avatar previews from the local path and
                        // is marked for upload on save.
                        header_path = selectList.get(0).getPath();
                        Glide.with(this).load(header_path).into(ivPersonalHeader);
                        isUpdateHead = true;
                    } else {
                        // The picks join the wall's list itself, so the images it had stay and a
                        // removed pick stays removed.
                        if (img == null) {
                            img = adapter.getData() != null ? adapter.getData() : new ArrayList<>();
                        }
                        // New entries carry only a local path, which is how updateImgs recognises
                        // them as needing upload.
                        for (int i = 0; i < selectList.size(); i++) {
                            FabuImageBean fabuImageBean = new FabuImageBean();
                            fabuImageBean.setPath(selectList.get(i).getPath());
                            img.add(fabuImageBean);
                        }
                        adapter.setData(img);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void openSysCamera(boolean isLongClick) {
        // Opens the picker's camera; the result arrives under CHOOSE_REQUEST.
        PictureSelector.create(PersonalInfoEditActivity.this)
                .openCamera(isLongClick ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openSysAlbum(int num) {
        // Opens the picker gallery for every media type, capped at num items.
        PictureSelector.create(PersonalInfoEditActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(num)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playing clip when the screen goes away; the null check covers a view that was
        // never bound.
        if (pav_audio_play != null) pav_audio_play.stopPlayAudio();
    }
}
