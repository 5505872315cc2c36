/*
 * Static helpers for display formatting, number parsing, URL extraction, toasts and network
 * checks. fTime pads the fields that formatDuring builds. The toast, network and dimension helpers
 * all use the base context of the CatLitterTrayApp application.
 */
package com.calsalia.zaoban.tools;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calsalia.zaoban.application.CatLitterTrayApp;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtil {

    private static final String TAG = MyUtil.class.getSimpleName();

    /**
     * 显示性别
     * @param sex
     * @return
     */
    public static String fSex(boolean sex) {
        return sex ? "男" : "女";
    }

    /**
     * 显示字符串
     *
     * @param data
     * @param deafult
     * @return
     */
    public static String fString(String data, String deafult) {
        return !TextUtils.isEmpty(data) ? data : deafult;
    }

    /**
     * 补齐或截取为两位小数
     *
     * @param data
     * @return
     */
    public static String stringToDouble(String data) {
        // Pads or cuts to two decimals by string length, without rounding: "3.1" gives "3.10",
        // "3.14159" gives "3.14" and "3" gives "3.00". "3." matches neither branch and comes back
        // unchanged; null gives "".
        if (data == null) {
            return "";
        }
        if (data.contains(".")) {
            if (data.length() == data.indexOf(".") + 2) {
                data = data + "0";
            } else if (data.length() > data.indexOf(".") + 2) {
                data = data.substring(0, data.indexOf(".") + 3);
            }
        } else {
            data = data + ".00";
        }
        return data;
    }

    public static void showToast(CharSequence info) {
        Toast.makeText(CatLitterTrayApp.getApp().getBaseContext(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast as a side effect whenever the network is unavailable, then returns the same
     * result.
     */
    public static boolean isNetAvailable() {
        //如果网络存在
        boolean netAvailable = NetworkUtil.isNetAvailable(CatLitterTrayApp.getApp().getBaseContext());
        if (!netAvailable) {
            MyUtil.showToast("网络连接失败，请检查你的网络设置");
        }
        return netAvailable;
    }

    /**
     * Any parse failure, including null, empty or out-of-range text, yields 0.
     */
    public static int parseInt(String data) {
        try {
            return Integer.parseInt(data);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int px2sp(int id) {
        return ScreenUtil.px2sp(CatLitterTrayApp.getApp().getBaseContext().getResources().getDimension(id));
    }

    /**
     * Accepts ages 18 to 99 inclusive; text that does not parse becomes 0 and fails.
     */
    public static boolean isLegalAge(EditText edit) {
        int i = parseInt(edit.getText().toString().trim());
        return i < 100 && i >= 18;
    }

    public static String formatDouble(double data) {
        // Uses the default locale's format, so the decimal separator follows the locale and at
        // most three fraction digits appear: 1234.56789 gives "1234.568" in an English locale.
        NumberFormat nf = NumberFormat.getInstance();
        // 数字不以逗号分隔
        nf.setGroupingUsed(false);
        return nf.format(data);
    }

    /**
     * 编码转换
     *
     * @param str
     * @return
     */
    public static String toUtf8(String str) {
        String result = "";
        try {
            // Encodes and decodes with UTF-8, so the text comes back with the same characters; the
            // empty result appears only if the charset is rejected.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CatLitterTrayApp.LogInfo(TAG, "toUtf8:" + e.getMessage());
        }
        return result;
    }

    /**
     * 判断 URL
     *
     * @param url
     * @return
     */
    public static boolean isWebUrl(String url) {
        Pattern pattern = Pattern.compile(
                "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$");
        return pattern.matcher(url).matches();
    }

    /**
     * 获得字符串中的url
     *
     * @param str
     * @return
     */

    public static String getWebUrl(String str) {

        String url = "";

        Pattern pattern = Pattern.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*");
        Matcher matcher = pattern.matcher(str);

        // Each find overwrites url, so the last match is returned, or "" when there is none. A
        // match stops at whitespace or a CJK ideograph.
        while (matcher.find()) {
            url = matcher.group(0);
        }

        return url;

    }

    public static String getWebUrlCompatible(String str) {
        String url = "";
        if (str.contains("http") && str.length() > str.lastIndexOf("http")){
            url = str.substring(str.lastIndexOf("http"), str.length());
        }
        return url;
    }

    /**
     * 去掉文本末尾的链接
     *
     * @param data
     * @return
     */
    public static String getFriendTextContent(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("http") && data.lastIndexOf("http") > 0) {
                data = data.substring(0, data.lastIndexOf("http"));
            }
        }
        return data;
    }

    /**
     * 格式化时间的显示
     *
     * @param mss
     * @return
     */
    public static String formatDuring(long mss) {
        String timer = "";

        if (mss <= 0) {

            timer = "00:00";

        } else {

            // Hours are taken within one day, and the hour field is shown only when it is
            // non-zero: 3725000 ms gives "01:02:05" and 65000 ms gives "01:05".
            long days = mss / (1000 * 60 * 60 * 24);
            long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (mss % (1000 * 60)) / 1000;

            if (hours > 0) {
                timer = fTime(hours) + ":" + fTime(minutes) + ":" + fTime(seconds);
            } else {

                timer = fTime(minutes) + ":" + fTime(seconds);
            }
        }

        return timer;
    }


    /**
     * 不足两位时补零
     *
     * @param time
     * @return
     */
    public static String fTime(long time) {
        String data = time + "";
        // Pads single digits with a leading zero: 5 gives "05", while 12 stays "12".
        if (time < 10) {
            data = "0" + data;
        }
        return data;
    }
}
