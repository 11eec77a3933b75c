/*
 * Launches MainActivity through the package's launcher intent and drives it the way the page
 * would, by calling the JsBridge registered as PartnerAdapter and then idling the main looper.
 * Results are checked through the page's loaded URL and evaluated JavaScript, through toasts,
 * dialogs and started activities, and through log entries under LEOGAME and INTEGRATESDK.
 * UCGameSdk's recorded calls are checked too. Each test gets a fresh activity, and
 * Singletons.reset runs after each one.
 */
package com.evvivia.leo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltevia.achive.DialogFactory;
import com.meltevia.integrate.MelteViaApplication;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.Singletons;
import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.adapter.ActivityListenerAdapter;
import com.meltevia.integrate.manager.ActivityListenerManager;
import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.widget.ChooseDialog;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The game screen as the launcher starts it; the page's part is played through its bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Asserting that the launch intent names MainActivity ties the test to the launcher entry;
        // setup then takes the activity through create, start and resume.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including those that destroy or replace the activity.
        Singletons.reset();
    }

    private WebView page() {
        // X5WebView's getView is cast to the Android WebView, whose shadow records the bridge,
        // loaded URLs and evaluated scripts.
        return (WebView) activity.getWebView().getView();
    }

    private void send(String request) {
        ((MainActivity.JsBridge) shadowOf(page()).getJavascriptInterface("PartnerAdapter")).js2Android(request);
        // Idling runs work posted to the main thread, so toasts and page calls have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The argument of the last page function called, unquoted: javascript:name("...") */
    private String lastPageCall(String function) throws Exception {
        // The evaluated script doubles as the failure message; for example
        // javascript:loginSuccess("{...}") yields the inner JSON text once the prefix and the
        // closing parenthesis are cut and the string literal is parsed.
        String js = shadowOf(page()).getLastEvaluatedJavascript();
        String prefix = "javascript:" + function + "(";
        assertTrue(js, js.startsWith(prefix));
        return (String) new JSONTokener(js.substring(prefix.length(), js.length() - 1)).nextValue();
    }

    /**
     * Keeps only the message text, so tests can look for exact entries such as call 2 followed by
     * a space.
     */
    private List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startsFromTheLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MelteViaApplication);
        // The page URL is the gameUrl value that MainActivity reads from the channel config.
        assertEquals("http://localhost:8080/index.html", shadowOf(page()).getLastLoadedUrl());
        // init reached UC, whose answer reached PocketSDK's receiver and SDKHelper
        Intent splash = shadowOf(activity).getNextStartedActivity();
        // init ends in SDKHelper.initSuccess, which starts SplashActivity from the current
        // activity, so that is the next started activity.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void echoShowsAToastAndAnswersThePage() throws Exception {
        // Code 1 echoes its message; the escaped quotes check that the text survives JSON parsing
        // and is escaped again in the JavaScript call.
        send("{\"function-name\":1,\"function-args\":{\"message\":\"he said \\\"hi\\\"\"}}");

        assertEquals("he said \"hi\"", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:alertFromAndroid(\"he said \\\"hi\\\"\")", shadowOf(page()).getLastEvaluatedJavascript());
    }

    @Test
    public void authLogsInAndSendsTheLoginResult() throws Exception {
        // Code 1001 with login-type 1 starts an auth whose success must reach the page's
        // loginSuccess.
        send("{\"function-name\":1001,\"function-args\":{\"login-type\":1}}");

        JSONObject result = new JSONObject(lastPageCall("loginSuccess"));
        assertFalse(result.getString("token").isEmpty());
        assertEquals(2001, result.getInt("appId"));
        assertEquals("9", result.getString("channelId"));
    }

    @Test
    public void authFailureFallsBackToLoginWhoseFailureReachesThePage() throws Exception {
        // Makes every UC login fail with this message, so the auth falls back and the failure
        // reaches loginFail with login-type -1 and code 111101.
        UCGameSdk.defaultSdk().failLogins("no network");
        send("{\"function-name\":1001,\"function-args\":{\"login-type\":1}}");

        JSONObject error = new JSONObject(lastPageCall("loginFail"));
        assertEquals(-1, error.getInt("login-type"));
        assertEquals(111101, error.getInt("error-code"));
        assertEquals("no network", error.getString("error-message"));
        // autoLogin, then showLogin
        assertTrue(log("INTEGRATESDK").contains("call 2 "));
        assertTrue(log("INTEGRATESDK").contains("call 3 "));
    }

    @Test
    public void loginReachesUcAndSendsTheLoginResult() throws Exception {
        // Code 1003 goes straight to showLogin, so no call 2 entry may be logged.
        send("{\"function-name\":1003,\"function-args\":{\"login-type\":2}}");

        assertFalse(new JSONObject(lastPageCall("loginSuccess")).getString("token").isEmpty());
        assertFalse(log("INTEGRATESDK").contains("call 2 "));
    }

    @Test
    public void configurationChangeKeepsTheGameAndItsLogin() throws Exception {
        // A locale and night-mode change; assertSame holds only if the activity receives the
        // change instead of being recreated.
        Configuration changed = new Configuration(activity.getResources().getConfiguration());
        changed.setLocale(Locale.FRANCE);
        changed.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        controller.configurationChange(changed);

        assertSame(activity, controller.get());
        send("{\"function-name\":1003,\"function-args\":{\"login-type\":2}}");
        assertFalse(new JSONObject(lastPageCall("loginSuccess")).getString("token").isEmpty());
    }

    @Test
    public void aBroughtToFrontDuplicateLeavesTheGameInCharge() throws Exception {
        // A second MainActivity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes itself during
        // onCreate, so it skips init and ConfigManager keeps the first activity.
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class,
                new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup();
        assertTrue(duplicate.get().isFinishing());
        // Tearing the duplicate down must not disturb the running game's login or back handling.
        duplicate.pause().stop().destroy();

        assertSame(activity, ConfigManager.getInstance().getCurrentActivity());
        send("{\"function-name\":1003,\"function-args\":{\"login-type\":2}}");
        assertFalse(new JSONObject(lastPageCall("loginSuccess")).getString("token").isEmpty());
        // Back on the original activity still reaches the exit path, which finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGameStartedAgainInTheSameProcessStillHearsUc() throws Exception {
        // The first activity is destroyed and a new one created in the same process with no reset
        // between, so login results must reach the new page.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();

        send("{\"function-name\":1003,\"function-args\":{\"login-type\":2}}");
        assertFalse(new JSONObject(lastPageCall("loginSuccess")).getString("token").isEmpty());
    }

    /**
     * Shared pay fields; tests add coin, or change count, to build valid and invalid requests.
     */
    private static final String PAY_ARGS = "\"payway\":1,\"order\":\"o-1\",\"server\":\"s1\",\"server-name\":\"One\","
            + "\"role\":\"r1\",\"count\":1,\"role-level\":\"3\",\"role-name\":\"Leo\",\"money\":\"6\",\"product\":\"p1\","
            + "\"product-name\":\"Gems\",\"product-desc\":\"60 gems\",\"third-product\":\"t1\"";

    @Test
    public void payReachesUc() {
        // With coin added the request is complete, and the pay must reach UC with a cpOrderId
        // entry.
        send("{\"function-name\":1002,\"function-args\":{" + PAY_ARGS + ",\"coin\":\"CNY\"}}");

        assertTrue(UCGameSdk.defaultSdk().getLastPayParams().containsKey("cpOrderId"));
    }

    @Test
    public void gameEventReachesUcRoleData() {
        // Numbers come both as strings and as JSON numbers; the checks expect role-level "42" as
        // 42L and role-create-time as a long.
        send("{\"function-name\":1004,\"function-args\":{\"server\":\"s1\",\"server-name\":\"One\",\"role\":\"r1\","
                + "\"role-level\":\"42\",\"role-name\":\"Leo\",\"code\":3,\"create-time\":\"1700000000\","
                + "\"role-create-time\":1700000000,\"ex-info\":\"\",\"game-name\":\"leo\",\"role-gender\":\"m\","
                + "\"vip-level\":\"1\",\"role-rank\":5,\"role-money\":6,\"role-power\":7,\"role-guild-id\":8,"
                + "\"role-guild-name\":\"G\",\"role-guild-level\":2,\"role-guild-leader\":9,\"role-career\":1,"
                + "\"role-career-name\":\"mage\",\"role-guild-title\":1,\"role-guild-title-name\":\"chief\"}}");

        SDKParams roleData = UCGameSdk.defaultSdk().getLastRoleData();
        assertEquals("r1", roleData.get("roleId"));
        assertEquals("Leo", roleData.get("roleName"));
        assertEquals(42L, roleData.get("roleLevel"));
        assertEquals(1700000000L, roleData.get("roleCTime"));
        assertEquals("s1", roleData.get("zoneId"));
        assertEquals("One", roleData.get("zoneName"));
    }

    @Test
    public void badRequestsAreDropped() {
        // The script is captured first, so the test can show that none of the bad requests made a
        // page call.
        String js = shadowOf(page()).getLastEvaluatedJavascript();
        // a missing key, a wrong type, text that is not JSON, and an unknown code
        send("{\"function-name\":1002,\"function-args\":{" + PAY_ARGS + "}}");
        send("{\"function-name\":1002,\"function-args\":{" + PAY_ARGS.replace("\"count\":1", "\"count\":\"one\"") + ",\"coin\":\"CNY\"}}");
        send("{\"function-name\":1");
        send("{\"function-name\":1,\"function-args\":\"hi\"}");
        send("{\"function-name\":999,\"function-args\":{}}");

        assertNull(UCGameSdk.defaultSdk().getLastPayParams());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(js, shadowOf(page()).getLastEvaluatedJavascript());
        // Four of the five requests raise JSONException up to JsBridge, which logs each; the
        // unknown code 999 is dropped with no such entry.
        assertEquals(4, log("LEOGAME").stream().filter(m -> m.startsWith("js2Android:")).count());
    }

    @Test
    public void lifecycleCallsReachTheSdkAndAreRecorded() {
        // A full pause-to-resume cycle plus a new intent and a configuration change, so each
        // lifecycle forwarder logs its call number.
        controller.pause().stop().restart().start().resume()
                .newIntent(new Intent()).configurationChange();
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        controller.destroy();

        List<String> calls = log("INTEGRATESDK");
        // 26 onCreate, 1 initSDK, 16 onStart, 15 onResume, 14 onPause, 19 onStop, 17 onRestart,
        // 18 onNewIntent, 12 onActivityResult, 20 onDestroy
        for (int number : new int[]{26, 1, 16, 15, 14, 19, 17, 18, 12, 20}) {
            // The trailing space matches CallRecorder's format, call, the number, a space, then
            // exInfo; an exact match such as call 26 followed by a space means exInfo was empty.
            assertTrue("call " + number, calls.contains("call " + number + " "));
        }
    }

    @Test
    public void backKeyEndsInUcExit() {
        // With the channel's adapter in place, back ends in UC's exit, which finishes the activity
        // and kills the process.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void baseBackPressedAsksTheGameToConfirm() throws Exception {
        // Reflection swaps in the base ActivityListenerAdapter, so back uses its default
        // behaviour: a confirmation dialog.
        Field adapter = ActivityListenerManager.class.getDeclaredField("listenerAdapter");
        adapter.setAccessible(true);
        adapter.set(ActivityListenerManager.getInstance(), new ActivityListenerAdapter() {
        });

        activity.onBackPressed();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Cancel only closes the dialog; the game keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogFactoryButtonsConfirmAndCancel() {
        final List<String> answers = new ArrayList<>();
        DialogFactory.MsgDoubleCallback callback = new DialogFactory.MsgDoubleCallback() {
            @Override
            public void confirm() {
                answers.add("confirm");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        DialogFactory.showDoubleBtnDialog("q", callback);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first dialog was answered and the looper idled, so the latest dialog is now the one
        // just shown.
        DialogFactory.showDoubleBtnDialog("q", callback);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("confirm", "cancel"), answers);
    }

    private static void touch(View view) {
        // A press and a release at (0,0) with the same timestamp, used to tap the dialog's views.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String text(ChooseDialog dialog, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("deprecation")
    @Test
    public void deprecatedBackDialogCancelsAndExits() {
        // The deprecated static back entry shows a ChooseDialog with a title, a message and two
        // buttons.
        MelteviaSDK.onBackPressed();
        ChooseDialog dialog = (ChooseDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog, com.meltevia.integrate.R.id.logout_title));
        assertEquals("您确定要退出游戏吗？", text(dialog, com.meltevia.integrate.R.id.logout_txt));
        assertEquals("确定", text(dialog, com.meltevia.integrate.R.id.logout_tips_config));
        assertEquals("取消", text(dialog, com.meltevia.integrate.R.id.logout_tips_cancel));

        // The dialog's own back key does not dismiss it; only the cancel or confirm view does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        touch(dialog.findViewById(com.meltevia.integrate.R.id.logout_back_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        MelteviaSDK.onBackPressed();
        dialog = (ChooseDialog) ShadowDialog.getLatestDialog();
        // Confirm finishes the current activity and kills the process.
        touch(dialog.findViewById(com.meltevia.integrate.R.id.logout_back_config));
        assertFalse(dialog.isShowing());
        assertTrue(ConfigManager.getInstance().getCurrentActivity().isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
