/*
 * Shows a paged list of job entries that first fills from a local content-provider cache and then
 * from HttpService. Binding to the service calls loadData. For the first page (flag "0"), loadData
 * queries the cached rows asynchronously; QueryHandler shows any cached rows and then calls
 * loadHttpData. For later pages, loadData calls loadHttpData directly. mCallback receives each
 * response, rewrites the cache only for a first-page response, then posts to mUIHandler to show
 * the items, advance mFlag to the response's paging cursor and clear mIsLoadArticle. mFlag,
 * mTimes, mItems, mHasCache and mIsLoadArticle are shared by all these paths.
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
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.adapter.RecruitmentListAdapter;
import com.normevio.data.IListItem;
import com.normevio.data.RecruitmentListBean;
import com.normevio.data.RecruitmentListItem;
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

public class RecruitmentListActivity extends BaseListActivity implements View.OnClickListener{
	/**
	 * Columns of the cached rows. onQueryComplete reads them by name, so each name must match a
	 * key that mCallback puts into ContentValues.
	 */
	private static final String[] RECRUITMENT_ARTICLE_ENTRY_PROJECTION = {
		"articleId",
		"name",
		"salary",
		"company",
		"city",
		"appliable",
		"flag"
	};

	private HttpService mService;
	/**
	 * Set from bindService's result and again on connect, so onDestroy unbinds only once.
	 */
	private boolean mIsBound;

	/**
	 * Guards against overlapping requests: set once a request is sent and cleared by every outcome
	 * in mCallback's posted runnables. While it is true, loadHttpData returns at once.
	 */
	private boolean mIsLoadArticle;
	private RecruitmentListAdapter mAdapter;

	private QueryHandler mQueryHandler;
	/**
	 * Mirrors the rows shown. It is replaced by a cache load or a first page and appended to by
	 * later pages. onItemClick casts every element to RecruitmentListItem.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	List<Integer> mJobsList = new ArrayList<Integer>();
	/**
	 * True when the cache query returned at least one row. It decides whether a failure shows the
	 * offline panel or keeps the cached list visible.
	 */
	private boolean mHasCache = false;

	private PullToRefreshLinearLayout mRefreshContainer;

	/**
	 * Paging cursor for the next request. "0" means the first page, "-1" stops paging in
	 * loadHttpData, and any other value is copied from the last response's bean.getFlag().
	 */
	private String mFlag = "0";
	/**
	 * Receives the flag column of the last cached row read by onQueryComplete; exposed through
	 * getTempFlag.
	 */
	private String mTempFlag = "0";
	/** The paging cursor sent with the request currently in flight. */
	private volatile String mReqFlag = "0";
	/**
	 * Counts non-empty pages received since the last restart. loadHttpData uses it to pick the
	 * request address: 0, 1 and 2 select three fixed addresses, and 3 or more passes an empty
	 * string.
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
	private android.widget.TextView mHeader_tv_right;

	public RecruitmentListActivity(){
		super(R.layout.activity_recruitmentlist);
	}
	
	/**
	 * Rebuilds mJobsList with the id of every loaded item, so the detail screen gets the whole id
	 * list plus the tapped index. A position at or past mItems.size(), such as a row the adapter
	 * adds after the items, opens nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mJobsList.clear();
		for (int i = 0; i < mItems.size(); i++) {
			RecruitmentListItem item=(RecruitmentListItem) mItems.get(i);
			RecruitmentListBean.JobEntry entry = (RecruitmentListBean.JobEntry) item.getEntry();
			mJobsList.add(entry.getId());
		}
		if (position < mItems.size()) {
			RecruitmentListItem item=(RecruitmentListItem) mItems.get(position);
			RecruitmentListBean.JobEntry entry = (RecruitmentListBean.JobEntry) item.getEntry();
			
			Intent intent = new Intent(this, ArticleDetailActivity.class);
			intent.putExtra("source", "发现-招聘");
			intent.putExtra("id", String.valueOf(entry.getId()));
			intent.putExtra("title", "电商数据");
			intent.putExtra("sort_id", "0");
			intent.putExtra("position", position);
			// ArrayList is Serializable, so the cast holds. The extra is the instance field
			// itself, which the next click clears and refills.
			intent.putExtra("list", (Serializable)mJobsList);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("RecruitmentListActivity::onCreate()");

		initialize();
		
		// Created before binding because the connection callback calls loadData, which uses
		// mQueryHandler.
		mQueryHandler = new QueryHandler(this);
		mAdapter = new RecruitmentListAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		setListAdapter(mAdapter);

		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

		mRefreshContainer = (PullToRefreshLinearLayout)findViewById(R.id.listContainer);
		// Stays hidden until cached rows or a successful response make content visible.
		mRefreshContainer.setVisibility(View.GONE);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLinearLayout view) {
				// Pull-to-refresh restarts from the first page and the first address, so loadData
				// reads the cache before going to the network.
				mFlag = "0";
				mTimes = 0;
				loadData();
			}
		});
	}

	private void loadData() {
		if ("0".equals(mFlag)) {
			// Cancelling the pending query and bumping the token makes onQueryComplete discard the
			// result of any older query.
			mQueryHandler.cancelOperation(mCurQueryToken);
			mCurQueryToken++;
			mQueryHandler.startQuery(mCurQueryToken, null,
					Normevio.RecruitmentArticles.CONTENT_URI,
					RECRUITMENT_ARTICLE_ENTRY_PROJECTION, null, null,
					"_id asc");
		} else {
			loadHttpData();
		}
	}

	/**
	 * Sends one page request unless the service is not yet connected or a request is already in
	 * flight. When offline, it only updates the visible state.
	 */
	public void loadHttpData() {
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}
		if (mIsLoadArticle) {
			// if HttpService is loading articles
			return;
		}
		// Offline handling: with no cache, the offline panel replaces the spinner. With a cache, a
		// first-page attempt keeps the adapter appending and marks any footer as failed. A later
		// page only marks the footer as failed.
		if(!isNetConnected()){
			if(mRefreshContainer.isRefreshing){
				mRefreshContainer.finishRefresh();
			}
			if(!mHasCache){
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			}else{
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
			// The "-1" cursor means no more pages, so the footer shows the "all shown" state and
			// no request is sent.
			if (mFlag.equals("-1")) {
				if (mAdapter != null) {
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				}
			}else {
				// Switches the footer to loading only when a footer exists and is not already
				// loading.
				if(mAdapter != null && mAdapter.getMoreView() != null
						&& mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING){
					mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
					mAdapter.onLoadingToLoadData();
				}
				
				// Records the cursor actually sent, so the callback can tell whether mFlag changed
				// while the request ran.
				mReqFlag = mFlag;
				if(mTimes == 0){
					mService.loadRecruitmentListData(mFlag, 
							20,
							System.currentTimeMillis(), 
							"http://www.news.example/mobiledata/xml/saveas/v3/find_job1.xml", 
							mCallback);	
				}else if(mTimes == 1){
					mService.loadRecruitmentListData(mFlag, 
							20,
							System.currentTimeMillis(), 
							"http://www.news.example/mobiledata/xml/saveas/v3/find_job2.xml", 
							mCallback);	
				}else if(mTimes == 2){
					mService.loadRecruitmentListData(mFlag, 
							20,
							System.currentTimeMillis(), 
							"http://www.news.example/mobiledata/xml/saveas/v3/find_job3.xml", 
							mCallback);	
				}else if(mTimes >= 3){
					mService.loadRecruitmentListData(mFlag, 
							20,
							System.currentTimeMillis(), 
							"", 
							mCallback);	
				}
				
				// Set only after a request has been sent. The "-1" and offline branches leave it
				// unchanged.
				mIsLoadArticle = true;
				// With cached rows already shown, the list container is revealed. For a first-page
				// request, refreshForActivity also shows the refresh indicator.
				if(mHasCache){
					mProgressBar_relLayout.setVisibility(View.GONE);
					mRefreshContainer.setVisibility(View.VISIBLE);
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
		// Redraws rows when the screen returns to the foreground.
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
	 * Constructed as a field of the activity, so it uses the looper of the thread that creates the
	 * activity, normally the main thread. Every view change in mCallback goes through it.
	 */
	private final Handler mUIHandler = new Handler();
	/**
	 * Incremented for each cache query and compared in onQueryComplete.
	 */
	private int mCurQueryToken = 0;

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");

			// Error path: it ends any refresh, shows the offline panel if nothing is cached, and
			// then sets the footer. A first page hides the footer, while a later page marks it as
			// failed. Finally it clears the request guard.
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
			} else if (result instanceof RecruitmentListBean) {
				final RecruitmentListBean bean = (RecruitmentListBean) result;
				// Snapshot of the cursor this response answers. The list and cache steps below use
				// it, not mFlag.
				final String reqFlag = mReqFlag;
				final ArrayList<RecruitmentListBean.JobEntry> articleList = bean.getArticleList();
				ArrayList<ContentProviderOperation> operations = null;

				final List<IListItem> items = new ArrayList<IListItem>();

				// Only a first-page response replaces the cache: one batch deletes every cached
				// row and then inserts each entry, tagged with the response's flag.
				if ("0".equals(reqFlag)) {
					operations = new ArrayList<ContentProviderOperation>();
					operations.add(ContentProviderOperation.newDelete(
							Normevio.RecruitmentArticles.CONTENT_URI).build());	
				}

				if (articleList != null && articleList.size() > 0) {

					final int articleSize = articleList.size();
					for (int i = 0; i < articleSize; i++) {
						RecruitmentListBean.JobEntry entry = articleList.get(i);

						RecruitmentListItem item = new RecruitmentListItem();
						item.setContext(RecruitmentListActivity.this);
						item.setEntry(entry);
						items.add(item);

						if ("0".equals(reqFlag)) {
							// insert to db 
							ContentValues values = new ContentValues();
							values.put("articleId", entry.getId());
							values.put("name", entry.getName());
							values.put("salary", entry.getSalary());
							values.put("company", entry.getCompany());
							values.put("city", entry.getCity());
							values.put("appliable", entry.getAppliable());
							values.put("flag",bean.getFlag());

							operations.add(ContentProviderOperation.newInsert(
									Normevio.RecruitmentArticles.CONTENT_URI)
									.withValues(values)
									.build());
						}
					}
				}
				// The batch runs on the thread that delivered the callback. Its exceptions are
				// only logged, and the list is still updated.
				if (operations != null) {
					ContentResolver cr = getContentResolver();
					try{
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
						if (!reqFlag.equals(mFlag)) {
							// The list was restarted while this page was loading. Drop it and
							// request the first page again.
							mIsLoadArticle = false;
							loadHttpData();
							return;
						}
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						// An empty page leaves mTimes unchanged. With a cache, an empty first page
						// hides the list, and an empty later page shows the "all shown" footer.
						// Without a cache, the offline panel appears.
						if (articleList != null && articleList.size() == 0 ) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if(mRefreshContainer.isRefreshing){
								mRefreshContainer.finishRefresh();
							}
							if(mHasCache){
								if("0".equals(mFlag)){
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
							// Moves the next request on to the next address in loadHttpData.
							mTimes++;

							if("0".equals(mFlag)){
								mAdapter.setFlag(1);
								getListView().setVisibility(View.VISIBLE);
							}else{
								mAdapter.setFlag(0);
							}
							if(mRefreshContainer.isRefreshing){
								mRefreshContainer.finishRefresh();
							}

							// A first page replaces mItems, and later pages append to it, keeping
							// mItems in step with what the adapter holds.
							if("0".equals(mFlag)){
								mItems.clear();
							}
							for(int i=0;i<items.size();i++){
								mItems.add(items.get(i));
							}
							mAdapter.loadItems(items);
							// Advances the cursor. For example, a first page sent with "0" whose
							// bean flag is "x" makes the next loadHttpData send "x", and a
							// returned "-1" ends paging.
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
			// Once the service reference is set, loadData starts the cache-then-network sequence.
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

	/**
	 * Runs cache queries off the UI thread. It reaches the activity through a WeakReference and
	 * does nothing when the activity is gone or finishing.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<RecruitmentListActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<RecruitmentListActivity>(
					(RecruitmentListActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("DataListActivity$QueryHandler::onQueryComplete()");

			final RecruitmentListActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			// A query superseded by a newer loadData is dropped. The cursor is closed on every
			// exit path.
			if (token != mCurQueryToken) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}

			RecruitmentListBean tempBean = new RecruitmentListBean();
			
			final List<IListItem> items = new ArrayList<IListItem>();

			// Rows arrive in ascending _id order, which is their insertion order from the last
			// first page. tempBean exists only to construct the inner JobEntry objects.
			while (cursor != null && cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("articleId"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String salary = cursor.getString(cursor.getColumnIndex("salary"));
				String company = cursor.getString(cursor.getColumnIndex("company"));
				String city = cursor.getString(cursor.getColumnIndex("city"));
				int appliable = cursor.getInt(cursor.getColumnIndex("appliable"));
				String flag = cursor.getString(cursor.getColumnIndex("flag"));
				
				RecruitmentListBean.JobEntry entry = tempBean.new JobEntry();
				
				entry.setId(id);
				entry.setName(name);
				entry.setSalary(salary);
				entry.setCompany(company);
				entry.setCity(city);
				entry.setAppliable(appliable);
				
				RecruitmentListItem item = new RecruitmentListItem();
				item.setContext(RecruitmentListActivity.this);
				item.setEntry(entry);
				items.add(item);

				// After the loop, this holds the last row's flag. It does not change mFlag.
				mTempFlag = flag;
			}
			
			//save cache to var
			mItems.clear();
			for(int i=0;i<items.size();i++){
				mItems.add(items.get(i));
			}
			
			// items is never null here, so the branch depends only on whether any row was read.
			// Zero rows show the spinner instead of the list.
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
			
			// Whether or not cached rows were found, the first page is always requested from the
			// network next.
			activity.mFlag = "0";
			activity.loadHttpData();
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void init() {
		this.mIsTop = false;
	}

	/**
	 * Tapping the offline panel retries from the first page and first address only when connected.
	 * Otherwise a dialog reports the missing network.
	 */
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
				showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network),1);
			}
			break;	
		case R.id.header_img_back:
			//go back
			finish();
			break;
		case R.id.header_tv_right:
			showDialog2();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Looks up and wires the header, offline panel and spinner. It must run before any load,
	 * because loadHttpData and both callbacks use these views.
	 */
	private void initialize(){
		mHeader_linearLayout = (LinearLayout)findViewById(R.id.recruitment_header);
		mHeader_img_back = (ImageView)mHeader_linearLayout.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		
		mHeader_tv_title = (TextView)mHeader_linearLayout.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("发现·招聘");
		
		mHeader_tv_right = (TextView)mHeader_linearLayout.findViewById(R.id.header_tv_right);
		mHeader_tv_right.setText("发布职位");
		mHeader_tv_right.setOnClickListener(this);
		
		mOffline_content = (RelativeLayout)findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		
		mProgressBar_relLayout = (PrinterProgressbar)findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the calls in onPause using the same page name.
		BfdAgent.onResume(this);		
		BfdAgent.onPageStart(this, "招聘");  
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "招聘");  
	}
}
