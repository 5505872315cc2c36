/*
 * Type codes for custom attachments: 1 to 9 mark order events, and CHAT_INFO stands apart at 1000.
 */
package com.calsalia.zaoban.nim.extension;

public interface CustomAttachmentType {
    /**
     * 支付成功
     */
    int PAY_SUCCESS = 1;
    /**
     * 用户取消订单
     */
    int USER_CANCEL_ORDER = 2;
    /**
     * 大神拒绝订单
     */
    int DASHEN_REFUSE_ORDER = 3;
    /**
     * 大神接单
     */
    int DASHEN_RECEIPT_ORDER = 4;
    /**
     * 大神结束服务
     */
    int DASHEN_SERVICE_END = 5;
    /**
     * 用户确认完成订单
     */
    int ORDER_FINISH = 6;
    /**
     * 申请退款
     */
    int APPLY_REFUND = 7;
    /**
     * 退款成功
     */
    int REFUND_SUCCESS = 8;
    /**
     * 退款失败
     */
    int REFUND_FAIL = 9;
    
    /**
     * The only code CustomAttachParser tests for; every other value is parsed as an order
     * attachment.
     */
    int CHAT_INFO = 1000;
}
