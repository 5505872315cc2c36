package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

/**
 * Base of the app's modal dialogs: the screen behind is dimmed. On first show, onCreate sets the
 * layout from getContentView, then calls initUI and regUIEvent, so subclasses can use fields set
 * in their constructors there. The window is as wide as the screen and draws no background of its
 * own; the layout draws the dialog.
 */
public abstract class BaseDialogOpaque extends Dialog {

    protected Activity context;

    public BaseDialogOpaque(Activity context) {
        super(context);
        this.context = context;
    }

    public BaseDialogOpaque(Activity context, int themeResId) {
        super(context, themeResId);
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
        }
        initUI();
        regUIEvent();
    }

    /**
     * Shows the dialog at gravity, e.g. Gravity.BOTTOM or Gravity.CENTER. 0 keeps the window's
     * own gravity, which initUI may have set.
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
