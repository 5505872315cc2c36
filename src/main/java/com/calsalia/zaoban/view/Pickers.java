package com.calsalia.zaoban.view;

/**
 * One entry of PickerScrollView: the text it shows and an id for the caller.
 */
public class Pickers {
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }
}
