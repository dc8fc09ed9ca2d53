/*
 * Shows a paged list of data articles, fed from a local cache and from HttpService. Binding to the
 * service triggers loadData, which first reads the provider's DataArticles rows through
 * QueryHandler. onQueryComplete shows any cached rows and always follows with loadHttpData for the
 * first page. The request's answer reaches mCallback, which rewrites the cache for a first page
 * and posts the list update to the UI handler. mFlag, mItems, mHasCache and mIsLoadArticle are
 * shared by these steps. The pull-to-refresh and offline-panel handlers restart the cycle with
 * mFlag reset to "0".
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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.DataListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.IListItem;
import com.normevio.data.DataListBean;
import com.normevio.data.DataListItem;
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
 * 发现·数据: the list of data articles (HttpService.loadDataListData, command 11900, parser
 * DataListParser), paged by the flag each answer carries, the first page cached in the provider's
 * DataArticles and shown from there first. mFlag is the paging cursor. "0" means the first page:
 * the local cache is shown, then replaced by the server result. "-1" stops further requests. Any
 * other value is sent back to the server to fetch the next page. Items open the article.
 */
public class DataListActivity extends BaseListActivity implements View.OnClickListener{
	/**
	 * Column order is irrelevant to onQueryComplete, which looks each column up by name, but every
	 * name must exist in the DataArticles table.
	 */
	private static final String[] DATA_ARTICLE_ENTRY_PROJECTION = {
		"articleId",
		"title",
		"icon",
		"commentCount",
		"pubtime",
		"channelId",
		"flag"
	};

	private HttpService mService;
	private boolean mIsBound;

	/**
	 * True from the moment a request is sent until its posted result handler clears it, so
	 * scrolling or refreshing cannot start a second overlapping request.
	 */
	private boolean mIsLoadArticle;
	private DataListAdapter mAdapter;

	private QueryHandler mQueryHandler;
	/**
	 * Holds every item shown, in display order. Every entry must be a DataListItem, because
	 * onItemClick casts without checking.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	/**
	 * Rebuilt on each click with every shown article id in display order, and passed to the detail
	 * screen along with the clicked position.
	 */
	List<Integer> mArticleList = new ArrayList<Integer>();
	/**
	 * Set by the last cache read: true if DataArticles held rows. Failures then keep the cached
	 * list instead of showing the offline panel.
	 */
	private boolean mHasCache = false;

	private PullToRefreshLinearLayout mRefreshContainer;

	private String mFlag = "0";
	/**
	 * Holds the flag column of the last row read from the cache; onQueryComplete still resets
	 * mFlag to "0" afterwards.
	 */
	private String mTempFlag = "0";
	/**
	 * Number of non-empty pages loaded since the last reset.
	 */
	private int mTimes = 0;
	public int getmTimes() {
		return mTimes;
	}

	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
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

	private PrinterProgressbar mProgressBar_relLayout;
	private android.widget.RelativeLayout mOffline_content;
	private android.widget.LinearLayout mHeader_linearLayout;
	private android.widget.ImageView mHeader_img_back;
	private android.widget.TextView mHeader_tv_title;

	public DataListActivity(){
		super(R.layout.activity_datalist);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id list is rebuilt from mItems before the position check, so it always matches what
		// is currently shown.
		mArticleList.clear();
		for (int i = 0; i < mItems.size(); i++) {
			DataListItem item=(DataListItem) mItems.get(i);
			DataListBean.ArticleEntry entry = (DataListBean.ArticleEntry) item.getEntry();
			mArticleList.add(entry.getId());
		}
		// Positions at or past mItems.size() open nothing, so a row the adapter adds after the
		// items cannot reach the casts below.
		if (position < mItems.size()) {
			DataListItem item=(DataListItem) mItems.get(position);
			DataListBean.ArticleEntry entry = (DataListBean.ArticleEntry) item.getEntry();
			
			Intent intent = new Intent(this, ArticleDetailActivity.class);
			intent.putExtra("source", "发现-数据");
			intent.putExtra("id", String.valueOf(entry.getId()));
			intent.putExtra("title", "电商数据");
			intent.putExtra("sort_id", "0");
			intent.putExtra("position", position);
			intent.putExtra("list", (Serializable)mArticleList);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("DataListActivity::onCreate()");

		// This must run before anything touches mProgressBar_relLayout or mOffline_content,
		// because loadHttpData and the query callbacks use them without null checks.
		initialize();
		
		mQueryHandler = new QueryHandler(this);
		mAdapter = new DataListAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		setListAdapter(mAdapter);

		// Loading starts only once the service connects, in onServiceConnected, not here.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

		mRefreshContainer = (PullToRefreshLinearLayout)findViewById(R.id.listContainer);
		mRefreshContainer.setVisibility(View.GONE);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLinearLayout view) {
				// A pull refresh goes back through the cache query rather than straight to the
				// network, so the cached first page is re-shown before the server answer replaces
				// it.
				mFlag = "0";
				mTimes = 0;
				loadData();
			}
		});
	}

	private void loadData() {
		// Example: with mFlag "0" and a previous query still pending as token 3, that query is
		// cancelled, the token becomes 4, and a late result for token 3 is dropped in
		// onQueryComplete.
		if ("0".equals(mFlag)) {
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.DataArticles.CONTENT_URI,
					DATA_ARTICLE_ENTRY_PROJECTION, null, null,
					"_id asc");
		} else {
			loadHttpData();
		}
	}

	public void loadHttpData() {
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}
		if (mIsLoadArticle) {
			// if HttpService is loading articles
			return;
		}
		// The offline branch never sets mIsLoadArticle, so a later call can retry as soon as the
		// network returns.
		if(!isNetConnected()){
			if(mRefreshContainer.isRefreshing){
				mRefreshContainer.finishRefresh();
			}
			if(!mHasCache){
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			}else{
				// On the first page the adapter is told to keep appending, so the footer can offer
				// another load. On later pages only an existing footer is switched to its failure
				// state.
				if("0".equals(mFlag)){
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
		else{
			// "-1" from the server means no further pages: only the footer changes, and no request
			// is sent.
			if (mFlag.equals("-1")) {
				if (mAdapter != null) {
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				}
			}else {
				// The footer is switched to loading only if it exists and is not already loading,
				// so repeated calls do not restart its loading state.
				if(mAdapter != null && mAdapter.getMoreView() != null
						&& mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING){
					mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
					mAdapter.onLoadingToLoadData();
				}
				
				// The data list has no fixed first-page files: every page is command 11900.
				mService.loadDataListData(mFlag,
						20,
						System.currentTimeMillis(),
						"",
						mCallback);

				// Set after the call returns, so the result must be delivered asynchronously for
				// this flag to take effect before the callback clears it.
				mIsLoadArticle = true;
				if(mHasCache){
					mProgressBar_relLayout.setVisibility(View.GONE);
					mRefreshContainer.setVisibility(View.VISIBLE);
					// With cached rows already on screen, a first-page request shows the
					// pull-to-refresh indicator rather than the full-screen progress bar.
					if("0".equals(mFlag)){
						mRefreshContainer.refreshForActivity();						
					}
				}
			}
		}
	}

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
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();

	}


	/**
	 * Created when the activity is constructed, so posted runnables run on that thread and may
	 * touch views; the callback itself may arrive on another thread.
	 */
	private final Handler mUIHandler = new Handler();
	private int mCurQueryToken = 0;

	/**
	 * Both branches clear mIsLoadArticle only inside the posted runnable, so the next request can
	 * start only after this result has been applied to the UI.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");

			if (result instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						if(mRefreshContainer.isRefreshing){
							mRefreshContainer.finishRefresh();
						}
						if(!mHasCache){
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						if (mAdapter != null) {
							if("0".equals(mFlag)){
								mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
							}else{
								if(mAdapter.getMoreView()!=null){
									mAdapter.onFailToLoadData();
								}
							}
						}
						mIsLoadArticle = false;
					}
				});
			} else if (result instanceof DataListBean) {
				final DataListBean bean = (DataListBean) result;
				final ArrayList<DataListBean.ArticleEntry> articleList = bean.getArticleList();
				ArrayList<ContentProviderOperation> operations = null;
				// Read once when the result arrives, so the cache rewrite and the choice between
				// replacing and appending both follow the same flag.
				final boolean firstPage = "0".equals(mFlag);

				final List<IListItem> items = new ArrayList<IListItem>();

				// The delete comes first in the same batch as the inserts, so the table ends up
				// holding exactly this answer. An empty first page still clears the cache.
				if (firstPage) {
					operations = new ArrayList<ContentProviderOperation>();
					operations.add(ContentProviderOperation.newDelete(
							Normevio.DataArticles.CONTENT_URI).build());	
				}

				if (articleList != null && articleList.size() > 0) {

					final int articleSize = articleList.size();
					for (int i = 0; i < articleSize; i++) {
						DataListBean.ArticleEntry entry = articleList.get(i);

						DataListItem item = new DataListItem();
						item.setContext(DataListActivity.this);
						item.setEntry(entry);
						items.add(item);

						if (firstPage) {
							// insert to db 
							ContentValues values = new ContentValues();
							values.put("articleId", entry.getId());
							values.put("title", entry.getTitle());
							values.put("icon", entry.getIcon());
							values.put("commentCount", entry.getCommentCount());
							values.put("pubtime", entry.getPubtime());
							values.put("channelId", entry.getChannelId());
							// Each cached row stores the page's flag, which onQueryComplete later
							// reads back into mTempFlag.
							values.put("flag",bean.getFlag());

							operations.add(ContentProviderOperation.newInsert(
									Normevio.DataArticles.CONTENT_URI)
									.withValues(values)
									.build());
						}
					}
				}
				if (operations != null) {
					ContentResolver cr = getContentResolver();
					try{
						// The batch runs on the callback's thread, before the UI update is posted.
						// A failed batch is only logged, and the list is still shown from memory.
						cr.applyBatch("com.normevio.provider.Normevio", operations);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						// A null article list skips this branch and takes the normal path below
						// with no items, so mTimes grows and mFlag still moves to the bean's flag.
						if (articleList != null && articleList.size() == 0 ) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if(mRefreshContainer.isRefreshing){
								mRefreshContainer.finishRefresh();
							}
							if(mHasCache){
								// An empty first page hides the list entirely. An empty later page
								// leaves the list and shows the all-shown footer, and mFlag stays
								// unchanged.
								if(firstPage){
									getListView().setVisibility(View.GONE);
								}else{
									getListView().setVisibility(View.VISIBLE);
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								}
							}else{
								mOffline_content.setVisibility(View.VISIBLE);
							}
							mIsLoadArticle = false;
						}else{
							// Example: a first page of 20 articles with flag "57" replaces mItems,
							// sets mTimes to 1 and mFlag to "57", so the next loadHttpData sends
							// "57".
							mTimes++;

							if(firstPage){
								// The adapter gets flag 1 for a first page, matching the cached
								// list in onQueryComplete, and 0 for appended pages.
								mAdapter.setFlag(1);
								getListView().setVisibility(View.VISIBLE);
							}else{
								mAdapter.setFlag(0);
							}
							if(mRefreshContainer.isRefreshing){
								mRefreshContainer.finishRefresh();
							}

							if(firstPage){
								mItems.clear();
							}
							for(int i=0;i<items.size();i++){
								mItems.add(items.get(i));
							}
							mAdapter.loadItems(items);
							// mFlag changes only after the items are merged, and replacing or
							// appending follows the flag read when the result arrived.
							mFlag = bean.getFlag();

							mIsLoadArticle = false;
						}
					}
				});
			}		
		}
	};

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			// mService is now instance of Service
			mIsBound = true;
			// Both the cache read and the first request wait for this point, because loadHttpData
			// returns early while mService is null.
			mService = ((HttpService.ServiceBinder) service).getService();

			// Check if there is any cache data in DB
			loadData();
		}

		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// mService is no longer available
			mService = null;
		}
	};

	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<DataListActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<DataListActivity>(
					(DataListActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("DataListActivity$QueryHandler::onQueryComplete()");

			final DataListActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			// Only the result of the most recent startQuery is used; older ones are closed and
			// dropped.
			if (token != mCurQueryToken) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}

			DataListBean tempBean = new DataListBean();
			
			final List<IListItem> items = new ArrayList<IListItem>();

			// Rows come back in _id order, which is the insertion order of the last first-page
			// batch and so the server's order.
			while (cursor != null && cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("articleId"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String icon = cursor.getString(cursor.getColumnIndex("icon"));
				int commentCount = cursor.getInt(cursor.getColumnIndex("commentCount"));
				String pubtime = cursor.getString(cursor.getColumnIndex("pubtime"));
				int channelId = cursor.getInt(cursor.getColumnIndex("channelId"));
				String flag = cursor.getString(cursor.getColumnIndex("flag"));
				
				DataListBean.ArticleEntry entry = tempBean.new ArticleEntry();
				
				entry.setId(id);
				entry.setTitle(title);
				entry.setIcon(icon);
				entry.setCommentCount(commentCount);
				entry.setPubtime(pubtime);
				entry.setChannelId(channelId);
				
				DataListItem item = new DataListItem();
				item.setContext(DataListActivity.this);
				item.setEntry(entry);
				items.add(item);

				mTempFlag = flag;
			}
			
			//save cache to var
			mItems.clear();
			for(int i=0;i<items.size();i++){
				mItems.add(items.get(i));
			}
			
			if (items != null 
					&& items.size() > 0) {
				mHasCache = true;
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.GONE);
				mRefreshContainer.setVisibility(View.VISIBLE);
				// there is cache data in DB
				activity.mAdapter.setFlag(1);
				activity.mAdapter.loadItems(items);
				
				activity.getListView().setVisibility(View.VISIBLE);
			}else if(items.size() == 0 ){
				mHasCache = false;
				// there is no cache data in DB
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
			}
			
			// The network request always follows the cache read, whether or not rows were found,
			// and always for the first page.
			activity.mFlag = "0";
			activity.loadHttpData();
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void init() {
		// Replaces the base init with this single step, so this screen is not treated as a
		// top-level page.
		this.mIsTop = false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.offline_content:
			//refresh load HttpData
			if(isNetConnected()){
				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mFlag = "0";
				mTimes = 0;
				loadHttpData();
			}else{
				// Without a network the offline panel stays visible, and only the dialog is shown.
				showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network),1);
			}
			break;	
		case R.id.header_img_back:
			//go back
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Looks up the header and status views inside R.layout.activity_datalist; the back button and
	 * the offline panel share onClick.
	 */
	private void initialize(){
		mHeader_linearLayout = (LinearLayout)findViewById(R.id.data_header);
		mHeader_img_back = (ImageView)mHeader_linearLayout.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		
		mHeader_tv_title = (TextView)mHeader_linearLayout.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("发现·数据");
		
		mOffline_content = (RelativeLayout)findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		
		mProgressBar_relLayout = (PrinterProgressbar)findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);		
		// The page name passed here must match the one in onPause, so the agent can pair the page
		// start with its end.
		BfdAgent.onPageStart(this, "数据");  
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "数据");  
	}
}
