/*
 * Builds JSONObjects limited to a fixed list of allowed keys. Each factory picks its allowed keys
 * and a name that shows up in the rejection log. put logs and drops any other key and returns the
 * builder so calls can chain, and toString gives the JSON text. getDeviceSimpleJson fills device
 * fields from the loaded config and falls back to DeviceInfo.
 */
package com.meltevia.integrate.util;

import android.util.Log;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.helper.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只接受允许键的 JSON 构建器
 */
public class JsonBuilder {

    private JSONObject json;
    private String[] allowedKeys;
    private String methodName;

    private JsonBuilder(String[] allowedKeys, String methodName) {
        this.allowedKeys = allowedKeys;
        this.methodName = methodName;
        json = new JSONObject();
    }

    /**
     * Returns this even for a rejected key, so the chain keeps going; a later put with the same
     * key overwrites the earlier value.
     */
    public JsonBuilder put(String name, Object value) {
        try {
            if (isAllowed(name))
                json.put(name, value);
            else
                Log.e("INTEGRATESDK", "the type { " + name + " } is not support in { " + methodName + " } json !");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    private boolean isAllowed(String name) {
        boolean flag = false;
        // A linear, case-sensitive match: "userId" passes for the login builder, but "userid" does
        // not.
        for (String s : allowedKeys) {
            if (s.equals(name)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    private JSONObject build() {
        return json;
    }

    public static JsonBuilder newLoginBuilder() {
        String[] keys = { "packageId", "channelName", "channelId", "userId", "token", "appId", "sdkVersion",
                "exInfo", "deviceInfo", "thirdAppId", "type", "sourceId", "bindAccArray", "mediaAppKey",
                "mediaChannelId" };
        return new JsonBuilder(keys, "getLoginJson");
    }

    public static JSONObject getDeviceSimpleJson() {

        String[] keys = { "model", "operatorOs", "deviceNo", "localMac", "androidId"};
        JsonBuilder builder = new JsonBuilder(keys, "getDeviceSimpleJson");
        DeviceInfo deviceInfo = new DeviceInfo();
        // ConfigManager must already hold config data; a null result makes the first getValue call
        // throw NullPointerException.
        SDKConfigData sdkConfigData = ConfigManager.getInstance().getConfigData();
        // A config value that is not null overrides the device's own reading; for example, a
        // config "model" of "X1" is sent instead of DeviceInfo's model.
        builder.put("model", sdkConfigData.getValue("model") != null? sdkConfigData.getValue("model") : deviceInfo.getModel())
                .put("operatorOs", sdkConfigData.getValue("operatorOs") != null? sdkConfigData.getValue("operatorOs") : deviceInfo.getOperatorOs())
                .put("deviceNo",sdkConfigData.getValue("deviceNo") != null? sdkConfigData.getValue("deviceNo") : deviceInfo.getDeviceNo())
                .put("localMac", sdkConfigData.getValue("localMac") != null? sdkConfigData.getValue("localMac") : deviceInfo.getLocalMac())
                .put("androidId",sdkConfigData.getValue("androidId") != null? sdkConfigData.getValue("androidId") : deviceInfo.getAndroidId());

        return builder.build();
    }

    public static JsonBuilder newBindAccBuilder() {
        String[] keys = { "guestToken" , "guestUserId" , "bindAccToken" , "bindAccUserId" , "bindExInfo" , "type" };
        return new JsonBuilder(keys, "bindAccJson");
    }

    @Override
    public String toString() {
        // Returns the JSON text of the keys accepted so far.
        return json.toString();
    }
}
