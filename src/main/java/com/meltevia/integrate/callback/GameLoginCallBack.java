/*
 * Receives the login results that PocketUserAdapter forwards, each unchanged.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.LoginResult;

public interface GameLoginCallBack {
    void loginSuccess(LoginResult loginResult);

    void loginFail(int type, int error, String msg);
}
