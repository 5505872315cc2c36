/*
 * Server base URL, plus its path part api/v1/ on its own.
 */
package com.ai.xuyan.lib_net.net;

public class BaseUrl {


    public static final String NET_URL = "https://api.service.example/api/v1/";
    public static final String NET_URL_DOMAIN = "api/v1/";

}
