/*
 * Shows a list of event articles that can be filtered by area and topic, with an optional pinned
 * entry shown as a list header, filled first from rows cached in a content provider and then from
 * the network. Control runs from binding HttpService to onServiceConnected and then loadData. That
 * starts an async cursor query whose completion shows the cached rows and calls loadHttpData. The
 * service callback then writes a first page back to the provider and updates the list through
 * mUIHandler. The paging flag mFlag, the in-flight guard mIsLoadArticle, mHasCache and
 * mCurQueryToken are shared by all these paths, so each reload resets mFlag to "0" before calling
 * loadData.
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
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.EventListAdapter;
import com.normevio.adapter.EventSortListApdater;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.EventListBean;
import com.normevio.data.EventListItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;
import com.normevio.view.PullToRefreshLinearLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventListActivity extends BaseListActivity implements
		View.OnClickListener {

	/**
	 * Columns read back in QueryHandler.onQueryComplete; they are looked up by name there, so
	 * their order here does not matter. The "type" column used in topic filters is not listed
	 * because a selection may name columns that are not projected.
	 */
	private static final String[] EVENT_ARTICLE_ENTRY_PROJECTION = { /* 0 */
	"articleId", /* 1 */
	"title", /* 2 */
	"channelId", /* 3 */
	"icon", /* 4 */
	"time", /* 5 */
	"city", /* 6 */
	"flag", /* 7 */
	"description", /* 8 */
	"endtime", /* 9 */
	"recommend", /* 10 */
	"free", /* 11 */
	"coupon", /* 12 */
	"size" };
	private EventListAdapter mAdapter;
	private PullToRefreshLinearLayout mRefreshContainer;
	/**
	 * Mirror of the items currently loaded into mAdapter, in display order, so onItemClick can map
	 * a tapped row back to its entry. It is replaced on a first page and appended to on later
	 * pages.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	/**
	 * Article ids of every item in mItems, rebuilt on each tap and passed to the detail screen as
	 * the "list" extra.
	 */
	List<Integer> mDataList = new ArrayList<Integer>();
	/**
	 * True once the local query has produced at least one row. It decides between the offline view
	 * and keeping stale rows when the network fails.
	 */
	private boolean mHasCache = false;
	private QueryHandler mQueryHandler;
	/**
	 * Set while a network request is outstanding and cleared in every branch of mCallback, so
	 * loadHttpData never issues a second request before the first answers.
	 */
	private boolean mIsLoadArticle;
	private boolean mIsBound;
	/**
	 * Records whether bindService accepted the request, so onDestroy unbinds exactly when a bind
	 * is pending or active.
	 */
	private boolean mBindRequested;
	private HttpService mService;
	private LinearLayout mHeader_linearLayout;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	public int getmTimes() {
		return mTimes;
	}

	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

	public boolean ismIsDefault() {
		return mIsDefault;
	}

	public void setmIsDefault(boolean mIsDefault) {
		this.mIsDefault = mIsDefault;
	}

	public String getFlag() {
		return mFlag;
	}

	public void setFlag(String mFlag) {
		this.mFlag = mFlag;
	}

	public String getTempFlag() {
		return mTempFlag;
	}

	public void setTempFlag(String mTempFlag) {
		this.mTempFlag = mTempFlag;
	}

	private String mFlag = "0";// "0"全部;"-1"无数据
	/**
	 * Overwritten in onQueryComplete with the flag column of the last row read; it stays "0" when
	 * the query returns no rows.
	 */
	private String mTempFlag = "0";

	private View eventlist_toplinearlayout;
	private String moduleRecommendId; // 置顶
	private RelativeLayout mTopLinearLayout;
	private ImageView mTopImageView;
	private TextView mTopTextView;

	/**
	 * Only a count of 0 with the default filters makes loadHttpData pass the non-empty data URL;
	 * any later default load passes an empty string.
	 */
	private int mTimes = 0; // 记录次数
	private boolean mIsDefault = true; // 记录是否是默认加载
	private RelativeLayout mOffline_content;

	public EventListActivity() {
		super(R.layout.activity_eventlist);

	}

	/**
	 * Created on the thread that constructs the activity; mCallback posts every view change
	 * through it.
	 */
	private final Handler mUIHandler = new Handler();

	private PrinterProgressbar mProgressBar_relLayout;
	private LinearLayout mNo_data;

	private LinearLayout mEvent_sort, mEvent_sort_area, mEvent_sort_topic,
			mEvent_sort_Lin;
	private TextView mEvent_sort_area_tv, mEvent_sort_topic_tv;
	private ImageView mEvent_sort_area_img, mEvent_sort_topic_img,
			mEvent_sort_other;
	private ListView mEvent_sort_list;
	private EventSortListApdater mEventSortListApdater;

	private ArrayList<String> mSort_areaList = new ArrayList<String>();
	private ArrayList<String> mSort_topicList = new ArrayList<String>();

	/**
	 * Values 1 and 2 also select which list mEventSortListApdater is showing; onClick and the sort
	 * list listener keep the state and the visible panel in step.
	 */
	private int mEvent_sort_state = 0; // 0,没选；1,地区选中；2,主题选中
	private String mArea = "all";
	private String mTopic = "0";

	/**
	 * Reads the filter extras before initialize, because initialize sets the area and topic labels
	 * from mArea and mTopic. It then builds the adapters, adds the pinned header and requests the
	 * service bind. No data is loaded here; loading waits for the service connection.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("EventListActivity::onCreate()");
		mSort_areaList.add("全部");
		mSort_areaList.add("北京");
		mSort_areaList.add("上海");
		mSort_areaList.add("广州");
		mSort_areaList.add("深圳");
		mSort_areaList.add("成都");

		mSort_topicList.add("全部");
		mSort_topicList.add("电商");
		mSort_topicList.add("移动");
		mSort_topicList.add("创业");
		mSort_topicList.add("营销");
		mSort_topicList.add("品牌");
		// The caller is expected to supply both "area" and "topic"; "all" and "0" are the
		// unfiltered values, and mIsDefault is true only when both are unfiltered.
		mArea = getIntent().getStringExtra("area");
		mTopic = getIntent().getStringExtra("topic");
		if (mTopic.equals("0") && mArea.equals("all")) {
			mIsDefault = true;
		} else {
			mIsDefault = false;

		}
		initialize();
		// Starts on the area list; onClick swaps in the topic list and flips isLeft when the topic
		// tab is opened.
		mEventSortListApdater = new EventSortListApdater(this, "", mSort_areaList);
		mEvent_sort_list.setAdapter(mEventSortListApdater);
		mQueryHandler = new QueryHandler(this);
		mAdapter = new EventListAdapter(new BaseNormevioListAdapter(this,
				getImageLoader()), R.layout.more_item);
		// Guards against adding the header twice. The header stays hidden until a pinned entry
		// arrives from the cache or the network.
		if (getListView().getHeaderViewsCount() == 0) {
			getListView().addHeaderView(eventlist_toplinearlayout);

			// 默认隐藏HeadView
			eventlist_toplinearlayout.setVisibility(View.GONE);
		}

		setListAdapter(mAdapter);
		// Binding is asynchronous, and the first loadData call happens in onServiceConnected.
		mBindRequested = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);
		mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.listContainer);
		mRefreshContainer.setVisibility(View.GONE);
		mRefreshContainer
				.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
					@Override
					public void onRefresh(
							PullToRefreshLinearLayout refreshView) {
						// A pull restarts paging from the first page and zeroes mTimes, so a
						// default-filter refresh again sends the data URL. loadData then runs the
						// local query, which in turn triggers the network load.
						mFlag = "0";
						mTimes = 0;
						if (mTopic.equals("0") && mArea.equals("all")) {
							mIsDefault = true;
						} else {
							mIsDefault = false;

						}
						loadData();
					}
				});
	}

	/**
	 * Loading starts only once the service is bound, because loadHttpData returns immediately
	 * while mService is null.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder svc) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) svc).getService();
			
			loadData();
		}

		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mIsBound = false;
			mService = null;
		}
	};

	/**
	 * Rebinds the visible rows each time the activity becomes visible again, for example after
	 * returning from the detail screen.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("DataListActivity::onStart()");
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStop() {
		Logger.d("DataListActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("DataListActivity::onDestory()");
		// Unbinds whenever the bind request was accepted, even if the connection has not
		// reported connected yet. mIsBound is also cleared on disconnect.
		if (mBindRequested) {
			unbindService(mServiceConnection);
			mBindRequested = false;
		}
		mIsBound = false;
		super.onDestroy();
	}

	/**
	 * Finds and wires the header, pinned-entry header, offline, progress, no-data and sort views.
	 * Every view it assigns is used later without a null check, so it must run before any loading
	 * or clicks. The pinned header is inflated with no parent because onCreate adds it to the list
	 * itself.
	 */
	private void initialize() {

		mHeader_linearLayout = (LinearLayout) findViewById(R.id.event_header);

		mHeader_img_back = (ImageView) mHeader_linearLayout
				.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);

		mHeader_tv_title = (TextView) mHeader_linearLayout
				.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("发现·活动");

		eventlist_toplinearlayout = LayoutInflater.from(this).inflate(
				R.layout.eventlist_toplinearlayout, null);

		mTopLinearLayout = (RelativeLayout) eventlist_toplinearlayout
				.findViewById(R.id.topLinearLayout);
		mTopLinearLayout.setOnClickListener(this);
		mTopImageView = (ImageView) mTopLinearLayout
				.findViewById(R.id.topImageView);

		mTopTextView = (TextView) mTopLinearLayout
				.findViewById(R.id.topTextView);

		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);

		mProgressBar_relLayout = (PrinterProgressbar) findViewById(R.id.progressBar);

		mProgressBar_relLayout.setVisibility(View.GONE);

		mNo_data = (LinearLayout) EventListActivity.this
				.findViewById(R.id.eventlist_no_data);

		mEvent_sort = (LinearLayout) findViewById(R.id.event_sort);

		mEvent_sort_area = (LinearLayout) mEvent_sort
				.findViewById(R.id.event_sort_area);

		mEvent_sort_area.setOnClickListener(this);
		mEvent_sort_area_tv = (TextView) mEvent_sort_area
				.findViewById(R.id.event_sort_area_tv);
		mEvent_sort_area_img = (ImageView) mEvent_sort_area
				.findViewById(R.id.event_sort_area_img);
		// Maps the incoming area value to its tab label. An area outside these six leaves the
		// label as set in the layout.
		if (mArea.equals("all")) {
			mEvent_sort_area_tv.setText("地区");
		} else if (mArea.equals("北京")) {
			mEvent_sort_area_tv.setText("北京");
		} else if (mArea.equals("上海")) {
			mEvent_sort_area_tv.setText("上海");
		} else if (mArea.equals("广州")) {
			mEvent_sort_area_tv.setText("广州");
		} else if (mArea.equals("深圳")) {
			mEvent_sort_area_tv.setText("深圳");
		} else if (mArea.equals("成都")) {
			mEvent_sort_area_tv.setText("成都");
		}

		mEvent_sort_topic = (LinearLayout) mEvent_sort
				.findViewById(R.id.event_sort_topic);
		mEvent_sort_topic.setOnClickListener(this);
		mEvent_sort_topic_tv = (TextView) mEvent_sort_topic
				.findViewById(R.id.event_sort_topic_tv);
		mEvent_sort_topic_img = (ImageView) mEvent_sort_topic
				.findViewById(R.id.event_sort_topic_img);
		// Topic codes map to labels: "101" to 电商, "102" to 移动, "103" to 创业, "105" to 营销 and "106"
		// to 品牌. The same pairs are used in reverse in the sort list listener, so the two tables
		// must change together.
		if (mTopic.equals("0")) {
			mEvent_sort_topic_tv.setText("主题");
		} else if (mTopic.equals("101")) {
			mEvent_sort_topic_tv.setText("电商");
		} else if (mTopic.equals("102")) {
			mEvent_sort_topic_tv.setText("移动");
		} else if (mTopic.equals("103")) {
			mEvent_sort_topic_tv.setText("创业");
		} else if (mTopic.equals("105")) {
			mEvent_sort_topic_tv.setText("营销");
		} else if (mTopic.equals("106")) {
			mEvent_sort_topic_tv.setText("品牌");
		}

		mEvent_sort_Lin = (LinearLayout) findViewById(R.id.event_sort_Lin);

		mEvent_sort_list = (ListView) mEvent_sort_Lin
				.findViewById(R.id.event_sort_list);
		// Applies a choice from the open sort panel. It resets paging, updates the chosen tab's
		// label and stores its value, and re-derives the other filter from that tab's label text.
		// It then reloads and closes the panel.
		mEvent_sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mFlag = "0";
				mTimes = 0;
				// True while the area list is shown, so position indexes mSort_areaList; otherwise
				// it indexes mSort_topicList.
				boolean isLeft = mEventSortListApdater.isLeft();
				if (isLeft) {
					String area = mSort_areaList.get(position);
					if (area.equals("全部")) {
						mEvent_sort_area_tv.setText("地区");
						mEvent_sort_area_tv.setTextColor(Color
								.parseColor("#1d71da"));
						mEvent_sort_area_img
								.setImageResource(R.drawable.spinner_no_select);
						mArea = "all";
					} else {
						mEvent_sort_area_tv.setText(area);
						mEvent_sort_area_tv.setTextColor(Color
								.parseColor("#1d71da"));
						mEvent_sort_area_img
								.setImageResource(R.drawable.spinner_no_select);
						mArea = area;
					}
					// The topic filter is rebuilt from the topic tab's label, so a label with no
					// match here keeps the previous mTopic.
					if (mEvent_sort_topic_tv.getText().toString()
							.equals("主题")) {
						mTopic = "0";
					} else if (mEvent_sort_topic_tv.getText().toString()
							.equals("电商")) {
						mTopic = "101";
					} else if (mEvent_sort_topic_tv.getText().toString()
							.equals("移动")) {
						mTopic = "102";
					} else if (mEvent_sort_topic_tv.getText().toString()
							.equals("创业")) {
						mTopic = "103";
					} else if (mEvent_sort_topic_tv.getText().toString()
							.equals("营销")) {
						mTopic = "105";
					} else if (mEvent_sort_topic_tv.getText().toString()
							.equals("品牌")) {
						mTopic = "106";
					}
				} else {
					String topic = mSort_topicList.get(position);
					if (topic.equals("全部")) {
						mEvent_sort_topic_tv.setText("主题");
						mEvent_sort_topic_tv.setTextColor(Color
								.parseColor("#1d71da"));
						mEvent_sort_topic_img
								.setImageResource(R.drawable.spinner_no_select);
						mTopic = "0";
					} else {
						mEvent_sort_topic_tv.setText(topic);
						mEvent_sort_topic_tv.setTextColor(Color
								.parseColor("#1d71da"));
						mEvent_sort_topic_img
								.setImageResource(R.drawable.spinner_no_select);
						if (topic.equals("电商")) {
							mTopic = "101";
						} else if (topic.equals("移动")) {
							mTopic = "102";
						} else if (topic.equals("创业")) {
							mTopic = "103";
						} else if (topic.equals("营销")) {
							mTopic = "105";
						} else if (topic.equals("品牌")) {
							mTopic = "106";
						}
					}

					// Example: the area tab shows 上海, so mArea becomes "上海" and combines with the
					// newly picked topic code.
					if (mEvent_sort_area_tv.getText().toString()
							.equals("地区")) {
						mArea = "all";
					} else {

						mArea = mEvent_sort_area_tv.getText().toString();
					}
				}
				// mFlag is already "0" here, so loadData takes the cache-query path rather than
				// fetching a next page.
				if (mArea.equals("all") && mTopic.equals("0")) {
					mIsDefault = true;
				} else {
					mIsDefault = false;

				}
				loadData();
				mEvent_sort_Lin.setVisibility(View.GONE);

				mEvent_sort_state = 0;

			}
		});

		mEvent_sort_other = (ImageView) mEvent_sort_Lin
				.findViewById(R.id.event_sort_other);
		// From and to alpha are equal and the duration is zero, so this applies a fixed 0.8
		// opacity rather than a fade.
		AlphaAnimation alpha = new AlphaAnimation(0.8f, 0.8f); // 半透明遮罩
		alpha.setDuration(0);
		alpha.setFillAfter(true); // 状态 一直停留，不写这一行就会重置到原始状态
		mEvent_sort_other.startAnimation(alpha);
		mEvent_sort_other.setOnClickListener(this);
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	/**
	 * Opens the detail screen for a tapped row. It passes the tapped row's index together with
	 * every loaded id, and builds a source label from the active filter labels.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		// Every entry in mItems is expected to be an EventListItem holding an ArticleEntry; both
		// the cache and network paths build them that way.
		mDataList.clear();
		for (int i = 0; i < mItems.size(); i++) {

			EventListItem dataListItem = (EventListItem) mItems.get(i);
			EventListBean.ArticleEntry articleEntry = (EventListBean.ArticleEntry) dataListItem
					.getEntry();
			mDataList.add(articleEntry.getId());
		}

		// The pinned header occupies list position 0 once added. Example: with the header present,
		// tapping list position 3 opens mItems.get(2).
		if (getListView().getHeaderViewsCount() > 0)
			position--;
		// Positions past the loaded items, such as a footer row, are ignored.
		if (position < mItems.size()) {
			EventListItem dataListItem = (EventListItem) mItems.get(position);
			EventListBean.ArticleEntry articleEntry = (EventListBean.ArticleEntry) dataListItem
					.getEntry();

			Intent intent = new Intent(this, ArticleDetailActivity.class);
			// 在第二个界面获取跳转的第一个界面的来源
			String source = "";
			String area = mEvent_sort_area_tv.getText().toString();
			String sort = mEvent_sort_topic_tv.getText().toString();

			// Example: area 北京 with the topic tab still showing 主题 gives the source "发现-活动-北京".
			if (!"地区".equals(area)) {
				source += "-" + area;
			}

			if (!"主题".equals(sort)) {
				source += "-" + sort;
			}

			intent.putExtra("source", "发现-活动" + source);
			intent.putExtra("id",String.valueOf(articleEntry.getId()));
			intent.putExtra("title", "电商活动");
			intent.putExtra("sort_id", String.valueOf(articleEntry.getChannelId()));
			intent.putExtra("position", position);
			// The ArrayList is cast to Serializable so it travels as a single extra alongside
			// "position".
			intent.putExtra("list", (Serializable) mDataList);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_right_to_left,
					R.anim.activity_left_to_right);
		}
	}

	/**
	 * Id of the newest local query; onQueryComplete drops results carrying any older token.
	 */
	private int mCurQueryToken = 0;

	/**
	 * With mFlag "0" it queries cached rows for the current filters, and the result then triggers
	 * a network first-page load. Otherwise it fetches the next page straight from the network. The
	 * four branches cover every combination of area filter on or off and topic filter on or off.
	 */
	private void loadData() {
		if ("0".equals(mFlag)) {
			// Each branch first cancels the pending query and bumps the token, so a quick filter
			// change cannot show the previous filter's rows.
			if (!mArea.equals("all") && mTopic.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler
						.startQuery(mCurQueryToken, null,
								Normevio.EventArticles.CONTENT_URI,
								EVENT_ARTICLE_ENTRY_PROJECTION,
								"city=?",
								new String[] { mArea },
								"_id asc");
			} else if (!mTopic.equals("0") && mArea.equals("all")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				// Matches the code as a substring of the stored type text. Example: mTopic "102"
				// becomes the pattern "%102%", which matches any type value that contains "102".
				mQueryHandler.startQuery(mCurQueryToken, null,
						Normevio.EventArticles.CONTENT_URI,
						EVENT_ARTICLE_ENTRY_PROJECTION,
						"type like ?",
						new String[] { "%" + mTopic + "%" },
						"_id asc");
			} else if (!mTopic.equals("0") && !mArea.equals("all")) {
				mQueryHandler
						.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler
						.startQuery(mCurQueryToken, null,
								Normevio.EventArticles.CONTENT_URI,
								EVENT_ARTICLE_ENTRY_PROJECTION,
								"type like ? and city=?",
								new String[] { "%" + mTopic + "%", mArea },
								"_id asc");
			} else if (mTopic.equals("0") && mArea.equals("all")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
						Normevio.EventArticles.CONTENT_URI,
						EVENT_ARTICLE_ENTRY_PROJECTION, null, null,
						"_id asc");
			}
		} else {
			loadHttpData();
		}
	}

	/**
	 * Async query handler that turns cached rows into list items and then always starts the
	 * network load. It holds the activity only weakly and skips UI work once the activity is
	 * finishing.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<EventListActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<EventListActivity>(
					(EventListActivity) context);
		}

		/**
		 * Rows with size 0 describe the pinned entry and fill the header; rows with size 1 become
		 * list items. The matching current-token result replaces mItems, shows the list if any
		 * items were found, and then calls loadHttpData with mFlag reset to "0".
		 */
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("EventListActivity$QueryHandler::onQueryComplete()");
			final EventListActivity activity = mActivity.get();
			if (null != activity && !activity.isFinishing()) {
				// A stale result closes its cursor here and returns before the close at the end,
				// so no cursor is closed twice.
				if (token != mCurQueryToken) {
					// 过期的查询结果
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				EventListBean eventListBean = new EventListBean();
				List<IListItem> items = new ArrayList<IListItem>();

				// A null cursor gives an empty items list and is treated like a query that
				// returned no rows.
				while (null != cursor && cursor.moveToNext()) {
					int id = cursor.getInt(cursor
							.getColumnIndex("articleId"));
					String title = cursor.getString(cursor
							.getColumnIndex("title"));
					int channelId = cursor.getInt(cursor
							.getColumnIndex("channelId"));

					String icon = cursor.getString(cursor
							.getColumnIndex("icon"));

					String time = cursor.getString(cursor
							.getColumnIndex("time"));

					String city = cursor.getString(cursor
							.getColumnIndex("city"));

					String des = cursor.getString(cursor
							.getColumnIndex("description"));

					String flag = cursor.getString(cursor
							.getColumnIndex("flag"));

					String endtime = cursor.getString(cursor
							.getColumnIndex("endtime"));

					int recommend = cursor.getInt(cursor
							.getColumnIndex("recommend"));

					int coupon = cursor.getInt(cursor
							.getColumnIndex("coupon"));
					int free = cursor.getInt(cursor
							.getColumnIndex("free"));

					int size = cursor.getInt(cursor
							.getColumnIndex("size"));
					// When several size 0 rows match, the last one read is the one left in the
					// header.
					if (size == 0) {
						moduleRecommendId = Integer.toString(id);

						inflateImageForTopic(icon, mTopImageView);

						mTopTextView.setText(title);

						mTopLinearLayout.setVisibility(View.VISIBLE);
						eventlist_toplinearlayout.setVisibility(View.VISIBLE);
					} else if (size == 1) {

						// ArticleEntry is an inner class of EventListBean, so it needs an
						// enclosing bean instance.
						EventListBean.ArticleEntry articleEntry = eventListBean.new ArticleEntry();
						articleEntry.setId(id);
						articleEntry.setTitle(title);
						articleEntry.setChannelId(channelId);
						articleEntry.setIcon(icon);
						articleEntry.setTime(time);
						articleEntry.setCity(city);
						articleEntry.setDescription(des);
						articleEntry.setEndtime(endtime);
						articleEntry.setRecommend(recommend);
						articleEntry.setCoupon(coupon);
						articleEntry.setFree(free);

						EventListItem eventListItem = new EventListItem();
						eventListItem.setDate(); // 设置资讯的日期
						eventListItem.setContext(EventListActivity.this); // 设置item的Context
						eventListItem.setEntry(articleEntry);

						items.add(eventListItem);
					}

					// This update runs for both pinned and list rows.
					mTempFlag = flag;
				}

				// The adapter is reloaded only when items exist. An empty result keeps the old
				// adapter contents and shows the progress bar.
				mItems.clear();
				for (int i = 0; i < items.size(); i++) {
					mItems.add(items.get(i));
				}

				// Having cached rows makes later network failures keep the list visible instead of
				// showing the offline view.
				if (items != null && items.size() > 0 && items.get(0) != null) {// 缓存数据
					mHasCache = true;

					mProgressBar_relLayout.setVisibility(View.GONE);

					mOffline_content.setVisibility(View.GONE);

					mRefreshContainer.setVisibility(View.VISIBLE);

					mNo_data.setVisibility(View.GONE);

					activity.mAdapter.setFlag(1);
					activity.mAdapter.loadItems(items);

					activity.getListView().setVisibility(View.VISIBLE);

				} else if (items.size() == 0) {
					mHasCache = false;

					mProgressBar_relLayout.setVisibility(View.VISIBLE);
				}

				// The network fetch always starts again from the first page, whatever mFlag held
				// before.
				activity.mFlag = "0";
				activity.loadHttpData();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Load article list.
	 */
	public void loadHttpData() {
		// Fetches one page of 20 items for the current filters using mFlag as the page marker. It
		// first updates the footer and progress state to match. Without a network connection it
		// only updates the UI: the offline view when nothing is cached, or a failed footer
		// otherwise.
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}

		// A request is already outstanding; mCallback clears this flag when it answers.
		if (mIsLoadArticle) {
			return;
		}
		if (isNetConnected()) {
			// "-1" means no further pages, so only the show-all footer is set and no request is
			// sent.
			if (mFlag.equals("-1")) {
				if (null != mAdapter) {
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				}
				return;
			} else {
				if (null != mAdapter) {
					if (mAdapter.getMoreView() != null) {
						if (mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
							mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
							mAdapter.onLoadingToLoadData();
						}
					}
				}
			}

			// The data URL is sent only for the first default-filter load after a reset. Every
			// other load, including all filtered loads, passes an empty string.
			if (mIsDefault) {
				if (mTimes == 0) {
					mService.loadEventListData(mArea, mTopic, mFlag, 20,
							"http://data.example/mobiledata/xml/saveas/v3_6/find_conference1.xml",
							System.currentTimeMillis(), mCallback);
				} else {
					mService.loadEventListData(mArea, mTopic, mFlag, 20, "",
							System.currentTimeMillis(), mCallback);
				}
			} else {
				mService.loadEventListData(mArea, mTopic, mFlag, 20, "",
						System.currentTimeMillis(), mCallback);
			}
			// Set after the request is handed over, so the guard holds until mCallback runs.
			mIsLoadArticle = true;
			mOffline_content.setVisibility(View.GONE);
			mNo_data.setVisibility(View.GONE);
			// With cached rows on screen, a first-page load shows the pull-to-refresh indicator
			// rather than the full-screen progress bar.
			if (mHasCache) {
				mProgressBar_relLayout.setVisibility(View.GONE);
				mRefreshContainer.setVisibility(View.VISIBLE);
				if ("0".equals(mFlag)) {
					mRefreshContainer.refreshForActivity();
				}
			} else {
				if (mAdapter.getCount() > 1) {
					mProgressBar_relLayout.setVisibility(View.GONE);
				}
			}
		} else {
			// An in-progress pull must be ended here, since no callback will arrive to end it.
			if (mRefreshContainer.isRefreshing) {
				mRefreshContainer.finishRefresh();
			}

			// Without a cache, stale network rows are dropped in favour of the offline view.
			if (!mHasCache) {
				if (mAdapter.getCount() > 1) {
					getListView().setVisibility(View.GONE);
					mAdapter.clearItems();
				}
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			} else {
				// Both branches keep appending enabled; a footer, if present, is moved to its
				// failed state.
				if ("0".equals(mFlag)) {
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

	/**
	 * Handles the service's answer, whose thread is not set by this class; all view work is posted
	 * to mUIHandler. Every branch that returns a result clears mIsLoadArticle.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(final Object obj) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");

			// A failed first page hides the footer, while a failed later page marks the footer as
			// failed so it can be retried.
			if (obj instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}

						if (!mHasCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);

							mOffline_content.setVisibility(View.VISIBLE);
						}
						if (mAdapter != null) {
							if ("0".equals(mFlag)) {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							} else {
								if (mAdapter.getMoreView() != null) {
									mAdapter.onFailToLoadData();
								}
							}

						}

						// Cleared only after the UI is updated, so no new request starts until
						// this runnable has run.
						mIsLoadArticle = false;
					}
				});
			} else if (obj instanceof EventListBean) {
				final EventListBean eventListBean = (EventListBean) obj;

				final ArrayList<EventListBean.ArticleEntry> articleList = eventListBean
						.getArticleList();

				final EventListBean.ModuleRecommendEntry moduleRecommendEntry = eventListBean
						.getModuleRecommendEntry();
				ArrayList<ContentProviderOperation> ops = null;
				// Taken from mFlag when the answer arrives; only a first page is written to the
				// provider and replaces mItems.
				final boolean firstPage = "0".equals(mFlag);
				final List<IListItem> items = new ArrayList<IListItem>();

				String saveArticleId = "0";
				if (firstPage) {
					ops = new ArrayList<ContentProviderOperation>();
				}

				// Inserts or updates the pinned entry as a size 0 row, choosing update when a row
				// with the same articleId already exists.
				if (null != moduleRecommendEntry && firstPage) {
					saveArticleId = moduleRecommendEntry.getId() + "";
					ContentValues values = new ContentValues();
					values.put("articleId",
							moduleRecommendEntry.getId());
					values.put("title",
							moduleRecommendEntry.getTitle());
					values.put("icon",
							moduleRecommendEntry.getIcon());
					// 0为置顶存的，1为外面存的
					values.put("size", 0);
					// 判断重复数据
					Cursor cursor = getContentResolver().query(
							Normevio.EventArticles.CONTENT_URI,
							new String[] { "articleId" },
							"articleId=?",
							new String[] { moduleRecommendEntry.getId() + "" },
							null);
					// A null cursor is treated as no existing row, so the entry is inserted.
					if (cursor != null) {
						if (cursor.moveToNext()) {// 如果查到了就更新
							ops.add(ContentProviderOperation
									.newUpdate(Normevio.EventArticles.CONTENT_URI)
									.withSelection(
											"articleId=?",
											new String[] { moduleRecommendEntry
													.getId() + "" })
									.withValues(values).build());
						} else {// 没有查到就插入数据
							ops.add(ContentProviderOperation
									.newInsert(
											Normevio.EventArticles.CONTENT_URI)
									.withValues(values).build());
						}
						cursor.close();
					} else {
						// 将置顶的存到数据库
						ops.add(ContentProviderOperation.newInsert(
								Normevio.EventArticles.CONTENT_URI).withValues(
								values).build());
					}
				} else if (null == moduleRecommendEntry && firstPage) {
					// No pinned entry came from the server, so every stored size 0 row is
					// deleted.
					saveArticleId = "0";
					ops.add(ContentProviderOperation
							.newDelete(Normevio.EventArticles.CONTENT_URI)
							.withSelection("size = 0", null).build());
				}
				// 删除旧置顶
				if (firstPage) {
					// Keeps at most the current pinned row. Example: the server pins 42 while 17
					// is stored, so 42 is upserted and this delete removes the size 0 row for 17.
					// With no pinned entry saveArticleId is "0", and the earlier delete already
					// removed every size 0 row.
					ops.add(ContentProviderOperation
							.newDelete(Normevio.EventArticles.CONTENT_URI)
							.withSelection(
									"articleId <> ? and size = 0",
									new String[] { String.valueOf(saveArticleId) })
							.build());
				}

				if (null != articleList && articleList.size() > 0) {
					for (int i = 0, size = articleList.size(); i < size; i++) {
						EventListBean.ArticleEntry articleEntry = articleList
								.get(i);

						EventListItem eventListItem = new EventListItem();
						eventListItem.setContext(EventListActivity.this); // 设置item的Context
						eventListItem.setEntry(articleEntry);
						eventListItem.setDate();

						items.add(eventListItem);
						// Only first-page articles are cached, as size 1 rows carrying the bean's
						// page flag, so the next cold start can show them before the network
						// answers.
						if (firstPage) {
							ContentValues values = new ContentValues();
							values.put("articleId",
									articleEntry.getId());
							values.put("title",
									articleEntry.getTitle());
							values.put("channelId",
									articleEntry.getChannelId());
							values.put("icon",
									articleEntry.getIcon());
							values.put("time",
									articleEntry.getTime());
							values.put("city",
									articleEntry.getCity());
							values.put("description",
									articleEntry.getDescription());
							values.put("type",
									articleEntry.getTheme());
							values.put("endtime",
									articleEntry.getEndtime());
							values.put("free",
									articleEntry.getFree());
							values.put("recommend",
									articleEntry.getRecommend());
							values.put("coupon",
									articleEntry.getCoupon());
							// 0为置顶存的，1为外面存的
							values.put("size", 1);
							values.put("flag",
									eventListBean.getFlag());
							// 判断重复数据
							Cursor cursor = getContentResolver()
									.query(Normevio.EventArticles.CONTENT_URI,
											new String[] { "articleId" },
											"articleId=?",
											new String[] { articleEntry.getId()
													+ "" }, null);
							// Each article is checked with its own query before the batch runs, so
							// existence reflects the provider before this batch.
							if (cursor != null) {
								if (cursor.moveToNext()) {// 如果查到了就更新
									ops.add(ContentProviderOperation
											.newUpdate(
													Normevio.EventArticles.CONTENT_URI)
											.withSelection(
													"articleId=?",
													new String[] { articleEntry
															.getId() + "" })
											.withValues(values).build());
								} else {// 没有查到就插入数据
									ops.add(ContentProviderOperation
											.newInsert(
													Normevio.EventArticles.CONTENT_URI)
											.withValues(values).build());
								}
								cursor.close();
							} else {
								ops.add(ContentProviderOperation
										.newInsert(
												Normevio.EventArticles.CONTENT_URI)
										.withValues(values).build());
							}
						}
					}
				}

				// ops is null for later pages, so nothing is written for them.
				if (ops != null) {
					ContentResolver cr = getContentResolver();
					try {
						// The authority string must match the provider behind
						// Normevio.EventArticles.CONTENT_URI. A failing batch is only logged; the
						// list below is still updated from the network items.
						cr.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}

				// Runs the display update on the UI thread after the provider write has been
				// attempted.
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						mProgressBar_relLayout.setVisibility(View.GONE);

						mOffline_content.setVisibility(View.GONE);

						mRefreshContainer.setVisibility(View.VISIBLE);

						mNo_data.setVisibility(View.GONE);

						// On a first page the pinned header follows the server: it is filled when
						// an entry arrives and hidden when none does. Later pages leave it
						// untouched.
						if (null != moduleRecommendEntry && firstPage) {
							moduleRecommendId = moduleRecommendEntry.getId()
									+ "";

							inflateImageForTopic(moduleRecommendEntry.getIcon(),
									mTopImageView);

							mTopTextView.setText(moduleRecommendEntry.getTitle());

							mTopLinearLayout.setVisibility(View.VISIBLE);
							eventlist_toplinearlayout.setVisibility(View.VISIBLE);
						} else if (null == moduleRecommendEntry
								&& firstPage) {
							mTopLinearLayout.setVisibility(View.GONE);
							eventlist_toplinearlayout.setVisibility(View.GONE);
						}

						// A null article list is taken as success and loads an empty page; only an
						// empty but non-null list takes the no-more-data branch.
						if (null == articleList || articleList.size() != 0) {

							// 记录默认首页加载的次数
							if (mIsDefault) {
								// Counts successful default-filter loads; any filtered load resets
								// the count to 0.
								mTimes++;
							} else {
								mTimes = 0;
							}
							// The adapter flag is 1 for a first page, matching the cache path, and
							// 0 for appended pages.
							if (firstPage) {
								mAdapter.setFlag(1);
								EventListActivity.this.getListView()
										.setVisibility(View.VISIBLE);
							} else {
								mAdapter.setFlag(0);
							}

							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							// A first page replaces the previous items, including those shown from
							// the cache; later pages append.
							if (firstPage) {
								mItems.clear();
							}

							for (int i = 0; i < items.size(); i++) {
								mItems.add(items.get(i));
							}
							mAdapter.loadItems(items);

							// The bean's flag becomes the marker for the next page; "-1" stops
							// further requests in loadHttpData.
							mFlag = eventListBean.getFlag();

							mIsLoadArticle = false;
						} else {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							// With rows already shown, an empty later page marks the end with the
							// show-all footer, and an empty first page keeps the cached rows.
							if (mHasCache) {
								if (!firstPage) {
									EventListActivity.this.getListView()
											.setVisibility(View.VISIBLE);
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								}
							} else {
								// No cache and an empty adapter show the offline view. Otherwise
								// the old rows are cleared and the no-data view is shown.
								if (mAdapter.getCount() == 0) {
									mOffline_content
											.setVisibility(View.VISIBLE);
								} else {
									EventListActivity.this.getListView()
											.setVisibility(View.GONE);

									mAdapter.clearItems();
									mNo_data.setVisibility(View.VISIBLE);

								}
							}
							mIsLoadArticle = false;
						}
					}
				});
			}
		}
	};

	/**
	 * Dispatches clicks for the offline retry, back, pinned header, the two sort tabs and the
	 * overlay behind the sort panel.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		switch (id) {

		case R.id.offline_content:
			// A retry restarts from the first page with mTimes zeroed, going straight to the
			// network without a cache query.
			if (isNetConnected()) {

				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);

				mFlag = "0";
				mTimes = 0;
				loadHttpData();
			} else {
				showDialog(R.drawable.ico_kl,
						getString(R.string.unavailable_network), 1);
			}
			break;
		case R.id.header_img_back:
			EventListActivity.this.finish();
			break;
		// Opens the pinned entry using the id saved from the cache or the last first page, with
		// sort id "0".
		case R.id.topLinearLayout:
			Intent intent = new Intent(this, ArticleDetailActivity.class);
			// 在第二个界面获取跳转的第一个界面栏目
			intent.putExtra("source", "发现-活动");
			intent.putExtra("id", moduleRecommendId);
			intent.putExtra("title", "电商活动");
			intent.putExtra("sort_id", "0");
			startActivity(intent);
			overridePendingTransition(R.anim.activity_right_to_left,
					R.anim.activity_left_to_right);
			break;

		// From state 0 it opens the area list; from 1 it closes the panel; from 2 it switches the
		// open panel to the area list. The current label is marked in the list, with the 地区
		// placeholder shown as 全部.
		case R.id.event_sort_area: {
			if (mEvent_sort_state == 0) {
				mEvent_sort_Lin.setVisibility(View.VISIBLE);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_area_img
						.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 1;
				mEventSortListApdater.setmList(mSort_areaList);
				mEventSortListApdater.setLeft(true);
				if (mEvent_sort_area_tv.getText().toString().equals("地区")) {
					mEventSortListApdater.setmCurrent("全部");
				} else {
					mEventSortListApdater.setmCurrent(mEvent_sort_area_tv
							.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			} else if (mEvent_sort_state == 1) {
				mEvent_sort_Lin.setVisibility(View.GONE);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_area_img
						.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_state = 0;
			} else if (mEvent_sort_state == 2) {
				// Switching tabs keeps the panel visible and only swaps the list and the
				// highlighted tab.
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_topic_img
						.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_area_img
						.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 1;
				mEventSortListApdater.setmList(mSort_areaList);
				mEventSortListApdater.setLeft(true);
				if (mEvent_sort_area_tv.getText().toString().equals("地区")) {
					mEventSortListApdater.setmCurrent("全部");
				} else {
					mEventSortListApdater.setmCurrent(mEvent_sort_area_tv
							.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}
			break;
		}
		// Mirrors the area case with the topic list: open from 0, switch from 1, close from 2.
		case R.id.event_sort_topic: {
			if (mEvent_sort_state == 0) {
				mEvent_sort_Lin.setVisibility(View.VISIBLE);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_topic_img
						.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 2;
				mEventSortListApdater.setmList(mSort_topicList);
				mEventSortListApdater.setLeft(false);
				if (mEvent_sort_topic_tv.getText().toString().equals("主题")) {
					mEventSortListApdater.setmCurrent("全部");
				} else {
					mEventSortListApdater.setmCurrent(mEvent_sort_topic_tv
							.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			} else if (mEvent_sort_state == 1) {
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_area_img
						.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_topic_img
						.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 2;
				mEventSortListApdater.setmList(mSort_topicList);
				mEventSortListApdater.setLeft(false);
				if (mEvent_sort_topic_tv.getText().toString().equals("主题")) {
					mEventSortListApdater.setmCurrent("全部");
				} else {
					mEventSortListApdater.setmCurrent(mEvent_sort_topic_tv
							.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			} else if (mEvent_sort_state == 2) {
				mEvent_sort_Lin.setVisibility(View.GONE);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_topic_img
						.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_state = 0;
			}
			break;
		}
		// Tapping the overlay closes the panel without changing any filter or reloading.
		case R.id.event_sort_other: {
			mEvent_sort_Lin.setVisibility(View.GONE);
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
			mEvent_sort_area_img
					.setImageResource(R.drawable.spinner_no_select);
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
			mEvent_sort_topic_img
					.setImageResource(R.drawable.spinner_no_select);
			mEvent_sort_state = 0;
			break;
		}

		}
	}
	/**
	 * Paired with onPause, which ends the same "活动" page through the same agent.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "活动");
	}
	/**
	 * Closes what onResume opened for the "活动" page.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "活动");

	}
}
