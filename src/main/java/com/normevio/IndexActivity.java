/*
 * Runs the launch screen: it binds the HTTP service, reads which cached startup images were
 * already shown, asks the service for new ad and column data, and shows one unseen image chosen at
 * random. The service connection starts the cache query, whose completion triggers the network
 * load, whose callback stores read flags, preference values and the image, and posts a display
 * message to the handler. A separate timer thread posts the navigation message after 3.5 seconds.
 * Tapping the image sends the user to an article, topic or web page instead of the normal next
 * screen.
 */
package com.normevio;

import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.GuideActivity;
import com.normevio.data.CommercialBean;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.service.OfflineService;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IndexActivity extends BaseActivityForList implements View.OnClickListener {

	/**
	 * 为true时才允许跳转到下一页面
	 */
	public static final AtomicBoolean ACESSABLE_TOP = new AtomicBoolean( true );

	private RelativeLayout mIndex_rel;
	private ImageView mCommercial_img;
	private ImageView mIndex_right;

	private boolean mIsBound;
	private HttpService mService;
	/**
	 * Every download writes to this one fixed file, so it always holds the last downloaded startup
	 * image, and the offline path shows that same file.
	 */
	private String mImgName = "indexAD.jpg";
	private String mSDCardImg = Environment.getExternalStorageDirectory().getPath() + "/newsapp/cache/pics/";// 启动图缓存路径

	/**
	 * Stays empty until a server entry is chosen; while it is empty, the display step leaves the
	 * image unclickable and hides the arrow.
	 */
	private String mImg_redict_url = "";

	/**
	 * Cleared when the user taps the image, so the end of the timer then only finishes this screen
	 * instead of opening the next one.
	 */
	private boolean isNormal = true;

	/**
	 * Server entries and ServiceUrls share indexes; unReadsServiceUrls and unReadsServiceRedicts
	 * also share indexes with each other, but not with the server list.
	 */
	List<CommercialBean.CommercialEntry> mServiceCommercialEntrys = null;
	List<String> ServiceUrls = null;
	List<String> unReadsServiceUrls = null;
	/**
	 * Filled by the cache query with the image URLs whose stored read flag is "1".
	 */
	List<String> beReadCacheUrls = null;
	List<String> unReadsServiceRedicts = null;

	/**
	 * Receives the service result. Fields used here, such as beReadCacheUrls, must already be set
	 * by the cache query, because that query is what calls loadCommercialImg.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted( final Object result ) {
			ArrayList<ContentProviderOperation> ops = null;

			if(result instanceof CommercialBean){
				final CommercialBean cb = (CommercialBean) result;
				if(null != cb) {
					if(null != cb.getmCommercialEntryList() && 0 < cb.getmCommercialEntryList().size()) {
						// Example: the server returns A, B and C, and A is cached as read. Then B
						// and C are unread; if the random index picks C, C is downloaded and
						// marked read, and A(1), B(0), C(1) are stored.
						mServiceCommercialEntrys = cb.getmCommercialEntryList();
						//服务器的所有图片url
						ServiceUrls = new ArrayList<String>();
						if(null != mServiceCommercialEntrys && 0 < mServiceCommercialEntrys.size()){
							for(CommercialBean.CommercialEntry ServiceCE : mServiceCommercialEntrys){
								ServiceUrls.add(ServiceCE.getImg_url());
							}
							//服务器未显示的图片
							unReadsServiceUrls = new ArrayList<String>();
							unReadsServiceRedicts = new ArrayList<String>();
							if(null != beReadCacheUrls && 0 < beReadCacheUrls.size()) {
								for(int i=0;i<mServiceCommercialEntrys.size();i++){
									if(beReadCacheUrls.contains(mServiceCommercialEntrys.get(i).getImg_url()))
										mServiceCommercialEntrys.get(i).setIsread("1");
									else {
										mServiceCommercialEntrys.get(i).setIsread("0");
										unReadsServiceUrls.add(mServiceCommercialEntrys.get(i).getImg_url());
										unReadsServiceRedicts.add(mServiceCommercialEntrys.get(i).getImg_redict());
									}
								}
							} else { // 本地没有已读缓存数据，则所有均为未显示
								for(int i=0;i<mServiceCommercialEntrys.size();i++){
									mServiceCommercialEntrys.get(i).setIsread("0");
									unReadsServiceUrls.add(mServiceCommercialEntrys.get(i).getImg_url());
									unReadsServiceRedicts.add(mServiceCommercialEntrys.get(i).getImg_redict());
								}
							}

							if(0 < unReadsServiceUrls.size()) {
								//在所有未显示中随机选择一个
								final int unreadIndex = getRandomNum(unReadsServiceUrls);
								mImg_redict_url = unReadsServiceRedicts.get(unreadIndex);
								mImg_redict_url = mImg_redict_url.trim();

								// The download runs off the main thread; it posts message 16 when
								// done, so the image appears only after the file has been written.
								new Thread() {
									public void run(){
										try {
											DownLoadImg(unReadsServiceUrls.get(unreadIndex));
										} catch (MalformedURLException e) {
											Logger.d("", e);
										}
									}
								}.start();

								//更新已读状态,准备存储缓存
								for(int j = 0; j < ServiceUrls.size(); j++) {
									if(unReadsServiceUrls.get(unreadIndex).equals(ServiceUrls.get(j))) {
										mServiceCommercialEntrys.get(j).setIsread("1");
									}
								}
							} else {
								//所有图片都已经展示过了，将isread归零，并且下发一个广告显示
								unReadsServiceUrls.clear();
								unReadsServiceRedicts.clear();
								for(int i=0;i<mServiceCommercialEntrys.size();i++){
									mServiceCommercialEntrys.get(i).setIsread("0");
									unReadsServiceUrls.add(mServiceCommercialEntrys.get(i).getImg_url());
									unReadsServiceRedicts.add(mServiceCommercialEntrys.get(i).getImg_redict());
								}
								final int unreadIndex = getRandomNum(unReadsServiceUrls);
								mImg_redict_url = unReadsServiceRedicts.get(unreadIndex);
								mImg_redict_url = mImg_redict_url.trim();
								new Thread() {
									public void run(){
										try {
											DownLoadImg(unReadsServiceUrls.get(unreadIndex));
										} catch (MalformedURLException e) {
											Logger.d("", e);
										}
									}
								}.start();

								//更新已读状态,准备存储缓存
								for(int j = 0; j < ServiceUrls.size(); j++) {
									if(unReadsServiceUrls.get(unreadIndex).equals(ServiceUrls.get(j))) {
										mServiceCommercialEntrys.get(j).setIsread("1");
									}
								}
							}
						}

						// A delete of all cached rows goes first only when the query found
						// existing rows; after it, one insert per server entry rewrites the table
						// with the new flags.
						ops = new ArrayList<ContentProviderOperation>();
						//先删除已有缓存的数据
						if( beHaveCacheUrls )
							ops.add( ContentProviderOperation.newDelete( Normevio.Commercials.CONTENT_URI ).withSelection( null, null ).build() );
						//插入新数据
						ContentValues values;
						for(CommercialBean.CommercialEntry ce : mServiceCommercialEntrys) {
							values = new ContentValues();
							values.put("icon", ce.getImg_url());
							values.put("isread", ce.getIsread());
							ops.add( ContentProviderOperation.newInsert( Normevio.Commercials.CONTENT_URI ).withValues( values ).build() );
						}
					}

					//处理四分区栏目动态
					if( null != cb.getTopicEntry() ){
						// Enable 1 stores the column's image and link; enable 2 stores only the
						// flag, which keeps the earlier values; other values change nothing.
						CommercialBean.TopicEntry entry = cb.getTopicEntry();
						final int enable = entry.getEnable();
						SharedPreferences mSharedPreferences = getSharedPreferences( "four_topic", Context.MODE_PRIVATE );
						if( enable == 1 ){
							//读取老的imgUrl
							String old_imgUrl = mSharedPreferences.getString( "four_topic_imgUrl", "" );
							//返回为启用状态
							SharedPreferences.Editor editor = mSharedPreferences.edit();

							editor.putInt( "four_topic_enable", enable );
							if( null != entry.getImg_url() && !entry.getImg_url().equals( "" ) )
								editor.putString( "four_topic_imgUrl", entry.getImg_url() );
							else
								editor.putString( "four_topic_imgUrl", "" );

							String redirectUrl = entry.getRedirect_url();
							StringBuilder sb = new StringBuilder( redirectUrl );
							if( !redirectUrl.startsWith( "http://" ) && !redirectUrl.startsWith( "https://" ) )
								sb.insert( 0, "http://" );
							editor.putString( "four_topic_url", sb.toString() );

							editor.commit();

							// The image is kept in the app's private "listPics" directory, named
							// after the last path segment of its URL.
							File pics = new File( getDir( "listPics", Context.MODE_PRIVATE ).getPath() );
							if( !pics.exists() )
								pics.mkdirs();
							if( null != entry.getImg_url() && !entry.getImg_url().equals( "" ) ) {
								File file = new File( pics, entry.getImg_url().substring( entry.getImg_url().lastIndexOf( "/" ) + 1 ) );
								// The download runs when the file is missing, or when the file
								// exists but the URL differs from the one stored before this
								// update. It runs on the calling thread.
								if( file != null && file.exists() && file.canRead() && file.length() > 0 ){
									if( !old_imgUrl.equals( entry.getImg_url() ) ) {
										try {
											DownLoadImgToRAM( entry.getImg_url() );
										} catch (MalformedURLException e) {
											Logger.d( e.toString() );
										}
									}
								} else {
									if( !file.exists() ) {
										try {
											DownLoadImgToRAM( entry.getImg_url() );
										} catch (MalformedURLException e) {
											Logger.d( e.toString() );
										}
									}
								}
							}
						}else if( enable == 2 ){
							//返回为未启用状态
							SharedPreferences.Editor editor = mSharedPreferences.edit();
							editor.putInt( "four_topic_enable", enable );
							editor.commit();
						}
					}

					//处理精选文章栏目动态
					if( null != cb.getArticleRecommendEntry() ){
						CommercialBean.ArticleRecommendEntry entry = cb.getArticleRecommendEntry();

						SharedPreferences preferences = getSharedPreferences( "article_recommend", Context.MODE_PRIVATE );
						//返回为启用状态
						SharedPreferences.Editor editor = preferences.edit();

						editor.putInt( "enable", 1 );

						String title = entry.getTitle();
						editor.putString( "title", title );

						String redirectUrl = entry.getRedirect_url();
						StringBuilder sb = new StringBuilder( redirectUrl );
						if( !redirectUrl.startsWith( "http://" ) && !redirectUrl.startsWith( "https://" ) )
							sb.insert( 0, "http://" );
						editor.putString( "url", sb.toString() );

						String icon = entry.getIcon();
						if( null != icon ){
							StringBuilder icon_sb = new StringBuilder( icon );
							if( !icon.startsWith( "http://" ) && !icon.startsWith( "https://" ) )
								icon_sb.insert( 0, "http://" );
							editor.putString( "icon", icon_sb.toString() );
						} else {
							editor.putString( "icon", "" );
						}

						String flag = entry.getFlag();
						editor.putString( "flag", flag );

						String description = entry.getDescription();
						editor.putString( "description", description );
						// The id is stored only for flags "1" and "2"; any other flag stores -1.
						int id = -1;
						if( "1".equals( flag ) || "2".equals( flag ) ) {
							id = entry.getId();
						}
						editor.putInt( "id",  id );

						editor.commit();
					} else if( null == cb.getArticleRecommendEntry() ){
						SharedPreferences preferences = getSharedPreferences( "article_recommend", Context.MODE_PRIVATE );
						SharedPreferences.Editor editor = preferences.edit();
						editor.putInt( "enable", 2 );
						editor.commit();
					}
				}
			}

			// ops is null when the server sent no ad entries, so the cached table is then left as
			// it is.
			if( ops != null ) {
				final ContentResolver resolver = IndexActivity.this.getContentResolver();
				try {
					// All deletes and inserts go to the provider as one batch; a failure is only
					// logged.
					resolver.applyBatch( "com.normevio.provider.Normevio", ops );
				} catch (RemoteException e) {
					Logger.d("", e);
				} catch (OperationApplicationException e) {
					Logger.d("", e);
				}
			}
		}
	};

	/**
	 * token of the current cache query
	 */
	private int mCurQueryToken = 0;

	/**
	 * 已有缓存数据
	 */
	private boolean beHaveCacheUrls = false;

	/**
	 * query handler for cursor from conetnt provider
	 */
	private QueryHandler mQueryHandler = null;

	/**
	 * service connection
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(final ComponentName name, final IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");

			// onDestroy uses this flag to decide whether to unbind.
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();

			//查询数据库，看是否已经有图片路径缓存
			QueryCacheData();

			//等待3.5秒，且允许跳转后再进入下一页面
			new Thread(){
				// The 3.5 s delay starts at service connection, not at onCreate, and runs
				// alongside the cache query and download.
				public void run() {
					try {
						Thread.sleep( 3500 );
					} catch (InterruptedException e) {
						Logger.d("", e);
					} finally {
						// Navigation waits here until ACESSABLE_TOP allows it, even after the
						// sleep ends.
						while( !ACESSABLE_TOP.get() )
							;
						Message msg = new Message();
						msg.what = 15;
						handler.sendMessage(msg);
					}
				}
			}.start();
		}

		@Override
		public void onServiceDisconnected( final ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");

			mService = null;
		}
	};

	/**
	 * Created when the activity is constructed, so its messages run on the main thread, where
	 * views can be updated and activities started.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			Intent intent;
			switch(msg.what)
			{
				case 15://启动图展示结束
					// "isNeedGuide" null or "yes" opens the guide, "no" opens the headline screen,
					// and any other value leaves this screen open.
					if(isNormal){
						String isNeedGuide = Settings.getString(getContentResolver(), "isNeedGuide");
						if(isNeedGuide != null && !isNeedGuide.equals("yes"))//不需要导航时进入头条页面
						{
							if(isNeedGuide.equals("no")){
								intent = new Intent(IndexActivity.this,HeaderlineNewsActivity.class);
								startActivity(intent);
								finish();
							}
						}else{//跳转至导航页面
							intent = new Intent(IndexActivity.this,GuideActivity.class);
							startActivity(intent);
							finish();
						}
					}else{
						finish();
					}
					break;
				case 16://通过handler来设置图片
					String filePath = (String) msg.obj;
					// On the offline path the file may not exist yet; decodeFile then gives null
					// and no background is set.
					Bitmap bitmap = BitmapFactory.decodeFile(filePath);
					Drawable drawable = new BitmapDrawable(bitmap);
					if(bitmap != null){
						mCommercial_img.setBackgroundDrawable(drawable);
						// 广告图片显示上报
						BFDAgentUtils.onMAd( IndexActivity.this, mImg_redict_url, "banner", AndroidUtil.getVersionName( IndexActivity.this ), "", "启动图" );
					}

					// The click listener is attached only here, so the image cannot be tapped
					// before a display message arrives.
					if(mImg_redict_url == null || mImg_redict_url.equals("")){
						mIndex_rel.setOnClickListener(null);
						mIndex_right.setVisibility(View.GONE);
					}else{
						mIndex_rel.setOnClickListener(IndexActivity.this);
						mIndex_right.setVisibility(View.VISIBLE);
					}
					break;
			}
		}
	};

	//查询数据库缓存数据
	private void QueryCacheData(){
		// Cancels any earlier query and moves to a new token, so onQueryComplete drops results
		// from an older query.
		mQueryHandler.cancelOperation(mCurQueryToken);
		mCurQueryToken++;
		mQueryHandler.startQuery( mCurQueryToken, null, Normevio.Commercials.CONTENT_URI, new String[] { "id", "icon", "isread" }, null, null,
				null);
	}

	/**
	 * Returns a uniform index in [0, size); the caller must pass a non-empty list.
	 */
	public int getRandomNum(List<String> unreads){
		Random rd = new Random();
		return rd.nextInt(unreads.size());
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);

		//清除自动刷新和离线设置
		Settings.clear( getContentResolver(), "is_autorefresh" );
		// Resets the auto-refresh and offline settings on every launch.
		Settings.clear( getContentResolver(), "is_offline" );

		// Starts the offline download service only when Wi-Fi is connected and "wifi_offline" is
		// "yes".
		checkWifiOffline();


		mIndex_rel = (RelativeLayout) findViewById(R.id.index_rel);
		mCommercial_img = (ImageView) mIndex_rel.findViewById(R.id.commercial_img);
		mIndex_right = (ImageView) mIndex_rel.findViewById(R.id.index_right);
		//首次进入或距上次检查超过24小时，检查版本
		long t1 = System.currentTimeMillis();
		long t2;
		// A missing setting counts as 0, which means a first launch.
		try {
			t2 = Settings.getLong( getContentResolver(), "check_version_time" );
		} catch (Settings.SettingNotFoundException e) {
			Logger.d("", e);
			t2 = 0;
		}
		if( 0 == t2 ) {
			Logger.d("首次进入页面，检查版本");
			Intent intent = new Intent();
			intent.setAction( "com.normevio.broadcast.action.CHECK_VERSION" );
			sendBroadcast( intent );
		} else {
			Date dt1 = new Date( t2 );
			Date dt2 = new Date( t1 );

			// The difference between the current time and the last check time, in milliseconds.
			long diff = dt2.getTime() - dt1.getTime();
			long days = diff / ( 1000 * 60 * 60 * 24 );
			long hours=( diff-days*( 1000 * 60 * 60 * 24 ) ) / ( 1000* 60 * 60 );
			long minutes = ( diff-days* ( 1000 * 60 * 60 * 24 ) - hours* ( 1000 * 60 * 60 ) ) / ( 1000 * 60 );
			long seconds = ( diff-days* ( 1000 * 60 * 60 * 24 ) - hours* ( 1000 * 60 * 60 ) - minutes* ( 1000 * 60 ) ) / 1000;

			// 1000*60*60*24 = 86,400,000 ms, which fits in an int. For example, a check 25 hours
			// ago gives 90,000,000, so the version check is broadcast again.
			if( 1000 * 60 * 60 * 24 <= diff ) {
				Logger.d("上次取消时间大于24小时，检查版本");
				Intent intent = new Intent();
				intent.setAction( "com.normevio.broadcast.action.CHECK_VERSION" );
				sendBroadcast( intent );
			}
		}

		mQueryHandler = new QueryHandler( this );

		//绑定service
		mIsBound = bindService( new Intent( getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE );
		
		// Turns on debug mode and initializes the analytics agent over http; page start and end
		// are reported in onResume and onPause.
		BfdAgent.setDebugMode(true);
		BfdAgent.onInit(this, null, null, "http", "dmp.news.example:8888", true);
	}
	
	/**
	 * Marks this screen as the start of the "初始页" page for analytics.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		
		BfdAgent.onPageStart(this, "初始页");
	}
	
	/**
	 * Closes the "初始页" page that onResume opened.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		
		BfdAgent.onPageEnd(this, "初始页");
	}
	
	/**
	 * Sets the inherited mIsTop flag to false for this screen.
	 */
	@Override
	protected void init() {
		mIsTop = false;
	}

	/**
	 * getNetworkInfo for TYPE_WIFI is called without a null check.
	 */
	private void checkWifiOffline() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo.State wifiState = manager.getNetworkInfo( ConnectivityManager.TYPE_WIFI ).getState();
		if( wifiState.equals( NetworkInfo.State.CONNECTED ) ) {
			if( Settings.getString( getContentResolver(), "wifi_offline") != null ) {
				if( Settings.getString( getContentResolver(), "wifi_offline").equals( "yes" ) ) {
					Intent service = new Intent( this, OfflineService.class );
					startService( service );
				} else if( Settings.getString( getContentResolver(), "wifi_offline").equals( "no" ) ) {
					// 未开启wifi离线下载，不做处理
				}
			}
		}
	}

	/**
	 * Called on a worker thread. It copies the URL's body to the shared startup image file in 1 KB
	 * chunks, closes both streams in finally blocks, and then posts message 16 with the file path.
	 * An IOException is logged, and no message is posted.
	 */
	public void DownLoadImg(String unReadsUrl) throws MalformedURLException {
		final URL url = new URL(unReadsUrl);
		File file = new File(mSDCardImg+mImgName);
		File pics = file.getParentFile();
		if(!pics.exists())
			pics.mkdirs();
		try {
			InputStream is;
			OutputStream os;
			URLConnection urlConnection;
			int length;
			byte[] bytes = new byte[1024];
			urlConnection = url.openConnection();
			is = urlConnection.getInputStream();
			try {
				length = urlConnection.getContentLength();
				Logger.d("长度 :"+length);
				os = new FileOutputStream(file);
				try {
					// The content length is only logged; copying stops at end of stream, so the
					// file size matches the bytes received.
					while ((length = is.read(bytes)) != -1) {
						os.write(bytes, 0, length);
					}
				} finally {
					os.close();
				}
			} finally {
				is.close();
			}
			Logger.d("图片下载完成");

			// 通过handler来设置图片
			Message msg = new Message();
			msg.what = 16;
			msg.obj = mSDCardImg+mImgName;
			handler.sendMessage(msg);

		} catch (IOException e) {
			Logger.d("", e);
		}
	}

	/**
	 * 下载图片到RAM中,位置应该为 data/data/com.normevio/app_listPics
	 * @param unReadsUrl
	 * @throws MalformedURLException
	 */
	public void DownLoadImgToRAM(String unReadsUrl) throws MalformedURLException {
		// Same copy loop as DownLoadImg, but the target is in the private listPics directory and
		// no message is posted afterwards.
		final URL url = new URL(unReadsUrl);
		File pics = new File(getDir("listPics", Context.MODE_PRIVATE).getPath());
		if(!pics.exists())
			pics.mkdirs();
		// A URL ending in "/" gives an empty file name, so the File then points at the directory
		// itself.
		File file = new File(pics, unReadsUrl.substring( unReadsUrl.lastIndexOf( "/" ) + 1 ));
		try {
			InputStream is;
			OutputStream os;
			URLConnection urlConnection;
			byte[] bytes = new byte[1024];
			int length;
			urlConnection = url.openConnection();
			is = urlConnection.getInputStream();
			try {
				length = urlConnection.getContentLength();
				Logger.d("长度 :"+length);
				os = new FileOutputStream(file);
				try {
					while ((length = is.read(bytes)) != -1) {
						os.write(bytes, 0, length);
					}
				} finally {
					os.close();
				}
			} finally {
				is.close();
			}
			Logger.d("图片下载完成");

		} catch (IOException e) {
			Logger.d("", e);
		}
	}

	/**
	 * Unbinds only when bindService reported success, and clears the flag so the unbind is not
	 * repeated.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		//解绑service
		if( mIsBound ){
			unbindService( mServiceConnection );
			mIsBound = false;
		}
	}

	/**
	 * Called only from the query completion. Online, it asks the service for fresh data with the
	 * current time; offline, it shows the previously saved image.
	 */
	private void loadCommercialImg() {
		if( isNetConnected() )
			mService.loadCommercial( System.currentTimeMillis(), mCallback );
		else {
				// With no new data, mImg_redict_url is still empty, so the shown image stays
				// unclickable.
				Message msg = new Message();
				msg.what = 16;
				msg.obj = mSDCardImg+mImgName;
				handler.sendMessage(msg);
		}
	}

	private boolean copy( String fileFrom, String fileTo ) {
		try {
			FileInputStream in = new FileInputStream( fileFrom );
			FileOutputStream out = new FileOutputStream( fileTo );
			byte[] bt = new byte[1024];
			int count;
			while( ( count = in.read( bt ) ) > 0 ) {
				out.write( bt, 0, count );
			}
			in.close();
			out.close();
			return true;
		} catch ( IOException ex ) {
			return false;
		}
	}

	/**
	 * Loads the cached image rows in the background. Holding the activity weakly keeps a late
	 * result from keeping a closed screen alive.
	 */
	private final class QueryHandler extends AsyncQueryHandler {

		private final WeakReference<IndexActivity> mActivity;

		public QueryHandler( final Context context ) {
			super( context.getContentResolver() );
			mActivity = new WeakReference<IndexActivity>( (IndexActivity) context );
		}

		@Override
		protected void onQueryComplete( final int token, final Object cookie, final Cursor cursor ) {
			Logger.d("IndexActivity$QueryHandler::onQueryComplete()");

			final IndexActivity activity = mActivity.get();
			// A result for a gone or finishing activity is dropped, but the cursor is still closed
			// below.
			if( activity != null && !activity.isFinishing() ) {
				if( token != activity.mCurQueryToken )
					return;

				// A new list is built on each query, so read URLs from an older query do not carry
				// over.
				beReadCacheUrls = new ArrayList<String>();
				while( null != cursor && cursor.moveToNext() ){
					final String icon = cursor.getString( cursor.getColumnIndex( "icon" ) );
					final String isread = cursor.getString( cursor.getColumnIndex( "isread" ) );
					// Set when any row exists, whatever its flag; the callback then deletes the
					// old rows before inserting.
					beHaveCacheUrls = true;

					if( "1".equals( isread ))
						beReadCacheUrls.add( icon );
				}

				// Starts the network step only after the read flags are known.
				loadCommercialImg();
			}

			// Closed on every path, including stale-token returns and finished activities.
			if( cursor != null )
				cursor.close();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId())
		{
			case R.id.index_rel://点击启动图
				// Stops the timer's navigation, so after the chosen page opens, this screen only
				// finishes.
				isNormal = false;
				if(mImg_redict_url != null && !mImg_redict_url.equals("")){
					// An article link is a path of eight digits followed by a numeric file name
					// ending in .shtml; group 1 is that number, which is passed as the article id.
					Pattern article_pattern = Pattern.compile("^http://www.news.example/[0-9]{8}/([0-9]+)\\.shtml$");
					Matcher article_matcher = article_pattern.matcher(mImg_redict_url);

					// A topic link ends in a numeric .xml file under mobiledata/xml/topics; its
					// number is used to rebuild the topic URL.
					Pattern topic_pattern = Pattern.compile("^http://www.news.example/mobiledata/xml/topics/([0-9]+)\\.xml$");
					Matcher topic_matcher = topic_pattern.matcher(mImg_redict_url);
					if (article_matcher.find()) {
						String new_id = String.valueOf(article_matcher.group(1));

						//先写死上一页面的栏目名：头条，进入文章详细页面
						intent = new Intent( this,ArticleDetailActivity.class );
						intent.putExtra( "source", "启动图" );
						intent.putExtra( "bfd_ad_url", mImg_redict_url );
						intent.putExtra( "id", new_id );
						intent.putExtra( "title","头条" );
						intent.putExtra( "sort_id", "0" );
						intent.putExtra("from", "ad");
						this.startActivity( intent );
						overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
					} else if(topic_matcher.find()){
						String topic_id = topic_matcher.group(1);

						//进入专题页面
						intent = new Intent( this,TopicActivity.class );
						intent.putExtra( "source", "启动图" );
						intent.putExtra( "bfd_ad_url", mImg_redict_url );
						intent.putExtra( "url", "http://www.news.example/mobiledata/xml/topics/" + topic_id + ".xml" );
						intent.putExtra("from", "ad");
						this.startActivity( intent );
					} else {
						//进入网页
						intent = new Intent( this,NormevioWebActivity.class );
						// Any link that matches neither pattern opens in the web page screen, with
						// the raw link as its URL.
						intent.putExtra( "source", "启动图" );
						intent.putExtra( "bfd_ad_url", mImg_redict_url );
						intent.putExtra( "title", "网页" );
						intent.putExtra( "url", mImg_redict_url );
						intent.putExtra( "type", "other" );
						intent.putExtra("from", "ad");
						this.startActivity( intent );
						overridePendingTransition( R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom );
					}
					// 点击广告上报
					BFDAgentUtils.onMAd( this, mImg_redict_url, "click", AndroidUtil.getVersionName( this ), "", "启动图" );
				}
				break;
			default:
				break;
		}
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns false without calling super, so this method never starts the default back
		// handling and the launch screen stays until the timer ends.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}


}
