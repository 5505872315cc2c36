// Stand-in for libpay (not served by Maven Central): billing stand-in. It never completes a payment; no Alipay
// result reaches the app (nothing in the app listens for one), so the order stays unpaid.
package com.lsl.libpay.alipay;

import android.app.Activity;
import android.util.Log;

public class AliPayTools {

    public AliPayTools(Activity activity) {
    }

    public void pay(String orderInfo) {
        Log.e("AliPayTools", "Alipay is not available: not paid");
    }
}
