/*
 * Robolectric tests of PocketSDK as MainActivity starts it, read back through
 * UCGameSdk.defaultSdk(). They cover how an init failure is reported, which pullup_info is passed
 * at init, how role data is converted, and when the UC event receiver is registered and
 * unregistered. startGame runs MainActivity through setup with a given intent, which sets up
 * PocketSDK and registers its receiver unless the launch is a brought-to-front duplicate.
 * Singletons.reset after each test clears PocketSDK and UCGameSdk, so each test sees a fresh
 * receiver and a fresh registration state.
 */
package com.meltevia.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evvivia.leo.MainActivity;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.Singletons;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.manager.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.param.SDKParams;

import java.util.ArrayList;
import java.util.List;

/**
 * PocketSDK as MainActivity joins it, against the UC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PocketSDKTest {

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
    }

    private static ActivityController<MainActivity> startGame(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void ucInitFailureReachesTheGameAsInitFail() {
        Activity activity = startGame(new Intent()).get();
        final List<String> failures = new ArrayList<>();
        // The init callback is replaced after startup, so it records only the outcome of the
        // initSDK call below.
        ConfigManager.getInstance().getCallBacks().setInitCallBack(new GameInitCallBack() {
            @Override
            public void initSuccess() {
                failures.add("success");
            }

            @Override
            public void initFail(int error, String msg) {
                failures.add(error + " " + msg);
            }

            @Override
            public void exInfoBack(String exInfo) {
            }

            @Override
            public void localGoodsCallback(String goods) {
            }
        });
        SDKConfigData config = new SDKConfigData();
        // The test expects UC's init to fail for a config whose gameId is "0".
        config.put("gameId", "0");

        PocketSDK.getInstance().initSDK(activity, config);

        // UC's error code and message reach initFail and are joined here as "code message";
        // initSuccess must not fire.
        assertEquals(List.of("111100 初始化失败"), failures);
    }

    @Test
    public void pullUpInfoIsTheIntentDataElseTheDataExtra() {
        // With no intent data, the data extra becomes pullup_info.
        startGame(new Intent().putExtra("data", "ad=1"));
        assertEquals("ad=1", UCGameSdk.defaultSdk().getLastInitParams().get("pullup_info"));

        // When both are present, the intent's data URI is used instead of the extra.
        startGame(new Intent().setData(Uri.parse("leo://ad?id=2")).putExtra("data", "ad=1"));
        assertEquals("leo://ad?id=2", UCGameSdk.defaultSdk().getLastInitParams().get("pullup_info"));
    }

    @Test
    public void roleDataTextThatIsNotANumberGoesToUcAsZero() {
        Activity activity = startGame(new Intent()).get();
        SubmitExtraDataParams params = new SubmitExtraDataParams();
        // A role level that is not a number reaches UC as 0L, while a numeric createTime is parsed
        // into the long roleCTime.
        params.setRoleLevel("high");
        params.setCreateTime("1700000000");

        MelteviaSDK.gameEvent(activity, params, "");

        SDKParams roleData = UCGameSdk.defaultSdk().getLastRoleData();
        assertEquals(0L, roleData.get("roleLevel"));
        assertEquals(1700000000L, roleData.get("roleCTime"));
    }

    @Test
    public void broughtToFrontLaunchFinishesItselfAndLeavesTheReceiverAlone() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a duplicate launch: the activity finishes itself
        // during setup and does not register the receiver.
        ActivityController<MainActivity> controller = startGame(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        SDKEventReceiver receiver = PocketSDK.getInstance().receiver;

        assertTrue(controller.get().isFinishing());
        assertFalse(UCGameSdk.defaultSdk().isRegistered(receiver));
        // The duplicate's pause, stop and destroy are each expected to log a repeat-activity
        // message under the tag cys.
        controller.pause().stop().destroy();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cys")) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("AppActivity:onPause is repeat activity!"));
        assertTrue(logged.contains("onStop is repeat activity!"));
        assertTrue(logged.contains("onDestroy is repeat activity!"));
        // The duplicate's destroy leaves the receiver field unchanged.
        assertEquals(receiver, PocketSDK.getInstance().receiver);
    }

    @Test
    public void onDestroyUnregistersTheReceiver() {
        ActivityController<MainActivity> controller = startGame(new Intent());
        SDKEventReceiver receiver = PocketSDK.getInstance().receiver;
        // A normal launch registers the receiver with UC.
        assertTrue(UCGameSdk.defaultSdk().isRegistered(receiver));

        controller.pause().stop().destroy();

        assertFalse(UCGameSdk.defaultSdk().isRegistered(receiver));
    }

    @Test
    public void theGameOutlivingADuplicateStillUnregistersTheReceiver() {
        ActivityController<MainActivity> controller = startGame(new Intent());
        // A duplicate started and destroyed while the game is alive must not stop the game's own
        // destroy from unregistering the receiver.
        startGame(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).pause().stop().destroy();
        SDKEventReceiver receiver = PocketSDK.getInstance().receiver;

        controller.pause().stop().destroy();

        assertFalse(UCGameSdk.defaultSdk().isRegistered(receiver));
    }
}
