/*
 * Checks the bridge between a native game and the SDK from both sides, on Robolectric's simulated
 * Android. NativeGameActivity stands in for the game and records each NativeInterface call as a
 * short string, so the order and the arguments of what SDKJNI forwards can be compared in one
 * assertion. The other tests feed JSON strings to ParsePayParams and check the fields it fills,
 * the placeholders it uses for missing keys, and what it returns when the JSON is bad. tearDown
 * resets the shared singletons after each test, because startJNI leaves the game registered in
 * them.
 */
package com.meltevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.Singletons;
import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.manager.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {

    /** A native game's activity: it writes down what SDKJNI hands it. */
    public static class NativeGameActivity extends Activity implements NativeInterface {
        /**
         * Entries are added in call order and are never cleared, so the test compares the whole
         * list at once.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Returns "{}", so the test can check that SDKJNI.getConfigData passes the game's answer
         * back unchanged.
         */
        public String doGetConfigData() { calls.add("config"); return "{}"; }
        public void doInitSDK() { calls.add("init"); }
        public void doAutoLogin() { calls.add("autoLogin"); }
        public void doPay(String productsParams, String roleParams) { calls.add("pay " + productsParams + " " + roleParams); }
        public void doShowLogin(int tag) { calls.add("showLogin " + tag); }
        public void gameEvent(int eventCode, String params, String exParams) { calls.add("event " + eventCode + " " + params + " " + exParams); }
        public void openSound() { calls.add("sound"); }
        public void doSetFloatVisible(boolean tag) { calls.add("float " + tag); }
        public void submitExtraData(int number, String exData) { calls.add("submit " + number + " " + exData); }
        public void openPersonalCenter(String exInfo) { calls.add("personal " + exInfo); }
        public void openCustomerService(String exInfo) { calls.add("service " + exInfo); }
        public void openEvaluationSystem(String exInfo) { calls.add("evaluation " + exInfo); }
        public void openAchievementSystem(String exInfo) { calls.add("achievement " + exInfo); }
        public void bindAccount(String extInfo) { calls.add("bind " + extInfo); }
        public void unBindAccount(String extInfo) { calls.add("unbind " + extInfo); }
        public void updateAccSuccess() { calls.add("updated"); }
        public void socialPlugin(String exInfo) { calls.add("social " + exInfo); }
        public void backPressed() { calls.add("back"); }
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, because startJNI stores the game activity in shared state such as
        // ConfigManager, and the next test must not see it.
        Singletons.reset();
    }

    @Test
    public void startJniRunsTheNativeGameAndTheSdk() {
        // setup() takes the activity through create, start and resume, which lets Robolectric
        // record the activity started later on.
        NativeGameActivity game = Robolectric.buildActivity(NativeGameActivity.class).setup().get();

        SDKJNI.startJNI(game, null);

        assertSame(game, ConfigManager.getInstance().getCurrentActivity());
        // PocketSDK registered its receiver, so UC's init answer comes back
        MelteviaSDK.initSDK(game, null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void javaCallsReachTheNativeInterface() {
        // Only get() is used here: this test checks the forwarded calls and starts no activity, so
        // it needs no lifecycle.
        NativeGameActivity game = Robolectric.buildActivity(NativeGameActivity.class).get();
        SDKJNI.startJNI(game, null);

        assertEquals("{}", SDKJNI.getConfigData());
        SDKJNI.initSDK();
        SDKJNI.autoLogin();
        SDKJNI.pay("p", "r");
        SDKJNI.showLogin(2);
        SDKJNI.gameEvent(3, "a", "b");
        SDKJNI.isOpenSound();
        SDKJNI.setFloatVisible(true);
        SDKJNI.submitExtraData(4, "d");
        SDKJNI.openPersonalCenter("1");
        SDKJNI.openCustomerService("2");
        SDKJNI.openEvaluationSystem("3");
        SDKJNI.openAchievementSystem("4");
        SDKJNI.bindAccount("5");
        SDKJNI.unBindAccount("6");
        SDKJNI.updateAccSuccess();
        SDKJNI.socialPlugin("7");
        SDKJNI.backPressed();

        // The expected list also shows the name mapping: isOpenSound reaches openSound ("sound"),
        // and showLogin(2) arrives as doShowLogin with tag 2.
        assertEquals(List.of("config", "init", "autoLogin", "pay p r", "showLogin 2", "event 3 a b", "sound", "float true",
                "submit 4 d", "personal 1", "service 2", "evaluation 3", "achievement 4", "bind 5", "unbind 6", "updated",
                "social 7", "back"), game.calls);
    }

    @Test
    public void payParamsComeFromProductsAndRole() {
        // Fields come from both strings: orderId, payway, type and count come from the products
        // JSON, and serverId, vipLevel and roleGuildID come from the role JSON.
        PayParams params = ParsePayParams.parse(
                "{\"orderId\":\"o-1\",\"money\":\"6\",\"payway\":1,\"type\":3,\"count\":2,\"channel\":\"x\"}",
                "{\"serverId\":\"s1\",\"vipLevel\":5,\"roleGuildID\":7,\"guild\":\"g\"}");
        assertEquals("o-1", params.getOrderId());
        // A key missing from the JSON reads back as its name plus " is null", not as null or an
        // empty string.
        assertEquals("productId is null", params.getProductId());
        assertEquals(3, params.getPayWay());
        assertEquals(2, params.getCount());
        assertEquals("s1", params.getServerId());
        assertEquals("roleId is null", params.getRoleId());
        assertEquals(5, params.getVipLevel());
        assertEquals(7, params.getRoleGuildID());
        // Keys that are not core fields, such as "channel" and "guild", are kept as extras and
        // read back with get.
        assertEquals("x", params.get("channel"));
        assertEquals("g", params.get("guild"));

        assertEquals(1, ParsePayParams.parse("{\"payway\":1}", "{}").getPayWay());

        // a malformed role JSON leaves the core fields unset; the product extras are kept
        PayParams broken = ParsePayParams.parse("{\"orderId\":\"o-1\",\"channel\":\"x\"}", "{role");
        // With a bad role JSON the order id reads "", not the "is null" placeholder that a missing
        // key gives.
        assertEquals("", broken.getOrderId());
        assertEquals("x", broken.get("channel"));
    }

    @Test
    public void extraDataComesFromItsJson() {
        SubmitExtraDataParams params = ParsePayParams.parse(7, "{\"roleId\":\"r1\",\"roleGuildID\":12,\"zone\":\"z\"}");
        assertEquals(7, params.getCode());
        assertEquals("r1", params.getRoleId());
        assertEquals("serverId is null", params.getServerId());
        assertEquals(12, params.getRoleGuildID());
        assertEquals("z", params.get("zone"));

        // Here one bad value ("many" for an integer field) spoils the whole result: the code is 0
        // and roleId is null, although the JSON itself is well formed.
        SubmitExtraDataParams broken = ParsePayParams.parse(7, "{\"roleId\":\"r1\",\"roleGuildID\":\"many\"}");
        assertEquals(0, broken.getCode());
        assertNull(broken.getRoleId());
    }
}
