/*
 * Splash screen that, once the images finish, reports init success through the manager's stored
 * init callback and then closes.
 */
package com.meltevia.integrate;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.util.IntegrateLog;

public class SplashActivity extends SplashScreenActivity {
    /**
     * Used only in the log line below; no intent is sent with it.
     */
    String action = "com.meltevia.start.game";

	@Override
	protected void jumpMainActivity() {
        IntegrateLog.logError("start action ===>"+action);
		if (ConfigManager.getInstance().getCallBacks() != null && ConfigManager.getInstance().getCallBacks().getInitCallBack() != null) {
            ConfigManager.getInstance().getCallBacks().getInitCallBack().initSuccess();
        } else {
            IntegrateLog.logError("SDKMeltevia.getInstance().getInitCallBack() == null");
        }

		// Finishes whether or not the callback was found.
		instance.finish();
	}
}
