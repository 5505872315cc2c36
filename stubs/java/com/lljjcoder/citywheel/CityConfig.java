// Stand-in for lljjcoder citypickerview (not served by Maven Central): the settings of a
// CityPickerView, made with CityConfig.Builder.
package com.lljjcoder.citywheel;

public class CityConfig {

    /** Which levels the picker offers: province only, province and city, or all three. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final String title;
    private final int visibleItems;
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final WheelType wheelType;
    private final Integer customItemLayout;
    private final Integer customItemTextViewId;
    private final boolean showGAT;

    private CityConfig(Builder builder) {
        title = builder.title;
        visibleItems = builder.visibleItems;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrict = builder.defaultDistrict;
        wheelType = builder.wheelType;
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
        showGAT = builder.showGAT;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public Integer getCustomItemLayout() {
        return customItemLayout;
    }

    public Integer getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    /** Whether Hong Kong, Macau and Taiwan (港澳台) are offered. */
    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private Integer customItemLayout;
        private Integer customItemTextViewId;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        /** The picker shows plain lists, which do not wrap around; this setting has no effect. */
        public Builder provinceCyclic(boolean provinceCyclic) {
            return this;
        }

        /** The picker shows plain lists, which do not wrap around; this setting has no effect. */
        public Builder cityCyclic(boolean cityCyclic) {
            return this;
        }

        /** The picker shows plain lists, which do not wrap around; this setting has no effect. */
        public Builder districtCyclic(boolean districtCyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        public Builder setCustomItemLayout(Integer customItemLayout) {
            this.customItemLayout = customItemLayout;
            return this;
        }

        public Builder setCustomItemTextViewId(Integer customItemTextViewId) {
            this.customItemTextViewId = customItemTextViewId;
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
