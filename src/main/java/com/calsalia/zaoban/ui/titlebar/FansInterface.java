package com.calsalia.zaoban.ui.titlebar;

/**
 * Fans / follow rows: the action button and the row itself, by position.
 */
public interface FansInterface {
    void online(int position);

    void item(int position);
}
