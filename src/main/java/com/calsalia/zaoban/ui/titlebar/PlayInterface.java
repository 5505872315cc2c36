package com.calsalia.zaoban.ui.titlebar;

/**
 * List row click: the adapter position of the row.
 */
public interface PlayInterface {
    void callback(int position);
}
