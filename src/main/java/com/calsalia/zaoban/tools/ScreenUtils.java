package com.calsalia.zaoban.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class ScreenUtils {

    /**
     * Height of the soft keyboard: the part of the window hidden below the visible frame. A gap
     * under a fifth of the window (status or navigation bar) counts as no keyboard and gives 0.
     */
    public static int getKeyBoardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = decorView.getHeight();
        int keyboardHeight = height - rect.bottom;
        if (keyboardHeight < height / 5) {
            return 0;
        }
        return keyboardHeight;
    }
}
