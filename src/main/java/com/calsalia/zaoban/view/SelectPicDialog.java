/*
 * Shows a full-width picker anchored to the bottom, with three buttons from dialog_select_pic.
 * Each button calls its own OnBtnClickLister method and then dismisses the dialog. The listener is
 * read at click time, so it can be set before or after the dialog is shown.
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

public class SelectPicDialog extends Dialog {

    private TextView tv_select_pic, tv_select_photo, tv_select_cancle;
    private OnBtnClickLister clickLister;

    public SelectPicDialog(@NonNull Context context) {
        super(context);
    }

    public SelectPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectPicDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_pic);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Colour 0 makes the window background fully transparent, so only the layout's own drawing
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The width matches the window and the height wraps the buttons.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_select_pic = (TextView) findViewById(R.id.tv_select_pic);
        tv_select_photo = (TextView) findViewById(R.id.tv_select_photo);
        tv_select_cancle = (TextView) findViewById(R.id.tv_select_cancle);

        // With no listener set, a tap does nothing, not even dismiss; tapping outside still closes
        // the dialog.
        tv_select_cancle.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.cancle();
                dismiss();
            }
        });

        // The callback runs before dismiss, while the dialog is still showing.
        tv_select_pic.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.pic();
                dismiss();
            }
        });

        tv_select_photo.setOnClickListener(v -> {
            if (clickLister != null) {
                clickLister.photo();
                dismiss();
            }
        });
    }

    public void setOnBtnClickLister(OnBtnClickLister clickLister) {
        this.clickLister = clickLister;
    }


    /**
     * The callbacks pic and photo belong to the buttons tv_select_pic and tv_select_photo.
     */
    public interface OnBtnClickLister {
        void cancle();

        void pic();

        void photo();
    }
}
