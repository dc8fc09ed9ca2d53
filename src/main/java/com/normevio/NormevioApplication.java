package com.normevio;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.model.HttpHeaders;
import com.normevio.base.util.SharedPreferencesUtil;
import com.normevio.common.Common;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.utils.AppInfoUtils;
import com.normevio.common.utils.Logger;
import com.normevio.base.data.NormevioDB;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app's Application. onCreate starts what the code relies on: Common (the application for the
 * newer layers, swipe-back callbacks), the local DBFlow database (file NormevioDB.db), HttpDataSource's OkGo client
 * and Fresco, whose image pipeline the SimpleDraweeViews and MainActivity's cache cleaning use.
 */
public class NormevioApplication extends Application {

    private static NormevioApplication sInstance;
    private static Handler sHandler;
    private ExecutorService mExecutorService;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Common.init(this);
        // the provider's database (provider.DatabaseHelper) is normevio.db: DBFlow's gets a file of its own
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(DatabaseConfig.builder(NormevioDB.class).databaseName("NormevioDB").build())
                .build());
        HttpDataSource.init(this, BuildConfig.DEBUG, CacheDataSource.getUserToken(), new HttpHeaders());
        Fresco.initialize(this);
    }

    public static NormevioApplication getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public static Handler getHandler() {
        return sHandler;
    }

    public static void setHandler(Handler handler) {
        sHandler = handler;
    }

    /**
     * Scheduler the Retrofit requests of ApiClient subscribe on.
     */
    public Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    public synchronized ExecutorService getExecutorService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * The User-Agent of the app's requests: the one saved from the web view, else the system's.
     */
    public String userAgent() {
        String saved = SharedPreferencesUtil.getCurrentUserAgent();
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String system = System.getProperty("http.agent");
        return system == null ? "" : system;
    }

    /**
     * The X-APP-USER-AGENT header: the app, its version and the device.
     */
    public String httpAppUserAgent() {
        return "Normevio/" + AppInfoUtils.getVersionName(this) + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    /**
     * Handler of the push service's messages: logs the text each one carries.
     */
    public static class XMHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Logger.d("XMHandler", String.valueOf(msg.obj));
            }
        }
    }
}
