/*
 * Snapshot of the configuration values read from ConfigManager's SDKConfigData at construction,
 * plus a DeviceInfo, which toJsonString serializes. Both constructors read the same keys and
 * differ only in whether DeviceInfo gets a Context. exInfo is the only field that can change
 * afterwards.
 */
package com.meltevia.integrate.bean;

import android.content.Context;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.helper.DeviceInfo;
import com.meltevia.integrate.util.JsonBuilder;

public class ConfigResult {
    private int packageId;
    private String channelName;
    private int appId;
    private String sdkVersion;
    private String exInfo = "";
    private DeviceInfo deviceInfo;
    private String sourceId;
    private String mediaAppKey;
    private String mediaChannelId;
    public ConfigResult() {
        super();
        deviceInfo = new DeviceInfo();
        SDKConfigData sdkConfigData = ConfigManager.getInstance().getConfigData();
        // packageId and appId must be present and numeric: getValue returns null for a missing
        // key, and Integer.parseInt throws NumberFormatException on null or on text like "12a", so
        // construction fails.
        this.packageId = Integer.parseInt(sdkConfigData.getValue("packageId"));
        this.channelName = sdkConfigData.getValue("channelName");
        this.appId = Integer.parseInt(sdkConfigData.getValue("appId"));
        this.sdkVersion = sdkConfigData.getValue("sdkVersion");
        // sourceId, mediaAppKey and mediaChannelId are stored as read, null when absent, and have
        // no getters; callers see them only in the JSON.
        this.sourceId = sdkConfigData.getValue("sourceId");
        this.mediaAppKey = sdkConfigData.getValue("mediaAppKey");
        this.mediaChannelId = sdkConfigData.getValue("mediaChannelId");
    }

    public ConfigResult(Context context) {
        super();
        deviceInfo = new DeviceInfo(context);
        SDKConfigData sdkConfigData = ConfigManager.getInstance().getConfigData();
        this.packageId = Integer.parseInt(sdkConfigData.getValue("packageId"));
        this.channelName = sdkConfigData.getValue("channelName");
        this.appId = Integer.parseInt(sdkConfigData.getValue("appId"));
        this.sdkVersion = sdkConfigData.getValue("sdkVersion");
        this.sourceId = sdkConfigData.getValue("sourceId");
        this.mediaAppKey = sdkConfigData.getValue("mediaAppKey");
        this.mediaChannelId = sdkConfigData.getValue("mediaChannelId");
    }

    public String toJsonString() {
        // The JSON's deviceInfo comes from JsonBuilder.getDeviceSimpleJson(), not from the
        // deviceInfo field, so the Context given to the constructor does not change this output;
        // exInfo goes out as "" unless setExInfo was called.
        return JsonBuilder.newLoginBuilder()
                .put("appId", this.appId)
                .put("packageId", this.packageId)
                .put("channelName", this.channelName)
                .put("sdkVersion", this.sdkVersion)
                .put("exInfo", this.exInfo)
                .put("deviceInfo", JsonBuilder.getDeviceSimpleJson())
                .put("sourceId",this.sourceId)
                .put("mediaAppKey",this.mediaAppKey)
                .put("mediaChannelId",this.mediaChannelId)
                .toString();
    }

    public int getPackageId() {
        return packageId;
    }

    public String getChannelName() {
        return channelName;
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

}
