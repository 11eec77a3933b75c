/*
 * Captures device identifiers once, at construction. Model, OS release and serial come from Build.
 * The Android ID and the Wi-Fi MAC are read only when a context is given. The getters only return
 * these stored values and never read the device again.
 */
package com.meltevia.integrate.helper;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.meltevia.integrate.manager.ConfigManager;

/**
 * The device's readings. Those that need a context stay null without one.
 */
public class DeviceInfo {
    private String model;
    private String operatorOs;
    private String deviceNo;
    private String localMac;
    private String androidId;

    /**
     * Reads the device through ConfigManager's current activity.
     */
    public DeviceInfo() {
        // ConfigManager's current activity is null until onCreate stores one, so an instance made
        // earlier leaves androidId and localMac null.
        this(ConfigManager.getInstance().getCurrentActivity());
    }

    @SuppressWarnings({"deprecation", "HardwareIds"})
    public DeviceInfo(Context context) {
        model = Build.MODEL;
        operatorOs = "Android " + Build.VERSION.RELEASE;
        deviceNo = Build.SERIAL;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Wi-Fi service is fetched from the application context, and getConnectionInfo is
            // checked for null before the MAC is read; without the service the MAC stays null.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                localMac = wifiManager.getConnectionInfo().getMacAddress();
            }
        }
    }

    public String getModel() {
        return model;
    }

    public String getOperatorOs() {
        return operatorOs;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getLocalMac() {
        return localMac;
    }

    public String getAndroidId() {
        return androidId;
    }
}
