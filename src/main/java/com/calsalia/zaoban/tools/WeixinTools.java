/*
 * Holds the WeChat app id and secret; WxShareUtils registers its API with APPID.
 */
package com.calsalia.zaoban.tools;

public class WeixinTools {
	public static String APPID = "YOUR_WX_APP_ID";
	public static String APPSECRET = "YOUR_WX_APP_SECRET";
}
