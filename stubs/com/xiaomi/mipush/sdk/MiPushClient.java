package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for Xiaomi MiPush's MiPushClient, old callback API (no registry serves it): these
 * machines reach no push service. initialize reports to the callback, on the main thread, a
 * failed registration with no id; no message ever arrives, and the other calls have nothing to
 * act on.
 */
public class MiPushClient {

    /** resultCode of a registration that no push service answered. */
    public static final long ERROR_SERVICE_UNAVAILABLE = 1;

    public static void initialize(Context context, String appId, String appKey,
                                  final MiPushClientCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onInitializeResult(ERROR_SERVICE_UNAVAILABLE, "push service unavailable", null));
    }

    public static void unregisterPush(Context context) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour,
                                     int endMin, String category) {
    }

    /** The app's receiver of push results and messages, with the category it subscribes under. */
    public abstract static class MiPushClientCallback {
        private String category;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void onInitializeResult(long resultCode, String reason, String regId) {
        }

        public void onReceiveMessage(String content, String alias, String topic, boolean hasNotified) {
        }

        public void onSubscribeResult(long resultCode, String reason, String topic) {
        }

        public void onUnsubscribeResult(long resultCode, String reason, String topic) {
        }

        public void onCommandResult(String command, long resultCode, String reason, List<String> params) {
        }
    }
}
