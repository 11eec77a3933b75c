/*
 * Static entry points the game calls, each forwarding to the ConfigManager singleton. A call that
 * takes an Activity first makes the manager read config from it, then records the call with a
 * fixed numeric code and an empty string, then delegates. A call without an Activity uses the
 * manager's current activity for the read and the record. When there is no current activity it
 * skips both but still delegates. The application, launch-activity, configuration and permission
 * hooks at the end delegate straight away, with no config read and no record.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.ConfigResult;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.helper.CallRecorder;

/**
 * 对外接口：每次调用先以接口编号记录调用，再交给 ConfigManager 处理。
 */
public class MelteviaSDK {

    /**
     * 读取应用的配置数据
     *
     * @param activity Activity
     * @return 读取到的应用配置
     */
    public static ConfigResult getConfigData(Activity activity) {
        // The result of this first read is dropped. The value returned comes from a second read
        // made after the call is recorded under code 0.
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(0, "");
        return ConfigManager.getInstance().getConfigData(activity);
    }

    public static void initSDK(Activity activity, GameInitCallBack callBack) {
        ConfigManager.getInstance().getConfigData(activity);
        // Recording comes before delegating here and in every other recorded method. A call is
        // therefore recorded even if the manager's handler then throws, but nothing is recorded if
        // the config read before it throws.
        CallRecorder.record(1, "");
        ConfigManager.getInstance().initSDK(activity, callBack);
    }

    public static void autoLogin(Activity activity, GameLoginCallBack callBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(2, "");
        ConfigManager.getInstance().autoLogin(activity, callBack);
    }

    /**
     * Code 3. gravity is passed through untouched with no range check in this layer, so whatever
     * int the caller gives reaches the manager.
     */
    public static void showLogin(Activity activity, int gravity, GameLoginCallBack callBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(3, "");
        ConfigManager.getInstance().showLogin(activity, gravity, callBack);
    }

    /**
     * Code 4. This only hands the listener to the manager; nothing in this class fires it.
     */
    public static void switchListener(Activity activity, SDKSwitchCallBack switchCallBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(4, "");
        ConfigManager.getInstance().switchListener(activity, switchCallBack);
    }

    /**
     * Code 5. The params object and the callback are forwarded as received, with no null check
     * here.
     */
    public static void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams, GameSubmitDataCallBack submitDataCallBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(5, "");
        ConfigManager.getInstance().submitExtraData(activity, extraDataParams, submitDataCallBack);
    }

    public static void exit(Activity activity, GameExitCallBack callBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(6, "");
        ConfigManager.getInstance().exit(activity, callBack);
    }

    /**
     * Code 7. The pay params go to the manager unchanged; no field of them is checked in this
     * class.
     */
    public static void pay(Activity activity, PayParams payParams, GamePayCallBack callBack) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(7, "");
        ConfigManager.getInstance().pay(activity, payParams, callBack);
    }


    public static void setFloatVisible(boolean visible) {

        // No Activity is passed in, so the one the manager currently holds stands in for the
        // config read and the record.
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        // With no current activity, code 8 is not recorded, but the visibility flag is still
        // forwarded below.
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(8, "");
        }
        ConfigManager.getInstance().setFloatVisible(visible);
    }


    /**
     * Code 12. The three result values reach the manager unchanged, even when there is no current
     * activity and nothing is recorded.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(12, "");
        }
        ConfigManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 已弃用请不要再使用
     */
    @Deprecated
    public static void onBackPressed() {
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(13, "");
        }
        // The manager's onBackPressed takes no callback, unlike backPressed further down, which is
        // recorded as code 25.
        ConfigManager.getInstance().onBackPressed();
    }

    /**
     * Codes 14 to 20 cover the activity lifecycle hooks from here to onDestroy. Each uses the same
     * current-activity check before forwarding.
     */
    public static void onPause() {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(14, "");
        }
        ConfigManager.getInstance().onPause();
    }

    public static void onResume() {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(15, "");
        }
        ConfigManager.getInstance().onResume();
    }

    public static void onStart() {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(16, "");
        }
        ConfigManager.getInstance().onStart();
    }

    public static void onRestart() {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(17, "");
        }
        ConfigManager.getInstance().onRestart();
    }

    /**
     * Code 18. The intent is forwarded even when no current activity exists.
     */
    public static void onNewIntent(Intent intent) {
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(18, "");
        }
        ConfigManager.getInstance().onNewIntent(intent);
    }

    public static void onStop() {
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(19, "");
        }
        ConfigManager.getInstance().onStop();
    }

    public static void onDestroy() {

        // The lookup happens before the manager handles destroy, so the record uses whatever
        // activity the manager still holds at that moment.
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(20, "");
        }
        ConfigManager.getInstance().onDestroy();
    }

    /**
     * Code 21. msg is passed through as given.
     */
    public static void openPersonalCenter(Activity activity, String msg, OpenPersonalCenterCallback callback){
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(21, "");
        ConfigManager.getInstance().openPersonalCenter(activity, msg, callback);
    }

    /**
     * Code 22. Same gravity pass-through as showLogin.
     */
    public static void bindAccount(Activity activity, int gravity, BindAccCallBack bindAccCallBack){
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(22, "");
        ConfigManager.getInstance().bindAccount(activity,gravity,bindAccCallBack);
    }

    /**
     * Code 23. The manager gets no data beyond the call itself.
     */
    public static void updateAccSuccess(){
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(23, "");
        }
        ConfigManager.getInstance().updateAccSuccess();
    }

    public static void socialPlugin(Activity activity, SocialParams socialParams, SocialCallBack shareCallback) {

        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(24, "");
        ConfigManager.getInstance().socialPlugin(activity, socialParams,shareCallback);
    }

    /**
     * Code 25. Unlike the deprecated onBackPressed, this hands a callback to the manager.
     */
    public static void backPressed(BackPressedCallBack callback) {

        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        if (activity != null){
            ConfigManager.getInstance().getConfigData(activity);
            CallRecorder.record(25, "");
        }
        ConfigManager.getInstance().backPressed(callback);
    }

    /**
     * Code 26. Unlike the other lifecycle hooks, this one receives the Activity directly, so the
     * config read uses the passed activity rather than the current one.
     */
    public static void onCreate(Activity activity,Bundle bundle) {
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(26, "");
        ConfigManager.getInstance().onCreate(activity,bundle);
    }

    public static void gameEvent(Activity activity, SubmitExtraDataParams extraDataParams, String exInfo){

        // The read and the record use the manager's current activity, not the activity passed in;
        // the passed one only reaches the manager's gameEvent. If there is no current activity,
        // code 27 is not recorded even though an activity was supplied.
        Activity currentActivity = ConfigManager.getInstance().getCurrentActivity();
        if (currentActivity != null){
            ConfigManager.getInstance().getConfigData(currentActivity);
            CallRecorder.record(27, "");
        }
        ConfigManager.getInstance().gameEvent(activity, extraDataParams, exInfo);
    }

    /**
     * Code 28. gravity and callback are forwarded in the same way as for bindAccount.
     */
    public static void unBindAccount(Activity activity, int gravity, UnBindAccCallback unBindAccCallback){
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(28, "");
        ConfigManager.getInstance().unBindAccount(activity,gravity,unBindAccCallback);
    }

    public static void openAchievementSystem(Activity activity, AchievementParams param,
                                             OpenAchievementSystemCallback callback){
        // Codes 29 to 31, here and in the next two methods, use the passed activity for the read
        // and forward their argument and callback unchanged.
        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(29, "");
        ConfigManager.getInstance().openAchievementSystem(activity, param, callback);
    }

    public static void openEvaluationSystem(Activity activity, String msg, OpenEvaluationSystemCallback callback){

        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(30, "");
        ConfigManager.getInstance().openEvaluationSystem(activity, msg, callback);
    }

    public static void openCustomerService(Activity activity, CustomerServiceParam param, OpenCustomerServiceCallback callback){

        ConfigManager.getInstance().getConfigData(activity);
        CallRecorder.record(31, "");
        ConfigManager.getInstance().openCustomerService(activity, param, callback);
    }

    /**
     * 已弃用请不要再使用
     */
    @Deprecated
    public static void applicationOnCreate(Application application){
        // Behaves like the static method of the same name in MelteViaApplication, with no config
        // read and no record.
        ConfigManager.getInstance().applicationOnCreate(application);
    }
    /**
     * 已弃用请不要再使用
     */
    @Deprecated
    public static void applicationAttachBaseContext(Context context){
        ConfigManager.getInstance().applicationAttachBaseContext(context);
    }

    /**
     * 已弃用请不要再使用
     */
    @Deprecated
    public static void applicationInit(Application application){
        ConfigManager.getInstance().applicationInit(application);
    }

    /**
     * Not deprecated, unlike the three application hooks above, but it also skips the read and the
     * record.
     */
    public static void applicationOnConfigurationChanged(Configuration configuration){
        ConfigManager.getInstance().applicationOnConfigurationChanged(configuration);
    }

    /**
     * From here to the end, each hook forwards straight to the manager with no config read and no
     * record.
     */
    public static void launchActivityOnCreate(Activity instance, Bundle savedInstanceState){
        ConfigManager.getInstance().launchActivityOnCreate(instance,savedInstanceState);
    }

    public static void activityOnConfigurationChanged(Configuration newConfig){
        ConfigManager.getInstance().activityOnConfigurationChanged(newConfig);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // The permission arrays are forwarded as received; their lengths are not checked here.
        ConfigManager.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public static void activityAttachBaseContext(Context base){
        ConfigManager.getInstance().activityAttachBaseContext(base);
    }
}
