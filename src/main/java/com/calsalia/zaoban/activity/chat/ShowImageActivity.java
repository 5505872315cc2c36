/*
 * Shows the image of a chat message in a zoomable PhotoView. initView checks the message, then
 * loads the local file scaled down. showBigImage reloads the same file at full resolution and
 * hides the button.
 */
package com.calsalia.zaoban.activity.chat;

import android.view.View;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.BaseActivity;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xuyan.base.util.StringTools;

import java.io.File;

/**
 * Shows the image of a chat message passed under "IMMessage": first reduced to PREVIEW_SIZE,
 * then at its original size when tv_show_big is tapped. Tapping the image closes the screen.
 */
public class ShowImageActivity extends BaseActivity {

    /** 预览尺寸（像素），查看原图前按此缩小加载 */
    private static final int PREVIEW_SIZE = 480;

    PhotoView mIvImage;
    TextView mTvShowBig;

    /**
     * Stays null when initView ends early; showBigImage checks this before it loads anything.
     */
    private ImageAttachment attachment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initView() {
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        // Any message that is missing or has no image attachment closes the screen. The return
        // stops the views from being touched.
        if (message == null || !(message.getAttachment() instanceof ImageAttachment)) {
            finish();
            return;
        }
        attachment = (ImageAttachment) message.getAttachment();
        // An image with no local path cannot be loaded, so a toast is shown and the screen closes.
        if (StringTools.isEmpty(attachment.getPath())) {
            toast("图片不存在");
            finish();
            return;
        }
        // override(480) makes Glide decode the file sized toward a 480 by 480 box instead of at
        // full size.
        Glide.with(this).load(new File(attachment.getPath()))
                .apply(new RequestOptions().override(PREVIEW_SIZE))
                .into(mIvImage);
        mTvShowBig.setVisibility(View.VISIBLE);
    }

    @Override
    protected void regUIEvent() {
        mIvImage.setOnClickListener(v -> finish());
    }

    /**
     * 查看原图
     */
    void showBigImage() {
        if (attachment == null) {
            return;
        }
        // SIZE_ORIGINAL turns off the size cap, so the file is decoded at full resolution.
        Glide.with(this).load(new File(attachment.getPath()))
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(mIvImage);
        mTvShowBig.setVisibility(View.GONE);
    }
}
