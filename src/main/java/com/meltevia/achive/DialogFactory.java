/*
 * Shows a two-button alert on ConfigManager's current activity and routes the positive button to
 * the callback's confirm and the negative button to its cancel.
 */
package com.meltevia.achive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.util.ResourceUtil;

/**
 * Dialogs shown on ConfigManager's current activity.
 */
public class DialogFactory {

    public interface MsgDoubleCallback {
        void confirm();

        void cancel();
    }

    public static void showDoubleBtnDialog(String message, final MsgDoubleCallback callback) {
        // ConfigManager.onCreate must already have stored an activity, because the builder and
        // both button labels use it; the labels are the string resources named back_config and
        // back_cancel.
        Activity activity = ConfigManager.getInstance().getCurrentActivity();
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(ResourceUtil.getString(activity, "back_config"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.confirm();
                    }
                })
                .setNegativeButton(ResourceUtil.getString(activity, "back_cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                    }
                })
                .show();
    }
}
