package com.meltevia.integrate;

import java.lang.reflect.Field;

/**
 * The app's singletons live on between the tests of one Robolectric sandbox: each test drops them
 * when it ends, so that the next one starts as the app does.
 */
public class Singletons {

    private static final String[][] FIELDS = {
            {"com.meltevia.integrate.manager.ConfigManager", "instance"},
            {"com.meltevia.integrate.manager.UserManager", "instance"},
            {"com.meltevia.integrate.manager.PayManager", "instance"},
            {"com.meltevia.integrate.manager.ActivityListenerManager", "instance"},
            {"com.meltevia.integrate.AdapterManager", "instance"},
            {"com.meltevia.integrate.sdk.PocketSDK", "instance"},
            {"com.evvivia.leo.sdk.PartnerQidao", "appActivity"},
            {"cn.uc.gamesdk.UCGameSdk", "sdk"},
    };

    public static void reset() throws Exception {
        for (String[] field : FIELDS) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
