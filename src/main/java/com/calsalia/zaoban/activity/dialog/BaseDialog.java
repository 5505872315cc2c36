package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Base of the pop-up notices (IM and order notices): like BaseDialogOpaque, but the screen behind
 * is not dimmed. On first show, onCreate sets the layout from getContentView, then calls initUI
 * and regUIEvent.
 */
public abstract class BaseDialog extends Dialog {

    protected Activity context;

    public BaseDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        initUI();
        regUIEvent();
    }

    /**
     * Shows the notice at gravity; 0 keeps the window's own gravity, which initUI may have set.
     */
    public void show(int gravity) {
        Window window = getWindow();
        if (window != null && gravity != 0) {
            window.setGravity(gravity);
        }
        show();
    }

    public void showToastWithShort(String msg) {
        if (msg != null && !"".equals(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public abstract int getContentView();

    public abstract void initUI();

    public abstract void regUIEvent();
}
