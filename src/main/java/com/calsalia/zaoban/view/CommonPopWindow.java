package com.calsalia.zaoban.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用弹窗: only its callback type is in use.
 */
public class CommonPopWindow {

    /**
     * Hands the host the content view of the popup built from layoutResId, to fill in.
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId);
    }
}
