/*
 * Robolectric tests for the parameter beans, LoginResult's JSON, JsonBuilder, IntegrateLog and
 * NetworkUtil, each called directly without starting an activity. Several tests read or change the
 * shared ConfigManager singleton, so tearDown clears it and the other singletons after every test.
 * Expected values the tests never set, such as packageId 1001 and channelId "9", come from the
 * configuration the app loads. Logging is checked through ShadowLog under the tag INTEGRATESDK,
 * and network state through the ConnectivityManager shadow.
 */
package com.meltevia.integrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.util.IntegrateLog;
import com.meltevia.integrate.util.JsonBuilder;
import com.meltevia.integrate.util.NetworkUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeansAndUtilsTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test, even a failing one, so a config value written here (isDebug,
        // model) cannot reach the next test in the same sandbox.
        Singletons.reset();
    }

    @Test
    public void customerServiceParamMapsKnownKeysAndKeepsTheRest() {
        // The JSON mixes mapped keys (roleLevel, roleName, trackedChargedDiamonds) with an
        // unmapped one (vip), to show where each kind ends up.
        CustomerServiceParam param = CustomerServiceParam.parse(
                "{\"roleLevel\":3,\"roleName\":\"Leo\",\"trackedChargedDiamonds\":\"9\",\"vip\":true}");
        assertEquals(3, param.getRoleLevel());
        assertEquals("Leo", param.getRoleName());
        // The JSON key trackedChargedDiamonds is read back through getTrackedChargedDiamends, and
        // the string "9" stays a string.
        assertEquals("9", param.getTrackedChargedDiamends());
        // A mapped key missing from the input reads back as an empty string, not null.
        assertEquals("", param.getServerId());
        // Unmapped keys stay reachable through get with their JSON type, Boolean true here; mapped
        // keys are not kept there, so get("roleName") is null.
        assertEquals(true, param.get("vip"));
        assertNull(param.get("roleName"));

        // Text that is not JSON gives null rather than an exception, so callers must check for
        // null.
        assertNull(CustomerServiceParam.parse("not json"));
    }

    @Test
    public void socialParamsMapKnownKeysAndKeepTheRest() {
        SocialParams params = SocialParams.parse("{\"title\":\"t\",\"friendList\":[1,\"a\"],\"tag\":\"x\"}");
        // A missing code defaults to 0; a present one, as in {"code":5} below, is read as 5.
        assertEquals(0, params.getCode());
        assertEquals("t", params.getTitle());
        assertEquals("", params.getUrl());
        // friendList entries are turned into strings, so the number 1 becomes "1".
        assertEquals(List.of("1", "a"), params.getFriendList());
        assertEquals("x", params.get("tag"));
        assertEquals(5, SocialParams.parse("{\"code\":5}").getCode());
        // A friendList that is not a JSON array gives an empty list, not null.
        assertTrue(SocialParams.parse("{\"friendList\":\"a\"}").getFriendList().isEmpty());

        // A top-level JSON array is rejected with null, just as text that is not JSON.
        assertNull(SocialParams.parse("[]"));
    }

    @Test
    public void loginResultJsonCarriesTheConfigAndTheLogin() throws Exception {
        // Only token, loginWay and bindAccArray are set, so the expected packageId and channelId
        // must come from the loaded configuration.
        LoginResult result = new LoginResult();
        result.setToken("sid");
        result.setLoginWay(2);
        result.setBindAccArray("[{\"type\":1}]");
        JSONObject json = new JSONObject(result.toJsonString());
        assertEquals("sid", json.getString("token"));
        // loginWay is written under the JSON key type.
        assertEquals(2, json.getInt("type"));
        assertEquals(1001, json.getInt("packageId"));
        assertEquals("9", json.getString("channelId"));
        // bindAccArray goes in as a string but comes out as a parsed JSON array, here of one
        // element.
        assertEquals(1, json.getJSONArray("bindAccArray").length());

        // A string that does not parse as an array still yields the key, as an empty array,
        // instead of making toJsonString fail.
        result.setBindAccArray("not an array");
        assertEquals(0, new JSONObject(result.toJsonString()).getJSONArray("bindAccArray").length());
    }

    @Test
    public void jsonBuilderKeepsOnlyAllowedKeysAndConfigOverridesTheDevice() throws Exception {
        // The bind-account builder drops keys outside its allowed set: guestToken is kept and
        // token is silently left out.
        JSONObject bind = new JSONObject(JsonBuilder.newBindAccBuilder().put("guestToken", "g").put("token", "t").toString());
        assertEquals("g", bind.getString("guestToken"));
        assertFalse(bind.has("token"));

        // Writing into the live config data makes model override the device value; tearDown's
        // reset keeps this from reaching other tests.
        ConfigManager.getInstance().getConfigData().put("model", "configured");
        JSONObject device = JsonBuilder.getDeviceSimpleJson();
        assertEquals("configured", device.getString("model"));
        // operatorOs still comes from the device and starts with Android.
        assertTrue(device.getString("operatorOs").startsWith("Android"));
    }

    /**
     * Only the INTEGRATESDK tag is read, so messages under other tags are not counted.
     */
    private static List<ShadowLog.LogItem> logged() {
        return ShadowLog.getLogsForTag("INTEGRATESDK");
    }

    @Test
    public void integrateLogFollowsIsDebug() throws Exception {
        // Clears earlier log items so the count below covers only this test.
        ShadowLog.clear();
        // With the loaded configuration the debug message is expected to be written.
        IntegrateLog.logDebug("debug on");
        // Setting isDebug to "0" silences both the debug and the error call that follow.
        ConfigManager.getInstance().getConfigData().put("isDebug", "0");
        IntegrateLog.logDebug("debug off");
        IntegrateLog.logError("error off");
        // After the reset, debug output is expected to stay off while errors are written again.
        Singletons.reset();
        IntegrateLog.logDebug("no config");
        IntegrateLog.logError("error before config");

        // Of the five log calls, only the first debug and the last error are logged, in that
        // order.
        assertEquals(2, logged().size());
        assertEquals("debug on", logged().get(0).msg);
        assertEquals("error before config", logged().get(1).msg);
    }

    @SuppressWarnings("deprecation")
    @Test
    public void onlyWifiCountsAsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi disconnected with mobile connected still counts as not connected, because only the
        // Wi-Fi entry decides.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(NetworkUtil.isNetworkConnected(context));

        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once the Wi-Fi entry is connected, the result turns true.
        assertTrue(NetworkUtil.isNetworkConnected(context));

        // a device without Wi-Fi
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // With no Wi-Fi entry at all the method returns false instead of throwing.
        assertFalse(NetworkUtil.isNetworkConnected(context));
    }
}
