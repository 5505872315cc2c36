/*
 * Server app-info payload, filled by Gson, which matches each field name to a JSON key of the same
 * spelling, so renaming a field makes it stay null or 0.
 */
package com.ai.xuyan.lib_net.response;

public class AppInfoResponse {

    /**
     * Media URL prefix that Constants.IMG_PATH takes its value from.
     */
    private String img_path;
    private String android_down;
    private String version_desc;
    private String domain;
    private String email;
    private String kefu;
    private String copyright;
    private int android_code;

    public String getImg_path() {
        return img_path;
    }

    public String getAndroid_down() {
        return android_down;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public String getKefu() {
        return kefu;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getAndroid_code() {
        return android_code;
    }
}
