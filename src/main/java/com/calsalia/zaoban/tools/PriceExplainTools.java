/*
 * Builds the price explanation rows for a numeric skill code from parallel static arrays. Each
 * skill group has a title array of balance tiers, a price text array and a default value array,
 * all indexed alike. getPrice picks a group by skill, copies row i of each of its arrays into a
 * new PriceExplain, and returns the list. Every loop runs to title_wz.length, so all groups must
 * keep at least that many entries.
 */
package com.calsalia.zaoban.tools;

import com.calsalia.zaoban.bean.PriceExplain;

import java.util.ArrayList;
import java.util.List;

public class PriceExplainTools {

    /**
     * The wz tables, read when skill is 2.
     */
    private static String[] title_wz = new String[]{
            "0-1000币",
            "1000-3000币",
            "3000-6000币",
            "大于6000币"
    };

    private static String[] price_wz = new String[]{
            "5-10币/局\n（默认5币）",
            "5-15币/局\n（默认10币）",
            "5-20币/局\n（默认15币）",
            "5-25币/局\n（默认25币）"
    };
    /**
     * Default price for each wz tier, matching the value named in the price text at the same
     * index.
     */
    private static double[] default_wz = new double[]{
            5.0, 10.0, 15.0, 25.0
    };

    /**
     * The yx tables, read when skill is 1.
     */
    private static String[] title_yx = new String[]{
            "0-1000币",
            "1000-3000币",
            "3000-6000币",
            "大于6000币"
    };

    private static String[] price_yx = new String[]{
            "20-30币/小时\n（默认20币）",
            "20-40币/小时\n（默认30币）",
            "20-50币/小时\n（默认40币）",
            "20-60币/小时\n（默认50币）"
    };

    private static double[] default_yx = new double[]{
            20.0, 30.0, 40.0, 50.0
    };

    /**
     * The hp tables, read when skill is 3; the jd tables below hold the same values and serve
     * skill 4.
     */
    private static String[] title_hp = new String[]{
            "0-1000币",
            "1000-3000币",
            "3000-5000币",
            "大于5000币"
    };

    private static String[] price_hp = new String[]{
            "0-15币/半小时\n（默认15币）",
            "10-20币/半小时\n（默认25币）",
            "10-25币/半小时\n（默认25币）",
            "10-30币/半小时\n（默认30币）"
    };
    private static double[] default_hp = new double[]{
            15.0, 25.0, 25.0, 30.0
    };

    private static String[] title_jd = new String[]{
            "0-1000币",
            "1000-3000币",
            "3000-5000币",
            "大于5000币"
    };

    private static String[] price_jd = new String[]{
            "0-15币/半小时\n（默认15币）",
            "10-20币/半小时\n（默认25币）",
            "10-25币/半小时\n（默认25币）",
            "10-30币/半小时\n（默认30币）"
    };
    private static double[] default_jd = new double[]{
            15.0, 25.0, 25.0, 30.0
    };

    /**
     * Returns a new list on each call; a skill outside 1 to 4 matches no case and yields an empty
     * list.
     */
    public static List<PriceExplain> getPrice(int skill) {
        List<PriceExplain> data = new ArrayList<>();
        switch (skill) {
            case 1:
                // Row i takes title, price text and default from the same index, e.g. row 0 for
                // skill 1 gives "0-1000币", the 20-30 text and 20.0.
                for (int i = 0; i < title_wz.length; i++) {
                    PriceExplain explain = new PriceExplain();
                    explain.setTitle(title_yx[i]);
                    explain.setPrice(price_yx[i]);
                    explain.setDefaultValue(default_yx[i]);
                    data.add(explain);
                }
                break;
            case 2:
                for (int i = 0; i < title_wz.length; i++) {
                    PriceExplain explain = new PriceExplain();
                    explain.setTitle(title_wz[i]);
                    explain.setPrice(price_wz[i]);
                    explain.setDefaultValue(default_wz[i]);
                    data.add(explain);
                }
                break;
            case 3:
                for (int i = 0; i < title_wz.length; i++){
                    PriceExplain explain = new PriceExplain();
                    explain.setTitle(title_hp[i]);
                    explain.setPrice(price_hp[i]);
                    explain.setDefaultValue(default_hp[i]);
                    data.add(explain);
                }
                break;
            case 4:
                for (int i = 0; i < title_wz.length; i++){
                    PriceExplain explain = new PriceExplain();
                    explain.setTitle(title_jd[i]);
                    explain.setPrice(price_jd[i]);
                    explain.setDefaultValue(default_jd[i]);
                    data.add(explain);
                }
                break;
        }
        return data;
    }


}
