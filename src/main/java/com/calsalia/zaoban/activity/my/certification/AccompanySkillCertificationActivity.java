/*
 * Loads one existing game service by the int id passed in the intent and fills an editable
 * certification form with its price, level, areas, heroes, locations, screenshot, introduction,
 * vow and voice clip. The presenter answers through the view callbacks: the detail response
 * supplies the game id, which triggers a game-info request that builds the price choices. Picker
 * dialogs and the detail loader both write into one shared GameEditServiceRequest, keeping
 * selections as comma-separated id strings. Submitting validates the form, uploads a newly picked
 * screenshot first if there is one, then sends the edit and closes the screen on success.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.AreasBean;
import com.ai.xuyan.lib_net.bean.GameInfoBean;
import com.ai.xuyan.lib_net.bean.HerosBean;
import com.ai.xuyan.lib_net.bean.LocationsBean;
import com.ai.xuyan.lib_net.request.GameEditServiceRequest;
import com.ai.xuyan.lib_net.response.GameServiceDetailResponse;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.Util;
import com.calsalia.zaoban.activity.dialog.CustomDialog;
import com.calsalia.zaoban.activity.dialog.DialogArea;
import com.calsalia.zaoban.activity.dialog.DialogHero;
import com.calsalia.zaoban.activity.dialog.DialogLevel;
import com.calsalia.zaoban.activity.dialog.DialogLocation;
import com.calsalia.zaoban.activity.dialog.DialogSkillExplain;
import com.calsalia.zaoban.activity.dialog.DialogsString;
import com.calsalia.zaoban.activity.my.certification.contract.SkillDetailContract;
import com.calsalia.zaoban.activity.my.certification.presenter.SkillDetailPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.ui.titlebar.SkillInterface;
import com.calsalia.zaoban.view.Pickers;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.calsalia.zaoban.view.audio.AudioView;
import com.calsalia.zaoban.view.audio.PlayAudioView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached by its ARouter path and acting as the view for SkillDetailPresenter, so every network
 * result comes back through the overridden contract methods below.
 */
@Route(path = "/activity/certification/AccompanySkillCertificationActivity")
public class AccompanySkillCertificationActivity extends BaseActivity implements SkillDetailContract.View {
    @BindView(R.id.rl_title_bg)
    LinearLayout rlTitleBg;
    @BindView(R.id.tv_skill_detail_name)
    TextView tvSkillDetailName;
    @BindView(R.id.tv_skill_detail_price)
    TextView tvSkillDetailPrice;
    @BindView(R.id.iv_skill_detail_level)
    ImageView ivSkillDetailLevel;
    @BindView(R.id.ed_skill_detail_sginture)
    EditText edSkillDetailSginture;
    @BindView(R.id.bt_skill_detail)
    Button btSkillDetail;
    @BindView(R.id.tv_skill_detail_sample_sginture)
    TextView tvSkillDetailSampleSginture;
    /**
     * Built on the first price tap and reused afterwards, so it keeps the price list that existed
     * when it was created.
     */
    private DialogsString dialogsString;
    @BindView(R.id.iv_image_skill)
    RoundAngleImageView ivImageSkill;
    @BindView(R.id.tv_skill_detail_level)
    TextView tvSkillDetailLevel;
    @BindView(R.id.tv_skill_detail_hero)
    TextView tvSkillDetailHero;
    @BindView(R.id.ed_skill_detail_server)
    EditText edSkillDetailServer;
    @BindView(R.id.tv_skill_detail_unit)
    TextView tvSkillDetailUnit;
    @BindView(R.id.tv_skill_detail_sample_server)
    TextView tvSkillDetailSampleServer;
    @BindView(R.id.av_audio)
    AudioView avAudio;
    @BindView(R.id.tv_skill_detail_location)
    TextView tvSkillDetailLocation;
    @BindView(R.id.tv_skill_detail_area)
    TextView tvSkillDetailArea;
    @BindView(R.id.pav_audio_play)
    PlayAudioView pavAudioPlay;
    @BindView(R.id.rl_skill_detaill_voice)
    RelativeLayout rlSkillDetaillVoice;
    @BindView(R.id.rl_skill_hero)
    RelativeLayout rlSkillHero;
    @BindView(R.id.rl_skill_location)
    RelativeLayout rlSkillLocation;
    @BindView(R.id.rl_skill_level)
    RelativeLayout rlSkillLevel;

    private SkillDetailPresenter presenter;
    @BindView(R.id.rl_skill_detail_select)
    RelativeLayout rlSkillDetailSelect;

    @BindView(R.id.iv_price_explain)
    ImageView ivPriceExplain;

    private DialogSkillExplain dialogSkillExplain;
    private CustomDialog customDialog;
    @BindView(R.id.rl_game_clothes)
    RelativeLayout rlGameClothes;
    @BindView(R.id.tv_order_details_number)
    TextView tvOrderDetailsNumber;
    /**
     * Local path of the last finished recording; the shown code only writes it.
     */
    private String audioPath;
    /**
     * One Pickers entry per whole price from the game's minimum to maximum; null or empty means
     * the price picker refuses to open.
     */
    private List<Pickers> priceList;
    private int levelId;
    private DialogArea dialogArea;
    private DialogHero dialogHero;
    private DialogLocation dialogLocation;

    /**
     * The picker dialogs are created lazily on first use and receive gid at construction time.
     */
    DialogLevel dialogLevel;
    private String gname;
    /**
     * Shared edit payload, filled by the detail loader, the picker dialogs, the upload callbacks
     * and the submit handler; level, area, hero and location hold ids, not display names.
     */
    private GameEditServiceRequest request;
    /**
     * Service id from the intent; 0 is treated as missing.
     */
    private int skid;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_accompany_skill_certification;
    }

    @Override
    protected void initView() {
        setTitle("技能认证");
        // getIntExtra falls back to 0 when the extra is absent, which sends the screen to the
        // error branch and closes it.
        skid = getIntent().getIntExtra("KEY_INT", 0);
        if (skid == 0) {
            toast("参数异常");
            finish();
        } else {
            // Starts the load chain: the detail arrives in getServiceDetailSuccess, which then
            // asks for game info.
            getPresenter().serviceDetail(skid);
            requestStoragePermission();
        }

    }

    @Override
    protected void regUIEvent() {
        // Built with the current gid and gname; getServiceDetailSuccess nulls it so the next tap
        // rebuilds it with the loaded values.
        ivPriceExplain.setOnClickListener(v -> {
            if (dialogSkillExplain == null) {
                dialogSkillExplain = new DialogSkillExplain(this, gid, gname);
            }
            dialogSkillExplain.show(Gravity.CENTER);
        });
        btSkillDetail.setOnClickListener(v -> {
            // Checks run in this order and the first failure shows its toast and stops; level,
            // area, hero and location are read from the request because that is where their ids
            // are kept.
            if (StringTools.isEmpty(tvSkillDetailPrice.getText().toString())) {
                toast("请输入价格");
            } else if (imageUri == null && isUpdateImg) {
                toast("请上传截图");
            } else if (StringTools.isEmpty(getRequest().getLevel())) {
                toast("请选择技能等级");
            } else if (StringTools.isEmpty(getRequest().getArea())) {
                toast("请选择游戏服务区");
            } else if (StringTools.isEmpty(getRequest().getHero())) {
                toast("请选择擅长英雄");
            } else if (StringTools.isEmpty(getRequest().getLocation())) {
                toast("请选择擅长位置");
            } else if (StringTools.isEmpty(getEtitText(edSkillDetailServer))) {
                toast("请输入服务宣言");
            } else if (StringTools.isEmpty(getEtitText(edSkillDetailSginture))) {
                toast("请输入个性签名");
            } else {
                // The price text is either the server value or a picked integer string, e.g. "30"
                // becomes 30.0.
                getRequest().setPrice(Double.valueOf(tvSkillDetailPrice.getText().toString()));
                getRequest().setIntroduce(getEtitText(edSkillDetailServer));
                getRequest().setVow(getEtitText(edSkillDetailSginture));
                getRequest().setSkid(skid);
                // With a new screenshot the edit is sent in two steps: upload, then
                // updateFileSuccess stores the URL and calls editService; otherwise the image path
                // copied from the detail response is resent.
                if (isUpdateImg) {
                    uploadImg();
                } else {
                    getPresenter().editService(getRequest());
                }
            }
        });
        // Both the empty placeholder and the shown image open the gallery, so an existing
        // screenshot can be replaced.
        rlSkillDetailSelect.setOnClickListener(v -> gallery());
        ivSkillDetailLevel.setOnClickListener(v -> gallery());

        // Each picker writes the chosen ids into the request and the names into its text view.
        tvSkillDetailLevel.setOnClickListener(v -> initLevlDialog());
        tvSkillDetailArea.setOnClickListener(v -> initAreaDialog());
        tvSkillDetailLocation.setOnClickListener(v -> initLocationDialog());
        tvSkillDetailHero.setOnClickListener(v -> initHeroDialog());

        tvSkillDetailPrice.setOnClickListener(v -> {
            // Before game info arrives the list is null; it is replaced with an empty one so the
            // size check below shows the toast instead of failing.
            if (priceList == null) {
                priceList = new ArrayList<>();
            }
            LogUtil.i(TAG, JSONTools.jsonToString(priceList));
            if (priceList.size() < 1) {
                toast("价格不能修改");
            } else {
                if (dialogsString == null) {
                    // A pick only changes the displayed text; the submit handler reads the price
                    // back from that text.
                    dialogsString = new DialogsString(this, priceList, new SkillInterface() {
                        @Override
                        public void parameter(String parameter, int id) {
                            tvSkillDetailPrice.setText(parameter);
                        }
                    });
                }
                dialogsString.show(Gravity.BOTTOM);
            }
        });
        // After recording, the local file is uploaded right away; the request only gets the audio
        // URL later, in updateAudioSuccess.
        avAudio.setAudioCompleteLister(new AudioView.AudioCompleteLister() {
            @Override
            public void callBack(String path, int time) {
                audioPath = path;
                getPresenter().uploadAudio(path);
                LogUtil.i(TAG, "setAudioUrl=" + path + " time=" + time);
                rlSkillDetaillVoice.setVisibility(View.GONE);
                pavAudioPlay.setVisibility(View.VISIBLE);
                pavAudioPlay.setLocalPath(path);
            }

            @Override
            public void permissionDis() {
                toast("权限缺失，请始终允许软件请求权限");
                requestPermission();
            }

            @Override
            public void permissionDisToSet() {
                if (customDialog == null) {
                    customDialog = new CustomDialog(AccompanySkillCertificationActivity.this);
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
                        StartActivityTools.toSystemSetPermission(AccompanySkillCertificationActivity.this);
                    }
                });
            }
        });
        // Deleting the clip clears the audio in the request and swaps the player back to the
        // recorder.
        pavAudioPlay.setDeleteLister(() -> {
            pavAudioPlay.setLocalPath("");
            getRequest().setAudio("");
            avAudio.initRecordView();
            pavAudioPlay.setVisibility(View.GONE);
            rlSkillDetaillVoice.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 需要动态获取权限
     */
    private void requestPermission() {
        // Asks for the microphone and storage permissions as two separate requests through Util.
        Util.requestPermission(this, Manifest.permission.RECORD_AUDIO);
        Util.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void editService() {
        isUpdateImg = false;
        finish();
    }

    @Override
    public void updateFileSuccess(String urlPath) {
        getRequest().setImg(urlPath);
        getPresenter().editService(getRequest());
    }

    /**
     * Game id from the detail response; it stays 0 until that response arrives.
     */
    private int gid;

    @Override
    public void getServiceDetailSuccess(GameServiceDetailResponse response) {
        // A null response leaves the form untouched.
        if (response != null) {
            gid = response.getGid();
            // Game info comes back in getGameInfoSuccess, which builds priceList.
            getPresenter().gameInfo(gid);
            gname = response.getName();
            dialogSkillExplain = null;
            tvSkillDetailName.setText(response.getName());
            tvSkillDetailPrice.setText(String.valueOf(response.getPrice()));
            if (StringTools.isNotEmpty(response.getUnit())) {
                tvSkillDetailUnit.setText("币/" + response.getUnit());
            }
            tvSkillDetailLevel.setText(response.getLevel().getName());
            levelId = response.getLevel().getId();
            // The existing level id goes into the request so the form can be submitted without
            // reopening the level picker.
            getRequest().setLevel(String.valueOf(levelId));
            List<AreasBean> areasBeans = response.getAreas();
            // Joins names and ids with commas, no comma before the first item: areas (3,"A") and
            // (7,"B") give ids "3,7" and names "A,B"; an empty list gives "", which later fails
            // the area check.
            StringBuffer bufferArea = new StringBuffer();
            StringBuffer bufferAreaIds = new StringBuffer();
            for (int i = 0; i < areasBeans.size(); i++) {
                if (i == 0) {
                    bufferArea.append(areasBeans.get(i).getName());
                    bufferAreaIds.append(areasBeans.get(i).getId());
                } else {
                    bufferArea.append(",").append(areasBeans.get(i).getName());
                    bufferAreaIds.append(",").append(areasBeans.get(i).getId());
                }
            }
            getRequest().setArea(bufferAreaIds.toString());
            tvSkillDetailArea.setText(bufferArea.toString());
            // Same joining as the areas, for heroes.
            List<HerosBean> herosBeans = response.getHeros();
            StringBuffer bufferHeros = new StringBuffer();
            StringBuffer bufferHeroIds = new StringBuffer();
            for (int i = 0; i < herosBeans.size(); i++) {
                if (i == 0) {
                    bufferHeros.append(herosBeans.get(i).getName());
                    bufferHeroIds.append(herosBeans.get(i).getId());
                } else {
                    bufferHeros.append(",").append(herosBeans.get(i).getName());
                    bufferHeroIds.append(",").append(herosBeans.get(i).getId());
                }
            }
            tvSkillDetailHero.setText(bufferHeros.toString());
            getRequest().setHero(bufferHeroIds.toString());

            // Same joining as the areas, for locations.
            List<LocationsBean> locationBeans = response.getLocations();
            StringBuffer locations = new StringBuffer();
            StringBuffer locationIds = new StringBuffer();
            for (int i = 0; i < locationBeans.size(); i++) {
                if (i == 0) {
                    locations.append(locationBeans.get(i).getName());
                    locationIds.append(locationBeans.get(i).getId());
                } else {
                    locations.append(",").append(locationBeans.get(i).getName());
                    locationIds.append(",").append(locationBeans.get(i).getId());
                }
            }
            tvSkillDetailLocation.setText(locations.toString());
            getRequest().setLocation(locationIds.toString());
            // An existing screenshot is shown from Constants.IMG_PATH plus its relative path, and
            // the relative path is kept in the request so an unchanged image is resent as is.
            if (StringTools.isNotEmpty(response.getImg())) {
                rlSkillDetailSelect.setVisibility(View.GONE);
                ivSkillDetailLevel.setVisibility(View.VISIBLE);
                Glide.with(this).load(Constants.IMG_PATH + response.getImg()).into(ivSkillDetailLevel);
                getRequest().setImg(response.getImg());
            } else {
                rlSkillDetailSelect.setVisibility(View.VISIBLE);
                ivSkillDetailLevel.setVisibility(View.GONE);
            }

            edSkillDetailServer.setText(response.getIntroduce());
            edSkillDetailSginture.setText(response.getVow());
            // A stored voice clip is played from its remote path; without one the recorder panel
            // is shown.
            if (StringTools.isNotEmpty(response.getAudio())) {
                rlSkillDetaillVoice.setVisibility(View.GONE);
                pavAudioPlay.setVisibility(View.VISIBLE);
                pavAudioPlay.setPath(Constants.IMG_PATH + response.getAudio());
            } else {
                rlSkillDetaillVoice.setVisibility(View.VISIBLE);
                pavAudioPlay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getGameInfoSuccess(GameInfoBean response) {
        if (response != null) {
            // The price range is inclusive: min 10 and max 12 give "10", "11", "12"; if min is
            // greater than max the list is empty and the price picker shows its refusal toast.
            if (response.getPrice() != null) {
                LogUtil.i(TAG, JSONTools.jsonToString(response.getPrice()));
                priceList = new ArrayList<>();
                int min = response.getPrice().getPrice_min();
                int max = response.getPrice().getPrice_max();
                response.getPrice().getPrice_default();
                for (int i = min; i <= max; i++) {
                    Pickers pickers = new Pickers(String.valueOf(i), String.valueOf(i));
                    priceList.add(pickers);
                }
            }
        }
    }

    @Override
    public void updateAudioSuccess(String urlPath) {
        getRequest().setAudio(urlPath);
    }

    @Override
    public SkillDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SkillDetailPresenter();
        }
        presenter.setContext(this);
        presenter.setView(this);
        return presenter;
    }

    /**
     * Single lazily created request, shared by every writer in this class.
     */
    public GameEditServiceRequest getRequest() {
        if (request == null) {
            request = new GameEditServiceRequest();
        }
        return request;
    }

    private void initLevlDialog() {
        if (dialogLevel == null) {
            // The selected level id is stored as a string, matching how the detail loader stores
            // it.
            dialogLevel = new DialogLevel(this, gid, (name, id) -> {
                tvSkillDetailLevel.setText(name);
                getRequest().setLevel(String.valueOf(id));
            });
        }
        dialogLevel.show(Gravity.BOTTOM);
        // Game info is loaded again with the current gid on every open.
        dialogLevel.doGameInfo(gid);
    }

    private void initAreaDialog() {
        if (dialogArea == null) {
            // The constructor callback does nothing; the selection arrives through
            // setSelectCallBack, which is registered again on each open.
            dialogArea = new DialogArea(this, gid, (name, id) -> {
            });
        }
        dialogArea.show(Gravity.BOTTOM);
        dialogArea.doGameInfo(gid);
        // Area ids go to the request, names to the text view.
        dialogArea.setSelectCallBack((areaNames, areaIds) -> {
            getRequest().setArea(areaIds);
            tvSkillDetailArea.setText(areaNames);
        });

    }


    private void initHeroDialog() {
        if (dialogHero == null) {
            // Same pattern as the area picker: the empty constructor callback is unused and the
            // selection comes through setSelectCallBack.
            dialogHero = new DialogHero(this, gid, (name, id) -> {
            });
        }
        dialogHero.show(Gravity.BOTTOM);
        dialogHero.doGameInfo(gid);
        dialogHero.setSelectCallBack((heroNames, heroIds) -> {
            getRequest().setHero(heroIds);
            tvSkillDetailHero.setText(heroNames);
        });
    }

    private void initLocationDialog() {
        if (dialogLocation == null) {
            // Same pattern as the area picker: the constructor callback is empty and the selection
            // comes through setSelectCallBack below.
            dialogLocation = new DialogLocation(this, gid, new SkillInterface() {
                @Override
                public void parameter(String parameter, int id) {

                }
            });
        }
        dialogLocation.show(Gravity.BOTTOM);
        dialogLocation.doGameInfo(gid);
        dialogLocation.setSelectCallBack((locationNames, locationIds) -> {
            getRequest().setLocation(locationIds);
            tvSkillDetailLocation.setText(locationNames);
        });


    }

    /**
     * 获取图片
     */
    private Uri imageUri = null;
    /**
     * Set once a gallery image is shown; it makes the submit handler upload the image before
     * sending the edit.
     */
    private boolean isUpdateImg = false;

    /**
     * Shows the picked image in place of the placeholder; disk caching is off, and any exception
     * from the image load is caught and printed.
     */
    private void displayImage(Uri uri) {
        isUpdateImg = true;
        rlSkillDetailSelect.setVisibility(View.GONE);
        ivSkillDetailLevel.setVisibility(View.VISIBLE);
        try {
            Glide.with(this).load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round)
                    .transform(new CenterCrop())
                    .into(ivSkillDetailLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code that lets onActivityResult recognise the gallery pick.
     */
    private static final int REQUEST_CODE_GALLERY = 0x10;

    private void gallery() {
        // Opens the system picker on external image media; the chosen Uri returns through
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, leaving the current image and flags unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册选择后回调
                case REQUEST_CODE_GALLERY:
                    // The picked Uri is kept for uploadImg and shown right away.
                    imageUri = data.getData();
                    displayImage(imageUri);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION = 0x20;

    private void requestStoragePermission() {
        // Only read access to external storage is checked here, although the variable is named
        // after the camera.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            Log.e("TAG", "你已经授权了该组权限");
        } else {//没有权限,申请权限。
            // Runtime permission requests exist only from API 23; on older versions nothing is
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("TAG", "向用户申请该组权限");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION);//自定义的code
            }
        }
    }

    /**
     * 权限回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage result is only logged; a denial triggers no further action here.
        switch (requestCode) {
            case STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("TAG", "用户已经同意了存储权限");
                }
                break;
        }
    }

    /**
     * Converts the picked Uri to a file path and uploads it; the URL comes back in
     * updateFileSuccess, which then sends the edit.
     */
    private void uploadImg() {
        getPresenter().updateFile(uri2File(imageUri).getPath());
    }
}
