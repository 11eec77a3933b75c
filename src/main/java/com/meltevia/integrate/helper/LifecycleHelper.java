/*
 * Writes a debug log entry on resume and on pause; nothing else.
 */
package com.meltevia.integrate.helper;

import com.meltevia.integrate.util.IntegrateLog;

public class LifecycleHelper {

    public static void onResume() {
        IntegrateLog.logDebug("onResume");
    }

    public static void onPause() {
        IntegrateLog.logDebug("onPause");
    }
}
