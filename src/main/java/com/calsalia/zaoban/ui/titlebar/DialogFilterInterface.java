package com.calsalia.zaoban.ui.titlebar;

import com.calsalia.zaoban.bean.DialogFilterBean;

/**
 * The game filter dialog's confirmed choice.
 */
public interface DialogFilterInterface {
    void parameter(DialogFilterBean bean);
}
