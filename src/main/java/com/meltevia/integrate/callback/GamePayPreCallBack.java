/*
 * Called when pre-pay finishes, with the params the pay itself should use.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.PayParams;

public interface GamePayPreCallBack {
    void prePayComplete(PayParams payParams);
}
