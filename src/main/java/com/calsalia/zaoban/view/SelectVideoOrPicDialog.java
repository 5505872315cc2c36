/*
 * Shows the same bottom-anchored sheet as the picture picker, reusing dialog_select_pic but
 * relabelling its two choice buttons for uploading an image or a video. Each button calls its
 * OnBtnClickLister method and then dismisses the dialog; the button with the photo id reports
 * video(). The listener is read at click time, so setting it after show still works.
 */
package com.calsalia.zaoban.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsalia.zaoban.R;

public class SelectVideoOrPicDialog extends Dialog {

    private TextView tv_select_pic, tv_select_photo, tv_select_cancle;
    private OnBtnClickLister clickLister;

    public SelectVideoOrPicDialog(@NonNull Context context) {
        super(context);
    }

    public SelectVideoOrPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectVideoOrPicDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_pic);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Colour 0 is fully transparent, so the layout's own background is what shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Full window width at the bottom, with the height wrapping the buttons.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_select_pic = (TextView) findViewById(R.id.tv_select_pic);
        tv_select_photo = (TextView) findViewById(R.id.tv_select_photo);
        tv_select_cancle = (TextView) findViewById(R.id.tv_select_cancle);

        // The shared layout's labels are replaced in code, while the view ids stay as in that
        // layout.
        tv_select_pic.setText("上传图片");
        tv_select_photo.setText("上传视频");

        // Nothing happens, dismissal included, unless a listener is set.
        tv_select_cancle.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.cancle();
                dismiss();
            }
        });

        tv_select_pic.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.pic();
                dismiss();
            }
        });

        // In this dialog the button with the photo id is the video choice.
        tv_select_photo.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.video();
                dismiss();
            }
        });
    }

    public void setOnBtnClickLister(OnBtnClickLister clickLister) {
        this.clickLister = clickLister;
    }


    /**
     * Same shape as the picture dialog's listener, with video in place of photo. The two
     * interfaces are separate types and can't be swapped.
     */
    public interface OnBtnClickLister {
        void cancle();

        void pic();

        void video();
    }
}
