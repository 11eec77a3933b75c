/*
 * Process-wide hub between the game and the channel. applicationInit has to run first: it reads
 * the channel properties from assets into configData and sets up the adapters of UserManager,
 * PayManager and ActivityListenerManager. initSDK then hands that configData to UserManager. Every
 * game request stores its callback in the shared CallbackRegistry before it is forwarded, so
 * results that come back later can find it. Lifecycle calls go straight to
 * ActivityListenerManager; onCreate also decides, after those listeners ran, whether the activity
 * becomes the one the other methods use.
 */
package com.meltevia.integrate.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.AdapterManager;
import com.meltevia.integrate.adapter.PocketShareAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.ConfigResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GamePayPreCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.util.IntegrateLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the channel config, the current activity and the game's callbacks. Each game call keeps
 * its callback in the registry and is handed on to UserManager, PayManager or
 * ActivityListenerManager.
 */
public class ConfigManager {

    /**
     * 渠道配置文件，位于 assets 下
     */
    private static final String CONFIG_FILE = "integrate_config.properties";

    /**
     * 单例对象
     */
    private static ConfigManager instance;

    /**
     * Null until the config file has been read once.
     */
    private SDKConfigData configData;

    /**
     * Set by onCreate, unless a listener finished the activity there (a brought-to-front duplicate).
     */
    private Activity currentActivity;

    /**
     * A single registry for the whole process; result paths read from it, such as
     * PocketUserAdapter reading the login callback and SDKHelper reading the init callback.
     */
    private CallbackRegistry callBacks = new CallbackRegistry();

    private ConfigManager() {
    }

    /**
     * 获取实例化对象
     * @return ConfigManager对象
     */
    public static ConfigManager getInstance() {
        // Created on first use and kept for the life of the process, so configData,
        // currentActivity and the callbacks outlive any single activity.
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * A file that can't be read is logged, and the config read before is kept.
     */
    private void loadConfig(Context context) {
        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            Properties properties = new Properties();
            properties.load(in);
            // configData is assigned only after the whole file has loaded, so an IOException
            // partway through leaves the earlier object in place.
            configData = new SDKConfigData(properties);
        } catch (IOException e) {
            IntegrateLog.logError("未读取到配置文件 " + CONFIG_FILE);
        }
    }

    /**
     * Null until a read has succeeded; MainActivity calls getValue("gameUrl") on the result in
     * onCreate, so the file must have been loaded before the game activity is created.
     */
    public SDKConfigData getConfigData() {
        return configData;
    }

    /**
     * Reads the config again and describes it for the given activity.
     */
    public ConfigResult getConfigData(Activity activity) {
        // Reading the file first means both the returned ConfigResult and getConfigData() reflect
        // the asset file as it is now; if the read fails, the earlier data stays.
        loadConfig(activity);
        return new ConfigResult(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public CallbackRegistry getCallBacks() {
        return callBacks;
    }

    /**
     * Order matters: the config is read before the managers set up their adapters, and
     * ActivityListenerManager.onApplicationInit runs after its initAdapter.
     */
    public void applicationInit(Application application) {
        loadConfig(application);
        // String.valueOf logs the text null instead of throwing when no config has been read.
        IntegrateLog.logDebug(String.valueOf(configData));
        UserManager.getInstance().initAdapter();
        PayManager.getInstance().initAdapter();
        ActivityListenerManager.getInstance().initAdapter();
        ActivityListenerManager.getInstance().onApplicationInit(application);
    }

    public void applicationOnCreate(Application application) {
        ActivityListenerManager.getInstance().onApplicationCreate(application);
    }

    public void applicationAttachBaseContext(Context context) {
        ActivityListenerManager.getInstance().onApplicationAttachBaseContext(context);
    }

    public void applicationOnConfigurationChanged(Configuration configuration) {
        ActivityListenerManager.getInstance().onApplicationConfigurationChanged(configuration);
    }

    /**
     * The init callback is stored before init starts, because SDKHelper.initFail reads it from the
     * registry and only logs an error when it is missing.
     */
    public void initSDK(Activity activity, GameInitCallBack callBack) {
        callBacks.setInitCallBack(callBack);
        UserManager.getInstance().init(activity, configData);
    }

    /**
     * Storing the login callback before the login starts is what lets
     * PocketUserAdapter.loginSuccess and loginFail deliver the result to the game.
     */
    public void autoLogin(Activity activity, GameLoginCallBack callBack) {
        callBacks.setLoginCallBack(callBack);
        UserManager.getInstance().autoLogin(activity);
    }

    /**
     * Uses the same login callback setter as autoLogin, so whichever of the two was called last
     * gets the results.
     */
    public void showLogin(Activity activity, int gravity, GameLoginCallBack callBack) {
        callBacks.setLoginCallBack(callBack);
        UserManager.getInstance().showLogin(activity, gravity);
    }

    /**
     * Only records the switch callback; no manager is called here.
     */
    public void switchListener(Activity activity, SDKSwitchCallBack switchCallBack) {
        callBacks.setSwitchCallBack(switchCallBack);
    }

    /**
     * Stores the callback, then hands the data to UserManager.
     */
    public void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams, GameSubmitDataCallBack submitDataCallBack) {
        callBacks.setSubmitDataCallBack(submitDataCallBack);
        UserManager.getInstance().submitExtraData(activity, extraDataParams);
    }

    /**
     * The exit callback is stored before UserManager starts the exit flow.
     */
    public void exit(Activity activity, GameExitCallBack callBack) {
        callBacks.setExitCallBack(callBack);
        UserManager.getInstance().exit(activity);
    }

    /**
     * The channel's prePay decides when, and with which params, the pay itself runs.
     */
    public void pay(final Activity activity, PayParams payParams, GamePayCallBack callBack) {
        // The game's pay callback is stored before anything reaches PayManager.
        callBacks.setPayCallBack(callBack);
        // Two stages: prePay receives the game's params and calls prePayComplete with the params
        // to pay with; the anonymous callback captures activity, which is why activity is final.
        PayManager.getInstance().prePay(activity, payParams, new GamePayPreCallBack() {
            @Override
            public void prePayComplete(PayParams params) {
                // Pays with the params that prePay handed back, not with the original payParams.
                PayManager.getInstance().pay(activity, params);
            }
        });
    }

    /**
     * Takes no activity; it uses currentActivity, which is null before onCreate has stored one.
     */
    public void setFloatVisible(boolean visible) {
        UserManager.getInstance().setFloatVisible(currentActivity, visible);
    }

    public void openPersonalCenter(Activity activity, String msg, OpenPersonalCenterCallback callback) {
        callBacks.setOpenPersonalCenterCallback(callback);
        UserManager.getInstance().openPersonalCenter(activity, msg);
    }

    public void bindAccount(Activity activity, int gravity, BindAccCallBack bindAccCallBack) {
        callBacks.setBindAccCallBack(bindAccCallBack);
        UserManager.getInstance().bindAccount(activity, gravity);
    }

    public void unBindAccount(Activity activity, int gravity, UnBindAccCallback unBindAccCallback) {
        callBacks.setUnBindAccCallback(unBindAccCallback);
        UserManager.getInstance().unBindAccount(activity, gravity);
    }

    /**
     * No callback is stored; UserManager.onUpdateAccSuccess does the work.
     */
    public void updateAccSuccess() {
        UserManager.getInstance().onUpdateAccSuccess();
    }

    public void socialPlugin(Activity activity, SocialParams socialParams, SocialCallBack shareCallback) {
        callBacks.setSocialCallBack(shareCallback);
        // Slot 2 of AdapterManager is the share slot; the cast throws ClassCastException if that
        // object is not a PocketShareAdapter, and the null check covers getAdapter's null result.
        PocketShareAdapter shareAdapter = (PocketShareAdapter) AdapterManager.getInstance().getAdapter(2);
        if (shareAdapter != null) {
            shareAdapter.socialPlugin(activity, socialParams);
        }
    }

    /**
     * No callback is involved; the event goes straight to UserManager.
     */
    public void gameEvent(Activity activity, SubmitExtraDataParams extraDataParams, String exInfo) {
        UserManager.getInstance().gameEvent(activity, extraDataParams, exInfo);
    }

    public void openAchievementSystem(Activity activity, AchievementParams param, OpenAchievementSystemCallback callback) {
        callBacks.setOpenAchievementSystemCallback(callback);
        UserManager.getInstance().openAchievementSystem(activity, param);
    }

    public void openEvaluationSystem(Activity activity, String msg, OpenEvaluationSystemCallback callback) {
        callBacks.setOpenEvaluationSystemCallback(callback);
        UserManager.getInstance().openEvaluationSystem(activity, msg);
    }

    public void openCustomerService(Activity activity, CustomerServiceParam param, OpenCustomerServiceCallback callback) {
        callBacks.setOpenCustomerServiceCallback(callback);
        UserManager.getInstance().openCustomerService(activity, param);
    }

    /**
     * Keeps the game's back callback, then lets ActivityListenerManager handle the back action.
     */
    public void backPressed(BackPressedCallBack callback) {
        callBacks.setBackPressedCallBack(callback);
        ActivityListenerManager.getInstance().handleBackPressed();
    }

    /**
     * Unlike backPressed, stores no callback and just passes the back press on.
     */
    public void onBackPressed() {
        ActivityListenerManager.getInstance().onBackPressed();
    }

    /**
     * The listeners must run first, because they are what may finish this activity; only an
     * activity still running after them becomes current, so a finished duplicate never replaces
     * the game's activity.
     */
    public void onCreate(Activity activity, Bundle bundle) {
        ActivityListenerManager.getInstance().onActivityCreate(activity, bundle);
        if (!activity.isFinishing())
            currentActivity = activity;
    }

    /**
     * Separate entry for the launch activity; it never changes currentActivity.
     */
    public void launchActivityOnCreate(Activity instance, Bundle savedInstanceState) {
        ActivityListenerManager.getInstance().onLaunchActivityCreate(instance, savedInstanceState);
    }

    public void activityAttachBaseContext(Context base) {
        ActivityListenerManager.getInstance().onActivityAttachBaseContext(base);
    }

    public void activityOnConfigurationChanged(Configuration newConfig) {
        ActivityListenerManager.getInstance().onActivityConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityListenerManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityListenerManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onStart() {
        ActivityListenerManager.getInstance().onActivityStart();
    }

    public void onRestart() {
        ActivityListenerManager.getInstance().onActivityRestart();
    }

    public void onResume() {
        ActivityListenerManager.getInstance().onActivityResume();
    }

    public void onPause() {
        ActivityListenerManager.getInstance().onActivityPause();
    }

    public void onNewIntent(Intent intent) {
        ActivityListenerManager.getInstance().onActivityNewIntent(intent);
    }

    public void onStop() {
        ActivityListenerManager.getInstance().onActivityStop();
    }

    /**
     * currentActivity is not cleared here; the next onCreate of a running activity replaces it.
     */
    public void onDestroy() {
        ActivityListenerManager.getInstance().onActivityDestroy();
    }
}
