/*
 * Groups the filter choices of one game into nested id/name types plus one PriceBean. Each list is
 * read whole through its getter. AreaBean, LevelBean and PriceBean's min and max also have
 * setters, so code can build or edit entries after parsing. HeroBean and LocationBean stay
 * read-only.
 */
package com.ai.xuyan.lib_net.bean;

import java.util.List;

/**
 * Filter data of one game: areas, heroes, levels, locations and the price range.
 */
public class GameInfoBean {

    private List<AreaBean> area;
    private List<HeroBean> hero;
    private List<LevelBean> level;
    private List<LocationBean> location;
    private PriceBean price;
    /**
     * The total is a separate int from the reply; nothing in this class derives it from the list
     * sizes.
     */
    private int total;

    public List<AreaBean> getArea() {
        return area;
    }

    public List<HeroBean> getHero() {
        return hero;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public List<LocationBean> getLocation() {
        return location;
    }

    public PriceBean getPrice() {
        return price;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Unlike HeroBean and LocationBean, this type has setters, so an entry can be created with new
     * and filled in code rather than only parsed.
     */
    public static class AreaBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class HeroBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * This type shares its name with the badge LevelBean classes in other beans, but it holds an
     * id and a name instead of an image. It can also be filled through setters.
     */
    public static class LevelBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Read-only id and name, with the same shape as the top-level LocationsBean but a distinct
     * type.
     */
    public static class LocationBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Price range; -1 leaves that end open.
     */
    public static class PriceBean {

        private int price_min;
        private int price_max;
        /**
         * This field has no setter, unlike price_min and price_max, so only parsing sets it.
         */
        private int price_default;

        public int getPrice_min() {
            return price_min;
        }

        /**
         * For example, setting price_min to 10 and price_max to -1 leaves a range with a lower
         * bound of 10 and no upper bound.
         */
        public void setPrice_min(int price_min) {
            this.price_min = price_min;
        }

        public int getPrice_max() {
            return price_max;
        }

        public void setPrice_max(int price_max) {
            this.price_max = price_max;
        }

        public int getPrice_default() {
            return price_default;
        }
    }
}
