package com.calsalia.zaoban;

import android.os.Environment;

import java.io.File;

/**
 * App-wide paths and URL prefixes.
 */
public class Constants {

    /**
     * 图片/媒体地址前缀。Starts empty; HomeFragment sets it from the server's appInfo img_path and
     * also stores it under the preference "img_path".
     */
    public static String IMG_PATH = "";

    /** 应用缓存根目录（也是云信 SDK 的存储目录） */
    public static final String APP_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "zaoban";

    /** 拍照、截图等图片的保存目录 */
    public static final String APP_CACHE_IMAGE = APP_CACHE_PATH + File.separator + "image";

    /** 邀请链接，后面接邀请码 */
    public static final String INVITE_PATH = "https://api.app.example/invite?code=";
}
