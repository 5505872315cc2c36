package com.calsalia.zaoban.ui.titlebar;

/**
 * Title bar action callback: a text action reports its title, an image action its drawable id.
 */
public interface MInterface {
    void callback(String title);

    void callback(int res);
}
