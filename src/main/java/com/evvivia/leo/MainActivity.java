package com.evvivia.leo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evvivia.leo.sdk.PartnerAdapter;
import com.evvivia.utils.X5WebView;
import com.meltevia.integrate.manager.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the game page in an X5WebView and hands the page's requests and every lifecycle call to
 * PartnerAdapter.
 */
public class MainActivity extends Activity {

    private static final String TAG = "LEOGAME";

    private X5WebView webView;

    /**
     * The page calls window.PartnerAdapter.js2Android(text) with its request as JSON text.
     */
    public static class JsBridge {
        @JavascriptInterface
        public void js2Android(String text) {
            try {
                PartnerAdapter.js2Android(new JSONObject(text));
            } catch (JSONException e) {
                Log.i(TAG, "js2Android:" + text + "=>err:" + e.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new X5WebView(this);
        setContentView(webView);
        webView.addJavascriptInterface(new JsBridge(), "PartnerAdapter");
        webView.loadUrl(ConfigManager.getInstance().getConfigData().getValue("gameUrl"));
        // PocketSDK reads the pull-up info in onCreate, before init sends it.
        PartnerAdapter.onCreate(this, savedInstanceState);
        // A brought-to-front duplicate has finished itself there; the running game keeps the SDK.
        if (isFinishing())
            return;
        PartnerAdapter.init(this);
    }

    public X5WebView getWebView() {
        return webView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PartnerAdapter.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PartnerAdapter.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PartnerAdapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PartnerAdapter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PartnerAdapter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PartnerAdapter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PartnerAdapter.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PartnerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The SDK decides how the game exits, so the activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        PartnerAdapter.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PartnerAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PartnerAdapter.onConfigurationChanged(newConfig);
    }
}
