/*
 * Abstract base activity for list screens that gives them one shared lifecycle. In onCreate it
 * installs a crash handler that exits the app, applies night-mode or system brightness to the
 * window, builds the dialog builder and image cache, calls the subclass's init() and registers
 * itself in either the top-page or the child-page list according to mIsTop. The image loaders
 * first try the cache; on a miss they queue an ImageTask on mTaskExecutor whose execute() fetches
 * the bitmap and posts a message to a Handler, which updates the view only if the view's tag still
 * holds the same URL. The executor lives from onStart until onStop terminates it, and the image
 * factory lives until onDestroy recycles and nulls it, so the loaders expect to run in between.
 * Static finish methods close registered pages through the two lists of soft references, and
 * exitApp uses them before killing the process.
 */
package com.normevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.cache.ImageFactory;
import com.normevio.cache.ImageInfo;
import com.normevio.cache.ImageTask;
import com.normevio.cache.ImageTaskExecutor;
import com.normevio.settings.Settings;
import com.normevio.util.GetPhoneState;
import com.normevio.util.Logger;
import com.normevio.util.SingletonChildUtil;
import com.normevio.util.SingletonTopUtil;
import com.normevio.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.SoftReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity Base Class *
 */
public abstract class BaseActivityForList extends FragmentActivity {

    /**
     * Determine whether the top at the activity
     */
    protected boolean mIsTop;

    /**
     * Image loader and cache
     */
    protected ImageFactory mImageFactory;

    /**
     * Dialog Builder object to create AlertDialog
     */
    protected AlertDialog.Builder mBuiler;

    /**
     * Image task queue, created anew in each onStart and terminated in onStop; every loader except
     * inflateCircleImageView uses it without a null check, so those loaders need onStart to have
     * run.
     */
    protected ImageTaskExecutor mTaskExecutor;

    /**
     * Auto-dismissing prompt from showDialog; while it is non-null showDialog builds nothing, and
     * RemindTask and onStop set it back to null after cancelling it.
     */
    private Dialog mDialog = null;

    /**
     * Contact dialog from showDialog2, kept so its close entry and onStop can cancel it.
     */
    private Dialog mDialog2 = null;

    /**
     * Timer that dismisses mDialog after the delay given to showDialog; cancelled and cleared
     * either by RemindTask itself or by onStop.
     */
    private Timer mTimer = null;

    /**
     * Order matters here: the window feature and brightness are set before init(); the dialog
     * builder and image factory exist before init() so subclasses can use them there; and
     * registration comes after init() so it sees the mIsTop value the subclass has settled on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 友盟配置
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 关闭调试模式
        MobclickAgent.setDebugMode(false);
        // 从服务器获取在线参数配置信息。
        MobclickAgent.updateOnlineConfig(this);
        // Sets the analytics session-continuation interval to 60 000 ms (1000 * 60).
        MobclickAgent.setSessionContinueMillis(1000 * 60);
        // Enables per-activity duration tracking, which depends on the MobclickAgent.onResume and
        // onPause calls made in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(true);

        // Installed on the current (main) thread on every onCreate, so each new instance replaces
        // whatever handler was set before.
        errorProcess();
        // The night-mode flag is read from the app's own Settings store, not the system one; only
        // the exact string "yes" turns night mode on, and null or any other value falls through to
        // the system brightness.
        String nightmodel = Settings.getString(getContentResolver(),
                "night_model");
        // 获取屏幕自动调节亮度的设置
        int lightmode = getScreenLightMode();
        Window lightWindow = getWindow();
        WindowManager.LayoutParams lp = lightWindow.getAttributes();
        // Night mode pins the window at 0.1 of full brightness, whatever the system level or mode
        // is.
        if ("yes".equals(nightmodel)) {
            lp.screenBrightness = 0.1f;
            lightWindow.setAttributes(lp);
        } else {

            // 获取屏幕亮度
            float nowLight = getScreenLight();
            // In manual mode the window copies the system level so it matches what the user set;
            // for example, a system value of 128 gives about 0.50.
            if (lightmode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                lp.screenBrightness = nowLight;
            }
            // In automatic mode the override is removed so the system's adaptive brightness
            // applies; if the mode could not be read (-1), neither branch runs and lp keeps its
            // current value.
            if (lightmode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            }

        }
        // Applied for every branch; in night mode this repeats the earlier setAttributes with the
        // same values.
        lightWindow.setAttributes(lp);
        // 以上完成 白天黑夜效果的完成

        Logger.d("BaseActivity.onCreate(): " + this);
        // One builder is kept for the activity and reused by showExitDialog each time it runs.
        mBuiler = new AlertDialog.Builder(this);
        // Created before init() so subclass setup can already load images; recycled and released
        // in onDestroy.
        mImageFactory = new ImageFactory(this);
        init();
        addActivityToManager();
    }

    /*
     * 异常捕获机制
     */
    private final void errorProcess() {
        // 捕获当前线程的未处理异常
        Thread.currentThread().setUncaughtExceptionHandler(
                new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        // Runs on the crashing thread. It logs the stack trace, the crash time
                        // (formatted with the default locale), the message and the thread's name
                        // and id, then calls exitApp, which finishes all registered pages and
                        // kills the process.
                        ex.printStackTrace();
                        Logger.d("崩溃时间:"
                                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(System.currentTimeMillis()));
                        Logger.d("崩溃简短信息:" + ex.getMessage());
                        Logger.d("崩溃线程名称:" + thread.getName() + "崩溃线程ID:"
                                + thread.getId());

                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        PrintWriter pw = new PrintWriter(outStream);
                        ex.printStackTrace(pw); // 将错误信息写进输出流
                        exitApp();

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("BaseActivity.onStart(): " + this);
        // A fresh executor on every start, pairing with terminateTaskThread in onStop.
        mTaskExecutor = new ImageTaskExecutor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume must pair with MobclickAgent.onPause in onPause for duration tracking
        // to be counted.
        MobclickAgent.onResume(this);
        // Coming back to a top-level page closes every child page registered in the child list.
        if (mIsTop) {
            finishAllChildrenPage();
        }
        // 运行时获取夜间、白天模式

        String nightmodel = Settings.getString(getContentResolver(),
                "night_model");
        // 获取屏幕自动调节亮度的设置
        int lightmode = getScreenLightMode();
        // Brightness is reapplied on every resume so that a night-mode or system-brightness change
        // made while this page was in the background takes effect; the logic matches onCreate.
        Window lightWindow = getWindow();
        WindowManager.LayoutParams lp = lightWindow.getAttributes();
        if ("yes".equals(nightmodel)) {
            lp.screenBrightness = 0.1f;
            lightWindow.setAttributes(lp);
        } else {

            // 获取屏幕亮度
            float nowLight = getScreenLight();
            if (lightmode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                lp.screenBrightness = nowLight;
            }
            if (lightmode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            }

        }
        lightWindow.setAttributes(lp);
        // 以上完成 白天黑夜效果的完成
    }

    /**
     * Returns the system brightness mode (manual or automatic), or -1 when the setting is missing,
     * which the callers treat as neither mode.
     */
    private int getScreenLightMode() {
        int lightmode = -1;
        try {
            lightmode = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return lightmode;
    }

    private float getScreenLight() {
        ContentResolver cr = getContentResolver();
        int nowBrightnessValue = 0;
        float nowLight = 0;
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(cr,
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
            // Converts the system brightness range 0..255 to the 0..1 scale of screenBrightness:
            // 255 gives 1.0 and 51 gives 0.2. A missing setting leaves the result at 0.
            nowLight = Float.valueOf(nowBrightnessValue) * (1f / 255f);
        } catch (android.provider.Settings.SettingNotFoundException e1) {
            e1.printStackTrace();
        }
        return nowLight;
    }

    /**
     * 是否优先加载网络数据
     */
    protected boolean priorityFromNetData() {
        // The default answer is true; subclasses can override it to report a different preference.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("BaseActivity.onPause(): " + this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("BaseActivity.onStop(): " + this);

        // Stops a pending auto-dismiss so the timer thread does not touch mDialog after the page
        // is hidden.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Dialogs are cancelled and cleared only while showing; clearing mDialog lets the next
        // showDialog call build a fresh one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
            mDialog = null;
        }
        if (mDialog2 != null && mDialog2.isShowing()) {
            mDialog2.cancel();
            mDialog2 = null;
        }
        // Ends the executor created in onStart; the next onStart replaces it with a new one.
        mTaskExecutor.terminateTaskThread();
    }

    @Override
    protected void onDestroy() {
        // Bitmaps are recycled before the factory is dropped. The loaders check mImageFactory for
        // null, so calls made after this show a placeholder or do nothing.
        mImageFactory.recycleBitmaps();
        mImageFactory = null;
        // Deregistration uses mIsTop again, so mIsTop must keep the value it had in
        // addActivityToManager; otherwise the reference is searched for in the other list.
        removeActivityFromManager();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press first dismisses the popup last recorded in Utils, whether or not this
        // activity is the one showing it.
        PopupWindow lastPopupWindow = Utils.lastPopupWindow;
        if (lastPopupWindow != null) {
            lastPopupWindow.dismiss();
        }
        // Back on a top-level page is consumed and asks for confirmation instead of closing the
        // page; child pages get the default back behaviour.
        if (mIsTop && (keyCode == KeyEvent.KEYCODE_BACK)) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // Reuses the shared builder: each call sets the title, message and buttons again, and
        // show() creates a new dialog. Confirming calls exitApp; the cancel button has no
        // listener, so it only dismisses the dialog.
        mBuiler.setTitle(R.string.tip_title1)
                .setMessage(R.string.tip_content_for_exit)
                .setPositiveButton(R.string.exit,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                exitApp();
                            }
                        }).setNegativeButton(R.string.cancel, null).show();
    }

    private void addActivityToManager() {
        if (mIsTop) {
            // A soft reference lets the list hold the activity without keeping it alive under
            // memory pressure; finishAllChildrenPage and finishAllPage later walk these lists.
            SingletonTopUtil.getInstance().getActivityList()
                    .add(new SoftReference<Activity>(this));
            Logger.d("SingletonTopUtil hashCode: "
                    + SingletonTopUtil.getInstance().hashCode());
        } else {
            SingletonChildUtil.getInstance().getActivityList()
                    .add(new SoftReference<Activity>(this));
            Logger.d("SingletonChildUtil hashCode : "
                    + SingletonChildUtil.getInstance().hashCode());

        }
    }

    private void removeActivityFromManager() {
        if (mIsTop) {
            removeReferenceTo(SingletonTopUtil.getInstance().getActivityList(), this);
        } else {
            removeReferenceTo(SingletonChildUtil.getInstance().getActivityList(), this);
        }
    }

    // 列表保存的是软引用，需按引用的对象删除
    private static void removeReferenceTo(ArrayList<SoftReference<Activity>> list, Activity activity) {
        // Entries whose referent has already been cleared do not match any activity and stay in
        // the list.
        Iterator<SoftReference<Activity>> it = list.iterator();
        while (it.hasNext()) {
            // Uses identity rather than equals, so only this exact instance is removed;
            // it.remove() keeps the scan free of ConcurrentModificationException.
            if (it.next().get() == activity) {
                it.remove();
            }
        }
    }

    /**
     * Finishes each live child page that is not already finishing, then empties the list. finish()
     * does not run onDestroy synchronously, so removeActivityFromManager runs later against the
     * already empty list and does not disturb this loop.
     */
    public static void finishAllChildrenPage() {
        ArrayList<SoftReference<Activity>> list = SingletonChildUtil
                .getInstance().getActivityList();
        for (SoftReference<Activity> soft : list) {
            Activity activity = soft.get();
            // Cleared soft references (null) and pages that are already finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }

    /**
     * Children are closed first, then top pages; both lists end up empty. exitApp relies on this
     * to close every registered page.
     */
    public static void finishAllPage() {
        finishAllChildrenPage();
        ArrayList<SoftReference<Activity>> list = SingletonTopUtil
                .getInstance().getActivityList();
        Logger.d(" SingletonTopUtil.getInstance().getActivityList().size() = "
                + SingletonTopUtil.getInstance().getActivityList().size());
        for (SoftReference<Activity> soft : list) {
            Activity activity = soft.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }

    /**
     * Subclass hook called once from onCreate, after the window, dialog builder and image factory
     * are ready and before the page is registered, so setting mIsTop here still chooses the list.
     */
    abstract protected void init();

    /**
     * Shows a non-cancelable prompt with an icon and text for second seconds; for example, second
     * = 3 schedules the dismissal after 3000 ms. It does nothing while mDialog still holds an
     * earlier prompt or while the activity is finishing.
     */
    public void showDialog(int resource, String prompt, int second) {
        if (mDialog == null && !this.isFinishing()) {

            View diaView = View.inflate(this, R.layout.dialog_item, null);

            mDialog = new Dialog(this, R.style.selectorDialog);

            ImageView dialog_img = (ImageView) diaView
                    .findViewById(R.id.dialog_img);

            dialog_img.setImageResource(resource);

            TextView dialog_tv = (TextView) diaView.findViewById(R.id.dialog_tv);
            dialog_tv.setText(prompt);

            // Window alpha 0.95 makes the dialog slightly translucent; the alpha and gravity go
            // into the same attributes before show().
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.alpha = 0.95f;
            // 此处可以设置dialog显示的位置
            mDialog.getWindow().setGravity(Gravity.CENTER);

            mDialog.getWindow().setAttributes(lp);
            // 如果设置为false表示点击返回键及dialog外部额任意位置不能dismiss
            mDialog.setCanceledOnTouchOutside(false);
            // Neither back nor outside taps close it, so within this class only RemindTask or
            // onStop can dismiss it.
            mDialog.setCancelable(false);
            mDialog.setContentView(diaView);
            mDialog.show();

            mTimer = new Timer();
            // second * 1000 turns seconds into the millisecond delay; 0 dismisses at once, and a
            // negative value makes schedule throw IllegalArgumentException.
            mTimer.schedule(new RemindTask(), second * 1000);
        }
    }

    /**
     * Runs on the Timer's own background thread, not the UI thread. It cancels the prompt and the
     * timer and clears both fields so showDialog can be used again.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            if (mDialog != null) {
                mDialog.cancel();
                mDialog = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

        }
    }

    /**
     * Each call builds a new contact dialog and stores it in mDialog2; the QQ and mail entries
     * answer a click with a toast, and the close entry cancels the dialog.
     */
    public void showDialog2() {
        if (!this.isFinishing()) {
            View diaView = View.inflate(this, R.layout.dialog_item2, null);

            TextView tv_qq = (TextView) diaView
                    .findViewById(R.id.recruitment_qq_tv);
            tv_qq.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast.makeText(BaseActivityForList.this, "已成功复制qq", Toast.LENGTH_SHORT).show();

                }
            });
            TextView tv_mail = (TextView) diaView
                    .findViewById(R.id.recruitment_mail_tv);
            tv_mail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast.makeText(BaseActivityForList.this, "已成功复制邮箱", Toast.LENGTH_SHORT).show();

                }
            });
            TextView tv_off = (TextView) diaView
                    .findViewById(R.id.recruitment_off_tv);
            tv_off.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The isShowing check makes a second tap after dismissal do nothing; mDialog2
                    // itself is not cleared here.
                    if (mDialog2 != null && mDialog2.isShowing()) {
                        mDialog2.cancel();
                    }

                }
            });

            // Created after the listeners are wired but before show(), so the close listener reads
            // this new mDialog2 by the time it can be tapped.
            mDialog2 = new Dialog(this, R.style.MyDialog2);

            WindowManager.LayoutParams lp = mDialog2.getWindow().getAttributes();
            lp.alpha = 1.0f;
            // 此处可以设置dialog显示的位置
            mDialog2.getWindow().setGravity(Gravity.CENTER);

            mDialog2.getWindow().setAttributes(lp);
            // 设置为true表示点击返回键及dialog外部任意位置可以dismiss
            mDialog2.setCanceledOnTouchOutside(true);
            // Unlike showDialog, this dialog closes on back or on a tap outside it.
            mDialog2.setCancelable(true);
            mDialog2.setContentView(diaView);
            mDialog2.show();

        }
    }

    /**
     * Passes no loading or default bitmap, so on a cache miss the view is cleared until the
     * download finishes.
     */
    public void inflateImage2(String imgUrl, View view) {
        inflateImage2(imgUrl, view, null, null);
    }

    /**
     * Bitmap-argument loader. A cache hit is shown at once; on a miss the loading bitmap is shown
     * and a task fetches the image through getAsynchronousImage, falling back to defaultBitmap
     * when the fetch yields null. An empty URL only logs a warning and leaves the view unchanged.
     * A view that is not an ImageView fails the cast, which the catch below absorbs.
     */
    public void inflateImage2(String imgUrl, View view, Bitmap loadingBitmap,
                              Bitmap defaultBitmap) {
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.w("image url is null");
        } else {
            try {
                // Tagging the view with its URL lets a late result notice that the view, such as a
                // recycled list row, has since been bound to another URL, and skip the update.
                view.setTag(imgUrl);
                ImageInfo imageInfo = new ImageInfo(imgUrl,
                        System.currentTimeMillis());
                if (mImageFactory != null) {
                    Bitmap bmp = mImageFactory.getCachedImage(imageInfo);
                    // Copied into a final local so the anonymous task and handler below can read
                    // it.
                    final Bitmap defaultBmp = defaultBitmap;
                    if (bmp != null) {
                        ((ImageView) view).setImageBitmap(bmp);
                    } else {
                        ((ImageView) view).setImageBitmap(loadingBitmap);
                        // The task's fields are initialised on the calling thread during
                        // construction, so the Handler binds to that thread's looper (the main one
                        // when called from the UI) and handleMessage updates the view there.
                        mTaskExecutor.addNewTask(new ImageTask(imgUrl) {
                            // Written by execute() and read by the handler once the message
                            // arrives; it shadows the outer bmp.
                            Bitmap bmp = null;

                            Handler inflateHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    if (view instanceof ImageView) {
                                        // Updates only if the tag still equals this URL; otherwise
                                        // the result is dropped because the view now belongs to
                                        // another image.
                                        if (imgUrl.equals(view.getTag())) {
                                            if (bmp == null
                                                    && defaultBmp != null) {
                                                bmp = defaultBmp;
                                            }
                                            ((ImageView) view)
                                                    .setImageBitmap(bmp);
                                            Logger.d("imgUrl:" +
                                                    imgUrl);
                                        }

                                    }

                                }
                            };

                            @Override
                            public void execute() {
                                // Download permission starts at "no" and becomes "yes" only when
                                // online. On a connection reported as "3G/GPRS" it also needs the
                                // stored isCan flag (file isCanDown, default "yes"); any other
                                // reported type grants it. For example, "3G/GPRS" with isCan =
                                // "no" gives "no".
                                String isDownloadablePic = "no";
                                if (isNetConnected()) {
                                    String isCanDownLoadImgString = getDataInShared(
                                            "isCanDown", "isCan", "yes");
                                    if (GetPhoneState.getAccessNetworkType(
                                            BaseActivityForList.this).equals(
                                            "3G/GPRS")) {
                                        if (isCanDownLoadImgString
                                                .equals("yes")) {
                                            isDownloadablePic = "yes";
                                        }
                                    } else {
                                        isDownloadablePic = "yes";
                                    }
                                }

                                // Blocking fetch; the result, which may be null, reaches the
                                // handler through the message that follows.
                                bmp = mImageFactory.getAsynchronousImage(
                                        imageInfo, isDownloadablePic);
                                // An empty Message is enough because the handler reads bmp from
                                // the task, not from the message.
                                inflateHandler.sendMessage(new Message());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                // Any exception during lookup or queuing, including a view that is not an
                // ImageView, is logged and swallowed.
                Logger.d(
                        "Error --> BaseActivity.inflateImage(): e = "
                                + e.toString(), e);
            }
        }
    }

    /**
     * Passes 0 for both the loading and the default resource id.
     */
    public void inflateImage(String imgUrl, View view) {
        inflateImage(imgUrl, view, 0, 0);
    }

    /**
     * Returns 2 only when a cached bitmap was found; it is then stretched FIT_XY to fill the
     * parent. Every other outcome returns 1: an empty URL, a missing factory, an exception, or a
     * cache miss that queued a download. 2 is returned even when the view's params are neither
     * LinearLayout nor RelativeLayout and no bitmap was set.
     */
    public int inflateImageForTopic(String imgUrl, View view) {
        if (TextUtils.isEmpty(imgUrl)) {
            return 1;
        } else {
            try {
                view.setTag(imgUrl);
                ImageInfo imageInfo = new ImageInfo(imgUrl,
                        System.currentTimeMillis());
                if (mImageFactory != null) {

                    // 定义适配父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

                    LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams_warp2.gravity = Gravity.CENTER;

                    // 定义填充父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_fill1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT);
                    // Fill-parent params are built for both parent types; the view's current
                    // params decide which set is applied.
                    LinearLayout.LayoutParams mLayoutParams_fill2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT);

                    Bitmap bmp = mImageFactory.getCachedImage(imageInfo);

                    if (bmp != null) {
                        // The parent type is read from the view's current layout params; a view
                        // under any other parent type gets nothing from this branch.
                        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParams_fill2);
                            ((ImageView) view)
                                    .setScaleType(ImageView.ScaleType.FIT_XY);
                            ((ImageView) view).setImageBitmap(bmp);
                        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParam_fill1);
                            ((ImageView) view)
                                    .setScaleType(ImageView.ScaleType.FIT_XY);
                            ((ImageView) view).setImageBitmap(bmp);
                        }

                        return 2;
                    } else {
                        // A cache miss leaves the view's current image in place, because this
                        // variant shows no placeholder.
                        mTaskExecutor.addNewTask(new ImageTask(imgUrl) {
                            Bitmap bmp = null;

                            Handler inflateHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    if (view instanceof ImageView) {
                                        if (imgUrl.equals(view.getTag())) {
                                            // A null result leaves the view untouched, because
                                            // this variant has no default image.
                                            if (bmp != null) {
                                                if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParams_fill2);
                                                    ((ImageView) view)
                                                            .setScaleType(ImageView.ScaleType.FIT_XY);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParam_fill1);
                                                    ((ImageView) view)
                                                            .setScaleType(ImageView.ScaleType.FIT_XY);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                }
                                            }

                                            Logger.d("imgUrl:" +
                                                    imgUrl);
                                        }

                                    }

                                }
                            };

                            @Override
                            public void execute() {
                                // Download is always allowed here, whatever the network type or
                                // the stored isCan flag; the fetch goes through
                                // getAsynchronousImage3, as in inflateImage and inflateZoomImage.
                                String isDownloadablePic = "yes";

                                bmp = mImageFactory.getAsynchronousImage3(
                                        imageInfo, isDownloadablePic);
                                inflateHandler.sendMessage(new Message());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.d(
                        "Error --> BaseActivity.inflateImage(): e = "
                                + e.toString(), e);

                return 1;
            }
        }

        return 1;
    }

    /**
     * Resource-id loader that also resizes the view: placeholders (loading or default) are shown
     * wrap-content and centred, while a real image fills the parent with FIT_XY. The branch
     * depends on whether the view's params are LinearLayout or RelativeLayout; a view under any
     * other parent keeps its image unchanged.
     */
    public void inflateImage(String imgUrl, View view, int loadingBitmap,
                             int defaultBitmap) {
        // An empty URL shows the loading resource without caching, and the view keeps whatever URL
        // tag it had before.
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.w("image url is null");
            Bitmap loadingImg = BitmapFactory.decodeResource(getResources(),
                    loadingBitmap);

            // 定义适配父容器的布局参数
            RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams_warp2.gravity = Gravity.CENTER;

            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((ImageView) view).setLayoutParams(mLayoutParams_warp2);
                ((ImageView) view).setImageBitmap(loadingImg);
            } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((ImageView) view).setLayoutParams(mLayoutParam_warp1);
                ((ImageView) view).setImageBitmap(loadingImg);
            }
        } else {
            try {
                view.setTag(imgUrl);
                ImageInfo imageInfo = new ImageInfo(imgUrl,
                        System.currentTimeMillis());

                // Without a factory (after onDestroy) only the loading placeholder is shown and
                // nothing is queued.
                if (mImageFactory == null) {
                    Bitmap loadingImg = BitmapFactory.decodeResource(
                            getResources(), loadingBitmap);
                    // 定义适配父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

                    LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams_warp2.gravity = Gravity.CENTER;

                    if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        ((ImageView) view).setLayoutParams(mLayoutParams_warp2);
                        ((ImageView) view).setImageBitmap(loadingImg);
                    } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((ImageView) view).setLayoutParams(mLayoutParam_warp1);
                        ((ImageView) view).setImageBitmap(loadingImg);
                    }

                } else {

                    // 定义适配父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

                    LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams_warp2.gravity = Gravity.CENTER;

                    // 定义填充父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_fill1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.FILL_PARENT,
                            RelativeLayout.LayoutParams.FILL_PARENT);
                    LinearLayout.LayoutParams mLayoutParams_fill2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT);

                    Bitmap bmp = mImageFactory.getCachedImage(imageInfo);
                    // Both placeholders are decoded on every call, even on a cache hit, and held
                    // as finals so the anonymous task can capture them.
                    final Bitmap defaultImg = BitmapFactory.decodeResource(
                            getResources(), defaultBitmap);
                    final Bitmap loadingImg = BitmapFactory.decodeResource(
                            getResources(), loadingBitmap);
                    if (bmp != null) {

                        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParams_fill2);
                            ((ImageView) view)
                                    .setScaleType(ImageView.ScaleType.FIT_XY);
                            ((ImageView) view).setImageBitmap(bmp);
                        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParam_fill1);
                            ((ImageView) view)
                                    .setScaleType(ImageView.ScaleType.FIT_XY);
                            ((ImageView) view).setImageBitmap(bmp);
                        }

                    } else {
                        // On a cache miss the loading image is shown wrap-content while the
                        // download runs.
                        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParams_warp2);
                            ((ImageView) view).setImageBitmap(loadingImg);
                        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            ((ImageView) view)
                                    .setLayoutParams(mLayoutParam_warp1);
                            ((ImageView) view).setImageBitmap(loadingImg);
                        }
                        mTaskExecutor.addNewTask(new ImageTask(imgUrl) {
                            Bitmap bmp = null;

                            Handler inflateHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    if (view instanceof ImageView) {
                                        if (imgUrl.equals(view.getTag())) {
                                            // A failed fetch with a decodable default resource
                                            // shows the default wrap-content, and a successful
                                            // fetch fills the parent. If both the fetch and the
                                            // default are null, the else branch sets a null bitmap
                                            // with fill params.
                                            if (bmp == null
                                                    && defaultImg != null) {
                                                bmp = defaultImg;
                                                if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParams_warp2);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParam_warp1);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                }
                                            } else {
                                                if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParams_fill2);
                                                    ((ImageView) view)
                                                            .setScaleType(ImageView.ScaleType.FIT_XY);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                                    ((ImageView) view)
                                                            .setLayoutParams(mLayoutParam_fill1);
                                                    ((ImageView) view)
                                                            .setScaleType(ImageView.ScaleType.FIT_XY);
                                                    ((ImageView) view)
                                                            .setImageBitmap(bmp);
                                                }
                                            }

                                            Logger.d("imgUrl:" +
                                                    imgUrl);
                                        }

                                    }

                                }
                            };

                            @Override
                            public void execute() {
                                String isDownloadablePic = "no";
                                if (isNetConnected()) {
                                    String isCanDownLoadImgString = getDataInShared(
                                            "isCanDown", "isCan", "yes");
                                    if (GetPhoneState.getAccessNetworkType(
                                            BaseActivityForList.this).equals(
                                            "3G/GPRS")) {
                                        if (isCanDownLoadImgString
                                                .equals("yes")) {
                                            isDownloadablePic = "yes";
                                        }
                                    } else {
                                        isDownloadablePic = "yes";
                                    }
                                }

                                // Same download-permission rule as inflateImage2, but the fetch
                                // goes through getAsynchronousImage3.
                                bmp = mImageFactory.getAsynchronousImage3(
                                        imageInfo, isDownloadablePic);
                                inflateHandler.sendMessage(new Message());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.d(
                        "Error --> BaseActivity.inflateImage(): e = "
                                + e.toString(), e);
            }
        }
    }

    /**
     * Handles an empty URL and a missing factory like inflateImage. Otherwise a cached or fetched
     * bitmap is set without changing layout params or scale type, fetching goes through
     * getAsynchronousImage2, and a null fetch result is set as it is.
     */
    public void inflateCircleImageView(String imgUrl, View view,
                                       int loadingBitmap, int defaultBitmap) {
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.w("image url is null");
            Bitmap loadingImg = BitmapFactory.decodeResource(getResources(),
                    loadingBitmap);

            // 定义适配父容器的布局参数
            RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams_warp2.gravity = Gravity.CENTER;

            if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((ImageView) view).setLayoutParams(mLayoutParams_warp2);
                ((ImageView) view).setImageBitmap(loadingImg);
            } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((ImageView) view).setLayoutParams(mLayoutParam_warp1);
                ((ImageView) view).setImageBitmap(loadingImg);
            }
        } else {
            try {
                view.setTag(imgUrl);
                ImageInfo imageInfo = new ImageInfo(imgUrl,
                        System.currentTimeMillis());

                if (mImageFactory == null) {
                    Bitmap loadingImg = BitmapFactory.decodeResource(
                            getResources(), loadingBitmap);
                    // 定义适配父容器的布局参数
                    RelativeLayout.LayoutParams mLayoutParam_warp1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParam_warp1.addRule(RelativeLayout.CENTER_IN_PARENT);

                    LinearLayout.LayoutParams mLayoutParams_warp2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParams_warp2.gravity = Gravity.CENTER;

                    if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        ((ImageView) view).setLayoutParams(mLayoutParams_warp2);
                        ((ImageView) view).setImageBitmap(loadingImg);
                    } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((ImageView) view).setLayoutParams(mLayoutParam_warp1);
                        ((ImageView) view).setImageBitmap(loadingImg);
                    }

                } else {

                    Bitmap bmp = mImageFactory.getCachedImage(imageInfo);

                    if (bmp != null) {
                        ((ImageView) view).setImageBitmap(bmp);
                    } else {
                        // The only loader that recreates the executor when it is null, so it also
                        // works before onStart has run.
                        if (mTaskExecutor == null) {
                            mTaskExecutor = new ImageTaskExecutor();
                        }
                        mTaskExecutor.addNewTask(new ImageTask(imgUrl) {
                            Bitmap bmp = null;

                            Handler inflateHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    if (view instanceof ImageView) {
                                        // Sets whatever the fetch returned, including null, as
                                        // long as the tag still matches.
                                        if (imgUrl.equals(view.getTag())) {
                                            ((ImageView) view)
                                                    .setImageBitmap(bmp);
                                            Logger.d(
                                                    "imgUrl:" + imgUrl );
                                        }

                                    }

                                }
                            };

                            @Override
                            public void execute() {
                                String isDownloadablePic = "no";
                                if (isNetConnected()) {
                                    String isCanDownLoadImgString = getDataInShared(
                                            "isCanDown", "isCan", "yes");
                                    if (GetPhoneState.getAccessNetworkType(
                                            BaseActivityForList.this).equals(
                                            "3G/GPRS")) {
                                        if (isCanDownLoadImgString
                                                .equals("yes")) {
                                            isDownloadablePic = "yes";
                                        }
                                    } else {
                                        isDownloadablePic = "yes";
                                    }
                                }

                                bmp = mImageFactory
                                        .getAsynchronousImage2(imageInfo,
                                                isDownloadablePic);
                                inflateHandler.sendMessage(new Message());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.d(
                        "Error --> BaseActivity.inflateImage(): e = "
                                + e.toString(), e);
            }
        }
    }

    /**
     * Argument order: defaultBitmap comes before loadingBitmap here, the reverse of inflateImage.
     * fra is an overlay that is shown while downloading and hidden once an image, fetched or
     * default, is in place.
     */
    public void inflateZoomImage(String imgUrl, View view, int defaultBitmap,
                                 int loadingBitmap, FrameLayout fra) {
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.w("image url is null");
            // An empty URL, like a missing factory below, shows the loading resource without
            // touching fra.
            Bitmap loadingImg = BitmapFactory.decodeResource(getResources(),
                    loadingBitmap);
            ((ImageView) view).setImageBitmap(loadingImg);
        } else {
            try {
                view.setTag(imgUrl);
                ImageInfo imageInfo = new ImageInfo(imgUrl,
                        System.currentTimeMillis());

                if (mImageFactory == null) {
                    Bitmap loadingImg = BitmapFactory.decodeResource(
                            getResources(), loadingBitmap);
                    ((ImageView) view).setImageBitmap(loadingImg);
                } else {
                    Bitmap bmp = mImageFactory.getCachedImage(imageInfo);
                    final Bitmap defaultImg = BitmapFactory.decodeResource(
                            getResources(), defaultBitmap);
                    if (bmp != null) {
                        // On a cache hit the overlay is hidden immediately.
                        fra.setVisibility(View.GONE);
                        ((ImageView) view).setImageBitmap(bmp);

                    } else {
                        fra.setVisibility(View.VISIBLE);
                        mTaskExecutor.addNewTask(new ImageTask(imgUrl) {
                            Bitmap bmp = null;

                            Handler inflateHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {

                                    if (view instanceof ImageView) {
                                        if (imgUrl.equals(view.getTag())) {
                                            if (bmp == null
                                                    && defaultImg != null) {
                                                bmp = defaultImg;
                                            }
                                            // The bitmap is wrapped in a BitmapDrawable rather
                                            // than set directly. fra is hidden after the drawable
                                            // is set, even when the fetch returned null and no
                                            // default was decoded.
                                            BitmapDrawable db = new BitmapDrawable(
                                                    bmp);
                                            ((ImageView) view)
                                                    .setImageDrawable(db);
                                            fra.setVisibility(View.GONE);
                                            Logger.d("imgUrl:" + imgUrl);

                                        }

                                    }

                                }
                            };

                            @Override
                            public void execute() {
                                String isDownloadablePic = "no";
                                if (isNetConnected()) {
                                    String isCanDownLoadImgString = getDataInShared(
                                            "isCanDown", "isCan", "yes");
                                    if (GetPhoneState.getAccessNetworkType(
                                            BaseActivityForList.this).equals(
                                            "3G/GPRS")) {
                                        if (isCanDownLoadImgString
                                                .equals("yes")) {
                                            isDownloadablePic = "yes";
                                        }
                                    } else {
                                        isDownloadablePic = "yes";
                                    }
                                }

                                // Same download-permission rule as the other loaders, fetched
                                // through getAsynchronousImage3.
                                bmp = mImageFactory.getAsynchronousImage3(
                                        imageInfo, isDownloadablePic);
                                inflateHandler.sendMessage(new Message());
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.d(
                        "Error --> BaseActivity.inflateImage(): e = "
                                + e.toString(), e);
            }
        }
    }

    /**
     * Application Exit
     */
    protected void exitApp() {
        // Order: analytics is told about the kill while the process still exists, the is_offline
        // flag is cleared from the app's Settings store, every registered page is finished, and
        // only then is the process killed.
        MobclickAgent.onKillProcess(this);
        Settings.clear(getContentResolver(), "is_offline");
        finishAllPage();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Save data to Shared By key and value
     *
     * @param key
     * @param value
     */
    public void saveDataInShared(String filename, String key, String value) {
        // 保存设置信息
        SharedPreferences mSharedPreferences = getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        // clear() runs before putString, so the file ends up holding only this one key, and any
        // other keys saved in the same file are removed; commit() writes synchronously.
        SharedPreferences.Editor ed = mSharedPreferences.edit();
        ed.clear();
        ed.putString(key, value);
        ed.commit();
    }

    /**
     * Convenience overload that always opens the named file in MODE_PRIVATE.
     */
    public SharedPreferences getSharedPreferences(String filename) {
        SharedPreferences mSharedPreferences = getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    public String getDataInShared(String filename, String key,
                                  String defaultValue) {
        // 读取设置信息
        SharedPreferences mSharedPreferences = getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; the image loaders call this with
        // ("isCanDown", "isCan", "yes").
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        // Acts only when some view has focus; with nothing focused it returns without touching the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, 0);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 写入文本到文件
     */
    public void writeFileSdcard(String fileName, String message) {
        // fileName is used as a path: FileOutputStream creates the file or truncates an existing
        // one, so message replaces its contents. The text is encoded with the platform default
        // charset.
        FileOutputStream fout = null;
        try {

            fout = new FileOutputStream(fileName);
            byte[] bytes = message.getBytes();
            fout.write(bytes);

        } catch (Exception e) {
            // Failures to open or write are logged, not thrown, so the caller cannot tell whether
            // the write succeeded.
            Logger.d("", e);
        } finally {
            // Closing in finally releases the file even when the write fails.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    Logger.d("", e);
                }
            }
        }
    }

    /**
     * Is it connected
     */
    public boolean isNetConnected() {
        // True only when there is an active network that reports isConnected() and whose state is
        // CONNECTED; a missing service or no active network gives false.
        boolean isConnect = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    isConnect = true;
                } else {
                    isConnect = false;
                }
            }
        }

        return isConnect;
    }

    /**
     * 获取本地ip地址
     */
    public String getLocalIpAddress() {
        // Returns the first non-loopback address found while walking the interfaces in enumeration
        // order, which may be IPv4 or IPv6; returns null when there is none or when the interface
        // list cannot be read.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

}
