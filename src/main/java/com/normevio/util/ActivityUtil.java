package com.normevio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.normevio.NormevioApplication;
import com.normevio.common.utils.Logger;

/**
 * Router of the newer screens: opens the screen that shows an item of a given content type, a
 * web address in the app's web page, or an in-app link (…?type=N&content_id=ID) through the
 * screens that read such links. Screens are named by class name, so the router does not hold
 * them in the build.
 */
public class ActivityUtil {

    private static final String ARTICLE = "com.normevio.activity.ArticleDetailActivity";
    private static final String PICTURE = "com.normevio.activity.PictureSayActivity1";
    private static final String LIVE = "com.normevio.activity.EventOrConferenceLiveActivity";
    private static final String UNITE_WEB = "com.normevio.activity.NormevioUniteWebViewActivity";
    private static final String WEB = "com.normevio.activity.WebViewActivity";
    private static final String LOGIN = "com.normevio.LoginActivity";

    private static void start(Context context, String className, Intent intent) {
        intent.setClassName(context, className);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("ActivityUtil", e);
        }
    }

    /**
     * Opens the app's one login screen, for a screen whose action needs a signed-in user; the
     * user comes back to that screen when LoginActivity finishes.
     */
    public static void jumpLogin(Context context) {
        start(context, LOGIN, new Intent());
    }

    /**
     * Opens url in the app's web page.
     */
    public static void turnToWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        start(NormevioApplication.getAppContext(), WEB, intent);
    }

    /**
     * Opens a link: a web address in the app's web page, any other link (the app's own links)
     * as a VIEW intent for the screen that reads it. The two flags are passed on by the callers
     * (report list: true, false; home: false, false); the link decides the target.
     */
    public static void jumpSchemeUrl(String url, boolean isReport, boolean isPush) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            turnToWebView(url);
            return;
        }
        Context context = NormevioApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("ActivityUtil", e);
        }
    }

    /**
     * Opens an item by its content type: 1 article, 13 ebNumber article, 2 picture story, 14/15/19
     * live, 3/4/5/7/10/16/17 the app's web pages (topic, vote, discussion, ...); anything else
     * with an address opens in the web page.
     */
    public static void commonSatrtActivitys(Context context, int type, String id, String url, String title,
                                            String img, String describe, String from, int position,
                                            Object extra, String wxname, String wxpath) {
        Intent intent = new Intent();
        switch (type) {
            case 1:
            case 13:
                intent.putExtra("id", id);
                intent.putExtra("ebNumberStyle", type == 13 ? 1 : 0);
                intent.putExtra("articleTitle", title);
                intent.putExtra("from", from);
                start(context, ARTICLE, intent);
                return;
            case 2:
                intent.putExtra("id", id);
                intent.putExtra("from", from);
                start(context, PICTURE, intent);
                return;
            case 14:
            case 15:
            case 19:
                intent.putExtra("LIVE_TYPE", type);
                intent.putExtra("LIVE_ID", TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? -1 : Integer.parseInt(id));
                start(context, LIVE, intent);
                return;
            case 3:
            case 4:
            case 5:
            case 7:
            case 10:
            case 16:
            case 17:
                if (!TextUtils.isEmpty(url)) {
                    intent.putExtra("name", title);
                    intent.putExtra("url", url);
                    intent.putExtra("from", from);
                    start(context, UNITE_WEB, intent);
                }
                return;
            default:
                if (!TextUtils.isEmpty(url)) {
                    intent.putExtra("name", title);
                    intent.putExtra("url", url);
                    start(context, WEB, intent);
                }
        }
    }
}
