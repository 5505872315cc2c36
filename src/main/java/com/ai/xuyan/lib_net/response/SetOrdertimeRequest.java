/*
 * Filled by callers through its setters and written out as JSON by field name.
 */
package com.ai.xuyan.lib_net.response;

/**
 * Order-time body of game/setOrdertime (kept in this package, where callers import it). week_* 0 means unset.
 */
public class SetOrdertimeRequest {

    private int week_start;
    private int week_end;
    /**
     * Day strings start null; if the object is written with JSONTools.jsonToString, Gson skips
     * null fields by default, so unset days are left out while unset weeks go out as 0.
     */
    private String day_start;
    private String day_end;

    public int getWeek_start() {
        return week_start;
    }

    public void setWeek_start(int week_start) {
        this.week_start = week_start;
    }

    public int getWeek_end() {
        return week_end;
    }

    public void setWeek_end(int week_end) {
        this.week_end = week_end;
    }

    public String getDay_start() {
        return day_start;
    }

    public void setDay_start(String day_start) {
        this.day_start = day_start;
    }

    public String getDay_end() {
        return day_end;
    }

    public void setDay_end(String day_end) {
        this.day_end = day_end;
    }
}
