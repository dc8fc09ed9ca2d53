/*
 * Builds the "more" menu screen, which opens the login, favorites, messages, search, settings and
 * offline-download screens, toggles night, read and font modes, and drives the bottom tab bar.
 * Toggle state is kept through the `Settings` content-resolver helper and shared-preference files,
 * and each toggle reads its current state back from its own label text, so a label and its stored
 * value must change together. `onCreate` binds `HttpService`. Each time the window gains focus it
 * asks the service for a version check, and `mCallback` records a forced update in `versionStatus`
 * for `SettingActivity`. `UIHandler` can show an update dialog that runs `DownloadAsyncTask`,
 * which writes the package to storage, publishes progress, checks the package's signature against
 * the installed app and then opens the installer.
 */
package com.normevio;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.SettingActivity;
import com.normevio.data.VersionBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.service.OfflineService;
import com.normevio.settings.Settings;
import com.normevio.util.BFDAgentUtils;
import com.normevio.common.utils.DateUtils;
import com.normevio.util.GetPhoneState;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.BadgeView;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

public class MoreActivity extends BaseActivityForList implements View.OnClickListener, View.OnTouchListener{

	/**
	 * Loop condition of the download loop; `close()` clears it, which stops the loop at its next
	 * check.
	 */
	private boolean mFlag = true;
	/**
	 * Byte offset where download writes begin: the file is cut to this length and the byte count
	 * starts from it, so with 0 every download starts from an empty file.
	 */
	private int mStartPosition = 0;
	/**
	 * Target directory chosen in `doInBackground`, and later reused to build the signature-check
	 * and install paths.
	 */
	private String mPath;
	private String mAppName;
	private ProgressBar mProgressBar;
	private TextView mProgressText;
	/**
	 * Download percent from 0 to 100, written on the background thread and read by
	 * `onProgressUpdate`; only a value of exactly 100 leads to the signature check and install.
	 */
	private int mDownload_progress;


	private RelativeLayout mProgressbar_rel;
	private TextView mCache_size;
	private AlertDialog mDownloadDialog;

	private LinearLayout mProgressLayout;


	private AlertDialog mCustomAlertDialog;

	/**
	 * Set from the `bindService` result and again on connection; it guards `unbindService` in
	 * `onDestroy`.
	 */
	private boolean mIsBound;
	/**
	 * Null until `onServiceConnected` runs and again after a disconnect, so callers must
	 * null-check it.
	 */
	private HttpService mService;
	/**
	 * Built while the activity is constructed, so it uses that thread's looper; posted runnables
	 * run on the UI thread.
	 */
	private UIHandler mHandler = new UIHandler();

	private RelativeLayout mSetting_rel;
	private RelativeLayout mBusiness_rel;// 企业库
	private ImageButton mOffline_download_rel;// 离线下载
	private RelativeLayout mCollect_rel;//我的收藏
	private FrameLayout mSearch_txt;//searchbar
	private RelativeLayout mSearch_rel;//搜索
	private RelativeLayout mMessage_rel;//消息
	private ImageButton mReadMode_rel;//阅读模式
	private TextView mReadMode_tv;//阅读模式
	private ImageButton mNightMode_rel;//夜间模式
	private TextView mNightMode_tv;//夜间模式
	private ImageButton mBigFont_rel;//大字
	private TextView mBigFont_txt;//大子
	private ImageView mUser_icon;//用户头像
	private TextView mUser_name;//用户名称

	private CheckBox mPush_cb;
	private CheckBox mWifi_offline_cb;//wifi环境下自动离线下载
	private PopupWindow lastPopupWindow = null;
	private SharedPreferences mSharedPreferences;

	//底部导航条所有对象
	private LinearLayout mFooter_linearLayout;
	private RelativeLayout mFooter_tou_rel; // 头条
	private RelativeLayout mFooter_sub_rel; // 订阅
	private RelativeLayout mFooter_discovery_rel; // 交流
	private RelativeLayout mFooter_topic_rel; // 频道

	private ImageView mFooter_more_img; // 更多
	private TextView mFooter_more_tv; // 更多
	private ImageView mFooter_topic_img; // 频道
	private RelativeLayout mFooter_sub_bag;
	private BadgeView sub_badge;
	private RelativeLayout mFooter_discovery_bag;
	private BadgeView discovery_badge;
	/**
	 * Stays -1 unless the version callback reports `update_mode` "1", which sets it to 1; the
	 * value is handed to `SettingActivity`.
	 */
	private int versionStatus = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_moremenu);
		// Must be loaded before `initialize()`, which reads the tab keys from this preference
		// file.
		mSharedPreferences = getSharedPreferences("four_topic", Context.MODE_PRIVATE);
		initialize();
		Logger.d("MoreActivity::onCreate()");
		Intent i = new Intent(getApplicationContext(), HttpService.class);
		// `BIND_AUTO_CREATE` starts the service if needed; `mService` stays null until the
		// connection callback runs.
		mIsBound = bindService(i, mServiceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("MoreActivity::onStart()");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The search text is hidden when search is tapped and is shown again here on return.
		mSearch_txt.setVisibility(View.VISIBLE);
		// Re-reads login, font and read-mode state on every resume, so changes made on other
		// screens show up here.
		checkUserState();
		checkFontSize();
		checkReadMode();
		BfdAgent.onResume(this);	
		BfdAgent.onPageStart(this, "更多");	
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);	
		BfdAgent.onPageEnd(this, "更多");	
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.d("MoreActivity::onStop()");
	}

	protected void onDestroy() {
		super.onDestroy();
		Logger.d("MoreActivity::onDestroy()");
		// Unbinds only when a bind succeeded, and dismisses any open dialog so no dialog window
		// outlives the activity.
		if (mIsBound){
			unbindService(mServiceConnection);
			mIsBound = false;
		}

		if (mCustomAlertDialog != null && mCustomAlertDialog.isShowing()){
			mCustomAlertDialog.dismiss();
		}
		if (mDownloadDialog != null && mDownloadDialog.isShowing()){
			mDownloadDialog.dismiss();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			/*静默检查版本更新*/
			if (mService != null) {
				mService.checkVersion("v3.1.0", "0", System.currentTimeMillis(), mCallback);
			}

			String netType = GetPhoneState.getAccessNetworkType(MoreActivity.this);
			// On a mobile network the tip is shown when no timestamp is stored, or when
			// `DateUtils.getOneDay` returns false for the stored time and now; each time it is
			// shown the timestamp is reset to now. The stored value must parse as a `long`.
			if("3G/GPRS".equals(netType)) {
				String lastTime = Settings.getString(getContentResolver(), "last_nettype");
				if(lastTime == null || "".equals(lastTime)) {
					showMessage("切换文字模式浏览，更省流量", 3);
					Settings.putString(getContentResolver(), "last_nettype", System.currentTimeMillis()+"");
				} else if(!DateUtils.getOneDay(Long.parseLong(lastTime), System.currentTimeMillis())) {
					showMessage("切换文字模式浏览，更省流量", 3);
					Settings.putString(getContentResolver(), "last_nettype", System.currentTimeMillis()+"");
				}
			}
		}
	}

	/**
	 * Finds every view and registers this activity as the click (and for some views touch)
	 * listener; `onTouch` returns false, so clicks still reach `onClick`.
	 */
	private void initialize() {

		mSetting_rel = (RelativeLayout) findViewById(R.id.setting_rel);
		mSetting_rel.setOnClickListener(this);
		mSetting_rel.setOnTouchListener(this);

		mOffline_download_rel = (ImageButton) findViewById(R.id.moremenu_download_rel);  //离线下载
		mOffline_download_rel.setOnClickListener(this);
		mOffline_download_rel.setOnTouchListener(this);

		mCollect_rel = (RelativeLayout) findViewById(R.id.moremenu_collect_rel); //我的收藏
		mCollect_rel.setOnClickListener(this);
		mCollect_rel.setOnTouchListener(this);
		mSearch_rel = (RelativeLayout) findViewById(R.id.moremenu_search_rel); //搜索
		mSearch_rel.setOnClickListener(this);
		mSearch_rel.setOnTouchListener(this);
		mSearch_txt = (FrameLayout) findViewById(R.id.moremenu_search_txt);
		mSearch_txt.setVisibility(View.VISIBLE);

		mReadMode_rel = (ImageButton) findViewById(R.id.read_modemenu_rel); //阅读模式
		mReadMode_tv = (TextView) findViewById(R.id.read_modemenu_tv);
		mReadMode_rel.setOnClickListener(this);
		mReadMode_rel.setOnTouchListener(this);

		mNightMode_rel = (ImageButton) findViewById(R.id.moremenu_light);  //夜间模式
		mNightMode_tv = (TextView) findViewById(R.id.moremenu_light_txt);

		mMessage_rel = (RelativeLayout) findViewById(R.id.moremenu_message_rel); //消息
		mMessage_rel.setOnClickListener(this);
		mMessage_rel.setOnTouchListener(this);

		// Sets the initial night-mode label and icon from the stored flag; `onClick` later reads
		// the label to decide which way to switch.
		String night_mode = Settings.getString(getContentResolver(),"night_model");
		if("yes".equals(night_mode)){
			mNightMode_tv.setText("日间模式");
			mNightMode_rel.setImageResource(R.drawable.light);
		}else{
			mNightMode_tv.setText("夜间模式");
			mNightMode_rel.setImageResource(R.drawable.moon);
		}
		mNightMode_rel.setOnClickListener(this);
		mNightMode_rel.setOnTouchListener(this);

		mBusiness_rel= (RelativeLayout) findViewById(R.id.business_rel); //企业库
		mBusiness_rel.setOnClickListener(this);

		mUser_icon = (ImageView) findViewById(R.id.moremenu_login);  //用户icon
		mUser_icon.setOnClickListener(this);

		mUser_name = (TextView) findViewById(R.id.user_name);//用户user

		mBigFont_rel = (ImageButton) findViewById(R.id.moremenu_bigfont_img); //字号
		mBigFont_rel.setOnClickListener(this);
		mBigFont_txt = (TextView) findViewById(R.id.moremenu_bigfont_text); 


		mFooter_linearLayout = (LinearLayout)findViewById(R.id.more_footer); 

		mFooter_sub_rel =  (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_sub); 
		mFooter_sub_rel.setOnClickListener(this);
		mFooter_sub_bag = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_sub_bag);

		// Each badge is attached to its tab's container and holds blank text; the tab's click
		// handler hides it.
		sub_badge = new BadgeView(this, mFooter_sub_bag);
		sub_badge.setText("  ");// 需要显示的提醒类容

		sub_badge.setTextSize(6);//显示文本的大小 sp

		mFooter_tou_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_tou );
		mFooter_tou_rel.setOnClickListener(this);

		mFooter_more_img = (ImageView) mFooter_linearLayout.findViewById(R.id.footer_img_more);
		mFooter_more_img.setImageResource(R.drawable.img_more_s);
		mFooter_more_tv = (TextView) mFooter_linearLayout.findViewById(R.id.footer_tv_more);		
		mFooter_more_tv.setTextColor(Color.parseColor("#1d71da"));
		mFooter_more_tv.getPaint().setFakeBoldText(true);


		mFooter_discovery_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_discovery);
		mFooter_discovery_rel.setOnClickListener(this);
		mFooter_discovery_bag = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_discovery_bag);
		discovery_badge = new BadgeView(this,mFooter_discovery_bag);
		discovery_badge.setText(" ");
		discovery_badge.setTextSize(5);

		Settings.getString(getContentResolver(), "memberIsClicked");

		mFooter_topic_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_topic);
		mFooter_topic_img = (ImageView) mFooter_topic_rel.findViewById(R.id.footer_img_topic);
		mFooter_topic_rel.setOnClickListener(this);

		// A missing key defaults to 2, so the topic tab stays hidden until an enable value other
		// than 2 is stored.
		if (mSharedPreferences.getInt("four_topic_enable", 2) == 2) {
			/*隐藏频道*/
			mFooter_topic_rel.setVisibility(View.GONE);
		} else {
			// An empty image URL also hides the tab.
			if (mSharedPreferences.getString("four_topic_imgUrl","") == null
					|| mSharedPreferences.getString("four_topic_imgUrl","").equals("")) {
				mFooter_topic_rel.setVisibility(View.GONE);
			} else {
				File listdir = new File(getDir("listPics", Context.MODE_PRIVATE).getPath());
				if (!listdir.exists()) {
					listdir.mkdirs();
				}
				// The cached image name is the URL text after the last '/'. For example,
				// "x/y/tab.png" gives "tab.png" in the private `listPics` dir; with no '/',
				// `lastIndexOf` gives -1 and the whole string is used.
				File file = new File(listdir, mSharedPreferences.getString("four_topic_imgUrl", "")
						.substring(mSharedPreferences.getString("four_topic_imgUrl", "").lastIndexOf("/") + 1));
				// The tab appears only when the cached image exists, can be read and is not empty.
				if (file.exists() && file.canRead() && file.length()>0) {
					mFooter_topic_img.setImageDrawable(BitmapDrawable.createFromPath(file.getAbsolutePath()));
					/*显示频道*/
					mFooter_topic_rel.setVisibility(View.VISIBLE);
				} else {
					/*隐藏频道*/
					mFooter_topic_rel.setVisibility(View.GONE);
				}
			}
		}

		mProgressbar_rel = (RelativeLayout) findViewById(R.id.progressBar);
		mProgressbar_rel.setVisibility(View.GONE);
	}

	@Override
	protected void init() {
		mIsTop = true;
	}

	/**
	 * Treats a non-null `userUid` as logged in. The icon URL is stored as the view's tag and
	 * passed to `inflateCircleImageView`, with the default drawable used for both fallback
	 * arguments.
	 */
	private void checkUserState() {
		if(Settings.getString(getContentResolver(), "userUid") != null){
			mUser_name.setText(Settings.getString(getContentResolver(), "userName"));
			mUser_icon.setTag(Settings.getString(getContentResolver(),"userIcon"));
			inflateCircleImageView(Settings.getString(getContentResolver(),"userIcon"), mUser_icon, R.drawable.more_default_icon, R.drawable.more_default_icon);
		}else{
			mUser_icon.setImageResource(R.drawable.more_default_icon);
			mUser_name.setText("登录");
		}
	}

	/**
	 * The label names the size the user can switch to, so a stored "yes" shows the small-size
	 * option.
	 */
	private void checkFontSize(){
		if("yes".equals(Settings.getString(getContentResolver(), "big_fontsize"))){
			mBigFont_txt.setText("小字号");
			mBigFont_rel.setImageResource(R.drawable.textsize);
		}else{
			mBigFont_txt.setText("大字号");
			mBigFont_rel.setImageResource(R.drawable.bigtextsize);
		}
	}

	/**
	 * The mode is stored as the string "true" or "false" under `read_mode_img` in the `read_mode`
	 * file, and a missing value counts as picture mode. The label shows the opposite mode, the one
	 * a tap switches to.
	 */
	private void checkReadMode(){
		//true 代表图片模式   false  文字模式
		String isPicMode = getDataInShared("read_mode", "read_mode_img", "true");
		if(isPicMode.equals("true")){
			mReadMode_tv.setText("文字模式");
		}else{
			mReadMode_tv.setText("图片模式");

		}

	}
    
	/**
	 * On confirm, it logs out of the comment SDK (a failure is only logged, so the local logout
	 * still runs), clears the four user keys, deletes every row of the message table and refreshes
	 * the user views.
	 */
	private void showLoginoffDialog(){
		mBuiler.setTitle(R.string.tip_title1)
		.setMessage(R.string.tip_content_for_loginoff)
		.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				try {
					/*注销评论系统账号*/
					CyanSdk.getInstance(MoreActivity.this).logOut();			
				} catch (CyanException e) {
					Logger.d(e.toString());
				}
				Settings.clear(getContentResolver(),"userUid");
				Settings.clear(getContentResolver(),"userName");
				Settings.clear(getContentResolver(),"userIcon");
				Settings.clear(getContentResolver(),"userMobile");
				getContentResolver().delete(Normevio.Message.CONTENT_URI, null, null);
				showToast("注销成功");
				checkUserState();	
			}
		})
		.setNegativeButton(R.string.cancel, null)
		.show();
	}

	public void showToast(String msg){
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Returns -1 when the system setting cannot be read.
	 */
	private int getScreenLightMode()
	{   /*获取当前屏幕亮度模式:Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL（手动设置）/Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC（自动调整）*/
		int lightmode = -1;
		try {
			lightmode = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (android.provider.Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return lightmode;
	}

	/**
	 * Scales the system value from 0–255 to 0–1. For example, 128 × (1/255) ≈ 0.502. A missing
	 * setting returns 0.
	 */
	private float getScreenLight()
	{   /*获取手动设定的当前亮度值*/
		ContentResolver cr = getContentResolver();
		float nowLight = 0;
		try {
			int nowBrightnessValue = android.provider.Settings.System.getInt(cr, android.provider.Settings.System.SCREEN_BRIGHTNESS);
			nowLight = Float.valueOf(nowBrightnessValue) * (1 / 255.0F);/*系统亮度值范围0～255 */
		} catch (android.provider.Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return nowLight;
	}

	/**
	 * Any popup tracked in `Utils.lastPopupWindow` is dismissed before the tap is handled. Footer
	 * tabs start their screen and finish this one.
	 */
	@Override
	public void onClick(View v) {
		//关闭上一个PopupWindow
		int id = v.getId();
		lastPopupWindow = Utils.lastPopupWindow;
		if (lastPopupWindow!=null) {
			lastPopupWindow.dismiss();
		}
		switch (id) {
		case R.id.footer_tou:
		{
			Intent intent1 = new Intent(MoreActivity.this, HeaderlineNewsActivity.class);
			startActivity(intent1);
			finish();
			break;
		}

		case R.id.footer_sub:
		{
			// Hides the badge and records the click under `subIsClicked`, before leaving for the
			// subscription list.
			sub_badge.hide();
			Settings.putString(getContentResolver(), "subIsClicked",
					"yes");

			Intent intent1 = new Intent(MoreActivity.this, SubListActivity.class);
			startActivity(intent1);
			finish();
			MobclickAgent.onEvent(MoreActivity.this, "subhome_pv");
			break;
		}

		case R.id.footer_discovery:
		{
			discovery_badge.hide();
			Settings.putString(getContentResolver(), "discoveryIsClicked",
					"yes");
			Intent intent2 = new Intent(MoreActivity.this, DiscoveryNewActivity.class);
			startActivity(intent2);
			finish();
			break;
		}

		case R.id.footer_topic:{
			// Does nothing unless a topic URL is stored.
			if (!mSharedPreferences.getString("four_topic_url","").equals("")) {
				MobclickAgent.onEvent(MoreActivity.this, "topic_click_pv");
				Intent intent1 = new Intent(MoreActivity.this, TopicActivity.class);
				intent1.putExtra("url",mSharedPreferences.getString("four_topic_url",""));
				intent1.putExtra("source", "第五个频道");
				startActivity(intent1);
			}

			break;
		}

		case R.id.moremenu_login:// 登录/个人信息
		{
			if(Settings.getString(getContentResolver(), "userUid") == null){
				 Intent intent = new Intent(MoreActivity.this, LoginActivity.class);
				 intent.putExtra("source", "更多-登录");
				 startActivity(intent);	
			}else{
				Intent intent2 = new Intent(MoreActivity.this, PersonalInfoActivity.class);
				startActivity(intent2);		
			}			
			break;
		}

		case R.id.moremenu_collect_rel://我的收藏 
		{
			MobclickAgent.onEvent(MoreActivity.this, "more_collect_pv");
			// The analytics call parses `userUid` with `Integer.parseInt`, so here the stored id
			// must be a decimal integer string.
			if(Settings.getString(getContentResolver(), "userUid") != null){
				//BFD
				BFDAgentUtils.onMMyList(this, "我的收藏",
						Integer.parseInt(Settings.getString(getContentResolver(), "userUid")),
						Settings.getString(getContentResolver(), "userName"),
						"v3.1.0");
			}

			Intent intent2 = new Intent(MoreActivity.this, CollectActivity.class);
			startActivity(intent2);
			break;
		}
		
		case R.id.moremenu_message_rel:
		{
			// Without a stored `userUid`, the message entry opens the login screen, with a source
			// tag, instead of the message screen.
			if(Settings.getString(getContentResolver(), "userUid") != null){
				 MobclickAgent.onEvent(MoreActivity.this, "message_pv");
				// BFD
				BFDAgentUtils.onMMyList(this, "我的消息",
					Integer.parseInt(Settings.getString(getContentResolver(), "userUid")),
					Settings.getString(getContentResolver(), "userName"),
					"v3.1.0");
				Intent intent2 = new Intent(MoreActivity.this, MessageActivity.class);
				startActivity(intent2);	
			}else{
			 Intent intent = new Intent(MoreActivity.this, LoginActivity.class);
			 intent.putExtra("source", "更多-我的消息");
			 startActivity(intent);	
			}
			
			break;
		}

		case R.id.business_rel://企业库
		{
			Intent intent = new Intent(MoreActivity.this, SubActivity.class);
			intent.putExtra("source", "更多-企业库");
			startActivity(intent);	
			break;
		}

		case R.id.setting_rel://设置
		{	
			Intent intent = new Intent(MoreActivity.this, SettingActivity.class);
			// Passes the forced-update flag, still -1 if the version check has not answered.
			intent.putExtra("versionStatus", versionStatus);
			startActivity(intent);
			break;
		}

		case R.id.moremenu_search_rel://搜索
		{		
			mSearch_txt.setVisibility(View.GONE);
			Intent intent = new Intent(MoreActivity.this, SearchActivity.class);
			startActivity(intent);	
			MobclickAgent.onEvent(MoreActivity.this,"more_search_click");
			break;
		}

		case R.id.moremenu_download_rel://离线下载		
		{
			/*离线下载*/
			if (Settings.getString(getContentResolver(),"is_offline") == null) {
				MobclickAgent.onEvent(MoreActivity.this, "offline_pv");
				Intent intent4 = new Intent(MoreActivity.this,OfflineService.class);
				startService(intent4);
			} else {
				showMessage("离线下载中...", 4);
			}
			break;
		}

		case R.id.moremenu_light://夜间模式
		{
			// The brightness mode is read before branching but only used when switching back to
			// day mode.
			int lightmode = getScreenLightMode();
			if(mNightMode_tv.getText().toString().equals("夜间模式")){
				Settings.putString(getContentResolver(), "night_model","yes");
				showMessage("已切换夜间模式", 1);
				mNightMode_tv.setText("日间模式");
				mNightMode_rel.setImageResource(R.drawable.light);
				saveDataInShared("read_mode", "night_mode_img", "true");
				Window window = this.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				// Overrides brightness for this window only, leaving the system setting unchanged.
				lp.screenBrightness = 0.1f;/*系统亮度范围为：0.0f～1.0f*/
				window.setAttributes(lp);
			}else{
				showMessage("已切换日间模式", 1);
				Settings.putString(getContentResolver(), "night_model","no");
				mNightMode_tv.setText("夜间模式");
				mNightMode_rel.setImageResource(R.drawable.moon);

				saveDataInShared("read_mode", "night_mode_img", "false");
				/*设置当前屏幕Activity亮度*/
				float nowLight = getScreenLight();
				Window window = this.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				//手动模式恢复系统亮度值，自动模式跟随系统
				if (lightmode==android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					lp.screenBrightness = nowLight;/*系统亮度范围为：0.0f～1.0f*/
				}else if(lightmode==android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){
					lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
				}
				window.setAttributes(lp);
			}
			break;
		}

		case R.id.read_modemenu_rel://阅读模式
		{
			// The label again decides the direction: "文字模式" switches to text mode and stores
			// "false".
			if(mReadMode_tv.getText().toString().equals("文字模式")){
				showMessage("已切换文字模式", 1);
				mReadMode_tv.setText("图片模式");
				mReadMode_rel.setImageResource(R.drawable.imagemodel);
				saveDataInShared("read_mode", "read_mode_img", "false");

			}else{
				showMessage("已切换图片模式", 1);
				mReadMode_tv.setText("文字模式");
				mReadMode_rel.setImageResource(R.drawable.textmodel);
				saveDataInShared("read_mode", "read_mode_img", "true");
			}
			break;
		}

		case R.id.moremenu_bigfont_img://字号
		{
			// Stores both a yes/no flag and the text size as strings, "22" for large and "18" for
			// small.
			if("大字号".equals(mBigFont_txt.getText().toString())){
				showMessage("已切换大字号", 1);
				Settings.putString(getContentResolver(), "big_fontsize", "yes");
				Settings.putString(getContentResolver(), "textSize", "22");
				mBigFont_txt.setText("小字号");
				mBigFont_rel.setImageResource(R.drawable.textsize);
			}else{
				showMessage("已切换小字号", 1);
				Settings.putString(getContentResolver(), "big_fontsize", "no");
				Settings.putString(getContentResolver(), "textSize", "18");
				mBigFont_txt.setText("大字号");
				mBigFont_rel.setImageResource(R.drawable.bigtextsize);
			}
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Returning false leaves the event unconsumed, so the click listener still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		return false;
	}

	/**
	 * Prompts are anchored to the favorites row. The id selects the prompt type: 1 for toggles, 3
	 * for the network tip, 4 for offline busy.
	 */
	private void showMessage(String msg, int id){ //id用来区分提示类型
		Utils.showPromptWindow(MoreActivity.this, mCollect_rel, msg, id);

	}

	/**
	 * The check passes only when the archive parses, has this app's package name, and both
	 * signature arrays are non-null and non-empty and equal element by element in order. An
	 * installed-package lookup failure returns false.
	 */
	private boolean isSignedLikeThisApp(String apkPath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			if (archive == null || !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return archive.signatures != null && installed.signatures != null
					&& archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			// The binder is cast to `HttpService.ServiceBinder`, so this connection only works for
			// that local service.
			mService = ((HttpService.ServiceBinder)service).getService();
			
		}

		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mService = null;
		}
	};

	/**
	 * For a `VersionBean` answer, only an `update_mode` of "1" changes state, setting
	 * `versionStatus` to 1; any other value leaves it as it was.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object obj) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			if (obj instanceof ErrorInfo)
			{
				mHandler.post(new Runnable(){
					@Override
					public void run() {		
					}
				});
			} else if (obj instanceof VersionBean) {
				VersionBean new_version = (VersionBean)obj;
				// 0 × 不强制升级  1√ 强制升级
				String update = new_version.update_mode;
				if ("1".equals(new_version.update_mode)) {
					versionStatus = 1;
				}
			}
		}
	};

	private class UIHandler extends Handler {

		/**
		 * `WHAT_DOWNLOAD` expects a `VersionBean` in `msg.obj`; `WHAT_CLEAR_CACHE` expects a byte
		 * count under `CLEAR_SIZE` in the data bundle.
		 */
		private static final int WHAT_DOWNLOAD = 0;
		private static final int WHAT_CLEAR_CACHE = 1;
		private static final String CLEAR_SIZE = "clearSize";

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DOWNLOAD:
			{
				final VersionBean version = (VersionBean) msg.obj;
				String info = version.description.toString();
				// The regex matches a literal backslash-r backslash-n in the text. For example,
				// the six characters `a\r\nb` become "a", a real CRLF, then "b".
				String newString = info.replaceAll("\\\\r\\\\n", "\r\n");
				mCustomAlertDialog = new AlertDialog.Builder(MoreActivity.this).setTitle("电商新闻"+version.version).setMessage(newString).setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mCustomAlertDialog.dismiss();
						// 升级下载进度条
						LayoutInflater Inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
						mProgressLayout = (LinearLayout) Inflate.inflate(R.layout.downloadaopp_progress, null);
						mProgressBar = (ProgressBar) mProgressLayout.findViewById(R.id.cnr_progressbar);
						mProgressText = (TextView) mProgressLayout.findViewById(R.id.cnr_progressbar_text);
						// The task starts before the progress dialog exists, so the failure path
						// checks `mDownloadDialog` for null before dismissing it.
						DownloadAsyncTask task = new DownloadAsyncTask(version.url,mProgressBar);
						task.execute();
						mDownloadDialog = new AlertDialog.Builder(MoreActivity.this).create();
						mDownloadDialog.setTitle("温馨提示");
						mDownloadDialog.setMessage("正在下载,请等待...");
						mDownloadDialog.setView(mProgressLayout);
						mDownloadDialog.show();
					}

				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mCustomAlertDialog.dismiss();
					}
				}).create();
				mCustomAlertDialog.show();
				break;
			}

			case WHAT_CLEAR_CACHE:
				mProgressbar_rel.setVisibility(View.GONE);
				Bundle bundle = msg.getData();
				long clearSize = bundle.getLong(CLEAR_SIZE);
				// Bytes to MB with 1048576 = 1024 × 1024. For example, 3145728 bytes shows "3.00".
				// Anything under about 5 KB formats as "0.00" and gets the no-cache toast instead.
				float clearMbSize = clearSize/1048576f;
				DecimalFormat df = new DecimalFormat("0.00");
				String trash = df.format(clearMbSize);
				if (trash.equals("0.00")) {
					Toast.makeText(MoreActivity.this, "亲，已经没有缓存了", Toast.LENGTH_LONG).show();
				}else {
					Toast.makeText(MoreActivity.this, "成功清除"+trash+"MB缓存", Toast.LENGTH_LONG).show();
				}
				mCache_size.setText("");
				break;
					
			default:
				Logger.d("No message to handle");
				break;
			}
		}
	}

	/*下载新版本的AsyncTask*/
	class DownloadAsyncTask extends AsyncTask<String, Integer, String> {
		private String url;
		public ProgressBar progressBar = null;
		/**
		 * Also sets the shared file name that the install step later reads.
		 */
		public DownloadAsyncTask(String url,ProgressBar pbar) {
			this.url = url;
			mAppName = "ebrun.apk";
			progressBar = pbar;
		}

		@Override
		protected String doInBackground(String... params) {
			// Without mounted external storage, the file goes to the app-private `updata` dir
			// opened world-readable; otherwise it goes to the external storage root.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File file = getDir("updata", Context.MODE_WORLD_READABLE);
				mPath = file.getPath();
			} else {
				File file = Environment.getExternalStorageDirectory();
				mPath = file.getPath();
			}
			InputStream is = null;
			RandomAccessFile downfile = null;
			HttpURLConnection conn = null;
			try {
				URL http = new URL(url);
				conn = (HttpURLConnection) http.openConnection();
				conn.setAllowUserInteraction(true);
				// `getContentLength` gives -1 when the length is unknown, which the loop handles
				// through its `size > 0` checks.
				long size = conn.getContentLength();
				is = conn.getInputStream();
				File apkfile = new File(mPath+"/"+mAppName);
				downfile = new RandomAccessFile(apkfile,"rw");
				// Cutting the file to the start offset before seeking drops stale bytes left by an
				// earlier, longer file.
				downfile.setLength(mStartPosition);
				downfile.seek(mStartPosition); // 从开始位置写数据
				byte[] buffer = new byte[1024];
				int len = 0;
				int downloadSize = mStartPosition;
				Logger.d("DownloadAsyncTask===========");
				// Progress is published before each read. The loop ends when the byte count equals
				// the announced length, or at end of stream: an unknown length then counts as 100,
				// while a stream shorter than announced throws and goes to the failure path.
				while (mFlag) {
					publishProgress(mDownload_progress);
					if ((len = is.read(buffer)) != -1) {							
						downfile.write(buffer, 0, len);
						downloadSize += len;
						if (size > 0) {
							// Float math keeps the fraction and avoids int overflow. For example,
							// 1024000 of 2048000 bytes gives 50.
							mDownload_progress = (int) (100f * downloadSize / size);
						}
						if (downloadSize == size){
							mDownload_progress = 100;
							publishProgress(mDownload_progress);
							break;
						}
					} else {
						if (size <= 0) {
							mDownload_progress = 100;
						} else { // the stream ended before the announced length
							throw new IOException("download cut short");
						}
						publishProgress(mDownload_progress);
						break;
					}
				}
			} catch (Exception e) {
				Logger.d("", e);
				// Posted to the UI handler because the dialog and toast must be touched on the UI
				// thread.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
							mDownloadDialog.dismiss();
						}
						showToast("下载失败");
					}
				});
			} finally {
				// Each resource is closed in its own try, so one close failure does not skip the
				// rest.
				try {
					if (is != null) is.close();
				} catch (IOException e) {
					Logger.d("", e);
				}
				try {
					if (downfile != null) downfile.close();
				} catch (IOException e) {
					Logger.d("", e);
				}
				if (conn != null) conn.disconnect();
			}
			// Only a complete download is checked, and a package whose signature does not match is
			// deleted rather than installed.
			if (mDownload_progress == 100 && !isSignedLikeThisApp(mPath+"/"+mAppName)) {
				Logger.d("DownloadAsyncTask: package signature mismatch");
				new File(mPath, mAppName).delete();
			} else if (mDownload_progress == 100) {
				// Makes the file readable by other apps such as the package installer; the chmod
				// process is started but not waited on.
				String[] cmd = new String[]{"chmod","644",mPath+"/"+mAppName};
				ProcessBuilder builder = new ProcessBuilder (cmd);
				try {
					builder.start();
				} catch (IOException e) {
					Logger.d("", e);
				}
				// Opens the installer for the downloaded package file, then finishes this
				// activity.
				Intent intent4 = new Intent(Intent.ACTION_VIEW);			
				intent4.setDataAndType(Uri.fromFile(new File(mPath, mAppName)),"application/vnd.android.package-archive");
				startActivity(intent4);
				finish();
			}
			return "sucess";
		}

		/**
		 * Stops the loop at its next `mFlag` check; the network and file are still closed in
		 * `finally`.
		 */
		public void close() {
			mFlag = false;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the UI thread and shows the shared percent field rather than the published
			// values.
			if(progressBar != null){
				progressBar.setProgress(mDownload_progress);
				mProgressText.setText(mDownload_progress + "%");
			}
			super.onProgressUpdate(values);
		}
	}

}
