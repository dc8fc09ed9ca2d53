/*
 * Static helpers with no shared state. They cover device identifiers and build fields, network
 * state and channel (delegated to AppNetworkMgr, NetworkUtils and AppInfoUtils), toasts, a view
 * snapshot, ending the app, and launching the package installer.
 */
package com.normevio.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.util.NetworkUtils;

import java.io.File;

/**
 * Device, network and toast helpers of both generations.
 */
public class AndroidUtil {

    @SuppressLint("HardwareIds")
    public static String getAndroid_ID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id from the settings provider becomes the empty string, so callers always get a
        // non-null value.
        return id == null ? "" : id;
    }

    /**
     * The distribution channel (manifest meta-data UMENG_CHANNEL), "" when absent.
     */
    public static String getChannleName(Context context) {
        return AppInfoUtils.getMetaChannel(context);
    }

    public static String getMobilePhoneManufacturers() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * "wifi", "mobile" or "disconnect" (AppNetworkMgr's names).
     */
    public static String getNetworkStateType(Context context) {
        return AppNetworkMgr.getNetworkTypeName(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status bar dimension by name; an id of 0 means the resource
        // was not found, and the height is reported as 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isAvailiableNetwork(context);
    }

    public static void toastShowText(Context context, String text) {
        ToastCommom.getToastCommom().toastShow(context, text);
    }

    /**
     * A centred toast with a picture above the text.
     */
    public static void toastShowTextPic(Context context, String text, int drawableRes) {
        // The views and the toast are built on the application context, so the toast does not hold
        // the calling activity.
        Context app = context.getApplicationContext();
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(app);
        image.setImageResource(drawableRes);
        TextView textView = new TextView(app);
        textView.setText(text);
        layout.addView(image);
        layout.addView(textView);
        Toast toast = new Toast(app);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The view drawn into a new bitmap of its size.
     */
    public static Bitmap myShot(View view) {
        // Both sides are clamped to at least 1 because createBitmap throws for a zero size, as on
        // a view not laid out yet; such a view yields a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Finishes every activity AppManager holds and ends the process.
     */
    public static void exitApp() {
        AppManager.getAppManager().finishAllActivity();
        // killProcess ends the process at once, so no code after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Opens the system installer on the apk, for a result under requestCode.
     */
    public static void installApp(Activity activity, File apk, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, requestCode);
    }
}
