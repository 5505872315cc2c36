/*
 * Formats timestamps and dates into fixed patterns, computes a one-month window ending today, an
 * age from a birth string, and a seconds count as a short duration. Each method builds its own
 * SimpleDateFormat, so no formatter is shared between threads, and results use the device's
 * default time zone.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String longToDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);
    }

    public static String longToDateMYD(long time) {
        Date date = new Date(time);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);
    }

    public static String dateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);
    }

    public static String dateFormatMD(Date date, Context context) {
        SimpleDateFormat sd = new SimpleDateFormat(String.format("MM%sdd%s", "月", "日"));
        return sd.format(date);
    }

    /**
     * Steps back one month then forward one day, so the window spans a month ending today; on the
     * 15th it starts on the 16th of the previous month. Calendar clamps short months, so from the
     * 31st the back step lands on that month's last day before the day is added.
     */
    public static String getNowAndLastDay(Context context) {
        SimpleDateFormat sd = new SimpleDateFormat(String.format("MM%sdd%s", "月", "日"));
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.setTime(new Date());
        cale.add(Calendar.MONTH, -1);
        cale.add(Calendar.DATE, 1);
        Date m = cale.getTime();
        String lastday = sd.format(m);
        String firstday = sd.format(new Date());
        return lastday + "-" + firstday;
    }
    public static String getNowDay() {
        return longToDateMYD(System.currentTimeMillis());
    }

    /**
     * Same start day as getNowAndLastDay, but in yyyy-MM-dd form to pair with getNowDay.
     */
    public static String getLastDay() {
        Calendar cale = Calendar.getInstance();
        cale.setTime(new Date());
        cale.add(Calendar.MONTH, -1);
        cale.add(Calendar.DATE, 1);
        Date m = cale.getTime();
        return dateFormat(m);
    }

    public static String dateFormatYD(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        return sd.format(date);
    }

    public static String dateFormatYM(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        return sd.format(date);
    }

    public static int getYearOld(String birth) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dates = sdf.format(date);
        int age = Integer.valueOf(dates.substring(0, 4)) - Integer.valueOf(birth.substring(0, 4));
        // Birthday not yet reached this year
        if (dates.substring(4).compareTo(birth.substring(4)) < 0) {
            age -= 1;
        }
        return age;
    }
    public static String formatSeconds(long time) {
        String standardTime;
        if (time <= 0) {
            standardTime = "00″";
        } else if (time < 60) {
            standardTime = String.format(Locale.getDefault(), "%02d″", time % 60);
        } else if (time < 3600) {
            standardTime =
                    String.format(Locale.getDefault(), "%02d′%02d″", time / 60, time % 60);
        } else {
            standardTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", time / 3600,  time % 3600 / 60, time % 60);
        }
        return standardTime;
    }
}
