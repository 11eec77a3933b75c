/*
 * Sends messages to logcat under one tag. Debug lines appear only when config is loaded and its
 * isDebug value is "1"; error lines also appear whenever no config has been loaded yet.
 */
package com.meltevia.integrate.util;

import android.util.Log;

import com.meltevia.integrate.manager.ConfigManager;

public class IntegrateLog {

    public static void logDebug(String msg) {
        if (ConfigManager.getInstance().getConfigData() != null
                && "1".equals(ConfigManager.getInstance().getConfigData().getValue("isDebug")))
            Log.d("INTEGRATESDK", msg);
    }

    public static void logError(String msg) {
        if (ConfigManager.getInstance().getConfigData() == null) {
            Log.e("INTEGRATESDK", msg);
        }else if ("1".equals(ConfigManager.getInstance().getConfigData().getValue("isDebug"))) {
            Log.e("INTEGRATESDK", msg);
        }
    }

}
