/*
 * Connects a page in the app's X5WebView to MelteviaSDK through static methods that share one
 * field, appActivity. initSdk must run first: it stores the activity and, once the SDK reports a
 * successful init, registers the account-switch listener. js2Android parses a request on the
 * calling thread into a Bundle, then on the UI thread hands it to auth, login, pay or gameEvent,
 * which call the SDK. SDK callbacks build small JSON strings and deliver them quoted to page
 * functions through webView.post and evaluateJavascript. The remaining public methods forward
 * activity lifecycle events to the SDK, with onBackPressed adding an exit dialog.
 */
package com.evvivia.leo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.meltevia.achive.DialogFactory;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.tencent.smtt.sdk.ValueCallback;
import com.evvivia.leo.MainActivity;
import com.evvivia.utils.X5WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the page in the X5WebView and MelteviaSDK. Page requests arrive as JSON through
 * js2Android, and SDK results go back by calling global page functions such as loginSuccess,
 * payFail and loginSwitch. All state is static, so one activity is served at a time.
 */
public class PartnerQidao {

    /**
     * Log tag for every message this bridge writes, including the values returned by page
     * callbacks.
     */
    private static final String TAG = "LEOGAME";
    //javascript对应的方法名称集合
    private static final int FUNC_TEST = 1;

    /**
     * Auth and login share the same "login-type" argument but differ in dispatch: auth first tries
     * SDK auto-login, login opens the SDK login screen directly.
     */
    private static final int FUNC_AUTH = 1001;
    private static final int FUNC_PAY = 1002;
    private static final int FUNC_LOGIN = 1003;

    /**
     * Reports a game milestone and role profile to the SDK; no result is sent back to the page.
     */
    private static final int GAME_EVENT = 1004;

    //activity引用
    private static MainActivity appActivity =null;

    /**
     * Calling again with another activity replaces the shared reference used by every other method
     * of this class.
     */
    public static void initSdk(final MainActivity  activity){
        if(appActivity != activity){
            appActivity = activity;
        }
        // The switch listener is registered only inside initSuccess, so account-switch events
        // reach the page only after a successful init; initFail and the other callbacks are
        // ignored.
        MelteviaSDK.initSDK(activity,new GameInitCallBack() {
            @Override
            public void initSuccess() {
                MelteviaSDK.switchListener(activity, new SDKSwitchCallBack() {
                    @Override
                    public void doSwitch(boolean isLoginAfterRestart) {
                        Log.d(TAG, "切换登陆:" + isLoginAfterRestart);
                        // Forwards the SDK's restart flag to the page's loginSwitch function.
                        PartnerQidao.loginSwitch(isLoginAfterRestart);
                    }
                });
            }
            @Override
            public void initFail(int error, String msg) {

            }
            @Override
            public void exInfoBack(String s) {

            }
            @Override
            public void localGoodsCallback(String s) {

            }
        });
    }

    /**
     * Parsing runs on the caller's thread and only the SDK work is moved to the UI thread; initSdk
     * must have set appActivity before this is called.
     */
    public static void js2Android(JSONObject args){
        int functionName;
        // Carries the parsed values into the UI-thread runnable; keys mirror the JSON keys so pay
        // and gameEvent read them back by the same names.
        final Bundle data = new Bundle();
        try {
            // Both top-level keys are required for every request, even an unknown code; a missing
            // key throws and the request is dropped.
            functionName = args.getInt("function-name");
            JSONObject params = args.getJSONObject("function-args");
            // A code with no matching case leaves the Bundle empty, and the later dispatch switch
            // also matches nothing, so unknown requests are ignored silently.
            switch (functionName)
            {
                case FUNC_TEST:
                {
                    // A missing "message" throws before anything is shown.
                    String messages = params.getString("message");
                    data.putString("message",messages);
                }
                break;
                case FUNC_AUTH:
                case FUNC_LOGIN:{
                    // org.json's getInt also accepts a numeric string, so "login-type":"2" parses
                    // as 2.
                    int loginType = params.getInt("login-type");
                    Log.i(TAG, "######loginType:" + loginType);
                    data.putInt("login-type",loginType);
                }
                break;
                // All fourteen keys must be present; one missing or mistyped value aborts the
                // whole payment request before the SDK is called.
                case FUNC_PAY:{
                    // 支付方式
                    int payway = params.getInt("payway");
                    // 商户订单号
                    String order = params.getString("order");
                    // 游戏区服ID
                    String server = params.getString("server");
                    // 游戏区服名
                    String serverName = params.getString("server-name");
                    // 角色ID
                    String role = params.getString("role");
                    // 商品数量
                    int count = params.getInt("count");
                    // 角色等级
                    String roleLevel = params.getString("role-level");
                    // 角色名
                    String roleName = params.getString("role-name");
                    // 商品价格
                    String money = params.getString("money");
                    // 产品ID
                    String product = params.getString("product");
                    // 产品名称
                    String productName = params.getString("product-name");
                    // 产品说明
                    String productDesc = params.getString("product-desc");
                    // 第三方平台商品ID
                    String thirdProduct = params.getString("third-product");
                    // 货币类型
                    String coin = params.getString("coin");
                    // The price stays a string as received; only payway and count are stored as
                    // ints.
                    data.putInt("payway",payway);
                    data.putString("order",order);
                    data.putString("server",server);
                    data.putString("server-name",serverName);
                    data.putString("role",role);
                    data.putInt("count",count);
                    data.putString("role-level",roleLevel);
                    data.putString("role-name",roleName);
                    data.putString("money",money);
                    data.putString("product",product);
                    data.putString("product-name",productName);
                    data.putString("product-desc",productDesc);
                    data.putString("third-product",thirdProduct);
                    data.putString("coin",coin);
                }
                break;
                // All twenty-three keys are required, as with payment; any one missing drops the
                // event.
                case GAME_EVENT:{
                    String server = params.getString("server");// 游戏区服ID
                    String serverName = params.getString("server-name");// 游戏区服名
                    String role = params.getString("role");// 角色ID
                    String roleLevel = params.getString("role-level");// 角色等级
                    String roleName = params.getString("role-name");// 角色名
                    int code = params.getInt("code");// 关键流程code
                    String createTime = params.getString("create-time");// 游戏角色创建时间
                    // Creation time arrives twice, as the string "create-time" and the long
                    // "role-create-time", and both are passed on to the SDK.
                    long roleCreateTime = params.getLong("role-create-time");// 游戏角色创建时间
                    String exInfo = params.getString("ex-info");// 扩展信息
                    String gameName = params.getString("game-name");// 游戏名称
                    String roleGender = params.getString("role-gender");// 游戏角色性别
                    String vipLvl = params.getString("vip-level");// 游戏角色vip等级
                    // getLong truncates a fractional JSON number, e.g. 1234.9 becomes 1234.
                    long roleRank = params.getLong("role-rank");// 游戏角色战力
                    long roleMoney = params.getLong("role-money");// 角色当前拥有货币
                    int rolePower = params.getInt("role-power");// 角色战力值
                    long roleGuildId = params.getLong("role-guild-id");// 游戏角色社团ID
                    String roleGuildName = params.getString("role-guild-name");// 游戏角色社团名称
                    int roleGuildLevel = params.getInt("role-guild-level");// 游戏角色社团等级
                    long roleGuildLeader = params.getLong("role-guild-leader");// 游戏角色社团社长ID
                    long roleCareer = params.getLong("role-career");// 游戏角色职业类型ID
                    String roleCareerName = params.getString("role-career-name");// 游戏角色职业名
                    long roleGuildTitleId = params.getLong("role-guild-title");// 游戏角色社团职位
                    String roleGuildTitleName = params.getString("role-guild-title-name");// 游戏角色社团职位名称
                    data.putString("server",server);
                    data.putString("server-name",serverName);
                    data.putString("role",role);
                    data.putString("role-level",roleLevel);
                    data.putString("role-name",roleName);
                    data.putInt("code",code);
                    data.putString("create-time",createTime);
                    data.putLong("role-create-time",roleCreateTime);
                    data.putString("ex-info",exInfo);
                    data.putString("game-name",gameName);
                    data.putString("role-gender",roleGender);
                    data.putString("vip-level",vipLvl);
                    data.putLong("role-rank",roleRank);
                    data.putLong("role-money",roleMoney);
                    data.putInt("role-power",rolePower);
                    data.putLong("role-guild-id",roleGuildId);
                    data.putString("role-guild-name",roleGuildName);
                    data.putInt("role-guild-level",roleGuildLevel);
                    data.putLong("role-guild-leader",roleGuildLeader);
                    data.putLong("role-career",roleCareer);
                    data.putString("role-career-name",roleCareerName);
                    data.putLong("role-guild-title",roleGuildTitleId);
                    data.putString("role-guild-title-name",roleGuildTitleName);
                }
                break;
            }
        } catch (final JSONException e) {
            // Any parse error ends the request here with only a log line; the page receives no
            // failure callback.
            Log.i(TAG, "js2Android:" + args.toString() + "=>err:" + e.getMessage());
            return;
        }

        // SDK calls are made on the UI thread; appActivity is dereferenced here without a null
        // check, so initSdk must have run.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (functionName)
                {
                    case FUNC_TEST:{
                        final String message = data.getString("message");
                        // The message is shown natively first, then the same text is echoed to the
                        // page's alertFromAndroid.
                        Toast.makeText(appActivity, message, Toast.LENGTH_LONG).show();

                        final X5WebView webView = appActivity.getWebView();
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                // JSONObject.quote turns the message into a JavaScript string
                                // literal with quotes and backslashes escaped, so text such as
                                // it's "ok" stays one argument.
                                webView.evaluateJavascript("javascript:alertFromAndroid("+ JSONObject.quote(message) +")",
                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                                Log.i(TAG, "#######alertFromAndroid result:" + s);
                                            }
                                        });
                            }
                        });
                    }
                    break;
                    case FUNC_AUTH:
                    {
                        final int loginType = data.getInt("login-type");
                        auth(loginType);
                    }
                    break;
                    case FUNC_PAY:
                    {
                        pay(data);
                    }
                    break;
                    case FUNC_LOGIN:{
                        final int loginType = data.getInt("login-type");
                        login(loginType);
                    }
                    break;
                    // gameEvent sends nothing back to the page.
                    case GAME_EVENT:{
                        gameEvent(data);
                    }
                }
            }
        });
    }

    /**
     * Tries SDK auto-login first; success is sent to the page, while failure opens the SDK login
     * screen with the same loginType instead of reporting an error.
     */
    public static void auth(final int loginType){
        MelteviaSDK.autoLogin(appActivity, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                // The toJsonString output is passed as a quoted string, so the page receives text
                // it must parse itself.
                String resultStr = loginResult.toJsonString();
                Log.d(TAG, resultStr);
                PartnerQidao.loginSuccess(resultStr);
            }
            @Override
            public void loginFail(int type, int error, String msg) {
                // Falls back to the interactive login, whose own failure is what finally reaches
                // the page's loginFail.
                PartnerQidao.login(loginType);
            }
        });
    }

    /**
     * Reads the Bundle filled by js2Android under the same keys and maps them onto PayParams; a
     * key absent from a Bundle reads as 0 or null rather than throwing.
     */
    public static void pay(Bundle data)
    {
        // 支付方式
        final int payway = data.getInt("payway");
        // 商户订单号
        final String order = data.getString("order");
        // 游戏区服ID
        final String server = data.getString("server");
        // 游戏区服名
        final String serverName = data.getString("server-name");
        // 角色ID
        final String role = data.getString("role");
        // 商品数量
        final int count = data.getInt("count");
        // 角色等级
        final String roleLevel = data.getString("role-level");
        // 角色名
        final String roleName = data.getString("role-name");
        // 商品价格
        final String money = data.getString("money");
        // 产品ID
        final String product = data.getString("product");
        // 产品名称
        final String productName = data.getString("product-name");
        // 产品说明
        final String productDesc = data.getString("product-desc");
        // 第三方平台商品ID
        final String thirdProduct = data.getString("third-product");
        // 货币类型
        final String coin = data.getString("coin");

        // Several page keys are renamed here: "product" becomes the product ID, "third-product"
        // the channel product ID and "coin" the coin type.
        PayParams params = new PayParams();
        params.setPayWay(payway);//支付方式
        params.setOrderId(order);//订单号
        params.setProductId(product);//道具id
        params.setProductName(productName);//道具名称
        params.setMoney(money);//道具价格
        params.setCount(count);//购买数量
        params.setServerId(server);//角色所在区服ID
        params.setServerName(serverName);//角色所在区服名称
        params.setRoleId(role);//角色ID
        params.setRoleName(roleName);//角色名称
        params.setRoleLevel(roleLevel);//角色等级
        params.setChannelProductId(thirdProduct);//第三方商品ID
        params.setProductDesc(productDesc);//商品描述
        params.setCoinType(coin);//货币类型
        // Each of the three callbacks is forwarded to the page function of the same name.
        MelteviaSDK.pay(appActivity, params, new GamePayCallBack() {
            @Override
            public void paySuccess(int i) {
                Log.i(TAG, "支付成功！");
                // For i = 3 this builds {"pay-type":3}; the number is inserted raw, so it stays a
                // JSON number.
                String content = "{\"pay-type\":" + i + "}";
                PartnerQidao.paySuccess(content);
            }

            @Override
            public void payFail(int i, int code, String msg) {
                Log.i(TAG, "支付失败！");

                // Only msg needs quoting; for i = 1, code = -2 and msg no money the content is
                // {"pay-type":1,"error-code":-2,"error-message":"no money"}, which payFail then
                // quotes again as one string argument.
                String content = "{\"pay-type\":" + i + ",\"error-code\":"+ code + ",\"error-message\":"+ JSONObject.quote(msg) +"}";
                PartnerQidao.payFail(content);
            }

            @Override
            public void payCancel() {
                Log.i(TAG, "支付取消！");
                // Cancel carries no details, so the page's payCancel is called with no argument.
                PartnerQidao.payCancel();
            }
        });
    }

    /**
     * Opens the SDK login screen for the given type; reached directly from FUNC_LOGIN or as the
     * fallback in auth.
     */
    private static void login(int type){
        MelteviaSDK.showLogin(appActivity, type, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                String resultStr = loginResult.toJsonString();
                PartnerQidao.loginSuccess(resultStr);
            }

            @Override
            public void loginFail(int type, int error, String msg) {
                // Here type is the callback's own parameter, which hides the method's argument, so
                // "login-type" reports the value the SDK passed back.
                String content = "{\"login-type\":" + type + ",\"error-code\":"+ error + ",\"error-message\":"+ JSONObject.quote(msg) +"}";
                PartnerQidao.loginFail(content);
            }
        });
    }

    /**
     * Copies the Bundle into SubmitExtraDataParams; several keys map to differently named setters,
     * e.g. "role-rank" to role capacity, "role-money" to currency balance and "role-career" to
     * profession ID.
     */
    private static void gameEvent(final Bundle data)
    {
        final String server = data.getString("server");// 游戏区服ID
        final String serverName = data.getString("server-name");// 游戏区服名
        final String role = data.getString("role");// 角色ID
        final String roleLevel = data.getString("role-level");// 角色等级
        final String roleName = data.getString("role-name");// 角色名

        final int code = data.getInt("code");// 关键流程code
        final String createTime = data.getString("create-time");// 游戏角色创建时间

        final long roleCreateTime = data.getLong("role-create-time");// 游戏角色创建时间
        final String exInfo = data.getString("ex-info");// 扩展信息
        final String gameName = data.getString("game-name");// 游戏名称
        final String roleGender = data.getString("role-gender");// 游戏角色性别
        final String vipLvl = data.getString("vip-level");// 游戏角色vip等级
        final long roleRank = data.getLong("role-rank");// 游戏角色战力
        final long roleMoney = data.getLong("role-money");// 角色当前拥有货币
        final int rolePower = data.getInt("role-power");// 角色战力值
        final long roleGuildId = data.getLong("role-guild-id");// 游戏角色社团ID
        final String roleGuildName = data.getString("role-guild-name");// 游戏角色社团名称
        final int roleGuildLevel = data.getInt("role-guild-level");// 游戏角色社团等级

        final long roleGuildLeader = data.getLong("role-guild-leader");// 游戏角色社团社长ID
        final long roleCareer = data.getLong("role-career");// 游戏角色职业类型ID
        final String roleCareerName = data.getString("role-career-name");// 游戏角色职业名

        final long roleGuildTitleId = data.getLong("role-guild-title");// 游戏角色社团职位
        final String roleGuildTitleName = data.getString("role-guild-title-name");// 游戏角色社团职位名称

        SubmitExtraDataParams params = new SubmitExtraDataParams();
        params.setServerId(server);
        params.setServerName(serverName);
        params.setRoleId(role);
        params.setRoleName(roleName);
        params.setRoleLevel(roleLevel);
        params.setCode(code);
        params.setCreateTime(createTime);
        params.setrExInfo(exInfo);
        params.setVipLevel(vipLvl);
        params.setGameName(gameName);
        params.setRoleCreateTime(roleCreateTime);           // 玩家角色创建时间
        params.setRoleGender(roleGender);              // 玩家角色性别
        params.setRoleCapacity(roleRank);                 // 玩家角色战力
        params.setRoleVcBalance(roleMoney);             // 用户当前拥有货币数量

        params.setRolePower(rolePower);
        params.setRoleGuildID(roleGuildId);
        params.setRoleGuildName(roleGuildName);
        params.setRoleGuildLevel(roleGuildLevel);
        params.setRoleGuildLeaderID(roleGuildLeader);

        params.setRoleProfessionid(roleCareer);
        params.setRoleProfession(roleCareerName);
        params.setRolePartyroleID(roleGuildTitleId);
        params.setRolePartyroleName(roleGuildTitleName);
        // No callback is registered, so the page is never told whether the event was accepted.
        MelteviaSDK.gameEvent(appActivity, params, "");
    }

    /**
     * Each page callback below follows one pattern: skip when no activity is stored, post to the
     * web view so evaluateJavascript runs on its thread, and log whatever the page function
     * returns.
     */
    private static void loginSwitch(boolean isLoginAfterRestart)
    {
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The flag is written as a bare true or false, so the page gets a JavaScript
                    // boolean, not a string.
                    webView.evaluateJavascript("javascript:loginSwitch(" + (isLoginAfterRestart?"true":"false") + ")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.i(TAG, "#######loginSwitch js call result:" + s);
                                }
                            });
                }
            });
        }
    }

    /**
     * userInfo is the SDK's login result JSON, delivered as one quoted string argument.
     */
    private static void loginSuccess(final String userInfo){
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:loginSuccess("+ JSONObject.quote(userInfo) +")",
                            new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.i(TAG, "#######loginSuccess js call result:" + s);
                        }
                    });
                }
            });
        }
    }

    /**
     * errContent is the JSON built in login's failure callback, with login type, error code and
     * quoted message.
     */
    private static void loginFail(final String errContent){
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:loginFail("+ JSONObject.quote(errContent) +")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.i(TAG, "#######loginFail js call result:" + s);
                                }
                            });
                }
            });
        }
    }

    /**
     * content is e.g. {"pay-type":3}, passed as a string the page must parse.
     */
    private static void paySuccess(final String content){
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:paySuccess("+ JSONObject.quote(content) +")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.i(TAG, "#######paySuccess js call result:" + s);
                                }
                            });
                }
            });
        }
    }

    /**
     * content holds pay type, error code and quoted message, as built in pay's failure callback.
     */
    private static void payFail(final String content){
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:payFail("+ JSONObject.quote(content) +")",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.i(TAG, "#######payFail js call result:" + s);
                                }
                            });
                }
            });
        }
    }

    private static void payCancel(){
        if(appActivity != null) {
            final X5WebView webView = appActivity.getWebView();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the other page callbacks, payCancel receives no argument.
                    webView.evaluateJavascript("javascript:payCancel()",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.i(TAG, "#######payCancel js call result:" + s);
                                }
                            });
                }
            });
        }
    }



    /**
     * Each lifecycle forwarder below is reached through the PartnerAdapter method of the same name
     * and passes the event to the matching SDK method, mostly after logging its name.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        MelteviaSDK.onCreate(activity,savedInstanceState);
    }
    public static void onResume() {
        Log.i(TAG, "onResume");
        MelteviaSDK.onResume();
    }
    public static void onPause() {
        Log.i(TAG, "onPause");
        MelteviaSDK.onPause();
    }
    public static void onStart() {
        Log.i(TAG, "onStart");
        MelteviaSDK.onStart();
    }
    public static void onRestart() {
        Log.i(TAG, "onRestart");
        MelteviaSDK.onRestart();
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
        MelteviaSDK.onNewIntent(intent);
    }
    public static void onStop() {
        Log.i(TAG, "onStop");
        MelteviaSDK.onStop();
    }
    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
        MelteviaSDK.onDestroy();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded without a log line, as are configuration changes and permission results.
        MelteviaSDK.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * The SDK decides what Back does; this code only reacts to the type its callback reports.
     */
    public static void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        MelteviaSDK.backPressed(new BackPressedCallBack() {
            @Override
            public void backPressedCallback(int type) {
                // Type 0 opens a dialog asking whether to quit; any other type does nothing here.
                if(type== 0){
                    DialogFactory.showDoubleBtnDialog("您确定要退出游戏吗？", new DialogFactory.MsgDoubleCallback() {
                        @Override
                        public void confirm() {
                            // Confirm finishes the activity and then ends the whole process with
                            // System.exit(0), so later lifecycle steps cannot be relied on; cancel
                            // leaves the game running.
                            appActivity.finish();
                            System.exit(0);
                        }
                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
    }
    public static void onConfigurationChanged(Configuration newConfig) {
        // Goes to the SDK's activityOnConfigurationChanged, whose name differs from this
        // forwarder's.
        MelteviaSDK.activityOnConfigurationChanged(newConfig);
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MelteviaSDK.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
