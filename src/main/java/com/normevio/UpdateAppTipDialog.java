/*
 * Shows an update prompt that can't be dismissed, built from the launching intent's description,
 * url and version extras. On confirmation it downloads the APK at url into external storage (or a
 * private directory) while a progress dialog mirrors the percentage. The inner task shares the
 * outer fields mProgress, mPath, mAppName and mFlag: it writes them on its worker thread, and
 * onProgressUpdate reads mProgress back on the UI thread. Cancelling the progress dialog clears
 * mFlag, which stops the read loop and skips the installer launch. A finished download gets chmod
 * 644 and is handed to the package installer, while declining or cancelling records
 * check_version_time, sets IndexActivity.ACESSABLE_TOP and finishes the activity.
 */
package com.normevio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppTipDialog extends BaseActivity {

    private String mAppName;// 安装包名称
    private int mProgress;// 进度
    private String mPath;// 路径
    private boolean mFlag = true;// 标示用户取消网络交互
    /**
     * Used both as the length the file is truncated to and as the seek offset, so at its value of
     * 0 each download rewrites the APK from the first byte.
     */
    private int mStartPosition = 0;
    private AlertDialog mCustomAlertDialog;
    private AlertDialog mDownloadDialog;
    private LinearLayout mProgressLayout;
    private ProgressBar mProgressBar;
    private TextView mProgressText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("UpdateAppTidDialog onCreate");
        setContentView(R.layout.activity_updatedialog);

        String description = getIntent().getStringExtra("description");
        final String url = getIntent().getStringExtra("url");
        String version = getIntent().getStringExtra("version");

        // The regex matches a literal backslash-r backslash-n pair in the extra and swaps it for a
        // real CR LF, so a description holding the text a\r\nb shows as two lines.
        description = description.replaceAll("\\\\r\\\\n", "\r\n");
        // The prompt can only be left through its two buttons, since outside touches and the back
        // key are both disabled below.
        mCustomAlertDialog = new AlertDialog.Builder(this)
                .setTitle("电商新闻" + version)
                .setMessage(description)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCustomAlertDialog.dismiss();
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        mProgressLayout = (LinearLayout) inflater.inflate(R.layout.downloadaopp_progress, null);
                        mProgressBar = (ProgressBar) mProgressLayout.findViewById(R.id.cnr_progressbar);
                        mProgressText = (TextView) mProgressLayout.findViewById(R.id.cnr_progressbar_text);

                        final DownloadAsyncTask asyncTask = new DownloadAsyncTask(url, mProgressBar);
                        asyncTask.execute();
                        mDownloadDialog = new AlertDialog.Builder(UpdateAppTipDialog.this)
                                .create();
                        mDownloadDialog.setTitle("温馨提示");
                        mDownloadDialog.setMessage("正在下载,请等待...");
                        mDownloadDialog.setView(mProgressLayout);
                        mDownloadDialog.setCanceledOnTouchOutside(false);
                        // Only the back key can cancel this dialog, because outside touches are
                        // off; the listener also runs when onPostExecute calls cancel after a
                        // failure. close() clears mFlag so the read loop exits and no installer
                        // starts, and cancel(true) makes onCancelled delete the partial file.
                        mDownloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        asyncTask.close();
                                        asyncTask.cancel(true);
                                        Settings.putLong(getContentResolver(), "check_version_time", System.currentTimeMillis());
                                        IndexActivity.ACESSABLE_TOP.set(true);
                                        mCustomAlertDialog.dismiss();
                                        finish();
                                    }
                                });
                        mDownloadDialog.show();
                        // Zero is stored once the download starts; only declining or cancelling
                        // stores the current time.
                        Settings.putLong(getContentResolver(), "check_version_time", 0L);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining records the current time under check_version_time and sets
                        // IndexActivity.ACESSABLE_TOP before closing.
                        Settings.putLong(getContentResolver(), "check_version_time", System.currentTimeMillis());
                        IndexActivity.ACESSABLE_TOP.set(true);
                        mCustomAlertDialog.dismiss();
                        finish();
                    }
                }).create();

        mCustomAlertDialog.setCanceledOnTouchOutside(false);
        mCustomAlertDialog.setCancelable(false);
        mCustomAlertDialog.show();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("UpdateAppTidDialog onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("UpdateAppTidDialog onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("UpdateAppTidDialog onDestroy");
    }

    class DownloadAsyncTask extends AsyncTask<String, Integer, String> {
        public ProgressBar progressBar = null;
        private String url;
        private File file;

        /**
         * Sets the shared mAppName to a fixed file name, so the writer, the chmod command and the
         * installer intent all build the same path.
         */
        public DownloadAsyncTask(String url, ProgressBar progressBar) {
            this.url = url;
            mAppName = "ebrun.apk";
            this.progressBar = progressBar;
        }

        @Override
        protected String doInBackground(String... params) {
            // With external storage mounted, the APK goes to its root; otherwise it goes into the
            // app's "updata" directory, opened world-readable.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                mPath = Environment.getExternalStorageDirectory().getPath();
            } else
                // the installer has to read the package from the private dir
                mPath = UpdateAppTipDialog.this.getDir("updata",
                        MODE_WORLD_READABLE).getPath();
            InputStream inputStream = null;
            RandomAccessFile outputStream = null;
            HttpURLConnection httpURLConnection = null;
            try {
                URL apkUrl = new URL(url);
                httpURLConnection = (HttpURLConnection) apkUrl
                        .openConnection();
                httpURLConnection.setAllowUserInteraction(true);
                // Can be -1 when the server sends no length; the code below treats any value not
                // above 0 as unknown.
                int length = httpURLConnection.getContentLength();
                inputStream = httpURLConnection.getInputStream();
                file = new File(mPath + "/" + mAppName);
                outputStream = new RandomAccessFile(file, "rw");
                outputStream.setLength(mStartPosition);
                outputStream.seek(mStartPosition);
                byte[] buf = new byte[1024];
                int downloadSize = mStartPosition;
                Logger.d("DownloadAsyncTask===========");
                // Progress is published before each read, so the bar shows the last computed
                // percentage while the next block is awaited; clearing mFlag ends the loop between
                // reads without reaching 100.
                while (mFlag) {
                    publishProgress(mProgress);
                    int readCount = inputStream.read(buf);
                    if (readCount == -1) {
                        // With a known length, a normal finish breaks at downloadSize == length
                        // before another read, so end of stream here means the body came up short
                        // and the IOException turns the run into "fail". With an unknown length,
                        // end of stream is the only finish signal.
                        if (length <= 0)
                            mProgress = 100;
                        else // the stream ended before the announced length
                            throw new IOException("download cut short");
                        publishProgress(mProgress);
                        break;
                    }
                    outputStream.write(buf, 0, readCount);
                    downloadSize += readCount;
                    if (length > 0)
                        mProgress = (int) (downloadSize * 100.0F / length);
                    // Never true for an unknown length, since downloadSize is positive after any
                    // write.
                    if (downloadSize == length) {
                        mProgress = 100;
                        publishProgress(mProgress);
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.d("", e);
                return "fail";
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    Logger.d("", e);
                }
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                    Logger.d("", e);
                }
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }

            // mProgress reaches 100 only after a completed download; a stopped loop leaves it
            // lower and skips both the chmod and the install.
            if (mProgress == 100) {
                String[] commond = new String[]{"chmod", "644",
                        mPath + "/" + mAppName};// 修改读写权限
                ProcessBuilder build = new ProcessBuilder(commond);
                try {
                    // The chmod process is started but not waited on.
                    build.start();
                } catch (IOException e) {
                    Logger.d("", e);
                }

                // Rechecked because close() may run after the loop ends, while the file is
                // finishing.
                if (mFlag) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(mPath, mAppName)),
                            "application/vnd.android.package-archive");
                    UpdateAppTipDialog.this.startActivity(intent);
                }
            }

            // Returned for both completed and stopped downloads; onPostExecute reacts only to
            // "fail".
            return "sucess";
        }

        public void close() {
            mFlag = false;
        }

        @Override
        protected void onCancelled() {
            if (file != null && file.length() != 0)
                file.delete();
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cancelling the progress dialog here also runs its cancel listener, which records the
            // check time and finishes the activity.
            if ("fail".equals(result)) {
                Toast.makeText(UpdateAppTipDialog.this, "下载失败", Toast.LENGTH_SHORT).show();
                if (mDownloadDialog != null)
                    mDownloadDialog.cancel();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Shows the shared mProgress rather than the published values.
            if (progressBar != null) {
                progressBar.setProgress(mProgress);
                mProgressText.setText(mProgress + "%");
            }
            super.onProgressUpdate(values);
        }
    }

    @Override
    protected void init() {
        mIsTop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the same page name, so the labels here and in
        // onPause must change together.
        BfdAgent.onResume(this);
        BfdAgent.onPageStart(this, "app更新页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "app更新页");
    }
}
