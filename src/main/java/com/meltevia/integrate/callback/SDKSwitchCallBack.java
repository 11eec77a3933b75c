/*
 * Stored by ConfigManager.switchListener, which calls no manager.
 */
package com.meltevia.integrate.callback;

public interface SDKSwitchCallBack {
    void doSwitch(boolean isLoginAfterRestart);
}
