/*
 * Forwards pre-payment and payment requests to a PocketPayAdapter fetched from AdapterManager,
 * through a lazily created shared instance; both requests are dropped when no adapter has been
 * set.
 */
package com.meltevia.integrate.manager;

import android.app.Activity;

import com.meltevia.integrate.AdapterManager;
import com.meltevia.integrate.adapter.PocketPayAdapter;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.GamePayPreCallBack;

public class PayManager {

    /**
     * 单例对象
     */
    private static PayManager instance;

    /**
     * 支付adapter
     */
    private PocketPayAdapter payAdapter;

    private PayManager() {

    }

    /**
     * 获取实例化对象
     * @return PayManager对象
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void initAdapter() {
        // Re-reads index 1 on every call, unlike ActivityListenerManager, so calling this again
        // replaces the stored adapter.
        this.payAdapter = (PocketPayAdapter) AdapterManager.getInstance().getAdapter(1);
    }

    /**
     * With no adapter, payCallback is never invoked, so the caller gets no answer at all.
     */
    public void prePay(Activity activity, PayParams payParams, GamePayPreCallBack payCallback) {
        if (payAdapter != null) {
            payAdapter.prePay(activity, payParams, payCallback);
        }
    }

    public void pay(Activity activity, PayParams payParams) {
        if (payAdapter != null) {
            payAdapter.pay(activity, payParams);
        }
    }

}
