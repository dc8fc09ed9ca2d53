/*
 * Binding HttpService drives the screen: onServiceConnected hands the service to any
 * recommended-company items and calls load. load rebuilds the sid string and the id-to-name maps
 * from the provider, shows the cached articles, and then either syncs a signed-in user's
 * subscriptions first or goes straight to loadHttpData. The sync and the article request share
 * mIsLoading, so loadHttpData will not start while either runs. Both callbacks do their provider
 * writes on the thread that calls them and post view changes to mUIHandler. show keeps mItems,
 * which onItemClick indexes, in step with the adapter.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.adapter.SubListBusinessAdapter;
import com.normevio.adapter.SubscridedAdapter;
import com.normevio.data.BusinessBean;
import com.normevio.data.IListItem;
import com.normevio.data.SubListBusinessItem;
import com.normevio.data.SubscribedArticleBean;
import com.normevio.data.SubscribedArticleItem;
import com.normevio.data.SynchronousArticleBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅 (the subscriptions tab): the latest articles of the companies and columns the user
 * subscribed to (HttpService.loadSubscriptionArticle, command 13200, sids "a&lt;company&gt;" and
 * "b&lt;column&gt;"), cached in the provider's SubscribedArticles and shown from there first. A
 * signed-in user's subscriptions are first merged with the server's (command 13300). With nothing
 * subscribed, ten companies of the company library are offered with their subscribe buttons.
 * "添加" opens the company library; the bottom tab bar switches tabs.
 */
public class SubListActivity extends BaseListActivity implements View.OnClickListener {

	private HttpService mService;
	private boolean mIsBound;
	/**
	 * What bindService returned; onDestroy unbinds on this flag rather than on mIsBound, which
	 * turns true only once connected.
	 */
	private boolean mBindRequested;
	/**
	 * Set during both the sync and the article fetch; loadHttpData returns at once while it is
	 * true.
	 */
	private boolean mIsLoading;
	private final Handler mUIHandler = new Handler();

	private SubscridedAdapter mAdapter;
	private SubListBusinessAdapter mBusinessAdapter;
	/**
	 * Copy of the rows shown in mAdapter, kept because loadItems empties its argument; onItemClick
	 * and the offline checks read it.
	 */
	private final List<IListItem> mItems = new ArrayList<IListItem>();
	/**
	 * Recommended items kept so that a later service connection can hand each of them the new
	 * service.
	 */
	private final List<SubListBusinessItem> mBusinessItems = new ArrayList<SubListBusinessItem>();
	/**
	 * Subscribed company and column ids mapped to names and handed to every SubscribedArticleItem;
	 * readSubscriptions clears and refills these same map objects rather than replacing them.
	 */
	private final Map<Integer, String> mBusinessIdMap = new HashMap<Integer, String>();
	private final Map<Integer, String> mColumnIdMap = new HashMap<Integer, String>();
	/**
	 * Comma-separated sids, empty when nothing is subscribed; loadHttpData treats the empty string
	 * as the cue to show the recommended companies.
	 */
	private String mSids = "";

	private LinearLayout mNoSubList;
	private RelativeLayout mOffline_content;
	private PrinterProgressbar mProgressBar;
	private SharedPreferences mSharedPreferences;

	public SubListActivity() {
		super(R.layout.activity_sublist);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fifth-channel settings read by the footer setup and by the footer_topic click.
		mSharedPreferences = getSharedPreferences("four_topic", Context.MODE_PRIVATE);
		initialize();
		mAdapter = new SubscridedAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		setListAdapter(mAdapter);
		// load runs only after the connection arrives, so nothing is shown before then, not even
		// the cache.
		mBindRequested = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void init() {
		mIsTop = true;
	}

	private void initialize() {
		LinearLayout header = (LinearLayout) findViewById(R.id.sublist_header);
		header.findViewById(R.id.header_img_back).setVisibility(View.GONE);
		((TextView) header.findViewById(R.id.header_tv_title)).setText("订阅");
		TextView add = (TextView) header.findViewById(R.id.header_tv_right);
		add.setText("添加");
		add.setOnClickListener(this);

		mNoSubList = (LinearLayout) findViewById(R.id.sublist_no_sub_list);
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar = (PrinterProgressbar) findViewById(R.id.progressBar);
		mProgressBar.setBackgroundColor(Color.parseColor("#ffffff"));
		mProgressBar.setVisibility(View.GONE);

		LinearLayout footer = (LinearLayout) findViewById(R.id.sublist_footer);
		footer.findViewById(R.id.footer_tou).setOnClickListener(this);
		footer.findViewById(R.id.footer_discovery).setOnClickListener(this);
		footer.findViewById(R.id.footer_more).setOnClickListener(this);
		((ImageView) footer.findViewById(R.id.footer_img_sub)).setImageResource(R.drawable.img_pub_s);
		TextView subText = (TextView) footer.findViewById(R.id.footer_tv_sub);
		subText.setTextColor(Color.parseColor("#1d71da"));
		subText.getPaint().setFakeBoldText(true);
		RelativeLayout topic = (RelativeLayout) footer.findViewById(R.id.footer_topic);
		topic.setOnClickListener(this);
		// as on the other tabs: the fifth channel shows only when enabled and its icon is on disk
		String imgUrl = mSharedPreferences.getString("four_topic_imgUrl", "");
		// The icon is looked up under the last path segment of its url in the private listPics
		// directory: ".../icons/t.png" becomes listPics/t.png, while an empty url names the
		// directory itself, which fails isFile.
		File icon = new File(getDir("listPics", Context.MODE_PRIVATE), imgUrl.substring(imgUrl.lastIndexOf("/") + 1));
		// An enable value of 2, or no value, since it defaults to 2, hides the channel, as does a
		// missing or empty icon file.
		if (mSharedPreferences.getInt("four_topic_enable", 2) != 2 && !"".equals(imgUrl) && icon.isFile() && icon.length() > 0) {
			((ImageView) topic.findViewById(R.id.footer_img_topic)).setImageDrawable(BitmapDrawable.createFromPath(icon.getAbsolutePath()));
			topic.setVisibility(View.VISIBLE);
		} else {
			topic.setVisibility(View.GONE);
		}
	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			// Each recommended item holds its own service reference, so items built before a
			// reconnect are given the new one.
			for (SubListBusinessItem item : mBusinessItems) {
				item.setmService(mService);
			}
			// Runs on every connection, so a reconnect reloads the whole list.
			load();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mIsBound = false;
			mService = null;
		}
	};

	/** The cached articles first; a signed-in user's subscriptions are then synced, then the articles fetched. */
	private void load() {
		readSubscriptions();
		showCache();
		String uid = Settings.getString(getContentResolver(), "userUid");
		// Without a signed-in user or a network the sync is skipped, and loadHttpData chooses
		// between the list, the offline view and the recommendations.
		if (uid != null && !"".equals(uid) && isNetConnected()) {
			// Set before the sync so that loadHttpData, for example from the offline view's click,
			// waits until the sync callback clears it.
			mIsLoading = true;
			mService.synchronousColumnAndBusiness(uid, subscriptionsXml(), mSids, mSyncCallback);
		} else {
			loadHttpData();
		}
	}

	/** The ids and names of the subscribed companies (isSubscribed=1) and columns, and the sids they make. */
	private void readSubscriptions() {
		mBusinessIdMap.clear();
		mColumnIdMap.clear();
		StringBuilder sids = new StringBuilder();
		// Companies come from ATTENDTION_CONTENT_URI keyed by _id, and columns from Column keyed
		// by id.
		Cursor c = getContentResolver().query(Normevio.Business.ATTENDTION_CONTENT_URI, new String[] { "_id", "name" }, "isSubscribed=?",
				new String[] { "1" }, null);
		while (c != null && c.moveToNext()) {
			mBusinessIdMap.put(c.getInt(0), c.getString(1));
			// Companies 3 and 5 read before column 7 give "a3,a5,b7"; the order follows the
			// cursors.
			sids.append(sids.length() > 0 ? "," : "").append("a").append(c.getInt(0));
		}
		if (c != null) {
			c.close();
		}
		c = getContentResolver().query(Normevio.Column.CONTENT_URI, new String[] { "id", "name" }, "isSubscribed=?",
				new String[] { "1" }, null);
		while (c != null && c.moveToNext()) {
			mColumnIdMap.put(c.getInt(0), c.getString(1));
			sids.append(sids.length() > 0 ? "," : "").append("b").append(c.getInt(0));
		}
		if (c != null) {
			c.close();
		}
		mSids = sids.toString();
	}

	/** The phone's subscriptions in the form the sync answers them (stype 1 company, 2 column). */
	private String subscriptionsXml() {
		// Only the ids and names are filled in; sicon is always empty and prior always 0, and
		// names are wrapped in CDATA.
		StringBuilder xml = new StringBuilder("<normevio>");
		for (Map.Entry<Integer, String> e : mBusinessIdMap.entrySet()) {
			xml.append("<subscription><sid>").append(e.getKey()).append("</sid><sname><![CDATA[").append(e.getValue())
					.append("]]></sname><stype>1</stype><sicon></sicon><prior>0</prior></subscription>");
		}
		for (Map.Entry<Integer, String> e : mColumnIdMap.entrySet()) {
			xml.append("<subscription><sid>").append(e.getKey()).append("</sid><sname><![CDATA[").append(e.getValue())
					.append("]]></sname><stype>2</stype><sicon></sicon><prior>0</prior></subscription>");
		}
		return xml.append("</normevio>").toString();
	}

	private final IHttpServiceCallback mSyncCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			// Any other result, an error included, skips the merge but still goes on to the
			// article fetch with the local subscriptions.
			if (result instanceof SynchronousArticleBean) {
				// what the server holds is subscribed here too
				for (SynchronousArticleBean.SynchronousArticleEntry e : ((SynchronousArticleBean) result).getSynchronousArticleList()) {
					ContentValues values = new ContentValues();
					values.put("isSubscribed", 1);
					values.put("name", e.getSname());
					values.put("logo", e.getSicon());
					// stype 2 goes to Column matched on id and every other stype to Business
					// matched on _id; when an update touches no row, the entry is inserted with
					// its id added, so subscriptions held only on the server appear locally.
					if (e.getStype() == 2) {
						if (getContentResolver().update(Normevio.Column.CONTENT_URI, values, "id=?", new String[] { String.valueOf(e.getSid()) }) == 0) {
							values.put("id", e.getSid());
							getContentResolver().insert(Normevio.Column.CONTENT_URI, values);
						}
					} else if (getContentResolver().update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[] { String.valueOf(e.getSid()) }) == 0) {
						values.put("_id", e.getSid());
						getContentResolver().insert(Normevio.Business.CONTENT_URI, values);
					}
				}
			}
			// Runs for every result; readSubscriptions picks up rows the merge added before
			// loadHttpData uses mSids.
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					mIsLoading = false;
					readSubscriptions();
					loadHttpData();
				}
			});
		}
	};

	private void showCache() {
		List<IListItem> items = new ArrayList<IListItem>();
		SubscribedArticleBean bean = new SubscribedArticleBean();
		Cursor c = getContentResolver().query(Normevio.SubscribedArticles.CONTENT_URI,
				new String[] { "id", "title", "icon", "pubtime", "type", "url", "comment_count", "sid", "category" }, null, null, "pubtime desc");
		while (c != null && c.moveToNext()) {
			SubscribedArticleBean.SubscribedArticleEntry e = bean.new SubscribedArticleEntry();
			e.setId(c.getInt(0));
			e.setTitle(c.getString(1));
			e.setIcon(c.getString(2));
			e.setPubtime(c.getString(3));
			e.setType(c.getInt(4));
			e.setUrl(c.getString(5));
			e.setComment_count(c.getInt(6));
			e.setSid(c.getInt(7));
			e.setCategory(c.getInt(8));
			items.add(item(e));
		}
		if (c != null) {
			c.close();
		}
		// An empty cache leaves the list view as it was, because show makes it visible only when
		// there are rows.
		show(items);
	}

	private SubscribedArticleItem item(SubscribedArticleBean.SubscribedArticleEntry e) {
		SubscribedArticleItem item = new SubscribedArticleItem();
		item.setSubscribedArticleEntry(e);
		item.setmBusinessIdMap(mBusinessIdMap);
		item.setmColumnIdMap(mColumnIdMap);
		item.setContext(this);
		return item;
	}

	/** Fetches the articles of the subscriptions; with none, the company library's first ten are offered. */
	public void loadHttpData() {
		// Returns without a word while the service is unbound or a request runs; the sync callback
		// calls it again afterwards.
		if (mService == null || mIsLoading) {
			return;
		}
		// With no subscriptions the article list is hidden and the recommendations are shown
		// instead, without any request.
		if ("".equals(mSids)) {
			mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
			getListView().setVisibility(View.GONE);
			showBusinesses();
			return;
		}
		mNoSubList.setVisibility(View.GONE);
		if (!isNetConnected()) {
			// Offline with nothing shown gives the full offline view, whose click retries; with
			// rows shown, only the footer switches to its error state.
			if (mItems.isEmpty()) {
				mOffline_content.setVisibility(View.VISIBLE);
			} else {
				mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
			}
			return;
		}
		mIsLoading = true;
		// The full progress bar covers only an empty list; with cached rows the fetch runs behind
		// them.
		if (mItems.isEmpty()) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
		mService.loadSubscriptionArticle(mSids, System.currentTimeMillis(), mCallback);
	}

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(final Object result) {
			final List<IListItem> items = new ArrayList<IListItem>();
			if (result instanceof SubscribedArticleBean) {
				ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
				// The delete and the inserts go into one batch, so the cache is replaced by
				// exactly this answer; an empty answer leaves the cache empty.
				ops.add(ContentProviderOperation.newDelete(Normevio.SubscribedArticles.CONTENT_URI).build());
				for (SubscribedArticleBean.SubscribedArticleEntry e : ((SubscribedArticleBean) result).getSubscribedArticleList()) {
					items.add(item(e));
					ContentValues values = new ContentValues();
					values.put("id", e.getId());
					values.put("title", e.getTitle());
					values.put("icon", e.getIcon());
					values.put("pubtime", e.getPubtime());
					values.put("type", e.getType());
					values.put("url", e.getUrl());
					values.put("comment_count", e.getComment_count());
					values.put("sid", e.getSid());
					values.put("category", e.getCategory());
					ops.add(ContentProviderOperation.newInsert(Normevio.SubscribedArticles.CONTENT_URI).withValues(values).build());
				}
				// A failed batch is only logged; the fresh items are still shown below.
				try {
					getContentResolver().applyBatch(Normevio.AUTHORITY, ops);
				} catch (Exception ex) {
					Logger.d("", ex);
				}
			}
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					mIsLoading = false;
					mProgressBar.setVisibility(View.GONE);
					// A successful answer, even an empty one, replaces the rows shown.
					if (result instanceof SubscribedArticleBean) {
						mOffline_content.setVisibility(View.GONE);
						show(items);
					} else if (mItems.isEmpty()) {
						Logger.d("SubListActivity: " + (result instanceof ErrorInfo ? ((ErrorInfo) result).getErrorCode() : result));
						mOffline_content.setVisibility(View.VISIBLE);
					} else {
						mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
					}
				}
			});
		}
	};

	private void show(List<IListItem> items) {
		mItems.clear();
		mItems.addAll(items);
		// loadItems empties the list it is given
		mAdapter.loadItems(items);
		// Makes the list visible again, since loadHttpData hides it while nothing is subscribed,
		// and marks the footer as showing everything.
		if (!mItems.isEmpty()) {
			getListView().setVisibility(View.VISIBLE);
			mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
		}
	}

	/** Ten companies of the library (cached by the company screens) with their subscribe buttons. */
	private void showBusinesses() {
		mNoSubList.setVisibility(View.VISIBLE);
		// Built once per activity; later calls only make the panel visible again.
		if (mBusinessAdapter != null) {
			return;
		}
		List<IListItem> items = new ArrayList<IListItem>();
		BusinessBean bean = new BusinessBean();
		Cursor c = getContentResolver().query(Normevio.Business.ATTENDTION_CONTENT_URI, new String[] { "_id", "name", "logo", "isSubscribed" },
				null, null, "_id asc");
		// At most ten rows, lowest _id first, are offered; the cursor may hold more.
		while (c != null && c.moveToNext() && items.size() < 10) {
			BusinessBean.BusinessEntry e = bean.new BusinessEntry();
			e.setId(c.getInt(0));
			e.setName(c.getString(1));
			e.setLogo(c.getString(2));
			e.setSub(c.getInt(3) == 1);
			SubListBusinessItem item = new SubListBusinessItem();
			item.setmContext(this);
			item.setmBusinessEntry(e);
			item.setmService(mService);
			item.setSource("订阅-推荐企业");
			mBusinessItems.add(item);
			items.add(item);
		}
		if (c != null) {
			c.close();
		}
		mBusinessAdapter = new SubListBusinessAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		mBusinessAdapter.setKeepOnAppending(false);
		((ListView) findViewById(R.id.sublist_business)).setAdapter(mBusinessAdapter);
		mBusinessAdapter.loadItems(items);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past mItems.size() have no article behind them and are ignored.
		if (position >= mItems.size()) {
			return;
		}
		SubscribedArticleBean.SubscribedArticleEntry e = ((SubscribedArticleItem) mItems.get(position)).getSubscribedArticleEntry();
		Intent intent;
		// Type 0 opens the native article screen with the id as text; any other type opens its url
		// in the web screen.
		if (e.getType() == 0) {
			intent = new Intent(this, ArticleDetailActivity.class);
			intent.putExtra("id", String.valueOf(e.getId()));
			intent.putExtra("title", "订阅");
		} else {
			intent = new Intent(this, NormevioWebActivity.class);
			intent.putExtra("url", e.getUrl());
			intent.putExtra("title", e.getTitle());
			intent.putExtra("type", "other");
		}
		intent.putExtra("source", "订阅-已订阅-文章列表");
		startActivity(intent);
		overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_tv_right: {
			Intent intent = new Intent(this, SubActivity.class);
			intent.putExtra("source", "订阅-添加");
			startActivity(intent);
			break;
		}
		case R.id.offline_content:
			mOffline_content.setVisibility(View.GONE);
			loadHttpData();
			break;
		case R.id.footer_tou:
			// Each tab switch finishes this screen, so going back does not return to it.
			startActivity(new Intent(this, HeaderlineNewsActivity.class));
			finish();
			break;
		case R.id.footer_discovery:
			Settings.putString(getContentResolver(), "discoveryIsClicked", "yes");
			startActivity(new Intent(this, DiscoveryNewActivity.class));
			finish();
			break;
		case R.id.footer_more:
			startActivity(new Intent(this, MoreActivity.class));
			finish();
			break;
		case R.id.footer_topic:
			// Without a stored url the click does nothing.
			if (!"".equals(mSharedPreferences.getString("four_topic_url", ""))) {
				MobclickAgent.onEvent(this, "topic_click_pv");
				Intent intent = new Intent(this, TopicActivity.class);
				intent.putExtra("url", mSharedPreferences.getString("four_topic_url", ""));
				intent.putExtra("source", "第五个频道");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "订阅");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "订阅");
	}

	@Override
	protected void onDestroy() {
		// Unbinds according to what bindService returned, even if the connection never arrived.
		if (mBindRequested) {
			mBindRequested = false;
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}
}
