/*
 * Response holding a single oid, read back through getOid.
 */
package com.ai.xuyan.lib_net.response;

public class AddOrderResponse {

    private int oid;

    public int getOid() {
        return oid;
    }
}
