/*
 * Login outcome built from ConfigManager's SDKConfigData plus a DeviceInfo, then completed through
 * setters with user id, token, login way and bound accounts before toJsonString serializes it.
 * Both constructors read the same five keys and differ only in whether DeviceInfo gets a Context.
 * Unset fields serialize as their defaults: empty strings, loginWay -1 and an empty bindAccArray.
 */
package com.meltevia.integrate.bean;

import android.content.Context;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.helper.DeviceInfo;
import com.meltevia.integrate.util.JsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginResult {
    private int packageId;
    private String channelName;
    private String channelId;
    private String userId = "";
    private String token = "";
    private int appId;
    private String sdkVersion;
    private String exInfo = "";
    private DeviceInfo deviceInfo;
    private String thirdAppId = "";
    /**
     * Stays -1 until setLoginWay is called; toJsonString writes it under the key "type".
     */
    private int loginWay = -1;
    /**
     * Kept as JSON array text and turned into a JSONArray only inside toJsonString.
     */
    private String bindAccArray = "";

    public LoginResult() {
        super();
        deviceInfo = new DeviceInfo();
        SDKConfigData sdkConfigData = ConfigManager.getInstance().getConfigData();
        // packageId and appId must be present and numeric, or Integer.parseInt throws and no
        // LoginResult is built; channelId and the other strings are null when absent.
        this.packageId = Integer.parseInt(sdkConfigData.getValue("packageId"));
        this.channelName = sdkConfigData.getValue("channelName");
        this.channelId = sdkConfigData.getValue("channelId");
        this.appId = Integer.parseInt(sdkConfigData.getValue("appId"));
        this.sdkVersion = sdkConfigData.getValue("sdkVersion");
    }

    public LoginResult(Context context) {
        super();
        deviceInfo = new DeviceInfo(context);
        SDKConfigData sdkConfigData = ConfigManager.getInstance().getConfigData();
        this.packageId = Integer.parseInt(sdkConfigData.getValue("packageId"));
        this.channelName = sdkConfigData.getValue("channelName");
        this.channelId = sdkConfigData.getValue("channelId");
        this.appId = Integer.parseInt(sdkConfigData.getValue("appId"));
        this.sdkVersion = sdkConfigData.getValue("sdkVersion");
    }

    public String toJsonString() {
        JSONArray bindAccJsonArray = null;

        try {
            // The default "" gives an empty array; text such as [{"type":1}] parses to a
            // one-element array, and text that is not a JSON array lands in the catch.
            bindAccJsonArray = bindAccArray == "" ? new JSONArray() : new JSONArray(bindAccArray);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is printed and replaced by an empty array, so a bad string still
            // produces JSON rather than an exception.
            bindAccJsonArray = new JSONArray();
        }

        // The login way goes out under "type", and deviceInfo comes from
        // JsonBuilder.getDeviceSimpleJson() rather than from this object's deviceInfo field.
        return JsonBuilder.newLoginBuilder()
                .put("appId", this.appId)
                .put("packageId", this.packageId)
                .put("channelName", this.channelName)
                .put("channelId", this.channelId)
                .put("userId", this.userId)
                .put("token", this.token)
                .put("sdkVersion", this.sdkVersion)
                .put("exInfo", this.exInfo)
                .put("deviceInfo", JsonBuilder.getDeviceSimpleJson())
                .put("thirdAppId", this.thirdAppId)
                .put("type", this.loginWay)
                .put("bindAccArray", bindAccJsonArray)
                .toString();
    }

    public String getChannelId() {
        return channelId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }

    public int getLoginWay() {
        return loginWay;
    }

    public void setLoginWay(int loginWay) {
        this.loginWay = loginWay;
    }

    public String getBindAccArray() {
        return bindAccArray;
    }

    public void setBindAccArray(String bindAccArray) {
        this.bindAccArray = bindAccArray;
    }
}
