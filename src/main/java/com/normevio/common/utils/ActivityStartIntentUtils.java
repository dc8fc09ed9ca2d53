package com.normevio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity class with the given intent's extras (or none when the intent is null).
 */
public class ActivityStartIntentUtils {

    public static void startForIntent(Context context, Intent intent, Class<?> cls) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
