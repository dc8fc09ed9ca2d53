/*
 * Downloads the first page of each subscribed channel and writes it into the local provider for
 * reading offline. onStartCommand marks the run in Settings and binds HttpService; once connected,
 * download queries the subscribed channels and sends one request per channel. Each answer is
 * written by store in one batch that deletes the old rows and inserts the new, and mPending counts
 * the answers down on the main thread. At zero, finish reports the result, clears the mark and
 * stops the service; onDestroy then unbinds.
 */
package com.normevio.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.normevio.common.utils.AppInfoUtils;
import com.normevio.data.ArticleListBean;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.settings.Settings;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线下载: fetches the first page of every subscribed channel through HttpService and keeps it in
 * the provider's ChannelArticles (as the channel pages cache it), and the headlines (channel 0) as
 * HeaderlineFirstFragment fetches and caches them, in HeadlineArticles, so they read without a
 * network. Settings "is_offline" is "yes" while it runs (MoreActivity refuses a second start);
 * the outcome is reported to BfdAgent (MOffline) and the service stops.
 */
public class OfflineService extends Service {

	/**
	 * %d takes the channel id; channel 0 uses HEADLINES_URL instead.
	 */
	static final String CHANNEL_URL = "http://www.portal.example/mobiledata/xml/saveas/v3_7/channel_%d.xml";
	static final String HEADLINES_URL = "http://www.newsportal.example/mobiledata/xml/saveas/v3_7/recommend.xml";

	private HttpService mService;
	/**
	 * True from a successful bindService until onDestroy unbinds; it also blocks a second start in
	 * the same instance.
	 */
	private boolean mIsBound;
	/**
	 * Built on the thread that creates the service, the main thread, so the posted countdowns run
	 * there while callbacks arrive on HttpService's worker.
	 */
	private final Handler mHandler = new Handler();
	private final List<Integer> mChannels = new ArrayList<Integer>();
	/**
	 * Every url requested; finish reports it whether the run succeeded or not.
	 */
	private final JSONArray mUrls = new JSONArray();
	/**
	 * Requests not yet answered; it is decremented only inside posted runnables, so the zero test
	 * always runs on one thread.
	 */
	private int mPending;
	/**
	 * Failed requests plus failed batch writes; any value above zero reports failure.
	 */
	private int mFailed;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null setting means no run is in progress; otherwise the start is ignored.
		if (Settings.getString(getContentResolver(), "is_offline") == null && !mIsBound) {
			Settings.putString(getContentResolver(), "is_offline", "yes");
			mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mConnection, Context.BIND_AUTO_CREATE);
		}
		// Not sticky: a killed service is not restarted to resume the download.
		return START_NOT_STICKY;
	}

	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// The cast to HttpService's own binder needs a local bind in the same process.
			mService = ((HttpService.ServiceBinder) binder).getService();
			download();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};

	private void download() {
		mChannels.clear();
		// Subscribed, undeleted channels in display order; _id is the channel id sent to the
		// server.
		Cursor cursor = getContentResolver().query(Normevio.Channels.CONTENT_URI, new String[] { "_id" },
				"isSubscribed=? AND isDelete<>?", new String[] { "1", "1" }, "now_order asc");
		while (cursor != null && cursor.moveToNext()) {
			mChannels.add(cursor.getInt(0));
		}
		if (cursor != null) {
			cursor.close();
		}
		mPending = mChannels.size();
		// No subscribed channels: finish at once, reporting success with an empty url list.
		if (mPending == 0) {
			finish();
			return;
		}
		for (final int channelId : mChannels) {
			// Example: channel 12 puts 12 into CHANNEL_URL; channel 0 gets the headlines url.
			String url = channelId == 0 ? HEADLINES_URL : String.format(CHANNEL_URL, channelId);
			mUrls.put(url);
			// The callback captures channelId, so each answer is stored under its own channel.
			IHttpServiceCallback callback = new IHttpServiceCallback() {
				@Override
				public void onHttpReqCompleted(Object result) {
					// The result's class picks the store: ArticleListBean for a channel,
					// HeadlineListBean for headlines; anything else, an ErrorInfo included, is
					// logged with its code and counts one failure.
					if (result instanceof ArticleListBean) {
						store(channelId, (ArticleListBean) result);
					} else if (result instanceof HeadlineListBean) {
						store((HeadlineListBean) result);
					} else {
						Logger.d("OfflineService: channel " + channelId + " failed "
								+ (result instanceof ErrorInfo ? ((ErrorInfo) result).getErrorCode() : result));
						mFailed++;
					}
					// Storing runs on the callback's thread; only the countdown moves to the main
					// thread, so finish runs once, after the last answer. Example: three channels
					// start mPending at 3, and the third posted decrement calls finish.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (--mPending == 0) {
								finish();
							}
						}
					});
				}
			};
			// Both ask for 20 items with the current time; the channel call also passes 0 as aid.
			if (channelId == 0) {
				mService.loadHeadlineListData(0, 20, System.currentTimeMillis(), url, callback);
			} else {
				mService.loadArticleListData(channelId, 0, 20, System.currentTimeMillis(), url, callback);
			}
		}
	}

	/** The cached headlines are replaced by the downloaded first page (type 0 articles, type 1 focus), as HeaderlineFirstFragment keeps them. */
	private void store(HeadlineListBean bean) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// The delete goes first in the same applyBatch call as the inserts.
		ops.add(ContentProviderOperation.newDelete(Normevio.HeadlineArticles.CONTENT_URI).build());
		for (Entry e : bean.getArticleList()) {
			// Entries of other classes are skipped rather than cast.
			if (!(e instanceof HeadlineListBean.ArticleEntry)) {
				continue;
			}
			HeadlineListBean.ArticleEntry a = (HeadlineListBean.ArticleEntry) e;
			ContentValues values = new ContentValues();
			values.put("articleId", a.getId());
			values.put("title", a.getTitle());
			values.put("description", a.getDescription());
			values.put("icon", a.getIcon());
			values.put("commentCount", a.getCommentCount());
			values.put("pubtime", a.getPubtime());
			values.put("channelId", a.getSort_id());
			values.put("type2", a.getType());
			values.put("url", a.getUrl());
			// type "0" marks list articles and "1" focus items in the same table; the entry's own
			// type goes to type2.
			values.put("type", "0");
			// Each row of the page carries the page's fkid.
			values.put("fkid", bean.getFkid());
			ops.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
		}
		for (Entry e : bean.getFocusArticleList()) {
			if (!(e instanceof HeadlineListBean.FocusArticleEntry)) {
				continue;
			}
			HeadlineListBean.FocusArticleEntry f = (HeadlineListBean.FocusArticleEntry) e;
			ContentValues values = new ContentValues();
			values.put("articleId", f.getId());
			values.put("title", f.getTitle());
			values.put("title2", f.getTitle2());
			values.put("icon", f.getIcon());
			values.put("pubtime", f.getPubtime());
			values.put("channelId", f.getSort_id());
			values.put("type", "1");
			values.put("fkid", bean.getFkid());
			ops.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
		}
		apply(ops);
	}

	/** The channel's cached rows are replaced by the downloaded page (type 0 articles, type 1 focus). */
	private void store(int channelId, ArticleListBean bean) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// Only this channel's rows are deleted; other channels' cached pages stay.
		ops.add(ContentProviderOperation.newDelete(Normevio.ChannelArticles.CONTENT_URI)
				.withSelection("channelId=?", new String[] { String.valueOf(channelId) }).build());
		for (Entry e : bean.getArticleList()) {
			ArticleListBean.ArticleEntry a = (ArticleListBean.ArticleEntry) e;
			ContentValues values = new ContentValues();
			values.put("articleId", a.getId());
			values.put("title", a.getTitle());
			values.put("icon", a.getIcon());
			values.put("commentCount", a.getCommentCount());
			values.put("pubtime", a.getPubtime());
			values.put("type", "0");
			values.put("channelId", channelId);
			ops.add(ContentProviderOperation.newInsert(Normevio.ChannelArticles.CONTENT_URI).withValues(values).build());
		}
		for (Entry e : bean.getFocusArticleList()) {
			if (!(e instanceof ArticleListBean.FocusArticleEntry)) {
				continue;
			}
			ArticleListBean.FocusArticleEntry f = (ArticleListBean.FocusArticleEntry) e;
			ContentValues values = new ContentValues();
			values.put("articleId", f.getId());
			values.put("title", f.getTitle());
			values.put("icon", f.getIcon());
			values.put("pubtime", f.getPubtime());
			values.put("type", "1");
			values.put("channelId", channelId);
			ops.add(ContentProviderOperation.newInsert(Normevio.ChannelArticles.CONTENT_URI).withValues(values).build());
		}
		apply(ops);
	}

	private void apply(ArrayList<ContentProviderOperation> ops) {
		// A failed batch counts as one failure, so finish reports failure even though the request
		// itself came back.
		try {
			getContentResolver().applyBatch(Normevio.AUTHORITY, ops);
		} catch (Exception ex) {
			Logger.d("", ex);
			mFailed++;
		}
	}

	private void finish() {
		// Success only when no request and no write failed; otherwise the report carries the
		// count, e.g. "2 failed".
		boolean success = mFailed == 0;
		BFDAgentUtils.onMOffline(this, success, mUrls, AppInfoUtils.getVersionName(this), success ? "" : mFailed + " failed");
		Toast.makeText(this, success ? "离线下载完成" : "离线下载失败", Toast.LENGTH_SHORT).show();
		// Clearing the setting lets a later start run again.
		Settings.clear(getContentResolver(), "is_offline");
		// Stopping leads to onDestroy, which unbinds HttpService.
		stopSelf();
	}

	@Override
	public void onDestroy() {
		// Unbinding only while bound, since unbindService on a connection that is not registered
		// throws.
		if (mIsBound) {
			unbindService(mConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}
}
