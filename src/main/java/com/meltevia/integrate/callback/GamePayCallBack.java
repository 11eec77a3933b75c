/*
 * Kept by ConfigManager.pay before the two-stage pay starts.
 */
package com.meltevia.integrate.callback;

public interface GamePayCallBack {
    void paySuccess(int type);

    void payFail(int type, int code, String msg);

    void payCancel();
}
