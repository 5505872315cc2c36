package com.calsalia.zaoban.bean;

/**
 * One row of the skill price explanation: the tier title, its price text and the default price of
 * that tier.
 */
public class PriceExplain {
    private String title;
    private String price;
    private double defaultValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
