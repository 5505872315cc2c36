/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent pass the incoming intent to
 * an IWXAPI built from WeixinTools.APPID, and that API calls back onReq or onResp on this
 * activity. An intent the API cannot handle closes the screen straight away, so the screen never
 * stays open without a reply to process.
 */
package com.calsalia.zaoban.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calsalia.zaoban.event.WeiXinGetCodeEvent;
import com.calsalia.zaoban.tools.WeixinTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here (package.wxapi.WXEntryActivity, as its SDK requires). A granted sign-in
 * posts its auth code as WeiXinGetCodeEvent; every answer then closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Built in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeixinTools.APPID, false);
        // handleIntent returns false when the intent carries no message it can dispatch; nothing
        // else would close the screen in that case.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this reply rather than the
        // one that first launched the screen.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A refusal, a cancellation or any response that is not a sign-in posts nothing, so
        // listeners only ever receive a usable code.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeiXinGetCodeEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
