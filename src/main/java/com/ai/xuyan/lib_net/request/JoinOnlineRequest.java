/*
 * Request holding an int type, an olid string and a message, all set together by the only
 * constructor. The class defines PAIR as 1 and REFUSE as 2 as its type values but does not check
 * them. It does not extend BaseRequest.
 */
package com.ai.xuyan.lib_net.request;

public class JoinOnlineRequest {

    public static final int PAIR = 1;
    public static final int REFUSE = 2;

    private String olid;
    private int type;
    private String msg;

    /**
     * Arguments come in the order type, olid, msg; olid and msg are both String, so swapping them
     * still compiles.
     */
    public JoinOnlineRequest(int type, String olid, String msg) {
        this.olid = olid;
        this.type = type;
        this.msg = msg;
    }

    /**
     * Static getters that just return the PAIR and REFUSE constants.
     */
    public static int getPAIR() {
        return PAIR;
    }

    public static int getREFUSE() {
        return REFUSE;
    }

    public String getOlid() {
        return olid;
    }

    public void setOlid(String olid) {
        this.olid = olid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
