/*
 * Wraps the Xiaomi push SDK for the app. openPush initializes the SDK with an inner callback
 * unless the caller runs in the ":pushservice" process. When initialization reports code 0, that
 * callback subscribes to the "all" topic, sets an all-day accept window and sets the shared
 * sIsInitialized flag, which closePush checks before unregistering. Messages on the "all" topic
 * become a MiPushEntry and then an Intent for ArticleDetailActivity, started directly or wrapped
 * in a notification built here. A separate on/off preference lives in a private SharedPreferences
 * file, read by isReceivePush and written by changePushState; neither calls openPush or closePush.
 */
package com.normevio.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.R;
import com.normevio.data.MiPushEntry;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class MipushClient {
	public static final String MIN_PUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
	public static final String MIN_PUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
	public static final String MIN_PUSH_FILE_NAME = "mipush_normevio";
	public static final String MIN_PUSH_STATE = "ebpush_state";
	public static final String MIN_PUSH_STATE_OPEN = "1";
	public static final String MIN_PUSH_STATE_CLOSE = "2";
	public static final String MIN_PUSH_SUBSCRIBE_ALL_ARTICLES = "all";
	
	/**
	 * Set to true only in onInitializeResult on result code 0 and reset by closePush; it is
	 * static, so every caller sees the same value.
	 */
	public static boolean sIsInitialized = false;
	private static MipushClient sMipushClient = null;
	
	private MipushClient() {
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static MipushClient getInstance() {
		if (sMipushClient == null)
			sMipushClient = new MipushClient();
		return sMipushClient;
	}
	
	/**
	 * Scans up to 1000 running services, and init stays true unless one of them has this process's
	 * pid and the process name package + ":pushservice". For example, code running in
	 * "com.normevio:pushservice" skips initialize, so the SDK is only initialized from other
	 * processes.
	 */
	public void openPush(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(1000);
		
		boolean init = true;
		for (ActivityManager.RunningServiceInfo info : infos) {
			if (info.pid == android.os.Process.myPid()) {
				String processName = context.getPackageName() + ":pushservice";
				if (processName.equals(info.process))
					init = false;
			}
		}

		if (init) {
			MiPushClientCallbackImpl callback = 
					new MiPushClientCallbackImpl(context);
			// A null category goes to the superclass, and getCategory returns that value for the
			// subscribe and setAcceptTime calls made later.
			callback.setCategory(null);
			MiPushClient.initialize(context, MIN_PUSH_APP_ID, MIN_PUSH_APP_KEY, 
					callback);
		}
	}
	
	/**
	 * Unregisters only after a successful initialization; the flag is cleared either way, so
	 * repeated calls do nothing until the next successful init.
	 */
	public static void closePush(Context context) {
		if (sIsInitialized) {
			MiPushClient.unregisterPush(context);
		}
		
		sIsInitialized = false;
	}
	
	/**
	 * Defaults to the open state when nothing is stored, so a fresh install counts as receiving
	 * push; any other stored value, such as "2", gives false.
	 */
	public static boolean isReceivePush(ContextWrapper context) {
		String pushState = getDataInShared(context, MIN_PUSH_FILE_NAME, 
				MIN_PUSH_STATE, MIN_PUSH_STATE_OPEN);
		return (MIN_PUSH_STATE_OPEN.equals(pushState));
	}
	
	/**
	 * The state string is stored as given, without checking it against the open and close
	 * constants.
	 */
	public static void changePushState(ContextWrapper context, String state) {
		saveDataInShared(context, MIN_PUSH_FILE_NAME, 
				MIN_PUSH_STATE, state);
	}
	
	private static void saveDataInShared(ContextWrapper context, String file, 
			String key, String data) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(file, 
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		// clear() drops every key in the file before the put, so the file only ever holds the last
		// key written; this works because only MIN_PUSH_STATE is stored there.
		ed.clear();
		ed.putString(key, data);
		// commit writes synchronously and returns a success flag, which is not checked here.
		ed.commit();
	}
	
	private static String getDataInShared(ContextWrapper context, String file, 
			String key, String defaultValue) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(file, 
				Context.MODE_PRIVATE);
		return mSharedPreferences.getString(key, defaultValue);
	}
	
	/**
	 * A non-static inner class, so each instance holds a reference to the enclosing MipushClient;
	 * openPush creates a new one each time it initializes.
	 */
	private class MiPushClientCallbackImpl 
			extends MiPushClient.MiPushClientCallback {
	
		private Context mContext = null; // 上下文
		/**
		 * Starts at 100 and is incremented per self-built notification, so each notify uses a
		 * fresh id within this callback instance and does not replace an earlier one.
		 */
		private int mNotificationId = 100; // 通知记数ID
		
		/**
		 * 构造函数
		 * @param context 上下文
		 */
		public MiPushClientCallbackImpl(Context context) {
			mContext = context;
		}

		/**
		 * 获取类别
		 */
		@Override
		public String getCategory() {
			return super.getCategory();
		}

		/**
		 * 设置类别
		 */
		@Override
		public void setCategory(String category) {
			super.setCategory(category);
		}

		/**
		 * 当必要的命令调用后接收系统的反馈
		 * @param cmd 操作与命令
		 * @param resultCode 返回值
		 * @param reason 错误描述
		 * @param commands 参数
		 */
		@Override
		public void onCommandResult(String cmd, long resultCode, String reason, 
				List<String> commands) {
			Logger.d("MiPushClientCallbackImpl.onCommandResult:"
					+ "command=" + cmd 
					+ ", resultCode=" + resultCode 
					+ ", reason=" + reason 
					+ ", params=" + commands);
		}

		/**
		 * 初始化推送操作
		 * @param resultCode 返回值
		 * @param reason 错误描述
		 * @param regID 注册请求ID
		 */
		@Override
		public void onInitializeResult(long resultCode, String reason, String regID) {
			Logger.d("MiPushClientCallbackImpl.onInitializeResult:"
					+ "resultCode=" + resultCode 
					+ ", reason=" + reason 
					+ ", regID=" + regID);
			
			// 订阅所有文章推送
			if (resultCode == 0) {
				// 订阅所有文章
				MiPushClient.subscribe(mContext, MIN_PUSH_SUBSCRIBE_ALL_ARTICLES, 
						getCategory());
				
				// 设置接收推送时间
				MiPushClient.setAcceptTime(mContext, 0, 0, 23, 59, getCategory());
				
				// The flag is set right after subscribe and setAcceptTime are requested; their
				// outcomes are not awaited here, and onSubscribeResult only logs.
				MipushClient.sIsInitialized = true;
			}
		}

		/**
		 * 接收推送消息
		 * @param message 接收的消息内容
		 * @param pkgMessage 别名
		 * @param topic 消息的主题
		 * @param hasNotified 是否已通知
		 */
		@Override
		public void onReceiveMessage(String message, String pkgMessage, 
				String topic, boolean hasNotified) {
			Logger.d("MiPushClientCallbackImpl.onReceiveMessage:"
					+ "alias=" + pkgMessage 
					+ ", topic=" + topic
					+ ", content=" + message
					+ ", hasNotified=" + hasNotified);
			
			// 订阅所有文章
			if (MIN_PUSH_SUBSCRIBE_ALL_ARTICLES.equals(topic)) {
				// 解析
				JSONParser parser = new JSONParser();
				// Starting from null lets a parse exception and a null parse result both reach the
				// same early return below.
				MiPushEntry miPushEntry = null;
				try {
					miPushEntry = 
							(MiPushEntry) parser.parseEntry(message, 
							MiPushEntry.class);
				} catch (Exception e) {
					Logger.e("mipush receive message", e);
				}
				if (miPushEntry == null) {
					return;
				}
				
				// The article description goes under "product" and the article type under "title",
				// with the real title under "article_title"; sort_id is fixed at "0" and
				// from_notification marks the launch source.
				Intent intent = new Intent(mContext, ArticleDetailActivity.class);
				// NEW_TASK is needed because mContext is not necessarily an Activity, and starting
				// an activity from a non-Activity context requires this flag.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("id", miPushEntry.getArticleId());
				intent.putExtra("product", miPushEntry.getArticleDescription());
				intent.putExtra("icon", miPushEntry.getArticleIconURL());
				intent.putExtra("title", miPushEntry.getArticleType());
				intent.putExtra("article_title", miPushEntry.getArticleTitle());
				intent.putExtra("sort_id", "0");
				intent.putExtra("from_notification", true);
				
				// hasNotified true means the SDK already showed its own notification, so the
				// article opens directly; otherwise this class builds and posts one.
				if (hasNotified) {
	                Logger.d("mipush notification");
	                
	                // 启动Activity
	                mContext.startActivity(intent);
	            } else {
	                // The article id is parsed to an int and used as the PendingIntent request
	                // code, so different articles get separate PendingIntents. With
	                // FLAG_UPDATE_CURRENT, a repeat message for the same article refreshes the
	                // extras of the earlier one.
	                Logger.d("my notification");
	                
	                // 主动Notification
	                Notification notification = getNotificationCompat(intent, 
	                		Integer.parseInt(miPushEntry.getArticleId()), 
	                		R.drawable.app_icon, miPushEntry.getArticleTitle(), 
	                		miPushEntry.getArticleDescription());
	                if (notification != null) {
	                	// 获取Notification管理器
	                	NotificationManager manager = 
	                			(NotificationManager) mContext.
	                			getSystemService(Context.NOTIFICATION_SERVICE);
	                	// Post-increment means the first notification uses id 100 and the next
	                	// uses 101.
	                	manager.notify(mNotificationId++, notification);
	                }
	            }
			}
		}

		/**
		 * 订阅推送消息
		 * @param resultCode 返回值
		 * @param reason 错误描述
		 * @param topic 订阅主题
		 */
		@Override
		public void onSubscribeResult(long resultCode, String reason, 
				String topic) {
			Logger.d("MiPushClientCallbackImpl.onSubscribeResult:"
					+ "resultCode=" + resultCode 
					+ ", reason=" + reason 
					+ ", topic=" + topic);
		}

		/**
		 * 取消订阅推送消息
		 * @param resultCode 返回值
		 * @param reason 错误描述
		 * @param topic 订阅主题
		 */
		@Override
		public void onUnsubscribeResult(long resultCode, String reason, 
				String topic) {
			Logger.d("MiPushClientCallbackImpl.onUnsubscribeResult:"
					+ "resultCode=" + resultCode 
					+ ", reason=" + reason
					+ ", topic=" + topic);
		}
		
		/**
		 * 自动适应版本后获取Notification
		 * @param intent 消息句柄
		 * @param requestCode 请求码
		 * @param picResId 消息图片ID
		 * @param title 消息标题
		 * @param message 消息内容
		 * @return Notification Notification
		 */
		private Notification getNotificationCompat(Intent intent, 
				int requestCode, int picResId, CharSequence title, 
				CharSequence message) {
			// 获取PendingIntent
			PendingIntent pendingIntent = 
					PendingIntent.getActivity(mContext, requestCode, intent, 
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Calls Notification.Builder through reflection: each setter returns the builder,
			// which is reassigned and passed to the next call. Any exception anywhere in the chain
			// falls to the outer catch, which builds the notification with the Notification
			// constructor and setLatestEventInfo instead.
			Notification notification = null;
			
			try {
				Class<?> builderClass = 
						Class.forName("android.app.Notification$Builder");
				
				Constructor<?> builderConstructor = 
						builderClass.getDeclaredConstructor(
						new Class[] { Context.class });
				builderConstructor.setAccessible(true);
				Object builderInstance = 
						builderConstructor.newInstance(
						new Object[] { mContext });
				if (builderInstance != null) {
					// 设置声音
					Method setDefaultMethod = builderClass.getMethod(
							"setDefaults", new Class[] { Integer.TYPE });
					builderInstance = setDefaultMethod.invoke(builderInstance,
							new Object[] { 1 });
					// 点击取消
					Method setAutoCancelMethod = builderClass.getMethod(
							"setAutoCancel", new Class[] { Boolean.TYPE });
					builderInstance = setAutoCancelMethod.invoke(builderInstance,
							new Object[] { Boolean.valueOf(true) });
					// 设置title
					Method setContentTitleMethod = builderClass.getMethod(
							"setContentTitle",
							new Class[] { CharSequence.class });
					builderInstance = setContentTitleMethod.invoke(builderInstance,
							new Object[] { title });
					// 设置内容
					Method setContentTextMethod = builderClass.getMethod(
							"setContentText", new Class[] { CharSequence.class });
					builderInstance = setContentTextMethod.invoke(builderInstance,
							new Object[] { message });
					// 设置 small icon
					Method setSmallIconMethod = builderClass.getMethod(
							"setSmallIcon", new Class[] { Integer.TYPE });
					builderInstance = setSmallIconMethod.invoke(builderInstance,
							new Object[] { Integer.valueOf(R.drawable.icon_notify_small) });
					// 设置 large icon
					Method setLargeIconMethod = builderClass.getMethod(
							"setLargeIcon", new Class[] { Bitmap.class });
					Bitmap bitmap = null;
					// picResId is used only for the large icon here, while the small icon is
					// always R.drawable.icon_notify_small. A drawable that is not a BitmapDrawable
					// throws on the cast and sends control to the fallback.
					Drawable drawable = mContext.getResources().getDrawable(picResId);
					bitmap = ((BitmapDrawable) drawable).getBitmap();
					builderInstance = setLargeIconMethod.invoke(builderInstance,
							new Object[] { bitmap });
					// 添加Pending Intent
					Method setPendingIntentMethod = builderClass.getMethod(
							"setContentIntent", new Class[] { PendingIntent.class });
					builderInstance = setPendingIntentMethod.invoke(builderInstance,
							new Object[] { pendingIntent });
					// 设置时间
					Method setWhenMethod = builderClass.getMethod("setWhen",
							new Class[] { Long.TYPE });
					builderInstance = setWhenMethod.invoke(builderInstance,
							new Object[] { Long.valueOf(System.currentTimeMillis()) });
					
					// build() is tried first; only a NoSuchMethodException switches to
					// getNotification, and any other failure goes to the outer catch.
					try {
						Method builderMethod = builderClass.getMethod("build");
						notification = (Notification) builderMethod.invoke(builderInstance);
					} catch (NoSuchMethodException ee) {
						Logger.d("Notification.Builder::build()", ee);
						Method getMethod = builderClass.getMethod("getNotification");
						notification = (Notification) getMethod.invoke(builderInstance);
					}
				} else
					notification = null;
			} catch (Exception localException) {
				Logger.d("get the newstance for the Notification.Builder", 
						localException);
				// In this fallback, picResId becomes the status-bar icon and the title also serves
				// as the ticker text.
				notification = 
						new Notification(picResId, title, System.currentTimeMillis());
				notification.flags |= 16;
				notification.defaults |= 1;
				notification.contentIntent = pendingIntent;
				notification.setLatestEventInfo(mContext, title, message,
						pendingIntent);
			}
			
			// This is null only when the builder instance is null; the fallback path always
			// assigns a Notification.
			return notification;
		}
	}
}
