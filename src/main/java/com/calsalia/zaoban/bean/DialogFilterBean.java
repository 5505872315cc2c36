package com.calsalia.zaoban.bean;

/**
 * Choices of the game filter dialog. A price of 0 or -1 means no price limit; a null or empty
 * string means no filter on that field.
 */
public class DialogFilterBean {
    private int minPrice;
    private int maxPrice;
    /**
     * Comma-joined ids of the selected areas, levels and locations.
     */
    private String areaS;
    private String levelS;
    private String locationS;

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getAreaS() {
        return areaS;
    }

    public void setAreaS(String areaS) {
        this.areaS = areaS;
    }

    public String getLevelS() {
        return levelS;
    }

    public void setLevelS(String levelS) {
        this.levelS = levelS;
    }

    public String getLocationS() {
        return locationS;
    }

    public void setLocationS(String locationS) {
        this.locationS = locationS;
    }
}
