/*
 * Pay adapter that forwards both the payment and the pre-payment step to the PocketSDK singleton
 * without changing their arguments.
 */
package com.meltevia.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketPayAdapter;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.GamePayPreCallBack;
import com.meltevia.integrate.sdk.PocketSDK;

public class PocketBPay extends PocketPayAdapter{
    @Override
    public void pay(Activity context, PayParams payParams) {
        PocketSDK.getInstance().pay(context,payParams);
    }

    @Override
    public void prePay(Activity activity, PayParams payParams, GamePayPreCallBack callback){
        // Only prePay carries a callback; pay hands over the params alone.
        PocketSDK.getInstance().prePay(activity,payParams,callback);
    }
}
