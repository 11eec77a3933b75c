/*
 * Base class of lifecycle hooks for activities and the application, in which every hook is empty
 * except onResume and onPause, which forward to LifecycleHelper, and the two back-press methods.
 * onBackPressed opens a one-item ChooseDialog on ConfigManager's current activity. Its confirm
 * button exits through ConfigManager, finishes the activity and kills the process, while its
 * cancel button only dismisses the dialog. backPressed instead hands code 0 to the
 * BackPressedCallBack in ConfigManager's registry. Subclasses override only the hooks they need.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.integrate.manager.ConfigManager;
import com.meltevia.integrate.widget.ChooseDialog;
import com.meltevia.integrate.widget.ChooseViewListener;
import com.meltevia.integrate.helper.LifecycleHelper;
import com.meltevia.integrate.util.ResourceUtil;

public abstract class ActivityListenerAdapter {
    public void activityAttachBaseContext(Context base) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * A subclass that overrides this without calling super stops LifecycleHelper from hearing of
     * resumes; onPause below has the same rule.
     */
    public void onResume() {
        LifecycleHelper.onResume();
    }

    public void onPause() {
        LifecycleHelper.onPause();
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }

    public void activityOnConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode,Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Context base) {
    }

    public void launchActivityOnCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void applicationInit(Application application) {
    }

    public void applicationOnConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Holds the dialog from the latest onBackPressed call; the touch listeners read this field
     * when touched, not when they are created, so they dismiss whichever dialog was built last.
     */
    ChooseDialog chooseView;

    @Deprecated
    public void onBackPressed() {

        // The dialog is tied to whatever activity ConfigManager reports as current at this moment.
        chooseView = ChooseDialog.newInstance(ConfigManager.getInstance().getCurrentActivity());
        chooseView.setViewListener(new ChooseViewListener() {
            @Override
            public String onCreateItem(final Context context) {
                // Names the item layout by resource name; the ids looked up in onModifyItem below
                // are expected inside it.
                return "pack_view";
            }

            @Override
            public void onModifyItem(final Context context, View itemView, int position) {
                // Pressed feedback: alpha drops to 0.5 on ACTION_DOWN and returns to 1.0 on
                // ACTION_UP or ACTION_CANCEL, so a cancelled gesture restores the button without
                // running the exit.
                View.OnTouchListener confirmListener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);

                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.setAlpha(1.0f);
                            // Order matters: dismiss first, then let ConfigManager run its exit
                            // handling, then finish the activity, and kill the process last, since
                            // nothing after killProcess runs.
                            chooseView.dismiss();
                            ConfigManager.getInstance().exit(ConfigManager.getInstance().getCurrentActivity(), null);
                            ConfigManager.getInstance().getCurrentActivity().finish();

                            android.os.Process.killProcess(android.os.Process.myPid());

                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1.0f);
                        }
                        // Returning true consumes every event so the layout keeps receiving events
                        // up to ACTION_UP; a click listener on it would not fire.
                        return true;
                    }
                };
                View.OnTouchListener cancelListener = new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);

                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.setAlpha(1.0f);
                            // Cancel only dismisses; the activity and the process stay alive.
                            chooseView.dismiss();
                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1.0f);
                        }
                        return true;
                    }
                };
                // Every view is found by a resource name resolved through ResourceUtil; if a
                // lookup yields null, the setter calls below throw NullPointerException.
                LinearLayout confirmLayout = itemView.findViewById(ResourceUtil.getId(context, "logout_back_config"));

                LinearLayout cancelLayout = itemView.findViewById(ResourceUtil.getId(context, "logout_back_cancel"));
                TextView confirmTips = itemView.findViewById(ResourceUtil.getId(context, "logout_tips_config"));
                TextView cancelTips = itemView.findViewById(ResourceUtil.getId(context, "logout_tips_cancel"));
                TextView content = itemView.findViewById(ResourceUtil.getId(context, "logout_txt"));
                TextView title = itemView.findViewById(ResourceUtil.getId(context, "logout_title"));
                confirmLayout.setBackgroundResource(ResourceUtil.getDrawable(context, "weixin_btn"));
                confirmTips.setText(ResourceUtil.getString(context, "back_config"));
                cancelLayout.setBackgroundResource(ResourceUtil.getDrawable(context, "qq_btn"));
                cancelTips.setText(ResourceUtil.getString(context, "back_cancel"));
                content.setText(ResourceUtil.getString(context, "back_content"));
                title.setText(ResourceUtil.getString(context, "back_title"));
                confirmLayout.setOnTouchListener(confirmListener);
                cancelLayout.setOnTouchListener(cancelListener);
            }

            @Override
            public int onItemCount() {
                // Reports a single item, which is why onModifyItem ignores position.
                return 1;
            }

            @Override
            public void onItemClick(Context context, int position) {
            }
        });
        // Cancelation is turned off so the confirm and cancel buttons decide how the panel closes.
        chooseView.setCancelable(false);
        chooseView.show();
    }

    /**
     * Reports 0 to the BackPressedCallBack kept in ConfigManager's registry. It returns silently
     * when either the registry or its callback is null.
     */
    public void backPressed() {
        if (null == ConfigManager.getInstance().getCallBacks() || null == ConfigManager.getInstance().getCallBacks().getBackPressedCallBack()) {
            return;
        }

        ConfigManager.getInstance().getCallBacks().getBackPressedCallBack()
                .backPressedCallback(0);
    }

}
