/*
 * Default payment adapter: prePay hands the unchanged params straight to prePayComplete, skipping
 * a null callback, and pay does nothing unless a subclass overrides it.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.GamePayPreCallBack;

public class PocketPayAdapter {
    /**
     * 支付之前回调
     */
    public void prePay(Activity activity, PayParams payParams, GamePayPreCallBack prePayCallBack) {
        if (prePayCallBack != null) {
            prePayCallBack.prePayComplete(payParams);
        }
    }

    public void pay(Activity activity, PayParams payParams) {

    }
}
