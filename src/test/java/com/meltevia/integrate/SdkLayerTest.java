/*
 * Robolectric tests of the SDK layer as the game's MainActivity brings it up: config and adapters
 * loaded at app start, the splash screen and its wake lock, pay, getConfigData and the remaining
 * MelteviaSDK calls. startGame builds MainActivity through setup, which runs create, start, resume
 * and visible. The tests then read state back from ConfigManager, AdapterManager, the
 * CallbackRegistry and UCGameSdk.defaultSdk(). Several calls are checked by the "call N " message
 * they log under INTEGRATESDK, which recorded collects. Singletons.reset after each test clears
 * the singletons, so every test begins from a fresh start.
 */
package com.meltevia.integrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.evvivia.leo.MainActivity;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.manager.CallbackRegistry;
import com.meltevia.integrate.manager.ConfigManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkLayerTest {

    @After
    public void tearDown() throws Exception {
        // Without this, the switch callback set when one test's splash ends would already be
        // present when the next test expects it to be null.
        Singletons.reset();
    }

    /**
     * Once setup returns, anything the game does on create or resume, such as launching the
     * splash, has already happened.
     */
    private static Activity startGame() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects the INTEGRATESDK messages in log order so tests can look for one exact message with
     * contains.
     */
    private static List<String> recorded() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("INTEGRATESDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartLoadsTheConfigAndTheAdapters() {
        // gameId is read before any activity is started, and the test expects 123456 from the
        // loaded configuration.
        assertEquals("123456", ConfigManager.getInstance().getConfigData().getValue("gameId"));
        AdapterManager adapters = AdapterManager.getInstance();
        // Slots 0 to 3 hold instances of PocketAUser, PocketBPay, PocketCShare and
        // PocketDLifecycle.
        assertTrue(adapters.getAdapter(0) instanceof PocketAUser);
        assertTrue(adapters.getAdapter(1) instanceof PocketBPay);
        assertTrue(adapters.getAdapter(2) instanceof PocketCShare);
        assertTrue(adapters.getAdapter(3) instanceof PocketDLifecycle);
        // Two lookups of the same slot return the same object, so each adapter is created once and
        // then reused.
        assertSame(adapters.getAdapter(3), adapters.getAdapter(3));
        // An index past the last slot gives null rather than an exception.
        assertNull(adapters.getAdapter(4));
    }

    @Test
    public void initShowsTheSplashWhoseEndReportsInitSuccess() {
        // Starting the game launches the splash. Robolectric does not start it on its own, so the
        // intent is captured here and used to build the splash below.
        Intent splashIntent = shadowOf(startGame()).getNextStartedActivity();
        // No switch callback is set yet; it is only set once the splash ends and init succeeds.
        assertNull(ConfigManager.getInstance().getCallBacks().getSwitchCallBack());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).create();
        // The splash takes a wake lock in onCreate and holds it while it is shown.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertFalse(splash.get().isFinishing());
        splash.start().resume().visible();
        // Advancing the main looper by three seconds runs the splash's timed end, which finishes
        // it and releases the wake lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(splash.get().isFinishing());
        assertFalse(wakeLock.isHeld());
        // PartnerQidao's initSuccess registers the account-switch listener
        assertNotNull(ConfigManager.getInstance().getCallBacks().getSwitchCallBack());
    }

    @Test
    public void leavingTheSplashBeforeItEndsReleasesTheWakeLock() {
        // Here the splash is built without the game's intent and is left before its timed end
        // runs.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        // Leaving through pause, stop and destroy must release the lock even though the timed end
        // never ran.
        splash.pause().stop().destroy();

        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void payGoesThroughPrePayToUcWithTheOrderExInfo() throws Exception {
        Activity activity = startGame();
        PayParams payParams = new PayParams();
        // oExInfo carries the order fields as one JSON string, and each of its seven keys must
        // reach UC's pay params unchanged.
        payParams.setoExInfo(new JSONObject().put("callbackInfo", "cb").put("notifyUrl", "http://localhost/notify")
                .put("amount", "6.00").put("cpOrderId", "o-1").put("accountId", "a-1").put("signType", "MD5")
                .put("sign", "abc").toString());

        // Pay goes through even with a null callback.
        MelteviaSDK.pay(activity, payParams, (GamePayCallBack) null);

        // getLastPayParams returns what UC received from the most recent pay call.
        SDKParams ucParams = UCGameSdk.defaultSdk().getLastPayParams();
        assertEquals("cb", ucParams.get("callbackInfo"));
        assertEquals("http://localhost/notify", ucParams.get("notifyUrl"));
        assertEquals("6.00", ucParams.get("amount"));
        assertEquals("o-1", ucParams.get("cpOrderId"));
        assertEquals("a-1", ucParams.get("accountId"));
        assertEquals("MD5", ucParams.get("signType"));
        assertEquals("abc", ucParams.get("sign"));
    }

    @Test
    public void getConfigDataDescribesTheChannelAndTheDevice() throws Exception {
        Activity activity = startGame();
        // ANDROID_ID is set before the call, so deviceInfo.androidId can be checked against a
        // known value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a-1");
        JSONObject config = new JSONObject(MelteviaSDK.getConfigData(activity).toJsonString());

        // appId, packageId, channelName, sdkVersion, sourceId and mediaAppKey are expected from
        // the loaded config, and exInfo is an empty string when nothing has set it.
        assertEquals(2001, config.getInt("appId"));
        assertEquals(1001, config.getInt("packageId"));
        assertEquals("uc", config.getString("channelName"));
        assertEquals("1.0.0", config.getString("sdkVersion"));
        assertEquals("", config.getString("exInfo"));
        assertEquals("0", config.getString("sourceId"));
        assertEquals("leo", config.getString("mediaAppKey"));
        // model equals Build.MODEL here because this config holds no model override.
        assertEquals(Build.MODEL, config.getJSONObject("deviceInfo").getString("model"));
        assertEquals("a-1", config.getJSONObject("deviceInfo").getString("androidId"));
        // getConfigData is expected to log "call 0 ".
        assertTrue(recorded().contains("call 0 "));
    }

    @Test
    public void otherCallsKeepTheirCallbacksAndAreRecorded() {
        // Called before any activity exists, and no "call 8 " message is expected from it.
        MelteviaSDK.setFloatVisible(true);
        assertFalse("no current activity yet", recorded().contains("call 8 "));

        Activity activity = startGame();
        // Empty anonymous classes make each callback a distinct object that assertSame can tell
        // apart.
        GameSubmitDataCallBack submit = new GameSubmitDataCallBack() { };
        GameExitCallBack exit = new GameExitCallBack() { };
        OpenPersonalCenterCallback personalCenter = new OpenPersonalCenterCallback() { };
        BindAccCallBack bind = new BindAccCallBack() { };
        SocialCallBack social = new SocialCallBack() { };
        UnBindAccCallback unBind = new UnBindAccCallback() { };
        OpenAchievementSystemCallback achievement = new OpenAchievementSystemCallback() { };
        OpenEvaluationSystemCallback evaluation = new OpenEvaluationSystemCallback() { };
        OpenCustomerServiceCallback customerService = new OpenCustomerServiceCallback() { };

        MelteviaSDK.submitExtraData(activity, new SubmitExtraDataParams(), submit);
        MelteviaSDK.exit(activity, exit);
        // This second setFloatVisible, now with the game running, is expected to produce the "call
        // 8 " message.
        MelteviaSDK.setFloatVisible(false);
        MelteviaSDK.openPersonalCenter(activity, "", personalCenter);
        MelteviaSDK.bindAccount(activity, 1, bind);
        MelteviaSDK.updateAccSuccess();
        MelteviaSDK.socialPlugin(activity, new SocialParams(), social);
        MelteviaSDK.unBindAccount(activity, 1, unBind);
        MelteviaSDK.openAchievementSystem(activity, new AchievementParams(), achievement);
        MelteviaSDK.openEvaluationSystem(activity, "", evaluation);
        MelteviaSDK.openCustomerService(activity, new CustomerServiceParam(), customerService);

        // Each call stores its callback in the shared CallbackRegistry, where later SDK events can
        // find it.
        CallbackRegistry callBacks = ConfigManager.getInstance().getCallBacks();
        assertSame(submit, callBacks.getSubmitDataCallBack());
        assertSame(exit, callBacks.getExitCallBack());
        assertSame(personalCenter, callBacks.getOpenPersonalCenterCallback());
        assertSame(bind, callBacks.getBindAccCallBack());
        assertSame(social, callBacks.getSocialCallBack());
        assertSame(unBind, callBacks.getUnBindAccCallback());
        assertSame(achievement, callBacks.getOpenAchievementSystemCallback());
        assertSame(evaluation, callBacks.getOpenEvaluationSystemCallback());
        assertSame(customerService, callBacks.getOpenCustomerServiceCallback());
        // recorded().contains compares whole messages, so the trailing space is part of each
        // expected "call N " text.
        for (int number : new int[]{5, 6, 8, 21, 22, 23, 24, 28, 29, 30, 31}) {
            assertTrue("call " + number, recorded().contains("call " + number + " "));
        }
        // None of these calls, exit included, finishes the game activity.
        assertFalse(activity.isFinishing());
    }
}
