/*
 * Game init callback; SDKHelper.initFail calls initFail on it, or logs when none is set.
 */
package com.meltevia.integrate.callback;

public interface GameInitCallBack {
    void initSuccess();

    void initFail(int error, String msg);

    void exInfoBack(String exInfo);

    void localGoodsCallback(String goods);
}
