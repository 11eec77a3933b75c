/*
 * Base user adapter: its account, UI and reporting hooks do nothing, and login success or failure
 * goes to the GameLoginCallBack that ConfigManager stored when autoLogin or showLogin was called.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.LoginExCallback;
import com.meltevia.integrate.manager.ConfigManager;

/**
 * Default user behaviour: every account call is a no-op, and login results go on to the game's
 * login callback, skipping one that is not set.
 */
public class PocketUserAdapter {
    public void init(Activity activity, SDKConfigData data) {
    }

    public void autoLogin(Activity activity) {
    }

    public void showLogin(Activity activity, int gravity) {
    }

    public void exit(Activity activity) {
    }

    public void gameEvent(Activity activity, SubmitExtraDataParams submitExtraDataParams, String exInfo) {
    }

    public void updateAccSuccess() {
    }

    public void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams) {
    }

    public void bindAccount(Activity activity, int gravity) {
    }

    public void unBindAccount(Activity activity, int gravity) {
    }

    public void setFloatVisible(Activity activity, boolean visible) {
    }

    public void openPersonalCenter(Activity activity, String msg) {
    }

    public void openCustomerService(Activity activity, CustomerServiceParam param) {
    }

    public void openAchievementSystem(Activity activity, AchievementParams param) {
    }

    public void openEvaluationSystem(Activity activity, String msg) {
    }

    /**
     * 登录成功，结果交给游戏
     */
    public void loginSuccess(LoginResult loginResult, LoginExCallback loginExCallback) {
        // The callback is looked up when the result arrives, so the one from the latest autoLogin
        // or showLogin call gets it; with none stored, the result is dropped without a log.
        GameLoginCallBack callBack = ConfigManager.getInstance().getCallBacks().getLoginCallBack();
        if (callBack != null) {
            callBack.loginSuccess(loginResult);
        }
    }

    /**
     * 登录失败，结果交给游戏
     */
    public void loginFail(int type, int error, String msg) {
        // type, error and msg are handed over unchanged, so the game sees exactly what the channel
        // reported.
        GameLoginCallBack callBack = ConfigManager.getInstance().getCallBacks().getLoginCallBack();
        if (callBack != null) {
            callBack.loginFail(type, error, msg);
        }
    }
}
