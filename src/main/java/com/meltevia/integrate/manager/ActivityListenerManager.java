/*
 * Forwards activity and application lifecycle events to a single ActivityListenerAdapter fetched
 * from AdapterManager, through a lazily created process-wide instance. initAdapter must run before
 * any forwarding. Until it has run, and whenever the adapter it fetched is null, each forwarding
 * method returns without doing anything, so early events are dropped rather than queued. Each
 * method passes its arguments through unchanged.
 */
package com.meltevia.integrate.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.AdapterManager;
import com.meltevia.integrate.adapter.ActivityListenerAdapter;

public class ActivityListenerManager {

    /**
     * Set before the lookup, so initAdapter fetches at most once per instance, even when that
     * lookup yields null; a later call cannot recover a missing adapter.
     */
    private boolean initialized = false;

    /**
     * 单例对象
     */
    private static ActivityListenerManager instance;

    /**
     * 生命周期监听adapter
     */
    private ActivityListenerAdapter listenerAdapter;

    private ActivityListenerManager() {
    }

    /**
     * 获取实例化对象
     * @return ActivityListenerManager对象
     */
    public static ActivityListenerManager getInstance() {
        // Creates the instance on the first call and returns that same object on every later call.
        if (instance == null) {
            instance = new ActivityListenerManager();
        }
        return instance;
    }

    public void initAdapter() {
        if (!initialized) {
            initialized = true;
            // Takes the adapter stored under index 3 and casts it; an object of another type there
            // throws ClassCastException here.
            this.listenerAdapter = (ActivityListenerAdapter) AdapterManager.getInstance().getAdapter(3);
        }
    }

    public void onActivityCreate(Activity activity, Bundle bundle) {
        if (listenerAdapter != null) {
            listenerAdapter.onCreate(activity, bundle);
        }
    }

    public void onActivityPause() {
        if (listenerAdapter != null) {
            listenerAdapter.onPause();
        }
    }

    public void onActivityResume() {
        if (listenerAdapter != null) {
            listenerAdapter.onResume();
        }
    }

    public void onActivityRestart() {
        if (listenerAdapter != null) {
            listenerAdapter.onRestart();
        }
    }

    public void onActivityStart() {
        if (listenerAdapter != null) {
            listenerAdapter.onStart();
        }
    }

    /**
     * Calls the adapter's onBackPressed, while handleBackPressed below calls its separate
     * backPressed method, so the two are not interchangeable.
     */
    public void onBackPressed() {
        if (listenerAdapter != null) {
            listenerAdapter.onBackPressed();
        }
    }
    public void handleBackPressed() {
        if (listenerAdapter != null) {
            listenerAdapter.backPressed();
        }
    }
    public void onActivityNewIntent(Intent intent) {
        if (listenerAdapter != null) {
            listenerAdapter.onNewIntent(intent);
        }
    }

    public void onActivityStop() {
        if (listenerAdapter != null) {
            listenerAdapter.onStop();
        }
    }

    public void onActivityDestroy() {
        if (listenerAdapter != null) {
            listenerAdapter.onDestroy();
        }
    }

    /**
     * Attach-base-context calls come very early in startup, so they reach the adapter only if
     * initAdapter has already run by then.
     */
    public void onActivityAttachBaseContext(Context newBase) {
        if (listenerAdapter != null) {
            listenerAdapter.activityAttachBaseContext(newBase);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listenerAdapter != null) {
            listenerAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (listenerAdapter != null) {
            listenerAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The application hooks share the activity hooks' adapter, so they too depend on initAdapter
     * having run first.
     */
    public void onApplicationCreate(Application application) {
        if (listenerAdapter != null) {
            listenerAdapter.applicationOnCreate(application);
        }
    }

    public void onApplicationAttachBaseContext(Context base) {
        if (listenerAdapter != null) {
            listenerAdapter.applicationAttachBaseContext(base);
        }
    }

    public void onApplicationInit(Application application) {
        if (listenerAdapter != null) {
            listenerAdapter.applicationInit(application);
        }
    }

    public void onApplicationConfigurationChanged(Configuration newConfig) {
        if (listenerAdapter != null) {
            listenerAdapter.applicationOnConfigurationChanged(newConfig);
        }
    }

    public void onLaunchActivityCreate (Activity activity, Bundle savedInstanceState) {
        if (listenerAdapter != null) {
            listenerAdapter.launchActivityOnCreate(activity, savedInstanceState);
        }
    }

    public void onActivityConfigurationChanged (Configuration newConfig) {
        if (listenerAdapter != null) {
            listenerAdapter.activityOnConfigurationChanged(newConfig);
        }
    }
}
