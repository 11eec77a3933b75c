/*
 * Routes account requests to a PocketUserAdapter fetched from AdapterManager under index 0,
 * through a lazily created shared instance. These cover init, login, data submission, exit, float
 * visibility, the feature screens, account binding and game events. initAdapter has to run before
 * init or any other call, since each method returns without effect while the adapter is null.
 * onLoginSuccess, onLoginFail and onUpdateAccSuccess pass results back into the adapter rather
 * than starting a request.
 */
package com.meltevia.integrate.manager;

import android.app.Activity;

import com.meltevia.integrate.AdapterManager;
import com.meltevia.integrate.adapter.PocketUserAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;

public class UserManager {

    /**
     * 单例对象
     */
    private static UserManager instance;

    /**
     * 登录adapter
     */
    private PocketUserAdapter userAdapter;

    private UserManager() {

    }

    /**
     * 获取实例化对象
     *
     * @return UserManager对象
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void initAdapter() {
        // Every call re-reads index 0 and replaces the stored adapter.
        this.userAdapter = (PocketUserAdapter) AdapterManager.getInstance().getAdapter(0);
    }

    /**
     * Hands the SDK configuration to the adapter; if initAdapter has not run, the call is lost
     * with no error.
     */
    public void init(Activity activity, SDKConfigData sdkConfig) {
        if (userAdapter != null) {
            userAdapter.init(activity, sdkConfig);
        }
    }

    public void autoLogin(Activity activity) {
        if (userAdapter != null) {
            userAdapter.autoLogin(activity);
        }
    }

    /**
     * loginType is passed through unchanged, and this method does not check it.
     */
    public void showLogin(Activity activity, int loginType) {
        if (userAdapter != null) {
            userAdapter.showLogin(activity, loginType);
        }
    }

    public void submitExtraData(Activity activity, SubmitExtraDataParams paramsData) {
        if (userAdapter != null) {
            userAdapter.submitExtraData(activity, paramsData);
        }
    }

    public void exit(Activity activity) {
        if (userAdapter != null) {
            userAdapter.exit(activity);
        }
    }

    public void setFloatVisible(Activity activity, boolean isShow) {
        if (userAdapter != null) {
            userAdapter.setFloatVisible(activity, isShow);
        }
    }

    public void openPersonalCenter(Activity activity, String arg) {
        if (userAdapter != null) {
            userAdapter.openPersonalCenter(activity, arg);
        }
    }

    public void openCustomerService(Activity activity, CustomerServiceParam param) {
        if (userAdapter != null) {
            userAdapter.openCustomerService(activity, param);
        }
    }

    public void openEvaluationSystem(Activity activity, String arg) {
        if (userAdapter != null) {
            userAdapter.openEvaluationSystem(activity, arg);
        }
    }

    public void openAchievementSystem(Activity activity, AchievementParams param) {
        if (userAdapter != null) {
            userAdapter.openAchievementSystem(activity, param);
        }
    }

    public void bindAccount(Activity activity, int bindAccType) {
        if(userAdapter != null) {
            userAdapter.bindAccount(activity, bindAccType);
        }
    }

    public void onUpdateAccSuccess() {
        if(userAdapter != null) {
            userAdapter.updateAccSuccess();
        }
    }

    public void unBindAccount(Activity activity, int bindAccType) {
        if(userAdapter != null) {
            userAdapter.unBindAccount(activity, bindAccType);
        }
    }

    /**
     * Reuses SubmitExtraDataParams for game events and adds only the event name.
     */
    public void gameEvent(Activity activity, SubmitExtraDataParams paramsData, String eventName) {
        if (userAdapter != null) {
            userAdapter.gameEvent(activity, paramsData, eventName);
        }
    }


    /**
     * Passes the login result and the extra callback on to the adapter; with no adapter,
     * loginExCallback is never called.
     */
    public void onLoginSuccess(LoginResult loginResult, LoginExCallback loginExCallback) {
        if (userAdapter != null) {
            userAdapter.loginSuccess(loginResult, loginExCallback);
        }
    }

    /**
     * Forwards code, channelId and msg as given, and nothing here checks them.
     */
    public void onLoginFail (int code, int channelId, String msg) {
        if(userAdapter != null) {
            userAdapter.loginFail(code, channelId, msg);
        }
    }
}
