// Stand-in for libpay (not served by Maven Central): billing stand-in. It never completes a payment: every wxPay
// posts a WxPayResultEvent with resultCodeForTests, which is -1 (failed) unless a test sets it.
package com.lsl.libpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lsl.libpay.bean.PayBean;
import com.lsl.libpay.event.WxPayResultEvent;

import org.greenrobot.eventbus.EventBus;

public class WeiXinPayTools {

    /**
     * The result code every payment reports. Only tests may change it (0 = paid); nothing in the
     * app sets it.
     */
    public static int resultCodeForTests = -1;

    public WeiXinPayTools(Activity activity) {
    }

    /**
     * Reports the result through EventBus after the caller has returned, as WeChat would on its
     * way back.
     */
    public void wxPay(PayBean payBean) {
        final int resultCode = resultCodeForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new WxPayResultEvent(resultCode));
            }
        });
    }
}
