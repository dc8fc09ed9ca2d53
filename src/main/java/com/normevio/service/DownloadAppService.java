/*
 * Downloads APK files in a background service and reports their progress through status-bar
 * notifications and toasts. Each start intent carries a notification id, title, URL and logo URL.
 * A thread pool runs one DownloadAppTask per id that is not already active. Tasks never touch the
 * UI directly: they post messages to DownloadAppServiceHandler, which runs on its own
 * HandlerThread and builds progress, failure or install notifications. The static
 * NOTIFICATION_ID_LIST holds the ids in flight; an id is removed once its download ends with a
 * fail, install or error message.
 */
package com.normevio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.normevio.AppsActivity;
import com.normevio.R;
import com.normevio.cache.ImageFactory;
import com.normevio.cache.ImageInfo;
import com.normevio.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Started service only: onBind returns null, so callers use startService with the extras named
 * below.
 */
public class DownloadAppService extends Service {
    
    /**
     * Intent extra keys read in onStartCommand; a missing NOTIFICATION_ID extra falls back to
     * 1000, so two requests without one count as duplicates.
     */
    public static final String APK_TITLE = "apkTitle";
    
    public static final String APK_URL = "apkUrl";
    
    public static final String APK_LOGO = "apkLogo";

    public static final String NOTIFICATION_ID = "notificationId";
    
    /**
     * Values passed as the action argument of getNotificationCompat; they choose auto-cancel, the
     * default sound and the small icon.
     */
    private static final int FLAG_NOTIFICATION_PROGRESS = 0;
    
    private static final int FLAG_NOTIFICATION_FAIL = 1;
    
    private static final int FLAG_NOTIFICATION_COMPLETED = 2;
    
    /**
     * Ids of downloads still in progress, shared across service instances and always accessed
     * while synchronized on the list itself.
     */
    private static final ArrayList<Integer> NOTIFICATION_ID_LIST = new ArrayList<Integer>();
    
    private static final CharSequence NOTIFICATION_TITLE_SUBFIX = "正在下载";
    
    private static final CharSequence PROGRESS_TEXT_PREFIX = "正在下载,已完成";
    
    private static final CharSequence DOWNLOAD_FAIL_TEXT = "下载失败";
    
    private static final CharSequence DOWNLOAD_COMPLETED_TEXT = "下载完成，点击安装";
    
    private Context mContext;
    
    /**
     * Bound to the notificationThread looper in onCreate, so every notification update and toast
     * runs on that one background thread in the order it was posted.
     */
    private DownloadAppServiceHandler mHandler;
    
    private ImageFactory mImageFactory;
    
    private NotificationManager mNotificationManager; 

    private ThreadPoolExecutor mExecutor;
 
    /**
     * Found by reflection in onCreate: either both start/stop methods are set, or both are null
     * and mSetForeground is used instead.
     */
    private Method mSetForeground; 

    private Method mStartForeground; 
 
    private Method mStopForeground; 
 
    /**
     * Reused argument arrays; every caller of the compat methods runs on the handler thread, so
     * one thread at a time writes them.
     */
    private Object[] mSetForegroundArgs = new Object[1]; 

    private Object[] mStartForegroundArgs = new Object[2]; 

    private Object[] mStopForegroundArgs = new Object[1]; 

    private static final Class<?>[] mSetForegroundSignature = new Class<?>[] { 
        boolean.class
    }; 

    private static final Class<?>[] mStartForegroundSignature = new Class<?>[] { 
        int.class, 
        Notification.class
    }; 

    private static final Class<?>[] mStopForegroundSignature = new Class<?>[] { 
        boolean.class
    }; 

    /**
     * Failures inside the invoked method or access errors are only logged, so a foreground change
     * that fails leaves the service running as before.
     */
    void invokeMethod(Method method, Object[] args) { 
        try { 
            method.invoke(this, args); 
        } catch (InvocationTargetException e) { 
            Logger.d("Unable to invoke method");
        } catch (IllegalAccessException e) { 
            Logger.d("Unable to invoke method");
        } 
    } 

    /**
     * Called for every progress update with the same id, so each call replaces the foreground
     * notification rather than adding a new one. The fallback marks the service as foreground and
     * posts the notification itself.
     */
    void startForegroundCompat(int id, Notification notification) { 
        if (mStartForeground != null) { 
            mStartForegroundArgs[0] = Integer.valueOf(id); 
            mStartForegroundArgs[1] = notification; 
            invokeMethod(mStartForeground, mStartForegroundArgs); 
            return; 
        } 
        mSetForegroundArgs[0] = Boolean.TRUE; 
        invokeMethod(mSetForeground, mSetForegroundArgs); 
        mNotificationManager.notify(id, notification); 
    } 

    /**
     * With stopForeground available the id is ignored and true removes the current foreground
     * notification; only the fallback path cancels by id.
     */
    void stopForegroundCompat(int id) { 
        if (mStopForeground != null) { 
            mStopForegroundArgs[0] = Boolean.TRUE; 
            invokeMethod(mStopForeground, mStopForegroundArgs); 
            return; 
        } 
        mNotificationManager.cancel(id); 
        mSetForegroundArgs[0] = Boolean.FALSE; 
        invokeMethod(mSetForeground, mSetForegroundArgs); 
    } 

    @Override 
    public void onCreate() {
        super.onCreate();

        Logger.d("DownloadAppService::onCreate()");

        mContext  = this.getApplicationContext();
        
        // Pool sizing: 2 core threads, up to 20 per processor (e.g. 4 CPUs give 80), extra threads
        // die after 1 idle second, and at most 10 tasks wait in the queue.
        int corePoolSize = 2;
        int cpuNums = Runtime.getRuntime().availableProcessors();
        int maximumPoolSize = cpuNums * 20;
        int keepAliveTime = 1;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);
        ThreadFactory sThreadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                return new Thread(r, "DownloadAppServiceTask #" + mCount.getAndIncrement());
            }
        };
        
        // CallerRunsPolicy means that when all threads are busy and the queue holds 10 tasks, the
        // next download runs on the thread calling execute, which is the thread running
        // onStartCommand.
        mExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                TimeUnit.SECONDS, workQueue, sThreadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
        
        // Dedicated looper thread for DownloadAppServiceHandler; onDestroy quits it.
        HandlerThread notificationThread = new HandlerThread("notificationHandlerThread");
        notificationThread.start();
        mHandler = new DownloadAppServiceHandler(notificationThread.getLooper());
        
        mImageFactory = new ImageFactory(this);

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); 

        // Prefers startForeground/stopForeground; if either is missing, setForeground is looked
        // up, and if that is missing too onCreate throws and the service cannot start.
        try { 
            mStartForeground = getClass().getMethod("startForeground", mStartForegroundSignature); 
            mStopForeground = getClass().getMethod("stopForeground", mStopForegroundSignature); 
        } catch (NoSuchMethodException e) { 
            mStopForeground = mStartForeground = null; 
            try { 
                mSetForeground = getClass().getMethod("setForeground", mSetForegroundSignature); 
            } catch (NoSuchMethodException ee) { 
                throw new IllegalStateException( 
                        "OS doesn't have Service.startForeground OR Service.setForeground!"); 
            } 
        } 
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("DownloadAppService::onStartCommand()");
        // A restarted service can receive a null intent, in which case nothing is queued.
        if(intent != null){
            int notificationId = intent.getIntExtra(NOTIFICATION_ID, 1000);
            // Checking and adding under one lock keeps two starts with the same id from both
            // queueing a download; a repeated id is ignored until its current download finishes.
            synchronized(NOTIFICATION_ID_LIST) {
                if(NOTIFICATION_ID_LIST.contains(notificationId)){
                    return super.onStartCommand(intent, flags, startId);
                }
                NOTIFICATION_ID_LIST.add(notificationId);
            }

            String apkTitle = intent.getStringExtra(APK_TITLE);
            String apkUrl = intent.getStringExtra(APK_URL);
            String apkLogo = intent.getStringExtra(APK_LOGO);
            
            DownloadApp download = new DownloadApp(notificationId, apkTitle, apkUrl, apkLogo);
            
            // The task runs on a pool thread and reports back only through mHandler messages.
            mExecutor.execute(new DownloadAppTask(download));
            
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onDestroy() {
        Logger.d("DownloadAppService::onDestroy()");
        // Clearing the ids lets the same downloads be requested again after the service is
        // recreated.
        synchronized(NOTIFICATION_ID_LIST) {
            if(NOTIFICATION_ID_LIST.size() > 0) {
                NOTIFICATION_ID_LIST.clear();
            }
        }
        mImageFactory.recycleBitmaps();
        mImageFactory = null;
        // shutdownNow interrupts running tasks and drops queued ones; quitting the looper then
        // discards any messages not yet handled.
        mExecutor.shutdownNow();
        mHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
    
    private void setProgressNotification(DownloadApp download, int progress) {
        Logger.d("DownloadAppTask::setProgressNotification()");
        
        // Tapping a progress notification opens AppsActivity; progress 0..100 drives both the text
        // and the bar.
        Intent intent = new Intent(mContext, AppsActivity.class);
        CharSequence title = download.getApkName() + NOTIFICATION_TITLE_SUBFIX;
        CharSequence text = PROGRESS_TEXT_PREFIX + String.valueOf(progress) + "%";
        // Posted through startForegroundCompat so the running download keeps the service in the
        // foreground.
        Notification notification = getNotificationCompat(intent, R.drawable.notification_download, null,
                title, text, progress, FLAG_NOTIFICATION_PROGRESS);
        
        if(notification != null){
            startForegroundCompat(download.getNotificationId(), notification);
        }
        
    }
    
    private void setFailNotification(DownloadApp download){
        Logger.d("DownloadAppService::setFailNotification()");
        Intent intent = new Intent(mContext, AppsActivity.class);
        CharSequence title = download.getApkName();
        Notification notification = getNotificationCompat(intent, R.drawable.notification_download, null,
                title, DOWNLOAD_FAIL_TEXT, -1, FLAG_NOTIFICATION_FAIL);
        
        if(notification != null){
            // The foreground notification is dropped first, then the failure is posted with the
            // file path as tag so it stays as an ordinary, auto-cancelling entry. The tag may be
            // null if the failure happened before the file name was chosen.
            stopForegroundCompat(download.getNotificationId());
            mNotificationManager.notify(download.getApkFile(), download.getNotificationId(), notification);
            synchronized (NOTIFICATION_ID_LIST) {
                // Frees the id so the same download can be requested again.
                NOTIFICATION_ID_LIST.remove(Integer.valueOf(download.getNotificationId()));
            }
        }
    }
    
    private void setInstallNotification(DownloadApp download){
        Logger.d("DownloadAppService::setInstallNotification()");
        
        // Sets mode 644 on the downloaded file so other processes, such as the installer opened by
        // the notification, can read it; a failed chmod is logged and the notification is still
        // posted.
        String[] args = {"chmod", "644", download.getApkFile()};  
        ProcessBuilder builder = new ProcessBuilder(args);
        Process process = null;
        try {
            process = builder.start();
            process.waitFor();
        } catch (IOException e) {
            Logger.d("Fail to change the download-apk named '" + download.getApkFile() + "' access permission",e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the handler thread still sees it.
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                // destroy also closes the process's streams
                process.destroy();
            }
        }
        
        // Tapping the completed notification opens the file as an APK package, which hands it to
        // the system installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(download.getApkFile())), "application/vnd.android.package-archive");
        CharSequence title = download.getApkName();
        Notification notification = getNotificationCompat(intent, R.drawable.notification_download, download.getApkLogo(), 
                title, DOWNLOAD_COMPLETED_TEXT, -1, FLAG_NOTIFICATION_COMPLETED);
        
        if(notification != null) {
            stopForegroundCompat(download.getNotificationId());
            // Tagged with the file path, so this notification stays apart from the untagged
            // progress notification that shares the id.
            mNotificationManager.notify(download.getApkFile(), download.getNotificationId(), notification);
            synchronized(NOTIFICATION_ID_LIST) {
                NOTIFICATION_ID_LIST.remove(Integer.valueOf(download.getNotificationId()));
            }
        }
    }
    
    /**
     * Builds a Notification through Notification.Builder found by reflection; if any reflective
     * step throws, it falls back to the Notification constructor and setLatestEventInfo. A
     * progress below 0 means no progress bar. Returns the built notification, which the callers
     * check for null before posting.
     */
    private Notification getNotificationCompat(Intent intent, int defaultIcon, String icon,
            CharSequence title, CharSequence text, int progress, int action) {

        Notification notification = null;
        // Request code 0 and flags 0 for every notification.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, 0);

        try {
            // get the instance of Notification.Builder class  
            Class<?> notificationBuilderClass = Class.forName("android.app.Notification$Builder");  
            Class<?>[] constructParamType = new Class<?>[] { Context.class };  
            Object[] constructParamObj = new Object[] { mContext };  
            Constructor<?> builderNewInstance = notificationBuilderClass.getDeclaredConstructor(constructParamType);      
            builderNewInstance.setAccessible(true);  
            
            Object notificationBuilderInstance = builderNewInstance.newInstance(constructParamObj);  
            
            if(notificationBuilderInstance != null) {
                // invoke the method of Notification.Builder to set the primary field-value  
                Method setDefaultsMethod = null;
                // only a completed download plays the default sound
                if(action == FLAG_NOTIFICATION_COMPLETED){
                    setDefaultsMethod = notificationBuilderClass.getMethod("setDefaults", Integer.TYPE);
                    notificationBuilderInstance = setDefaultsMethod.invoke(notificationBuilderInstance, Notification.DEFAULT_SOUND);
                }
                Method setAutoCancelMethod = notificationBuilderClass.getMethod("setAutoCancel", Boolean.TYPE);
                // Only progress notifications stay after being tapped; fail and completed ones are
                // removed on tap.
                notificationBuilderInstance = setAutoCancelMethod.invoke(notificationBuilderInstance, action != FLAG_NOTIFICATION_PROGRESS);
                
                Method setContentTitleMethod = notificationBuilderClass.getMethod("setContentTitle", CharSequence.class);
                notificationBuilderInstance = setContentTitleMethod.invoke(notificationBuilderInstance, title);
                Method setContentTextMethod = notificationBuilderClass.getMethod("setContentText", CharSequence.class);
                notificationBuilderInstance = setContentTextMethod.invoke(notificationBuilderInstance, text);
                Method setSmallIcon = notificationBuilderClass.getMethod("setSmallIcon", Integer.TYPE);
                int icon_id = (action == FLAG_NOTIFICATION_COMPLETED) ? R.drawable.notification_downloaded : R.drawable.notification_downloading;
                notificationBuilderInstance = setSmallIcon.invoke(notificationBuilderInstance, icon_id);
                Method setLargeIcon = notificationBuilderClass.getMethod("setLargeIcon", Bitmap.class);
                Bitmap iconBitmap = null;
                // Large icon order: the default drawable when no logo URL is given, else the
                // ImageFactory cache, then getAsynchronousImage, then the default drawable if both
                // return null.
                if (TextUtils.isEmpty(icon)) {
                    iconBitmap = ((BitmapDrawable)(mContext.getResources().getDrawable(defaultIcon))).getBitmap();
                } else {
                    ImageInfo _imageInfo = new ImageInfo(icon, System.currentTimeMillis());

                    iconBitmap = mImageFactory.getCachedImage(_imageInfo);

                    if (iconBitmap == null) {
                        iconBitmap = mImageFactory.getAsynchronousImage(_imageInfo, "no");
                    }
                    
                    if (iconBitmap == null) {
                        iconBitmap = ((BitmapDrawable)(mContext.getResources().getDrawable(defaultIcon))).getBitmap();
                    }
                }
                notificationBuilderInstance = setLargeIcon.invoke(notificationBuilderInstance, iconBitmap);
                Method setContentIntent = notificationBuilderClass.getMethod("setContentIntent", PendingIntent.class);
                notificationBuilderInstance = setContentIntent.invoke(notificationBuilderInstance, contentIntent);
                Method setWhen = notificationBuilderClass.getMethod("setWhen", Long.TYPE);
                notificationBuilderInstance = setWhen.invoke(notificationBuilderInstance,System.currentTimeMillis());
                // Failure and install notifications pass -1 and get no bar; the bar has a fixed
                // maximum of 100, matching the percentage from DownloadAppTask.
                if(progress >= 0){
                    try{
                        Method setProgress = notificationBuilderClass.getMethod("setProgress", Integer.TYPE, Integer.TYPE, Boolean.TYPE);
                        notificationBuilderInstance = setProgress.invoke(notificationBuilderInstance, 100, progress, false);
                    }catch(NoSuchMethodException e){
                        Logger.d("Notification.Builder::setProgress()", e);
                    }
                }
                
                // Tries build() first and, if that method is missing, getNotification().
                try{
                    // get the instance of Notification class according to the Notification.Builder instance 
                    Method instantiateMethod = notificationBuilderClass.getMethod("build");
                    notification = (Notification)instantiateMethod.invoke(notificationBuilderInstance);
                }catch(NoSuchMethodException e){
                    Logger.d("Notification.Builder::build()", e);
                    // similarly to the method "build".
                    Method instantiateMethod = notificationBuilderClass.getMethod("getNotification");
                    notification = (Notification)instantiateMethod.invoke(notificationBuilderInstance);
                }
            }
        } catch (Exception e) { 
            Logger.d("get the newstance for the Notification.Builder",e);
            
            // Reached on any exception in the reflective path, including one thrown by setProgress
            // or the icon lookup, and applies the same auto-cancel and sound rules with the plain
            // title and text.
            notification = new Notification(defaultIcon, title, System.currentTimeMillis()); 

            if(action != FLAG_NOTIFICATION_PROGRESS) {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            
            if (action == FLAG_NOTIFICATION_COMPLETED) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            
            notification.contentIntent = contentIntent; 
            notification.setLatestEventInfo(mContext, title, text, contentIntent); 
        } 
        
        return notification;
    }
    
    /**
     * Per-download state handed from onStartCommand to the task and then, as msg.obj, to the
     * handler; apkFile stays null until the task chooses the target file.
     */
    private class DownloadApp {
        
        private int notificationId;
        
        // the download-apk name
        private String apkName;
        
        // the download-apk url which from the server
        private String apkUrl;
        
        // the url of the logo of the download-apk
        private String apkLogo;
        
        // the local file the apk is saved to
        private String apkFile;
        
        public DownloadApp(int notificationId, String apkName, String apkUrl, String apkLogo) {
            this.notificationId = notificationId;
            this.apkName = apkName;
            this.apkUrl = apkUrl;
            this.apkLogo = apkLogo;
        }
        
        public void setNotificationId(int notificationId) {
            this.notificationId = notificationId;
        }
        
        public int getNotificationId() {
            return this.notificationId;
        }
        
        public String getApkName() {
            return this.apkName;
        }
        
        public String getApkUrl() {
            return this.apkUrl;
        }
        
        public String getApkLogo() {
            return this.apkLogo;
        }
        
        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }
        
        public String getApkFile() {
            return this.apkFile;
        }
        
        public void setApkFile(String apkFile) {
            this.apkFile = apkFile;
        }

        /**
         * Combines the enclosing service, apkName, apkUrl and notificationId; apkLogo and apkFile
         * are left out, matching equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((apkName == null) ? 0 : apkName.hashCode()) ;
            result = prime * result + ((apkUrl == null) ? 0 : apkUrl.hashCode()) ;
            result = prime * result + notificationId;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            DownloadApp other = (DownloadApp) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (apkName == null) {
                if (other.apkName != null)
                    return false;
            } else if (!apkName.equals(other.apkName))
                return false;
            if (apkUrl == null) {
                if ( other.apkUrl != null)
                    return false;
            } else if (!apkUrl.equals(other.apkUrl))
                return false;
            if (notificationId != other.notificationId)
                return false;
            return true;
        }

        private DownloadAppService getOuterType() {
            return DownloadAppService.this;
        }
    }
    
    /**
     * Runnable that streams one APK to disk and reports progress, completion or failure through
     * mHandler; each outcome ends in exactly one fail, install or error message, which also frees
     * the notification id.
     */
    private class DownloadAppTask implements Runnable {
        private static final String APK_FILE_NAME_PREFIX = "ebrunapk";
        private static final String APK_FILE_EXT_NAME = ".apk";
        private DownloadApp mDownloadApp = null;
        private boolean mIsKeepDownload = true;
        
        public DownloadAppTask(DownloadApp download) {
            mDownloadApp = download;
        }

        @Override
        public void run() {
            
            String downloadUrl = mDownloadApp.getApkUrl();

            // An empty URL ends the task with an error toast; showErrorInfo also removes the id so
            // the download can be requested again.
            if(TextUtils.isEmpty(downloadUrl)) {
                mHandler.showErrorInfo(mDownloadApp.getNotificationId(),mDownloadApp.getApkName() + "的下载地址为空");
                return;
            }
            
            InputStream input = null;
            RandomAccessFile output = null;
            HttpURLConnection httpURLConnection = null;
            String rootDirectory  = "";
            
            // Uses the app-private "download" directory when external storage is not mounted,
            // otherwise a fixed folder under the external storage root.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootDirectory = mContext.getDir("download", Context.MODE_WORLD_READABLE).getPath();
            } else {
                rootDirectory = new StringBuilder(Environment.getExternalStorageDirectory().getPath()).append("/ebrun/download").toString();
            }
            
            try {
                URL url = new URL(downloadUrl);
                httpURLConnection = (HttpURLConnection)url.openConnection();
                httpURLConnection.setAllowUserInteraction(true);
                // getContentLength returns -1 when the server sends no length; the loop below
                // needs a positive length both for percentages and to detect completion.
                int length = httpURLConnection.getContentLength() ;//得到文件大小
                Logger.d("apk-length=" + length);
                
                if(length <= 0) {
                    mHandler.showErrorInfo(mDownloadApp.getNotificationId(), "无法获取"+mDownloadApp.getApkName()+"下载包");
                    return;
                }

                // Posted at the front of the handler queue so the start toast shows before any
                // progress message.
                mHandler.showMessage(mDownloadApp.getApkName()
                        + NOTIFICATION_TITLE_SUBFIX);
                
                input = httpURLConnection.getInputStream();
                // Target path is rootDirectory/prefix + apk name + .apk, so the name comes
                // straight from the intent extra.
                String apkFileFullName = new StringBuilder(rootDirectory)
                	.append(File.separator)
                	.append(APK_FILE_NAME_PREFIX)
                	.append(mDownloadApp.getApkName())
                	.append(APK_FILE_EXT_NAME).toString();

                File file_apk = new File(apkFileFullName);
                File downloadDir = new File(rootDirectory);
                // Compares canonical paths, so a name with ".." parts that resolves outside
                // rootDirectory throws, and the catch below reports a failed download.
                if(!isInsideDirectory(downloadDir, file_apk)) {
                    throw new IOException("apk file is not inside the download directory: " + apkFileFullName);
                }
                File pp = file_apk.getParentFile();
                if(!pp.exists()) {
                    pp.mkdirs();
                }
                	
                // pick a unique name when the file already exists
                if(file_apk.exists()) {
                	// An existing file keeps its content: the new name gets "_", the current
                	// millis and a random number from 0 to 99999 in place of ".apk".
                	// String.replace swaps every ".apk" in the path, which is why the result is
                	// checked again.
                	Random random = new Random(System.currentTimeMillis());
                	apkFileFullName = apkFileFullName.replace(APK_FILE_EXT_NAME,
                			new StringBuilder("_").append(String.valueOf(System.currentTimeMillis())).append(String.valueOf(random.nextInt(100000))).append(APK_FILE_EXT_NAME).toString());
                }
                
                file_apk = new File(apkFileFullName);
                if(!isInsideDirectory(downloadDir, file_apk)) {
                    throw new IOException("apk file is not inside the download directory: " + apkFileFullName);
                }
                
                // Stored before writing so the install and fail notifications can use the path as
                // tag and file.
                mDownloadApp.setApkFile(apkFileFullName);
                
                // Opened at offset 0 and written sequentially; a file that already exists here is
                // overwritten from the start.
                output = new RandomAccessFile(file_apk, "rw");
                long pos = 0;
                byte b [] = new byte[1024];
                int j = 0;
                int downloadCount = 0;
                int prev = 0;
                int bytesRead = 0;
                output.seek(pos);
                
                // mIsKeepDownload is only checked between reads, so stopDownloading takes effect
                // after the current read returns.
                while(mIsKeepDownload) {
                    bytesRead = input.read(b);
                    // End of stream before j reaches length means the body was shorter than
                    // announced, so it is reported as a failure.
                    if (bytesRead == -1) {
                        mHandler.handleDownloadFail(mDownloadApp);
                        break;
                    }
                    output.write(b,0,bytesRead); //写入文件
                    j += bytesRead;
                    // Percentage of the announced length received so far, e.g. 2048 of 8192 bytes
                    // gives 25.
                    prev = (int)(j * 100.0F / length);
                    
                    // publish on the first chunk and then in steps of five percent
                    if(downloadCount == 0 || ((long) j * 100)/length - 5 > downloadCount) {
                        // downloadCount only grows by 5 per publish, so the bar is updated
                        // whenever the percentage is more than 5 above it; with length 10000 and
                        // 1024-byte reads, j=1024 publishes (count 5), j=2048 gives 20-5=15>5 and
                        // publishes (count 10), and so on.
                        downloadCount += 5;
                        mHandler.publishProgress(mDownloadApp, prev);
                    }
                    
                    // Completion is an exact match of j with the announced length; it posts the
                    // install notification and leaves the loop.
                    if(j == length){
                        mHandler.notifyInstall(mDownloadApp);
                        break;
                    }
                }
                
            } catch (Exception  e) {
                // Any exception, including a bad URL, a failed connection or a path outside the
                // directory, ends in a failure notification.
                mHandler.handleDownloadFail(mDownloadApp);
                Logger.d("download app",e);
            } finally {
                // Streams and the connection are closed on every exit path, with close errors only
                // logged.
                if(input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Logger.d("close input stream", e);
                    }
                }
                if(output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        Logger.d("close output stream",e);
                    }
                }
                if(httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
        
        /**
         * Ends the read loop at its next check without posting any message.
         */
        public void stopDownloading() {
            mIsKeepDownload = false;
        }
        
        /**
         * The separator is appended so a sibling like "/a/download2/x" is not taken as inside
         * "/a/download".
         */
        private boolean isInsideDirectory(File dir, File file) throws IOException {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        }
    }
    
    /**
     * Runs on the notificationThread looper and turns task events into notifications, broadcasts
     * and toasts, so all notification state changes happen on one thread.
     */
    private class DownloadAppServiceHandler extends Handler {

        private static final int ACTION_UPDATE_PROGRESS = 0;
        
        private static final int ACTION_SHOW_INSTALL = 1;
        
        private static final int ACTION_SHOW_ERROR = 2;
        
        private static final int ACTION_DOWNLOAD_FAIL = 3;
        
        private static final int ACTION_SHOW_MSG = 4;
        
        public DownloadAppServiceHandler(final Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(final Message msg) {
            
            switch(msg.what) {
            case ACTION_UPDATE_PROGRESS:
                int progress = msg.arg1;
                DownloadApp downloadApp = (DownloadApp)msg.obj;
                setProgressNotification(downloadApp, progress);
                break;
                
            // After the install notification, broadcasts an action string so AppsActivity can
            // refresh, then shows a short toast.
            case ACTION_SHOW_INSTALL:
                DownloadApp app = (DownloadApp)msg.obj;
                setInstallNotification(app);
                Intent it = new Intent("com.normevio.broadcast.action.UPDATE_APPSACTIVITY_UI");
                sendBroadcast(it);
                Toast.makeText(mContext, app.getApkName() + "下载完成", Toast.LENGTH_SHORT).show();
                break;
                
            case ACTION_SHOW_ERROR:
                String msgString = (String)msg.obj;
                int notificationId = msg.arg1;
                // Ids of 0 or below are never taken out of the list.
                if(notificationId > 0) {
                    synchronized (NOTIFICATION_ID_LIST) {
                        NOTIFICATION_ID_LIST.remove(Integer.valueOf(notificationId));
                    }
                }
                Toast.makeText(mContext,msgString, Toast.LENGTH_LONG).show();
                break;
                
            case ACTION_DOWNLOAD_FAIL:
                DownloadApp fail = (DownloadApp)msg.obj;
                // setFailNotification frees the id, but only if it could build a notification.
                setFailNotification(fail);
                Toast.makeText(mContext,fail.getApkName() + DOWNLOAD_FAIL_TEXT, Toast.LENGTH_LONG).show();
                break;
                
            case ACTION_SHOW_MSG:
                String string = (String)msg.obj;
                Toast.makeText(mContext,string, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        
        /**
         * Despite the parameter name, the argument is the whole DownloadApp; msg.obj carries it
         * and arg1 the percentage.
         */
        public void publishProgress(DownloadApp notifcationId, int progress) {
            Message msg = new Message();
            msg.what = ACTION_UPDATE_PROGRESS;
            msg.arg1 = progress;
            msg.obj = notifcationId;
            this.sendMessage(msg);
        }
        
        public void handleDownloadFail(DownloadApp notificationId) {
            Message msg = new Message();
            msg.what = ACTION_DOWNLOAD_FAIL;
            msg.obj = notificationId;
            this.sendMessage(msg);
        }
        
        public void notifyInstall(DownloadApp app) {
            Message msg = new Message();
            msg.what = ACTION_SHOW_INSTALL;
            msg.obj = app;
            this.sendMessage(msg);
        }
        
        public void showErrorInfo(int notificationId, String msg) {
            Message message = new Message();
            message.what = ACTION_SHOW_ERROR;
            message.arg1 = notificationId;
            message.obj = msg;
            this.sendMessage(message);
        }
        
        /**
         * Jumps ahead of messages already queued, unlike the other senders, which keep posting
         * order.
         */
        public void showMessage(String msg) {
            Message message = new Message();
            message.what = ACTION_SHOW_MSG;
            message.obj = msg;
            this.sendMessageAtFrontOfQueue(message);
        }
        
    }

}
