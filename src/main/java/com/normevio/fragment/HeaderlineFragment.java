/*
 * Shows one news channel as a pull-to-refresh article list with an optional rotating banner
 * header. When offline it fills the list first from a local content-provider cache, and otherwise
 * it loads page by page from a bound HttpService. Binding the service triggers the first load, and
 * loadData then chooses either the cache query or loadHttpData. The service callback turns each
 * response into list items, rewrites the channel's cached rows on a first page, and posts the view
 * update through mUIHandler. These paths share the paging state: mAid is the key for the next
 * request, mReqAid the key in flight, mTimes counts accepted pages, and mIsLoadArticle allows one
 * request at a time.
 */
package com.normevio.fragment;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.NormevioWebActivity;
import com.normevio.HeaderlineNewsActivity;
import com.normevio.R;
import com.normevio.adapter.ArticleListAdapter;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.ArticleListBean;
import com.normevio.data.ArticleListBean.ArticleEntry;
import com.normevio.data.ArticleListBean.FocusArticleAdEntry;
import com.normevio.data.ArticleListBean.FocusArticleEntry;
import com.normevio.data.ArticleListBean.FocusUrlAdEntry;
import com.normevio.data.ArticleListItem;
import com.normevio.data.Entry;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.util.HttpRequestUtils;
import com.normevio.util.Logger;
import com.normevio.util.OpenBiUrlHandler;
import com.normevio.util.Utils;
import com.normevio.view.NewsGallery;
import com.normevio.view.NewsGallery.ItemChange;
import com.normevio.view.NewsGallery.OnItemClick;
import com.normevio.view.NewsGallery.SpecialTopicGalleryAdapter;
import com.normevio.view.PrinterProgressbar;
import com.normevio.view.PullToRefreshLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for two views: the offline retry panel and the banner image area.
 */
public class HeaderlineFragment extends Fragment implements OnClickListener {

	/**
	 * Columns read back by QueryHandler.onQueryComplete; the type column separates list articles
	 * ("0") from banner articles ("1"), matching the values the network callback writes.
	 */
	private static final String[] ARTICLE_ENTRY_PROJECTION = new String[] { "articleId", "title", "icon",
			"pubtime", "commentCount", "type"

	};

	/**
	 * Host activity; it must be set through setmHeaderActivity before onCreateView, because view
	 * setup, service binding and the cache query handler all use it.
	 */
	private HeaderlineNewsActivity mHeaderActivity;

	/**
	 * Filled in onCreateView from the default display and used to size the banner and its position
	 * dots.
	 */
	public DisplayMetrics mDisplayMetrics;

	private PullToRefreshLinearLayout mRefreshContainer;
	private ListView mListView;
	private PrinterProgressbar mProgressBar_relLayout;
	private RelativeLayout mOffline_content;

	private NewsGallery mNewsGallery;
	private RelativeLayout mNewsGalleryLayout;

	/**
	 * Channel whose articles are loaded and cached; read from the "id" argument, and 0 without
	 * arguments, in which case setUserVisibleHint starts no load.
	 */
	private int channelId = 0;
	/**
	 * Paging key for the next request: 0 means the first page, after which it takes the fkid of
	 * the last accepted response. Pull-to-refresh and setUserVisibleHint reset it to 0.
	 */
	private int mAid = 0;
	/** The paging key sent with the request currently in flight. */
	private volatile int mReqAid = 0;
	/**
	 * Id of the last list article read from the cache; with the pubtime descending order this is
	 * the oldest cached article. Exposed only through getTempAid and setTempAid.
	 */
	private int mTempAid = 0;

	/**
	 * Runs the cache query off the main thread; setUserVisibleHint replaces it, while the shared
	 * mCurQueryToken makes results from an earlier handler count as stale.
	 */
	private QueryHandler mQueryHandler;
	/**
	 * True after a cache query that returned no list articles; offline or failed loads then show
	 * the offline panel instead of an empty list. A successful network page clears it.
	 */
	private boolean mHasNotCache = false;
	/**
	 * Number of network pages accepted since the last reset. While it is 0, the next request
	 * passes the channel URL, focus items are read into the banner, and initNewsGallery swaps the
	 * adapter and header.
	 */
	private int mTimes = 0;

	private SharedPreferences mSharedPreferences;

	/**
	 * Null until onServiceConnected and again after a disconnect; loadHttpData does nothing while
	 * it is null.
	 */
	private HttpService mService;
	/**
	 * Set from bindService's return value and again on connection; cleared after unbinding in
	 * onDestroy.
	 */
	private boolean mIsBound;
	private SpecialTopicGalleryAdapter mGalleryAdapter = null;
	private ArticleListAdapter mAdapter = null;
	private ImageView singleNews_iv;
	/**
	 * Keeps one article request in flight: set just before calling the service and cleared when a
	 * page is accepted or found empty, when a request fails, or when a stale page is dropped. The
	 * error path clears it inside the callback itself rather than in the posted runnable.
	 */
	private volatile boolean mIsLoadArticle = false;
	private String mChannelName;
	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructed it;
	 * every view change from the HTTP callback goes through it.
	 */
	private final Handler mUIHandler = new Handler();
	/**
	 * Handler on its own HandlerThread that receives each tapped ad's bi value as Message.obj.
	 */
	private OpenBiUrlHandler mOpenBiUrlHandler;
	/**
	 * Last banner position passed to the gallery's click listener; onClick reduces it modulo the
	 * focus list size, so positions beyond the list wrap around.
	 */
	private int mGellaryPosition = 0;
	/**
	 * Banner items currently shown, taken from the cache or from the first network page; null
	 * until one of them has focus items.
	 */
	ArrayList<ArticleListItem> mFocusList = null;
	/**
	 * Mirror of the article rows in adapter order, used to map list taps to entries and to build
	 * the id list passed to the detail screen. It is cleared when the fragment becomes invisible
	 * and on each first page.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are read before super.onCreate; without them the channel id is 0 and a
		// built-in default name is used.
		Bundle args = getArguments();
		channelId = args != null ? args.getInt("id") : 0;
		mChannelName = args != null ? args.getString("name") : "要闻";
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so the container's layout params are not applied to the root.
		View view = inflater.inflate(R.layout.headerline_fragment, null);
		initilViews(view);

		// A new thread is started for each view creation; onDestroyView quits its looper, so the
		// two calls stay paired.
		HandlerThread openBiThread = new HandlerThread("openBiHandlerThread");
		openBiThread.start();
		mOpenBiUrlHandler = new OpenBiUrlHandler(openBiThread.getLooper(), mHeaderActivity);
		mDisplayMetrics = new DisplayMetrics();
		mHeaderActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

		// This adapter is replaced in initNewsGallery on the first page when a banner header is
		// added.
		mListView.setAdapter(mAdapter);

		mQueryHandler = new QueryHandler(mHeaderActivity);
		// Binding leads to onServiceConnected, which runs loadData; until then network loads are
		// skipped.
		mIsBound = mHeaderActivity.bindService(new Intent(mHeaderActivity.getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

		return view;
	}

	private void initilViews(View view) {
		mAdapter = new ArticleListAdapter(new BaseNormevioListAdapter(mHeaderActivity, mHeaderActivity.getImageLoader()), R.layout.more_item);
		mAdapter.setmFragment(this);
		mRefreshContainer = (PullToRefreshLinearLayout) view.findViewById(R.id.listContainer);
		mRefreshContainer.setVisibility(View.GONE);
		// Pull-to-refresh restarts paging: with mAid and mTimes at 0, the next accepted response
		// counts as the first page, so it clears the list and refreshes the cache and the banner.
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			public void onRefresh(PullToRefreshLinearLayout view) {
				mAid = 0;
				mTimes = 0;
				loadData();
			}
		});

		mListView = (ListView) view.findViewById(R.id.list);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past the end of mItems, after the header count is subtracted,
				// are beyond the article rows, so the tap is ignored.
				if (position - mListView.getHeaderViewsCount() >= mItems.size()) {
					return;
				}
				final ArticleListItem articleListItem;
				// The banner is the only header ever added, so a nonzero header count means an
				// offset of 1. Example: with the banner shown, position 3 maps to mItems index 2.
				if (mListView.getHeaderViewsCount() != 0) {
					articleListItem = (ArticleListItem) mItems.get(position - 1);
				} else {
					articleListItem = (ArticleListItem) mItems.get(position);
				}

				Entry entry = articleListItem.getEntry();
				if (entry instanceof ArticleEntry) {
					final ArticleEntry articleEntry = (ArticleEntry) entry;
					// The detail screen receives the ids of every ArticleEntry in mItems, in
					// order, together with the tapped index.
					List<Integer> mIdList = new ArrayList<Integer>();
					for (int i = 0; i < mItems.size(); i++) {
						Entry en = ((ArticleListItem) mItems.get(i)).getEntry();
						if (en instanceof ArticleEntry) {
							mIdList.add(((ArticleEntry) en).getId());
						}
					}
					MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
					Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
					intent.putExtra("source", "头条-" + mChannelName + "-文章列表");
					intent.putExtra("id", String.valueOf(articleEntry.getId()));
					intent.putExtra("icon", articleEntry.getIcon());
					intent.putExtra("title", mChannelName);
					intent.putExtra("sort_id", String.valueOf(channelId));
					intent.putExtra("position", position - mListView.getHeaderViewsCount());
					intent.putExtra("list", (Serializable) mIdList);
					mHeaderActivity.startActivity(intent);
					mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);

				}
			}
		});
		mOffline_content = (RelativeLayout) view.findViewById(R.id.offline_content);
		// The offline panel doubles as a retry button, handled in onClick.
		mOffline_content.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) view.findViewById(R.id.progressBar);
	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		// Only a first-page load without network reads the cache; paging requests and online loads
		// go straight to loadHttpData.
		if (mAid == 0 && !mHeaderActivity.isNetConnected()) {
			// Cancelling the previous token and bumping mCurQueryToken makes onQueryComplete
			// discard any earlier query result that still arrives.
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			mQueryHandler.startQuery(mCurQueryToken, null, Normevio.ChannelArticles.CONTENT_URI, ARTICLE_ENTRY_PROJECTION, "channelId=?", new String[] { String.valueOf(channelId) },
					"pubtime desc");
		} else {
			loadHttpData();
		}
	}

	public void loadHttpData() {
		// Without a bound service nothing happens; onServiceConnected calls loadData again once
		// binding completes.
		if (mService != null) {
			if (!mHeaderActivity.isNetConnected()) {

				// Offline: stop any refresh animation, then report failure where the user sees it,
				// on the offline panel when nothing is cached and otherwise in the list footer.
				if (mRefreshContainer.isRefreshing) {
					mRefreshContainer.finishRefresh();
				}

				if (mHasNotCache) {
					mProgressBar_relLayout.setVisibility(View.GONE);
					mOffline_content.setVisibility(View.VISIBLE);
				} else if (mAid == 0) {
					// On a first page with cached items, appending stays enabled; the footer shows
					// the failure only if it exists.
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

				return;
			} else {

				// While a request is in flight this is a no-op; if mAid changed meanwhile, the
				// callback's stale-page check issues a new request.
				if (!mIsLoadArticle) {
					// The footer is switched to its loading state only when it is not already
					// loading, so repeated calls don't restart it.
					if (mAdapter != null && mAdapter.getMoreView() != null) {
						if (mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING)// 2代表数据正在加载
						{
							mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
							mAdapter.onLoadingToLoadData();
						}
					}

					// Records the key of this request; the callback compares it with mAid to
					// detect that paging was restarted while the request ran.
					mReqAid = mAid;
					mIsLoadArticle = true;
					// Only the first request after a reset passes the channel URL, and later ones
					// pass an empty string; each sends mAid as the paging key, the count 20 and
					// the current time.
					if (mTimes == 0) {
						mService.loadArticleListData(channelId, mAid, 20, System.currentTimeMillis(), "http://www.portal.example/mobiledata/xml/saveas/v3_7/channel_" + channelId + ".xml",
								mCallback);
					} else {
						mService.loadArticleListData(channelId, mAid, 20, System.currentTimeMillis(), "", mCallback);
					}
					// With nothing cached, only the progress bar is hidden and the list stays
					// hidden until a response arrives; otherwise the list is shown, and a
					// first-page load starts the refresh animation.
					if (mHasNotCache) {
						mProgressBar_relLayout.setVisibility(View.GONE);
					} else {
						mProgressBar_relLayout.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						if (mAid == 0) {
							mRefreshContainer.refreshForActivity();
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a fresh banner header for the given focus items and, on the first page, installs it
	 * as the list's header. The read_mode preference picks an image layout (150dp) or a text-only
	 * layout (95.5dp). One item shows a static image with its own click handler, while several
	 * show the scrolling gallery with dots, an n / size counter and an auto-advance timer. Gallery
	 * positions can exceed the list, so every lookup uses position % size.
	 */
	public void initNewsGallery(final ArrayList homeBanner) {
		// Kept so the previous header can be removed when the new one is added.
		RelativeLayout oldGalleryLayout = mNewsGalleryLayout;
		mNewsGalleryLayout = (RelativeLayout) LayoutInflater.from(mHeaderActivity).inflate(R.layout.newsgallery, mListView, false);
		mNewsGallery = (NewsGallery) mNewsGalleryLayout.findViewById(R.id.newsGallery);
		mNewsGallery.setViewPager(mHeaderActivity.getmViewPager());
		singleNews_iv = (ImageView) mNewsGalleryLayout.findViewById(R.id.singleNews_iv);
		LinearLayout newsGallery_line = (LinearLayout) mNewsGalleryLayout.findViewById(R.id.newsGallery_line);
		final RelativeLayout newsGallery_rel = (RelativeLayout) mNewsGalleryLayout.findViewById(R.id.newsGallery_rel);
		RelativeLayout news_gallery_img = (RelativeLayout) mNewsGalleryLayout.findViewById(R.id.news_gallery_img);
		news_gallery_img.setOnClickListener(this);
		final ImageView imgPoint = (ImageView) news_gallery_img.findViewById(R.id.newsPoint);
		final TextView galleryText = (TextView) news_gallery_img.findViewById(R.id.news_gallery_text);
		final TextView textTuiGuang = (TextView) news_gallery_img.findViewById(R.id.news_gallery_tuiguang);

		RelativeLayout news_gallery_no_img = (RelativeLayout) mNewsGalleryLayout.findViewById(R.id.news_gallery_no_img);
		final TextView textShow = (TextView) news_gallery_no_img.findViewById(R.id.news_gallery_text2);
		final TextView no_img_pre = (TextView) news_gallery_no_img.findViewById(R.id.news_gallery_no_img_pre);
		final TextView no_img_text = (TextView) news_gallery_no_img.findViewById(R.id.news_gallery_no_img_text);
		SharedPreferences mSharedPreferences = mHeaderActivity.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
		// Any stored value other than "true" selects the text-only layout; the default is the
		// image layout.
		String readMode = mSharedPreferences.getString("read_mode_img", "true");
		boolean isReadImg;

		if (readMode.equals("true")) {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#eaeaea"));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mHeaderActivity, 150));
			newsGallery_rel.setLayoutParams(layoutParams);
			news_gallery_img.setVisibility(View.VISIBLE);
			news_gallery_no_img.setVisibility(View.GONE);
			isReadImg = true;
			newsGallery_line.setVisibility(View.GONE);
		} else {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#fafafa"));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mHeaderActivity, 95.5f));
			newsGallery_rel.setLayoutParams(layoutParams);
			news_gallery_img.setVisibility(View.GONE);
			news_gallery_no_img.setVisibility(View.VISIBLE);
			isReadImg = false;
			newsGallery_line.setVisibility(View.VISIBLE);
		}
		final int size = homeBanner.size();
		// A single item hides the gallery and shows singleNews_iv, and a click on the banner
		// container opens that item directly.
		if (size == 1) {
			mNewsGallery.setVisibility(View.GONE);
			mNewsGallery.setClickable(false);
			singleNews_iv.setVisibility(View.VISIBLE);
			String picTitle = "";
			final Entry entry = ((ArticleListItem) homeBanner.get(0)).getEntry();
			if (entry != null) {
				if (entry instanceof FocusArticleEntry) {
					final FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
					// Images are loaded only in image mode; the text layout never shows them.
					if (isReadImg) {
						mHeaderActivity.inflateImage(focusArticleEntry.getIcon(), singleNews_iv, R.drawable.gallery_ebrun, R.drawable.gallery_ebrun);
					}
					textTuiGuang.setVisibility(View.GONE);
					picTitle = ((FocusArticleEntry) entry).getTitle();
					no_img_pre.setVisibility(View.GONE);
				} else if (entry instanceof FocusArticleAdEntry) {

					final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
					if (isReadImg) {
						mHeaderActivity.inflateImage(focusArticleAdEntry.getIcon(), singleNews_iv, R.drawable.gallery_ebrun, R.drawable.gallery_ebrun);
					}
					// For article ads, the textTuiGuang badge is hidden when getShowreCommend
					// returns "2" and shown otherwise.
					if (((FocusArticleAdEntry) entry).getShowreCommend().equals("2")) {
						textTuiGuang.setVisibility(View.GONE);
						no_img_pre.setVisibility(View.GONE);
					} else {
						textTuiGuang.setVisibility(View.VISIBLE);
						textTuiGuang.setText("推广");
						textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
					}

					picTitle = ((FocusArticleAdEntry) entry).getTitle();

				} else if (entry instanceof FocusUrlAdEntry) {

					final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
					if (isReadImg) {
						mHeaderActivity.inflateImage(focusUrlAdEntry.getIcon(), singleNews_iv, R.drawable.gallery_ebrun, R.drawable.gallery_ebrun);
					}
					textTuiGuang.setVisibility(View.VISIBLE);
					no_img_pre.setVisibility(View.VISIBLE);
					picTitle = ((FocusUrlAdEntry) entry).getTitle();
					textTuiGuang.setText("推广");
					textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
				}

				galleryText.setText(picTitle);
				no_img_text.setText(picTitle);
				// The click target is the whole banner container, and the entry is captured once,
				// so this handler always opens the single item.
				newsGallery_rel.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {

						if (entry instanceof FocusArticleEntry) {
							MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
							final FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
							Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
							intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
							intent.putExtra("id", String.valueOf(focusArticleEntry.getId()));
							intent.putExtra("product", focusArticleEntry.getTitle());
							intent.putExtra("icon", focusArticleEntry.getIcon());
							intent.putExtra("title", mChannelName);
							intent.putExtra("sort_id", String.valueOf(channelId));
							mHeaderActivity.startActivity(intent);
							mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);

						} else if (entry instanceof FocusUrlAdEntry) {
							final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							String url = focusUrlAdEntry.getUrl();
							StringBuilder sb = new StringBuilder(url);
							Message msg = Message.obtain();
							msg.obj = focusUrlAdEntry.getBi();
							mOpenBiUrlHandler.sendMessage(msg);
							if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
								sb.insert(0, "http://");
							}
							Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
							intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
							intent.putExtra("bfd_ad_url", focusUrlAdEntry.getUrl());
							intent.putExtra("title", "推广");
							intent.putExtra("url", sb.toString());
							intent.putExtra("type", "other");
							mHeaderActivity.startActivity(intent);
							mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);
							BFDAgentUtils.onMAd(mHeaderActivity, focusUrlAdEntry.getUrl(), "click", AndroidUtil.getVersionName(mHeaderActivity), focusUrlAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
							MobclickAgent.onEvent(mHeaderActivity, "channel_image_ad_click");
						} else if (entry instanceof FocusArticleAdEntry) {
							// Article ads open the detail screen like articles, but also send the
							// ad's bi value to mOpenBiUrlHandler and report a click through both
							// analytics calls.
							MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
							final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
							Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
							intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
							intent.putExtra("bfd_ad_url", "http://m.portal.example/" + focusArticleAdEntry.getId() + ".html");
							intent.putExtra("id", String.valueOf(focusArticleAdEntry.getId()));
							intent.putExtra("product", focusArticleAdEntry.getTitle());
							intent.putExtra("icon", focusArticleAdEntry.getIcon());
							intent.putExtra("title", "推广");
							intent.putExtra("sort_id", String.valueOf(channelId));
							Message msg = Message.obtain();
							msg.obj = focusArticleAdEntry.getBi();
							mOpenBiUrlHandler.sendMessage(msg);
							mHeaderActivity.startActivity(intent);
							mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
							BFDAgentUtils.onMAd(mHeaderActivity, "http://m.portal.example/" + focusArticleAdEntry.getId() + ".html", "click", AndroidUtil.getVersionName(mHeaderActivity),
									focusArticleAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
							MobclickAgent.onEvent(mHeaderActivity, "channel_image_ad_click");

						}
					}
				});
			}

		} else {
			// With zero or several items the gallery is shown; with zero, no labels are set and
			// clicks do nothing because of the size check.
			mNewsGallery.setVisibility(View.VISIBLE);
			mNewsGallery.setClickable(true);
			singleNews_iv.setVisibility(View.GONE);
		}
		if (size > 1) {
			String picTitle = "";
			Entry entry = ((ArticleListItem) homeBanner.get(0)).getEntry();

			if (size > 1) {
				// The dots bitmap and the counter start at the first item; the dot size is 12dp
				// scaled by the display density, for example 36 px at density 3.0.
				Bitmap bitmap = NewsGallery.drawPoint(size, 0 % size, mHeaderActivity, R.drawable.pu_point_nomal, R.drawable.pu_point_selected, (int) (12 * (mDisplayMetrics.density)));
				imgPoint.setImageBitmap(bitmap);
				textShow.setText("1 / " + size);
			} else {
				textShow.setText("");
			}

			// Labels for the first item match what the change listener sets later, so the header
			// is correct before the first scroll.
			if (entry instanceof FocusArticleEntry) {
				textTuiGuang.setVisibility(View.GONE);
				picTitle = ((FocusArticleEntry) entry).getTitle();
				no_img_pre.setVisibility(View.GONE);
			} else if (entry instanceof FocusArticleAdEntry) {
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
			}
			galleryText.setText(picTitle);
			no_img_text.setText(picTitle);

		}

		mNewsGallery.setOnItemClick(new OnItemClick() {
			public void click(int position) {

				// Position is reduced modulo size, so with 4 items a gallery position of 6 opens
				// item 2.
				if (size > 0) {
					// Recorded for onClick's news_gallery_img case, which picks the same item from
					// mFocusList.
					mGellaryPosition = position;
					ArticleListItem picObj = (ArticleListItem) homeBanner.get(position % size);
					Entry entry = picObj.getEntry();
					if (entry instanceof FocusArticleEntry) {
						MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
						final FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
						Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
						intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
						intent.putExtra("id", String.valueOf(focusArticleEntry.getId()));
						intent.putExtra("product", focusArticleEntry.getTitle());
						intent.putExtra("icon", focusArticleEntry.getIcon());
						intent.putExtra("title", mChannelName);
						intent.putExtra("sort_id", String.valueOf(channelId));
						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);

					} else if (entry instanceof FocusUrlAdEntry) {
						final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
						String url = focusUrlAdEntry.getUrl();
						StringBuilder sb = new StringBuilder(url);
						Message msg = Message.obtain();
						msg.obj = focusUrlAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);
						if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
							sb.insert(0, "http://");
						}
						Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
						intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
						intent.putExtra("bfd_ad_url", focusUrlAdEntry.getUrl());
						intent.putExtra("title", "推广");
						intent.putExtra("url", sb.toString());
						intent.putExtra("type", "other");
						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);
						BFDAgentUtils.onMAd(mHeaderActivity, focusUrlAdEntry.getUrl(), "click", AndroidUtil.getVersionName(mHeaderActivity), focusUrlAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
						MobclickAgent.onEvent(mHeaderActivity, "channel_image_ad_click");
					} else if (entry instanceof FocusArticleAdEntry) {
						MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
						final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
						Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
						intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
						intent.putExtra("bfd_ad_url", "http://m.portal.example/" + focusArticleAdEntry.getId() + ".html");
						intent.putExtra("id", String.valueOf(focusArticleAdEntry.getId()));
						intent.putExtra("product", focusArticleAdEntry.getTitle());
						intent.putExtra("icon", focusArticleAdEntry.getIcon());
						intent.putExtra("title", "推广");
						intent.putExtra("sort_id", String.valueOf(channelId));
						Message msg = Message.obtain();
						msg.obj = focusArticleAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);
						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
						BFDAgentUtils.onMAd(mHeaderActivity, "http://m.portal.example/" + focusArticleAdEntry.getId() + ".html", "click", AndroidUtil.getVersionName(mHeaderActivity),
								focusArticleAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
						MobclickAgent.onEvent(mHeaderActivity, "channel_image_ad_click");
					}

				}
			}
		});
		if (size > 1) {
			// Auto-advance and the change listener are used only when there is more than one item
			// to rotate.
			mNewsGallery.startTimer();
			mNewsGallery.setOnItemChanged(new ItemChange() {
				public void change(int position) {
					if (size > 0) {
						ArticleListItem picObj = (ArticleListItem) homeBanner.get(position % size);
						Entry entry = picObj.getEntry();
						String picTitle = "";
						Bitmap bitmap = NewsGallery.drawPoint(size, position % size, mHeaderActivity, R.drawable.pu_point_nomal, R.drawable.pu_point_selected,
								(int) (12 * (mDisplayMetrics.density)));
						imgPoint.setImageBitmap(bitmap);
						// The counter is 1-based: with 5 items, position 7 shows "3 / 5".
						textShow.setText((position % size + 1) + " / " + size);
						if (entry instanceof FocusArticleEntry) {
							textTuiGuang.setVisibility(View.GONE);
							no_img_pre.setVisibility(View.GONE);
							picTitle = ((FocusArticleEntry) entry).getTitle();

						} else if (entry instanceof FocusArticleAdEntry) {
							FocusArticleAdEntry ad = (FocusArticleAdEntry) entry;
							if (ad.getShowreCommend().equals("2")) {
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
						}
						galleryText.setText(picTitle);
						no_img_text.setText(picTitle);
					} else {
						textShow.setText("");
					}
				}
			});

		}

		// The gallery adapter is an inner class of NewsGallery, so it is created through the
		// gallery instance.
		mGalleryAdapter = mNewsGallery.new SpecialTopicGalleryAdapter(homeBanner, mNewsGallery, mHeaderActivity);

		// setColunms gets 2 for exactly two items and 3 for any other count.
		if (size == 2) {
			mNewsGallery.setColunms(2);
		} else {
			mNewsGallery.setColunms(3);
		}

		mNewsGallery.setAdapter(mGalleryAdapter);
		// The gallery is as wide as the screen with a 56:26 aspect; for example, 1080 px wide
		// gives 1080*26/56 = 501 px after integer division.
		mNewsGallery.setLayoutParams(new RelativeLayout.LayoutParams(mDisplayMetrics.widthPixels, mDisplayMetrics.widthPixels * 26 / 56));

		// When mTimes is 0 a new, empty adapter replaces mAdapter, so callers load their items
		// into mAdapter after this call returns.
		if (mTimes == 0) {
			mAdapter = new ArticleListAdapter(new BaseNormevioListAdapter(mHeaderActivity, mHeaderActivity.getImageLoader()), R.layout.more_item);
			mAdapter.setmFragment(this);
			// The adapter is cleared before the header is added, because older ListView versions
			// reject addHeaderView once an adapter is set. Any previous gallery header is
			// replaced by the new one.
			mListView.setAdapter(null);
			if (oldGalleryLayout != null) {
				mListView.removeHeaderView(oldGalleryLayout);
			}
			mListView.addHeaderView(mNewsGalleryLayout);
			mListView.setAdapter(mAdapter);
		}

	}

	/**
	 * Becoming visible while the view is shown restarts the channel from the first page: a new
	 * QueryHandler, reset paging, the banner header removed, then loadData. Becoming invisible
	 * only empties mItems.
	 */
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser && isVisible()) {
			if (channelId != 0) {
				mQueryHandler = new QueryHandler(mHeaderActivity);
				mAid = 0;
				mTimes = 0;
				if (mNewsGalleryLayout != null) {
					mListView.removeHeaderView(mNewsGalleryLayout);
				}
				loadData();
			}
		} else {
			mItems.clear();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Routes through setUserVisibleHint(true), which loads only if isVisible() already holds
		// at this point; it relies on mQueryHandler from onCreateView.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offline_content:

			// Retry from the offline panel: with network, swap the panel for the progress bar and
			// request again; otherwise show a prompt and leave the panel as it is.
			if (mHeaderActivity.isNetConnected()) {
				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mOffline_content.setVisibility(View.GONE);
				loadHttpData();
			} else {
				Utils.showPromptWindow(mHeaderActivity, mListView, R.string.unavailable_network2, 2);
			}
			break;
		case R.id.news_gallery_img:

			// mFocusList is set by cached or network focus items, so tapping the image before either
			// arrives does nothing. The item is picked from the last gallery position clicked.
			if (mFocusList != null) {

				int size = mFocusList.size();
				ArticleListItem picObj = mFocusList.get(mGellaryPosition % size);
				Entry entry = picObj.getEntry();
				if (entry instanceof FocusArticleEntry) {
					MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
					final FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
					Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
					intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
					intent.putExtra("id", String.valueOf(focusArticleEntry.getId()));
					intent.putExtra("product", focusArticleEntry.getTitle());
					intent.putExtra("icon", focusArticleEntry.getIcon());
					intent.putExtra("title", mChannelName);
					intent.putExtra("sort_id", String.valueOf(channelId));
					mHeaderActivity.startActivity(intent);
					mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);

				} else if (entry instanceof FocusUrlAdEntry) {
					final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
					String url = focusUrlAdEntry.getUrl();
					StringBuilder sb = new StringBuilder(url);
					Message msg = Message.obtain();
					msg.obj = focusUrlAdEntry.getBi();
					mOpenBiUrlHandler.sendMessage(msg);
					if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
						sb.insert(0, "http://");
					}
					Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
					intent.putExtra("title", "推广");
					intent.putExtra("url", sb.toString());
					intent.putExtra("type", "other");
					mHeaderActivity.startActivity(intent);
					mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);

				} else if (entry instanceof FocusArticleAdEntry) {
					MobclickAgent.onEvent(mHeaderActivity, "channellist_pv");
					final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
					Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
					intent.putExtra("source", "头条-" + mChannelName + "-焦点图");
					intent.putExtra("id", String.valueOf(focusArticleAdEntry.getId()));
					intent.putExtra("product", focusArticleAdEntry.getTitle());
					intent.putExtra("icon", focusArticleAdEntry.getIcon());
					intent.putExtra("title", "推广");
					intent.putExtra("sort_id", String.valueOf(channelId));
					Message msg = Message.obtain();
					msg.obj = focusArticleAdEntry.getBi();
					mOpenBiUrlHandler.sendMessage(msg);
					mHeaderActivity.startActivity(intent);
					mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
				}
			}
			break;

		}
	}

	public void onResume() {
		super.onResume();
		// Page start and end are reported under the channel name, pairing onResume with onPause.
		BfdAgent.onResume(getActivity());
		BfdAgent.onPageStart(getActivity(), mChannelName);
	}

	public void onPause() {
		super.onPause();
		BfdAgent.onPause(getActivity());
		BfdAgent.onPageEnd(getActivity(), mChannelName);

	}

	public void onDestroy() {
		// Unbinds only when bindService has recorded a binding.
		if (mIsBound) {
			mHeaderActivity.unbindService(mServiceConnection);
			mIsBound = false;
		}
		if (mNewsGalleryLayout != null) {
			mNewsGalleryLayout.setVisibility(View.VISIBLE);
		}
		super.onDestroy();
	}

	public void onDestroyView() {
		// Stops the HandlerThread started in onCreateView; once the looper quits, messages still
		// queued for mOpenBiUrlHandler are not processed.
		mOpenBiUrlHandler.getLooper().quit();
		super.onDestroyView();
	}

	@SuppressLint("HandlerLeak")
	private final class QueryHandler extends AsyncQueryHandler {

		/**
		 * Held weakly so a pending query does not keep the activity reachable; a cleared or
		 * finishing activity makes the result be discarded.
		 */
		private final WeakReference<HeaderlineNewsActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			// The context must be a HeaderlineNewsActivity, or the cast throws.
			mActivity = new WeakReference<HeaderlineNewsActivity>((HeaderlineNewsActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final HeaderlineNewsActivity activity = mActivity.get();

			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			if (token != mCurQueryToken) {
				// stale query result
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			ArticleListBean articleListBean = new ArticleListBean();
			List<IListItem> items = new ArrayList<IListItem>();
			// This local list shadows the field mFocusList; the field takes it when the cache holds
			// focus rows.
			ArrayList<ArticleListItem> mFocusList = new ArrayList<ArticleListItem>();
			while (cursor != null && cursor.moveToNext()) {
				// Columns are looked up by name for each row; rows of type "0" become list
				// articles, rows of type "1" banner articles, and other types are skipped.
				String type = cursor.getString(cursor.getColumnIndex("type"));
				int id = cursor.getInt(cursor.getColumnIndex("articleId"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String icon = cursor.getString(cursor.getColumnIndex("icon"));
				String pubtime = cursor.getString(cursor.getColumnIndex("pubtime"));
				int commentCount = cursor.getInt(cursor.getColumnIndex("commentCount"));

				if (type.equals("0")) {
					ArticleEntry articleEntry = articleListBean.new ArticleEntry();
					articleEntry.setId(id);
					articleEntry.setTitle(title);
					articleEntry.setIcon(icon);
					articleEntry.setPubtime(pubtime);
					articleEntry.setCommentCount(commentCount);
					final ArticleListItem item = new ArticleListItem();
					item.setContext(mHeaderActivity);
					item.setChannelId(String.valueOf(channelId));
					item.setEntry(articleEntry);
					items.add(item);
					// Ends as the id of the last article row, which is the oldest by pubtime.
					mTempAid = id;
				} else if (type.equals("1")) {
					FocusArticleEntry focusArticleEntry = articleListBean.new FocusArticleEntry();
					focusArticleEntry.setId(id);
					focusArticleEntry.setTitle(title);
					focusArticleEntry.setIcon(icon);
					focusArticleEntry.setPubtime(pubtime);
					final ArticleListItem item = new ArticleListItem();
					item.setContext(mHeaderActivity);
					item.setEntry(focusArticleEntry);
					mFocusList.add(item);
				}
			}

			// mItems is replaced by the cached articles even when there are none, so an empty
			// cache leaves it empty.
			mItems.clear();
			for (int i = 0; i < items.size(); i++) {
				mItems.add(items.get(i));
			}

			// With cached articles, the list and any cached banner are shown at once; with none,
			// mHasNotCache is set and the progress bar stays until the network answers or fails.
			if (items != null && items.size() > 0) {
				mProgressBar_relLayout.setVisibility(View.GONE);
				mRefreshContainer.setVisibility(View.VISIBLE);
				if (mFocusList.size() > 0) {
					HeaderlineFragment.this.mFocusList = mFocusList;
					initNewsGallery(mFocusList);
				}
				mAdapter.setFlag(1);
				mAdapter.loadItems(items);
				mRefreshContainer.setVisibility(View.VISIBLE);
				mProgressBar_relLayout.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);

			} else if (items.size() == 0) {
				mHasNotCache = true;
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mOffline_content.setVisibility(View.GONE);
			}
			// The cached page is always followed by a network request for the first page; offline,
			// loadHttpData then shows either the offline panel or the footer failure.
			mAid = 0;
			loadHttpData();

			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Incremented before each cache query and compared in onQueryComplete, so only the most recent
	 * query's result is used.
	 */
	private int mCurQueryToken = 0;

	/**
	 * Receives the service's result: an ErrorInfo for a failure or an ArticleListBean for a page.
	 * View changes are posted to mUIHandler, while list building, cache writes and ad reporting
	 * run in the callback itself.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object obj) {
			if (obj instanceof ErrorInfo) {
				// Cleared before posting, so a new request can start even before the runnable
				// runs.
				mIsLoadArticle = false;
				mUIHandler.post(new Runnable() {
					public void run() {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						if (mHasNotCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						if (mAdapter != null) {
							// A failed first page shows no footer, and a failed later page shows
							// the error footer.
							if (mAid == 0) {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							} else {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
							}
						}
					}
				});
				return;
			}
			if (obj instanceof ArticleListBean) {
				final ArticleListBean articleListBean = (ArticleListBean) obj;

				final ArrayList<Entry> articleList;
				final ArrayList<Entry> focusArticleList;

				articleList = articleListBean.getArticleList();
				focusArticleList = articleListBean.getFocusArticleList();

				final List<IListItem> items = new ArrayList<IListItem>();
				final ArrayList<ArticleListItem> mFocusArrayList = new ArrayList<ArticleListItem>();
				ArrayList<ContentProviderOperation> ops = null;
				// The key is read once here: firstPage decides whether the cache is rewritten, and
				// reqAid is compared with mAid later in the posted runnable.
				final int reqAid = mReqAid;
				final boolean firstPage = reqAid == 0;
				// A first page rewrites the channel's cache: a delete of all its rows followed by
				// the inserts, applied in one applyBatch call.
				if (firstPage) {
					ops = new ArrayList<ContentProviderOperation>();
					ops.add(ContentProviderOperation.newDelete(Normevio.ChannelArticles.CONTENT_URI).withSelection("channelId=?", new String[] { String.valueOf(channelId) })
							.build());
				}
				if (articleList != null && articleList.size() > 0) {
					final int articleSize = articleList.size();
					for (int i = 0; i < articleSize; i++) {
						final ArticleEntry articleEntry = (ArticleEntry) articleList.get(i);
						final ArticleListItem item = new ArticleListItem();
						item.setContext(mHeaderActivity);
						item.setEntry(articleEntry);
						item.setChannelId(String.valueOf(channelId));

						items.add(item);
						// Only first-page articles are cached, as type "0" rows with the same
						// columns the cache query reads.
						if (firstPage) {
							ContentValues values = new ContentValues();
							values.put("articleId", articleEntry.getId());
							values.put("title", articleEntry.getTitle());
							values.put("icon", articleEntry.getIcon());
							values.put("commentCount", articleEntry.getCommentCount());
							values.put("pubtime", articleEntry.getPubtime());
							values.put("type", "0");
							values.put("channelId", channelId);
							ops.add(ContentProviderOperation.newInsert(Normevio.ChannelArticles.CONTENT_URI).withValues(values).build());
						}
					}
				}
				// Focus items are read only before the first accepted page. Plain focus articles
				// are cached as type "1" on a first page; ad entries are never cached, and each
				// one triggers requestViewbi with its viewbi value.
				if (mTimes == 0 && focusArticleList != null && focusArticleList.size() > 0) {
					final int focusArticleSize = focusArticleList.size();
					for (int i = 0; i < focusArticleSize; i++) {

						Entry entry = focusArticleList.get(i);
						if (entry instanceof FocusArticleEntry) {
							final FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;
							final ArticleListItem item = new ArticleListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(focusArticleEntry);
							mFocusArrayList.add(item);
							if (firstPage) {
								ContentValues values = new ContentValues();
								values.put("articleId", focusArticleEntry.getId());
								values.put("title", focusArticleEntry.getTitle());
								values.put("icon", focusArticleEntry.getIcon());
								values.put("pubtime", focusArticleEntry.getPubtime());
								values.put("type", "1");
								values.put("channelId", channelId);
								ops.add(ContentProviderOperation.newInsert(Normevio.ChannelArticles.CONTENT_URI).withValues(values).build());
							}
						} else if (entry instanceof FocusArticleAdEntry) {
							final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
							final ArticleListItem item = new ArticleListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(focusArticleAdEntry);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(focusArticleAdEntry.getViewbi());

						} else if (entry instanceof FocusUrlAdEntry) {
							final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							final ArticleListItem item = new ArticleListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(focusUrlAdEntry);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(focusUrlAdEntry.getViewbi());
						}
					}
				}

				// Cache write failures are only logged, and the page is still shown.
				if (ops != null) {
					final ContentResolver resolver = mHeaderActivity.getContentResolver();
					try {
						resolver.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}

				// Ad impressions are reported for every ad in the response regardless of mTimes,
				// so they are sent even when the banner is not rebuilt.
				if (focusArticleList != null && focusArticleList.size() > 0) {
					final int focusArticleSize = focusArticleList.size();
					for (int i = 0; i < focusArticleSize; i++) {
						Entry entry = focusArticleList.get(i);
						if (entry instanceof FocusArticleAdEntry) {
							final FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
							BFDAgentUtils.onMAd(mHeaderActivity, "http://m.portal.example/" + focusArticleAdEntry.getId() + ".html", "banner", AndroidUtil.getVersionName(mHeaderActivity),
									focusArticleAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
						} else if (entry instanceof FocusUrlAdEntry) {
							final FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							BFDAgentUtils.onMAd(mHeaderActivity, focusUrlAdEntry.getUrl(), "banner", AndroidUtil.getVersionName(mHeaderActivity), focusUrlAdEntry.getTitle(), "头条-" + mChannelName + "-焦点图");
						}
					}
				}
				mUIHandler.post(new Runnable() {
					public void run() {
						// Example: a page with key 150 is in flight when the user pulls to
						// refresh; mAid becomes 0, but loadHttpData is blocked by mIsLoadArticle,
						// so here 150 != 0 and a first-page request is sent instead.
						if (reqAid != mAid) {
							// The list was restarted while this page was loading. Drop it and
							// request the first page again.
							mIsLoadArticle = false;
							loadHttpData();
							return;
						}
						mHasNotCache = false;
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						// An empty article list ends loading: a first page hides the list, and a
						// later page shows the footer's show-all state. A null list does not take
						// this branch and falls through.
						if (articleList != null && articleList.size() == 0) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							if (firstPage) {
								mListView.setVisibility(View.GONE);
							} else {
								mListView.setVisibility(View.VISIBLE);
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
							}
							mIsLoadArticle = false;
							return;
						}

						mHasNotCache = false;
						// The banner is rebuilt only on the first accepted page that has focus
						// items; that call also replaces mAdapter and the header.
						if (mTimes == 0 && mFocusArrayList.size() != 0) {
							mFocusList = mFocusArrayList;
							initNewsGallery(mFocusArrayList);
						} else if (mAdapter == null) {
							mAdapter = new ArticleListAdapter(new BaseNormevioListAdapter(mHeaderActivity, mHeaderActivity.getImageLoader()), R.layout.more_item);
							mAdapter.setmFragment(HeaderlineFragment.this);
							mListView.setAdapter(mAdapter);
						}

						// From here on mTimes is nonzero, so later pages neither pass the channel
						// URL nor touch the banner; firstPage, not mTimes, chooses flag 1 or 0.
						mTimes++;
						if (firstPage) {
							mAdapter.setFlag(1);
							mListView.setVisibility(View.VISIBLE);

						} else {
							mAdapter.setFlag(0);
						}

						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						// A first page replaces mItems, and later pages append to it in the same
						// order as the adapter.
						if (firstPage) {
							mItems.clear();
						}
						for (int i = 0; i < items.size(); i++) {
							mItems.add(items.get(i));
						}
						mAdapter.loadItems(items);
						// When fkid is not empty it becomes the next paging key; otherwise mAid
						// keeps its value and the next request sends the same key again.
						if (!"".equals(articleListBean.getFkid())) {
							mAid = Integer.parseInt(articleListBean.getFkid());
						}

						mIsLoadArticle = false;
					}
				});
			}
		}
	};

	public int getmTimes() {
		return mTimes;
	}

	/**
	 * Setting this to 0 makes the next request act as the first one for the URL and banner
	 * handling.
	 */
	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

	public int getAid() {
		return mAid;
	}

	/**
	 * Changing the paging key from outside decides which page the next request asks for and
	 * whether an in-flight response is dropped as stale.
	 */
	public void setAid(int mAid) {
		this.mAid = mAid;
	}

	public int getTempAid() {
		return mTempAid;
	}

	public void setTempAid(int mTempAid) {
		this.mTempAid = mTempAid;
	}

	public void setmHeaderActivity(HeaderlineNewsActivity mHeaderActivity) {
		this.mHeaderActivity = mHeaderActivity;
	}

	/**
	 * onServiceConnected casts the binder to HttpService.ServiceBinder to reach the service object
	 * directly, then starts loading.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData();
		}

		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// After a disconnect, loadHttpData does nothing until the service connects again.
			mService = null;
		}
	};

}
