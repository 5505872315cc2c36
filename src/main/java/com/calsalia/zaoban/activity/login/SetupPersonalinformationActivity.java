/*
 * Gathers profile data (avatar, nickname, gender, birthday and province/city/district) into the
 * single request field and submits it through a lazily created presenter once every part is set.
 * Clicks are routed through onClick. The avatar path runs picture dialog, permission check, camera
 * or gallery, crop screen, then presenter upload, whose success callback stores the returned URL
 * in the request. The birthday comes from a date wheel dialog through sure, and the region from a
 * city wheel built from area data that the presenter fetches and dataProvinceBeans caches. After
 * the submit click passes its checks, prefectUserSuccess opens the main screen and finishes this
 * one.
 */
package com.calsalia.zaoban.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.bean.NetCityBean;
import com.ai.xuyan.lib_net.bean.NetDistrictBean;
import com.ai.xuyan.lib_net.bean.NetProvinceBean;
import com.ai.xuyan.lib_net.request.PrefectUserRequest;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.ai.xuyan.lib_net.tools.StringTools;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.headclip.ClipHeaderActivity;
import com.calsalia.zaoban.activity.login.contract.SetupPersonContract;
import com.calsalia.zaoban.activity.login.presenter.SetupPersonPresenter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.DateUtils;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.CommonPopWindow;
import com.calsalia.zaoban.view.GetConfigReq;
import com.calsalia.zaoban.view.RoundAngleImageView;
import com.calsalia.zaoban.view.SelectPicDialog;
import com.calsalia.zaoban.view.WheelDatePickerDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完善个人信息
 */
@Route(path = "/activity/SetupPersonalinformationActivity")
public class SetupPersonalinformationActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener, SetupPersonContract.View, WheelDatePickerDialog.OnBtnClickLister {

    @BindView(R.id.rl_perfect_identiy)
    RelativeLayout rl_perfect_identiy;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.ll_perfect_sex_b)
    RelativeLayout llPerfectSexB;

    @BindView(R.id.tv_perfect_sex_b)
    TextView tvPerfectSexB;

    @BindView(R.id.ll_perfect_sex_g)
    RelativeLayout llPerfectSexG;

    @BindView(R.id.tv_perfect_sex_g)
    TextView tvPerfectSexG;

    @BindView(R.id.rl_perfect_header)
    RelativeLayout rlPerfectHeader;

    @BindView(R.id.iv_perfect_header)
    RoundAngleImageView tvPerfectHeader;

    @BindView(R.id.btn_perfect_to_index)
    Button btn_perfect_to_index;

    @BindView(R.id.ll_perfect_change)
    LinearLayout llPerfectChange;

    @BindView(R.id.et_perfect_nickname)
    EditText etPerfectNickname;

    /**
     * Shows the birthday chosen in sure and opens the date wheel when tapped.
     */
    @BindView(R.id.tv_pi_region)
    TextView tv_pi_region;

    /**
     * Shows the label built from the region chosen on the city wheel.
     */
    @BindView(R.id.tv_perfect_city)
    TextView tvPerfectCity;

    @BindView(R.id.tv_perfect_brithdy)
    TextView tvPerfectBrithdy;

    @BindView(R.id.rl_lll)
    RelativeLayout rlLll;

    WheelDatePickerDialog dialog;

    private SetupPersonPresenter mPresenter;
    private String headerUrl;
    private String birthday;
    private String categoryName;
    /**
     * Filled by initData with one entry per element of text.
     */
    private List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();

    String[] text = {
            "测试1",
            "测试2",
            "测试3",
            "测试4",
            "测试5"
    };

    /**
     * The camera writes its photo to this path, and the crop step reads it back after capture.
     */
    private String mTempPhotoPath;
    private Uri imageUri;
    private File tempFile;//头像
    private static final int REQUEST_CODE_SCAN = 17;
    /**
     * RESULT_CAPTURE and RESULT_PICK are both request codes for onActivityResult and the two
     * possible values of SELECT.
     */
    private static final int RESULT_CAPTURE = 100;
    private static final int RESULT_PICK = 101;
    private static final int CROP_PHOTO = 102;
    /**
     * The gender value written to the request on submit; sex starts as SEX_BOY, matching
     * setSexBoyView in initView.
     */
    private static final int SEX_BOY = 1;
    private static final int SEX_GRILS = 2;
    private int sex = SEX_BOY;
    /**
     * Remembers the source the user chose, so the choice survives the permission request round
     * trip before toSelectPicOrCamere reads it.
     */
    private int SELECT = RESULT_CAPTURE;
    private String cityS;

    /**
     * These names preselect the wheel. Each selection overwrites them, so the next opening starts
     * at the last choice.
     */
    private String defaultProvinceName = "广东";
    private String defaultCityName = "深圳";
    private String defaultDistrict = "南山";
    /**
     * An id of 0 means nothing has been chosen yet; the submit check treats any 0 region id as
     * missing.
     */
    private int defaultProvinceId = 0;
    private int defaultCityId = 0;
    private int defaultDistrictId = 0;

    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowGAT = true;
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    CityPickerView mCityPickerView = new CityPickerView();
    private SelectPicDialog picDialog;
    private int age = 0;
    /**
     * The only accumulator for the profile: upload, date and wheel callbacks each fill their part,
     * and the submit click adds the nickname and gender.
     */
    private PrefectUserRequest request = new PrefectUserRequest();
    /**
     * Stays null until the first getAreaSuccess; afterwards a tap on the city field reuses it
     * without a new fetch.
     */
    private List<NetProvinceBean> dataProvinceBeans;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_perfect_identity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_edit_perfect));
        setSexBoyView();

        mTempPhotoPath = Environment.getExternalStorageDirectory()
                + File.separator + "photo.jpg";
        // The authority is the package name plus ".provider"; FileProvider requires it to match a
        // provider declared for the app, or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(mTempPhotoPath));
    }

    @Override
    protected void regUIEvent() {
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Each entry gets its index as a string for both ID and state, e.g. the third element
        // becomes ID "2", state "2". The entries are appended, so each call adds five more.
        for (int i = 0; i < text.length; i++) {
            GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
            datasBean.setID("" + i);
            datasBean.setCategoryName(text[i]);
            datasBean.setState("" + i);
            datasBeanList.add(datasBean);
        }
    }

    private void initListener() {
        rl_perfect_identiy.setOnClickListener(this);
        llPerfectSexB.setOnClickListener(this);
        llPerfectSexG.setOnClickListener(this);
        rlPerfectHeader.setOnClickListener(this);
        tv_pi_region.setOnClickListener(this);
        tvPerfectCity.setOnClickListener(this);
        llPerfectChange.setOnClickListener(this);
        // The checks run in a fixed order: avatar URL, nickname, all three region ids, then
        // birthday. Nickname and gender are written into the request only after every check
        // passes.
        btn_perfect_to_index.setOnClickListener(v -> {
            String nickName = etPerfectNickname.getText().toString();

            // The avatar is set only by updateFileSuccess, so a picture that is previewed but
            // still uploading, or whose upload failed, stops here.
            if (StringTools.isEmpty(request.getAvatar())) {
                toast(getString(R.string.s_please_updata_header));
                return;
            }

            if (StringTools.isEmpty(nickName)) {
                toast(getString(R.string.s_please_set_nickname));
                return;
            }

            // Example: a region picked with a district id still at 0 stops here even though
            // province and city are set.
            if (request.getCity() == 0
                    || request.getProvince() == 0
                    || request.getArea() == 0
            ) {
                toast(getString(R.string.s_please_select_lfie_city));
                return;
            }

            if (StringTools.isEmpty(request.getBirth())) {
                toast(getString(R.string.s_please_select_brithday));
                return;
            }

            request.setNickname(nickName);
            request.setGender(sex);
            // This presenter call is never reached on a failed check; prefectUserSuccess handles
            // the success path.
            getPresenter().prefectUser(request);
        });
    }

    private void setAddressSelectorPopup(View v) {
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
    }

    private void toMain() {
        StartActivityTools.toMainActivity();
    }

    private void setSexBoyView() {
        sex = SEX_BOY;
        // Selecting one gender highlights its row and text; passing 0 to setBackgroundResource
        // removes the other row's background.
        llPerfectSexB.setBackgroundResource(R.drawable.shape_sex_boy);
        tvPerfectSexB.setTextColor(ContextCompat.getColor(this, R.color.white));
        llPerfectSexG.setBackgroundResource(0);
        tvPerfectSexG.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    private void setSexGrilsView() {
        sex = SEX_GRILS;
        llPerfectSexG.setBackgroundResource(R.drawable.login_zl);
        tvPerfectSexG.setTextColor(ContextCompat.getColor(this, R.color.white));
        llPerfectSexB.setBackgroundResource(0);
        tvPerfectSexB.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_perfect_change:
                // The presenter fetches a nickname, and getNickNameSuccess writes it into the
                // field and the request.
                getPresenter().getNickName();
                break;
            case R.id.ll_perfect_sex_b:
                setSexBoyView();
                break;
            case R.id.ll_perfect_sex_g:
                setSexGrilsView();
                break;
            case R.id.rl_perfect_header:
                initPicDialog();
                break;
            case R.id.rl_perfect_identiy:
                setAddressSelectorPopup(v);
                break;
            case R.id.tv_perfect_city:
                // Cached data shows the wheel at once. Otherwise the list is fetched, and
                // getAreaSuccess then builds the wheel and shows it.
                if (dataProvinceBeans != null && dataProvinceBeans.size() > 0) {
                    setCityWheel(dataProvinceBeans);
                } else {
                    getPresenter().getArea();
                }
                break;
            case R.id.tv_pi_region:
                initDialog();
                break;
            default:
                break;
        }
    }

    private void checkPermission() {
        // The picker opens at once only if all three permissions are granted. Otherwise all three
        // are requested under code 1, which onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            toSelectPicOrCamere();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initDialog() {
        if (dialog == null) {
            // The dialog is created once and reused; the listener is set again after each show.
            dialog = new WheelDatePickerDialog(this);
        }

        dialog.show();
        dialog.setOnBtnClickLister(this);
    }

    private void initPicDialog() {
        if (picDialog == null) {
            picDialog = new SelectPicDialog(this);
        }
        picDialog.show();
        // The listener is replaced on each show. pic and photo set SELECT before checkPermission
        // so the later branch in toSelectPicOrCamere knows which source to open.
        picDialog.setOnBtnClickLister(new SelectPicDialog.OnBtnClickLister() {
            @Override
            public void cancle() {
                //取消
            }

            @Override
            public void pic() {
                //相册
                SELECT = RESULT_PICK;
                checkPermission();
            }

            @Override
            public void photo() {
                //拍照
                SELECT = RESULT_CAPTURE;
                checkPermission();
            }
        });
    }

    private void toSelectPicOrCamere() {
        // Only the two known source values do anything; any other SELECT value opens nothing.
        if (SELECT == RESULT_CAPTURE) {
            toCamere();
        } else if (SELECT == RESULT_PICK) {
            toSelectPic();
        }
    }

    private void toSelectPic() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery pick is wrapped in a chooser, and its result returns under RESULT_PICK with
        // the image URI in the result intent.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.s_please_select_pic)), RESULT_PICK);
    }

    private void toCamere() {
        Intent intentToTakePhoto = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write into the shared file, so onActivityResult rebuilds
        // the path from mTempPhotoPath and ignores the result intent.
        intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentToTakePhoto, RESULT_CAPTURE);
    }

    private void starCropPhoto(Uri data) {
        // A null URI is skipped without feedback, so no crop screen opens.
        if (data != null) {
            Intent intent = new Intent(this, ClipHeaderActivity.class);
            intent.setData(data);
            intent.putExtra("KEY_INT", 1000);
            startActivityForResult(intent, CROP_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Storage is needed for both options; the camera only for taking a photo.
                boolean storageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;
                boolean cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED;
                // Example: choosing the gallery with storage granted and camera denied still
                // proceeds, while choosing the camera in that state shows the tip toast.
                if (grantResults.length > 0
                        && storageGranted
                        && (SELECT == RESULT_PICK || cameraGranted)) {
                    toSelectPicOrCamere();
                } else {
                    toast(getString(R.string.s_select_pic_tips));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULT_CAPTURE:
                if (resultCode == RESULT_OK) {
                    starCropPhoto(Uri.parse("file://" + mTempPhotoPath));
                }
                break;
            case RESULT_PICK:
                if (resultCode == RESULT_OK) {
                    starCropPhoto(data.getData());
                }
                break;
            case CROP_PHOTO:
                // resultCode is not checked here; setHeader itself skips a null result or one
                // without a URI.
                setHeader(data);
                break;

            default:
                break;
        }
    }

    private void setHeader(Intent data) {
        if (data != null && data.getData() != null) {
            tvPerfectHeader.setImageURI(data.getData());
            // The preview updates at once, but the request gets the avatar only after the upload
            // succeeds, through updateFileSuccess.
            getPresenter().updateFile(data.getData().getPath());
        }
    }

    /* ------------------------       回调      ------------------------ */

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
        if (com.xuyan.base.util.StringTools.isNotEmpty(message)) {
            toast(message);
        }
    }

    @Override
    public void updateFileSuccess(String url) {
        // This URL is what makes the submit click's avatar check pass.
        headerUrl = url;
        request.setAvatar(url);
    }

    @Override
    public void getNickNameSuccess(String name) {
        // This is skipped when the field is null. The submit click reads the field again, so any
        // later edit by the user wins over the fetched name.
        if (etPerfectNickname != null) {
            request.setNickname(name);
            etPerfectNickname.setText(String.valueOf(name));
        }
    }

    @Override
    public void getAreaSuccess(List<NetProvinceBean> response) {
        // The cache is cleared rather than appended to, so repeated fetches do not duplicate
        // provinces.
        if (dataProvinceBeans == null) {
            dataProvinceBeans = new ArrayList<>();
        } else {
            dataProvinceBeans.clear();
        }
        dataProvinceBeans.addAll(response);
        setCityWheel(dataProvinceBeans);
    }

    @Override
    public void prefectUserSuccess() {
        StartActivityTools.toMainActivity();
        finish();
    }

    /**
     * Converts the three-level area data into picker beans. Example: a province with no cities is
     * left out of beanList, while a city with no districts is kept with an empty district list.
     */
    private void setCityWheel(List<NetProvinceBean> response) {
        ArrayList<ProvinceBean> beanList = new ArrayList<>();
        if (response != null) {
            for (int i = 0; i < response.size(); i++) {
                NetProvinceBean netProvinceBean = response.get(i);
                ProvinceBean provinceBean = new ProvinceBean();

                provinceBean.setId(netProvinceBean.getId());
                provinceBean.setName(netProvinceBean.getName());

                ArrayList<CityBean> cityBeans = new ArrayList<>();
                ArrayList<NetCityBean> netCityBeans = netProvinceBean.getChildren();
                if (netCityBeans != null && netCityBeans.size() > 0) {
                    for (int j = 0; j < netCityBeans.size(); j++) {
                        NetCityBean netCityBean = netCityBeans.get(j);
                        CityBean cityBean = new CityBean();
                        cityBean.setId(netCityBean.getId());
                        cityBean.setName(netCityBean.getName());

                        ArrayList<DistrictBean> districtBeans = new ArrayList<>();

                        ArrayList<NetDistrictBean> netDistrictBeans = netCityBean.getChildren();
                        if (netDistrictBeans != null && netDistrictBeans.size() > 0) {
                            for (int k = 0; k < netDistrictBeans.size(); k++) {
                                NetDistrictBean netDistrictBean = netDistrictBeans.get(k);
                                DistrictBean districtBean = new DistrictBean();
                                districtBean.setId(netDistrictBean.getId());
                                districtBean.setName(netDistrictBean.getName());
                                districtBeans.add(districtBean);
                            }
                        }
                        cityBean.setChildren(districtBeans);

                        cityBeans.add(cityBean);
                    }
                    provinceBean.setChildren(cityBeans);
                    beanList.add(provinceBean);
                }
            }
        }

        // The picker is initialised with the converted list before wheel configures and shows it;
        // both run on every tap that has area data.
        mCityPickerView.init(this, beanList);
        wheel();
        LogUtil.i(TAG, JSONTools.jsonToString(beanList));
    }

    /* ------------------------       presenter    ------------------------ */

    @Override
    public SetupPersonPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SetupPersonPresenter();
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        return mPresenter;
    }

    @Override
    public void cancle() {

    }

    @Override
    public void sure(Date date) {
        // birthday is the formatted date string, and age is derived from that string, not from
        // date directly. Both go into the request, and the birthday also goes into tv_pi_region.
        birthday = DateUtils.dateFormat(date);
        age = DateUtils.getYearOld(birthday);
        LogUtil.i(TAG, "年龄" + age);
        tv_pi_region.setText(birthday);
        request.setBirth(birthday);
        request.setAge(age);
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {

    }

    //获取三级联动城市选择器-----------------------------------------------------------------------------------------------

    private void wheel() {
        // The config reads the current default names, so the wheel reopens at the last selection.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .visibleItemsCount(5)//滚轮显示的item个数
                .province(defaultProvinceName) //默认显示的省份
                .city(defaultCityName) //默认显示省份下面的城市
                .district(defaultDistrict) //默认显示省市下面的地区数据
                .provinceCyclic(isProvinceCyclic)//省份滚轮是否循环滚动
                .cityCyclic(isCityCyclic)//城市滚轮是否循环滚动
                .districtCyclic(isDistrictCyclic)//地区（区县）滚轮是否循环滚动
                .setCityWheelType(mWheelType)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .setShowGAT(isShowGAT)
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {

                    // For these four names the province is left out of the label and the default
                    // province name is not updated, but its id below is still recorded.
                    if (!"北京市".equals(province.getName())
                            && !"天津市".equals(province.getName())
                            && !"重庆市".equals(province.getName())
                            && !"上海市".equals(province.getName())
                            ) {
                        sb.append(province.getName() + " ");
                        defaultProvinceName = province.getName();
                    }

                    // Ids are turned into ints because the request stores province, city and area
                    // as numbers.
                    defaultProvinceId = Integer.valueOf(province.getId());
                }

                if (city != null) {
                    sb.append(city.getName() + " ");
                    defaultCityName = city.getName();
                    defaultCityId = Integer.valueOf(city.getId());
                }

                if (district != null) {
                    sb.append(district.getName() + " ");
                    defaultDistrict = district.getName();
                    defaultDistrictId = Integer.valueOf(district.getId());
                }

                // All three ids are always written. If city or district comes back null, the id
                // from the previous selection, or 0, is sent instead.
                request.setProvince(defaultProvinceId);
                request.setCity(defaultCityId);
                request.setArea(defaultDistrictId);
                tvPerfectCity.setText(sb.toString());
            }

            @Override
            public void onCancel() {

            }
        });
        //调用show方法显示数据
        mCityPickerView.showCityPicker();
    }

}
