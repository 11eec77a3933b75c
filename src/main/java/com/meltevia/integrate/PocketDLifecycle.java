/*
 * Lifecycle listener that relays activity and application events to the PocketSDK singleton. Most
 * overrides forward directly. onCreate drops the saved state, onNewIntent drops the intent, and
 * launchActivityOnCreate defers only to the base adapter. The two application hooks call the base
 * adapter first and PocketSDK second.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meltevia.integrate.adapter.ActivityListenerAdapter;
import com.meltevia.integrate.sdk.PocketSDK;

public class PocketDLifecycle extends ActivityListenerAdapter {
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so PocketSDK sees only the activity.
        PocketSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onPause() {
        PocketSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        PocketSDK.getInstance().onResume();
    }

    @Override
    public void onStop() {
        PocketSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        PocketSDK.getInstance().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PocketSDK.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PocketSDK.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void launchActivityOnCreate(Activity instance, Bundle savedInstanceState) {
        // No PocketSDK call is made here; only the base adapter's handling runs.
        super.launchActivityOnCreate(instance, savedInstanceState);
    }

    @Override
    public void applicationOnCreate(Application application) {
        // The base adapter runs first, so its own handling is done before PocketSDK gets the
        // application.
        super.applicationOnCreate(application);
        PocketSDK.getInstance().applicationOnCreate(application);
    }

    @Override
    public void applicationAttachBaseContext(Context newBase) {
        super.applicationAttachBaseContext(newBase);
        PocketSDK.getInstance().applicationAttachBaseContext(newBase);
    }


    @Override
    public void onStart() {
        PocketSDK.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        PocketSDK.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is not forwarded; PocketSDK gets only the call itself.
        PocketSDK.getInstance().onNewIntent();
    }

    @Override
    public void backPressed() {
        // No callback reaches PocketSDK from here.
        PocketSDK.getInstance().backPressed();
    }
}
