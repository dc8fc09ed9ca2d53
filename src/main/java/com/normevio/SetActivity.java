/*
 * Builds the settings screen from a header and a scrolling body of inflated rows, and sends every
 * row tap through one click handler that opens another screen, shows a dialog or starts background
 * work. The rows show stored preferences (font size, image loading) and the login state, and these
 * are refreshed in onStart. The update check sends a signed request through DataRequestTask. A
 * VersionBean handed to inflateContentViews then decides whether to offer a download, which
 * DownloadAsyncTask performs through the shared path, appName and progress fields before launching
 * the package installer. Cache clearing runs on a plain thread and reports back through the
 * handler.
 */
package com.normevio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.bean.UserEntityBean;
import com.normevio.bean.VersionBean;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.tools.Logger;
import com.normevio.common.utils.Md5;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {
	// 以下为标题栏设置
	private ScrollView bodyLayout = null;
	private TextView textBack;
	private TextView textOver;
	private TextView textSize;
	private ProgressBar progressBar = null;// 下载进度条
	private TextView progressText = null;// 下载提示语
	private LinearLayout progressLayout;// 下载弹出框布局
	/**
	 * Set by doInBackground to app-private storage or the external storage root, then reused to
	 * build the installer's file URI.
	 */
	private String path = "";// 公共路径
	private String appName;// apk的名字
	/**
	 * The file is truncated to this offset and writing starts there. It stays 0 here, so every
	 * download rewrites the file from its first byte.
	 */
	private int startPosition = 0;// 开始下载的位置
	/**
	 * Checked once per read loop iteration; close() clears it so the loop exits after the current
	 * chunk.
	 */
	private boolean flag = true;// 是否开启下载
	/**
	 * Written on the download thread and read by onProgressUpdate. It also gates installation:
	 * only a value of exactly 100 launches the installer.
	 */
	private int progress;// 下载进度百分比
	private VersionBean versionBean;// VersionBead对象
	private LinearLayout contentLayout;// 内容布局文件
	private LinearLayout contentLayoutM;// 中部布局文件
	private LinearLayout contentLayoutD;// 底部布局文件
	private AlertDialog mDownloadDialog;
	private CheckBox imgCheckBox;//是否下载图片
	private TextView logState;
	private TextView logName;
	private TextView isLogin;
	/**
	 * Set after a confirmed logout so showOutMsg shows its toast, and reset in onStart.
	 */
	private boolean isOut;
	/**
	 * Built while the activity is constructed on the main thread, so messages posted here from the
	 * cache-clearing thread run on the UI thread, where a Toast may be shown. Only what == 1 is
	 * handled.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(SetActivity.this, "缓存清理成功", Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void initialize() {
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = false;
		mShowBody = true;
	}

	@Override
	protected void checkHead() {
		// The header is added at full width only when mHasTitle is set and createHead returned a
		// view.
		if (mHasTitle) {
			LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View mHead = createHead();
			if (mHead != null) {
				mHeadLayout.addView(mHead, mainParams);
			}
		}
	}

	@Override
	protected View createHead() {
		// The back and done labels are both wired to onClick, which finishes the activity for
		// either one.
		LinearLayout pizzayLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.sethead, null);
		textBack = (TextView) pizzayLayout.findViewById(R.id.text_back);
		textOver = (TextView) pizzayLayout.findViewById(R.id.text_over);
		textBack.setOnClickListener(this);
		textOver.setOnClickListener(this);
		TextView mFastNewsTitle = (TextView) pizzayLayout.findViewById(R.id.text_title);
		mFastNewsTitle.setText(R.string.title_settings);
		return pizzayLayout;
	}

	@Override
	public View createLinearBody() {
		// The three containers must be looked up before findViewById() runs, because it adds the
		// top, middle and bottom row groups to them.
		bodyLayout = (ScrollView) this.getLayoutInflater().inflate(R.layout.setbody, null);
		contentLayout = (LinearLayout) bodyLayout.findViewById(R.id.set_content_layout);
		contentLayoutM = (LinearLayout) bodyLayout.findViewById(R.id.set_content_layout_s);
		contentLayoutD = (LinearLayout) bodyLayout.findViewById(R.id.set_content_layout_t);
		findViewById();
		return bodyLayout;
	}

	/**
	 * 设置界面控件联动
	 */
	public void findViewById() {
		/**
		 * 第一条 用户动态
		 */
		View userDynamic = this.getLayoutInflater().inflate(R.layout.set_module_log, null);
		// The login row's text views are kept in fields so cheackIsLog can rewrite them later,
		// after a logout or in onStart.
		View userRelative = userDynamic.findViewById(R.id.set_module_log_relative);
		userRelative.setOnClickListener(this);
		logName = (TextView)userDynamic.findViewById(R.id.set_module_log_relative_text_second);
		logState = (TextView) userDynamic.findViewById(R.id.set_module_log_relative_text);
		isLogin = (TextView) userDynamic.findViewById(R.id.set_module_log_relative_text_third);
		cheackIsLog();
		contentLayout.addView(userDynamic);
		/**
		 * 第二条 相关推荐
		 */
		View relatedRecommend = this.getLayoutInflater().inflate(R.layout.set_module_apps, null);
		View relRelative = relatedRecommend.findViewById(R.id.set_module_apps_relative);
		relRelative.setOnClickListener(this);
		// A top padding of -2 pixels pulls the row up so it overlaps the bottom edge of the row
		// above. The other rows after the first in each group use the same value.
		relatedRecommend.setPadding(0, -2, 0, 0);
		contentLayout.addView(relatedRecommend);
		/**
		 * 第三条 推荐给朋友
		 */
		View tellFriend = this.getLayoutInflater().inflate(R.layout.set_module_share, null);
		View tellRelative = tellFriend.findViewById(R.id.set_module_share_relative);
		tellRelative.setOnClickListener(this);
		tellFriend.setPadding(0, -2, 0, 0);
		contentLayout.addView(tellFriend);
		/**
		 * 第四条 字体设置
		 */
		View textFontSiz = this.getLayoutInflater().inflate(R.layout.set_module_text_size, null);
		View textRelative = textFontSiz.findViewById(R.id.set_module_text_size_relative);
		textRelative.setOnClickListener(this);
		textFontSiz.setPadding(0, -2, 0, 0);
		textSize = (TextView) textFontSiz.findViewById(R.id.set_module_text_size_text);
		// textSize must already be assigned here, because cheack writes into it.
		cheack();
		contentLayout.addView(textFontSiz);
		/**
		 * 第一条 图片加载
		 */
		View loadPic = this.getLayoutInflater().inflate(R.layout.set_module_img, null);
		View picRelative = loadPic.findViewById(R.id.set_module_img_relative);
		picRelative.setOnClickListener(this);
		imgCheckBox = (CheckBox) loadPic.findViewById(R.id.set_module_img_check);
		// A stored value of "no" shows the box checked. Any other value leaves it unchecked, so a
		// checked box means images are not downloaded.
		if (getDataInShared("isCanDown", "isCan").equals("no")) {//不可下载
			imgCheckBox.setChecked(true);
		} else {
			imgCheckBox.setChecked(false);
		}
		imgCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked stores "no" and unchecked stores "yes", which keeps the preference the
				// inverse of the box. The else-if condition is always true whenever it is reached.
				if(isChecked){
					saveDataInShared("isCanDown", "isCan", "no");
				}
				else if(!isChecked){
					saveDataInShared("isCanDown", "isCan", "yes");
				}
			}
		});
		contentLayoutM.addView(loadPic);
		/**
		 * 第二条 清理缓存
		 */
		View clearBuffer = this.getLayoutInflater().inflate(R.layout.set_module_clear, null);
		View clearRelative = clearBuffer.findViewById(R.id.set_module_clear_relative);
		clearRelative.setOnClickListener(this);
		clearBuffer.setPadding(0, -2, 0, 0);
		contentLayoutM.addView(clearBuffer);
		/**
		 * 第一条 版本更新
		 */
		View updateEdition = this.getLayoutInflater().inflate(R.layout.set_module_version, null);
		View updRelative = updateEdition.findViewById(R.id.set_module_version_relative);
		updRelative.setOnClickListener(this);
		contentLayoutD.addView(updateEdition);
		/**
		 * 第二条 商城评价
		 */
		View mallAssess = this.getLayoutInflater().inflate(R.layout.set_module_count, null);
		View accountNumber = mallAssess.findViewById(R.id.set_module_count_relative);
		accountNumber.setOnClickListener(this);
		mallAssess.setPadding(0, -2, 0, 0);
		contentLayoutD.addView(mallAssess);
		/**
		 * 第三条 精品推荐
		 */
		View qualitiesRecommend = getLayoutInflater().inflate(R.layout.set_module_back, null);
		View moreRelative = qualitiesRecommend.findViewById(R.id.set_module_back_relative);
		moreRelative.setOnClickListener(this);
		qualitiesRecommend.setPadding(0, -2, 0, 0);
		contentLayoutD.addView(qualitiesRecommend);
		/**
		 * 第四条 联系我们
		 */
		View contactUs = this.getLayoutInflater().inflate(R.layout.contact_us, null);
		View contactRelative = contactUs.findViewById(R.id.contact_us_relative);
		contactRelative.setOnClickListener(this);
		contactUs.setPadding(0, -2, 0, 0);
		contentLayoutD.addView(contactUs);
	}

	@Override
	public void onClick(View view) {
		// One empty Intent is created per click and passed to the base class's coded startActivity
		// overload for the rows that open another screen.
		Intent intent = new Intent();
		if (view.getId() == R.id.text_back) {// 返回主页面
			finish();
		} else if (view.getId() == R.id.text_over) {// 返回主页面
			finish();
		} else if (view.getId() == R.id.set_module_share_relative) {// 便捷分享
			startActivity("108000", 0, intent);
		} else if (view.getId() == R.id.set_module_text_size_relative) {// 字体设置
			startActivity("109000", 0, intent);
		} else if (view.getId() == R.id.set_module_clear_relative) {// 清理缓存
			// Deletion runs off the UI thread. If it throws, the exception is only logged and no
			// success message reaches the handler.
			new Thread() {
				@Override
				public void run() {
					try {
						checkPicsSize();
					} catch (Exception e) {
						Logger.e("fail to clear image on sdcard!", e);
					}
				}
			}.start();
		} else if (view.getId() == R.id.set_module_version_relative) {// 版本更新
			// 服务器检查版本号
			checkVersion();
		} else if (view.getId() == R.id.set_module_apps_relative) {// 相关应用
			startActivity("136000", 0, intent);
		} else if (view.getId() == R.id.set_module_count_relative) {// 商城评价
			// 直接调到应用商店
			Uri uri = Uri.parse("market://details?id=com.normevio");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		} else if (view.getId() == R.id.set_module_back_relative) {// 其他推荐
			startActivity("123000", 0, intent);
		} else if (view.getId() == R.id.set_module_log_relative) {// 用户动态
			// A logged-in user is asked to confirm logout; otherwise the login screen opens.
			if (UserEntityBean.getInstance().isValid()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示");
				builder.setMessage("您将注销电商新闻客户端账号？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The order matters: logOut runs before cheackIsLog so the row shows
						// logged-out text, and isOut is set before showOutMsg so the toast
						// appears.
						UserEntityBean.getInstance().logOut();
						isOut = true;
						cheackIsLog();
						showOutMsg();
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			} else {
				startActivity("127000", 0, intent);
			}
		} else if (view.getId() == R.id.contact_us_relative) {// 联系我们
			startActivity("134000", 0, intent);
		}
	}
	/**
	 * Shows the logout toast only while isOut is true, so it appears once per confirmed logout.
	 */
	public void showOutMsg(){
		if(isOut){
			Toast.makeText(this, "注销成功", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * 检查版本更新
	 */
	public void checkVersion() {
		// paramsMap is a shared field, so it is cleared first to keep keys from an earlier request
		// out of this one.
		paramsMap.clear();
		paramsMap.put("os", "0");// 手机客户端默认为0
		paramsMap.put("version", "v1.5.0");
		// The auth value is the MD5 of the timestamp placed between two fixed strings. It
		// therefore changes with every request's time value, and both are sent together.
		String time = String.valueOf(this.getCurrentTimeMillis());
		paramsMap.put("time", time);
		String key = "AUTH_KEY_PREFIX_PLACEHOLDER" + time + "AUTH_KEY_SUFFIX_PLACEHOLDER";
		String auth = Md5.Md5Encode(key);
		paramsMap.put("auth", auth);
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, 122000, paramsMap);
	}

	/**
	 * 显示当前字体大小设置
	 */
	public void cheack() {
		// The stored sizes "16", "18" and "22" map to the labels 小, 中 and 大, and the label itself
		// is drawn at 14, 20 or 24. Any other value leaves the label unchanged.
		String text = getDataInShared("textSize", "textSize");
		if (text.equals("16")) {
			textSize.setText("小");
			textSize.setTextSize(14);
		} else if (text.equals("18")) {
			textSize.setText("中");
			textSize.setTextSize(20);
		} else if (text.equals("22")) {
			textSize.setText("大");
			textSize.setTextSize(24);
		}
	}

	/**
	 * 缓存清理*
	 */
	private void checkPicsSize() throws Exception {
		// 缓存图片地址
		String cachePath = Environment.getExternalStorageDirectory().getPath() + "/ebrun/cache/pics/";
		// Each entry directly inside the cache directory is deleted. File.delete does not remove a
		// directory that still has contents, so non-empty subdirectories remain.
		File descriImg = new File(cachePath);
		if (descriImg.exists()) {
			File[] files = descriImg.listFiles();
			for (int i = 0; i < files.length; i++) {
				files[i].delete();
			}
		}
		// Sent whether or not the directory existed, so the success toast also appears when there
		// was nothing to clear.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void inflateContentViews(Object object) {
		// Objects other than VersionBean are ignored. A null update_mode, or any value other than
		// "1", is reported as already up to date.
		if (object instanceof VersionBean) {
			versionBean = ((VersionBean) object);
			if (((VersionBean) object).update_mode == null) {// 已经是最新版本
				Toast.makeText(this, "当前为最新版本", Toast.LENGTH_SHORT).show();
			} else if (((VersionBean) object).update_mode.equals("1")) {// 如果1，就要更新
				// The regex matches the literal text backslash-r-backslash-n in the description
				// and replaces it with a real CRLF. For example, the six characters a\r\nb become
				// a, CR, LF, b.
				String message = versionBean.description.toString().replaceAll("\\\\r\\\\n", "\r\n");
				mCustomAlertDialog = new AlertDialog.Builder(this).setTitle("电商新闻" + versionBean.version).setMessage(message).setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whiches) {
						mCustomAlertDialog.dismiss();
						// The progress views are created before the task starts, so
						// onProgressUpdate finds progressBar and progressText already set.
						progressLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cnr_downloadaopp_progress_layout, null);
						progressBar = (ProgressBar) progressLayout.findViewById(R.id.cnr_progressbar);
						progressText = (TextView) progressLayout.findViewById(R.id.cnr_progressbar_text);
						DownloadAsyncTask task = new DownloadAsyncTask(versionBean.url, progressBar);
						task.execute();
						mDownloadDialog = new AlertDialog.Builder(SetActivity.this).create();
						mDownloadDialog.setTitle("温馨提示");
						mDownloadDialog.setMessage("正在下载,请等待...");
						mDownloadDialog.setView(progressLayout);
						mDownloadDialog.show();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whiches) {
						mCustomAlertDialog.dismiss();
					}
				}).create();
				mCustomAlertDialog.show();
			} else {
				Toast.makeText(this, "当前为最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void cheackIsLog(){
		if(UserEntityBean.getInstance().isValid()){
			logName.setText(UserEntityBean.getInstance().getUsername());
			logState.setText("个人帐号");
			isLogin.setText("注销");
		}else{
			logName.setText("");
			logState.setText("您还未登录");
			isLogin.setText("登录/注册");
		}
	}

	/**
	 * Downloads the update to path/appName on a background thread and publishes percentages that
	 * onProgressUpdate shows. At 100 it launches the installer and finishes the activity.
	 */
	class DownloadAsyncTask extends AsyncTask<String, Integer, String> {
		private String url;
		public ProgressBar progressBar = null;// 下载进度条

		public DownloadAsyncTask(String url, ProgressBar progressBar) {
			this.url = url;
			// Writes the fixed file name into the outer field, which doInBackground later uses for
			// both the file and the installer URI.
			appName = "ebrun.apk";
			this.progressBar = progressBar;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {// 第一个执行方法
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {// 第二个执行的方法
			// External storage is used when it is mounted; otherwise the file goes to an
			// app-private "updata" directory.
			if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) { // 判断SDCard是否存在
				// 如果不存在，设置在data/data/
				path = SetActivity.this.getDir("updata", Context.MODE_WORLD_READABLE).getPath();
			} else {
				path = Environment.getExternalStorageDirectory().getPath();
			}
			InputStream is = null;
			RandomAccessFile fos = null;
			HttpURLConnection conn = null;
			try {
				URL sourceUrl = new URL(url);
				conn = (HttpURLConnection) sourceUrl.openConnection();
				conn.setAllowUserInteraction(true);
				// HttpURLConnection returns -1 when the server gives no length, and later branches
				// treat any value of 0 or less as unknown.
				int length = conn.getContentLength();
				is = conn.getInputStream();
				File file = new File(path + "/" + appName);
				fos = new RandomAccessFile(file, "rw");
				// The file is truncated to startPosition before seeking there, so leftover bytes
				// from an earlier, longer file are dropped.
				fos.setLength(startPosition);
				fos.seek(startPosition);
				int size = 0;
				byte[] buf = new byte[1024];
				int downLoadFileSize = startPosition;
				Logger.d("DownloadAsyncTask===========");
				while (true) {
					if (flag == true) {
						// Progress is published before each read, so the displayed value trails
						// the written bytes by one chunk.
						publishProgress(progress);
						size = is.read(buf);
						// At end of stream, an unknown length counts as complete (100). A known
						// length reaching this point means fewer bytes arrived than announced, so
						// the thrown exception makes the task return "fail".
						if (size == -1) {
							if (length <= 0)
								progress = 100;
							else // the stream ended before the announced length
								throw new IOException("download cut short");
							publishProgress(progress);
							break;
						}
						fos.write(buf, 0, size);
						downLoadFileSize = downLoadFileSize + size;
						if (length > 0)
							progress = (int) ((downLoadFileSize * 100.0f) / length);
						// An exact match ends the loop without waiting for the stream to report
						// -1.
						if (downLoadFileSize == length) {
							progress = 100;
							publishProgress(progress);
							break;
						}
					} else {
						// Reached after close(). Progress is then below 100, so nothing is
						// installed and the task still returns "sucess".
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "fail";
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (fos != null)
						fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (conn != null)
					conn.disconnect();
			}
			// Installation happens only for a completed download. A stopped or failed one skips
			// it.
			if (progress == 100) {
				// 赋予权限
				String[] command = {"chmod", "644", path + "/" + appName};
				ProcessBuilder builder = new ProcessBuilder(command);
				try {
					builder.start();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(path, appName)), "application/vnd.android.package-archive");
				SetActivity.this.startActivity(intent);
				finish();
			}
			// Returned for every path that did not throw, including a download stopped through
			// close().
			return "sucess";
		}

		public void close() {
			flag = false;
		}

		@Override
		protected void onPostExecute(String result) {// 第三个执行的方法
			super.onPostExecute(result);
			// Only a failure dismisses the download dialog here. On success the activity has
			// already been finished.
			if ("fail".equals(result)) {
				Toast.makeText(SetActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
				mDownloadDialog.dismiss();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {// 动态 显示数字
			// Reads the progress field rather than values, so it shows whatever percentage is
			// current when the update runs.
			if (progressBar != null) {
				progressBar.setProgress(progress);
				progressText.setText(progress + "%");
			}
			super.onProgressUpdate(values);
		}
	}

	/**
	 * 当Activity进入onStart()方法时被调用
	 */
	@Override
	protected void onStart() {
		// Rereads the font size and login state, which may have changed on screens opened from
		// this one, and clears isOut so the logout toast cannot repeat.
		super.onStart();
		cheack();
		cheackIsLog();
		isOut = false;
	}
}
