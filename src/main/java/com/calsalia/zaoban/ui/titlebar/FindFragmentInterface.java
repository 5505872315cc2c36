package com.calsalia.zaoban.ui.titlebar;

/**
 * Find feed rows: open the post, view an image, like the post.
 */
public interface FindFragmentInterface {
    void callback(int position);

    void imgvew(String url);

    void like(int position);
}
