package com.calsalia.zaoban.bean;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: the title shown in the indicator and the fragment shown as its page.
 */
public class PlayFramentBean {
    private String title;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
