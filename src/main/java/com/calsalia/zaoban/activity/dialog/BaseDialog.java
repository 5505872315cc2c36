package com.calsalia.zaoban.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the pop-up notices (IM and order notices): a BaseDialogOpaque whose screen behind is not
 * dimmed.
 */
public abstract class BaseDialog extends BaseDialogOpaque {

    public BaseDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
