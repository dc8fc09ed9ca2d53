package com.normevio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.normevio.common.utils.Logger;

/**
 * Watches the home key (ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey / recentapps), the screen
 * going off and on and the user unlocking, and logs each, for the home screen that registers it.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String REASON = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            Logger.d("HomeWatcher", "close system dialogs: " + intent.getStringExtra(REASON));
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.d("HomeWatcher", "screen off");
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.d("HomeWatcher", "screen on");
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.d("HomeWatcher", "user present");
        }
    }
}
