package com.ai.xuyan.lib_net.base;

import java.io.Serializable;

/**
 * Reply envelope of every Api call: code (ResultCode.SUCCESS on success), msg and the payload
 * data, which may be null.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
