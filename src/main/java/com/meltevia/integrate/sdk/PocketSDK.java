/*
 * Connects the game's integration layer to the UC game SDK. onCreate stores the launching
 * activity, reads channel launch info from its intent and registers an event receiver. initSDK
 * then passes the game id and that info to the SDK, and login, payment, role-data submission and
 * exit each forward to the SDK singleton. The receiver's subscribed handlers pass init and login
 * outcomes on to SDKHelper, and its exit handler ends the process. The getInstance singleton holds
 * the state these calls share: the stored activity, the launch info and the repeat-launch flag.
 * The expected order is onCreate, then initSDK, then the other calls, with onDestroy unregistering
 * the receiver; most SDK exceptions are only printed or are swallowed, so they are not reported
 * back to the caller.
 */
package com.meltevia.integrate.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.GamePayPreCallBack;
import com.meltevia.integrate.helper.SDKHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PocketSDK {
    private final String TAG = "cys";
    private static PocketSDK instance;      // 单例模式
    /**
     * Filled by onCreate from the launch intent and read by initSDK; it stays null when the intent
     * has neither a data URI nor a "data" extra.
     */
    private String mPullupInfo = null;                    // 渠道投放信息

    private static final int SUCCESS = 200;
    private static final int LAUNCH_GAME_BI_CODE = 1000;
    private static final int GOOGLE_SERVICE_WRONG = 111112;
    private static final int PERMISSION_CODE = 4096;
    private static final int USER_CANCEL = 111103;
    private static final int GET_FBTOKEN_ERROR = 111113;
    private static final int GP_CONSUME_ERROR = 200001;
    // 未知错误
    private static final int UNKNOWN_ERROR = 111101;

    /**
     * Set only in onCreate, by a launch that is not a brought-to-front duplicate; the exit handler,
     * gameEvent and backPressed all use it, so onCreate must run before them.
     */
    private Activity context;

    /**
     * True when this launch was a brought-to-front duplicate; the lifecycle hooks then only log,
     * and onDestroy leaves the receiver alone because this launch never registered it, then clears
     * the flag for the launch that is still running.
     */
    private boolean mRepeatCreate = false;

    private SDKConfigData sdkParams;

    //支付相关变量
    private JSONObject object;
    private int payWay;
    private String callbackInfo;
    private String notifyUrl;
    private String amount;
    private String cpOrderId;
    private String accountId;
    private String signType;
    private String sign;



    private PocketSDK() {
    }

    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            SDKHelper.initSuccess();
        }

        @Subscribe(event = 2)
        private void onInitFailed(String message) {
            // The SDK's failure text is dropped, so the game always sees the same code and message
            // here.
            SDKHelper.initFail(111100, "初始化失败");
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            // The SDK session id is handed on as the login token; no user id is set on the result
            // here.
            LoginResult loginResult = new LoginResult();
            loginResult.setToken(sid);
            Log.e("cys", "token: "+ sid);
            Log.e("cys", "autoLogin");
            SDKHelper.loginSuccess(loginResult);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String message) {
            // -1 and UNKNOWN_ERROR are fixed for every failure; only the SDK's message varies.
            SDKHelper.loginFail(-1, UNKNOWN_ERROR, message);
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderWrapper) {
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderWrapper) {
        }


        @Subscribe(event = 13)
        private void onLogoutSucc() {
            Log.e("cys", "退出账号成功");

        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            Log.e("cys", "退出账号失败");
        }

        @Subscribe(event = 15)
        private void onExit(String msg) {
            // Finishes the activity stored by onCreate and then kills this process, so nothing
            // else in the app runs after this handler.
            PocketSDK.this.context.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        }
    };


    public void onCreate(Activity activity) {
        // A brought-to-front relaunch finishes itself instead of registering the receiver a second
        // time, and the running activity stays the stored one.
        if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            mRepeatCreate = true;
            activity.finish();
            return;
        } else {
            context = activity;
            //获取第三方联盟的投放信息
            Intent intent = context.getIntent();
            mPullupInfo = getPullupInfo(intent);
            //注册sdk事件监听器
            UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
            return;
        }

    }

    // 获取第三方联盟的投放信息
    private String getPullupInfo(Intent intent) {
        // A non-empty data URI wins; otherwise the "data" string extra is used. For example, an
        // intent with no data URI and the extra data="abc" gives "abc", and with neither one the
        // result is null.
        return null == intent ? null : (TextUtils.isEmpty(intent.getDataString()) ? intent.getStringExtra("data") : intent.getDataString());
    }


    public void onPause() {
        if (mRepeatCreate)
            Log.i(TAG, "AppActivity:onPause is repeat activity!");
    }

    public void onStart() {
        if (mRepeatCreate)
            Log.i(TAG, "onStart is repeat activity!");
    }

    public void onResume() {
        if (mRepeatCreate)
            Log.i("onResume", "is repeat activity!");
    }

    public void onRestart() {
        if (mRepeatCreate)
            Log.i(TAG, "onRestart is repeat activity!");
    }

    public void onStop() {
        if (mRepeatCreate)
            Log.i(TAG, "onStop is repeat activity!");
    }

    public void onNewIntent() {
        if (mRepeatCreate)
            Log.i(TAG, "onNewIntent is repeat activity!");
    }

    public void onDestroy() {
        if (mRepeatCreate) {
            Log.i(TAG, "onDestroy is repeat activity!");
            mRepeatCreate = false;
        } else {
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mRepeatCreate)
            Log.i(TAG, "onActivityResult is repeat activity!");
    }



    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Context base) {
    }




    /**
     * Lazily creates the shared instance on the first call; every lifecycle, login and payment
     * call then acts on this same object and its fields.
     */
    public static PocketSDK getInstance() {
        if (instance == null)
            instance = new PocketSDK();
        return instance;
    }


    public void initSDK(Activity activity, SDKConfigData params) {
        // gameId must be a decimal string; a missing or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, which is not caught here.
        String gameId = params.getValue("gameId");
        sdkParams = params;
        GameParamInfo gpi = new GameParamInfo();
        gpi.setGameId(Integer.parseInt(gameId));
        // Orientation is fixed to portrait for every game.
        gpi.setOrientation(UCOrientation.PORTRAIT);
        //初始化UC SDK
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        // onCreate must have run first, or null is sent.
        sdkParams.put("pullup_info", mPullupInfo);
        try {
            // A missing-activity exception is only printed, so this path gives the game no failure
            // callback.
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public void initSDK(Activity activity) {
    }

    public void requestPermission(Activity activity) {
    }


    public void autoLogin(Activity activity) {
        try {
            // The null second argument passes no extra login params. If the SDK is not initialized
            // or has no activity, the exception is only printed and the game gets no login
            // callback.
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }

    }

    public void showLogin(Activity activity, int gravity) {
        // gravity is ignored; showing login is the same call as autoLogin.
        autoLogin(activity);
    }

    public void bindAccount(Activity activity, int gravity) {

    }

    public void unBindAccount(Activity activity, int gravity) {

    }


    /**
     * 发起支付CP验证
     */
    public void prePay(Activity activity, PayParams payParams, GamePayPreCallBack payPreCallBack) {
        // No check is made: the same PayParams go straight back to the caller's callback.
        payPreCallBack.prePayComplete(payParams);
    }

    /**
     * 执行支付
     */
    public void pay(final Activity activity, PayParams payParams) {
        payWay = payParams.getPayWay();
        try {
            // oExInfo must be a JSON object with all seven string keys; getString throws
            // JSONException at the first missing key, and the fields after it are not read.
            object = new JSONObject(payParams.getoExInfo());
            callbackInfo = object.getString("callbackInfo");
            notifyUrl = object.getString("notifyUrl");
            amount = object.getString("amount");
            cpOrderId = object.getString("cpOrderId");
            accountId = object.getString("accountId");
            signType = object.getString("signType");
            sign = object.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each value is forwarded under the same key name it had in oExInfo.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("callbackInfo", callbackInfo);
        sdkParams.put("notifyUrl", notifyUrl);
        sdkParams.put("amount", amount);
        sdkParams.put("cpOrderId", cpOrderId);
        sdkParams.put("accountId", accountId);
        sdkParams.put("signType", signType);
        sdkParams.put("sign", sign);

        //进行支付
        try {
            // All three exceptions are swallowed without logging, so a rejected payment shows
            // nothing to the caller.
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (IllegalArgumentException e) {
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }

    }


    /**
     * 打开个人信息页面
     */
    public void openPersonalCenter(Activity activity, String userId) {
    }

    /**
     * 打开用户成就系统 或 战绩
     */
    public void openAchievementSystem(Activity activity, AchievementParams achievementParams) {
    }

    /**
     * 打开客服界面
     */
    public void openCustomerService(Activity activity, CustomerServiceParam customerServiceParam) {
    }

    /**
     * 打开评价系统
     */
    public void openEvaluationSystem(Activity activity, String userId) {
    }


    public void exit(Activity context) {
    }


    /**
     * 显示/隐藏悬浮窗
     */
    public void setFloatVisible(Activity activity, boolean isVisible) {

    }


    private int parseInteger(String intStr) {
        int result = -10000;
        try {
            result = Integer.parseInt(intStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PocketSDK", e.getMessage());
        }
        Log.e("PocketSDK", "parseInteger=" + result);
        return result;
    }

    private float parseFloat(String floatStr) {
        float result = 0;
        try {
            result = Float.parseFloat(floatStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PocketSDK", e.getMessage());
        }
        Log.e("PocketSDK", "parseFloat=" + result);
        return result;
    }

    private double parseDouble(String doubleStr) {
        double result = -10000;
        try {
            result = Double.parseDouble(doubleStr);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PocketSDK", e.getMessage());
        }
        Log.e("PocketSDK", "parseDouble=" + result);
        return result;
    }

    /**
     * Submits role data with the activity stored by onCreate, not with the activity argument.
     * Level and creation time go through parseLong, so "35" becomes 35, while "" or null becomes
     * 0.
     */
    public void gameEvent(Activity activity, SubmitExtraDataParams submitExtraDataParams, String exInfo) {
        SDKParams data = new SDKParams();
        data.put("roleId", submitExtraDataParams.getRoleId());
        data.put("roleName", submitExtraDataParams.getRoleName());
        data.put("roleLevel", parseLong(submitExtraDataParams.getRoleLevel()));
        data.put("roleCTime", parseLong(submitExtraDataParams.getCreateTime()));
        data.put("zoneId", submitExtraDataParams.getServerId());
        data.put("zoneName", submitExtraDataParams.getServerName());
        try {
            UCGameSdk.defaultSdk().submitRoleData(context, data);
            Log.e("cys", "数据已提交，查看数据是否正确，请到开放平台接入联调工具查看");

        } catch (AliNotInitException e) {
            //SDK 未初始化
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            //调用者 Activity 为 null
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when parsing fails, as with "1.5" or null, after printing and logging the
     * exception. A value such as "9999999999" still parses because it fits in a long.
     */
    private Long parseLong(String str) {
        Long result = 0L;
        try {
            result = Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PocketSDK", e.getMessage());
        }
        Log.e("PocketSDK", "parseInteger=" + result);
        return result;
    }

    /**
     * 调用UC SDK的退出流程
     */
    public void backPressed() {
        try {
            // Uses the activity stored by onCreate. Both SDK exceptions are swallowed, so a back
            // press before onCreate or initSDK does nothing visible.
            UCGameSdk.defaultSdk().exit(context, null);
        } catch (AliNotInitException e) {

        } catch (AliLackActivityException e) {

        }
    }

}
