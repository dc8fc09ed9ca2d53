/*
 * Prompts the user to update using intent extras and, on confirmation, downloads the APK on an
 * AsyncTask into the app's files directory while a progress dialog is shown. It then requests the
 * install-packages permission and hands the file to the installer. The inner task and the activity
 * share the downloading, progress, saveDir, apkName and apkFile fields: doInBackground sets
 * saveDir and apkFile, and onPostExecute reaches requestInstallPermission, which reads them. An
 * updateMode of "2" makes the ignore and deny paths exit the app instead of only closing this
 * screen. The failure, cancel and ignore paths write "check_version_time" and finish the activity.
 */
package com.normevio.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.data.Settings;
import com.normevio.common.Common;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.AppManager;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.NormevioForHttpsURL;
import com.normevio.IndexActivity;
import com.normevio.widget.UpdateDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * 应用升级提示弹出框
 */
public class UpdateAppTipDialog extends FragmentActivity {
    /**
     * Prompt built in onCreate; the non-exit paths dismiss it, and deleteApk checks isShowing
     * before dismissing.
     */
    private UpdateDialog updateDialog;
    /**
     * 进度条的layout
     */
    private LinearLayout progressLayout;
    /**
     * 进度条百分比
     */

    private TextView progressText;

    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 下載進度
     */
    private AlertDialog progressDialog;

    /**
     * 异步下载的任务
     */
    private DownloadTask2 downloadTask;
    /**
     * 存放下载文件的目录名
     */
    private String saveDir;
    /**
     * 存放下载的apk文件名
     */
    private String apkName;
    /**
     * 下载的apk文件
     */
    private File apkFile;
    /**
     * 是否正在下载
     */
    private boolean downloading = true;
    /**
     * 记录下载进度
     */
    private int progress;
    /**
     * 写入文件的起始偏移
     */
    private int resumeOffset = 0;

    private boolean permissionRequested;
    /**
     * Created in onCreate, then cleared and set to null in onDestroy.
     */
    private RxManager rxManager;

    /**
     * Constructed along with the activity, so it posts to the main looper; deleteApk also uses it
     * to finish the activity from the download thread.
     */
    private Handler handler = new Handler();
    /**
     * Set once in onCreate from updateMode; the negative button and the permission-denied callback
     * read it to choose between exiting the app and closing only this screen.
     */
    boolean forceUpdate;//是否是强制更新

    /**
     * Runs from onPostExecute on the main thread and does nothing unless downloading is still
     * true. A failed or cancelled download goes through cancelDownload, which clears that flag, so
     * it never reaches the permission request. On grant the APK goes to the installer; on denial a
     * forced update exits the app while an optional one closes this screen.
     */
    private void requestInstallPermission() {
        if (downloading) {
            permissionRequested = true;
            XXPermissions.with(this)
                    .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {
                                try {
                                    // Same path that doInBackground wrote to; request code 100 is
                                    // the one onActivityResult checks for.
                                    AndroidUtil.installApp(UpdateAppTipDialog.this, new File(saveDir, apkName), 100);
                                } catch (Exception e) {
                                    // If the installer cannot be launched, the downloaded APK is
                                    // removed and deleteApk closes the screen a second later.
                                    deleteApk();
                                    boolean activityMissing = e instanceof ActivityNotFoundException;
                                }
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            if (forceUpdate) {
                                AndroidUtil.exitApp();
                            } else {
                                // Set to true on this non-forced close path, as on the other
                                // normal exits; onActivityResult sets it to false before exiting.
                                IndexActivity.ACESSABLE_TOP.set(true);
                                updateDialog.dismiss();
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        }
                    });
        }
    }

    //判断是否为强制更新
    private boolean isForceUpdate(String updateMode) {
        // Only the exact string "2" counts as forced; a null, empty or any other mode gives false,
        // because TextUtils.equals accepts null.
        if (TextUtils.equals("2", updateMode)) {
            return true;
        }
        return false;
    }

    /**
     * Shared failure path. It is called from the worker thread on exceptions and incomplete
     * downloads, and from the main thread on cancel, onCancelled and install-launch errors. It
     * deletes the APK only when the file is non-empty, dismisses whichever dialogs are showing,
     * resets the version-check time to 0, posts a failure toast and finishes one second later.
     */
    public void deleteApk() {
        if (apkFile != null && apkFile.length() != 0) {
            apkFile.delete();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Stores 0, whereas the ignore and cancel paths store the current time; the cancel path
        // overwrites this 0 right afterwards.
        Settings.putLong("check_version_time", 0);
        // the download task calls this from its worker thread too; a toast needs the main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                AndroidUtil.toastShowText(UpdateAppTipDialog.this, "下载失败");
            }
        });
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        // Finishing is posted rather than done directly so that it runs on the main thread even
        // when doInBackground is the caller.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IndexActivity.ACESSABLE_TOP.set(true);
                finish();
                overridePendingTransition(0, 0);


            }
        }, 1000);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code given to AndroidUtil.installApp.
        if (requestCode == 100) {

            // Backing out of the installer, whether or not the update was forced, sets
            // ACESSABLE_TOP to false and exits the whole app after one second.
            if (resultCode == RESULT_CANCELED) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IndexActivity.ACESSABLE_TOP.set(false);
                        finish();
                        overridePendingTransition(0, 0);
                        AndroidUtil.exitApp();

                    }
                }, 1000);


            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The force-not-fullscreen flag is cleared and fullscreen is set on this window before
        // super.onCreate and setContentView.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatedialog);
        // Registered with AppManager here and removed again through finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        rxManager = new RxManager();
        final String message = getIntent().getStringExtra("description");
        final String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("version");
        String updateMode = getIntent().getStringExtra("updateMode");
        String realMessage = "";
        if (!TextUtils.isEmpty(message)) {
            // The regex matches the literal text backslash-r-backslash-n, not real line breaks, so
            // a description arriving as "Fixes\r\nSpeedups" with visible backslashes is shown on
            // two lines. A null or empty description leaves the message empty.
            realMessage = message.replaceAll("\\\\r\\\\n", "\r\n");
        }
        // Must be set before the builder runs, because the negative button's label is chosen from
        // it at build time.
        forceUpdate = isForceUpdate(updateMode);


        updateDialog = new UpdateDialog.Builder(UpdateAppTipDialog.this)
                .setTitle(getResources().getString(R.string.new_version))
                .setMessage(realMessage)
                .setPositiveButton("更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task is started before progressDialog is assigned, and the
                        // completion step in doInBackground null-checks that field.
                        updateDialog.dismiss();
                        LayoutInflater inflater = (LayoutInflater) UpdateAppTipDialog.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        progressLayout = (LinearLayout) inflater.inflate(R.layout.downloadaopp_progress, null);
                        progressBar = (ProgressBar) progressLayout.findViewById(R.id.cnr_progressbar);
                        progressText = (TextView) progressLayout.findViewById(R.id.cnr_progressbar_text);
                        downloadTask = new DownloadTask2(url, progressBar);
                        downloadTask.execute();
                        progressDialog = new AlertDialog.Builder(UpdateAppTipDialog.this).create();
                        progressDialog.setTitle("温馨提示");
                        progressDialog.setMessage("正在下载,请等待...");
                        progressDialog.setView(progressLayout);
                        // Outside touches are ignored, but the back key still cancels the dialog
                        // and reaches the listener below.
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // First cancelDownload clears downloading, which ends the read
                                // loop and suppresses the install prompt, and its deleteApk stores
                                // 0. Then cancel(true) makes onCancelled, which calls deleteApk
                                // again, run instead of onPostExecute. Finally the current time
                                // overwrites the 0.
                                downloadTask.cancelDownload();
                                downloadTask.cancel(true);
                                //不用判断帮更新了 直接设置为当前时间
                                Settings.putLong("check_version_time", System.currentTimeMillis());
                                IndexActivity.ACESSABLE_TOP.set(true);
                                updateDialog.dismiss();
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        });
                        progressDialog.show();
                        // The version-check time is cleared when a download starts.
                        Settings.putLong("check_version_time", 0);
                    }
                }).setNegativeButton(forceUpdate ? "退出星讯" : "忽略", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (forceUpdate) {
                            AndroidUtil.exitApp();
                        } else {
                            // Ignoring records the current time as the last version check.
                            Settings.putLong("check_version_time", System.currentTimeMillis());
                            IndexActivity.ACESSABLE_TOP.set(true);
                            updateDialog.dismiss();
                            finish();
                            overridePendingTransition(0, 0);

                        }

                    }
                })
                .create();


        // Neither the back key nor outside touches close the prompt, so only its two buttons leave
        // it.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }


    /**
     * 下载新版本应用
     */
    class DownloadTask2 extends AsyncTask<String, Integer, String> {
        /**
         * 新版本的下载地址
         */
        private String url;
        /**
         * 进度条
         */
        public ProgressBar progressBar = null;


        /**
         * apkName is fixed, so each download reuses and overwrites the same file in saveDir.
         */
        public DownloadTask2(String url, ProgressBar progressBar) {
            this.url = url;
            apkName = "xingxun.apk";
            this.progressBar = progressBar;
        }

        /**
         * Clearing downloading stops the read loop at its next check and makes
         * requestInstallPermission do nothing; deleteApk then removes the file and closes the
         * screen.
         */
        public void cancelDownload() {
            downloading = false;
            deleteApk();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            // Set on the worker thread; requestInstallPermission reads it later on the main
            // thread.
            saveDir = Common.getApplication().getFilesDir().getPath();
            InputStream input = null;
            RandomAccessFile randomAccessFile = null;
            HttpURLConnection connection = null;
            try {
                connection = NormevioForHttpsURL.getInstance()
                        .getHttpURLConnection(url);
                connection.setRequestProperty("X-APP-USER-AGENT", NormevioApplication.getInstance().httpAppUserAgent());
                connection.setRequestProperty("Bearer-Token", CacheDataSource.getUserToken());
                connection.setAllowUserInteraction(true);

                // getContentLength returns -1 when the server sends no length; the fileLength <= 0
                // checks below treat that case as unknown.
                int fileLength = connection.getContentLength();
                input = connection.getInputStream();
                apkFile = new File(saveDir + "/" + apkName);
                randomAccessFile = new RandomAccessFile(apkFile, "rw");
                // resumeOffset is 0 here, so bytes left from an earlier download are truncated and
                // writing starts at the beginning of the file.
                randomAccessFile.setLength(resumeOffset);
                randomAccessFile.seek(resumeOffset);
                byte[] b = new byte[1024];
                int len;
                int total = resumeOffset;
                while (downloading) {
                    // Progress is published before every read; onProgressUpdate uses the progress
                    // field, not the values passed.
                    publishProgress(progress);
                    len = input.read(b);
                    // At end of stream an unknown length counts as complete. With a known length
                    // that was not reached, progress stays below 100 and the task falls through to
                    // cancelDownload.
                    if (len == -1) {
                        if (fileLength <= 0) {
                            progress = 100;
                        }
                        publishProgress(progress);
                        break;
                    }
                    randomAccessFile.write(b, 0, len);
                    total += len;
                    if (fileLength > 0) {
                        // Example: 512000 of 1024000 bytes gives (int)(100.0f * 512000 / 1024000)
                        // = 50; the float arithmetic keeps 100 * total from overflowing int.
                        progress = (int) (100.0f * total / fileLength);
                    }
                    // Reaching the advertised length ends the loop without waiting for end of
                    // stream.
                    if (total == fileLength) {
                        progress = 100;
                        publishProgress(progress);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure deletes the file here; unless progress had already reached 100, the
                // check below then calls cancelDownload as well.
                deleteApk();
            } finally {
                try {
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (randomAccessFile != null) randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) connection.disconnect();
            }
            // Progress 100 is the only success signal. The chmod 644 process gives all users read
            // access to the APK, and a failure to start it is handled like a download failure.
            if (progress == 100) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String[] cmd = {"chmod", "644", saveDir + "/" + apkName};
                ProcessBuilder builder = new ProcessBuilder(cmd);
                try {
                    builder.start();
                } catch (IOException e) {
                    deleteApk();
                }
            } else {
                // Incomplete downloads end here, including cancelled ones and those cut short by
                // an exception.
                cancelDownload();
            }
            return "sucess";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread after a task that was not cancelled; whether the install
            // prompt appears depends on downloading, not on the returned string.
            requestInstallPermission();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Nothing is drawn until progress exceeds 0, so a download of unknown length shows no
            // percentage until it jumps to 100.
            if (progressBar != null && progress > 0) {
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            }
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            // Reached after cancel(true) from the progress dialog's cancel listener or from
            // onDestroy; it deletes the APK and closes the screen.
            deleteApk();
            super.onCancelled();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // A running task is cancelled on teardown, which leads to onCancelled and deleteApk.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
        if (rxManager != null)
            rxManager.clear();

        rxManager = null;

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onStop() {
        super.onStop();


    }
}
