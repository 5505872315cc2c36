/*
 * Lets the user write feedback text, attach up to nine picked media files, and submit both through
 * FeedBackPresenter. On submit, the text must be non-empty. If the grid adapter holds any items,
 * they are uploaded one at a time: the first upload starts here, and each presenter callback to
 * updateFileSuccess either starts the next one or sends the final request. When no items are
 * attached, the request is sent straight away. Picker results come back through onActivityResult,
 * are appended to img, and that list is handed to the adapter, so the adapter's data decides both
 * what is uploaded and in what order.
 */
package com.calsalia.zaoban.activity.my.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.FeedbookRequest;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.my.feedback.contract.FeedBackContract;
import com.calsalia.zaoban.activity.my.feedback.presenter.FeedBackPresenter;
import com.calsalia.zaoban.adapter.FabuImgAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.FabuImageBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuyan.base.util.StringTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
@Route(path = "/activity/feedbook/FeedBackActivity")
public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {
    /**
     * Feedback text field; it is read once for the empty check on submit and read again when the
     * request is built.
     */
    @BindView(R.id.ed_confirm_edd)
    EditText edConfirmEdd;
    @BindView(R.id.set_bt_kaiqi)
    Button setBtKaiqi;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    /**
     * Its data list is the upload queue, indexed by uploadImg.
     */
    private FabuImgAdapter adapter;
    /**
     * Collects picked paths across every picker result; it is created once, so a later pick
     * appends to earlier ones.
     */
    private List<FabuImageBean> img;
    private static final int CAMERA_RESULT_CODE = 3000;
    private static final int ALBUM_RESULT_CODE = 4000;
    private FeedBackPresenter presenter;
    /**
     * Counts finished uploads and doubles as the index of the next file to send: with 3 images,
     * after the second success it is 2, so index 2 goes next; after the third it is 3 >= 3 and the
     * request is sent.
     */
    private int uploadImg = 0;
    /**
     * Server URLs in upload order; null until a submit with images happens, in which case
     * updateInvention leaves the image field unset.
     */
    List<String> imgUrls;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_feedbook;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data; the adapter's add callback opens the album picker.
        adapter = new FabuImgAdapter(this, null);
        adapter.setClickLister(new FabuImgAdapter.FabuImgAddLister() {
            @Override
            public void add() {
                openSysAlbum();
            }

            @Override
            public void cut(int position) {

            }
        });
        rvImages.setAdapter(adapter);
    }

    @Override
    protected void regUIEvent() {
        initPermission();
        setBtKaiqi.setOnClickListener(v -> {
            String context = getEtitText(edConfirmEdd);
            if (StringTools.isEmpty(context)) {
                toast("请输入发布内容！");
            } else {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    // Reset before each submit so a repeated tap restarts from index 0 and does
                    // not carry URLs from an earlier attempt.
                    uploadImg = 0;
                    if (imgUrls == null) imgUrls = new ArrayList<>();
                    else imgUrls.clear();
                    // Only the first file is sent here; the rest are chained from
                    // updateFileSuccess.
                    getPresenter().updateFile(adapter.getData().get(0).getPath());
                } else {
                    updateInvention();
                }
            }
        });
    }

    /**
     * Builds and sends the request, re-reading the text and joining URLs with "|" and no leading
     * separator, e.g. ["a","b","c"] becomes "a|b|c".
     */
    private void updateInvention() {
        String context = getEtitText(edConfirmEdd);
        FeedbookRequest request = new FeedbookRequest();
        if (imgUrls != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imgUrls.size(); i++) {
                if (i == 0) buffer.append(imgUrls.get(i));
                else buffer.append("|").append(imgUrls.get(i));
            }
            request.setImg(buffer.toString());
        }
        request.setContent(context);
        getPresenter().feedbook(request);
    }


    /**
     * Asks for storage access when UI events are registered; granting needs no follow-up, and
     * denial only shows a toast.
     */
    @SuppressLint("WrongConstant")
    private void initPermission() {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        toast("请在设置-权限管理中开启相应权限");
                    }
                }).request();
    }

    /**
     * Requests camera plus storage access, then opens capture; isLongClick picks video over image
     * capture.
     */
    @SuppressLint("WrongConstant")
    private void openCamera(boolean isLongClick) {
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        openSysCamera(isLongClick);
                    }

                    @Override
                    public void onDenied() {
                        toast("请在设置-权限管理中开启相应权限");
                    }
                }).request();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            File file;
            switch (requestCode) {
                // Both openSysAlbum and openSysCamera use this request code, so gallery picks and
                // camera captures both land here.
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) return;
                    LocalMedia media = selectList.get(0);
                    // The MIME check looks only at the first selected item, while the loop below
                    // adds every selected path.
                    String mediaExt = MimeTypeMap.getFileExtensionFromUrl(media.getPath().toString());
                    String mediaMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mediaExt);
                    if (mediaMimeType != null && mediaMimeType.contains("video")) {
                        // 视频暂不处理
                    }
                    if (img == null) img = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        FabuImageBean bean = new FabuImageBean();
                        bean.setPath(selectList.get(i).getPath());
                        img.add(bean);
                    }
                    adapter.setData(img);
                    break;
                case CAMERA_RESULT_CODE:
                    if (data == null || data.getExtras() == null) return;
                    // Reads the bitmap from the "data" extra and saves it as a JPEG in the app
                    // image cache, named by the current time in milliseconds.
                    bitmap = (Bitmap) data.getExtras().get("data");
                    String attach = Constants.APP_CACHE_IMAGE + File.separator
                            + TimeUtils.getNowMills();
                    ImageUtils.save(bitmap, attach, Bitmap.CompressFormat.JPEG);
                    break;
                case ALBUM_RESULT_CODE: {
                    // Resolves the returned URI to a File and returns early when either the URI or
                    // the file is missing.
                    if (data == null || data.getData() == null) return;
                    file = UriUtils.uri2File(data.getData());
                    if (file == null) return;
                    MimeTypeMap mimeType1 = MimeTypeMap.getSingleton();
                    String ext1 = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                    String mimeTypeString = mimeType1.getMimeTypeFromExtension(ext1);
                    if (mimeTypeString != null && mimeTypeString.contains("video")) {
                        // 视频暂不处理
                    }
                    break;
                }

            }
        }
    }

    private void openSysCamera(boolean isLongClick) {
        PictureSelector.create(this)
                .openCamera(isLongClick ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Each pick allows up to nine items of any media type.
     */
    private void openSysAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)
                .forResult(PictureConfig.CHOOSE_REQUEST);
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
    public void showError(String str) {
        if (StringTools.isNotEmpty(str)) {
            toast(str);
        }
    }

    @Override
    public void feedBookSuccess() {

    }

    /**
     * Called by the presenter after each successful upload; the sequential chaining is what keeps
     * imgUrls in the same order as the adapter data.
     */
    @Override
    public void updateFileSuccess(String imgUrl) {
        uploadImg++;
        imgUrls.add(imgUrl);
        if (uploadImg >= adapter.getData().size()) {
            updateInvention();
        } else {
            getPresenter().updateFile(adapter.getData().get(uploadImg).getPath());
        }
    }

    /**
     * Created lazily and wired to this activity's context and view on first use; every call goes
     * through here, so one presenter instance serves all requests.
     */
    @Override
    public FeedBackPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FeedBackPresenter();
            presenter.setContext(this);
            presenter.setView(this);
        }
        return presenter;
    }
}
