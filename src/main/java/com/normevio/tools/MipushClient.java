/*
 * Sets up MiPush SDK push for the app and turns incoming topic messages into system notifications.
 * openPush initializes the SDK with a MiPushClientCallbackImpl unless a running service of this
 * app's ":pushservice" process shares the caller's pid. On success, that callback's
 * onInitializeResult subscribes to the "all" topic, allows delivery all day and sets
 * sIsInitialized, which closePush reads before unregistering. onReceiveMessage parses each "all"
 * message the SDK has not already shown into a MiPushEntry with JSONParser, wraps it in an Intent
 * for ArticleDetailActivity and posts a notification from getNotificationCompat. A separate on/off
 * flag lives in a private SharedPreferences file, read by isReceivePush and written by
 * changePushState.
 */
package com.normevio.tools;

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

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.R;
import com.normevio.bean.MiPushEntry;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class MipushClient {
	public static final String MIN_PUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
	public static final String MIN_PUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

	public static final String MIN_PUSH_SUBSCRIBE_ALL_ARTICLES = "all";

	public static final String MIN_PUSH_FILE_NAME = "mipush_normevio";
	public static final String MIN_PUSH_STATE = "ebpush_state";
	public static final String MIN_PUSH_STATE_OPEN = "1";
	public static final String MIN_PUSH_STATE_CLOSE = "2";

	/**
	 * Only onInitializeResult sets this to true, and only for result code 0; closePush resets it.
	 * Being static, it is shared by every caller in the process.
	 */
	public static boolean sIsInitialized = false;

	private static MipushClient sMipushClient = null;

	private MipushClient() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static MipushClient getInstance() {
		if (sMipushClient == null) {
			sMipushClient = new MipushClient();
		}
		return sMipushClient;
	}

	/**
	 * 打开推送
	 */
	public void openPush(Context context) {
		boolean shouldInit = true;
		// The list is capped at 1000 running services, so a matching service beyond that count is
		// not seen.
		List<ActivityManager.RunningServiceInfo> serviceInfos = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningServices(1000);
		// The loop does not stop at a match; a single matching service is enough to clear
		// shouldInit and skip initialization.
		for (ActivityManager.RunningServiceInfo info : serviceInfos) {
			if (info.pid == android.os.Process.myPid()
					&& (context.getPackageName() + ":pushservice")
							.equals(info.process)) {
				shouldInit = false;
			}
		}
		if (shouldInit) {
			MiPushClientCallbackImpl pushClientCallback = new MiPushClientCallbackImpl(
					context);
			// A null category is stored and later handed to subscribe and setAcceptTime through
			// getCategory.
			pushClientCallback.setCategory(null);
			MiPushClient.initialize(context, MIN_PUSH_APP_ID, MIN_PUSH_APP_KEY,
					pushClientCallback);
		}
	}

	/**
	 * 关闭推送
	 */
	public static void closePush(Context context) {
		// The SDK is unregistered only after an initialization that reported success, but the flag
		// is cleared in either case.
		if (sIsInitialized)
			MiPushClient.unregisterPush(context);
		sIsInitialized = false;
	}

	/**
	 * 获取当前推送 的状态 false 为关闭 ture为开启
	 */
	public static boolean isReceivePush(ContextWrapper contextWrapper) {
		// Because the default is "1", push counts as on until a value is stored; any stored value
		// other than "1", such as "2", counts as off.
		return MIN_PUSH_STATE_OPEN.equals(getDataInShared(contextWrapper,
				MIN_PUSH_FILE_NAME, MIN_PUSH_STATE, MIN_PUSH_STATE_OPEN));
	}

	public static void changePushState(ContextWrapper contextWrapper,
			String status) {
		// The value is written as given and not checked against MIN_PUSH_STATE_OPEN or
		// MIN_PUSH_STATE_CLOSE.
		saveDataInShared(contextWrapper, MIN_PUSH_FILE_NAME, MIN_PUSH_STATE,
				status);
	}

	/**
	 * 保存数据到SharedPreferences中
	 */
	private static void saveDataInShared(ContextWrapper contextWrapper,
			String fileName, String name, String value) {
		SharedPreferences sharedPreferences = contextWrapper
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedPreferences.edit(); // 保存之前，清空全部
		// After clear, the file holds only the one key written here. commit writes synchronously,
		// and its boolean result is ignored.
		ed.clear();
		ed.putString(name, value);
		ed.commit();
	}

	private static String getDataInShared(ContextWrapper contextWrapper,
			String fileName, String name, String defalutValue) {
		SharedPreferences mSharedPreferences = contextWrapper
				.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return mSharedPreferences.getString(name, defalutValue);
	}

	/**
	 * 接收推送信息的处理类
	 */
	private class MiPushClientCallbackImpl extends
			MiPushClient.MiPushClientCallback {
		// 通知的ID
		private int mNotificationId = 100;

		/**
		 * Holds the context passed to openPush; the SDK calls, the PendingIntent and the
		 * notification builder all use it.
		 */
		private Context mContext = null;

		public MiPushClientCallbackImpl(Context context) {
			mContext = context;
		}

		@Override
		public String getCategory() {
			return super.getCategory();
		}

		@Override
		public void setCategory(String category) {
			super.setCategory(category);
		}

		@Override
		public void onCommandResult(String command, long resultCode,
				String reason, List<String> params) {
			Logger.d("MiPushClientCallbackImpl.onCommandResult:command="
					+ command + ", resultCode=" + resultCode + ", reason="
					+ reason + ", params=" + params);
		}

		@Override
		public void onInitializeResult(long resultCode,
				String reason, String regID) {
			Logger.d("MiPushClientCallbackImpl.onInitializeResult:resultCode="
					+ resultCode + ", reason=" + reason + ", regID=" + regID);
			// A result code of 0 means initialization succeeded; any other code leaves the topic
			// unsubscribed and sIsInitialized false.
			if (resultCode == 0L) {
				MiPushClient.subscribe(mContext,
						MIN_PUSH_SUBSCRIBE_ALL_ARTICLES, getCategory());
				// The window runs from 0:00 to 23:59, so messages are accepted at any hour.
				MiPushClient.setAcceptTime(mContext, 0, 0, 23, 59, getCategory());
				sIsInitialized = true;
			}
		}

		@Override
		public void onReceiveMessage(String content,
				String alias, String topic, boolean hasNotified) {
			Logger.d("MiPushClientCallbackImpl.onReceiveMessage:alias="
					+ alias + ", topic=" + topic + ", content=" + content
					+ ", hasNotified=" + hasNotified);
			if (hasNotified)
				return; //xiaomi inner handler
			// Messages for any other topic, or with a null topic, are dropped.
			if (!MIN_PUSH_SUBSCRIBE_ALL_ARTICLES.equals(topic)) {
				return;
			}

			MiPushEntry miPushEntry = null;
			// mipush parser
			JSONParser jsonParser = new JSONParser();

			// A parse failure is logged, miPushEntry stays null, and the method returns without
			// posting anything.
			try {
				miPushEntry = (MiPushEntry) jsonParser.parseEntry(content,
						MiPushEntry.class);

			} catch (Exception e) {
				Logger.e("mipush receive message", e);
			}
			if (miPushEntry == null) {
				return;
			}

			Context context = mContext.getApplicationContext();
			Intent mintent = new Intent(context, ArticleDetailActivity.class);
			// The "title" extra carries the article type, while the notification itself shows the
			// article title.
			mintent.putExtra("id", miPushEntry.getArticleId());

			mintent.putExtra("product", miPushEntry.getArticleDescription());
			mintent.putExtra("icon", miPushEntry.getArticleIconURL());
			mintent.putExtra("title", miPushEntry.getArticleType());

			Notification notification = getNotificationCompat(mintent,
					R.drawable.app_icon, miPushEntry.getArticleTitle(),
					miPushEntry.getArticleDescription());
			if (notification != null) {
				NotificationManager mNotificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Ids start at 100 and rise by one for each post (100, 101, ...), so every message
				// gets its own notification instead of replacing the previous one.
				mNotificationManager.notify(mNotificationId++, notification);
			}

		}

		@Override
		public void onSubscribeResult(long resultCode, String reason,
				String topic) {
			Logger.d("MiPushClientCallbackImpl.onSubscribeResult:resultCode="
					+ resultCode + ", reason=" + reason + ", topic=" + topic);

		}

		@Override
		public void onUnsubscribeResult(long resultCode, String reason,
				String topic) {
			Logger.d("MiPushClientCallbackImpl.onUnsubscribeResult:resultCode="
					+ resultCode + ", reason=" + reason + ", topic=" + topic);
		}

		/**
		 * 根据aPI判断当前使用什么方法弹出系统通知
		 */
		private Notification getNotificationCompat(Intent mintent, int resID,
				CharSequence title, CharSequence description) {
			Notification notification = null;

			// The request code is the current notification id, read before notify increments it.
			// FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
			// code.
			PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
					mNotificationId, mintent, PendingIntent.FLAG_UPDATE_CURRENT);

			try {
				// The builder is reached by reflection. Any exception in this block, including a
				// missing method or a failed cast, sends control to the fallback in the outer
				// catch.
				Class<?> builderClass = Class
						.forName("android.app.Notification$Builder");

				@SuppressWarnings("unchecked")
				Class[] argsClass = new Class[] { Context.class };
				Object[] argsObject = new Object[] { mContext };

				Constructor<?> builderConstructor = builderClass
						.getDeclaredConstructor(argsClass);
				builderConstructor.setAccessible(true);
				Object builder = builderConstructor.newInstance(argsObject);

				if (builder == null) {
					return notification;
				}

				// set the setDefaults()
				Method setDefaults = builderClass.getMethod("setDefaults",
						int.class);
				// Each setter returns the builder, and the result is assigned back so later calls
				// keep acting on the same builder.
				builder = setDefaults.invoke(builder,
						Notification.DEFAULT_SOUND);

				// set the setAutoCancel()
				Method setAutoCancel = builderClass.getMethod("setAutoCancel",
						boolean.class);
				builder = setAutoCancel.invoke(builder, true);

				// set the setContentTitle
				Method setContentTitle = builderClass.getMethod(
						"setContentTitle", CharSequence.class);
				builder = setContentTitle.invoke(builder, title);

				// set the setContentText
				Method setContentText = builderClass.getMethod("setContentText",
						CharSequence.class);
				builder = setContentText.invoke(builder, description);

				// set the setSmallIcon
				Method setSmallIcon = builderClass.getMethod("setSmallIcon",
						int.class);
				builder = setSmallIcon.invoke(builder, R.drawable.icon_notify_small);

				// set the setLargeIcon
				Method setLargeIcon = builderClass.getMethod("setLargeIcon",
						Bitmap.class);
				// The cast requires the drawable for resID to be a BitmapDrawable; otherwise the
				// ClassCastException leads to the fallback path.
				Bitmap icon = ((BitmapDrawable) mContext.getResources()
						.getDrawable(resID)).getBitmap();
				builder = setLargeIcon.invoke(builder, icon);

				// set the setContentIntent
				Method setContentIntent = builderClass.getMethod(
						"setContentIntent", PendingIntent.class);
				builder = setContentIntent.invoke(builder, pendingIntent);

				// set the setWhen
				Method setWhen = builderClass.getMethod("setWhen", long.class);
				builder = setWhen.invoke(builder, System.currentTimeMillis());

				// set the Notification
				try {
					// build() is tried first, and getNotification() is used only when build() does
					// not exist.
					Method build = builderClass.getMethod("build");
					notification = (Notification) build.invoke(builder);
				} catch (NoSuchMethodException e) {
					Logger.d("Notification.Builder::build()", e);
					Method getNotification = builderClass
							.getMethod("getNotification");
					notification = (Notification) getNotification
							.invoke(builder);
				}
			} catch (Exception e) {
				Logger.d("get the newstance for the Notification.Builder", e);
				// The fallback uses the older constructor and setLatestEventInfo. Assigning flags
				// replaces any earlier flags, while DEFAULT_SOUND is added to defaults with OR.
				notification = new Notification(resID, title,
						System.currentTimeMillis());
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.contentIntent = pendingIntent;
				notification.setLatestEventInfo(mContext, title, description,
						pendingIntent);
			}
			// The result is null only when the reflective constructor returns null.
			return notification;
		}

	};

}
