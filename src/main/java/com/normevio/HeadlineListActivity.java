/*
 * Shows a headline news list with a swipeable banner of focus items above it, filled first from a
 * local cache table and then from the network. onCreate binds HttpService, and onServiceConnected
 * starts loading with loadData. For the first page, loadData runs an async query on the cache.
 * QueryHandler.onQueryComplete shows any cached rows and then calls loadHttpData, which asks the
 * service for a page. mCallback turns the returned bean into list and banner items, rewrites the
 * cache on the first page, and posts the view changes to mUIHandler. mFkid is the paging cursor
 * shared by all these steps: "0" means the first page, and each successful load replaces it with
 * the cursor from the response.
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.HeadlineListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.data.HeadlineListBean.AppTopicEntry;
import com.normevio.data.HeadlineListBean.ArticleAdEntry;
import com.normevio.data.HeadlineListBean.ArticleEntry;
import com.normevio.data.HeadlineListBean.ArticleUrlEntry;
import com.normevio.data.HeadlineListBean.FocusArticleAdEntry;
import com.normevio.data.HeadlineListBean.FocusArticleEntry;
import com.normevio.data.HeadlineListBean.FocusTopicEntry;
import com.normevio.data.HeadlineListBean.FocusUrlAdEntry;
import com.normevio.data.HeadlineListBean.PicturesayEntry;
import com.normevio.data.HeadlineListBean.TopicEntry;
import com.normevio.data.HeadlineListItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio.HeadlineArticles;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.util.Logger;
import com.normevio.util.OpenBiUrlHandler;
import com.normevio.view.BadgeView;
import com.normevio.view.NewsGallery;
import com.normevio.view.PullToRefreshLinearLayout;
import com.normevio.view.PullToRefreshLinearLayout.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/*
 * 头条
 * 
 */
public class HeadlineListActivity extends BaseListActivity implements
		OnClickListener {

	/**
	 * Columns read back by name in onQueryComplete, so any column read there must also be listed
	 * here. Rows come back sorted by "pubtime desc".
	 */
	private static final String[] HEADLINELIST_ARTICLE_ENTRY_PROJECTION = {
			"articleId",
			"title",
			"title2",
			"description",
			"icon",
			"pubtime",
			"commentCount",
			"fkid",
			"channelId", "type"
	};
	/**
	 * Counts successful, non-empty network loads. loadHttpData uses the first feed URL while this
	 * is 0 and the second once it is positive; pull-to-refresh resets it to 0.
	 */
	private int mTimes = 0;
	/**
	 * Paging cursor sent to the service after Integer.valueOf, so it must hold a decimal integer.
	 * "0" selects the first page: loadData goes through the cache, the callback deletes and
	 * rewrites the cache table, and mItems is replaced instead of appended to.
	 */
	private String mFkid = "0";
	/**
	 * Overwritten with the fkid of each cached row in onQueryComplete, so after a query it holds
	 * the value from the last row read (the oldest by pubtime). Only the getter and setter read it
	 * here.
	 */
	private String mTempFkid = "0";
	/**
	 * Filled from the default display in onCreate; its density sizes the banner dots and its
	 * widthPixels sizes the banner.
	 */
	public DisplayMetrics mDisplayMetrics;

	/**
	 * @return the mTimes
	 */
	public int getmTimes() {
		return mTimes;
	}

	/**
	 * @param mTimes
	 *            the mTimes to set
	 */
	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

	/**
	 * @return the mFkid
	 */
	public String getFkid() {
		return mFkid;
	}

	/**
	 * @param mFkid
	 *            the mFkid to set
	 */
	public void setFkid(String mFkid) {
		this.mFkid = mFkid;
	}

	/**
	 * @return the mTempFkid
	 */
	public String getTempFkid() {
		return mTempFkid;
	}

	/**
	 * @param mTempFkid
	 *            the mTempFkid to set
	 */
	public void setTempFkid(String mTempFkid) {
		this.mTempFkid = mTempFkid;
	}

	/**
	 * Created when the activity is constructed, so posted runnables run on the thread that owns
	 * the views; the service callback posts all of its view changes here.
	 */
	private final Handler mUIHandler = new Handler();
	/**
	 * Built lazily and only inside initNewsGallery. Many later paths dereference it without a null
	 * check and rely on initNewsGallery having run first.
	 */
	private HeadlineListAdapter mAdapter = null;
	/**
	 * Set once loadHttpData has issued a request and cleared by the callback on an error or a
	 * bean. While it is set, further calls to loadHttpData return early, so requests do not
	 * overlap.
	 */
	private boolean mIsLoadArticle = false;
	/**
	 * True when the cache query found no list rows. In that state loadHttpData leaves the spinner
	 * up instead of revealing the list, and a network failure shows the offline page instead of
	 * the list.
	 */
	private boolean mHasNotCache = false;
	/**
	 * Holds the rows in the same order the adapter shows them. onItemClick indexes this list by
	 * adapter position, so it must be cleared and appended in step with mAdapter.loadItems.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	private RelativeLayout mProgressBar_relLayout; // 转圈
	private RelativeLayout mIntranetcontent_relLayout; // 内网页面
	private RelativeLayout mNewsGalleryLayout;
	private PullToRefreshLinearLayout mRefreshContainer;// 下拉刷新
	private RelativeLayout mOffline_content; // 离线存储内容页面 （无网，无缓存）

	private LinearLayout mHeader_linearLayout;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;

	private RelativeLayout mFooter_tou;
	private LinearLayout mFooter_linearLayout;
	private ImageView mFooter_tou_img;
	private TextView mFooter_tou_tv;
	private RelativeLayout mFooter_sub_rel;
	private RelativeLayout mFooter_sub_bag;
	private BadgeView sub_badge;
	private RelativeLayout mFooter_more_rel;
	private RelativeLayout mFooter_discovery_rel;
	private RelativeLayout mFooter_discovery_bag;
	private BadgeView discovery_badge;
	private RelativeLayout mFooter_topic_rel;
	private ImageView mFooter_topic_img;

	private SharedPreferences mSharedPreferences;

	private OpenBiUrlHandler mOpenBiUrlHandler;

	private ProgressBar mProgressBar;

	private QueryHandler mQueryHandler;
	private HttpService mService;
	private boolean mIsBound;

	/**
	 * The base class receives the layout to inflate for this screen.
	 */
	public HeadlineListActivity() {
		super(R.layout.activity_headlinelist);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("HeadlineListActivity::onCreate()");

		// Read by initialize to decide whether the footer topic entry is shown, so it must be
		// loaded before initialize is called.
		mSharedPreferences = getSharedPreferences("four_topic",
				Context.MODE_PRIVATE);
		initialize();

		// Click-tracking messages go to a handler on this background thread instead of the UI
		// thread. onDestroy quits its looper.
		HandlerThread openBiThread = new HandlerThread("openBiHandlerThread");
		openBiThread.start();
		mOpenBiUrlHandler = new OpenBiUrlHandler(openBiThread.getLooper(),
				this);
		mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

		// Inflated once and reused: initNewsGallery looks up its children and passes the whole
		// layout as the list header.
		mNewsGalleryLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.newsgallery, null);
		// Must exist before the service connects, because onServiceConnected calls loadData, which
		// uses this handler for the cache query.
		mQueryHandler = new QueryHandler(this); // 缓存

		// Keeps the result of bindService, so onDestroy unbinds only when the bind request was
		// accepted.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

		mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
		// Hidden until cached or fetched data is ready to show.
		mRefreshContainer.setVisibility(View.GONE);
		// 设置下拉刷新接口。
		mRefreshContainer.setOnRefreshListener(new OnRefreshListener() {
			// Resets paging, so loadData re-reads the cache and onQueryComplete then requests the
			// first page from the network again.
			public void onRefresh(PullToRefreshLinearLayout container) {
				mTimes = 0;
				mFkid = "0";
				loadData();
			}
		});

	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		// The first page always goes through the cache query. onQueryComplete shows the cached
		// rows and then calls loadHttpData itself, so both the cache and the network are
		// consulted. Later pages go straight to the network.
		if ("0".equals(mFkid)) {

			// 第一次进入查询头条表记录
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			mQueryHandler.startQuery(mCurQueryToken, null,
					HeadlineArticles.CONTENT_URI,
					HEADLINELIST_ARTICLE_ENTRY_PROJECTION, null, null,
					"pubtime desc");
		} else {

			loadHttpData();
		}
	}

	/**
	 * 初始加载
	 */
	public void loadHttpData() {

		// Returns without a request while unbound; loadData runs again from onServiceConnected
		// once the binder arrives.
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}
		if (isNetConnected()) {
			// A request is already in flight; its callback will update the list.
			if (mIsLoadArticle)
				return;
			// Switches the "more" footer to its loading state unless it is already loading, so
			// repeated calls do not restart it.
			if ((mAdapter != null) && (mAdapter.getMoreView() != null)
					&& (mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING)) {
				mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
				mAdapter.onLoadingToLoadData();
			}
			// Requests 20 entries after cursor mFkid, stamped with the current time. The first
			// fetch after a reset uses the first feed URL and every later one the second; a
			// negative mTimes would send nothing but still set mIsLoadArticle.
			if (mTimes == 0) {
				mService.loadHeadlineListData(
						Integer.valueOf(mFkid),
						20,
						System.currentTimeMillis(),
						"http://www.news-site.example/mobiledata/xml/saveas/v3_7/recommend.xml",
						mCallback);
			} else if (mTimes > 0) {

				mService.loadHeadlineListData(
						Integer.valueOf(mFkid),
						20,
						System.currentTimeMillis(),
						"http://www.news-site.example/mobiledata/xml/v3_7/recommend.php",
						mCallback);
			}
			// When cached rows are already on screen, the list is revealed now. On the first page
			// the pull-to-refresh header is also shown as running until the callback finishes it.
			// Without a cache, the spinner from onQueryComplete stays until the callback.
			if (mHasNotCache != true) {
				mProgressBar.setVisibility(View.GONE);
				mIntranetcontent_relLayout.setVisibility(View.GONE);
				// 显示下拉刷新
				mRefreshContainer.setVisibility(View.VISIBLE);
				if (mFkid.equals("0")) {
					mRefreshContainer.refreshForActivity();
				}
			}
			mIsLoadArticle = true;
		} else {
			// No network: any running refresh is finished first, so the pull header does not spin
			// forever.
			if (mRefreshContainer.isRefreshing) {
				mRefreshContainer.finishRefresh();
			}
			// Nothing cached and nothing can be fetched, so the offline page replaces the spinner.
			// Tapping that page retries through onClick.
			if (mHasNotCache == true) {
				mProgressBar.setVisibility(View.GONE);
				mIntranetcontent_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			} else {

				// Cached rows stay visible. On the first page the adapter is told to keep
				// appending, and the footer is marked failed when it exists; on later pages only
				// the footer is marked failed.
				mProgressBar.setVisibility(View.GONE);
				mIntranetcontent_relLayout.setVisibility(View.GONE);
				if ("0".equals(mFkid)) {
					if (mAdapter.getMoreView() == null) {
						mAdapter.setKeepOnAppending(true);
					} else {
						mAdapter.setKeepOnAppending(true);
						mAdapter.onFailToLoadData();
					}
				} else {
					if (mAdapter.getMoreView() != null) {
						mAdapter.onFailToLoadData();
					}
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("HeadlineListActivity::onStart()");
		// Redraws existing rows each time the activity becomes visible again.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStop() {
		Logger.d("HeadlineListActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("HeadlineListActivity::onDestory()");
		// Unbinds only when the bind was accepted and clears the flag, so a second unbind cannot
		// happen.
		if (mIsBound == true) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		// Stops the click-tracking thread; messages still queued on it are discarded.
		mOpenBiUrlHandler.getLooper().quit();
		// Stops the banner's auto-advance timer and drops the reference before the activity is
		// torn down.
		if (mNewsGallery != null) {
			mNewsGallery.setVisibility(View.GONE);
			mNewsGallery.stopTimer();// 停止无限轮播
			mNewsGallery = null;
		}
		super.onDestroy();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {

		// Positions count the banner header row. When a header exists, the row index in mItems is
		// position - 1. Example: tapping the first row below the banner gives position 1, which
		// reads mItems.get(0).
		if (position <= mItems.size()) {
			HeadlineListItem headlineListItem = null;
			if (getListView().getHeaderViewsCount() != 0) {
				headlineListItem = (HeadlineListItem) mItems.get(position - 1);
			} else {
				headlineListItem = (HeadlineListItem) mItems.get(position);
			}
			Entry entry = (Entry) headlineListItem.getEntry();

			// Each entry type opens its own screen; entry types not listed here do nothing on
			// click.
			if (entry instanceof TopicEntry) {
				TopicEntry topicEntry = (TopicEntry) entry;
				Intent intent = new Intent(this, TopicActivity.class);
				intent.putExtra(
						"id",
						"http://www.news-site.example/mobiledata/xml/topics/"
								+ String.valueOf(topicEntry.getId()) + ".xml");
				startActivity(intent);
			} else if (entry instanceof ArticleEntry) {
				ArticleEntry articleEntry = (ArticleEntry) entry;
				// Collects the ids of every article and article-ad entry in list order, so the
				// detail screen receives the whole list as well as the tapped id.
				List<Integer> mIdList = new ArrayList<Integer>();

				for (int i = 0; i < mItems.size(); i++) {
					headlineListItem = (HeadlineListItem) mItems.get(i);
					entry = (Entry) headlineListItem.getEntry();
					if (entry instanceof ArticleEntry) {
						mIdList.add(((ArticleEntry) entry).getId());
					} else if (entry instanceof ArticleAdEntry) {
						mIdList.add(((ArticleAdEntry) entry).getId());
					}
				}

				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("id", String.valueOf(articleEntry.getId()));
				intent.putExtra("product", articleEntry.getDescription());
				intent.putExtra("icon", articleEntry.getIcon());
				intent.putExtra("title", "头条");
				intent.putExtra("sort_id", articleEntry.getSort_id());
				// The position extra is position - 2 when position > 3 and position - 1 otherwise.
				// Example: position 2 sends 1, and position 5 sends 3.
				if (position > 3) {
					intent.putExtra("position", position - 2);
				} else {
					intent.putExtra("position", position - 1);
				}
				// ArrayList implements Serializable, so the cast succeeds and the list travels as
				// a single extra.
				intent.putExtra("list", (Serializable) mIdList);
				startActivity(intent);
				this.overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);

			} else if (entry instanceof ArticleAdEntry) {
				ArticleAdEntry articleEntry = (ArticleAdEntry) entry;
				List<Integer> mIdList = new ArrayList<Integer>();

				for (int i = 0; i < mItems.size(); i++) {
					headlineListItem = (HeadlineListItem) mItems.get(i);
					entry = (Entry) headlineListItem.getEntry();
					if (entry instanceof ArticleEntry) {
						mIdList.add(((ArticleEntry) entry).getId());
					} else if (entry instanceof ArticleAdEntry) {
						mIdList.add(((ArticleAdEntry) entry).getId());
					}
				}

				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("id", String.valueOf(articleEntry.getId()));
				intent.putExtra("icon", articleEntry.getIcon());
				intent.putExtra("title", "头条");
				if (position > 3) {
					intent.putExtra("position", position - 2);
				} else {
					intent.putExtra("position", position - 1);
				}
				intent.putExtra("list", (Serializable) mIdList);
				startActivity(intent);
				this.overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);

			} else if (entry instanceof ArticleUrlEntry) {
				ArticleUrlEntry articleUrl = (ArticleUrlEntry) entry;
				int browser = articleUrl.getBrowser();
				// Browser value 2 opens the in-app web screen and also queues the entry's bi value
				// on the background handler. Browser value 1 hands the URL to the system with
				// ACTION_VIEW. Any other value does nothing.
				if (browser == 2) { // 选择app 内置浏览器
					String url = articleUrl.getUrl();
					StringBuilder sb = new StringBuilder(url);

					Message msg = Message.obtain();
					msg.obj = articleUrl.getBi();
					mOpenBiUrlHandler.sendMessage(msg);

					if (!url.startsWith("http://")
							&& !url.startsWith("https://")) {
						sb.insert(0, "http://");
					}

					Intent intent = new Intent(this, NormevioWebActivity.class);
					intent.putExtra("title", "推广");
					intent.putExtra("type", "other");
					intent.putExtra("url", sb.toString());
					startActivity(intent);
					this.overridePendingTransition(
							R.anim.activity_bottom_to_top,
							R.anim.activity_top_to_bottom);
				} else if (browser == 1) { // 选择手机 内置浏览器

					String url = articleUrl.getUrl();
					StringBuilder sb = new StringBuilder(url);
					if (!url.startsWith("http://")
							&& !url.startsWith("https://")) {
						sb.insert(0, "http://");
					}
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);

					// The system resolves an app for the parsed URI through ACTION_VIEW; no
					// tracking message is sent on this path.
					Uri content_url = Uri.parse(sb.toString());
					intent.setData(content_url);
					startActivity(intent);
				}

			} else if (entry instanceof AppTopicEntry) {
				// This opens the same topic screen as TopicEntry, but the topic XML address goes
				// in the "url" extra instead of "id".
				AppTopicEntry appTopicEntry = (AppTopicEntry) entry;
				Intent intent = new Intent(this, TopicActivity.class);
				intent.putExtra(
						"url",
						"http://www.news-site.example/mobiledata/xml/topics/"
								+ String.valueOf(appTopicEntry.getId()) + ".xml");
				startActivity(intent);

			} else if (entry instanceof PicturesayEntry) {

				// Passes the entry's fields as separate extras rather than the entry object
				// itself.
				PicturesayEntry picturesayEntry = (PicturesayEntry) entry;
				Intent intent = new Intent(this, com.normevio.activity.PictureSayActivity1.class);
				intent.putExtra("id", picturesayEntry.getId());
				intent.putExtra("title", picturesayEntry.getTitle());
				intent.putExtra("description", picturesayEntry.getDescription());
				intent.putExtra("pubtime", picturesayEntry.getPubtime());
				startActivity(intent);
			}
		}
	}

	private void initialize() {
		// 初始化头条尾部
		mFooter_tou = (RelativeLayout) findViewById(R.id.footer_tou);
		ButtonOnTouchListener mListener = new ButtonOnTouchListener();
		mFooter_tou.setOnTouchListener(mListener);
		// 头部
		mHeader_linearLayout = (LinearLayout) findViewById(R.id.header_lin);
		mHeader_img_back = (ImageView) mHeader_linearLayout
				.findViewById(R.id.header_img_back);
		mHeader_img_back.setVisibility(View.GONE);
		mHeader_tv_title = (TextView) mHeader_linearLayout
				.findViewById(R.id.header_tv_title);
		// Fixed title for this screen; the back button is hidden above.
		mHeader_tv_title.setText("电商新闻");
		// 离线存储图
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		// The offline page is clickable, and onClick treats a tap on it as a retry.
		mOffline_content.setOnClickListener(this);
		// 转圈
		mProgressBar_relLayout = (RelativeLayout) findViewById(R.id.progressBar);
		// 内网页面
		mIntranetcontent_relLayout = (RelativeLayout) findViewById(R.id.intranet_content);
		mIntranetcontent_relLayout.setVisibility(View.GONE);
		mProgressBar = (ProgressBar) mProgressBar_relLayout
				.findViewById(R.id.mProgressBar);
		mProgressBar.setVisibility(View.GONE);

		// 初始化底部
		mFooter_linearLayout = (LinearLayout) findViewById(R.id.footer_lin);
		mFooter_tou_img = (ImageView) mFooter_linearLayout
				.findViewById(R.id.footer_img_tou);
		// Marks the headline tab as the current one with the selected icon, colour and bold text.
		mFooter_tou_img.setImageResource(R.drawable.img_tou_s);
		mFooter_tou_tv = (TextView) mFooter_linearLayout
				.findViewById(R.id.footer_tv_tou);
		mFooter_tou_tv.setTextColor(Color.parseColor("#1d71da"));
		TextPaint tp = mFooter_tou_tv.getPaint();
		tp.setFakeBoldText(true);
		mFooter_sub_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_sub);
		mFooter_sub_rel.setOnClickListener(this);

		mFooter_sub_bag = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_sub_bag);
		// Badges are attached to the subscription and discovery tabs with blank text, so they
		// appear as small dots.
		sub_badge = new BadgeView(this, mFooter_sub_bag);
		sub_badge.setText("  ");
		sub_badge.setTextSize(6);

		mFooter_more_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_more);
		mFooter_more_rel.setOnClickListener(this);

		mFooter_discovery_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_discovery);
		mFooter_discovery_rel.setOnClickListener(this);

		mFooter_discovery_bag = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_discovery_bag);
		discovery_badge = new BadgeView(this, mFooter_discovery_bag);
		discovery_badge.setText(" ");
		discovery_badge.setTextSize(5);

		Settings.getString(getContentResolver(), "memberIsClicked");

		// 专题入口的显示或隐藏
		mFooter_topic_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_topic);
		mFooter_topic_img = (ImageView) mFooter_topic_rel
				.findViewById(R.id.footer_img_topic);
		mFooter_topic_rel.setOnClickListener(this);
		// A stored four_topic_enable of 2 (also the default) hides the topic tab. Otherwise the
		// tab shows only when a non-empty image URL is stored and its image file is already cached
		// and readable.
		if (mSharedPreferences.getInt("four_topic_enable", 2) == 2) {
			mFooter_topic_rel.setVisibility(View.GONE);
		} else if (mSharedPreferences.getString("four_topic_imgUrl", "") != null
				&& !mSharedPreferences.getString("four_topic_imgUrl", "")
						.equals("")) {
			File fileDir = new File(getDir("listPics", Context.MODE_PRIVATE).getPath());
			if( !fileDir.exists() )
				fileDir.mkdirs();

			// The cached file is named after the part of the URL following its last "/". Example:
			// a URL ending in "/img/topic.png" maps to "topic.png" in the app's listPics
			// directory.
			File file = new File(fileDir, mSharedPreferences.getString("four_topic_imgUrl", "").substring(mSharedPreferences.getString("four_topic_imgUrl", "").lastIndexOf("/")+1));
			if (file.exists() && file.canRead() && file.length() > 0) {
				Drawable mDrawable = BitmapDrawable.createFromPath(file.getAbsolutePath());
				mFooter_topic_img.setImageDrawable(mDrawable);
				mFooter_topic_rel.setVisibility(View.VISIBLE);
			} else {
				mFooter_topic_rel.setVisibility(View.GONE);
			}
		} else {
			mFooter_topic_rel.setVisibility(View.GONE);
		}

	}

	/**
	 * Counts ACTION_DOWN events in the activity fields count, firstClick and lastClick. A second
	 * press within 500 ms of the first refreshes the list and scrolls it to the top.
	 */
	private class ButtonOnTouchListener implements OnTouchListener {
		// 判断单双击

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A first press older than 500 ms starts a new sequence. Example: presses at 0 and
				// 800 ms reset the count at the second press, making 800 the new first press;
				// presses at 0 and 300 ms give a 300 ms gap and trigger a refresh.
				if ((firstClick != 0)
						&& (System.currentTimeMillis() - firstClick > 500)) {
					count = 0;
				}
				count++;
				if (count == 1) {
					firstClick = System.currentTimeMillis();
				} else if (count == 2) {
					lastClick = System.currentTimeMillis();
					// 两次点击小于500ms 也就是连续点击
					if (lastClick - firstClick < 500) {

						mRefreshContainer.refresh();
						getListView().setSelection(0);
					}
					// Any second press resets the sequence, whether or not it was fast enough, so
					// a third press starts over.
					clear();
				}
			}
			// Returning false leaves the tab's own touch handling in place after the double-tap
			// check.
			return false;

		}

		// 重置点击次数
		private void clear() {
			count = 0;
			firstClick = 0;
			lastClick = 0;
		}

	}

	@Override
	protected void init() {
		// Hook called by the base class; this screen only sets the inherited mIsTop flag.
		mIsTop = true;
	}

	/**
	 * Fills the banner header from focus items, wires its click and page-change listeners, and
	 * creates the list adapter on first use. homeBanner must hold HeadlineListItem objects,
	 * because every access casts to that type.
	 */
	public void initNewsGallery(final ArrayList homeBanner) {
		mNewsGallery = (NewsGallery) mNewsGalleryLayout
				.findViewById(R.id.newsGallery);
		LinearLayout newsGallery_line = (LinearLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_line);// 阅读模式
														// 头条无图时
		RelativeLayout newsGallery_rel = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_rel);
		RelativeLayout news_gallery_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_img);
		final ImageView imgPoint = (ImageView) news_gallery_img
				.findViewById(R.id.newsPoint);
		final TextView galleryText = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_text);
		final TextView textTuiGuang = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_tuiguang);
		RelativeLayout news_gallery_no_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_no_img);
		final TextView textShow = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_text2);// 阅读模式 头条无图页码
		final TextView no_img_pre = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_pre);// 阅读模式 头条无图标题前缀
		final TextView no_img_text = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_text);// 阅读模式 头条无图标题

		// A local preference handle that shadows the activity's four_topic field, read only for
		// the read mode.
		final SharedPreferences mSharedPreferences = getSharedPreferences(
				"read_mode", Context.MODE_PRIVATE);
		String readMode = mSharedPreferences.getString("read_mode_img", "true");
		boolean isReadImg = false;
		// Image mode gives a 150 dp banner with the picture pane. Any other stored value gives a
		// 95.5 dp text-only pane plus a divider line, and titles switch to title2 where an entry
		// has one.
		if (readMode.equals("true")) {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#eaeaea"));
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT,
					DisplayUtils.dip2px(HeadlineListActivity.this, 150));
			newsGallery_rel.setLayoutParams(layoutParams);
			news_gallery_img.setVisibility(View.VISIBLE);
			news_gallery_no_img.setVisibility(View.GONE);
			isReadImg = true;
			newsGallery_line.setVisibility(View.GONE);

		} else {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#fafafa"));
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT,
					DisplayUtils.dip2px(HeadlineListActivity.this, 95.5f));
			newsGallery_rel.setLayoutParams(layoutParams);
			news_gallery_img.setVisibility(View.GONE);
			news_gallery_no_img.setVisibility(View.VISIBLE);
			isReadImg = false;

			newsGallery_line.setVisibility(View.VISIBLE);

		}

		final int size = homeBanner.size();
		String picTitle = "";
		if (size != 0) {
			HeadlineListItem homeBannerObj = (HeadlineListItem) homeBanner
					.get(0);
			Entry entry = (Entry) homeBannerObj.getEntry();

			// A single item shows no page counter and no dots. With more items, the dots mark
			// index 0 and the counter reads "1 / size".
			if (size == 1) {

				textShow.setText("");
			} else {

				// Dots are drawn into a bitmap sized 12 dp converted to pixels. Example: at
				// density 2.0 this is 24 px.
				Bitmap point = NewsGallery.drawPoint(size, 0 % size,
						HeadlineListActivity.this, R.drawable.pu_point_nomal,
						R.drawable.pu_point_selected,
						(int) (12 * mDisplayMetrics.density));
				imgPoint.setImageBitmap(point);
				textShow.setText(1 + " / " + size);
			}

			if (entry instanceof FocusArticleEntry) {
				textTuiGuang.setVisibility(View.GONE);
				if (isReadImg) {
					picTitle = ((FocusArticleEntry) entry).getTitle();
				} else {
					picTitle = ((FocusArticleEntry) entry).getTitle2();
				}
				no_img_pre.setVisibility(View.GONE);
			} else if (entry instanceof FocusArticleAdEntry) {
				// A showreCommend value of "2" hides the promotion label. Any other value shows
				// "推广" on the picture and "推广·" before the text title.
				if (((FocusArticleAdEntry) entry).getShowreCommend().equals("2")) {
					textTuiGuang.setVisibility(View.GONE);
					no_img_pre.setVisibility(View.GONE);
				} else {
					textTuiGuang.setVisibility(View.VISIBLE);
					textTuiGuang.setText("推广");
					textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
					no_img_pre.setVisibility(View.VISIBLE);
					no_img_pre.setText("推广·");
					no_img_pre.setTextColor(Color.parseColor("#0062b0"));
				}

				picTitle = ((FocusArticleAdEntry) entry).getTitle();
			} else if (entry instanceof FocusUrlAdEntry) {
				textTuiGuang.setVisibility(View.VISIBLE);
				no_img_pre.setVisibility(View.VISIBLE);
				picTitle = ((FocusUrlAdEntry) entry).getTitle();
				textTuiGuang.setText("推广");
				textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
				no_img_pre.setText("推广·");
				no_img_pre.setTextColor(Color.parseColor("#0062b0"));
			} else if (entry instanceof FocusTopicEntry) {
				textTuiGuang.setVisibility(View.VISIBLE);
				no_img_pre.setVisibility(View.VISIBLE);
				if (isReadImg) {
					picTitle = ((FocusTopicEntry) entry).getTitle();
				} else {
					picTitle = ((FocusTopicEntry) entry).getTitle2();
				}
				textTuiGuang.setText("专题");
				textTuiGuang.setBackgroundResource(R.anim.cnr_topic);
				no_img_pre.setText("专题·");
				no_img_pre.setTextColor(Color.parseColor("#ef7d36"));
			}
			galleryText.setText(picTitle);
			no_img_text.setText(picTitle);
		}
		mNewsGallery.setOnItemClick(new NewsGallery.OnItemClick() {
			@Override
			public void click(int position) {
				// Gallery positions can exceed the item count, so they are reduced modulo size.
				// Example: with 3 items, position 7 opens item 1.
				if (size != 0) {
					HeadlineListItem picObj = (HeadlineListItem) homeBanner
							.get(position % size);
					Entry entry = (Entry) picObj.getEntry();
					if (entry instanceof FocusArticleEntry) {
						FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
						Logger.d("view article id = " + focusArticleEntry.getId());
						Intent intent = new Intent(HeadlineListActivity.this,
								ArticleDetailActivity.class);// 头条焦点图
						intent.putExtra("id",
								String.valueOf(focusArticleEntry.getId()));
						intent.putExtra("product",
								focusArticleEntry.getTitle());
						intent.putExtra("icon",
								focusArticleEntry.getIcon());
						intent.putExtra("title", "头条");
						
						// The extra "focus" marks the article as coming from the banner rather
						// than from a list row.
						intent.putExtra("articletype", "focus");
						intent.putExtra("sort_id",
								focusArticleEntry.getSort_id());
						startActivity(intent);
						HeadlineListActivity.this.overridePendingTransition(
								R.anim.activity_right_to_left,
								R.anim.activity_left_to_right);

					} else if (entry instanceof FocusUrlAdEntry) {

						FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
						String url = focusUrlAdEntry.getUrl();
						StringBuilder sb = new StringBuilder(url);

						Message msg = Message.obtain();
						msg.obj = focusUrlAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);

						if (!url.startsWith("http://")
								&& !url.startsWith("https://")) {
							sb.insert(0, "http://");
						}

						Intent intent = new Intent(HeadlineListActivity.this,
								NormevioWebActivity.class);
						intent.putExtra("title", "推广");
						intent.putExtra("type", "other");
						intent.putExtra("url", sb.toString());
						startActivity(intent);
						HeadlineListActivity.this.overridePendingTransition(
								R.anim.activity_bottom_to_top,
								R.anim.activity_top_to_bottom);
					} else if (entry instanceof FocusArticleAdEntry) {

						FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
						Intent intent = new Intent(HeadlineListActivity.this,
								ArticleDetailActivity.class);
						intent.putExtra("id",
								String.valueOf(focusArticleAdEntry.getId()));
						intent.putExtra("product",
								focusArticleAdEntry.getTitle());
						intent.putExtra("icon",
								focusArticleAdEntry.getIcon());
						intent.putExtra("title", "推广");
						intent.putExtra("sort_id",
								focusArticleAdEntry.getSort_id());
						// Ad clicks queue the entry's bi value on the background handler before
						// the detail screen starts.
						Message msg = Message.obtain();
						msg.obj = focusArticleAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);
						startActivity(intent);
						HeadlineListActivity.this.overridePendingTransition(
								R.anim.activity_right_to_left,
								R.anim.activity_left_to_right);
					} else if (entry instanceof FocusTopicEntry) {
						FocusTopicEntry focusTopicEntry = (FocusTopicEntry) entry;
						String url = focusTopicEntry.getUrl();
						StringBuilder sb = new StringBuilder(url);

						if (!url.startsWith("http://")
								&& !url.startsWith("https://")) {
							sb.insert(0, "http://");
						}
						Intent intent = new Intent(HeadlineListActivity.this,
								TopicActivity.class);
						intent.putExtra("url", sb.toString());
						startActivity(intent);
					}
				}
			}
		});

		// The page-change listener is installed only when there are at least two items; otherwise
		// it is cleared, and a single banner keeps the text set above.
		if (size != 1 && size != 0) {
			mNewsGallery.setOnItemChanged(new NewsGallery.ItemChange() {
				@Override
				public void change(int position) {

					if (size != 0) {
						HeadlineListItem picObj = (HeadlineListItem) homeBanner
								.get(position % size);
						Entry entry = (Entry) picObj.getEntry();

						String picTitle = "";
						Bitmap point = NewsGallery.drawPoint(size, position
								% size, HeadlineListActivity.this,
								R.drawable.pu_point_nomal,
								R.drawable.pu_point_selected,
								(int) (12 * mDisplayMetrics.density));
						imgPoint.setImageBitmap(point);
						// The counter is 1-based. Example: position 4 with 3 items shows "2 / 3".
						textShow.setText(position % size + 1 + " / " + size);

						if (entry instanceof FocusArticleEntry) {
							textTuiGuang.setVisibility(View.GONE);
							no_img_pre.setVisibility(View.GONE);
							// Read mode is read from preferences again on each page change instead
							// of reusing isReadImg, so a changed setting takes effect without
							// rebuilding the banner.
							String readMode = getSharedPreferences(
									"read_mode", Context.MODE_PRIVATE)
									.getString("read_mode_img", "true");
							if (readMode.equals("true")) {
								picTitle = ((FocusArticleEntry) entry)
										.getTitle();
							} else {
								picTitle = ((FocusArticleEntry) entry)
										.getTitle2();
							}
						} else if (entry instanceof FocusArticleAdEntry) {

							FocusArticleAdEntry ad = (FocusArticleAdEntry) entry;
							if (ad.getShowreCommend().equals("2")) {
								textTuiGuang.setVisibility(View.GONE);
								no_img_pre.setVisibility(View.GONE);
							} else {
								textTuiGuang.setVisibility(View.VISIBLE);
								textTuiGuang.setText("推广");
								textTuiGuang
										.setBackgroundResource(R.anim.cnr_tuiguang);
								no_img_pre.setVisibility(View.VISIBLE);
								no_img_pre.setText("推广·");
								no_img_pre
										.setTextColor(Color.parseColor("#0062b0"));
							}

							picTitle = ((FocusArticleAdEntry) entry).getTitle();
						} else if (entry instanceof FocusUrlAdEntry) {
							textTuiGuang.setVisibility(View.VISIBLE);
							no_img_pre.setVisibility(View.VISIBLE);
							picTitle = ((FocusUrlAdEntry) entry).getTitle();
							textTuiGuang.setText("推广");
							textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
							no_img_pre.setText("推广·");
							no_img_pre.setTextColor(Color.parseColor("#0062b0"));
						} else if (entry instanceof FocusTopicEntry) {
							textTuiGuang.setVisibility(View.VISIBLE);
							no_img_pre.setVisibility(View.VISIBLE);
							String readMode = getSharedPreferences(
									"read_mode", Context.MODE_PRIVATE)
									.getString("read_mode_img", "true");
							if (readMode.equals("true")) {
								picTitle = ((FocusTopicEntry) entry).getTitle();
							} else {
								picTitle = ((FocusTopicEntry) entry).getTitle2();
							}
							textTuiGuang.setText("专题");
							textTuiGuang.setBackgroundResource(R.anim.cnr_topic);
							no_img_pre.setText("专题·");
							no_img_pre.setTextColor(Color.parseColor("#ef7d36"));
						}
						galleryText.setText(picTitle);
						no_img_text.setText(picTitle);
					} else {

						textShow.setText("");
					}
				}
			});

		} else {

			mNewsGallery.setOnItemChanged(null);
		}
		// The carousel adapter is a new inner-class instance bound to this gallery each time the
		// banner is rebuilt.
		mGalleryAdapter = mNewsGallery.new SpecialTopicGalleryAdapter(
				homeBanner, mNewsGallery, HeadlineListActivity.this);// 轮播适配器
		mNewsGallery.setAdapter(mGalleryAdapter);
		// Banner height is width * 26 / 56 in integer arithmetic. Example: a width of 1080 px
		// gives 28080 / 56 = 501 px.
		mNewsGallery.setLayoutParams(new RelativeLayout.LayoutParams(
				mDisplayMetrics.widthPixels, mDisplayMetrics.widthPixels * 26
						/ 56));
		// The list adapter and its header are set only on the first call; later rebuilds change
		// only the banner contents.
		if (mAdapter == null) {
			mAdapter = new HeadlineListAdapter(new BaseNormevioListAdapter(this,
					getImageLoader()), R.layout.more_item);
			setListAdapter(mAdapter, mNewsGalleryLayout);
		}
	}

	/**
	 * Receives results from HttpService: an ErrorInfo on failure or a HeadlineListBean on success.
	 * It does its parsing and database writes on the thread that calls it, and hands all view
	 * changes to mUIHandler.
	 */
	private IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			if (result instanceof ErrorInfo) {

				// The flag is cleared before posting, so a new request can be made as soon as the
				// failure is known.
				mIsLoadArticle = false;
				mUIHandler.post(new Runnable() {
					public void run() {

						showDialog(R.drawable.ico_kl,
								getString(R.string.unavailable_network), 1);
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						if (mHasNotCache == true) {
							mProgressBar.setVisibility(View.GONE);
							mIntranetcontent_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						// On the first page the footer is hidden; on later pages it shows the
						// error state, so more rows can be requested again.
						if (mAdapter != null) {

							if ("0".equals(mFkid)) {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							} else {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
							}
						}
					}
				});

			} else if (result instanceof HeadlineListBean) {
				final HeadlineListBean headlineListBean = (HeadlineListBean) result;
				final ArrayList articleList = headlineListBean.getArticleList();
				ArrayList focusArticleList = headlineListBean
						.getFocusArticleList();
				final List<IListItem> items = new ArrayList<IListItem>();
				final ArrayList<HeadlineListItem> mFocusArrayList = new ArrayList<HeadlineListItem>();

				// Only the first page touches the cache. Its batch starts with a delete of all
				// rows, so afterwards the table holds just this response.
				ArrayList<ContentProviderOperation> ops = null;
				if ("0".equals(mFkid)) {
					// 删除头条表记录，更新数据库
					ops = new ArrayList<ContentProviderOperation>();
					ops.add(ContentProviderOperation.newDelete(
							HeadlineArticles.CONTENT_URI).build());
				}

				if ((articleList != null) && (articleList.size() > 0)) {
					int articleSize = articleList.size();
					for (int i = 0; i < articleSize; i++) {
						Entry entry = (Entry) articleList.get(i);
						// Only articles (type "0"), topics (type "2") and focus articles (type
						// "1") are written to the cache, matching the codes onQueryComplete
						// decodes. Ad, URL, picture and app-topic entries are shown but not
						// cached.
						if (entry instanceof ArticleEntry) {
							ArticleEntry articleEntry = (ArticleEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(articleEntry);
							items.add(item);

							if ("0".equals(mFkid)) {
								ContentValues values = new ContentValues();
								values.put("articleId",
										articleEntry.getId());
								values.put("title",
										articleEntry.getTitle());
								values.put("description",
										articleEntry.getDescription());
								values.put("icon",
										articleEntry.getIcon());
								values.put("commentCount",
										articleEntry.getCommentCount());
								values.put("pubtime",
										articleEntry.getPubtime());
								values.put("channelId",
										articleEntry.getSort_id());
								values.put("type", "0");
								// Every cached row stores the response's fkid; onQueryComplete
								// copies it into mTempFkid.
								values.put("fkid",
										headlineListBean.getFkid());
								ops.add(ContentProviderOperation
										.newInsert(HeadlineArticles.CONTENT_URI)
										.withValues(values).build());
							}
						} else if (entry instanceof TopicEntry) {
							TopicEntry topicEntry = (TopicEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(topicEntry);
							items.add(item);

							if ("0".equals(mFkid)) {
								ContentValues values = new ContentValues();
								values.put("articleId",
										topicEntry.getId());
								values.put("title",
										topicEntry.getTitle());
								values.put("description",
										topicEntry.getDescription());
								values.put("icon",
										topicEntry.getIcon());
								values.put("pubtime",
										topicEntry.getPubtime());
								values.put("type", "2");
								values.put("fkid",
										headlineListBean.getFkid());

								ops.add(ContentProviderOperation
										.newInsert(HeadlineArticles.CONTENT_URI)
										.withValues(values).build());
							}
						} else if (entry instanceof ArticleAdEntry) {
							ArticleAdEntry articleAdEntry = (ArticleAdEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(articleAdEntry);
							items.add(item);
						} else if (entry instanceof ArticleUrlEntry) {
							ArticleUrlEntry articleUrlEntry = (ArticleUrlEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(articleUrlEntry);
							items.add(item);
						} else if (entry instanceof PicturesayEntry) {
							PicturesayEntry picturesayEntry = (PicturesayEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(picturesayEntry);
							items.add(item);
						} else if (entry instanceof AppTopicEntry) {
							AppTopicEntry appTopicEntry = (AppTopicEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(appTopicEntry);
							items.add(item);
						}
					}
				}

				// 大焦点图
				if ((focusArticleList != null) && (focusArticleList.size() > 0)) {
					int focusArticleSize = focusArticleList.size();
					for (int i = 0; i < focusArticleSize; i++) {
						Entry entry = (Entry) focusArticleList.get(i);
						// Focus entries go only to the banner list, never to the main list or
						// mItems.
						if (entry instanceof FocusArticleEntry) {
							FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(focusArticleEntry);
							mFocusArrayList.add(item);

							if ("0".equals(mFkid)) {
								ContentValues values = new ContentValues();
								values.put("articleId",
										focusArticleEntry.getId());
								values.put("title",
										focusArticleEntry.getTitle());
								values.put("title2",
										focusArticleEntry.getTitle2());
								values.put("icon",
										focusArticleEntry.getIcon());
								values.put("pubtime",
										focusArticleEntry.getPubtime());
								values.put("channelId",
										focusArticleEntry.getSort_id());
								values.put("type", "1");
								values.put("fkid",
										headlineListBean.getFkid());

								ops.add(ContentProviderOperation
										.newInsert(HeadlineArticles.CONTENT_URI)
										.withValues(values).build());
							}
						} else if (entry instanceof FocusArticleAdEntry) {
							FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(focusArticleAdEntry);
							mFocusArrayList.add(item);
						} else if (entry instanceof FocusUrlAdEntry) {
							FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(focusUrlAdEntry);
							mFocusArrayList.add(item);
						} else if (entry instanceof FocusTopicEntry) {
							FocusTopicEntry focusTopicEntry = (FocusTopicEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(HeadlineListActivity.this);
							item.setEntry(focusTopicEntry);
							mFocusArrayList.add(item);
						}
					}

				}
				// 更新数据库
				if (ops != null) {

					// Runs before the UI update is posted. A failed batch is only logged, and the
					// list still shows the fresh data.
					ContentResolver resolver = getContentResolver();
					try {
						resolver.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}

				mUIHandler.post(new Runnable() {
					public void run() {

						// Data arrived, so the loading, intranet and offline views give way to the
						// list container.
						mHasNotCache = false;
						mProgressBar.setVisibility(View.GONE);
						mIntranetcontent_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						// An empty article list on the first page hides the list. On a later page
						// it marks the footer as everything loaded. This path returns before
						// mTimes and mFkid change, so the cursor stays where it was.
						if ((articleList != null)
								&& (articleList.size() == 0)) {
							if (mFkid.equals("0")) {
								getListView().setVisibility(View.GONE);
							} else {
								getListView().setVisibility(View.VISIBLE);
								if (mAdapter.getMoreView() != null) {

									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);

								}
							}
							mIsLoadArticle = false;
							return;
						}

						// 大焦点图
						if (mFocusArrayList.size() != 0 || mAdapter == null) {
							initNewsGallery(mFocusArrayList);
						}

						mTimes++;
						if ("0".equals(mFkid)) {

							if (mAdapter != null) {
								mAdapter.setFlag(1);
							}
							getListView().setVisibility(View.VISIBLE);

						} else {

							// Later pages set flag 0 on the adapter, and the first page sets flag
							// 1.
							mAdapter.setFlag(0);
						}
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}

						// The first page replaces the rows; later pages append them. mItems is
						// updated before loadItems, so click positions match the rows shown.
						if ("0".equals(mFkid)) {
							mItems.clear();
						}
						for (int i = 0; i < items.size(); i++) {
							mItems.add(items.get(i));
						}
						mAdapter.loadItems(items);
						// The next request continues from the cursor returned with this page.
						mFkid = headlineListBean.getFkid();
						mIsLoadArticle = false;

					}

				});

			}

		}

	};

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");

			// Keeps the service and starts the load cycle; this is the only place a load begins
			// after onCreate.
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData();
		}

		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");

			// Later calls to loadHttpData return early until the service reconnects.
			mService = null;
		}
	};

	/**
	 * Incremented by loadData for each cache query and compared in onQueryComplete to ignore
	 * results from superseded queries.
	 */
	private int mCurQueryToken = 0;

	/**
	 * The asynchronous query handler used for finding articles.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		/**
		 * Holds the activity weakly, so a pending query does not keep a destroyed activity alive.
		 */
		private final WeakReference<HeadlineListActivity> mActivity;

		/**
		 * The context must be a HeadlineListActivity; the cast fails for any other type.
		 */
		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<HeadlineListActivity>(
					(HeadlineListActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("HeadlineListActivity$QueryHandler::onQueryComplete()");

			final HeadlineListActivity activity = mActivity.get();
			// The activity is gone or finishing, so the cursor is closed and nothing is shown.
			if ((activity == null) || (activity.isFinishing())) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}

			if (token != mCurQueryToken) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}

			HeadlineListBean headlineListBean = new HeadlineListBean();
			// 头条
			List<IListItem> items = new ArrayList<IListItem>();

			// 大焦点图
			ArrayList<HeadlineListItem> mFocusList = new ArrayList<HeadlineListItem>();

			// A null cursor skips the loop, and the case is handled the same as an empty cache.
			while ((cursor != null) && (cursor.moveToNext())) {
				String type = cursor.getString(cursor
						.getColumnIndex("type"));
				int id = cursor.getInt(cursor
						.getColumnIndex("articleId"));
				String title = cursor.getString(cursor
						.getColumnIndex("title"));
				String title2 = cursor.getString(cursor
						.getColumnIndex("title2"));
				String intro = cursor.getString(cursor
						.getColumnIndex("description"));
				String icon = cursor.getString(cursor
						.getColumnIndex("icon"));
				String pubtime = cursor.getString(cursor
						.getColumnIndex("pubtime"));
				int commentCount = cursor.getInt(cursor
						.getColumnIndex("commentCount"));
				String channelId = cursor.getString(cursor
						.getColumnIndex("channelId"));
				String fkid = cursor.getString(cursor
						.getColumnIndex("fkid"));

				mTempFkid = fkid;

				// Type codes match the ones the callback writes: "0" article, "2" topic, "1" focus
				// article. Rows with other codes are skipped.
				if (type.equals("0")) {
					ArticleEntry articleEntry = headlineListBean.new ArticleEntry();
					articleEntry.setId(id);
					articleEntry.setTitle(title);
					articleEntry.setDescription(intro);
					articleEntry.setIcon(icon);
					articleEntry.setPubtime(pubtime);
					articleEntry.setCommentCount(commentCount);
					articleEntry.setSort_id(channelId);

					HeadlineListItem item = new HeadlineListItem();
					item.setContext(HeadlineListActivity.this);
					item.setEntry(articleEntry);
					items.add(item);

				} else if (type.equals("2")) {
					TopicEntry topicEntry = headlineListBean.new TopicEntry();

					topicEntry.setId(id);
					topicEntry.setTitle(title);
					topicEntry.setDescription(intro);
					topicEntry.setIcon(icon);
					topicEntry.setPubtime(pubtime);

					HeadlineListItem item = new HeadlineListItem();
					item.setContext(HeadlineListActivity.this);
					item.setEntry(topicEntry);
					items.add(item);

				} else if (type.equals("1")) {// 大焦点图

					FocusArticleEntry focusArticleEntry = headlineListBean.new FocusArticleEntry();

					focusArticleEntry.setId(id);
					focusArticleEntry.setTitle(title);
					focusArticleEntry.setTitle2(title2);
					focusArticleEntry.setIcon(icon);
					focusArticleEntry.setPubtime(pubtime);
					focusArticleEntry.setSort_id(channelId);

					HeadlineListItem item = new HeadlineListItem();
					item.setContext(HeadlineListActivity.this);
					item.setEntry(focusArticleEntry);
					mFocusList.add(item);

				}

			}
			// Cached rows replace mItems entirely, keeping click positions in step with the list
			// about to be loaded.
			mItems.clear();
			for (int i = 0; i < items.size(); i++) {
				mItems.add(items.get(i));
			}
			// The banner is built first because initNewsGallery creates the adapter that the next
			// lines dereference.
			if ((items != null) && (items.size() > 0)) {

				initNewsGallery(mFocusList);
				activity.mAdapter.setFlag(1);
				activity.mAdapter.loadItems(items);
				mRefreshContainer.setVisibility(View.VISIBLE);
				mIntranetcontent_relLayout.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.GONE);
				activity.getListView().setVisibility(View.VISIBLE);
			} else if (items.size() == 0) {
				mHasNotCache = true;

				mIntranetcontent_relLayout.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.VISIBLE);
			}

			// Every cache query ends with a first-page network request, whether or not cached rows
			// were found.
			activity.mFkid = "0";
			activity.loadHttpData();

			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private NewsGallery mNewsGallery;
	private NewsGallery.SpecialTopicGalleryAdapter mGalleryAdapter = null;

	/**
	 * Double-tap state shared by ButtonOnTouchListener and its clear method.
	 */
	private int count = 0;
	private long firstClick = 0;
	private long lastClick = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the banner reports a touch in progress, every event goes straight to it, bypassing
		// the activity's normal dispatch.
		if (mNewsGallery != null && mNewsGallery.isTouch) {
			return mNewsGallery.dispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Retry from the offline page. It reloads the first page straight from the network without
		// another cache query, showing the spinner meanwhile.
		case R.id.offline_content: // 重新加载

			if (isNetConnected()) {
				mOffline_content.setVisibility(View.GONE);
				mIntranetcontent_relLayout.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.VISIBLE);
				mFkid = "0";
				loadHttpData();
			} else {
				showDialog(R.drawable.ico_kl,
						getString(R.string.unavailable_network), 1);

			}
			break;
		// Each footer tab starts its activity and finishes this one with no transition animation,
		// so only one tab activity stays open.
		case R.id.footer_sub:// 订阅列表
			Intent intent = new Intent(this, SubListActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
			break;
		case R.id.footer_discovery:// 发现
			intent = new Intent(this, DiscoveryNewActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
			break;
		case R.id.footer_more:// 更多
			intent = new Intent(this, MoreActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
			break;
		case R.id.footer_topic:// 专题入口
			// Opens the topic page only when a topic URL is stored, and records an analytics event
			// for the click.
			if (!mSharedPreferences.getString("four_topic_url", "").equals("")) {
				MobclickAgent.onEvent(this, "topic_click_pv");
				intent = new Intent(this, TopicActivity.class);
				intent.putExtra("url",
						mSharedPreferences.getString("four_topic_url", ""));
				startActivity(intent);
			}
			break;

		}
	}
}
