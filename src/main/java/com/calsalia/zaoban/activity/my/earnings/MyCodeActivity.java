/*
 * Shows the user's invite card (avatar, nickname, code text and a QR image loaded from a URL built
 * from the code) using a PromoteCenterResponse passed in the intent. Each share button sets share
 * and calls getShareImg, which captures rlMyCode into a bitmap after a delay and routes it by
 * share: the QQ target gets the bitmap, and the two WX targets get a file saved through
 * ShareToolUtil. Storage permission is checked on start and again before the moments and QQ
 * shares. The copy action puts INVITE_PATH plus the code on the clipboard.
 */
package com.calsalia.zaoban.activity.my.earnings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ai.xuyan.lib_net.response.PromoteCenterResponse;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.calsalia.zaoban.tools.MyCircleImageView;
import com.calsalia.zaoban.tools.ShareToolUtil;
import com.calsalia.zaoban.tools.ShareTools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/activity/comers/MyCodeActivity")
public class MyCodeActivity extends BaseActivity {

    @BindView(R.id.civ_code_avatar)
    MyCircleImageView civCodeAvatar;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.iv_code_img)
    ImageView ivCodeImg;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_f)
    LinearLayout llShareF;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.rl_my_code)
    RelativeLayout rlMyCode;
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;
    @BindView(R.id.iv_my_code_back)
    ImageView iv_my_code_back;
    @BindView(R.id.tv_code_copy)
    TextView tvMyCopyCode;

    /**
     * initView reads this from the "KEY_SERIALIZABLE" extra, and the display, share and copy code
     * all read from it.
     */
    private PromoteCenterResponse response;
    /**
     * 微信好友
     */
    private final int SHARE_TYPE_WX = 1;
    /**
     * 朋友圈
     */
    private final int SHARE_TYPE_F = 2;
    /**
     * This is the only share type that receives the bitmap itself rather than a saved file.
     */
    private final int SHARE_TYPE_QQ = 3;
    /**
     * This is 0 until a share button is clicked. The delayed capture reads it when it runs, so the
     * last click before then decides the target.
     */
    private int share = 0;
    //二维码配置
    private String codeUrl = "https://api.qrcode.example/api/v1/userCode?code=";
    private String shareUrl = Constants.INVITE_PATH;
    /**
     * This request code lets onRequestPermissionsResult pick out the storage request.
     */
    private static final int STORAGE_PERMISSION = 32;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_my_code;
    }

    @Override
    protected void initView() {
        // The response must be read before getErCode and the text setters, because they all build
        // on its code, nickname and avatar.
        requestStoragePermission();
        response = (PromoteCenterResponse) getIntent().
                getSerializableExtra("KEY_SERIALIZABLE");
        getErCode();
        tvMyCode.setText("我的邀请码:" + response.getCode());
        tvCodeName.setText(response.getNickname());
        Glide.with(this).load(Constants.IMG_PATH + response.getAvatar())
                .into(civCodeAvatar);
    }


    /**
     * 申请权限
     */
    private void requestStoragePermission() {        /// 1 先检查是否已经有该权限
        // Permission is requested only when read or write is missing and the runtime-permission
        // API level (23) is present. Below that level the code does nothing.
        int hasCameraPermission = ContextCompat.checkSelfPermission(MyCodeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasCameraPermissionW = ContextCompat.checkSelfPermission(MyCodeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasCameraPermissionW == PackageManager.PERMISSION_GRANTED) {
            LogUtil.i(TAG, "你已经授权了该组权限");
        } else if (Build.VERSION.SDK_INT >= 23) {
            ///进入到这里代表没有权限
            Log.e("TAG", "向用户申请该组权限");
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION) {
            // Only the first result, the read permission, decides between the log and the warning
            // toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "用户已经同意了存储权限");
            } else {
                toast("不同意权限将无法分享到微信好友以及微信朋友圈");
            }
        }
    }


    /**
     * Glide loads the image from codeUrl plus the code into the QR view.
     */
    private void getErCode() {
        Glide.with(this).load(codeUrl + response.getCode())
                .into(ivCodeImg);
    }

    @Override
    protected void regUIEvent() {
        iv_my_code_back.setOnClickListener((view) -> {
            this.finish();
        });
        // Sets the friend target and starts the delayed capture.
        llShareWx.setOnClickListener((view) -> {
            share = SHARE_TYPE_WX;
            getShareImg();
        });
        llShareF.setOnClickListener((view) -> {
            requestStoragePermission();
            share = SHARE_TYPE_F;
            getShareImg();
        });
        llShareQq.setOnClickListener((view) -> {
            requestStoragePermission();
            share = SHARE_TYPE_QQ;
            getShareImg();
        });
        tvMyCopyCode.setOnClickListener((view) -> {
            // The copied text is INVITE_PATH immediately followed by the user's code.
            copyTextToClipboard(shareUrl + response.getCode());
        });
    }


    /**
     * Progress shows at the start and is dismissed at the end of the delayed runnable. The drawing
     * cache is built now and read 1000 ms later on the view's message queue.
     */
    private void getShareImg() {
        // 获取内存中的Bitmap
        showProgress();
        rlMyCode.setDrawingCacheEnabled(true);
        rlMyCode.buildDrawingCache();
        rlMyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the cache is empty, the view is drawn into a new RGB_565 bitmap of its
                // current size. On HONEYCOMB and later it is first re-measured exactly to that
                // size and laid out at its own position; on older versions it is measured
                // unspecified and laid out at 0,0.
                Bitmap bitmap = rlMyCode.getDrawingCache();
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(rlMyCode.getWidth(), rlMyCode.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        rlMyCode.measure(View.MeasureSpec.makeMeasureSpec(
                                rlMyCode.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(rlMyCode.getHeight(),
                                        View.MeasureSpec.EXACTLY));
                        rlMyCode.layout((int) rlMyCode.getX(), (int) rlMyCode.getY(),
                                (int) rlMyCode.getX() + rlMyCode.getMeasuredWidth(),
                                (int) rlMyCode.getY() + rlMyCode.getMeasuredHeight());
                    } else {
                        rlMyCode.measure(View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        rlMyCode.layout(0, 0, rlMyCode.getMeasuredWidth(),
                                rlMyCode.getMeasuredHeight());
                    }
                    rlMyCode.draw(canvas);
                }
                // Any share value other than the QQ or friend types, including the moments type,
                // goes to shareWechatMoment.
                if (share == SHARE_TYPE_QQ) {
                    ShareTools.shareImageToQQ(MyCodeActivity.this, bitmap);
                } else {
                    File file = ShareToolUtil.saveSharePic(MyCodeActivity.this, bitmap);
                    if (share == SHARE_TYPE_WX) {
                        ShareTools.shareWechatFriend(MyCodeActivity.this, file);
                    } else {
                        ShareTools.shareWechatMoment(MyCodeActivity.this, file);
                    }
                }
                // Releases the cache built at the start once the share call has returned.
                rlMyCode.destroyDrawingCache();
                dismissProgress();
            }
        }, 1000);

    }

    //把图片保存在sd卡中
    public void savePicture(Bitmap bm, String fileName) {
        if (bm != null) {
            File foder = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/zaoban/sharePic/");
            if (!foder.exists()) { //如果文件夹不存在则创建
                foder.mkdirs();
            }
            File myCaptureFile = new File(foder, fileName);
            try {
                if (!myCaptureFile.exists()) {
                    myCaptureFile.createNewFile();
                }
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
