/*
 * Screen for reporting another user, whose ID arrives in the launching intent. On start it asks
 * the server for a list of reason strings and builds the reason list from the reply. The
 * description box counts down from 300 characters and trims input past that limit. A tap on an
 * image cell asks for camera and storage permissions and then opens a one-image gallery picker.
 * Each picked image is uploaded, and only after a successful upload is it added to the image grid
 * together with its returned URL. Submitting sends the ID, the reason and image URL read from the
 * adapters, and the trimmed description in one request.
 */
package com.calsalia.zaoban.activity.chat;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.base.BaseResponse;
import com.ai.xuyan.lib_net.net.base.HttpCallBack;
import com.ai.xuyan.lib_net.net.factory.CommonNetFactory;
import com.ai.xuyan.lib_net.net.factory.FileNetFactory;
import com.ai.xuyan.lib_net.net.factory.UserNetFactory;
import com.ai.xuyan.lib_net.request.ReportUserRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.adapter.ReportImgAdapter;
import com.calsalia.zaoban.adapter.ReportReasonAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.nim.view.OnItemChildClickListener;
import com.calsalia.zaoban.nim.view.RViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/chat/ReportCenterActivity")
public class ReportCenterActivity extends BaseActivity {


    @BindView(R.id.rv_reason)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.tv_length)
    TextView tvLength;

    /**
     * Stays null until the reason words arrive; doReportUser checks for null before reading it.
     */
    ReportReasonAdapter mListAdapter;
    ReportImgAdapter mImgAdapter;
    /**
     * A request code that onActivityResult handles by turning the returned URI into a file;
     * openSysAlbum uses PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int ALBUM_RESULT_CODE = 4000;

    /**
     * The user being reported, read from the "KEY_LONG" intent extra; it is 0 when the extra is
     * missing.
     */
    long uid;



    @Override
    protected int getLayoutResource() {
        return R.layout.act_report_center;
    }

    @Override
    protected void initView() {
        setTitle("举报中心");
        uid = getIntent().getLongExtra("KEY_LONG", 0L);
        initImgList();
    }

    @Override
    protected void regUIEvent() {
        // The reason list exists only after this request succeeds; every failure callback is
        // empty, so the list can stay unset.
        doGetWords();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReportUser();
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            // The CharSequence from beforeTextChanged; its length is read later in
            // afterTextChanged to count characters.
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            // Character limit for the description; it shadows the `count` parameters of the
            // watcher methods.
            private int count = 300;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etDesc.getSelectionStart();
                editEnd = etDesc.getSelectionEnd();
                // Shows the characters left: with 120 characters typed this reads 180.
                tvLength.setText(String.valueOf(count - temp.length()));
                // Over the limit, the extra characters just before the selection start are
                // removed. The text is then reset and the cursor put back where the removal began.
                if (temp.length() > count) {
                    // Example: 305 characters with the cursor at 120 gives over 5 and delStart
                    // 115, so characters 115 to 120 are removed and the cursor goes to 115. With
                    // the cursor at 3, delStart is clamped to 0 and characters 0 to 5 are removed.
                    int over = temp.length() - count;
                    int delStart = Math.max(0, editStart - over);
                    s.delete(delStart, delStart + over);
                    int tempSelection = delStart;
                    etDesc.setText(s);
                    etDesc.setSelection(tempSelection);
                }
            }
        });
    }

    private void initImgList() {
        // Images are laid out in three columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRvImg.setLayoutManager(mLayoutManager);
        // Starts empty; doUploadImg adds each image only after its upload succeeds.
        mImgAdapter = new ReportImgAdapter(this, new ArrayList<>());
        // Any child-view click in the grid, whatever its position, leads to the permission request
        // and then the picker.
        mImgAdapter.setChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, RViewHolder holder, int position) {
                PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                openSysAlbum();
                            }

                            @Override
                            public void onDenied() {
                                toast("请在设置-权限管理中开启相应权限");
                            }
                        }).request();
            }
        });
        mRvImg.setAdapter(mImgAdapter);
    }

    private void openSysAlbum() {
        // One image per pick, returned under PictureConfig.CHOOSE_REQUEST, which onActivityResult matches.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void doGetWords() {
        // The reply's data list goes straight to initReasonList.
        CommonNetFactory.getInstence(this).getWords(4, new HttpCallBack<BaseResponse<List<String>>>() {
            @Override
            public void onNext(BaseResponse<List<String>> baseResponse) {
                initReasonList(baseResponse.getData());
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
     * Builds a fresh adapter from the server list each time it is called.
     */
    private void initReasonList(List<String> list) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mListAdapter = new ReportReasonAdapter(this, list);
        mRecyclerView.setAdapter(mListAdapter);
    }

    private void doReportUser() {
        // Reason and image URL default to "" when their adapters are null; nothing is checked on
        // the device before sending.
        String reason = "";
        if (mListAdapter != null) {
            reason = mListAdapter.getReason();
        }
        String content = etDesc.getText().toString().trim();
        String img = "";
        if (mImgAdapter != null) {
            img = mImgAdapter.getImgUrl();
        }
        UserNetFactory.getInstence(this).reportUser(new ReportUserRequest(uid, reason, content, img), new HttpCallBack<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the server's message is shown and the screen closes; on failure the
                // screen stays so the user can retry.
                toast(baseResponse.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                toast("举报提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed picks are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker allows one image, so only the first entry is uploaded; an empty
                    // or null result returns early.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) return;
                    LocalMedia media = selectList.get(0);
                    doUploadImg(new File(media.getPath()));
                    break;
                case ALBUM_RESULT_CODE:
                    // Returns early if there is no intent or URI; otherwise the URI is converted
                    // to a file and uploaded.
                    if (data == null || data.getData() == null) return;
                    File camera = UriUtils.uri2File(data.getData());
                    doUploadImg(camera);
                    break;
            }
        }
    }

    private void doUploadImg(File file) {
        // Uploads one file; on success the returned string, used as the image URL, is stored with
        // the local file in the grid adapter.
        FileNetFactory.getInstence(this).uploadImg(file, new HttpCallBack<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // The lambda can use `file` because the parameter is never reassigned.
                mImgAdapter.addItem(file, stringBaseResponse.getData());

            }

            @Override
            public void onError(Throwable e) {
                toast("图片上传失败，请稍后重试");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onErr(int errCode, String errString) {
                toast(errString);
            }
        });
    }
}
