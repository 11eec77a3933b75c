package com.meltevia.integrate.helper;

import com.meltevia.integrate.util.IntegrateLog;

/**
 * Records each MelteviaSDK call under its interface number.
 */
public class CallRecorder {

    public static void record(int number, String exInfo) {
        IntegrateLog.logDebug("call " + number + " " + exInfo);
    }
}
