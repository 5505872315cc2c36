/*
 * The QQ path saves the bitmap to a cache file through ShareToolUtil and hands it to QQ as a
 * content URI. The WeChat paths take a file that is already saved, read it back for a thumbnail
 * and send a request through the WeChat SDK. The friend and moment variants differ only in scene.
 */
package com.calsalia.zaoban.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;

/**
 * Shares a picture to QQ (the QQ SDK tells whether QQ is there; the picture goes to the QQ app's
 * share screen) or to WeChat (through the WeChat SDK). When the app is not installed only a toast
 * is shown.
 */
public class ShareTools {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_APPID = "YOUR_QQ_APP_ID";
    /**
     * WeChat asks for a thumbnail of at most 32 KB, so it is scaled down to this size.
     */
    private static final int THUMB_SIZE = 150;

    public static void shareImageToQQ(Activity activity, Bitmap bitmap) {
        if (!Tencent.createInstance(QQ_APPID, activity).isQQInstalled(activity)) {
            Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = ShareToolUtil.saveSharePic(activity, bitmap);
        if (file == null) {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // FileProvider needs a provider declared under the authority of the package name plus
        // ".provider", and throws IllegalArgumentException otherwise; the read-grant flag below
        // lets QQ open the URI.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Sends the intent only to QQ's package, instead of to any app that accepts images.
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void shareWechatFriend(Activity activity, File file) {
        shareImageToWechat(activity, file, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWechatMoment(Activity activity, File file) {
        shareImageToWechat(activity, file, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareImageToWechat(Activity activity, File file, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WeixinTools.APPID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or missing file stops here with a toast, before any message is built.
        if (file == null || !file.exists()) {
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        // The full picture is decoded only to make the thumbnail; if decoding fails, the message
        // is sent without one. The scaled copy is always square, so the aspect ratio is not kept:
        // 300 by 600 becomes 150 by 150.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time makes the transaction string differ from one request to the next.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
