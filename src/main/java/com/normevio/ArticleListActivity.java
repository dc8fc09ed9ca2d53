/*
 * Shows one channel's article list, first from a cached copy in the content provider and then from
 * pages fetched through HttpService; page one is also written back as the new cache. onCreate
 * binds the service, and its connection callback calls loadData. loadData starts an async cache
 * query, and the query's completion resets paging and calls loadHttpData. mCallback turns each
 * response into list rows and focus-gallery items, then posts the UI changes to the main thread.
 * mAid holds the paging position (0 means page one), mTimes picks the request URL, and
 * mIsLoadArticle blocks overlapping requests. initNewsGallery builds a header gallery from the
 * focus entries; its clicks open article or web pages and report ad clicks through a background
 * handler thread.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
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
import com.normevio.provider.Normevio.ChannelArticles;
import com.normevio.provider.Normevio.Channels;
import com.normevio.provider.Normevio.SubscribeHomeArticles;
import com.normevio.service.HttpService;
import com.normevio.service.HttpService.ServiceBinder;
import com.normevio.service.IHttpServiceCallback;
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

public class ArticleListActivity extends BaseListActivity implements OnClickListener {

	/**
	 * Channel id used in every query, request and intent; onCreate replaces it with the "nid"
	 * extra, whose default is the same value.
	 */
	private int mNid = 2115;// 频道id
	/**
	 * Paging cursor: 0 requests the first page and makes the response replace the cache; after
	 * each non-empty page it becomes the id of that page's last article and is sent with the next
	 * request.
	 */
	private int mAid = 0;// 文章id
	/**
	 * Set by the cache query to the id of the last type "0" row. In "pubtime desc" order that is
	 * the oldest cached article.
	 */
	private int mTempAid = 0;// 临时文章id

	/**
	 * Both handlers are created while the activity is constructed on the main thread, so both post
	 * to the main looper. Work posted to mBackHandler therefore also runs on the UI thread.
	 */
	private final Handler mUIHandler = new Handler();// UI线程Handler
	private final Handler mBackHandler = new Handler();

	private TextView mHeader_tv_title;// 栏目标题
	private TextView mHeader_tv_right;// 栏目右上角（订阅）
	private LinearLayout mHeader_linearLayout;// 栏目布局
	private ImageView mHeader_img_back;// 返回键

	private RelativeLayout mOffline_content;// 管道-----重新刷新
	private PrinterProgressbar mProgressBar_relLayout;// 管道----旋转加载条

	public DisplayMetrics mDisplayMetrics;// 屏幕尺寸
	private NewsGallery mNewsGallery;// 图片轮播控件
	private ImageView singleNews_iv;// 单图
	private RelativeLayout mNewsGalleryLayout;// 图片轮播布局
	private OpenBiUrlHandler mOpenBiUrlHandler;
	private HandlerThread mOpenBiThread;

	private PullToRefreshLinearLayout mRefreshContainer; // 下拉刷新
	private QueryHandler mQueryHandler;// 异步查询
	private ArticleListAdapter mAdapter = null;// 适配器

	/**
	 * True when the cache query found no articles. Loads then keep the progress bar up, and a
	 * failed load shows the retry view instead of an error footer.
	 */
	private boolean mHasNotCache = false;// 无缓存
	/**
	 * Set once a request is issued and cleared when its callback finishes, so a scroll or refresh
	 * in between does not start a second request.
	 */
	private boolean mIsLoadArticle = false;// flag:加载文章列表
	/**
	 * Number of successful non-empty loads since the last reset. Values 0, 1 and 2 select the
	 * three fixed channel files in loadHttpData; 3 or more send an empty URL. Pull-to-refresh
	 * resets it to 0.
	 */
	private int mTimes = 0;// 头条动态文章次数

	private boolean mIsBound;// 服务是否已绑定
	private HttpService mService;

	private String mChannelName;// 频道名称
	/**
	 * Rows currently in the adapter, in the same order; onItemClick uses it to map a clicked
	 * position back to its entry. It is cleared on each first-page load.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();

	public ArticleListActivity() {
		super(R.layout.activity_articlelist);
	}

	/**
	 * Columns read back in QueryHandler. "type" is "0" for list articles and "1" for focus
	 * articles, the same values mCallback writes.
	 */
	private static final String[] ARTICLE_ENTRY_PROJECTION = new String[] {
			"articleId", "title", "icon", "pubtime", "commentCount", "type" };

	public int getmTimes() {
		return mTimes;
	}

	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

	public int getAid() {
		return mAid;
	}

	public void setAid(int aid) {
		this.mAid = aid;
	}

	public int getTempAid() {
		return mTempAid;
	}

	public void setTempAid(int aid) {
		this.mTempAid = aid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("ArticleListActivity::onCreate()");

		mNid = getIntent().getIntExtra("nid", 2115);
		initialize();
		// Ad click reports go as messages to OpenBiUrlHandler on this dedicated looper thread, off
		// the UI thread; onDestroy quits the thread.
		HandlerThread openBiThread = new HandlerThread("openBiHandlerThread");
		openBiThread.start();
		mOpenBiThread = openBiThread;
		mOpenBiUrlHandler = new OpenBiUrlHandler(openBiThread.getLooper(),
				this);
		// 获取屏幕参数
		mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		// Inflated once and reused: initNewsGallery looks up its child views on each call and
		// passes this layout to the list as its header.
		mNewsGalleryLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.newsgallery, null);

		mQueryHandler = new QueryHandler(this);
		// No data loads until the binding connects, because onServiceConnected is what calls
		// loadData. mIsBound records whether bindService succeeded.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

		mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
		// Stays hidden until cached or downloaded rows arrive.
		mRefreshContainer.setVisibility(View.GONE);

		mRefreshContainer
				.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
					@Override
					public void onRefresh(PullToRefreshLinearLayout parent) {
						// A refresh restarts paging: mAid 0 reloads the cache and then page one,
						// and mTimes 0 goes back to the first channel file.
						mAid = 0;
						mTimes = 0;
						loadData();
					}
				});
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	/**
	 * 管道头--标题
	 */
	private void initialize() {
		// 栏目头初始化
		mHeader_linearLayout = (LinearLayout) findViewById(R.id.channel_header);
		mHeader_img_back = (ImageView) mHeader_linearLayout
				.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mHeader_linearLayout
				.findViewById(R.id.header_tv_title);
		mHeader_tv_right = (TextView) mHeader_linearLayout
				.findViewById(R.id.header_tv_right);
		// This label text is the only subscription state onClick reads; it compares the text to
		// decide whether to subscribe or unsubscribe.
		mHeader_tv_right.setText("取消订阅");
		mHeader_tv_right.setOnClickListener(this);

		// 到数据库中去取channelname用来设置标题
		mBackHandler.post(new Runnable() {

			@Override
			public void run() {
				// Runs on the main looper, so the title is set as soon as the provider query
				// returns. The channel name is also used as the "title" extra in detail intents.
				QueryChannelName();
				mHeader_tv_title.setText(mChannelName);
			}
		});

		// 重加载
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		// 加载圈
		mProgressBar_relLayout = (PrinterProgressbar) findViewById(R.id.progressBar);
		// 隐藏该圈
		mProgressBar_relLayout.setVisibility(View.GONE);
	}

	// 焦点图适配
	public void initNewsGallery(final ArrayList mFocusList) {
		// A rebuild stops the previous auto-scroll timer before the gallery is bound to the new
		// list.
		if (mNewsGallery != null) {
			mNewsGallery.clearAnimation();
			mNewsGallery.stopTimer();
		}
		// 实例化控件
		mNewsGallery = (NewsGallery) mNewsGalleryLayout
				.findViewById(R.id.newsGallery);
		singleNews_iv = (ImageView) mNewsGalleryLayout
				.findViewById(R.id.singleNews_iv);
		LinearLayout newsGallery_line = (LinearLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_line);
		RelativeLayout newsGallery_rel = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_rel);
		// 有图
		RelativeLayout news_gallery_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_img);
		ImageView imgPoint = (ImageView) news_gallery_img
				.findViewById(R.id.newsPoint);
		final TextView galleryText = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_text);
		final TextView textTuiGuang = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_tuiguang);
		// 无图
		RelativeLayout news_gallery_no_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_no_img);
		TextView textShow = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_text2);
		final TextView no_img_pre = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_pre);
		final TextView no_img_text = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_text);
		// 根据SharedPreferences来实现图标的显示
		SharedPreferences mSharedPreferences = getSharedPreferences(
				"read_mode", MODE_PRIVATE);
		// A missing preference counts as image mode; any stored value other than "true" selects
		// the text-only layout.
		String readMode = mSharedPreferences.getString("read_mode_img", "true");
		boolean isReadImg;
		// 有图
		if (readMode.equals("true")) {
			isReadImg = true;
			newsGallery_rel.setBackgroundColor(Color.parseColor("#eaeaea")); // 背景均为灰色
			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, DisplayUtils.dip2px(this, 150f));
			newsGallery_rel.setLayoutParams(layoutParams);// 有图
			news_gallery_img.setVisibility(View.VISIBLE);// 有图的样子
			news_gallery_no_img.setVisibility(View.GONE);// 无图的样子
			newsGallery_line.setVisibility(View.GONE);// 有图时把无图的分割线去掉
		} else {// 无图
			isReadImg = false;
			newsGallery_rel.setBackgroundColor(Color.parseColor("#fafafa"));
			android.widget.RelativeLayout.LayoutParams llp = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, DisplayUtils.dip2px(this, 95.5f));
			newsGallery_rel.setLayoutParams(llp);// 无图的布局
			news_gallery_img.setVisibility(View.GONE);// 有图消失
			news_gallery_no_img.setVisibility(View.VISIBLE);// 无图出现
			newsGallery_line.setVisibility(View.VISIBLE);// 无图时显示分割线
		}

		final int size = mFocusList.size();
		// 如果只有一张有图单独显示
		if (size == 1) {
			// 焦点条为一张有图隐藏
			mNewsGallery.setVisibility(View.GONE);
			mNewsGallery.setClickable(false);
			// 显示上面那张有图
			singleNews_iv.setVisibility(View.VISIBLE);
			// 设置文字列表
			String picTitle = "";
			final Entry entry = ((ArticleListItem) mFocusList.get(0))
					.getEntry();
			if (entry != null) {
				// Only the three focus types change the banner; any other entry type leaves both
				// titles empty.
				if (entry instanceof FocusArticleEntry) {
					FocusArticleEntry focusEntry = (FocusArticleEntry) entry;
					if (isReadImg) {
						// 绘制图片
						inflateImage(focusEntry.getIcon(), singleNews_iv,
								R.drawable.gallery_ebrun,
								R.drawable.gallery_ebrun);
					}
					// 不是推广的文章
					textTuiGuang.setVisibility(View.GONE);
					// 标题
					picTitle = ((FocusArticleEntry) entry).getTitle();
					no_img_pre.setVisibility(View.GONE);

				} else if (entry instanceof FocusArticleAdEntry) {
					FocusArticleAdEntry focusEntry = (FocusArticleAdEntry) entry;
					if (isReadImg) {
						// 绘制图片
						inflateImage(focusEntry.getIcon(), singleNews_iv,
								R.drawable.gallery_ebrun,
								R.drawable.gallery_ebrun);
					}
					// 是不是推广的文章
					if (((FocusArticleAdEntry) entry).getShowreCommend().equals(
							"2")) { // 不是推广文章
						textTuiGuang.setVisibility(View.GONE);
						no_img_pre.setVisibility(View.GONE);
					} else { // 是推广的文章
						textTuiGuang.setVisibility(View.VISIBLE);
						textTuiGuang.setText("推广");
						textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
						no_img_pre.setVisibility(View.VISIBLE);
						no_img_pre.setText("推广·");
						no_img_pre.setTextColor(Color.parseColor("#0062b0"));
					}
					// 标题
					picTitle = ((FocusArticleAdEntry) entry).getTitle();
				} else if (entry instanceof FocusUrlAdEntry) {
					FocusUrlAdEntry focusEntry = (FocusUrlAdEntry) entry;

					if (isReadImg) {
						inflateImage(focusEntry.getIcon(), singleNews_iv,
								R.drawable.gallery_ebrun,
								R.drawable.gallery_ebrun);
					}
					// 是不是推广的文章
					textTuiGuang.setVisibility(View.VISIBLE);
					no_img_pre.setVisibility(View.VISIBLE);
					// 标题
					picTitle = ((FocusUrlAdEntry) entry).getTitle();
					textTuiGuang.setText("推广");
					textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
					no_img_pre.setText("推广·");
					no_img_pre.setTextColor(Color.parseColor("#0062b0"));
				}
				galleryText.setText(picTitle);
				no_img_text.setText(picTitle);

				// Same routing as the gallery's OnItemClick below. Plain focus articles open the
				// detail page with the channel name as title. Article ads open it with the
				// promotion title and report their bi value. URL ads report their bi value and
				// open the web page.
				newsGallery_rel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (entry instanceof FocusArticleEntry) {
							MobclickAgent.onEvent(ArticleListActivity.this,
									"channellist_pv");
							FocusArticleEntry focusEntry = (FocusArticleEntry) entry;
							Logger.d("view article id = "
									+ focusEntry.getId());
							Intent intent2 = new Intent(
									ArticleListActivity.this,
									ArticleDetailActivity.class);

							intent2.putExtra("id",
									String.valueOf(focusEntry.getId()));
							// 文章标题
							intent2.putExtra("product", focusEntry.getTitle());
							// 文章图片
							intent2.putExtra("icon", focusEntry.getIcon());
							intent2.putExtra("title", mChannelName);
							intent2.putExtra("sort_id", String.valueOf(mNid));

							startActivity(intent2);
							overridePendingTransition(
									R.anim.activity_right_to_left,
									R.anim.activity_left_to_right);

						} else if (entry instanceof FocusUrlAdEntry) {
							FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							String url = focusUrlAdEntry.getUrl();
							StringBuilder httpUrlBuilder = new StringBuilder(
									url);
							// The bi value goes to the background handler before the activity
							// switch, so the report does not run on the UI thread.
							Message msg = Message.obtain();
							msg.obj = focusUrlAdEntry.getBi();
							mOpenBiUrlHandler.sendMessage(msg);
							if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
								httpUrlBuilder.insert(0, "http://");
							}
							
							Intent webViewIntent = new Intent(
									ArticleListActivity.this,
									NormevioWebActivity.class);
							webViewIntent.putExtra("title", "推广");
							webViewIntent.putExtra("url",
									httpUrlBuilder.toString());
							webViewIntent.putExtra("type", "other");
							startActivity(webViewIntent);
							
							overridePendingTransition(
									R.anim.activity_bottom_to_top,
									R.anim.activity_top_to_bottom);
						} else if (entry instanceof FocusArticleAdEntry) {
							MobclickAgent.onEvent(ArticleListActivity.this,
									"channellist_pv");
							FocusArticleAdEntry focusAdEntry = (FocusArticleAdEntry) entry;

							Intent intent2 = new Intent(
									ArticleListActivity.this,
									ArticleDetailActivity.class);

							intent2.putExtra("id",
									String.valueOf(focusAdEntry.getId()));
							// 文章标题
							intent2.putExtra("product", focusAdEntry.getTitle());
							// 文章图片
							intent2.putExtra("icon", focusAdEntry.getIcon());
							intent2.putExtra("title", "推广");
							intent2.putExtra("sort_id", String.valueOf(mNid));

							Message msg = Message.obtain();
							msg.obj = focusAdEntry.getBi();
							mOpenBiUrlHandler.sendMessage(msg);
							startActivity(intent2);
							overridePendingTransition(
									R.anim.activity_right_to_left,
									R.anim.activity_left_to_right);
						}
					}
				});
			}
		} else { // 不是单独的一张图
			// 显示焦点图
			mNewsGallery.setVisibility(View.VISIBLE);
			mNewsGallery.setClickable(true);
			// 隐藏单独的一张图
			singleNews_iv.setVisibility(View.GONE);
		}

		// Shows the first entry's dot, counter and title before any change event fires; e.g. with
		// 4 entries the dot at index 0 is selected and the text reads "1 / 4".
		if (size > 1) {
			// 设置文字列表,ImageLoop有图初始
			String picTitle = "";
			final Entry entry = ((ArticleListItem) mFocusList.get(0))
					.getEntry();
			if (size > 1) {

				// The dot strip is drawn at 12 dp per dot size; e.g. at density 3 the size
				// argument is 36 px.
				Bitmap bitmap = NewsGallery
						.drawPoint(
								size,
								0 % size,
								ArticleListActivity.this,
								R.drawable.pu_point_nomal,
								R.drawable.pu_point_selected,
								(int) (12 * ArticleListActivity.this.mDisplayMetrics.density));
				imgPoint.setImageBitmap(bitmap);
				// 无图的1/5样式
				textShow.setText(1 + " / " + size);
			} else {
				// 无图的1/5样式
				textShow.setText("");
			}
			if (entry instanceof FocusArticleEntry) {
				textTuiGuang.setVisibility(View.GONE); // 不是推广的文章
				picTitle = ((FocusArticleEntry) entry).getTitle();
				no_img_pre.setVisibility(View.GONE);
			} else if (entry instanceof FocusArticleAdEntry) {
				// 是不是推广的文章
				if (((FocusArticleAdEntry) entry).getShowreCommend().equals("2")) { // 不是推广文章
					textTuiGuang.setVisibility(View.GONE);
					no_img_pre.setVisibility(View.GONE);
				} else { // 是推广的文章
					textTuiGuang.setVisibility(View.VISIBLE);
					textTuiGuang.setText("推广");
					textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
					no_img_pre.setVisibility(View.VISIBLE);
					no_img_pre.setText("推广·");
					no_img_pre.setTextColor(Color.parseColor("#0062b0"));
				}
				// 标题
				picTitle = ((FocusArticleAdEntry) entry).getTitle();
			} else if (entry instanceof FocusUrlAdEntry) {
				// 是不是推广的文章
				textTuiGuang.setVisibility(View.VISIBLE);
				no_img_pre.setVisibility(View.VISIBLE);
				// 标题
				picTitle = ((FocusUrlAdEntry) entry).getTitle();
				textTuiGuang.setText("推广");
				textTuiGuang.setBackgroundResource(R.anim.cnr_tuiguang);
				no_img_pre.setText("推广·");
				no_img_pre.setTextColor(Color.parseColor("#0062b0"));
			}
			galleryText.setText(picTitle);
			no_img_text.setText(picTitle);

		}
		// 焦点图点击事件处理
		mNewsGallery.setOnItemClick(new OnItemClick() {
			@Override
			public void click(int position) {
				// 处理点击事件
				if (size > 0) {
					ArticleListItem picObj = (ArticleListItem) mFocusList
							.get(position % size);
					Entry entry = picObj.getEntry();
					// 判断它的类型
					if (entry instanceof FocusArticleEntry) {
						MobclickAgent.onEvent(ArticleListActivity.this,
								"channellist_pv");
						FocusArticleEntry focusEntry = (FocusArticleEntry) entry;
						Logger.d("view article id = "
								+ focusEntry.getId());
						Intent intent = new Intent(ArticleListActivity.this,
								ArticleDetailActivity.class);

						intent.putExtra("id",
								String.valueOf(focusEntry.getId()));
						// 文章标题
						intent.putExtra("product", focusEntry.getTitle());
						// 文章图片
						intent.putExtra("icon", focusEntry.getIcon());
						intent.putExtra("title", mChannelName);
						intent.putExtra("sort_id", String.valueOf(mNid));

						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_right_to_left,
								R.anim.activity_left_to_right);

					} else if (entry instanceof FocusUrlAdEntry) {
						FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;

						String url = focusUrlAdEntry.getUrl();
						StringBuilder httpUrlBuilder = new StringBuilder(url);

						Message msg = Message.obtain();
						msg.obj = focusUrlAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);
						if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
							httpUrlBuilder.insert(0, "http://");
						}
						
						Intent webViewIntent = new Intent(
								ArticleListActivity.this,
								NormevioWebActivity.class);
						webViewIntent.putExtra("title", "推广");
						webViewIntent.putExtra("url", httpUrlBuilder.toString());
						webViewIntent.putExtra("type", "other");
						startActivity(webViewIntent);
						
						overridePendingTransition(
								R.anim.activity_bottom_to_top,
								R.anim.activity_top_to_bottom);
					} else if (entry instanceof FocusArticleAdEntry) {
						MobclickAgent.onEvent(ArticleListActivity.this,
								"channellist_pv");
						FocusArticleAdEntry focusAdEntry = (FocusArticleAdEntry) entry;

						Intent intent = new Intent(ArticleListActivity.this,
								ArticleDetailActivity.class);

						intent.putExtra("id",
								String.valueOf(focusAdEntry.getId()));
						// 文章标题
						intent.putExtra("product", focusAdEntry.getTitle());
						// 文章图片
						intent.putExtra("icon", focusAdEntry.getIcon());
						intent.putExtra("title", "推广");
						intent.putExtra("sort_id", String.valueOf(mNid));

						Message msg = Message.obtain();
						msg.obj = focusAdEntry.getBi();
						mOpenBiUrlHandler.sendMessage(msg);

						startActivity(intent);
						overridePendingTransition(
								R.anim.activity_right_to_left,
								R.anim.activity_left_to_right);
					}

				}
			}
		});

		if (size > 1) {
			// Auto-scroll runs only with two or more entries. Each change redraws the dots and
			// counter from position % size; e.g. position 9 with 4 entries selects dot 1 and shows
			// "2 / 4".
			mNewsGallery.startTimer();
			// 焦点图变动事件处理
			mNewsGallery.setOnItemChanged(new ItemChange() {
				@Override
				public void change(int position) {
					if (size > 0) {
						ArticleListItem picObj = (ArticleListItem) mFocusList
								.get(position % size);
						Entry entry = picObj.getEntry();
						// 设置文字列表
						String picTitle = "";
						// 设置点形状
						Bitmap bitmap = NewsGallery
								.drawPoint(
										size,
										position % size,
										ArticleListActivity.this,
										R.drawable.pu_point_nomal,
										R.drawable.pu_point_selected,
										(int) (12 * mDisplayMetrics.density));
						imgPoint.setImageBitmap(bitmap);
						// 无图的1/5样式
						textShow.setText(position % size + 1 + " / " + size);

						// 判断是什么类型
						if (entry instanceof FocusArticleEntry) {
							// 不是推广的文章
							textTuiGuang.setVisibility(View.GONE);
							no_img_pre.setVisibility(View.GONE);
							picTitle = ((FocusArticleEntry) entry).getTitle();
						} else if (entry instanceof FocusArticleAdEntry) {
							FocusArticleAdEntry ad = (FocusArticleAdEntry) entry;
							// 是不是推广的文章
							if (ad.getShowreCommend().equals("2")) { // 不是推广文章
								textTuiGuang.setVisibility(View.GONE);
								no_img_pre.setVisibility(View.GONE);
							} else { // 是推广的文章
								textTuiGuang.setVisibility(View.VISIBLE);
								textTuiGuang.setText("推广");
								textTuiGuang
										.setBackgroundResource(R.anim.cnr_tuiguang);
								no_img_pre.setVisibility(View.VISIBLE);
								no_img_pre.setText("推广·");
								no_img_pre.setTextColor(Color
										.parseColor("#0062b0"));
							}

							// 标题
							picTitle = ((FocusArticleAdEntry) entry).getTitle();

						} else if (entry instanceof FocusUrlAdEntry) {
							// 是不是推广的文章
							textTuiGuang.setVisibility(View.VISIBLE);
							no_img_pre.setVisibility(View.VISIBLE);
							// 标题
							picTitle = ((FocusUrlAdEntry) entry).getTitle();
							textTuiGuang.setText("推广");
							textTuiGuang
									.setBackgroundResource(R.anim.cnr_tuiguang);
							no_img_pre.setText("推广·");
							no_img_pre.setTextColor(Color
									.parseColor("#0062b0"));
						}
						// 显示文字
						galleryText.setText(picTitle);
						no_img_text.setText(picTitle);
					} else {
						// 无图的1/5样式
						textShow.setText("");
					}
				}
			});

		}

		mGalleryAdapter = mNewsGallery.new SpecialTopicGalleryAdapter(
				mFocusList, mNewsGallery, this);
		// Two entries get two columns and any other count gets three. The gallery adapter is
		// recreated on every call with the new list.
		if (size == 2) {
			mNewsGallery.setColunms(2);
		} else {
			mNewsGallery.setColunms(3);
		}
		mNewsGallery.setAdapter(mGalleryAdapter);
		// The height keeps a 26:56 ratio to the screen width; e.g. a 1080 px wide screen gives
		// 1080*26/56 = 501 px after integer division.
		mNewsGallery.setLayoutParams(new RelativeLayout.LayoutParams(
				mDisplayMetrics.widthPixels, (mDisplayMetrics.widthPixels * 26 / 56)));

		// The list adapter is created only once, here, with the gallery layout as its header.
		// Later calls only replace the gallery adapter.
		if (mAdapter == null) {
			mAdapter = new ArticleListAdapter(new BaseNormevioListAdapter(this,
					getImageLoader()), R.layout.more_item);
			setListAdapter(mAdapter, mNewsGalleryLayout);
		}

	}

	/**
	 * While the gallery reports a touch in progress, every event goes straight to it and skips the
	 * activity's normal dispatch.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (mNewsGallery != null && mNewsGallery.isTouch) {
			return mNewsGallery.dispatchTouchEvent(event);
		} else {
			return super.dispatchTouchEvent(event);
		}
	}

	private SpecialTopicGalleryAdapter mGalleryAdapter = null;

	/**
	 * Reads the name column of the channel row whose _id equals mNid. If there is no cursor or no
	 * row, mChannelName keeps its previous value.
	 */
	private void QueryChannelName() {

		Cursor cursor = getContentResolver().query(Channels.CONTENT_URI,
				new String[] { "name" }, "_id=?",
				new String[] { String.valueOf(mNid) }, null);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				mChannelName = cursor.getString(cursor.getColumnIndex("name"));
			}
			cursor.close();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("ArticleListActivity::onStart()");
		if (mAdapter != null) {
			// Redraws the existing rows each time the activity becomes visible again.
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStop() {
		Logger.d("ArticleListActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("AccountListActivity::onDestory()");

		// Unbind only if bindService succeeded. Stopping the timer keeps it from firing after
		// the activity is gone.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		if (mNewsGallery != null) {
			mNewsGallery.setVisibility(View.GONE);
			mNewsGallery.stopTimer();
			mNewsGallery = null;
		}
		// quit stops the looper and drops any ad reports still queued.
		if (mOpenBiThread != null) {
			mOpenBiThread.quit();
		}

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks past the end of mItems, such as on the footer row, are ignored.
		if (position - getListView().getHeaderViewsCount() < mItems.size()) {
			ArticleListItem articleListItem;

			// A header takes position 0, so one is subtracted; e.g. position 3 maps to mItems
			// index 2.
			if (getListView().getHeaderViewsCount() != 0) {
				articleListItem = (ArticleListItem) mItems.get(position - 1);
			} else {
				articleListItem = (ArticleListItem) mItems.get(position);
			}

			Entry entry = articleListItem.getEntry();

			if (entry instanceof ArticleEntry) {
				ArticleEntry articleEntry = (ArticleEntry) entry;
				// Collects the ids of every loaded article in list order. The detail page gets
				// this list plus the clicked item's index within it.
				List<Integer> mIdList = new ArrayList<Integer>();
				for (int i = 0; i < mItems.size(); i++) {
					Entry en = ((ArticleListItem) mItems.get(i)).getEntry();
					if (en instanceof ArticleListBean.ArticleEntry) {
						mIdList.add(((ArticleListBean.ArticleEntry) en).getId());
					}
				}
				MobclickAgent.onEvent(this, "channellist_pv");
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("id", String.valueOf(articleEntry.getId()));
				intent.putExtra("icon", articleEntry.getIcon());
				intent.putExtra("title", mChannelName);
				intent.putExtra("sort_id", String.valueOf(mNid));
				intent.putExtra("position", position - getListView().getHeaderViewsCount());
				intent.putExtra("list", (Serializable) mIdList);
				startActivity(intent);
				
				overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);
			}
		}

	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");

			mIsBound = true;
			mService = ((ServiceBinder) service).getService();
			// Loading starts only once mService is set, because loadHttpData does nothing while
			// mService is null.
			loadData();

		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mService = null;
		}
	};

	public void loadData() {
		// mAid 0 is a fresh start: the cache is queried first, and its completion calls
		// loadHttpData. Any other value fetches the next page directly.
		if (mAid == 0) {
			// Cancels the previous cache query and increments the token, so a result that still
			// arrives is discarded in onQueryComplete.
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			mQueryHandler.startQuery(mCurQueryToken, null,
					ChannelArticles.CONTENT_URI, ARTICLE_ENTRY_PROJECTION,
					"channelId=?", new String[] { String.valueOf(mNid) },
					"pubtime desc");
		} else {
			loadHttpData();
		}

	}

	public void loadHttpData() {
		// Without a bound service the call only logs a warning and loads nothing.
		if (mService == null) {
			Logger.w("HttpService is null");
		} else {
			if (isNetConnected()) {
				if (!mIsLoadArticle) {
					// Switches the footer to its loading state, unless it already shows loading.
					if (mAdapter != null && mAdapter.getMoreView() != null
							&& mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
						mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
						mAdapter.onLoadingToLoadData();
					}
					// The first three loads after a reset fetch fixed channel files built from
					// mNid with the suffixes "", "_2" and "_3". Later loads pass an empty URL;
					// every load asks for 20 items after mAid.
					if (mTimes == 0) {
						mService
								.loadArticleListData(
										mNid,
										mAid,
										20,
										System.currentTimeMillis(),
										"http://news.example/mobiledata/xml/saveas/v3_7/channel_"
												+ mNid + ".xml", mCallback);
					} else if (mTimes == 1) {
						mService
								.loadArticleListData(
										mNid,
										mAid,
										20,
										System.currentTimeMillis(),
										"http://news.example/mobiledata/xml/saveas/v3_7/channel_"
												+ mNid + "_2.xml", mCallback);
					} else if (mTimes == 2) {
						mService
								.loadArticleListData(
										mNid,
										mAid,
										20,
										System.currentTimeMillis(),
										"http://news.example/mobiledata/xml/saveas/v3_7/channel_"
												+ mNid + "_3.xml", mCallback);
					} else if (mTimes >= 3) {
						mService.loadArticleListData(mNid, mAid,
								20,
								System.currentTimeMillis(), "", mCallback);
					}

					// When cached rows exist, the list stays visible during the download, and for
					// page one the pull-to-refresh header shows the refreshing state.
					if (!mHasNotCache) {
						mProgressBar_relLayout.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						if (mAid == 0) {
							mRefreshContainer.refreshForActivity();
						}
					}

					mIsLoadArticle = true;
				}
			} else {
				// Offline: ends any refresh, then shows the retry view if nothing is cached.
				// Otherwise it keeps the footer appending for page one (marking it failed if it
				// exists), or shows a failure footer for later pages.
				if (mRefreshContainer.isRefreshing) {
					mRefreshContainer.finishRefresh();
				}
				if (mHasNotCache) {
					mProgressBar_relLayout.setVisibility(View.GONE);
					mOffline_content.setVisibility(View.VISIBLE);
				} else if (mAid == 0) {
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

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object object) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");

			// An error only clears the busy flag and adjusts the UI. mAid and mTimes are
			// unchanged, so a retry asks for the same page.
			if (object instanceof ErrorInfo) {
				// 记录响应结束
				mIsLoadArticle = false;

				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						if (mHasNotCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						if (mAdapter != null) {
							// A failed first page hides the footer; a failed later page shows the
							// error footer.
							if (mAid == 0) {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							} else {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
							}
						}
					}
				});
			} else if (object instanceof ArticleListBean) {
				// Rows are built here, but mItems and the adapter change only inside the runnable
				// posted below.
				final ArticleListBean articleListBean = (ArticleListBean) object;
				final ArrayList articleList = articleListBean.getArticleList();
				final ArrayList focusArticleList = articleListBean
						.getFocusArticleList();
				final List<IListItem> items = new ArrayList<IListItem>();
				final ArrayList<ArticleListItem> mFocusArrayList = new ArrayList<ArticleListItem>();
				ArrayList<ContentProviderOperation> ops = null;
				// Captured before the post because the posted runnable itself updates mAid.
				final boolean firstPage = mAid == 0;

				// Page one replaces the cache: the batch first deletes every row for this channel,
				// then inserts each article as type "0" and each plain focus article as type "1".
				if (firstPage) {
					ops = new ArrayList<ContentProviderOperation>();
					ops.add(ContentProviderOperation
							.newDelete(Normevio.ChannelArticles.CONTENT_URI)
							.withSelection("channelId=?",
									new String[] { String.valueOf(mNid) })
							.build());
				}
				// 避免容错空指针
				if (articleList != null && articleList.size() > 0) {
					int articleSize = articleList.size();
					for (int i = 0; i < articleSize; i++) {
						ArticleEntry articleEntry = (ArticleEntry) articleList
								.get(i);
						final ArticleListItem item = new ArticleListItem();
						item.setContext(ArticleListActivity.this);
						item.setEntry(articleEntry);
						item.setChannelId(String.valueOf(mNid));
						items.add(item);
						if (firstPage) {
							ContentValues values = new ContentValues();
							values.put("articleId",
									articleEntry.getId());

							values.put("title",
									articleEntry.getTitle());

							values.put("icon",
									articleEntry.getIcon());

							values.put(
									"commentCount",
									articleEntry.getCommentCount());

							values.put("pubtime",
									articleEntry.getPubtime());

							values.put("type", "0");
							values.put("channelId",
									mNid);

							ops.add(ContentProviderOperation
									.newInsert(ChannelArticles.CONTENT_URI)
									.withValues(values).build());
						}
					}
				}

				if (focusArticleList != null && focusArticleList.size() > 0) {
					int focusArticleSize = focusArticleList.size();
					for (int m = 0; m < focusArticleSize; m++) {
						Entry entry = (Entry) focusArticleList.get(m);
						if (entry instanceof FocusArticleEntry) {
							FocusArticleEntry focusArticleEntry = (FocusArticleEntry) entry;

							final ArticleListItem item = new ArticleListItem();
							item.setContext(ArticleListActivity.this);
							item.setEntry(focusArticleEntry);
							mFocusArrayList.add(item);
							if (firstPage) {
								ContentValues values = new ContentValues();
								values.put("articleId",
										focusArticleEntry.getId());
								values.put("title",
										focusArticleEntry.getTitle());
								values.put("icon",
										focusArticleEntry.getIcon());
								values.put("pubtime",
										focusArticleEntry.getPubtime());
								values.put("type",
										"1");
								values.put("channelId",
										mNid);
								ops.add(ContentProviderOperation
										.newInsert(Normevio.ChannelArticles.CONTENT_URI)
										.withValues(values).build());
							}
						} else if (entry instanceof FocusArticleAdEntry) {
							// Ad entries are shown but never cached, and each one sends its
							// view-report request as soon as it is parsed.
							FocusArticleAdEntry focusArticleAdEntry = (FocusArticleAdEntry) entry;
							final ArticleListItem item = new ArticleListItem();
							item.setContext(ArticleListActivity.this);
							item.setEntry(focusArticleAdEntry);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(focusArticleAdEntry
									.getViewbi());
						} else if (entry instanceof FocusUrlAdEntry) {
							FocusUrlAdEntry focusUrlAdEntry = (FocusUrlAdEntry) entry;
							final ArticleListItem item = new ArticleListItem();
							item.setContext(ArticleListActivity.this);
							item.setEntry(focusUrlAdEntry);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(focusUrlAdEntry
									.getViewbi());
						}
					}
				}

				// The batch runs before any UI work is posted. Failures are only logged, and the
				// list is still updated from the response.
				if (ops != null) {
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
					@Override
					public void run() {
						// Any successful response, even an empty one, clears the no-cache state
						// and hides the retry view.
						mHasNotCache = false;
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						// A non-empty article list rebuilds the gallery when focus entries came
						// with it; otherwise it only makes sure an adapter exists.
						if (articleList != null && articleList.size() != 0) { // 文章数据
							mHasNotCache = false;
							if (mFocusArrayList.size() != 0) {
								initNewsGallery(mFocusArrayList);
							} else {
								if (mAdapter == null) {
									mAdapter = new ArticleListAdapter(
											new BaseNormevioListAdapter(
													ArticleListActivity.this,
													getImageLoader()),
											R.layout.more_item);
									setListAdapter(mAdapter);
								}
							}
							// Counts this successful load, so the next request uses the next
							// channel file.
							mTimes += 1;
							if (firstPage) {
								// Tells the adapter whether this is page one (1) or an appended
								// page (0), the same values the cache path uses.
								mAdapter.setFlag(1);
								getListView().setVisibility(View.VISIBLE);
							} else {
								mAdapter.setFlag(0);
							}
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}

							if (firstPage) {
								// Page one replaces mItems; later pages append, keeping mItems
								// aligned with the adapter rows.
								mItems.clear();
							}

							for (int i = 0; i < items.size(); i++) {
								mItems.add(items.get(i));
							}

							mAdapter.loadItems(items);

							// Advances the paging cursor to this page's last article id; e.g. if
							// the page ends with id 5312, the next loadHttpData sends 5312.
							mAid = ((ArticleEntry) articleList
									.get(articleList.size() - 1)).getId();
							mIsLoadArticle = false;
						} else {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							// An empty first page hides the list. An empty later page marks the
							// end and shows the show-all footer.
							if (firstPage) {
								getListView().setVisibility(View.GONE);
							} else {
								getListView().setVisibility(View.VISIBLE);
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
							}
							mIsLoadArticle = false;
						}
					}
				});
			}

		}
	};

	/**
	 * Incremented by loadData before each cache query; onQueryComplete compares a result's token
	 * with it.
	 */
	private int mCurQueryToken = 0;

	private final class QueryHandler extends AsyncQueryHandler {
		/**
		 * Weak reference, so a pending query does not keep a destroyed activity alive. Results
		 * that arrive after finishing are ignored, and their cursor is closed.
		 */
		private final WeakReference<ArticleListActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<ArticleListActivity>(
					(ArticleListActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("ArticleListActivity$QueryHandler::onQueryComplete()");

			final ArticleListActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				// A result from a query that a newer loadData has replaced is closed and dropped.
				if (token != activity.mCurQueryToken) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				ArticleListBean articleListBean = new ArticleListBean();
				List<IListItem> items = new ArrayList<IListItem>();
				ArrayList<ArticleListItem> mFocusList = new ArrayList<ArticleListItem>();

				// A null cursor skips the loop, which leaves items empty and is treated as no
				// cache.
				while (cursor != null && cursor.moveToNext()) {
					String type = cursor.getString(cursor
							.getColumnIndex("type"));
					int id = cursor
							.getInt(cursor
									.getColumnIndex("articleId"));
					String title = cursor.getString(cursor
							.getColumnIndex("title"));
					String icon = cursor.getString(cursor
							.getColumnIndex("icon"));
					String pubtime = cursor
							.getString(cursor
									.getColumnIndex("pubtime"));

					int commentCount = cursor
							.getInt(cursor
									.getColumnIndex("commentCount"));

					// Type "0" rows rebuild list entries and "1" rows rebuild plain focus entries;
					// other values are skipped. commentCount is read for every row but used only
					// for type "0".
					if (type.equals("0")) {
						ArticleEntry articleEntry = articleListBean.new ArticleEntry();
						articleEntry.setId(id);
						articleEntry.setTitle(title);
						articleEntry.setIcon(icon);
						articleEntry.setPubtime(pubtime);
						articleEntry.setCommentCount(commentCount);
						ArticleListItem item = new ArticleListItem();
						item.setContext(ArticleListActivity.this);
						item.setChannelId(String.valueOf(mNid));
						item.setEntry(articleEntry);
						items.add(item);
						// Rows arrive newest first, so after the loop this holds the oldest cached
						// article's id.
						mTempAid = id;
					} else if (type.equals("1")) {
						FocusArticleEntry focusArticleEntry = articleListBean.new FocusArticleEntry();
						focusArticleEntry.setId(id);
						focusArticleEntry.setTitle(title);
						focusArticleEntry.setIcon(icon);
						focusArticleEntry.setPubtime(pubtime);
						ArticleListItem item = new ArticleListItem();
						item.setContext(ArticleListActivity.this);
						item.setEntry(focusArticleEntry);
						mFocusList.add(item);
					}
				}

				// Cached rows replace whatever the list held, so mItems matches what loadItems
				// shows below.
				mItems.clear();

				for (int i = 0; i < items.size(); i++) {
					mItems.add(items.get(i));
				}
				if (items != null && items.size() > 0) {
					mProgressBar_relLayout.setVisibility(View.GONE);
					mRefreshContainer.setVisibility(View.VISIBLE);
					if (mFocusList.size() > 0) {
						ArticleListActivity.this.initNewsGallery(mFocusList);

					} else {
						if (mAdapter == null) {
							mAdapter = new ArticleListAdapter(
									new BaseNormevioListAdapter(
											ArticleListActivity.this,
											getImageLoader()),
									R.layout.more_item);
							setListAdapter(mAdapter);
						}
					}
					// The branch above makes sure the adapter exists before it is used here; flag
					// 1 marks a first-page load.
					activity.mAdapter.setFlag(1);
					activity.mAdapter.loadItems(items);
					activity.getListView().setVisibility(View.VISIBLE);
				} else if (items.size() == 0) {
					// With no cached articles the progress bar stays up, and the network load
					// decides between showing the list and the retry view.
					mHasNotCache = true;
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
				}
				// The network refresh always follows the cache display and starts from page one.
				activity.mAid = 0;
				activity.loadHttpData();
			}

			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * A first back press (not an auto-repeat) closes any popup held in Utils, returns to the
	 * channel list activity and finishes this one. Every path returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) { // 如果keyCode等于返回按键
			// 滑动菜单还是打开的，就把它关闭
			PopupWindow p = Utils.lastPopupWindow;
			if (p != null) {
				p.dismiss();
			}
			// 返回首页频道列表
			Intent intent = new Intent(this,SubHomeListActivity.class);
			startActivity(intent);
			this.finish();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:// 返回键
			Intent intent = new Intent(this, SubHomeListActivity.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.header_tv_right:// （订阅）按钮
			// The current label decides the action. Subscribing writes isSubscribed 1 and shows a
			// dialog; unsubscribing writes 2 and also deletes this channel's rows from
			// SubscribeHomeArticles.
			if (mHeader_tv_right.getText().toString().equals("订阅")) {
				mHeader_tv_right.setText("取消订阅");
				mBackHandler.post(new Runnable() {
					ContentValues values = null;
					@Override
					public void run() {
						values = new ContentValues();
						values.put("isSubscribed", 1);
						getContentResolver().update(
								Normevio.Channels.CONTENT_URI, values,
								"_id=?", new String[]{String.valueOf(mNid)});
					}
				});
				this.showDialog(R.drawable.ico_dg, "订阅成功", 1);
			} else if (mHeader_tv_right.getText().toString()
					.equals("取消订阅")) {
				mHeader_tv_right.setText("订阅");
				mBackHandler.post(new Runnable() {
					ContentValues values = null;
					@Override
					public void run() {
						values = new ContentValues();
						values.put("isSubscribed", 2);
						getContentResolver().update(
								Normevio.Channels.CONTENT_URI, values,
								"_id=?", new String[]{String.valueOf(mNid)});
						getContentResolver().delete(
								SubscribeHomeArticles.CONTENT_URI,
								"channelId=?", new String[] { String.valueOf(mNid) });

					}
				});
			}

			break;
		case R.id.offline_content:// 加载空的时候（重新加载）
			// A retry restarts at page one directly from the network and skips the cache query.
			if (isNetConnected()) {
				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mAid = 0;
				loadHttpData();

			} else {
				this.showDialog(R.drawable.ico_kl,
						getString(R.string.unavailable_network), 1);
			}
			break;

		default:
			break;
		}
	}

}
