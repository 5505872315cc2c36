/*
 * Holds a single count, num, which reads 0 when the key is missing.
 */
package com.ai.xuyan.lib_net.response;

public class OrderTakeResponse {

    private int num;

    public int getNum() {
        return num;
    }
}
