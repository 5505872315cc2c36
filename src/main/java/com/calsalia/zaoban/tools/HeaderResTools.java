/*
 * Supplies sixteen mipmap image resource ids in a fixed order.
 */
package com.calsalia.zaoban.tools;

import com.calsalia.zaoban.R;

public class HeaderResTools {

    /**
     * Returns a new array on each call, so a caller may reorder or overwrite it without affecting
     * others; valid indices are 0 to 15.
     */
    public static int[] getHeaders() {
        return new int[]{
                R.mipmap.ic_example_a,
                R.mipmap.ic_example_b,
                R.mipmap.ic_example_c,
                R.mipmap.ic_example_d,
                R.mipmap.ic_example_e,
                R.mipmap.ic_example_f,
                R.mipmap.ic_example_g,
                R.mipmap.ic_example_h,
                R.mipmap.ic_example_i,
                R.mipmap.ic_example_j,
                R.mipmap.ic_example_k,
                R.mipmap.ic_example_l,
                R.mipmap.ic_example_m,
                R.mipmap.ic_example_n,
                R.mipmap.ic_example_o,
                R.mipmap.ic_example_p
        };
    }
}
