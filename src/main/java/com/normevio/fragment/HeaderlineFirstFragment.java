/*
 * Shows one channel's headline list as a pull-to-refresh ListView with a swipeable focus-picture
 * gallery as its header, filled first from a local ContentProvider cache and then from HttpService
 * pages. loadData picks the path: with mFkid at "0" it starts a token-guarded AsyncQueryHandler
 * query whose onQueryComplete renders the cached rows and then calls loadHttpData; any other mFkid
 * goes straight to loadHttpData. Network results reach mCallback, which turns entries into list
 * items, rewrites the cache in one batch on a first page, reports ad impressions, and posts
 * rendering to mUIHandler, where the response's fkid becomes mFkid for the next request. mItems
 * holds the same rows the adapter shows so click positions map back to entries, and
 * initNewsGallery rebuilds both the gallery header and the list adapter each time it runs.
 * setActivity must be called before the view is created, since nearly every step uses
 * mHeaderActivity.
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
import android.net.Uri;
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
import android.view.ViewGroup;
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
import com.normevio.activity.PictureSayActivity1;
import com.normevio.R;
import com.normevio.TopicActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.HeadlineListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.data.HeadlineListBean.AppTopicEntry;
import com.normevio.data.HeadlineListBean.ArticleAdEntry;
import com.normevio.data.HeadlineListBean.ArticleEntry;
import com.normevio.data.HeadlineListBean.ArticleUrlEntry;
import com.normevio.data.HeadlineListBean.CorpsEntry;
import com.normevio.data.HeadlineListBean.FocusArticleAdEntry;
import com.normevio.data.HeadlineListBean.FocusArticleEntry;
import com.normevio.data.HeadlineListBean.FocusTopicEntry;
import com.normevio.data.HeadlineListBean.FocusUrlAdEntry;
import com.normevio.data.HeadlineListBean.PicturesayEntry;
import com.normevio.data.HeadlineListBean.TopicEntry;
import com.normevio.data.HeadlineListItem;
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
import com.normevio.view.PrinterProgressbar;
import com.normevio.view.PullToRefreshLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the offline panel and on the gallery's image area; list row clicks and gallery
 * item clicks go through separate listeners set up in initialViews and initNewsGallery.
 */
public class HeaderlineFirstFragment extends Fragment implements View.OnClickListener {
	
	//Gallery广告图
	private NewsGallery mNewsGallery;
	/**
	 * The gallery header currently attached to mListView, kept so the next initNewsGallery call
	 * can remove it before adding the newly inflated one.
	 */
	private RelativeLayout mCacheGalleryLayout;
	private RelativeLayout mNewsGalleryLayout;
	/**
	 * Filled in onCreateView from the default display; initNewsGallery reads its width and
	 * density, so it must be set before any gallery is built.
	 */
	public DisplayMetrics mDisplayMetrics; 
	//要闻下拉刷新容器
	private PullToRefreshLinearLayout mRefreshContainer;
	private ListView mListView;
	private SharedPreferences mSharedPreferences;
	//要闻分类
	private int channelId=00;
	/**
	 * Counts successful non-empty responses since the last reset; 0 selects the first endpoint in
	 * loadHttpData and any positive value the second. Pull-to-refresh and setUserVisibleHint reset
	 * it to 0.
	 */
	private int mTimes=0;
	/**
	 * Set in onServiceConnected and cleared on disconnect; while it is null loadHttpData only
	 * logs.
	 */
	private HttpService mService;
	/**
	 * True once bindService has accepted the binding, so onDestroy knows whether an unbind is
	 * needed.
	 */
	private boolean mIsBound;
	/**
	 * Sent as the first argument of the next list request after Integer.valueOf, so it must hold a
	 * decimal integer string or the parse throws NumberFormatException. "0" marks the first page:
	 * it routes loadData through the cache query and makes mCallback rewrite the cache.
	 */
	private String mFkid="0";
	/** The paging key sent with the request currently in flight. */
	private volatile String mReqFkid="0";
	/**
	 * Overwritten with the fkid column of each cached row as onQueryComplete reads it, so it ends
	 * up holding the last row's value; exposed through getTempFkid and setTempFkid.
	 */
	private String mTempFkid="0";
	/**
	 * Bound to the Looper of the thread that constructs the fragment; mCallback posts all of its
	 * view changes through it.
	 */
	private final Handler mUIHandler=new Handler();
	/**
	 * Null until the first initNewsGallery call, which builds a new adapter on every call; the
	 * setAdapter call in onCreateView may therefore pass null.
	 */
	private HeadlineListAdapter mAdapter =null;
	private PrinterProgressbar mProgressBar_relLayout;
	private RelativeLayout mOffline_content;
	/**
	 * Set through setActivity rather than taken from getActivity(), and used right away in
	 * onCreateView, so it must be non-null by then.
	 */
	private HeaderlineNewsActivity mHeaderActivity;
	/**
	 * Guards against overlapping list requests: loadHttpData sets it before calling the service
	 * and returns early while it is set, and both the error and the success paths of mCallback
	 * clear it. volatile makes a write on one thread visible to reads on another.
	 */
	private volatile boolean mIsLoadArticle=false;
	/**
	 * True when the cache query found no rows; while set, loadHttpData leaves the list hidden
	 * behind the progress bar and failures show the offline panel. The first successful response
	 * clears it.
	 */
	private boolean mHasNotCache=false;
	/**
	 * Runs on its own HandlerThread created in onCreateView; click handlers send it each ad's bi
	 * value as Message.obj.
	 */
	private OpenBiUrlHandler mOpenBiUrlHandler;
	
	/**
	 * Every column onQueryComplete reads back by name; a column written in mCallback but missing
	 * here makes getColumnIndex return -1 when that row is read.
	 */
	private final static String[] HEADLINELIST_ARTICLE_ENTRY_PROJECTION = new String[] {
		"articleId",
		"title",
		"title2",
		"description",
		"icon",
		"pubtime",
		"commentCount",
		"fkid",
		"channelId",
		"type",
		"type2",
		"url"
	};
	
	/**
	 * Mirrors the rows handed to mAdapter in the same order, so a click position minus the header
	 * count indexes into it. A first page replaces its contents, later pages append.
	 */
	List<IListItem> mItems=new ArrayList<IListItem>();
	
	/**
	 * Replaced with a new instance on every initNewsGallery call, along with the gallery itself.
	 */
	private NewsGallery.SpecialTopicGalleryAdapter mGalleryAdapter = null;
	//当前查询的Token
	private int mCurQueryToken = 0;
	private QueryHandler mQueryHandler;//异步查询ContentProvider数据库
	/**
	 * Last raw position reported by the gallery's change listener, reduced modulo the focus list
	 * size when the image area is clicked. Only updated when the gallery has two or more items.
	 */
	private int mGellaryPosition=0;
	/**
	 * Collect CorpsEntry items across a response: the first three go into list1, the rest into
	 * list2, and each list becomes the entry of one list row. Only loadData clears them.
	 */
	private List<CorpsEntry> list1=new ArrayList<CorpsEntry>();
	private List<CorpsEntry> list2=new ArrayList<CorpsEntry>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle=this.getArguments();
		// Missing arguments leave the channel at 0, the one channel that setUserVisibleHint
		// reloads.
		channelId=bundle!=null ? bundle.getInt("id"):0;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.headerline_fragment, null);
		initialViews(view);
		
		
		// A new thread is started each time the view is created, and onDestroyView quits its
		// Looper, so the two calls stay paired.
		HandlerThread openBiThread = new HandlerThread("openBiHandlerThread");
		openBiThread.start();
		mOpenBiUrlHandler = new OpenBiUrlHandler(openBiThread.getLooper(), mHeaderActivity);
		mDisplayMetrics = new DisplayMetrics();
		mHeaderActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);			//获取分辨率
		mListView.setAdapter(mAdapter);
		
		// A fresh QueryHandler per view; setUserVisibleHint may replace it again, and both share
		// mCurQueryToken for filtering.
		mQueryHandler=new QueryHandler(mHeaderActivity);
		// Binding is asynchronous: the first load happens in onServiceConnected, not here.
		// mIsBound records whether the bind was accepted.
		mIsBound = mHeaderActivity.bindService(new Intent(mHeaderActivity.getApplicationContext(), HttpService.class), mServiceConnection,Context.BIND_AUTO_CREATE);
		return view;
	}
	
	private void initialViews(View view) {
		mRefreshContainer = (PullToRefreshLinearLayout)view.findViewById(R.id.listContainer);
		// Hidden until cached or network rows arrive; onQueryComplete, loadHttpData and the
		// callback's render step make it visible.
		mRefreshContainer.setVisibility(View.GONE);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLinearLayout refreshView) {
				// Restarts from the first page: mTimes 0 selects the first endpoint, and mFkid "0"
				// routes loadData through the cache query and makes the response rewrite the
				// cache.
				mTimes = 0;
				mFkid="0";
				loadData();
			}
		});
		//创建ListView数据. 添加ListView当前组件
		mListView = (ListView) view.findViewById(R.id.list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Ignores positions past the last item in mItems.
				if(position-mListView.getHeaderViewsCount()<mItems.size()){
					HeadlineListItem headlineListItem=null;
					// With the gallery header present the list position is one ahead of mItems, so
					// position 4 maps to mItems index 3.
					if(mListView.getHeaderViewsCount() !=0){
						headlineListItem=(HeadlineListItem)mItems.get(position-1);
					}else{
						headlineListItem=(HeadlineListItem)mItems.get(position);
					}
					Object entry=headlineListItem.getEntry();

					if(entry instanceof TopicEntry){
						TopicEntry topicEntry=(TopicEntry)entry;
						Intent intent = new Intent(mHeaderActivity, TopicActivity.class);
						intent.putExtra("url", "http://www.newsportal.example/mobiledata/xml/topics/"+String.valueOf(topicEntry.getId())+".xml");
						intent.putExtra("source", "头条-要闻-焦点图");
				        mHeaderActivity.startActivity(intent);
					}else if(entry instanceof ArticleEntry){
						ArticleEntry articleEntry=(ArticleEntry)entry;
						
						// Ids of every ArticleEntry and ArticleAdEntry in list order, passed to
						// the detail screen as the "list" extra.
						List<Integer> mIdList = new ArrayList<Integer>();
						for(int i=0;i<mItems.size();i++){
					
							HeadlineListItem hli = (HeadlineListItem) mItems.get(i);
							if(hli.getEntry() instanceof Entry){
								Entry en = (Entry) hli.getEntry();
								if(en instanceof ArticleEntry){
									mIdList.add(((ArticleEntry) en).getId());
								} else if (en instanceof ArticleAdEntry) {
									mIdList.add(((ArticleAdEntry) en).getId());
								}
							}
						}
	                    
						// Type 1 opens the detail screen, type 2 opens the entry's url in
						// NormevioWebActivity, and any other type does nothing.
						switch(articleEntry.getType()){
						case 1:
							Intent intent=new Intent(mHeaderActivity,ArticleDetailActivity.class);
							intent.putExtra("source", "头条-要闻-文章列表");
							intent.putExtra("id", String.valueOf(articleEntry.getId()));
							intent.putExtra("product", articleEntry.getDescription());
		                    intent.putExtra("icon", articleEntry.getIcon());
		                    intent.putExtra("title", "头条");
		                    intent.putExtra("sort_id", articleEntry.getSort_id());
		                    
		                    // Positions above 3 subtract 2 and the others 1: position 5 sends 3,
		                    // position 2 sends 1.
		                    if(position>3){
		                     intent.putExtra("position", position-2); 
		                    }else{
		                     intent.putExtra("position", position-1);
		                    }
		                    
		                    // The cast relies on the list being an ArrayList, which is
		                    // Serializable.
		                    intent.putExtra("list", (Serializable)mIdList);
		                    mHeaderActivity.startActivity(intent);
		                    mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left,R.anim.activity_left_to_right);
		                    break;
						case 2:
			                    Intent intent2=new Intent(mHeaderActivity,NormevioWebActivity.class);
			                    intent2.putExtra("title","推广");
			                    intent2.putExtra("type","other");
			                    intent2.putExtra("url", articleEntry.getUrl());
			                    mHeaderActivity.startActivity(intent2);
			                    mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top,R.anim.activity_top_to_bottom);
			                    break;
						default:
							break;
						 }
					}else if((entry instanceof ArticleAdEntry)){  //文章广告
						// Opens the same detail screen as an article, adding a bfd_ad_url built
						// from the id, then reports the click to BFDAgentUtils and MobclickAgent.
						ArticleAdEntry articleEntry=(ArticleAdEntry)entry;

						List<Integer> mIdList = new ArrayList<Integer>();
						for(int i=0;i<mItems.size();i++){
							HeadlineListItem hli = (HeadlineListItem) mItems.get(i);
							Object en = hli.getEntry();
							if(en instanceof ArticleEntry){
								mIdList.add(((ArticleEntry) en).getId());
							} else if (en instanceof ArticleAdEntry) {
								mIdList.add(((ArticleAdEntry) en).getId());
							}
						}
						Intent intent=new Intent(mHeaderActivity,ArticleDetailActivity.class);
						intent.putExtra("source", "头条-要闻-文章列表");
						intent.putExtra("bfd_ad_url", "http://m.newsportal.example/" + articleEntry.getId() + ".html");
						intent.putExtra("id", String.valueOf(articleEntry.getId()));
						intent.putExtra("icon", articleEntry.getIcon());
						intent.putExtra("title", "头条");
						
						if(position>3){
						     intent.putExtra("position", position-2);
						}else{
						     intent.putExtra("position", position-1);
						}
						intent.putExtra("list", (Serializable)mIdList);
						mHeaderActivity.startActivity(intent);
						
						mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left,R.anim.activity_left_to_right);
						
						//商业统计-- 头条广告点击监测
						BFDAgentUtils.onMAd(mHeaderActivity, "http://m.newsportal.example/" + articleEntry.getId() + ".html", "click", AndroidUtil.getVersionName(mHeaderActivity), articleEntry.getTitle(), "头条-要闻-文章列表");
						
						//友盟页面点击统计-- 点击相应的广告的页面
						MobclickAgent.onEvent(mHeaderActivity, "topline_list_ad_click");

					}else if((entry instanceof ArticleUrlEntry)){  //推荐链接跳转文章
						ArticleUrlEntry articleUrl=(ArticleUrlEntry)entry;
						// browser 2 opens in NormevioWebActivity and 1 in whichever app handles
						// ACTION_VIEW; for any other value nothing opens, but the click is still
						// reported below.
						int browser=articleUrl.getBrowser();
						
						if (browser==2) {
							String url=articleUrl.getUrl();
							StringBuilder sb=new StringBuilder(url);
							
							// The entry's bi value goes to the background handler before any
							// screen opens.
							Message msg = Message.obtain();
							msg.obj = articleUrl.getBi();
							mOpenBiUrlHandler.sendMessage(msg);
							
							if(!(url.startsWith("http://")||url.startsWith("https://"))){
								
								sb.insert(0, "http://");
							}
							Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
							intent.putExtra("source", "头条-要闻-文章列表");
							// bfd_ad_url receives the url as the entry gave it, while url receives
							// the prefixed form.
							intent.putExtra("bfd_ad_url", articleUrl.getUrl());
							intent.putExtra("title", "推广");
							intent.putExtra("type","other");
							intent.putExtra("url", sb.toString());
							mHeaderActivity.startActivity(intent);
							mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top,R.anim.activity_top_to_bottom);
						}else if(browser==1){
							String url=articleUrl.getUrl();
							StringBuilder sb=new StringBuilder(url);
							if(!(url.startsWith("http://")||url.startsWith("https://"))){
								sb.insert(0, "http://");
							}
							Intent intent = new Intent();
						    intent.setAction("android.intent.action.VIEW");    
						    Uri content_url = Uri.parse(sb.toString());   
						    intent.setData(content_url);  
						   // Uses the fragment's own startActivity, unlike the other branches, and
						   // overrides no transition.
						   startActivity(intent);
						}
						//商业统计-- 头条广告点击监测--点击相应的广告的页面
						BFDAgentUtils.onMAd(mHeaderActivity, articleUrl.getUrl(), "click", AndroidUtil.getVersionName(mHeaderActivity), articleUrl.getTitle(),"头条-要闻-文章列表");
						
						//友盟页面点击统计-- 商业广推流广告点击
						MobclickAgent.onEvent(mHeaderActivity, "topline_list_ad_click");
					}else if((entry instanceof AppTopicEntry)){
						AppTopicEntry appTopicEntry=(AppTopicEntry)entry;
						Intent intent=new Intent(mHeaderActivity,TopicActivity.class);
						// The topic address is built from the entry id, as for list topics.
						intent.putExtra("url", "http://www.newsportal.example/mobiledata/xml/topics/"+String.valueOf(appTopicEntry.getId())+".xml");
						intent.putExtra("source", "头条-要闻-文章列表");
						mHeaderActivity.startActivity(intent);
					}else if((entry instanceof PicturesayEntry)){
						PicturesayEntry picturesayEntry=(PicturesayEntry)entry;
						Intent intent=new Intent(mHeaderActivity,PictureSayActivity1.class);
						intent.putExtra("id", String.valueOf(picturesayEntry.getId()));
						intent.putExtra("title", picturesayEntry.getTitle());
						intent.putExtra("description", picturesayEntry.getDescription());
						intent.putExtra("pubtime", picturesayEntry.getPubtime());
						mHeaderActivity.startActivity(intent);
					}else if((entry instanceof List<?>)){

					}
				}
			}
		});
		mOffline_content = (RelativeLayout) view.findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) view.findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
	}
	
	public void loadData(){
		// Empties the corps groups before a new load so the next response regroups its CorpsEntry
		// items from scratch.
		list1.clear();
		list2.clear();
		// The first page goes through the cache: any query still running is cancelled and the
		// token bumped so a late result is ignored; onQueryComplete then calls loadHttpData
		// itself.
		if("0".equals(mFkid)){
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			// A null selection reads every cached row, newest pubtime first.
			mQueryHandler.startQuery(mCurQueryToken, null, Normevio.HeadlineArticles.CONTENT_URI,HEADLINELIST_ARTICLE_ENTRY_PROJECTION, null, null, "pubtime desc");
		}else{
			loadHttpData();
		}
	}

	public void loadHttpData() {

		//如果服务为空
		if (mService == null) {
			// Nothing is requested; onServiceConnected calls loadData once the binding completes.
			Logger.w("HttpService is null");
		}else if(mHeaderActivity.isNetConnected()){//网络是否已经连接
			// A request is already in flight and its response decides what happens next.
			if(mIsLoadArticle){
				return;
			}
			//列表底部显示加载中
			if(mAdapter != null && mAdapter.getMoreView() != null && mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING){
				mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
				mAdapter.onLoadingToLoadData();
			}
			// Captured before the request so the callback can tell which page its response belongs
			// to.
			mReqFkid = mFkid;
			mIsLoadArticle=true;
			// mTimes 0 uses the first endpoint and later requests the second; both ask for 20
			// entries at mFkid.
			if (mTimes == 0) {
				mService.loadHeadlineListData(Integer.valueOf(mFkid), 20, System.currentTimeMillis(),"http://www.newsportal.example/mobiledata/xml/saveas/v3_7/recommend.xml", mCallback);
			} else if (mTimes > 0) {
				mService.loadHeadlineListData(Integer.valueOf(mFkid), 20, System.currentTimeMillis(),"http://www.newsportal.example/mobiledata/xml/v3_7/recommend.php", mCallback);
			}
			// When the cache had rows the list is revealed now and, on a first page, the
			// pull-to-refresh header is shown through refreshForActivity; with no cache the
			// progress bar stays until the response arrives.
			if(!mHasNotCache){
				mProgressBar_relLayout.setVisibility(View.GONE);
				mRefreshContainer.setVisibility(View.VISIBLE);
				if (mFkid.equals("0")) {
					mRefreshContainer.refreshForActivity();
				}
			}
		}else{//如果没有网络
			// Offline: stop any refresh animation, then show the offline panel when nothing is
			// cached, or put an existing footer into its failed state.
			if(mRefreshContainer.isRefreshing){
				mRefreshContainer.finishRefresh();
			}
			if(mHasNotCache){//本地没有缓存
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			}else{
				mProgressBar_relLayout.setVisibility(View.GONE);
				if("0".equals(mFkid)){
					// Both branches keep appending enabled; only a footer that exists is switched
					// to failure.
					if(mAdapter.getMoreView()==null){
						mAdapter.setKeepOnAppending(true);
					}else{
						mAdapter.setKeepOnAppending(true);
						mAdapter.onFailToLoadData();
					}
				}else{
					if(mAdapter.getMoreView()!=null){
						mAdapter.onFailToLoadData();
					}
				}
			}
		}
		
	}
	     
	/**
	 * Builds a new gallery header from homeBanner and installs it together with a brand-new
	 * HeadlineListAdapter, replacing the previous header and mAdapter. Needs mHeaderActivity and
	 * mDisplayMetrics set; it is called with the focus list from the cache or from a network
	 * response.
	 */
	public void initNewsGallery(ArrayList homeBanner) {
		
		mNewsGalleryLayout = null;
		mNewsGallery=null;
		mNewsGalleryLayout = (RelativeLayout) LayoutInflater.from(mHeaderActivity).inflate(R.layout.newsgallery, null);
		mNewsGallery = (NewsGallery) mNewsGalleryLayout.findViewById(R.id.newsGallery);
		// Returns when the fragment is detached, leaving mAdapter and the list header as they
		// were.
		if (((HeaderlineNewsActivity)getActivity()) == null) {
			return;
		}
		mNewsGallery.setViewPager(((HeaderlineNewsActivity) getActivity())
				.getmViewPager());

		mNewsGalleryLayout.setVisibility(View.VISIBLE);
		LinearLayout newsGallery_line = (LinearLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_line);
		RelativeLayout newsGallery_rel = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.newsGallery_rel);
		RelativeLayout news_gallery_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_img);
		news_gallery_img.setOnClickListener(this);
		ImageView imgPoint = (ImageView) news_gallery_img
				.findViewById(R.id.newsPoint);
		TextView galleryText = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_text);
		TextView textTuiGuang = (TextView) news_gallery_img
				.findViewById(R.id.news_gallery_tuiguang);
		RelativeLayout news_gallery_no_img = (RelativeLayout) mNewsGalleryLayout
				.findViewById(R.id.news_gallery_no_img);
		TextView textShow = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_text2);
		TextView no_img_pre = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_pre);
		TextView no_img_text = (TextView) news_gallery_no_img
				.findViewById(R.id.news_gallery_no_img_text);
		// The "read_mode_img" preference, "true" by default, picks image mode (150dp row, image
		// views shown) or text mode (95.5dp row, text-only views shown).
		SharedPreferences sharedPreferences = mHeaderActivity.getSharedPreferences("read_mode",
				Context.MODE_PRIVATE);
		boolean isReadImg;
		String readMode = sharedPreferences.getString("read_mode_img", "true");
		if (readMode.equals("true")) {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#eaeaea"));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(
							mHeaderActivity, 150));
			newsGallery_rel.setLayoutParams(layoutParams);

			news_gallery_img.setVisibility(View.VISIBLE);
			news_gallery_no_img.setVisibility(View.GONE);
			isReadImg = true;
			newsGallery_line.setVisibility(View.GONE);
		} else {
			newsGallery_rel.setBackgroundColor(Color.parseColor("#fafafa"));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(
							mHeaderActivity, (float) 95.50));
			newsGallery_rel.setLayoutParams(layoutParams);

			news_gallery_img.setVisibility(View.GONE);
			news_gallery_no_img.setVisibility(View.VISIBLE);
			isReadImg = false;
			newsGallery_line.setVisibility(View.VISIBLE);
		}

		final int size = homeBanner.size();
		// An empty list leaves the counter and titles blank; the click listener checks size as
		// well.
		if (size != 0) {
			String picTitle = "";
			Entry en = (Entry) (((HeadlineListItem) homeBanner.get(0))
					.getEntry());

			// The dot indicator and counter only appear for two or more items, starting on the
			// first, so four items show "1 / 4".
			if (size != 1) {
				// 一进来就设置第一个的圆点颜色 代表第一个圆点被选中

				Bitmap mBitmap = NewsGallery.drawPoint(size, 0 % size,
						mHeaderActivity, R.drawable.pu_point_nomal,
						R.drawable.pu_point_selected,
						(int) (12 * mDisplayMetrics.density));
				imgPoint.setImageBitmap(mBitmap);
				textShow.setText("1" + " / " + size);

			} else {
				textShow.setText("");
			}

			// Plain articles and topics use title in image mode and title2 in text mode, ad
			// entries always use title, and the label is shown with its own text and color for ads
			// (unless showreCommend is "2") and for topics.
			if (en instanceof FocusArticleEntry) {
				textTuiGuang.setVisibility(View.GONE);
				if (isReadImg) {
					picTitle = ((FocusArticleEntry) en).getTitle();

				} else {
					picTitle = ((FocusArticleEntry) en).getTitle2();
				}
				no_img_pre.setVisibility(View.GONE);

			} else if (en instanceof FocusArticleAdEntry) {
				if(((FocusArticleAdEntry) en).getShowreCommend().equals("2")){
					textTuiGuang.setVisibility(View.GONE);
					no_img_pre.setVisibility(View.GONE);
				}else{
					textTuiGuang.setVisibility(View.VISIBLE);
					textTuiGuang.setText("推广");
					textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
				}
				picTitle = ((FocusArticleAdEntry) en).getTitle();
			} else if (en instanceof FocusUrlAdEntry) {

				textTuiGuang.setVisibility(View.VISIBLE);

				picTitle = ((FocusUrlAdEntry) en).getTitle();
				textTuiGuang.setText("推广");
				textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
			} else if (en instanceof FocusTopicEntry) {
				textTuiGuang.setVisibility(View.VISIBLE);
				if (isReadImg) {
					picTitle = ((FocusTopicEntry) en).getTitle();

				} else {
					picTitle = ((FocusTopicEntry) en).getTitle2();
				}
				textTuiGuang.setText("专题");
				textTuiGuang.setBackgroundColor(Color.parseColor("#f24b4b"));

			}
			galleryText.setText(picTitle);
			no_img_text.setText(picTitle);
		}
		// Positions are reduced modulo size before indexing, so position 7 with 3 items opens item
		// 1.
		mNewsGallery.setOnItemClick(new NewsGallery.OnItemClick() {

			@Override
			public void click(int position) {
				if (size != 0) {
					
					HeadlineListItem picObj = (HeadlineListItem) homeBanner
							.get(position % size);
					Entry en = (Entry) picObj.getEntry();

					if (en instanceof FocusArticleEntry) {
						FocusArticleEntry article = ((FocusArticleEntry) en);
						Logger.d("view article id = " + article.getId());
						Intent intent = new Intent(mHeaderActivity,ArticleDetailActivity.class);
						intent.putExtra("source", "头条-要闻-焦点图");
						intent.putExtra("id", String.valueOf(article.getId()));
						intent.putExtra("product", article.getTitle());
						intent.putExtra("icon", article.getIcon());
						intent.putExtra("title","头条");
						intent.putExtra("articletype", "focus");
						intent.putExtra("sort_id", article.getSort_id());
						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(
								R.anim.activity_right_to_left,
								R.anim.activity_left_to_right);
					} else if (en instanceof FocusUrlAdEntry) {
						FocusUrlAdEntry focusUrlAd = (FocusUrlAdEntry) en;
						String url=focusUrlAd.getUrl();
						StringBuilder sb=new StringBuilder(url);
						Message msg = Message.obtain();
						msg.obj = focusUrlAd.getBi();
						mOpenBiUrlHandler.sendMessage(msg);
						if(!(url.startsWith("http://") || url.startsWith("https://"))){
						
							sb.insert(0, "http://");
						}
						Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
						intent.putExtra("source", "头条-要闻-文章列表");
						intent.putExtra("bfd_ad_url", focusUrlAd.getUrl());
						intent.putExtra("title", "推广");
						intent.putExtra("type", "other");
						intent.putExtra("url", sb.toString());
						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top,R.anim.activity_top_to_bottom);
						
						//商业统计-- 头条广告点击监测--点击相应的广告的页面
						BFDAgentUtils.onMAd(mHeaderActivity, focusUrlAd.getUrl(), "click", AndroidUtil.getVersionName(mHeaderActivity), focusUrlAd.getTitle(), "头条-要闻-焦点图");
						
						//友盟页面点击统计-- 商业广推流广告点击
						MobclickAgent.onEvent(mHeaderActivity, "topline_image_ad_click");
					} else if (en instanceof FocusArticleAdEntry) {
						FocusArticleAdEntry focusArticleAd = (FocusArticleAdEntry) en;
						Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
						intent.putExtra("source", "头条-要闻-文章列表");
						intent.putExtra("bfd_ad_url", "http://m.newsportal.example/" + focusArticleAd.getId() + ".html");
						intent.putExtra("id", String.valueOf(focusArticleAd.getId()));
						intent.putExtra("product", focusArticleAd.getTitle());
						intent.putExtra("icon", focusArticleAd.getIcon());
						intent.putExtra("title", "推广");
						intent.putExtra("sort_id", focusArticleAd.getSort_id());
						
						Message msg = Message.obtain();
						msg.obj = focusArticleAd.getBi();
						mOpenBiUrlHandler.sendMessage(msg);

						mHeaderActivity.startActivity(intent);
						mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left,R.anim.activity_left_to_right);
						
						//商业统计-- 头条广告点击监测--点击相应的广告的页面
						BFDAgentUtils.onMAd(mHeaderActivity, "http://m.newsportal.example/" + focusArticleAd.getId() + ".html", "click", AndroidUtil.getVersionName(mHeaderActivity), focusArticleAd.getTitle(), "头条-要闻-焦点图");

						//友盟页面点击统计-- 商业广推流广告点击
						MobclickAgent.onEvent(mHeaderActivity, "topline_image_ad_click");
					} else if (en instanceof FocusTopicEntry) {
						FocusTopicEntry focusTopic = (FocusTopicEntry) en;
						// 拼接地址
						String url=focusTopic.getUrl();
						StringBuilder sb=new StringBuilder(url);
						if(!(url.startsWith("http://")||url.startsWith("https://"))){
							sb.insert(0, "http://");
						}
						// 跳转到TopicActivity页面
						Intent intent = new Intent(mHeaderActivity,TopicActivity.class);
						intent.putExtra("url", sb.toString());
						intent.putExtra("source", "头条-要闻-焦点图");
						mHeaderActivity.startActivity(intent);
					}
				}
			}
		});
		// The change listener is only installed for two or more items; otherwise any earlier
		// listener is removed.
		if (size != 1 && size != 0) {
			mNewsGallery.setOnItemChanged(new NewsGallery.ItemChange() {

				@Override
				public void change(int position) {
					if(size!=0){
					// Stored raw; onClick reduces it modulo the current focus list size.
					mGellaryPosition=position;
						HeadlineListItem picObj = (HeadlineListItem) homeBanner
								.get(position % size);
						Entry en = (Entry) picObj.getEntry();
						String picTitle = "";

						Bitmap mBitmap2 = NewsGallery.drawPoint(size, position
								% size, mHeaderActivity,
								R.drawable.pu_point_nomal,
								R.drawable.pu_point_selected,
								(int) (12 * mDisplayMetrics.density));
						imgPoint.setImageBitmap(mBitmap2);

						// The counter is 1-based: position 7 with 3 items shows "2 / 3".
						textShow.setText((position % size + 1) + " / " + size);

						if (en instanceof FocusArticleEntry) {
							textTuiGuang.setVisibility(View.GONE);
							no_img_pre.setVisibility(View.GONE);
							// The read mode is read again on every change, so the title matches
							// the preference at that moment rather than when the gallery was
							// built.
							SharedPreferences sharedPreferences = mHeaderActivity.getSharedPreferences("read_mode",Context.MODE_PRIVATE);
							String readMode = sharedPreferences.getString("read_mode_img", "true");
							if (readMode.equals("true")) {
								picTitle = ((FocusArticleEntry) en).getTitle();
							} else {
								picTitle = ((FocusArticleEntry) en).getTitle2();
							}
						} else if (en instanceof FocusArticleAdEntry) {
							FocusArticleAdEntry focusArticleAd = ((FocusArticleAdEntry) en);
							if(focusArticleAd.getShowreCommend().equals("2")){
								textTuiGuang.setVisibility(View.GONE);
								no_img_pre.setVisibility(View.GONE);
							}else{
								textTuiGuang.setVisibility(View.VISIBLE);
								textTuiGuang.setText("推广");
								textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
							}
							picTitle = ((FocusArticleAdEntry) en).getTitle();

						} else if (en instanceof FocusUrlAdEntry) {

							textTuiGuang.setVisibility(View.VISIBLE);
							no_img_pre.setVisibility(View.VISIBLE);
							picTitle = ((FocusUrlAdEntry) en).getTitle();
							textTuiGuang.setVisibility(View.VISIBLE);
							textTuiGuang.setText("推广");
							textTuiGuang.setBackgroundColor(Color.parseColor("#61cd72"));
						} else if (en instanceof FocusTopicEntry) {
							textTuiGuang.setVisibility(View.VISIBLE);
							no_img_pre.setVisibility(View.VISIBLE);
							SharedPreferences sharedPreferences = mHeaderActivity.getSharedPreferences(
											"read_mode", Context.MODE_PRIVATE);
							String readMode = sharedPreferences.getString("read_mode_img", "true");
							if (readMode.equals("true")) {
								picTitle = ((FocusTopicEntry) en).getTitle();

							} else {
								picTitle = ((FocusTopicEntry) en).getTitle2();
							}
							textTuiGuang.setText("专题");
							textTuiGuang.setBackgroundColor(Color.parseColor("#f24b4b"));

						}
						galleryText.setText(picTitle);
						no_img_text.setText(picTitle);
					}else{
						textShow.setText("");
					}

				}

			});
		} else {
			mNewsGallery.setOnItemChanged(null);
		}
		
		mNewsGallery.clearFocus();
		// Inner-class adapter tied to this gallery instance; the previous one is dropped with the
		// previous layout.
		mGalleryAdapter = mNewsGallery.new SpecialTopicGalleryAdapter(
				homeBanner, mNewsGallery, mHeaderActivity);
		mNewsGallery.setAdapter(mGalleryAdapter);

		// Height is width * 26 / 56 in integer arithmetic, so a 1080 px wide screen gives 501 px.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				mDisplayMetrics.widthPixels, mDisplayMetrics.widthPixels * 26
						/ 56);
		mNewsGallery.setLayoutParams(layoutParams);

		// A new adapter per call, so flags and rows held by the previous adapter are gone; callers
		// set the flag and load items after this returns.
		mAdapter = new HeadlineListAdapter(new BaseNormevioListAdapter(mHeaderActivity, mHeaderActivity.getImageLoader()),R.layout.more_item);
		mAdapter.setmFragment(this);
		// On older platform versions addHeaderView throws when the current adapter was set with no
		// header present, so in that case the adapter is cleared first; otherwise the previous
		// header is removed.
		if (mListView.getHeaderViewsCount() == 0) {
			mListView.setAdapter(null);
		} else {
			mListView.removeHeaderView(mCacheGalleryLayout);
		}
		mListView.addHeaderView(mNewsGalleryLayout);
		mListView.setAdapter(mAdapter);
		// Remembered so the next call can remove this header.
		mCacheGalleryLayout = mNewsGalleryLayout;
	}

	/**
	 * Focus items the gallery currently shows; onClick indexes it with mGellaryPosition.
	 */
	ArrayList<HeadlineListItem> mFocusList=null;
	
	/**
	 * Receives each list response from HttpService. Parsing, cache writes and impression reports
	 * run on the calling thread; view changes are posted to mUIHandler.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			// Error: release the request guard, show a prompt, and set the footer to none on a
			// first page or to error on later pages.
			if (result instanceof ErrorInfo) { //获取异常
				mIsLoadArticle=false;
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						Utils.showPromptWindow(mHeaderActivity, mListView,R.string.unavailable_network2, 2);
						if(mRefreshContainer.isRefreshing){
							mRefreshContainer.finishRefresh();
						} 
						if(mHasNotCache){
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}	
						if (mAdapter != null) {
							if ("0".equals(HeaderlineFirstFragment.this.mFkid)) {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							} else {
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
							}
						}
					}
				});
			} else if (result instanceof HeadlineListBean) { // 获取数据成功
				final HeadlineListBean headlineListBean = (HeadlineListBean) result;
				// 获取文章列表
				
				final ArrayList<Entry> articleList = headlineListBean.getArticleList();
				final ArrayList<Entry> focusArticleList=headlineListBean.getFocusArticleList();
				final List<IListItem> items = new ArrayList<IListItem>();
				final ArrayList<HeadlineListItem> mFocusArrayList=new ArrayList<HeadlineListItem>();
				ArrayList<ContentProviderOperation> operations = null;
				// mFkid as this request sent it.
				final String reqFkid = mReqFkid;
				final boolean firstPage = "0".equals(reqFkid);
				// On the first page the cached table is cleared and then refilled in the same batch.
				if (firstPage) {
					// Ad entries, url entries, picture entries and app topics are never inserted,
					// so after a refresh the cache holds only rows of type 0, 1, 2 and 3.
					operations = new ArrayList<ContentProviderOperation>();
					operations.add(ContentProviderOperation.newDelete(Normevio.HeadlineArticles.CONTENT_URI).build());
				}
				//向数据库中插入内容
				if (articleList != null && articleList.size() > 0) {
					int arSize = articleList.size();
					for (int i=0;i<arSize;i++) {
						Entry entry=articleList.get(i);
						// Each entry becomes one list row; the type column written with it tells
						// onQueryComplete which class to rebuild: 0 article, 2 topic, 3 corps, 1
						// focus article.
						if (entry instanceof ArticleEntry) {
							ArticleEntry articleEntry = (ArticleEntry) entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(articleEntry);
							items.add(item);
							if (firstPage) {
								ContentValues values = new ContentValues();
								values.put("articleId",articleEntry.getId());
								values.put("title",articleEntry.getTitle());
								values.put("description",articleEntry.getDescription());
								values.put("icon",articleEntry.getIcon());
								values.put("commentCount",articleEntry.getCommentCount());
								values.put("pubtime",articleEntry.getPubtime());
								values.put("channelId", articleEntry.getSort_id());
								// type2 keeps the article's own type, which decides the click
								// target, while type marks the row kind.
								values.put("type2",articleEntry.getType());
								values.put("url",articleEntry.getUrl());
								values.put("type", "0");
								// Every cached row stores this response's fkid, which
								// onQueryComplete later copies into mTempFkid.
								values.put("fkid", headlineListBean.getFkid());
								operations.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
							}
						} else if(entry instanceof TopicEntry){
							TopicEntry topicEntry=(TopicEntry)entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(topicEntry);
							items.add(item);
							if (firstPage) {
								ContentValues values = new ContentValues();
								values.put("articleId",topicEntry.getId());
								values.put("title",topicEntry.getTitle());
								values.put("description",topicEntry.getDescription());
								values.put("icon",topicEntry.getIcon());
								values.put("pubtime",topicEntry.getPubtime());
								values.put("type", "2");
								values.put("fkid", headlineListBean.getFkid());
								operations.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
							}
						} else if(entry instanceof  ArticleAdEntry){ //文章广告实体类
							ArticleAdEntry articleAdEntry=(ArticleAdEntry)entry;
							
							HeadlineListItem itemAd = new HeadlineListItem();
							itemAd.setContext(mHeaderActivity);
							itemAd.setEntry(articleAdEntry);
							items.add(itemAd);
							
							// Impressions go to the entry's viewbi as soon as it is parsed, before
							// the rows are shown.
							HttpRequestUtils.requestViewbi(articleAdEntry.getViewbi());	//打开bi链接
						}  else if (entry instanceof ArticleUrlEntry) {
							ArticleUrlEntry articleUrlEntry=(ArticleUrlEntry)entry;
							
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(articleUrlEntry);
							items.add(item);
							HttpRequestUtils.requestViewbi(articleUrlEntry.getViewbi());	//打开bi链接
						} else if (entry instanceof PicturesayEntry){
							PicturesayEntry picturesayEntry=(PicturesayEntry)entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(picturesayEntry);
							items.add(item);
						} else if (entry instanceof AppTopicEntry){
							AppTopicEntry appTopicEntry=(AppTopicEntry)entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(appTopicEntry);
							items.add(item);
						} else if(entry instanceof CorpsEntry){ 
							CorpsEntry e=(CorpsEntry)entry;
							HeadlineListItem item = null;
							// With corpsCount 5, entries 1 to 3 fill list1 and entries 4 and 5 go
							// to list2.
							if(list1.size()<3){
								list1.add(e);
								item = new HeadlineListItem();
								item.setContext(mHeaderActivity);
								item.setEntry(list1);
							}else{
								list2.add(e);
								item = new HeadlineListItem();
								item.setContext(mHeaderActivity);
								item.setEntry(list2);
							}
							// Adds the list1 row once, at the third entry, when list2 is still
							// empty.
							if (list1.size() == 3 && list2.size() == 0) {
								items.add(item);
							} 
							// Adds the list2 row at the last corps entry: with corpsCount 5, list2
							// holds 2 at the fifth entry and 2 + 3 equals 5.
							if ((list2.size()+3) == headlineListBean.corpsCount) {
								items.add(item);
							}
							if (firstPage) {
								ContentValues values = new ContentValues();
								values.put("articleId",e.getCid());
								values.put("description",e.getA_title());
								values.put("icon",e.getClogo());
								// For corps rows the commentCount column holds corpsCount.
								values.put("commentCount",headlineListBean.corpsCount);
								values.put("type", "3");
								values.put("fkid", headlineListBean.getFkid());
								operations.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
							}
						}
					}
				}
				//焦点图数据写入数据库
 				if (focusArticleList != null && focusArticleList.size() > 0) {
					int firstSize = focusArticleList.size();
					for (int i=0;i<firstSize;i++) {
						
						Entry entry=focusArticleList.get(i);
						// Focus entries go to mFocusArrayList for the gallery instead of the list
						// rows; only plain focus articles are cached.
						if (entry instanceof FocusArticleEntry) {
							FocusArticleEntry focusArticleEntry = (FocusArticleEntry)entry;
							HeadlineListItem item = new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(focusArticleEntry);
							mFocusArrayList.add(item);
							if(firstPage){
								ContentValues values =new ContentValues();
								values.put("articleId",focusArticleEntry.getId());
								values.put("title",focusArticleEntry.getTitle());
								values.put("title2",focusArticleEntry.getTitle2());
								values.put("icon",focusArticleEntry.getIcon());
								values.put("pubtime",focusArticleEntry.getPubtime());
								values.put("channelId", focusArticleEntry.getSort_id());
								values.put("type", "1");
								values.put("fkid", headlineListBean.getFkid());
								operations.add(ContentProviderOperation.newInsert(Normevio.HeadlineArticles.CONTENT_URI).withValues(values).build());
							}
						} else if (entry instanceof FocusArticleAdEntry) {
							FocusArticleAdEntry faae=(FocusArticleAdEntry)entry;
							HeadlineListItem item=new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(faae);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(faae.getViewbi());	//打开bi链接
						} else if (entry instanceof FocusUrlAdEntry) {
							FocusUrlAdEntry fuae=(FocusUrlAdEntry)entry;
							HeadlineListItem item=new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(fuae);
							mFocusArrayList.add(item);
							HttpRequestUtils.requestViewbi(fuae.getViewbi());	//打开bi链接
						} else if (entry instanceof FocusTopicEntry){
							FocusTopicEntry fte=(FocusTopicEntry)entry;
							HeadlineListItem item=new HeadlineListItem();
							item.setContext(mHeaderActivity);
							item.setEntry(fte);
							mFocusArrayList.add(item);
						}
					}
				}
				// Only first pages have a batch; a failed batch is logged and otherwise ignored,
				// so the rows are still shown when the cache cannot be written.
				if(operations != null){
					ContentResolver resolver=mHeaderActivity.getContentResolver();
					try {
						// The authority string must match the provider that owns
						// Normevio.HeadlineArticles.CONTENT_URI.
						resolver.applyBatch("com.normevio.provider.Normevio", operations);
						
					}catch(RemoteException e1) {
						Logger.d("", e1);
					}catch(OperationApplicationException e1) {
						Logger.d("", e1);
					}
				}
				// Impression events for list ads, sent after the cache write and before rendering;
				// the click handlers report the matching click events.
				if(articleList != null && articleList.size() > 0){
					int articleListSize = articleList.size();
					
					for(int i = 0; i<articleListSize; i++){
						Entry entry=articleList.get(i);
						if(entry instanceof  ArticleAdEntry) {// 商业统计--头条广告展示监测
							ArticleAdEntry articleAdEntry=(ArticleAdEntry)entry;
							BFDAgentUtils.onMAd(mHeaderActivity, "http://m.newsportal.example/" + articleAdEntry.getId() + ".html", "banner", AndroidUtil.getVersionName(mHeaderActivity), articleAdEntry.getTitle(), "头条-要闻-文章列表");
						} else if (entry instanceof ArticleUrlEntry) {
							ArticleUrlEntry articleUrlEntry=(ArticleUrlEntry)entry;
							BFDAgentUtils.onMAd(mHeaderActivity,articleUrlEntry.getUrl(), "banner", AndroidUtil.getVersionName(mHeaderActivity), articleUrlEntry.getTitle(), "头条-要闻-文章列表");
						} 
					}
				}
				// The same impression events for focus ads, tagged with the gallery's source
				// label.
				if(focusArticleList != null && focusArticleList.size() > 0){
					int articleListSize2 = focusArticleList.size();
					for(int i = 0; i< articleListSize2; i++){
						Entry entry=focusArticleList.get(i);
						 if(entry instanceof FocusArticleAdEntry){
							FocusArticleAdEntry faae=(FocusArticleAdEntry)entry;
							BFDAgentUtils.onMAd(mHeaderActivity, "http://m.newsportal.example/" + faae.getId() + ".html", "banner", AndroidUtil.getVersionName(mHeaderActivity), faae.getTitle(), "头条-要闻-焦点图");
						}else if (entry instanceof FocusUrlAdEntry) {
							FocusUrlAdEntry fuae=(FocusUrlAdEntry)entry;
							BFDAgentUtils.onMAd(mHeaderActivity, fuae.getUrl(), "banner", AndroidUtil.getVersionName(mHeaderActivity), fuae.getTitle(), "头条-要闻-焦点图");
						}
					}
				}
				
				// Everything that touches views runs here, after the stale-page check below.
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						if (reqFkid != mFkid) {
							// The list was restarted while this page was loading. Drop it and
							// request the first page again.
							mIsLoadArticle=false;
							loadHttpData();
							return;
						}
						// Reaching this point means the network delivered a page, so the no-cache
						// state ends.
						mHasNotCache = false;
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						
						// A null article list counts as data here; only an empty non-null list
						// takes the no-more-data branch.
						if (articleList == null || articleList.size() != 0) {
							// The gallery is rebuilt when the response carries focus items, or
							// when no adapter exists yet, because initNewsGallery is what creates
							// mAdapter.
							if (mFocusArrayList.size() != 0 || mAdapter == null) {
								mFocusList=mFocusArrayList;
								initNewsGallery(mFocusArrayList);
							}

							// Counts this load so the next loadHttpData uses the second endpoint.
							HeaderlineFirstFragment.this.mTimes++;
							if (firstPage) {
								if (mAdapter != null) {
									mAdapter.setFlag(1);
								}
								mListView.setVisibility(View.VISIBLE);
							} else {
								mAdapter.setFlag(0);
							}
							
							//停止刷新
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							
							if(firstPage){
								// A first page replaces mItems and later pages append, keeping
								// mItems in line with the adapter rows.
								HeaderlineFirstFragment.this.mItems.clear();
							}
							
							for (int i = 0; i < items.size(); i++) {
								HeaderlineFirstFragment.this.mItems.add(items .get(i));// 把最新取到等数据都放在mItems容器中
							}
							
							
							// Only this response's rows are passed; the flag set above decides how
							// the adapter combines them with what it holds.
							mAdapter.loadItems(items);
							
							// The server's fkid becomes the cursor for the next page.
							mFkid = headlineListBean.getFkid();
							// Released only after mFkid has moved on, so the next request cannot
							// go out with the old key.
							mIsLoadArticle=false;
						} else { //加载完成后如果第一个集合没有数据集合
							// Empty page: on a first page the list is hidden; on later pages the
							// footer reports that everything is shown.
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							if (firstPage) {
								mListView.setVisibility(View.GONE);
							} else {
								mListView.setVisibility(View.VISIBLE);

								if (mAdapter.getMoreView() != null) {
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								}
							}
							mIsLoadArticle=false;
						}
					}
				});
				
			}
		}
	};

	private ServiceConnection mServiceConnection= new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			// The fragment's first load; it starts from whatever mFkid holds, "0" until something
			// changes it.
			loadData();
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// mIsBound is left true so onDestroy still unbinds; loadHttpData only logs while
			// mService is null.
			mService = null;
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end events bracket the time the fragment is resumed.
		BfdAgent.onResume(getActivity());
		BfdAgent.onPageStart(getActivity(), "要闻");
	}
	
	 @Override
	 public void onPause() {
		super.onPause();
		BfdAgent.onPause(getActivity());
		BfdAgent.onPageEnd(getActivity(), "要闻");
	}
	
	@Override
	public void onDestroy() {
		// The service is unbound only if the binding was made (even if it never connected or has
		// disconnected since), since unbinding a connection that is not bound throws.
		if (mIsBound) {
			mHeaderActivity.unbindService(mServiceConnection);
			mIsBound = false;
		}
		if(mNewsGalleryLayout!=null){
			mNewsGalleryLayout.setVisibility(View.VISIBLE);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Quits the HandlerThread started in onCreateView; Looper.quit discards any bi message
		// still queued.
		mOpenBiUrlHandler.getLooper().quit();
		super.onDestroyView();
	}
	 /**
	  * Runs cache queries off the main thread through AsyncQueryHandler and delivers each result
	  * on the thread that created the handler.
	  */
	 @SuppressLint("HandlerLeak") 
	private final class QueryHandler extends AsyncQueryHandler{
		/**
		 * Weak so a pending query does not hold the activity; a cleared or finishing activity
		 * skips rendering entirely.
		 */
		private final WeakReference<HeaderlineNewsActivity> mActivity; 
		
		public QueryHandler(Context context){
			super(context.getContentResolver());
			mActivity = new WeakReference<HeaderlineNewsActivity>((HeaderlineNewsActivity)context) ;
		}
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final HeaderlineNewsActivity activity = mActivity.get();
			//如果活动未销毁
			if(activity !=null && !activity.isFinishing()){
				//只处理最近一次查询的结果
				if(token != mCurQueryToken){
					// Stale cursors are closed here because the early return skips the close at
					// the end.
					if (cursor != null) {
						cursor.close();
					}
					return ;
				}
				// Only serves as the outer instance for the inner entry classes built from each
				// row.
				HeadlineListBean headlineListBean = new HeadlineListBean();
				List<IListItem> items = new ArrayList<IListItem>();
				ArrayList<HeadlineListItem> mFocusList = new ArrayList<HeadlineListItem>();
				while (cursor != null && cursor.moveToNext()) {
					String type = cursor.getString(cursor.getColumnIndex("type"));
					int articleId = cursor.getInt(cursor.getColumnIndex("articleId"));
					String title = cursor.getString(cursor.getColumnIndex("title"));
					String title2 = cursor.getString(cursor.getColumnIndex("title2"));
					String intro = cursor.getString(cursor.getColumnIndex("description"));
					String icon = cursor.getString(cursor.getColumnIndex("icon"));
					String pubtime = cursor.getString(cursor.getColumnIndex("pubtime"));
					int commentCount = cursor.getInt(cursor.getColumnIndex("commentCount"));
					String channelId = cursor.getString(cursor.getColumnIndex("channelId"));
					String fkid = cursor.getString(cursor.getColumnIndex("fkid"));
					int type2 = cursor.getInt(cursor.getColumnIndex("type2"));
					String url = cursor.getString(cursor.getColumnIndex("url"));
					mTempFkid = fkid;
					// Rebuilds each row from its type code, the inverse of what mCallback writes;
					// focus rows go to the gallery list and the others to the list rows.
					if(type.equals("0")){
						ArticleEntry articleEntry = headlineListBean.new ArticleEntry();
						articleEntry.setId(articleId);
						articleEntry.setTitle(title);
						articleEntry.setDescription(intro);
						articleEntry.setIcon(icon);
						articleEntry.setPubtime(pubtime);
						articleEntry.setCommentCount(commentCount);
						articleEntry.setSort_id(channelId);
						articleEntry.setType(type2);
						articleEntry.setUrl(url);
						HeadlineListItem item = new HeadlineListItem();
						item.setContext(HeaderlineFirstFragment.this.getActivity());
						item.setEntry(articleEntry);
						items.add(item);
					}else if(type.equals("2")){
						TopicEntry topicEntry = headlineListBean.new TopicEntry();
						topicEntry.setId(articleId);
						topicEntry.setTitle(title);
						topicEntry.setDescription(intro);
						topicEntry.setIcon(icon);
						topicEntry.setPubtime(pubtime);
						HeadlineListItem item = new HeadlineListItem();
						item.setContext(HeaderlineFirstFragment.this.getActivity());
						item.setEntry(topicEntry);
						items.add(item);
					}else if(type.equals("1")) {
						FocusArticleEntry focusArticleEntry = headlineListBean.new FocusArticleEntry();
						focusArticleEntry.setId(articleId);
						focusArticleEntry.setTitle(title);
						focusArticleEntry.setTitle2(title2);
						focusArticleEntry.setIcon(icon);
						focusArticleEntry.setPubtime(pubtime);
						focusArticleEntry.setSort_id(channelId);
						HeadlineListItem item = new HeadlineListItem();
						item.setContext(HeaderlineFirstFragment.this.getActivity());
						item.setEntry(focusArticleEntry);
						mFocusList.add(item);
					}else if(type.equals("3")){ 
						CorpsEntry e =headlineListBean.new CorpsEntry();
						e.setCid(articleId);
						e.setA_title(intro);
						e.setClogo(icon);
					}			  	
				}

				// mItems is replaced by the cached rows, and emptied when there are none.
				HeaderlineFirstFragment.this.mItems.clear();
				for (int i = 0; i < items.size(); i++) {
					HeaderlineFirstFragment.this.mItems.add(items.get(i));
				}
				
				if (items != null && items.size() > 0) {
					HeaderlineFirstFragment.this.mFocusList = mFocusList;
					// initNewsGallery has to run before mAdapter is used, since it replaces
					// mAdapter with a new instance.
					initNewsGallery(mFocusList);
					mAdapter.setFlag(1);
					mAdapter.loadItems(items);
					mRefreshContainer.setVisibility(View.VISIBLE);
					mProgressBar_relLayout.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
				} else if (items.size() == 0) {
					// Empty cache: the progress bar stays up and the flag keeps the list hidden
					// until a response arrives, with failures showing the offline panel.
					mHasNotCache = true;
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
					mOffline_content.setVisibility(View.GONE);
				}
				
			// Whatever the cache held, the first page is then fetched from the network, still
			// subject to the mIsLoadArticle guard.
			mFkid = "0";
			loadHttpData();
			}
			// Also reached when the activity is gone, so the cursor is closed on that path too.
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs the visibility check once the activity exists; the reload inside still needs
		// isVisible() to be true at this point.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only channel 0 reloads, and only when isVisible() is also true. For channel 0, hiding
		// the fragment clears mItems but leaves the adapter rows in place until that reload.
		if(isVisibleToUser && isVisible()){
			if(channelId == 0){
				// Results from the replaced handler are still filtered, since both handlers
				// compare against the shared mCurQueryToken.
				mQueryHandler = new QueryHandler(mHeaderActivity);
				mFkid = "0";
				mTimes = 0;
				// The header is removed now; initNewsGallery adds a new one when data arrives.
				if(mNewsGalleryLayout != null){
				mListView.removeHeaderView(mNewsGalleryLayout);
				}
				loadData();
			}
		}else if(channelId == 0){
			mItems.clear();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.offline_content:
			// Retry from the offline panel only when a network is connected; otherwise a prompt is
			// shown.
			if(mHeaderActivity.isNetConnected()){
				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mOffline_content.setVisibility(View.GONE);
				mFkid = "0";
				// Bypasses loadData, so the cache query is skipped and list1 and list2 keep their
				// contents.
				loadHttpData();
			}else{
				Utils.showPromptWindow(mHeaderActivity, mListView,R.string.unavailable_network2, 2);
			}
			break;
		case R.id.news_gallery_img:
			// Nothing to open before any focus items have been rendered.
			if(mFocusList==null || mFocusList.size()==0){
				return;
			}
			int size = mFocusList.size();
			// Raw position 5 with 2 items opens item 1; with a single item the index is always 0.
			HeadlineListItem picObj = mFocusList.get(mGellaryPosition % size);
			Entry en = (Entry) picObj.getEntry();

			if (en instanceof FocusArticleEntry) {
				FocusArticleEntry article = ((FocusArticleEntry) en);
				Logger.d("view article id = " + article.getId());
				Intent intent = new Intent(mHeaderActivity,ArticleDetailActivity.class);
				intent.putExtra("source", "头条-要闻-焦点图");
				intent.putExtra("id", String.valueOf(article.getId()));
				intent.putExtra("product", article.getTitle());
				intent.putExtra("icon", article.getIcon());
				intent.putExtra("title","头条");
				intent.putExtra("articletype", "focus");
				intent.putExtra("sort_id", article.getSort_id());
				mHeaderActivity.startActivity(intent);

				mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left,R.anim.activity_left_to_right);
				
			} else if (en instanceof FocusUrlAdEntry) {
				// Same handling as the gallery listener's branch, but without the source,
				// bfd_ad_url and the click reports.
				FocusUrlAdEntry focusUrlAd = (FocusUrlAdEntry) en;
				String url=focusUrlAd.getUrl();
				StringBuilder sb=new StringBuilder(url);
				Message msg = Message.obtain();
				msg.obj = focusUrlAd.getBi();
				mOpenBiUrlHandler.sendMessage(msg);
				if(!(url.startsWith("http://") || url.startsWith("https://"))){
					
					sb.insert(0, "http://");
				}
				Intent intent = new Intent(mHeaderActivity, NormevioWebActivity.class);
				intent.putExtra("title", "推广");
				intent.putExtra("type", "other");
				intent.putExtra("url",sb.toString());
				mHeaderActivity.startActivity(intent);
				mHeaderActivity.overridePendingTransition(R.anim.activity_bottom_to_top,R.anim.activity_top_to_bottom);

			} else if (en instanceof FocusArticleAdEntry) {
				// Same as the gallery listener's branch apart from bfd_ad_url and the click
				// reports.
				FocusArticleAdEntry focusArticleAd = (FocusArticleAdEntry) en;
				Intent intent = new Intent(mHeaderActivity, ArticleDetailActivity.class);
				intent.putExtra("source", "头条-要闻-文章列表");
				intent.putExtra("id", String.valueOf(focusArticleAd.getId()));
				intent.putExtra("product", focusArticleAd.getTitle());
				intent.putExtra("icon", focusArticleAd.getIcon());
				intent.putExtra("title", "推广");
				intent.putExtra("sort_id", focusArticleAd.getSort_id());
				
				Message msg = Message.obtain();
				msg.obj = focusArticleAd.getBi();
				mOpenBiUrlHandler.sendMessage(msg);

				mHeaderActivity.startActivity(intent);
				
				mHeaderActivity.overridePendingTransition(R.anim.activity_right_to_left,R.anim.activity_left_to_right);

			} else if (en instanceof FocusTopicEntry) {
				FocusTopicEntry focusTopic = (FocusTopicEntry) en;
				
				String url = focusTopic.getUrl();
				StringBuilder sb=new StringBuilder(url);
				if(!(url.startsWith("http://")||url.startsWith("https://"))){
					sb.insert(0, "http://");
				}
				Intent intent = new Intent(mHeaderActivity,TopicActivity.class);
				intent.putExtra("url", sb.toString());
				intent.putExtra("source", "头条-要闻-焦点图");
				mHeaderActivity.startActivity(intent);
			
			}
			break;
		default:
			break;
		}
	}


	public String getTempFkid() {
		return mTempFkid;
	}
	public void setTempFkid(String fkid) {
		this.mTempFkid = fkid;
	}

	/**
	 * Must be called before onCreateView, which uses the activity at once.
	 */
	public void setActivity(HeaderlineNewsActivity activity) {
		this.mHeaderActivity = activity;
	}

	public String getFkid() {
		return mFkid;
	}
	/**
	 * Setting "0" makes the next loadData go through the cache and the next response rewrite it.
	 */
	public void setFkid(String fkid) {
		this.mFkid = fkid;
	}

	public int getmTimes() {
		return mTimes;
	}
	/**
	 * 0 selects the first endpoint on the next request and any positive value the second.
	 */
	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

}
