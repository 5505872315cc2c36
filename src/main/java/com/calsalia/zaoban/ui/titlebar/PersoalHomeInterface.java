package com.calsalia.zaoban.ui.titlebar;

/**
 * Posts on a personal page: open the post, view an image, delete the post.
 */
public interface PersoalHomeInterface {
    void callback(int position);

    void imgvew(String url);

    void delete(int position);
}
