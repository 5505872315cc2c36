/*
 * Shares a webpage message with a thumbnail to WeChat through the WeChat open SDK, sending it to a
 * chat or to the timeline depending on a flag.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuyan.base.util.app.UtilToast;

public class WxShareUtils {
    /**
     * 分享到微信好友或朋友圈
     * @param context
     * @param thumb       缩略图
     * @param isWeChat    true：微信界面    false：朋友圈界面
     */
    public static void shareWeb(Context context, Bitmap thumb, boolean isWeChat) {
        // The API object is bound to WeixinTools.APPID, so sharing uses whatever id that field
        // holds when this runs.
        IWXAPI api = WXAPIFactory.createWXAPI(context , WeixinTools.APPID);
        // Without WeChat installed only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            UtilToast.showShort(context, "您还没有安装微信" );
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The fixed transaction string comes back in WeChat's response to this request, so
            // every share carries the same value.
            req.transaction = "webpage" ;
            req.message = msg;
            if(isWeChat) {
                req.scene = SendMessageToWX.Req.WXSceneSession;//设置分享到朋友
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;//设置分享到朋友圈
            }
            api.sendReq(req);
        }
    }
}
