/*
 * Application subclass that hands its lifecycle callbacks to the ConfigManager singleton. The
 * instance overrides only call the matching static method, so an app with its own Application
 * class reaches the manager the same way by calling those statics.
 */
package com.meltevia.integrate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.meltevia.integrate.manager.ConfigManager;

/**
 * SDK提供的Application类
 * 
 * 如果您需要自己实现Application类，可以无需继承此类，但需要在您的Application类的相应方法中
 * 调用以下静态方法。
 */
public class MelteViaApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		applicationOnCreate(this);
	}

	public static void applicationOnCreate(Application application){
		ConfigManager.getInstance().applicationOnCreate(application);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext, so the Application already has its base context when
		// it is passed on. Init reaches the manager before the attach-base-context hook does.
		applicationInit(this);
		applicationAttachBaseContext(base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applicationOnConfigurationChanged(newConfig);
	}

	public static void applicationAttachBaseContext(Context context){
		ConfigManager.getInstance().applicationAttachBaseContext(context);
	}

	public static void applicationInit(Application application){
		ConfigManager.getInstance().applicationInit(application);
	}

	public static void applicationOnConfigurationChanged(Configuration configuration){
		ConfigManager.getInstance().applicationOnConfigurationChanged(configuration);
	}
}
