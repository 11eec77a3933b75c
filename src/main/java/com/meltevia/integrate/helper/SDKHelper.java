package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Intent;

import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.manager.UserManager;
import com.meltevia.integrate.util.IntegrateLog;

/**
 * Where the channel reports its results. Init success goes through the splash, which tells the
 * game when it ends; login results go through the user adapter.
 */
public class SDKHelper {

    public static void initSuccess() {
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    public static void initFail(int error, String msg) {
        GameInitCallBack callBack = ConfigManager.getInstance().getCallBacks().getInitCallBack();
        if (callBack != null) {
            callBack.initFail(error, msg);
        } else {
            IntegrateLog.logError("initFail: " + error + " " + msg);
        }
    }

    public static void loginSuccess(LoginResult loginResult) {
        UserManager.getInstance().onLoginSuccess(loginResult, null);
    }

    public static void loginFail(int type, int error, String msg) {
        UserManager.getInstance().onLoginFail(type, error, msg);
    }
}
