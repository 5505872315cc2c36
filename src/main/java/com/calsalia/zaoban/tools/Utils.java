/*
 * Unit helpers: converts dp to pixels and formats byte counts as B, KB or MB text.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;

public class Utils {

    /**
     * Multiplies by screen density and rounds, so 10 dp at density 2.75 gives 28; negative values
     * are returned unchanged.
     */
    public static int dp2px(Context context, int dpValue) {
        float f = context.getResources().getDisplayMetrics().density;
        return dpValue >= 0 ? Math.round((float) dpValue * f) : dpValue;
    }

    /**
     * Splits size into whole units plus a remainder fraction shown with two decimals, so 1536
     * gives "1.50KB" and 1572864 gives "1.50MB"; anything from 1024 KB up stays in MB, so
     * 2147483648 reads "2048.00MB".
     */
    public static String getSizeString(long size) {
        String string = "";
        if (size <= 0) {
            string = "0B";
        } else if (size < 1024) {
            string = String.valueOf(size) + "B";
        } else {
            double k = (double) (size / 1024);
            if (k < 1024) {
                k += (double) (size % 1024) / 1024;
                DecimalFormat df = new DecimalFormat("#.00");
                string = df.format(k) + "KB";
            } else {
                int mByte = 1024 * 1024;
                double m = (double) (size / mByte);
                m += (double) (size % mByte) / (mByte * 1.0);
                DecimalFormat df = new DecimalFormat("#.00");
                string = df.format(m) + "MB";
            }
        }
        return string;
    }
}
