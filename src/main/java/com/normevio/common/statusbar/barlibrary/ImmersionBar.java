/*
 * Keeps one settings object per activity in a static map. The builder methods only store values;
 * nothing reaches the window until init() runs. init() makes the window draw its own bar
 * background, sets the colour, and rebuilds the decor view's system UI flags from scratch, so it
 * replaces any visibility flags set earlier. destroy() removes the map entry; until then the map
 * keeps the activity reachable.
 */
package com.normevio.common.statusbar.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Status bar settings of one activity, collected by the builder calls and applied to its window
 * by init(): colour (or transparent), dark or light icons, hidden bars, and resizing for the soft
 * keyboard. with(activity) returns the same instance until destroy().
 */
public class ImmersionBar {

    /**
     * Guarded by synchronized blocks on the map itself in with() and destroy().
     */
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    /**
     * FLAG_SHOW_BAR is the default and adds no hide flags in init().
     */
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        synchronized (BARS) {
            ImmersionBar bar = BARS.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                BARS.put(activity, bar);
            }
            return bar;
        }
    }

    /**
     * Dark status bar icons exist from Android 6.0 on.
     */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        // Takes a colour resource id and resolves it at once to an ARGB value.
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Where dark icons are not supported, the bar colour is darkened by statusAlpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    /**
     * Flyme's own status bar font colour; other systems use the dark/light icons instead.
     */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is clear and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence these two steps before the colour is
        // applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = mStatusBarColor;
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw under the status
        // bar, so the bar colour lies over the layout.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mDarkFont) {
            if (isSupportStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (mDarkFontAlpha > 0) {
                color = blendBlack(color, mDarkFontAlpha);
            }
        }
        switch (mBarHide) {
            case FLAG_HIDE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            case FLAG_HIDE_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                break;
            default:
                break;
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        // Only turns resizing on; passing false leaves the window's current soft input mode
        // untouched.
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        synchronized (BARS) {
            BARS.remove(mActivity);
        }
    }

    /**
     * Scales each RGB channel by 1-alpha and raises the opacity to at least alpha. Transparent
     * black with alpha 0.2 gives opacity 51 and zero channels. Opaque white gives opacity 255 with
     * each channel at 204.
     */
    private static int blendBlack(int color, float alpha) {
        float keep = 1 - alpha;
        return Color.argb(Math.max(Color.alpha(color), (int) (alpha * 255)),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
