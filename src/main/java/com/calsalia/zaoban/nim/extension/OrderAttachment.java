/*
 * Order event attachment holding a title, to_receive and to_send text and the order id, with the
 * type code supplied by whoever constructs it.
 */
package com.calsalia.zaoban.nim.extension;

public class OrderAttachment extends CustomAttachment {

    private String title;
    private String to_receive;
    private String to_send;
    /**
     * 对应订单id
     */
    private String oid;


    /**
     * Package-private, so only this package builds order attachments directly; the parser obtains
     * them through Gson instead.
     */
    OrderAttachment(int type) {
        super(type);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTo_receive() {
        return to_receive;
    }

    public void setTo_receive(String to_receive) {
        this.to_receive = to_receive;
    }

    public String getTo_send() {
        return to_send;
    }

    public void setTo_send(String to_send) {
        this.to_send = to_send;
    }


    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
