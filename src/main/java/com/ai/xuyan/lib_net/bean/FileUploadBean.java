/*
 * Describes one entry in a file upload list. An entry is either a local file paired with its URL,
 * or, when its type is ADD, the add-button slot.
 */
package com.ai.xuyan.lib_net.bean;

import java.io.File;

/**
 * 文件上传
 */

public class FileUploadBean {

    //itemType  0 item   1 add 添加按钮

    public static final int ITEM = 0;
    public static final int ADD = 1;
    /**
     * Defaults to ITEM and neither constructor changes it, so only setType(ADD) marks the add
     * slot.
     */
    private int mType = ITEM;
    private File mFile;
    private String mUrl;


    public FileUploadBean() {
    }

    public FileUploadBean(File file, String url) {
        mFile = file;
        mUrl = url;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
