/*
 * Draws a pseudo-random int between min and max using Math.random.
 */
package com.calsalia.zaoban.tools;

public class RandomUtils {

    /**
     * With non-negative bounds, the truncating cast gives a value in [min, max); equal bounds
     * return min.
     */
    public static int getNumber(int max, int min) {
        int number = (int) (Math.random() * (max - min) + min);
        return number;
    }
}
