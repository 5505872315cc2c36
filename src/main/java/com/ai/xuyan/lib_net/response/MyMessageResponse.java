/*
 * Models one message record whose numeric status and use codes are turned into Chinese display
 * text by three switch-based methods, with order nesting a few order details in OrderBean.
 * getOrderStatusDesc and getStatusStr both read status, but getStatusStr first checks the caller's
 * listType and may use a different mapping, while getUserStr reads use. It declares no superclass,
 * so unlike the other reply types here it holds only its own fields.
 */
package com.ai.xuyan.lib_net.response;

public class MyMessageResponse {

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    /**
     * mid, oid and the order's id are longs; type is stored, but no method here interprets it.
     */
    private long mid;
    private int type;
    private String content;
    private String create_time;
    private long oid;
    /**
     * status drives both getOrderStatusDesc and getStatusStr; use drives getUserStr.
     */
    private int status;
    private int use;
    private OrderBean order;
    /**
     * Separate from OrderBean's own gname; nothing here copies one into the other.
     */
    private String gname;




    public String getOrderStatusDesc() {

        // Starts empty, so a status outside 1 to 8, including an unset 0, returns "" rather than
        // null.
        String str = "";

        switch (status) {
            case 1:
                str = "订单已完成，本次收入";
                break;
            case 2:
                str = "玩家已取消了当前订单";
                break;
            case 3:
                str = "用户已申请退款";
                break;
            case 4:
                str = "已退款";
                break;
            case 5:
                str = "陪陪拒绝退款";
                break;
            case 6:
                str = "同意退款";
                break;
            case 7:
                str = "客服拒绝退款";
                break;
            case 8:
                str = "客服同意退款";
                break;
            default:
                break;
        }

        return str;

    }









    public String getStatusStr(int listType) {

        String str = "";

        // listType 1 uses a narrower two-case mapping and returns early: only status 2 and 3 give
        // text, so status 1 under listType 1 yields "" even though the mapping below would
        // describe it.
        if (listType == 1) {
            switch (status){
                case 2:
                    str = "通过";
                    break;
                case 3:
                    str = "未通过";
                    break;
            }
            return str;
        }
        // Any other listType, such as 0 or 2, lands here; cases 4 to 8 give the same text as
        // getOrderStatusDesc, while 1, 2 and 3 are worded differently, so switching between the
        // two methods changes those three labels.
        switch (status){
            case 1:
                str = "订单完成";
                break;
            case 2:
                str = "用户订单取消";
                break;
            case 3:
                str = "用户申请退款";
                break;
            case 4:
                str = "已退款";
                break;
            case 5:
                str = "陪陪拒绝退款";
                break;
            case 6:
                str = "同意退款";
                break;
            case 7:
                str = "客服拒绝退款";
                break;
            case 8:
                str = "客服同意退款";
                break;
            default:
                break;
        }
        return str;
    }

    //use 1 系统通知2订单通知3动态审核4提现通知5资质审核6反馈7举报
    public String getUserStr() {

        String str = "";

        // The default maps unlisted codes, including an unset 0, to the same text as code 1, so
        // unlike the status mappers this method never returns "".
        switch (use) {
            case 1:
                str = "系统通知";
                break;
            case 2:
                str = "订单通知";
                break;
            case 3:
                str = "动态审核";
                break;
            case 4:
                str = "提现通知";
                break;
            case 5:
                str = "资质审核";
                break;
            case 6:
                str = "反馈";
                break;
            case 7:
                str = "举报";
                break;
            default:
                str = "系统通知";
                break;
        }

        return str;

    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Being a static nested class, it can be created without an outer MyMessageResponse instance;
     * fields that are never set stay 0 or null.
     */
    public static class OrderBean {

        private long id;
        private String nickname;
        private String avatar;
        private String gname;
        private int num;
        private String create_time;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
