/*
 * Response status codes: 200 means success, and 401 to 405 cover missing or expired tokens, locked
 * users and forbidden operations.
 */
package com.ai.xuyan.lib_net.net;

/**
 * 返回码
 */

public class ResultCode {

    public static int ERR_NOT_TOKEN = 401;//401 未传入token
    public static int ERR_TOKEN_OVERTIME = 402;//402 TOKEN超时,需要重新登录
    public static int LOCK_USER = 403;//403 用户被锁定
    public static int ERR_DO = 404;// 404 非法操作
    public static int NOT_AUTH = 405;// 405 权限不足 不可进行相关操作

    public static int SUCCESS = 200;

}
