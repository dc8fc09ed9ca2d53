package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for Umeng share 4.x's UMSocialService (no registry serves Umeng share). It answers as
 * a device without the platforms' apps would, through the listener passed, on the main thread:
 * a sign-in fails (not installed), a share completes with NOT_INSTALLED, a sign-out completes
 * (nothing was signed in). shareSms hands the share text to the device's SMS app, if it has one.
 */
public class UMSocialService {

    /** eCode of a share that no installed app could take. */
    public static final int NOT_INSTALLED = -1;
    private static final int OK = StatusCode.ST_CODE_SUCCESSED;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMediaObject shareMedia;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMediaObject shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onError(new SocializeException(platform + " is not installed; not authorised"), platform);
        });
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform,
                            final SocializeListeners.SocializeClientListener listener) {
        mainHandler.post(() -> {
            listener.onStart();
            listener.onComplete(OK, new SocializeEntity());
        });
    }

    public void postShare(Context context, final SHARE_MEDIA platform,
                          final SocializeListeners.SnsPostListener listener) {
        mainHandler.post(() -> {
            listener.onStart();
            listener.onComplete(platform, NOT_INSTALLED, new SocializeEntity());
        });
    }

    /** Opens the SMS app with the share text; does nothing on a device without one. */
    public void shareSms(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareContent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
