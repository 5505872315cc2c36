package com.xuyan.base.util.app;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, so the message outlives the screen that showed it.
 */
public class UtilToast {

    public static void showShort(Context context, String msg) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
