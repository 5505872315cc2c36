/*
 * Order status codes as int constants 1 to 6: paying, waiting, confirmed, complete, cancelled,
 * after-sale.
 */
package com.calsalia.zaoban.tools;

public class OrderStutas {
    /* 付款中  */
    public static final int ORDER_PAYING = 1;

    /* 等待接单 */
    public static final int ORDER_WAIT_FOR = 2;

    /* 确认接单 */
    public static final int ORDER_CONFIRMMING = 3;

    /*订单完成*/
    public static final int ORDER_COMPLETE = 4;

    /*订单取消*/
    public static final int ORDER_CANCLE = 5;

    /*售后*/
    public static final int ORDER_SALE_AFTER = 6;

}
