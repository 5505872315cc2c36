package com.calsalia.zaoban.ui.titlebar;

/**
 * Post rows: open the post, view an image.
 */
public interface FindInterface {
    void callback(int position);

    void imgvew(String url);
}
