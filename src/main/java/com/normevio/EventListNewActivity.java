/*
 * Shows a filterable, paged list of events in a pull-to-refresh list that is filled first from a
 * local content-provider cache and then from pages fetched through a bound HttpService. Three
 * filter panels (type, area, topic) set mType, mArea and mTopic. loadData queries the cache
 * through an AsyncQueryHandler, and each query result hands off to loadHttpData. Each server page
 * comes back through mCallback, which rewrites the cache on first pages and feeds the adapter.
 * mFlag carries paging state between these steps, mIsLoadArticle blocks overlapping requests, and
 * nothing loads until onServiceConnected sets mService.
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
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.EventListAdapter2;
import com.normevio.adapter.EventSortListApdater2;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.EventListBean2;
import com.normevio.data.EventListItem2;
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

/**
 * Also the click listener for the header back button, the recommendation banner, the offline view,
 * the three filter buttons and the dimmed area below the filter panel.
 */
public class EventListNewActivity extends BaseListActivity implements View.OnClickListener{

	private LinearLayout mNo_data;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	private PullToRefreshLinearLayout mRefreshContainer;
	private LinearLayout mHeader_linearLayout;
	private RelativeLayout mTopLinearLayout;
	private ImageView mTopImageView;
	private TextView mTopTextView;
	/**
	 * Mirror of the entries loaded into mAdapter, kept so onItemClick can map a row position to
	 * its ArticleEntry. It is replaced on cache loads and first pages, and appended to on later
	 * pages.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	/**
	 * Article ids of every item in mItems. The list is rebuilt on each tap and passed to the
	 * detail screen as the "list" extra, together with the tapped position.
	 */
	List<Integer> mDataList = new ArrayList<Integer>();
	/**
	 * True once the local cache produced at least one list item. It decides whether network
	 * failures and empty replies keep the list on screen or fall back to the offline or no-data
	 * views.
	 */
	private boolean mHasCache = false;
	private View eventlist_toplinearlayout;
	private boolean mIsBound;
	private HttpService mService;
	private EventListAdapter2 mAdapter;
	/**
	 * Columns read back by QueryHandler, each looked up by name with getColumnIndex. Removing a
	 * name here makes that lookup return -1 when the row is read.
	 */
	private static final String[] EVENT_ARTICLE_ENTRY_PROJECTION = new String[] {
	    "articleId",
	    "title",
	    "channelId",
	    "icon",
	    "time",
	    "city",
	    "flag",
	    "description",
	    "endtime",
	    "recommend",
	    "free",
	    "coupon",
	    "size",
	    "level",
	    "articletype",
	    "urlflag",
	    "url",
	    "type"
	};
	/**
	 * Paging token sent to the service and replaced by the reply's flag after each page. "1100,0"
	 * marks a first-page load (cache query, cache rewrite, list replace), and "-1" makes
	 * loadHttpData switch the footer to VIEW_FLAG_SHOWALL instead of sending a request.
	 */
	private String mFlag = "1100,0";
	/**
	 * Flag of the last cached row read in onQueryComplete; only the accessors read it in this
	 * class.
	 */
	private String mTempFlag = "0";
	/**
	 * Set while a server request is in flight. loadHttpData sends nothing while it is true, and
	 * the error, success and empty-reply paths of mCallback each clear it.
	 */
	private boolean mIsLoadArticle = false;
	/**
	 * Asks for the list to jump to the top when the next page lands. A filter choice sets it; it
	 * is cleared once 20 or more items are held, when a cached first-page request fails offline,
	 * or before the onResume reload.
	 */
	private boolean mIsDropDown = false;
	private QueryHandler mQueryHandler;
	/**
	 * Article id of the recommendation banner, taken from the cache or from the server reply, and
	 * sent as the "id" extra when the banner is tapped. "0" is the id stored when the reply had no
	 * recommendation.
	 */
	private String moduleRecommendId;
	/**
	 * Count of successful loads made with default filters. loadHttpData passes the extra URL
	 * argument only while it is 0, and refresh and retry reset it.
	 */
	private int mTimes = 0;
	/**
	 * True only when type is "0", area is "all" and topic is "0"; recomputed whenever a filter
	 * changes or the list is refreshed.
	 */
	private boolean mIsDefault = true;
	/**
	 * Created on the thread that constructs the activity, so posting to it moves mCallback's view
	 * updates onto the UI thread.
	 */
	private final Handler mUIHandler = new Handler();
	/**
	 * Token of the newest cache query. loadData increments it before each query, and
	 * onQueryComplete drops any result whose token no longer matches.
	 */
	private int mCurQueryToken = 0;
	private RelativeLayout mOffline_content;
	private PrinterProgressbar mProgressBar_relLayout;
	private ImageView mEvent_sort_other; 
	private LinearLayout mEvent_sort; 
	private TextView mEvent_sort_topic_tv;
	private TextView mEvent_sort_area_tv;
	private TextView mEvent_sort_type_tv; 
	private ImageView mEvent_sort_topic_img; 
	private ImageView mEvent_sort_area_img;
	private ImageView mEvent_sort_type_img;
	private LinearLayout mEvent_sort_topic;
	private LinearLayout mEvent_sort_area; 
	private LinearLayout mEvent_sort_type;  
	private ArrayList<String> mSort_areaList = new ArrayList<String>();
	private ArrayList<String> mSort_topicList = new ArrayList<String>();
	private ArrayList<String> mSort_typeList = new ArrayList<String>();
	private ListView mEvent_sort_list;
	/**
	 * Which filter panel is open: 0 none, 1 area, 2 topic, 3 type. onClick uses it to decide
	 * between opening, switching and closing.
	 */
	private int mEvent_sort_state = 0;
	private EventSortListApdater2 mEventSortListApdater;
	private LinearLayout mEvent_sort_Lin;
	/**
	 * Current filter codes, sent to the service and used in cache selections; "0", "all" and "0"
	 * mean no filter. onCreate overwrites them from the launching Intent.
	 */
	private String mType = "0";
	private String mArea = "all";
	private String mTopic = "0";
	
	/**
	 * Accessors for paging state. None of them triggers a reload; the new values take effect on
	 * the next loadData or loadHttpData call.
	 */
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
	public EventListNewActivity() {
		super(R.layout.activity_eventlist1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Option lists for the panels. The position picked in the panel indexes into these lists,
		// and the first entry (全部) clears that filter.
		mSort_typeList.add("全部");
		mSort_typeList.add("疯人会");
		mSort_typeList.add("电商会议");
		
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
		mSort_topicList.add("技术");
		mSort_topicList.add("O2O");
		mSort_topicList.add("传统");
		mSort_topicList.add("跨境");
		mSort_topicList.add("物流");
		mSort_topicList.add("大数据");
		mSort_topicList.add("电商服务");
		mSort_topicList.add("互联网金融");
		// The launching Intent has to carry type, area and topic extras, because equals is called
		// on them next and initialize turns them into button labels.
		mType = getIntent().getStringExtra("type");
		mArea = getIntent().getStringExtra("area");
		mTopic = getIntent().getStringExtra("topic");
		
		if(mTopic.equals("0") && mArea.equals("all") && mType.equals("0")){
			mIsDefault = true;
		}else{
			mIsDefault = false;
		}
		
	       // Must run before the panel adapter is attached, because it assigns mEvent_sort_list.
	       initialize();

		// The panel adapter starts with the type list. onClick swaps in the right list before
		// showing the panel.
		mEventSortListApdater = new EventSortListApdater2(EventListNewActivity.this, "", mSort_typeList);
		mEvent_sort_list.setAdapter(mEventSortListApdater);
		setListViewHeightBasedOnChildren(mEvent_sort_list);		
		
		// QueryHandler runs the cache queries through AsyncQueryHandler and receives the results
		// in onQueryComplete.
		mQueryHandler = new QueryHandler(EventListNewActivity.this);
		mAdapter = new EventListAdapter2(new BaseNormevioListAdapter(
			this, getImageLoader()),R.layout.more_item);
		// The banner layout is added as a list header once and hidden until a recommendation is
		// known. Because it is always present, onItemClick subtracts one from each position. It is
		// added before setListAdapter.
		if (getListView().getHeaderViewsCount() == 0) {
		    getListView().addHeaderView(eventlist_toplinearlayout);
		    eventlist_toplinearlayout.setVisibility(View.GONE);
		}
		setListAdapter(mAdapter);
		// Binding only starts the connection. The first load happens in onServiceConnected, which
		// stores mService and calls loadData.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
			mServiceConnection, BIND_AUTO_CREATE);
		
		mRefreshContainer = (PullToRefreshLinearLayout) this.findViewById(R.id.listContainer);
		mRefreshContainer.setVisibility(View.GONE);
		// Pull-to-refresh restarts from the first page and recomputes mIsDefault. Because mFlag is
		// "1100,0", loadData runs the cache query again before the network request.
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
		    @Override
		    public void onRefresh(PullToRefreshLinearLayout view) {
			mFlag = "1100,0";
			mTimes = 0;
			if(mTopic.equals("0") && mArea.equals("all") && mType.equals("0")){
				mIsDefault = true;
			}else{
				mIsDefault = false;
			}
			loadData();
		    }
		});
	 }

	/**
	 * Sizes the panel list to show at most six rows. Every row is measured, the heights of
	 * positions 0 to 5 are summed, and one divider per shown row is added. For 14 topic rows of 40
	 * px with 1 px dividers: 6 × 40 + 6 × 1 = 246 px. For the 3 type rows: 3 × 40 + 3 × 1 = 123
	 * px.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {  
	    // 获取ListView对应的Adapter  
	    ListAdapter listAdapter = listView.getAdapter();   
	    if (listAdapter == null) {  
	        return;  
	    }  
	    
	    int totalHeight = 0;  
	    for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目  
	        View listItem = listAdapter.getView(i, null, listView);  
	        // 计算子项View 的宽高  
	     listItem.measure(0, 0);   
	     // Rows after the sixth are measured but not counted, so longer option lists scroll inside
	     // the fixed height.
	     if(i <= 5){
	    	 totalHeight += listItem.getMeasuredHeight();  // 统计前六个子项的总高度  
	     }
	    }  
	    ViewGroup.LayoutParams params = listView.getLayoutParams();  
	    if(listAdapter.getCount() >= 6){
	    	params.height = totalHeight + (listView.getDividerHeight() * 6);  
	    }else{
	    	params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));  
	    }
	    listView.setLayoutParams(params);  
	}  
	
	@Override
	protected void onStart() {
	    super.onStart();
	    Logger.d("DataListActivity::onStart()");
	    
	    // Rebinds the rows each time the activity becomes visible again.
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
	    
	    // Unbinds only while bound.
	    if (mIsBound) {
		unbindService(mServiceConnection);
		mIsBound = false;
	    }
    
	    super.onDestroy();
	}
	
	/**
	 * Looks up the header, banner, status views and the three filter buttons, then sets each
	 * button's label, tag and colour from the filter codes. The tag holds the full option name, or
	 * the placeholder such as 类型, and is what the panel handler reads back; the label text may be
	 * shortened.
	 */
	private void initialize() {
		mHeader_linearLayout = (LinearLayout) findViewById(R.id.event_header);
		mHeader_img_back = (ImageView) mHeader_linearLayout.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mHeader_linearLayout.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("发现·活动");
		
		// Inflated without a parent so onCreate can add it as a list header.
		eventlist_toplinearlayout = LayoutInflater.from(this).inflate(R.layout.eventlist_toplinearlayout, null);	
		mTopLinearLayout = (RelativeLayout) eventlist_toplinearlayout.findViewById(R.id.topLinearLayout);
		mTopLinearLayout.setOnClickListener(this);
		mTopImageView = (ImageView) mTopLinearLayout.findViewById(R.id.topImageView);
		mTopTextView = (TextView) mTopLinearLayout.findViewById(R.id.topTextView);	
		
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar_relLayout =(PrinterProgressbar)findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(android.view.View.GONE);
		mNo_data = (LinearLayout) findViewById(R.id.eventlist_no_data);
		
		mEvent_sort = (LinearLayout) findViewById(R.id.event_sort);
		mEvent_sort_type = (LinearLayout) mEvent_sort.findViewById(R.id.event_sort_type);
		mEvent_sort_type.setOnClickListener(this);
		mEvent_sort_type_tv = (TextView) mEvent_sort.findViewById(R.id.event_sort_type_tv);
		mEvent_sort_type_img = (ImageView) mEvent_sort.findViewById(R.id.event_sort_type_img);
		// Type codes "1" and "2" get a shortened label, a full-name tag and the active colour. Any
		// other code leaves the tag at the placeholder 类型.
		mEvent_sort_type_tv.setTag("类型");
		if(mType.equals("0")){
			mEvent_sort_type_tv.setText("类型");
		}else if(mType.equals("1")){
			mEvent_sort_type_tv.setText("电商...");
			mEvent_sort_type_tv.setTag("电商会议");
			mEvent_sort_type_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mType.equals("2")){
			mEvent_sort_type_tv.setText("疯人...");
			mEvent_sort_type_tv.setTag("疯人会");
			mEvent_sort_type_tv.setTextColor(Color.parseColor("#1d71da"));
		}
		
		mEvent_sort_area = (LinearLayout) mEvent_sort.findViewById(R.id.event_sort_area);
		mEvent_sort_area.setOnClickListener(this);
		mEvent_sort_area_tv = (TextView) mEvent_sort_area.findViewById(R.id.event_sort_area_tv);
		mEvent_sort_area_img = (ImageView) mEvent_sort_area.findViewById(R.id.event_sort_area_img);
		// Area codes are the city names themselves, so a listed city sets text and tag to the same
		// name. "all" or an unlisted city keeps the placeholder tag 地区.
		mEvent_sort_area_tv.setTag("地区");
		if(mArea.equals("all")){
			mEvent_sort_area_tv.setText("地区");
		}else if(mArea.equals("北京")){
			mEvent_sort_area_tv.setText("北京");
			mEvent_sort_area_tv.setTag("北京");
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mArea.equals("上海")){
			mEvent_sort_area_tv.setText("上海");
			mEvent_sort_area_tv.setTag("上海");
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mArea.equals("广州")){
			mEvent_sort_area_tv.setText("广州");
			mEvent_sort_area_tv.setTag("广州");
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mArea.equals("深圳")){
			mEvent_sort_area_tv.setText("深圳");
			mEvent_sort_area_tv.setTag("深圳");
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mArea.equals("成都")){
			mEvent_sort_area_tv.setText("成都");
			mEvent_sort_area_tv.setTag("成都");
			mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
		}
		
		
		mEvent_sort_topic = (LinearLayout) mEvent_sort.findViewById(R.id.event_sort_topic);
		mEvent_sort_topic.setOnClickListener(this);
		mEvent_sort_topic_tv = (TextView) mEvent_sort_topic.findViewById(R.id.event_sort_topic_tv);
		mEvent_sort_topic_img = (ImageView) mEvent_sort_topic.findViewById(R.id.event_sort_topic_img);
		// Topic codes 101 to 113 map to the names in mSort_topicList. Names of three or more
		// characters show their first two characters plus "...", while the tag keeps the full
		// name, e.g. 大数据 shows as 大数....
		mEvent_sort_topic_tv.setTag("主题");
		if(mTopic.equals("0")){
			mEvent_sort_topic_tv.setText("主题");
		}else if(mTopic.equals("101")){
			mEvent_sort_topic_tv.setText("电商");
			mEvent_sort_topic_tv.setTag("电商");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("102")){
			mEvent_sort_topic_tv.setText("移动");
			mEvent_sort_topic_tv.setTag("移动");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("103")){
			mEvent_sort_topic_tv.setText("创业");
			mEvent_sort_topic_tv.setTag("创业");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("105")){
			mEvent_sort_topic_tv.setText("营销");
			mEvent_sort_topic_tv.setTag("营销");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("106")){
			mEvent_sort_topic_tv.setText("品牌");
			mEvent_sort_topic_tv.setTag("品牌");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("104")){
			mEvent_sort_topic_tv.setText("技术");
			mEvent_sort_topic_tv.setTag("技术");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("107")){
			mEvent_sort_topic_tv.setText("O2...");
			mEvent_sort_topic_tv.setTag("O2O");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("108")){
			mEvent_sort_topic_tv.setText("传统");
			mEvent_sort_topic_tv.setTag("传统");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("109")){
			mEvent_sort_topic_tv.setText("跨境");
			mEvent_sort_topic_tv.setTag("跨境");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("110")){
			mEvent_sort_topic_tv.setText("物流");
			mEvent_sort_topic_tv.setTag("物流");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("111")){
			mEvent_sort_topic_tv.setText("大数...");
			mEvent_sort_topic_tv.setTag("大数据");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("112")){
			mEvent_sort_topic_tv.setText("电商...");
			mEvent_sort_topic_tv.setTag("电商服务");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}else if(mTopic.equals("113")){
			mEvent_sort_topic_tv.setText("互联...");
			mEvent_sort_topic_tv.setTag("互联网金融");
			mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
		}
		
		
		mEvent_sort_Lin = (LinearLayout) findViewById(R.id.event_sort_Lin);
		mEvent_sort_list = (ListView) mEvent_sort_Lin.findViewById(R.id.event_sort_list);
		// Applies a choice from the open panel. The adapter's left, center and right flags tell
		// which list is shown (type, area, topic). The chosen filter is set from the position, and
		// the other two codes are re-derived from their buttons' tags. This keeps all three codes
		// matching the buttons before loadData runs.
		mEvent_sort_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A filter change starts again from the first page and asks for a jump to the top
				// when the result arrives.
				mIsDropDown = true;
				mFlag = "1100,0";
				mTimes = 0;
				boolean isLeft = mEventSortListApdater.isLeft();
				boolean isRight = mEventSortListApdater.isRight();
				boolean isCenter = mEventSortListApdater.isCenter();
				if(isCenter){
					String type = mSort_areaList.get(position);
					if(type.equals("全部")){
						mEvent_sort_area_tv.setTag("地区");
						mEvent_sort_area_tv.setText("地区");
						mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
						 mArea = "all";
					}else{
						mArea = type;
						mEvent_sort_area_tv.setTag(type);
						// Shortening is for display only; the full name was already stored in the
						// tag above.
						if(type.length() >= 3){
							type = type.substring(0,2)+"...";
						}
						mEvent_sort_area_tv.setText(type);
						mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
					}
					// Tag-to-code table for topics, the reverse of the mapping in initialize. A
					// tag matching none of these leaves mTopic unchanged.
					if(mEvent_sort_topic_tv.getTag().toString().equals("主题")){
						 mTopic = "0";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("电商")){
						 mTopic = "101";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("移动")){
						 mTopic = "102";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("创业")){
						 mTopic = "103";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("营销")){
						 mTopic = "105";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("品牌")){
						 mTopic = "106";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("技术")){
						 mTopic = "104";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("O2O")){
						 mTopic = "107";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("传统")){
						 mTopic = "108";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("跨境")){
						 mTopic = "109";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("物流")){
						 mTopic = "110";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("大数据")){
						 mTopic = "111";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("电商服务")){
						 mTopic = "112";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("互联网金融")){
						 mTopic = "113";
					}
					
					if(mEvent_sort_type_tv.getTag().toString().equals("类型")){
						 mType = "0";
					}else if(mEvent_sort_type_tv.getTag().toString().equals("电商会议")){
						 mType = "1";
					}else if(mEvent_sort_type_tv.getTag().toString().equals("疯人会")){
						 mType = "2";
					}
				}else if(isRight){
					// Topic chosen: the name is mapped to its code, then stored as the tag and
					// shortened for the label.
					String type = mSort_topicList.get(position);
					if(type.equals("全部")){
						mEvent_sort_topic_tv.setTag("主题");
						mEvent_sort_topic_tv.setText("主题");
						mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
						 mTopic = "0";
					}else{
						if(type.equals("电商")){
							 mTopic = "101";
						}else if(type.equals("移动")){
							 mTopic = "102";
						}else if(type.equals("电商")){
							 mTopic = "101";
						}else if(type.equals("移动")){
							 mTopic = "102";
						}else if(type.equals("创业")){
							 mTopic = "103";
						}else if(type.equals("营销")){
							 mTopic = "105";
						}else if(type.equals("品牌")){
							 mTopic = "106";
						}else if(type.equals("技术")){
							 mTopic = "104";
						}else if(type.equals("O2O")){
							 mTopic = "107";
						}else if(type.equals("传统")){
							 mTopic = "108";
						}else if(type.equals("跨境")){
							 mTopic = "109";
						}else if(type.equals("物流")){
							 mTopic = "110";
						}else if(type.equals("大数据")){
							 mTopic = "111";
						}else if(type.equals("电商服务")){
							 mTopic = "112";
						}else if(type.equals("互联网金融")){
							 mTopic = "113";
						}
						
						mEvent_sort_topic_tv.setTag(type);
						if(type.length() >= 3){
							type = type.substring(0,2)+"...";
						}
						mEvent_sort_topic_tv.setText(type);
						mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
					}
					// The area code is the tag itself unless the tag is the placeholder, since
					// area names are sent as they are.
					if(mEvent_sort_area_tv.getTag().toString().equals("地区")){
						 mArea = "all";
					}else{
						 mArea = mEvent_sort_area_tv.getTag().toString();
					}
					if(mEvent_sort_type_tv.getTag().toString().equals("类型")){
						 mType = "0";
					}else if(mEvent_sort_type_tv.getTag().toString().equals("电商会议")){
						 mType = "1";
					}else if(mEvent_sort_type_tv.getTag().toString().equals("疯人会")){
						 mType = "2";
					}
				}else if(isLeft){
					// Type chosen: 电商会议 gives "1" and 疯人会 gives "2".
					String type = mSort_typeList.get(position);
					if(type.equals("全部")){
						mEvent_sort_type_tv.setTag("类型");
						mEvent_sort_type_tv.setText("类型");
						mEvent_sort_type_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
						 mType = "0";
					}else{
						if(type.equals("电商会议")){
							 mType = "1";
						}else if(type.equals("疯人会")){
							 mType = "2";
						}
						
						mEvent_sort_type_tv.setTag(type);
						if(type.length() >= 3){
							type = type.substring(0,2)+"...";
						}
						mEvent_sort_type_tv.setText(type);
						mEvent_sort_type_tv.setTextColor(Color.parseColor("#0062b0"));
						mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
					}
					if(mEvent_sort_topic_tv.getTag().toString().equals("主题")){
						 mTopic = "0";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("电商")){
						 mTopic = "101";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("移动")){
						 mTopic = "102";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("创业")){
						 mTopic = "103";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("营销")){
						 mTopic = "105";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("品牌")){
						 mTopic = "106";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("技术")){
						 mTopic = "104";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("O2O")){
						 mTopic = "107";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("传统")){
						 mTopic = "108";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("跨境")){
						 mTopic = "109";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("物流")){
						 mTopic = "110";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("大数据")){
						 mTopic = "111";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("电商服务")){
						 mTopic = "112";
					}else if(mEvent_sort_topic_tv.getTag().toString().equals("互联网金融")){
						 mTopic = "113";
					}
					
					if(mEvent_sort_area_tv.getTag().toString().equals("地区")){
						 mArea = "all";
					}else{
						 mArea = mEvent_sort_area_tv.getTag().toString();
					}
				}
					

				// With all filters at default, the next server page may carry the extra URL
				// argument in loadHttpData.
				if(mArea.equals("all") && mTopic.equals("0") && mType.equals("0")){
					mIsDefault = true;
				}else{
					mIsDefault = false;
				}
				// mEvent_sort_state is reset along with hiding the panel, so the next button tap
				// opens a panel instead of switching.
				loadData();
				mEvent_sort_Lin.setVisibility(android.view.View.GONE);
				mEvent_sort_state = 0;
			}
		});
		
		mEvent_sort_other = (ImageView) mEvent_sort_Lin.findViewById(R.id.event_sort_other);	
		// A zero-length animation from 0.8 to 0.8 alpha with fillAfter keeps the area below the
		// panel at 80% opacity. Tapping that area closes the panel in onClick.
		AlphaAnimation alpha = new AlphaAnimation(0.8f, 0.8f);
	        alpha.setDuration(0);
	        alpha.setFillAfter(true);
	        mEvent_sort_other.startAnimation(alpha);
	        mEvent_sort_other.setOnClickListener(this);
	}

	/**
	 * Overrides the base hook to set the inherited mIsTop flag to false.
	 */
	@Override
	protected void init() {
		mIsTop = false;
	}
	
	/**
	 * Opens the detail screen for a tapped event. mDataList is rebuilt from all loaded items so
	 * the detail screen gets every id and the tapped index. The position is shifted by one for the
	 * header row, so the first event row (position 1) becomes index 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
			// The cast to EventListItem2 holds because every item this class adds to mItems is an
			// EventListItem2.
			mDataList.clear();
			for(int i = 0; i < mItems.size(); i++){

				 IListItem item = mItems.get(i);
				 EventListItem2 dataListItem = (EventListItem2) item;
				 EventListBean2.ArticleEntry articleEntry = (EventListBean2.ArticleEntry)dataListItem.getEntry();
				 mDataList.add(articleEntry.getId());
			}
		
		if (getListView().getHeaderViewsCount() > 0)
		    position -= 1;
		
		// Positions at or beyond mItems.size() open nothing.
		if (position < mItems.size()) {
			IListItem item = mItems.get(position);
			 EventListItem2 dataListItem = (EventListItem2) item;
			 EventListBean2.ArticleEntry articleEntry = (EventListBean2.ArticleEntry)dataListItem.getEntry();
			Intent intent = new Intent(EventListNewActivity.this,ArticleDetailActivity.class);
			// The source label adds each active filter's displayed text, shortened labels
			// included. With type shown as 电商... and area as 北京, it becomes 发现-活动-电商...-北京.
			String source = "";
			String type = mEvent_sort_type_tv.getText().toString();
			String area = mEvent_sort_area_tv.getText().toString();
			String sort = mEvent_sort_topic_tv.getText().toString();
			if(!"类型".equals(type)){
				source += "-" + type;
			}
			if(!"地区".equals(area)){
				source += "-" + area;
			}
			if(!"主题".equals(sort)){
				source += "-" + sort;
			}
			intent.putExtra("source", "发现-活动" + source);
			intent.putExtra("id", String.valueOf(articleEntry.getId()));
			intent.putExtra("title", "电商活动");
			intent.putExtra("sort_id", String.valueOf(articleEntry.getChannelId()));
			intent.putExtra("position", position);
			intent.putExtra("list", (Serializable)mDataList);
			intent.putExtra("from", "faxianhuodong");
     		startActivity(intent);
     		overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
		}
	}
	
	/**
	 * Chooses where the next page comes from. On a first page (mFlag "1100,0") it queries the
	 * local cache, picking the selection from which of the three filters are set; the eight
	 * branches cover every combination. Any other mFlag goes straight to loadHttpData.
	 */
	private void loadData() {
		if ("1100,0".equals(mFlag)) {
			if (!mArea.equals("all") && mTopic.equals("0") && mType.equals("0")) {
				// Each branch cancels the previous query and increments the token, so a slower
				// earlier result is discarded in onQueryComplete.
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"city=?", new String[] { mArea },
					"_id asc");
			} else if (!mTopic.equals("0") && mArea.equals("all") && mType.equals("0")){
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				// Topic and type codes are matched with LIKE '%code%', so the code may appear
				// anywhere in the column's text. Codes are passed as bound arguments, not joined
				// into the selection string.
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"type like ?", new String[] { "%"+mTopic+"%" },
					"_id asc");
			} else if (mTopic.equals("0") && mArea.equals("all") && !mType.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"articletype like ?", new String[] { "%"+mType+"%" },
					"_id asc");
			} else if (mTopic.equals("0") && !mArea.equals("all") && !mType.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"articletype like ? and city = ?", new String[] { "%"+mType+"%" , mArea },
					"_id asc");
			} else if (!mTopic.equals("0") && !mArea.equals("all") && mType.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"type like ? and " + " city=?", new String[] { "%"+mTopic+"%" ,mArea },
					"_id asc");
			} else if (!mTopic.equals("0") && mArea.equals("all") && !mType.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"type like ? and articletype like ?", new String[] { "%"+mTopic+"%" , "%"+mType+"%" },
					"_id asc");
			} else if (!mTopic.equals("0") && !mArea.equals("all") && !mType.equals("0")) {
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					"type like ? and city=? and articletype like ? ", new String[] { "%"+mTopic+"%" , mArea , "%"+mType+"%" },
					"_id asc");
			} else if (mTopic.equals("0") && mArea.equals("all") && mType.equals("0")) {
				// No filters: every cached row is returned in _id order.
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.EventArticles.CONTENT_URI,
					EVENT_ARTICLE_ENTRY_PROJECTION,
					null, null, "_id asc");
			}
		} else {
			loadHttpData();
		}
	}

	/**
	 * Requests the next page when the service is connected and no request is in flight. Online, it
	 * marks the footer as loading, sends the filters, mFlag and a page size of 20, sets
	 * mIsLoadArticle and adjusts the status views. Offline, it ends any refresh and either shows
	 * the offline view (no cache) or keeps cached items with the footer in a failure or retry
	 * state.
	 */
	public void loadHttpData() {
	    if(mService == null) {
		Logger.w("HttpService is null");
	    } else if(!mIsLoadArticle) {
		if(isNetConnected()) {
		    // The footer switches to VIEW_FLAG_SHOWALL and no request is sent; mIsLoadArticle
		    // stays false.
		    if (mFlag.equals("-1")) {
			if (mAdapter != null) {
			    mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
			}
		    } else {
			if (mAdapter != null && mAdapter.getMoreView() != null) {
			    // The loading state is entered only once, so a repeated call while the footer
			    // already shows loading does not call onLoadingToLoadData again.
			    if (mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
			    	mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
				mAdapter.onLoadingToLoadData();
			    }
			}
			
			// The extra URL argument is passed only for the first load with default filters
			// (mTimes 0). Every other request passes an empty string.
			if(mIsDefault){
				if(mTimes == 0){
					mService.loadEventListNewData(mArea,mTopic,mFlag, mType, 20,"http://app.example/mobiledata/xml/saveas/v3_9/find_conference1.xml",System.currentTimeMillis(), mCallback);
				}else{
					mService.loadEventListNewData(mArea,mTopic,mFlag, mType, 20,"",System.currentTimeMillis(), mCallback);
				}
			}else{
				mService.loadEventListNewData(mArea,mTopic,mFlag, mType, 20,"",System.currentTimeMillis(), mCallback);
			}
			
			mIsLoadArticle = true;
			
			mOffline_content.setVisibility(View.GONE);
			mNo_data.setVisibility(View.GONE);
			// With cached items on screen, the spinner is hidden and the list stays visible while
			// the request runs. Without cache, the spinner is hidden only when the adapter already
			// reports more than one row.
			if (mHasCache) {
			    mProgressBar_relLayout.setVisibility(View.GONE);
			    mRefreshContainer.setVisibility(View.VISIBLE);
			    // "0" in mFlag also starts the refresh container's own refresh display.
			    if ("0".equals(mFlag)) {
				mRefreshContainer.refreshForActivity();
			    }
			} else if (mAdapter.getCount() > 1){
			    mProgressBar_relLayout.setVisibility(View.GONE);
			}
		    }
		} else {
		    // Offline: any pull-to-refresh in progress is ended first so the indicator does not
		    // stay up.
		    if (mRefreshContainer.isRefreshing) {
			mRefreshContainer.finishRefresh();
		    }
		    // Without cache, the list is hidden and emptied and only the offline view remains;
		    // tapping it retries through onClick.
		    if (!mHasCache) {
			if (mAdapter.getCount() > 1) {
			getListView().setVisibility(View.GONE);
			    mAdapter.clearItems();
			}
			mProgressBar_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
		    } else {
			// Cached first page: with no footer view, the adapter keeps appending and the list
			// jumps to the top. With a footer, it shows the failure state and the scroll request
			// is dropped.
			if ("1100,0".equals(mFlag)) {
			    if (mAdapter.getMoreView() == null) {
				mAdapter.setKeepOnAppending(true);
				mAdapter.notifyDataSetChanged();
				if (getListView().getCount() > 0) {
				    getListView().requestFocusFromTouch();
				    getListView().setSelection(0);
				}
			    } else {
				mAdapter.setKeepOnAppending(true);
				mAdapter.onFailToLoadData();
				mIsDropDown = false;
			    }
			} else {
			    if (mAdapter.getMoreView() != null) {
				mAdapter.onFailToLoadData();
			    }
			}
		    }
		}
	    }
	}

	/**
	 * Receives cache query results. It holds the activity weakly and ignores results that arrive
	 * after finishing or that carry an older token. Rows with size 0 feed the recommendation
	 * banner, rows with size 1 become list entries, and rows with any other size are skipped.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
	    
	    private final WeakReference<EventListNewActivity> mActivity;
	    
	    public QueryHandler(Context context) {
		super(context.getContentResolver());
		mActivity = new WeakReference<EventListNewActivity>((EventListNewActivity) context);
	    }
	    
	    @Override
	    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		Logger.d("EventListActivity$QueryHandler::onQueryComplete()");

		final EventListNewActivity activity = mActivity.get();
		if (activity != null && !activity.isFinishing()) {
		    if (token != activity.mCurQueryToken) {
			if (cursor != null) {
			    cursor.close();
			}
			// A stale result has its cursor closed here because the return skips the close at the
			// end.
			return;
		    }

		    EventListBean2 eventListBean = new EventListBean2();
		    List<IListItem> items = new ArrayList<IListItem>();
		    // A null cursor gives an empty list, which still leads to the network request below.
		    while (cursor != null && cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("articleId"));
			String title = cursor.getString(cursor.getColumnIndex("title"));
			int channelId = cursor.getInt(cursor.getColumnIndex("channelId"));
			String icon = cursor.getString(cursor.getColumnIndex("icon"));
			String time = cursor.getString(cursor.getColumnIndex("time"));
			String city = cursor.getString(cursor.getColumnIndex("city"));
			String des = cursor.getString(cursor.getColumnIndex("description"));
			String flag = cursor.getString(cursor.getColumnIndex("flag"));
			String endtime = cursor.getString(cursor.getColumnIndex("endtime"));
			int recommend = cursor.getInt(cursor.getColumnIndex("recommend"));
			int coupon = cursor.getInt(cursor.getColumnIndex("coupon"));
			int free = cursor.getInt(cursor.getColumnIndex("free"));
			int size = cursor.getInt(cursor.getColumnIndex("size"));
			String theme = cursor.getString(cursor.getColumnIndex("type"));
			int level = cursor.getInt(cursor.getColumnIndex("level"));
			int articletype = cursor.getInt(cursor.getColumnIndex("articletype"));
			int urlflag = cursor.getInt(cursor.getColumnIndex("urlflag"));
			String url = cursor.getString(cursor.getColumnIndex("url"));
			// Banner row: it is shown only when offline, its id is not "0" and all filters are
			// default. Online, the server reply decides the banner instead.
			if (size == 0) {
			    moduleRecommendId = Integer.toString(id);
			    inflateImageForTopic(icon, mTopImageView);
			    mTopTextView.setText(title);

			    if (isNetConnected()) {
				mTopLinearLayout.setVisibility(View.GONE);
				eventlist_toplinearlayout.setVisibility(View.GONE);
			    } else if ("0".equals(moduleRecommendId)) {
				mTopLinearLayout.setVisibility(View.GONE);
				eventlist_toplinearlayout.setVisibility(View.GONE);
			    } else if (!isNetConnected() && !"0".equals(moduleRecommendId)) {
				mTopLinearLayout.setVisibility(View.VISIBLE);
				eventlist_toplinearlayout.setVisibility(View.VISIBLE);
			    }
			    if(!"0".equals(mType) || !"all".equals(mArea) || !"0".equals(mTopic)){
			    	mTopLinearLayout.setVisibility(View.GONE);
					eventlist_toplinearlayout.setVisibility(View.GONE);
			    }
			} else if(size == 1) {
			    // List row: rebuilt as an ArticleEntry of a new EventListBean2 and wrapped in an
			    // EventListItem2.
			    EventListBean2.ArticleEntry articleEntry = eventListBean.new ArticleEntry();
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
			    articleEntry.setType(theme);
			    articleEntry.setArticletype(articletype);
			    articleEntry.setLevel(level);
			    articleEntry.setUrlflag(urlflag);
			    articleEntry.setUrl(url);

			    EventListItem2 eventListItem = new EventListItem2();
			    eventListItem.setDate();
			    eventListItem.setContext(EventListNewActivity.this);
			    eventListItem.setEntry(articleEntry);
			    items.add(eventListItem);
			}
		        
			// Ends holding the flag of the last row in _id order.
			mTempFlag = flag;
		    }
		    // The cache result replaces mItems even when it is empty.
		    mItems.clear();
		    for(int i = 0; i < items.size(); i++){
		    	mItems.add(items.get(i));
		    }

		    

		    // Cached items are shown at once and mHasCache is set. An empty cache shows the
		    // spinner while the network request runs.
		    if (items != null && items.size() > 0 && items.get(0) != null) {
		    	if(!"0".equals(mType) || !"all".equals(mArea) || !"0".equals(mTopic)){
		    		mTopLinearLayout.setVisibility(View.GONE);
					eventlist_toplinearlayout.setVisibility(View.GONE);
			    }
			mHasCache = true;
			mProgressBar_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.GONE);
			mRefreshContainer.setVisibility(View.VISIBLE);
			mNo_data.setVisibility(View.GONE);
			
			activity.mAdapter.setFlag(1);
			activity.mAdapter.loadItems(items);
			activity.getListView().setVisibility(View.VISIBLE);
		    } else if (items.size() == 0){
			mHasCache = false;
			mProgressBar_relLayout.setVisibility(View.VISIBLE);
		    }
		    // Whatever the cache held, a first-page network request follows. Cached rows stay on
		    // screen only until the reply replaces them.
		    activity.mFlag = "1100,0";
		    activity.loadHttpData();

		}
		if (cursor != null) {
		    cursor.close();
		}
	    }
	    
	}
	
	/**
	 * Handles service replies. An ErrorInfo ends loading and, if nothing is cached, falls back to
	 * the offline view. An EventListBean2 is written to the cache on first pages before anything
	 * is posted, and the list update is then posted to mUIHandler.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
	    
	    @Override
	    public void onHttpReqCompleted(Object obj) {
		Logger.d("HttpServiceCallback::onHttpReqCompleted()");

		if (obj instanceof ErrorInfo) {
		    mUIHandler.post(new Runnable() {
			
			@Override
			public void run() {
			    if (mRefreshContainer.isRefreshing) {
				mRefreshContainer.finishRefresh();
			    }
			    if (!mHasCache) {
			    	mProgressBar_relLayout.setVisibility(View.GONE);
			    	getListView().setVisibility(View.GONE);
			    	mOffline_content.setVisibility(View.VISIBLE);
				mTopLinearLayout.setVisibility(View.GONE);
				eventlist_toplinearlayout.setVisibility(View.GONE);
			    }
			    // On error, a first page hides the banner and a later page puts the footer into
			    // its failure state. Either way mIsLoadArticle is cleared so the next request can
			    // start.
			    if (mAdapter != null) {
				if ("1100,0".equals(mFlag)) {
				    mTopLinearLayout.setVisibility(View.GONE);
				    eventlist_toplinearlayout.setVisibility(View.GONE);
				} else {
				    if (mAdapter.getMoreView() != null) {
					mAdapter.onFailToLoadData();
				    }
				}
			    }
			    mIsLoadArticle = false;
			}
		    });

		} else if (obj instanceof EventListBean2) {
		    final EventListBean2 eventListBean = (EventListBean2) obj;
		    final ArrayList<EventListBean2.ArticleEntry> articleList = eventListBean.getArticleList();
		    final EventListBean2.ModuleRecommendEntry moduleRecommendEntry = eventListBean.getModuleRecommendEntry();
		    List<IListItem> items = new ArrayList<IListItem>();
		    ArrayList<ContentProviderOperation> ops = null;
		    // firstPage is judged from mFlag when the reply arrives, not from the flag the request
		    // was sent with. The onResume reload therefore counts as a first page whenever mFlag
		    // still holds "1100,0" at that moment.
		    final boolean firstPage = "1100,0".equals(mFlag);
		    if (firstPage) {
			ops = new ArrayList<ContentProviderOperation>();
		    }
		    // Id of the banner row to keep in the cache; "0" is written when the reply has no
		    // recommendation.
		    String saveArticleId = "0";

		    // With a recommendation, its row is updated if an articleId match exists and inserted
		    // otherwise, always with size 0. A null cursor from the existence check counts as no
		    // match.
		    if (moduleRecommendEntry != null && firstPage) {
			saveArticleId = Integer.toString(moduleRecommendEntry.getId());
			ContentValues mValues = new ContentValues();
	    		mValues.put("articleId", moduleRecommendEntry.getId());
	    		mValues.put("title", moduleRecommendEntry.getTitle());
	    		mValues.put("icon", moduleRecommendEntry.getIcon());
	    		mValues.put("size", 0);
	    		
			Cursor curArticle = getContentResolver().query(
				Normevio.EventArticles.CONTENT_URI,
				new String[]{"articleId"},
				"articleId=?",
				new String[]{String.valueOf(moduleRecommendEntry.getId())}, null);
			if (curArticle != null) {
			    if (curArticle.moveToNext()) {
				ops.add(ContentProviderOperation.newUpdate(Normevio.EventArticles.CONTENT_URI)
				    .withSelection("articleId=?", 
				    	new String[]{String.valueOf(moduleRecommendEntry.getId())})
				    	.withValues(mValues)
				    	.build());
			    } else {
				ops.add(ContentProviderOperation.newInsert(
				    Normevio.EventArticles.CONTENT_URI).withValues(mValues).build());
			    }
			    curArticle.close();
			} else {
			    ops.add(ContentProviderOperation.newInsert(
				Normevio.EventArticles.CONTENT_URI).withValues(mValues).build());
			}
		    } else if (moduleRecommendEntry == null && firstPage) {
			saveArticleId = "0";
			ContentValues mValues = new ContentValues();
	    		mValues.put("articleId", saveArticleId);
	    		mValues.put("size", 0);
			ops.add(ContentProviderOperation.newDelete(Normevio.EventArticles.CONTENT_URI)
				.withSelection("size = 0", null).build());
			ops.add(ContentProviderOperation.newInsert(
        		    Normevio.EventArticles.CONTENT_URI).withValues(mValues).build());
		    }
		    // Queued after the banner write so only older banner rows go. With a recommendation of
		    // id 57, rows with size 0 and an articleId other than 57 are deleted, and the row just
		    // written stays.
		    if (firstPage) {
		    	ops.add(ContentProviderOperation.newDelete(
                    Normevio.EventArticles.CONTENT_URI)
                    .withSelection("articleId <> ? and size = 0",
                    	new String[]{String.valueOf(saveArticleId)}).build());
                    }
		    // Every article becomes a list item. Only on a first page is it also written to the
		    // cache, with size 1 and the reply's flag; later pages are shown but not cached.
		    if (articleList != null && articleList.size() > 0) {
			for (int i = 0, size = articleList.size(); i < size; i++) {
			    EventListBean2.ArticleEntry articleEntry = articleList.get(i);
			    EventListItem2 eventListItem = new EventListItem2();
			    eventListItem.setContext(EventListNewActivity.this);
			    eventListItem.setEntry(articleEntry);
			    eventListItem.setDate();
			    items.add(eventListItem);

			    if (firstPage) {
				ContentValues mValues = new ContentValues();
				mValues.put("articleId", articleEntry.getId());
				mValues.put("title", articleEntry.getTitle());
				mValues.put("channelId", articleEntry.getChannelId());
				mValues.put("icon", articleEntry.getIcon());
				mValues.put("time", articleEntry.getTime());
				mValues.put("city", articleEntry.getCity());
				mValues.put("description", articleEntry.getDescription());
				mValues.put("type", articleEntry.getTheme());
				mValues.put("endtime", articleEntry.getEndtime());
				mValues.put("free", articleEntry.getFree());
				mValues.put("recommend", articleEntry.getRecommend());
				mValues.put("coupon", articleEntry.getCoupon());
				mValues.put("size", 1);
				mValues.put("level", articleEntry.getLevel());
				mValues.put("articletype", articleEntry.getArticletype());
				mValues.put("urlflag", articleEntry.getUrlflag());
				mValues.put("url", articleEntry.getUrl());
				mValues.put("flag", eventListBean.getFlag());
				
				// Each article costs one synchronous existence query before the batch is applied.
				Cursor curArticle = getContentResolver().query(
					Normevio.EventArticles.CONTENT_URI,
					new String[]{"articleId"},
					"articleId=?",
					new String[]{String.valueOf(articleEntry.getId())}, null);
				if (curArticle != null) {
				    if (curArticle.moveToNext()) {
					ops.add(ContentProviderOperation.newUpdate(Normevio.EventArticles.CONTENT_URI)
					    .withSelection("articleId=?", 
					    	new String[]{String.valueOf(articleEntry.getId())})
					    	.withValues(mValues)
						.build());
				    } else {
					ops.add(ContentProviderOperation.newInsert(Normevio.EventArticles.CONTENT_URI)
					    .withValues(mValues).build());
				    }
				    curArticle.close();
				} else {
				    ops.add(ContentProviderOperation.newInsert(
				    Normevio.EventArticles.CONTENT_URI).withValues(mValues).build());
				}
			    }
			}
		    }

		    // All queued operations go to the provider in one applyBatch call. Failures are only
		    // logged, and the list is still updated from the reply.
		    if (ops != null) {
			ContentResolver resolver = getContentResolver();
			try {
			    resolver.applyBatch("com.normevio.provider.Normevio", ops);
			} catch (RemoteException re) {
			    Logger.d("", re);
			} catch (OperationApplicationException oe) {
			    Logger.d("", oe);
			}
		    }

		    // Wait for DB persistence complete then dump the result to
		    // screen
		    final List<IListItem> tempItems = items;
		    mUIHandler.post(new Runnable() {
			
			@Override
			public void run() {
			    // Success path: status views are reset, the spinner is hidden and the list
			    // container is shown before the items change.
			    mProgressBar_relLayout.setVisibility(View.GONE);
			    mOffline_content.setVisibility(View.GONE);
			    mRefreshContainer.setVisibility(View.VISIBLE);
			    mNo_data.setVisibility(View.GONE);
			    
			    // The banner takes the reply's recommendation on first pages and is visible only
			    // while all filters are default.
			    if (moduleRecommendEntry != null && firstPage) {
				    moduleRecommendId = Integer.toString(moduleRecommendEntry.getId());
				    inflateImageForTopic(moduleRecommendEntry.getIcon(), mTopImageView);
				    if("0".equals(mType) && "all".equals(mArea) && "0".equals(mTopic)){
				    	mTopTextView.setText(moduleRecommendEntry.getTitle());
				    	mTopLinearLayout.setVisibility(View.VISIBLE);
						eventlist_toplinearlayout.setVisibility(View.VISIBLE);
				    }else{
				    	mTopLinearLayout.setVisibility(View.GONE);
						eventlist_toplinearlayout.setVisibility(View.GONE);
				    }
				} else if (moduleRecommendEntry == null && firstPage) {
				    mTopLinearLayout.setVisibility(View.GONE);
				    eventlist_toplinearlayout.setVisibility(View.GONE);
				}
			    // A null article list also takes this success path; only an empty list goes to the
			    // no-data handling below.
			    if (articleList == null || articleList.size() != 0) {
				// Default-filter successes increment mTimes, so later requests stop passing the
				// extra URL argument. A filtered success resets it to 0.
				if (mIsDefault) {
				    mTimes++;
				} else {
				    mTimes = 0;
				}

				if (firstPage) {
				    mAdapter.setFlag(1);
				    getListView().setVisibility(View.VISIBLE);
				} else {
				    
				    // For later pages, the DORATING preference decides the adapter flag: false
				    // gives flag 0, and true gives flag 1 with the footer set to loading.
				    SharedPreferences sharedPreferences = getSharedPreferences("dorating",Context.MODE_PRIVATE);   
				     
					boolean IsDorating = sharedPreferences.getBoolean("DORATING", false);
					if(!IsDorating){
						mAdapter.setFlag(0);
					}else{
						
						mAdapter.setFlag(1);
				    	mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
				    	
					}
				}
				if (mRefreshContainer.isRefreshing) {
				    mRefreshContainer.finishRefresh();
				}
				// First pages replace mItems. When DORATING is set and the footer is not in
				// VIEW_FLAG_SHOWALL, mItems is cleared too, so the new items replace it instead of
				// extending it.
				if (firstPage) {
				    mItems.clear();
					
				}
				SharedPreferences sharedPreferences = getSharedPreferences("dorating",Context.MODE_PRIVATE);
				boolean IsDorating = sharedPreferences.getBoolean("DORATING", false);
				if(IsDorating){
					if(mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_SHOWALL){
						mItems.clear();
					}
				}
				for(int i = 0; i < tempItems.size(); i++){
					 mItems.add(tempItems.get(i));
				}
				// mItems and the adapter get the same items. mFlag takes the reply's flag, so the
				// next loadHttpData asks for the following page.
				mAdapter.loadItems(tempItems);
				mFlag = eventListBean.getFlag();
				mIsLoadArticle = false;
				mAdapter.notifyDataSetChanged();
				if (getListView().getCount() > 0 && mIsDropDown) {
				    getListView().requestFocusFromTouch();
				    getListView().setSelection(0);
				}
				// Once 20 or more items are held, the scroll-to-top request is dropped.
				if (mItems.size() >= 20) {
				    mIsDropDown = false;
				}
				// DORATING is reset after every successful page, so the onResume reload runs once
				// per time the preference is set.
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("DORATING", false);
				editor.commit();
				
			    } else {
				// Empty reply: with cache, a first page hides the list and shows the no-data view,
				// while a later page puts the footer into VIEW_FLAG_SHOWALL. Without cache, a
				// non-empty adapter is cleared in favour of the no-data view, and an empty one
				// shows the offline view.
				mProgressBar_relLayout.setVisibility(View.GONE);
				if (mRefreshContainer.isRefreshing) {
				    mRefreshContainer.finishRefresh();
				}
				if (mHasCache) {
				    if (firstPage) {
					getListView().setVisibility(View.GONE);
					mNo_data.setVisibility(View.VISIBLE);
				    } else {
					getListView().setVisibility(View.VISIBLE);
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				    }
				} else {
				    if (mAdapter.getCount() != 0) {
					getListView().setVisibility(View.GONE);
					mAdapter.clearItems();
					mNo_data.setVisibility(View.VISIBLE);
				    } else {
					mOffline_content.setVisibility(View.VISIBLE);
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
	 * Binding finishes asynchronously; the connection callbacks set and clear mService.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
	    
	    @Override
	    public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.d("ServiceConnection::onServiceConnected()");
		
		mIsBound = true;
		mService = ((HttpService.ServiceBinder) service).getService();
		// First load of the screen. mFlag starts as "1100,0", so it begins with the cache query.
		loadData();
	    }
	    
	    @Override
	    public void onServiceDisconnected(ComponentName name) {
		Logger.d("ServiceConnection::onServiceDisconnected()");
		// While mService is null, loadHttpData only logs a warning until onServiceConnected runs
		// again.
		mService = null;
	    }
	};
	/**
	 * Dispatches taps by view id. It covers back, the banner, the offline retry, the three filter
	 * buttons, and the dimmed area that closes the panel.
	 */
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.header_img_back:
		this.finish();
		break;
	    // The banner opens the detail screen for moduleRecommendId with sort_id "0" and the plain
	    // source label, without the id list used for list rows.
	    case R.id.topLinearLayout:
	        Intent intent = new Intent(EventListNewActivity.this,ArticleDetailActivity.class);
			intent.putExtra("source", "发现-活动");
			intent.putExtra("id", moduleRecommendId);
			intent.putExtra("title", "电商活动");
			intent.putExtra("sort_id", "0");
			intent.putExtra("from", "faxianhuodong");
     		startActivity(intent);
     		overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
		break;
	    case R.id.offline_content:
		// Retry from the offline view: requests the first page straight from the server and skips
		// the cache query. When offline it shows a dialog instead.
		if (isNetConnected()) {
		   mOffline_content.setVisibility(View.GONE);
		   mProgressBar_relLayout.setVisibility(View.VISIBLE);
		    mFlag = "1100,0";
		    mTimes = 0;
		    loadHttpData();
		} else {
		    showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network), 1);
		}
		break;
	    // Filter buttons: tapping with no panel open opens that filter's list, tapping the open
	    // panel's own button closes it, and tapping another filter's button switches the list
	    // without closing. The current option is marked by the button's displayed text, with the
	    // placeholder label mapped to 全部.
	    case R.id.event_sort_topic:
	    	if(mEvent_sort_state == 0){
	    		mEvent_sort_Lin.setVisibility(android.view.View.VISIBLE);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_topic_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 2;
				mEventSortListApdater.setmList(mSort_topicList);
				mEventSortListApdater.setRight(true);
				mEventSortListApdater.setLeft(false);
				mEventSortListApdater.setCenter(false);
				if(mEvent_sort_topic_tv.getText().toString().equals("主题")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
					mEventSortListApdater.setmCurrent(mEvent_sort_topic_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}else if(mEvent_sort_state == 1 || mEvent_sort_state == 3){
				mEvent_sort_type_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_topic_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 2;
				mEventSortListApdater.setmList(mSort_topicList);
				mEventSortListApdater.setRight(true);
				mEventSortListApdater.setLeft(false);
				mEventSortListApdater.setCenter(false);
				if(mEvent_sort_topic_tv.getText().toString().equals("主题")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
					mEventSortListApdater.setmCurrent(mEvent_sort_topic_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}else if(mEvent_sort_state == 2){
				mEvent_sort_Lin.setVisibility(android.view.View.GONE);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_state = 0;
			}
	    	// Resizes the panel to the list now shown, at most six rows.
	    	setListViewHeightBasedOnChildren(mEvent_sort_list);
			break;
	    case R.id.event_sort_area:
	    	if(mEvent_sort_state == 0){
				mEvent_sort_Lin.setVisibility(android.view.View.VISIBLE);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_area_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 1;
				mEventSortListApdater.setmList(mSort_areaList);
				mEventSortListApdater.setCenter(true);
				mEventSortListApdater.setLeft(false);
				mEventSortListApdater.setRight(false);
				if(mEvent_sort_area_tv.getText().toString().equals("地区")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
		    			mEventSortListApdater.setmCurrent(mEvent_sort_area_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}else if(mEvent_sort_state == 1){
				mEvent_sort_Lin.setVisibility(android.view.View.GONE);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_state = 0;
			}else if(mEvent_sort_state == 2 || mEvent_sort_state == 3){
				mEvent_sort_type_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_area_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 1;
				mEventSortListApdater.setmList(mSort_areaList);
				mEventSortListApdater.setCenter(true);
				mEventSortListApdater.setLeft(false);
				mEventSortListApdater.setRight(false);
				if(mEvent_sort_area_tv.getText().toString().equals("地区")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
		    			mEventSortListApdater.setmCurrent(mEvent_sort_area_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}
	    	setListViewHeightBasedOnChildren(mEvent_sort_list);
			break;
	    case R.id.event_sort_type:
	    	if(mEvent_sort_state == 0){
	    		mEvent_sort_Lin.setVisibility(android.view.View.VISIBLE);
				mEvent_sort_type_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_type_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 3;
				mEventSortListApdater.setmList(mSort_typeList);
				mEventSortListApdater.setLeft(true);
				mEventSortListApdater.setRight(false);
				mEventSortListApdater.setCenter(false);
				if(mEvent_sort_type_tv.getText().toString().equals("类型")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
		    			mEventSortListApdater.setmCurrent(mEvent_sort_type_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}else if(mEvent_sort_state == 3){
				mEvent_sort_Lin.setVisibility(android.view.View.GONE);
				mEvent_sort_type_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_state = 0;
			}else if(mEvent_sort_state == 2 || mEvent_sort_state == 1){
				mEvent_sort_area_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_topic_tv.setTextColor(Color.parseColor("#1d71da"));
				mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
				mEvent_sort_type_tv.setTextColor(Color.parseColor("#0062b0"));
				mEvent_sort_type_img.setImageResource(R.drawable.spinner_select);
				mEvent_sort_state = 3;
				mEventSortListApdater.setmList(mSort_typeList);
				mEventSortListApdater.setLeft(true);
				mEventSortListApdater.setRight(false);
				mEventSortListApdater.setCenter(false);
				if(mEvent_sort_type_tv.getText().toString().equals("类型")){
						mEventSortListApdater.setmCurrent("全部");
				}else{
		    			mEventSortListApdater.setmCurrent(mEvent_sort_type_tv.getText().toString());
				}
				mEventSortListApdater.notifyDataSetChanged();
			}
	    	setListViewHeightBasedOnChildren(mEvent_sort_list);
			break;
	    // Tapping the area below the panel closes it and resets every arrow image.
	    case R.id.event_sort_other:
	    	mEvent_sort_Lin.setVisibility(android.view.View.GONE);
		mEvent_sort_type_img.setImageResource(R.drawable.spinner_no_select);
		mEvent_sort_area_img.setImageResource(R.drawable.spinner_no_select);
		mEvent_sort_topic_img.setImageResource(R.drawable.spinner_no_select);
		mEvent_sort_state = 0;
	    	break;
	    }
	}
	/**
	 * When the DORATING preference is set and the service is connected, reloads with flag "1200,0"
	 * by calling the service directly. This means the mIsLoadArticle guard and footer handling of
	 * loadHttpData are not applied; mCallback clears the preference after a successful reply.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sharedPreferences = getSharedPreferences("dorating",Context.MODE_PRIVATE);   
		 
		boolean IsDorating = sharedPreferences.getBoolean("DORATING", false);
		if(IsDorating && mService != null){
			mIsDropDown = false;
			mService.loadEventListNewData(mArea,mTopic,"1200,0", mType, 20,"",System.currentTimeMillis(), mCallback);
			
			
		}
		// Reports resume and page start under the label 活动 to BfdAgent; onPause reports the
		// matching pause and page end.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "活动");
	}
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "活动");
	}
}
