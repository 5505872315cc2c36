/*
 * Post-composing screen where the user types text and attaches either images or a single video,
 * then submits through FabuPresenter. Attachments come from SelectVideoOrPicDialog, which starts
 * PictureSelector for camera video capture or a gallery pick. onActivityResult then shows either
 * the image grid or the video preview and clears the other kind, so at most one kind is pending.
 * On submit, the reused AddInventionRequest gets the text, then images or the video are uploaded
 * first, and the upload success callback sends the request; with no attachment it is sent at once.
 * When the presenter reports success, the screen finishes and posts AddInventionEvent.
 */
package com.calsalia.zaoban.activity.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.request.AddInventionRequest;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.activity.find.contract.FabuContract;
import com.calsalia.zaoban.activity.find.presenter.FabuPresenter;
import com.calsalia.zaoban.adapter.FabuImgAdapter;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.base.FabuImageBean;
import com.calsalia.zaoban.bean.Video;
import com.calsalia.zaoban.event.AddInventionEvent;
import com.calsalia.zaoban.video.SampleCoverVideo;
import com.calsalia.zaoban.view.SelectVideoOrPicDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xuyan.base.util.StringTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other screens can open it by the string alone.
 */
@Route(path = "/activity/find/FindFabuActivity")
public class FindFabuActivity extends BaseActivity implements FabuContract.View {
    @BindView(R.id.ed_confirm_edd)
    EditText edConfirmEdd;
    @BindView(R.id.set_bt_kaiqi)
    Button setBtKaiqi;
    @BindView(R.id.rl_fabu_video)
    RelativeLayout rl_fabu_video;
    @BindView(R.id.video_fabu_player)
    SampleCoverVideo video_fabu_player;
    @BindView(R.id.tv_fabu_again)
    TextView tv_fabu_again;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    /**
     * Holds the picked images for the grid; null or empty data means no images, which submit
     * checks.
     */
    private FabuImgAdapter adapter;

    //拍照
    private static final int CAMERA_RESULT_CODE = 3000;
    //相册
    private static final int ALBUM_RESULT_CODE = 4000;

    /**
     * Set to true in initPermission's onGranted callback.
     */
    private boolean isAudioPermission = false;

    /**
     * Created on first use and then reused, so every tap shows the same dialog instance.
     */
    private SelectVideoOrPicDialog videoOrPicDialog;

    /**
     * One request object for all submit attempts, created lazily by getRequest.
     */
    private AddInventionRequest request;

    private FabuPresenter presenter;
    /**
     * Local path of the picked video; set to an empty string when images are picked, and a
     * non-empty value makes submit upload it.
     */
    private String videoPath;
    /**
     * Created once on the first setVideo call and reused for later previews.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_find_fabu;
    }

    @Override
    protected void initView() {
        setTitle("发布动态");
        // Three columns per row.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with null data, which submit treats as no images.
        adapter = new FabuImgAdapter(this, null);
        adapter.setClickLister(new FabuImgAdapter.FabuImgAddLister() {
            @Override
            public void cut(int position) {

            }

            @Override
            public void add() {
                // The add cell opens the chooser dialog.
                initDialog();
            }
        });
        rvImages.setAdapter(adapter);

    }

    private void initDialog() {

        if (videoOrPicDialog == null) {
            videoOrPicDialog = new SelectVideoOrPicDialog(this);

        }

        videoOrPicDialog.show();
        // video() records with the camera through openCamera(true), which first asks for
        // permissions; pic() opens the gallery.
        videoOrPicDialog.setOnBtnClickLister(new SelectVideoOrPicDialog.OnBtnClickLister() {
            @Override
            public void video() {
                //拍摄视频
                openCamera(true);
            }

            @Override
            public void pic() {
                //从相册选择
                openSysAlbum();
            }

            @Override
            public void cancle() {

            }
        });

    }

    @Override
    protected void regUIEvent() {
        initPermission();
        setBtKaiqi.setOnClickListener(v -> {

            String context = getEtitText(edConfirmEdd);
            // Empty text stops here with a toast, before any upload starts.
            if (StringTools.isEmpty(context)) {
                toast("请输入发布内容！");
                return;
            }
            // The same request object is reused on every tap, so the attachment fields set by an
            // earlier attempt are cleared first.
            getRequest().setImg(null);
            getRequest().setVideo(null);
            getRequest().setContent(context);
            //上传图片
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                getPresenter().updateFileS(adapter.getImageUrl());
                return;
            }
            if (StringTools.isNotEmpty(videoPath)) {
                // The request is sent later from updateVideoSuccess with the uploaded video value.
                getPresenter().updateVideo(videoPath);
                return;
            }
            // No attachment: the request carries only the text.
            updateInvention();
        });

        // Reopens the chooser so the user can replace the current attachment.
        tv_fabu_again.setOnClickListener(v -> initDialog());
    }

    private void updateInvention() {
        getPresenter().addInvention(getRequest());

    }

    @SuppressLint("WrongConstant")
    private void initPermission() {
        // Asked for when UI events are registered; a denial only shows a toast pointing to system
        // settings.
        PermissionUtils.permission("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                isAudioPermission = true;
            }

            @Override
            public void onDenied() {
                toast("请在设置-权限管理中开启相应权限");
            }
        }).request();
    }

    @SuppressLint("WrongConstant")
    private void openCamera(final boolean isLongClick) {
        // The capture screen opens only from onGranted; a denial shows a toast and nothing is
        // launched.
        PermissionUtils.permission("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                //跳转拍摄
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
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both camera capture and gallery pick use CHOOSE_REQUEST, so this branch handles
                // both.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // Only the first item decides the kind: if it ends in .mp4, its MIME type
                    // contains "video" and the whole pick is handled as one video, other items
                    // ignored.
                    LocalMedia localMedia = selectList.get(0);
                    // The type comes from the path's extension; an unknown extension gives a null
                    // MIME type and the pick is handled as images.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(localMedia.getPath().toString());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (mimeType != null && mimeType.contains("video")) {
                        // Clearing the images keeps submit from taking the image branch, which it
                        // checks before the video.
                        adapter.setData(null);
                        videoPath = localMedia.getPath();
                        rl_fabu_video.setVisibility(View.VISIBLE);
                        rvImages.setVisibility(View.GONE);
                        Video video = new Video();
                        video.setVideoUrl(localMedia.getPath());
                        setVideo(video);
                        LogUtil.i(TAG, " path  " + localMedia.getPath());
                    } else {
                        // Clearing the video path keeps submit from uploading an earlier video.
                        videoPath = "";
                        rl_fabu_video.setVisibility(View.GONE);
                        rvImages.setVisibility(View.VISIBLE);
                        List<FabuImageBean> img = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            FabuImageBean bean = new FabuImageBean();
                            bean.setPath(selectList.get(i).getPath());
                            img.add(bean);
                        }
                        adapter.setData(img);
                    }
                    break;
                case CAMERA_RESULT_CODE:
                    //相机拍照
                    if (data != null) {
                        if (data.getExtras() != null) {
                            Bundle bundle = data.getExtras();
                            Bitmap bitmap = (Bitmap) bundle.get("data");
                            String path = Constants.APP_CACHE_IMAGE + File.separator + TimeUtils.getNowMills();
                            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                        }
                    }
                    break;
                case ALBUM_RESULT_CODE:
                    //从相册选择
                    //1.返回的数据为空
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    File file = UriUtils.uri2File(data.getData());
                    if (file == null) return;
                    String type = MimeTypeMap.getFileExtensionFromUrl(file.toString());
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);

                    //文件类型名称
                    if (mimeTypeFromExtension != null && mimeTypeFromExtension.contains("video")) {
                        //视频

                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 调用系统相机
     */
    private void openSysCamera(boolean isLong) {
        // true records a video, false takes a photo; either result returns through CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(isLong ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openSysAlbum() {
        // The gallery shows images and videos together and allows up to nine items.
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
    public void showError(String msg) {
        // Null or empty messages show nothing.
        if (StringTools.isNotEmpty(msg)) {
            toast(msg);
        }
    }

    @Override
    public void addInvention() {
        // Finishes first, then posts the event so other screens can react to the new post.
        finish();
        EventBus.getDefault().post(new AddInventionEvent());
    }

    @Override
    public void updateFileSuccess(List<String> paths) {
        // Joins the uploaded paths with "|": ["a.jpg", "b.jpg"] becomes "a.jpg|b.jpg". A null list
        // leaves img as cleared at submit, and the request is still sent.
        if (paths != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < paths.size(); i++) {
                if (i == 0) {
                    stringBuffer.append(paths.get(i));
                } else {
                    stringBuffer.append("|").append(paths.get(i));
                }
            }
            getRequest().setImg(stringBuffer.toString());

        }

        updateInvention();
    }

    private AddInventionRequest getRequest() {
        // Lazily created so the submit handler and the upload callbacks share one request.
        if (request == null) {
            request = new AddInventionRequest();
        }
        return request;
    }

    @Override
    public void updateVideoSuccess(String js) {
        // Stores the upload result as the request's video field before sending.
        getRequest().setVideo(js);
        updateInvention();
    }

    @Override
    public FabuPresenter getPresenter() {
        // Created once and wired with context and view, so the upload and send calls report back
        // to this screen.
        if (presenter == null) {
            presenter = new FabuPresenter();
            presenter.setContext(this);
            presenter.setView(this);

        }
        return presenter;
    }

    private void setVideo(Video model) {

        if (this.gsyVideoOptionBuilder == null) {
            this.gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        // A new thumbnail view on each call; Glide decodes the frame at 100 microseconds into the
        // video, center-cropped.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(model.getVideoUrl())
                .apply(new RequestOptions()
                        .frame(100)
                        .centerCrop())
                .into(imageView);

        // Inline preview: touch gestures, play caching and auto rotation are off, and the play tag
        // is this activity's TAG.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(model.getVideoUrl())
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(this.TAG)
                .setShowFullAnimation(true)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!video_fabu_player.isIfCurrentIsFullscreen()) {
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // On entering fullscreen the first callback argument is shown as the
                        // title.
                        video_fabu_player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(video_fabu_player);
        // Title, back and fullscreen buttons are hidden inline; tapping the video surface opens
        // fullscreen instead.
        video_fabu_player.getTitleTextView().setVisibility(View.GONE);
        video_fabu_player.getBackButton().setVisibility(View.GONE);
        video_fabu_player.getFullscreenButton().setVisibility(View.GONE);

        video_fabu_player.getSurfaceContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(video_fabu_player);
            }
        });

    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the player in window fullscreen over this activity.
        standardGSYVideoPlayer.startWindowFullscreen(FindFabuActivity.this, true, true);
    }
}
