package com.evvivia.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView that shows the game page, with JavaScript on.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
