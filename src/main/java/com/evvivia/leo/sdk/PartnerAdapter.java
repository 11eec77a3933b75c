/*
 * Static pass-through from the host activity to PartnerQidao: each method forwards its arguments
 * unchanged to the method of the same purpose there, adding no state or checks of its own.
 */
package com.evvivia.leo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.evvivia.leo.MainActivity;

import org.json.JSONObject;

public class PartnerAdapter {
    //导入初始化SDK代码
    public static void init(MainActivity activity) {
        // Has to run before js2Android, because it stores the activity that page requests and
        // their result callbacks use.
        PartnerQidao.initSdk(activity);
    }

    public static void js2Android(JSONObject args) {
        // Input is a JSON object with an integer "function-name" and an object "function-args";
        // malformed requests are only logged and dropped.
        PartnerQidao.js2Android(args);
    }

    public static void onDestroy() {
        PartnerQidao.onDestroy();
    }
    public static void onResume() {
        PartnerQidao.onResume();
    }
    public static void onPause() {
        PartnerQidao.onPause();
    }
    public static void onRestart() {
        PartnerQidao.onRestart();
    }
    public static void onStart() {
        PartnerQidao.onStart();
    }
    public static void onStop() {
        PartnerQidao.onStop();
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        PartnerQidao.onCreate(activity, savedInstanceState);
    }
    public static void onNewIntent(Intent intent) {
        PartnerQidao.onNewIntent(intent);
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PartnerQidao.onActivityResult(requestCode, resultCode, data);
    }
    public static void onBackPressed() {
        // Whether Back quits is decided by the SDK's callback; only its type 0 leads to an exit
        // dialog.
        PartnerQidao.onBackPressed();
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PartnerQidao.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public static void onConfigurationChanged(Configuration newConfig) {
        PartnerQidao.onConfigurationChanged(newConfig);
    }
}
