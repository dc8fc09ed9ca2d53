/*
 * Shows a two-pane list of businesses: the left pane holds categories read from the Normevio
 * content provider, and the right pane holds the businesses of the selected category. Loading is a
 * chain. The HttpService connection calls loadData, QueryHandler fills the left pane and calls
 * loadData2, QueryHandler1 shows any cached rows and calls loadHttpData, and mCallback receives
 * the network result. mCallback stores first pages in the provider and posts view updates to
 * mUIHandler. mNowBusinessType, mFlag, mTimes, mHasCache and mIsLoadArticle are shared across
 * these steps and decide which page is requested, which responses are kept, and which empty or
 * offline views appear.
 */
package com.normevio;

import com.normevio.activity.CorpDetailActivity;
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.BusinesssubChannelListLeftAdapter;
import com.normevio.adapter.BusinesssubChannelListRightAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.BusinessBean;
import com.normevio.data.BusinessItem;
import com.normevio.data.BusinessTypeEntry;
import com.normevio.data.BusinessTypeItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * this class handle showing the businesssub channel
 */
public class BusinessSubActivity extends BaseActivity implements View.OnClickListener, BusinesssubChannelListRightAdapter.Paging {

    //===============================================================
    //                          Constants
    //===============================================================
	private final static String[] BUSINESSTYPE_ENTRY_PROJECTION=new String[]{"_id","name","_order"};
    /**
     * Columns carry the a. alias while loadData2 filters on b.categoryId, so this projection only
     * works with a provider query on Normevio.Business.CONTENT_URI that resolves both aliases.
     */
    private final static String[] BUSINESS_ENTRY_PROJECTION = new String[]{
		        "a._id", "a.name","a.logo",
		        "a.isSubscribed", "a.isRead", 
		        "a.founder", "a.url",
		        "a.goodNum", "a.badNum","a.flag",
		    };

    //===============================================================
    //                             Fields
    //===============================================================
	
	private LinearLayout mBusinesssub_header;
	private RelativeLayout mBusinesssub_rel;

	private RelativeLayout mOffline_content;  //断网视图
	private PrinterProgressbar mProgressBar_relLayout;   //加载提示
	
	private ImageView mHeader_img_back;  //返回按钮
	private TextView mHeader_tv_title;	//头部
	
	private ListView mBusiness_channellist1;
	private ListView mBusiness_channellist2;

	
	private BusinesssubChannelListLeftAdapter mAdapter1;
	private BusinesssubChannelListRightAdapter mAdapter2;
	
	/**
	 * Each load cancels the previous token and increments it, and each onQueryComplete drops any
	 * cursor whose token no longer matches, so only the newest query reaches the adapters.
	 */
	private QueryHandler mQueryHandler;
	private QueryHandler1 mQueryHandler1;
	private int mCurQueryToken = 0;
	private int mCurQueryToken1 = 0;
	
	private HttpService mService;
	private boolean mIsBound;

	/**
	 * Holds the left-pane items in the same order as mAdapter1, so the left click handler can
	 * index it by list position.
	 */
	List<IListItem> mBusinessTypeItems = new ArrayList<IListItem>();
	
	/**
	 * Set when QueryHandler1 found cached rows for the current category and reset on a category
	 * switch; while false, load failures show the offline view instead of keeping old rows.
	 */
	private boolean mHasCache = false;
	/**
	 * Set once a request is issued and cleared by every runnable mCallback posts and by a category
	 * switch, so loadHttpData never starts a second request while one is pending.
	 */
	private boolean mIsLoadArticle = false;
	
	/**
	 * Paging value sent with each request: "0" asks for the first page, "-1" makes loadHttpData
	 * show the show-all footer without requesting, and after each non-empty response it takes the
	 * flag the server returned.
	 */
	private String mFlag="0";
	/**
	 * Reset to "0" for each cached row and otherwise only exposed through its getter and setter.
	 */
	private String mTempFlag="0";
	/**
	 * Counts non-empty responses since QueryHandler1 last reset it, and loadHttpData uses it to
	 * pick the page file for categories other than 0.
	 */
	private int mTimes=0;
	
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
	

	public int getmTimes() {
		return mTimes;
	}

	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}

	/**
	 * Both start at 0, and QueryHandler pre-selects the category with id 0, so that category is
	 * loaded first.
	 */
	private int mLastBusinessType=0;
	private int mNowBusinessType=0;
	private final Handler mUIHandler = new Handler();

	/**
	 * Expects pData to be a map with "categoryId", "resData" and "flag". View changes go through
	 * mUIHandler, which was created with the activity and so runs them on its thread, while the
	 * provider batch is applied in the callback itself.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@SuppressWarnings("unchecked")
		@Override
		public void onHttpReqCompleted(Object pData) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			
			
			Map<String, Object> dataMap = (Map<String, Object>) pData;
			int channelId = (Integer) dataMap.get("categoryId");
			
			// Drops a response for a category the user has already left, so a late reply cannot
			// overwrite the right pane.
			if(channelId == mNowBusinessType) {
				final Object obj = dataMap.get("resData");
				final String reqFlag = (String) dataMap.get("flag"); 

				if (obj instanceof ErrorInfo) {
					mUIHandler.post(new Runnable() {
						
						@Override
						public void run() {
							// 加载数据提醒失败
							if(!mHasCache) {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mOffline_content.setVisibility(View.VISIBLE);
							}

							if (mAdapter2 != null) {
								// A failed first page just hides the footer, while a failed later
								// page turns the footer into its failure state so the user can
								// retry.
								if ("0".equals(reqFlag)) {
									mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
								} else {
									if (mAdapter2.getMoreView() != null) {
										mAdapter2.onFailToLoadData();
									}
								}
							}
							
							mIsLoadArticle = false;
						}
					});
				} else if (obj instanceof BusinessBean) {
					final BusinessBean businessBean = (BusinessBean) obj;
					final ArrayList<BusinessBean.BusinessEntry> corpList = businessBean.getCorpList();
					ArrayList<ContentProviderOperation> ops = null;
					final List<IListItem> items = new ArrayList<IListItem>();
					
					// The ops list exists only for the first page, so only first-page results are
					// written to the provider and later pages are shown without being cached.
					if ("0".equals(reqFlag)) {
						ops = new ArrayList<ContentProviderOperation>();
					}
					
					if (corpList != null && corpList.size() > 0) {
						
						int length = corpList.size();
						for (int i = 0; i < length; i++) {
							BusinessBean.BusinessEntry businessEntry = corpList.get(i);
                        
							
							if ("0".equals(reqFlag)) {
								
								ContentValues corpValues = new ContentValues();
								corpValues.put("_id", businessEntry.getId());
								corpValues.put("name",businessEntry.getName());
								corpValues.put("logo", businessEntry.getLogo());
								corpValues.put("flag", businessBean.getFlag());
								corpValues.put("insertTime", String.valueOf(System.currentTimeMillis()));
								
								
								// The row is deleted and inserted again below, so local state
								// (subscription, read, votes, founder, url, counts) is read first
								// and copied into corpValues, or it would be lost.
								Cursor cursor = getContentResolver().query(
										Uri.withAppendedPath(Normevio.Business.CONTENT_URI,String.valueOf(businessEntry.getId())),
										new String[] { "isSubscribed",
												"isRead",
												"isGood", "isBad",
												"founder","url",
												"goodNum","badNum"}, 
												"_id=?",
												new String[] { String.valueOf(businessEntry.getId()) }, null);
								
								// On a fresh cursor moveToNext moves to the first row, so this is
								// true only when a cached row with this id exists.
								if(cursor != null && cursor.moveToNext()) {//数据库中存在这条数据
									int isSub = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
									corpValues.put("isSubscribed",isSub);
									
									if(isSub==1){
										businessEntry.setSub(true);
									}else{
										businessEntry.setSub(false);
									}
									
									
									int isRead = cursor.getInt(cursor.getColumnIndex("isRead"));
									corpValues.put("isRead",isRead);
									
									if(isRead==1){
										businessEntry.setRead(true);
									}else{
										businessEntry.setRead(false);
									}
									
									corpValues.put("isGood",cursor.getInt(cursor.getColumnIndex("isGood")));
									corpValues.put("isBad",cursor.getInt(cursor.getColumnIndex("isBad")));
									
									String founder = cursor.getString(cursor.getColumnIndex("founder"));
									corpValues.put("founder",founder);
									
									
									String url = cursor.getString(cursor.getColumnIndex("url"));
									corpValues.put("url",url);
								
									 corpValues.put("goodNum",cursor.getInt(cursor.getColumnIndex("goodNum")));
									 corpValues.put("badNum",cursor.getInt(cursor.getColumnIndex("badNum")));

								} else {//数据库中不存在这条数据
									// A business not yet cached starts as unsubscribed and unread.
									corpValues.put("isSubscribed", 0);
									businessEntry.setSub(false);
									corpValues.put("isRead", 0);
									businessEntry.setRead(false);
								}
								
								if(cursor != null) {
									cursor.close();
								}
								
								//插入企业基本信息
								ops.add(ContentProviderOperation.newDelete(Normevio.Business.CONTENT_URI)
										.withSelection("_id=?",
												new String[] { String.valueOf(businessEntry.getId()) })
										.build());
								ops.add(ContentProviderOperation.newInsert(Normevio.Business.CONTENT_URI)
										.withValues(corpValues).build());
								
								
								
								//插入企业-分类的FK
								ContentValues corpFkCategoryValues = new ContentValues();
								// Adds the category-to-business link row that loadData2's
								// b.categoryId filter selects on.
								corpFkCategoryValues.put("categoryId", channelId);
								corpFkCategoryValues.put("cid", businessEntry.getId());
								ops.add(ContentProviderOperation.newInsert(
										Normevio.BusinessFkType.CONTENT_URI)
										.withValues(corpFkCategoryValues).build());
							   
								
								
							} 
							
							BusinessItem po = new BusinessItem();
							po.setmContext(BusinessSubActivity.this);
							po.setmBusinessEntry(businessEntry);
							items.add(po);
							
							
						}
						
						if ("0".equals(reqFlag)) {
							// Placed at index 1, after the first business delete and before the
							// first insert, so the category's old links are cleared before any new
							// link is inserted; with two entries the order is delBiz1, delLinks,
							// insBiz1, insLink1, delBiz2, insBiz2, insLink2.
							ops.add(1, ContentProviderOperation.newDelete(Normevio.BusinessFkType.CONTENT_URI)
									.withSelection("categoryId=?",
											new String[] { String.valueOf(channelId) })
									.build());
						}
					}
					
					// With an empty first page, ops stays empty and the old cached links remain.
					// Batch failures are only logged, and the views are still updated from the
					// response.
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
							// 隐藏加载提示
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.GONE);
							
							// An empty list with cache hides the right pane on the first page, or
							// shows the show-all footer on later pages; without cache it clears a
							// non-empty adapter or shows the offline view. A null corpList falls
							// to the else branch with an empty item list.
							if(corpList !=null&&corpList.size()==0){
								mProgressBar_relLayout.setVisibility(View.GONE);
								if(mHasCache){									
									if ("0".equals(reqFlag)) {									
										mBusiness_channellist2.setVisibility(View.GONE);									
									} else{
										mBusiness_channellist2.setVisibility(View.VISIBLE);									
										mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);																	}
								}else{
									if(mAdapter2.getCount()!=0){
									   mBusiness_channellist2.setVisibility(View.GONE);
									   mAdapter2.clear();
									} else {
									   mOffline_content.setVisibility(View.VISIBLE);
									}

								}
								mIsLoadArticle = false;
								
							}else{
								// Advancing mTimes makes the next loadHttpData ask for the next
								// page file.
								mTimes++;
								// 加载数据
								if ("0".equals(reqFlag)) {
									mAdapter2.setFlag(1);
									mBusiness_channellist2.setVisibility(View.VISIBLE);

								} else {
									mAdapter2.setFlag(0);
								}
								
								mAdapter2.loadItems(items);
								
								// Keeps the server's flag for the next request; "-1" stops further
								// paging.
								setFlag(businessBean.getFlag());
								mIsLoadArticle = false;
							}

							
							
						}
					});
				}
			}
		}
	};

    //===============================================================
    //                         Override Methods
    //===============================================================
	@Override
	protected void init() {
		// Clears the BaseActivity flag mIsTop before the screen is built.
		mIsTop = false;
	}
    
    //===============================================================
    //                           Life Cycle
    //===============================================================
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("BusinessSubActivity::onCreate()");

		setContentView(R.layout.activity_businesssub);

		// Views must be found before the adapters and listeners below are attached to them.
		initialize();
		
		// set left adapter
		mAdapter1 = new BusinesssubChannelListLeftAdapter(this, getImageLoader());
		mBusiness_channellist1.setAdapter(mAdapter1);
		
		// set left onclick listener
		mBusiness_channellist1
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					

						// Works because mBusinessTypeItems matches the order of mAdapter1's items.
						BusinessTypeItem item = (BusinessTypeItem) mBusinessTypeItems
								.get(position);
						mNowBusinessType = item.getmChannelEntry().getId();
					
						BusinessTypeItem pc;
						item.getmChannelEntry().setOnclick(true);
						// Keeps a single selection: every category except the clicked one is
						// unmarked.
						for (int i = 0; i < mBusinessTypeItems.size(); i++) {
							pc = (BusinessTypeItem) mBusinessTypeItems.get(i);

							if (pc.getmChannelEntry().getId() != mNowBusinessType) {
								pc.getmChannelEntry().setOnclick(false);
							}

						}

						mAdapter1.notifyDataSetChanged();
						
						// Clicking the category already shown does not reload it.
						if (mLastBusinessType != mNowBusinessType) {
							//set listview to top
							mBusiness_channellist2.setSelection(0);

							mLastBusinessType = mNowBusinessType;
							// Clearing the guard lets the new category request at once; a reply
							// still pending for the old category is dropped by mCallback's
							// channelId check.
							mHasCache = false;
							// load new business right data
							mIsLoadArticle = false;
							loadData2(mNowBusinessType);
							}
					}
				});

		
		
		mAdapter2 = new BusinesssubChannelListRightAdapter(
				new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		mBusiness_channellist2.setAdapter(mAdapter2);
		
		// set right onclick listener
		mBusiness_channellist2
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Only rows with a positive id open the detail screen, which receives the
						// id as an int extra "id".
						if (id > 0) {
							Intent intent = new Intent(BusinessSubActivity.this,
									CorpDetailActivity.class);
							intent.putExtra("id",
									(int) id);

							startActivity(intent);
						}
					}
				});
		mQueryHandler = new QueryHandler(this);
		mQueryHandler1 = new QueryHandler1(this);

		// No data is loaded here; loading starts in onServiceConnected once the binding is made.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Looks up the header and list views, sets the title, and makes the back button and the
	 * offline view clickable; the offline view works as the retry button.
	 */
	protected void initialize(){
		mBusinesssub_header = (LinearLayout)this.findViewById(R.id.businesssub_header);
		mHeader_img_back = (ImageView)mBusinesssub_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView)mBusinesssub_header.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("企业库");
		
		mBusinesssub_rel = (RelativeLayout)this.findViewById(R.id.businesssub_rel);
		mOffline_content = (RelativeLayout)mBusinesssub_rel.findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);

		mProgressBar_relLayout = (PrinterProgressbar)mBusinesssub_rel.findViewById(R.id.progressBar);
		
		mBusiness_channellist1 = (ListView)this.findViewById(R.id.business_channel_list1);
		mBusiness_channellist2 = (ListView)mBusinesssub_rel.findViewById(R.id.business_channel_list2);
		
	}

    /**
     * Returns a new loader on each call; each method forwards to the activity's matching inflate
     * method.
     */
    public BaseNormevioListAdapter.ImageLoader getImageLoader() {
    	return new BaseNormevioListAdapter.ImageLoader() {
			

			
			@Override
			public void loadImage(String pImageUrl, ImageView pImageView,
					int defaultBitmap, int loadingBitmap) {
				inflateImage(pImageUrl, pImageView, defaultBitmap, loadingBitmap);
			}

			@Override
			public void loadCircleImageView(String pImageUrl,
					ImageView pCircleImageView, int defaultBitmap,
					int loadingBitmap) {
				inflateCircleImageView(pImageUrl, pCircleImageView, defaultBitmap, loadingBitmap);
			}

			@Override
			public void loadZoomImage(String pImageUrl, ImageView pImageView,
					int defaultBitmap, int loadingBitmap, FrameLayout fra) {
				inflateZoomImage(pImageUrl, pImageView, defaultBitmap, loadingBitmap, fra);
				
			}


		};
	}
    
    /**
     * Reads all categories ordered by _order; QueryHandler.onQueryComplete handles the result.
     */
    public void loadData(){
    	mQueryHandler.cancelOperation(mCurQueryToken);
    	mCurQueryToken++;
       	mQueryHandler.startQuery(mCurQueryToken, null, Normevio.BusinessTypes.CONTENT_URI,
				BUSINESSTYPE_ENTRY_PROJECTION, null, null, "_order asc");
    }
    
    /**
     * Reads the cached businesses linked to channelId, oldest insertTime first;
     * QueryHandler1.onQueryComplete handles the result.
     */
    public void loadData2(int channelId){
    	Logger.d("loadData2(" + channelId + ")");
    	mQueryHandler1.cancelOperation(mCurQueryToken1);
    	mCurQueryToken1++;
    	
		mQueryHandler1.startQuery(mCurQueryToken1,null, Normevio.Business.CONTENT_URI,
				BUSINESS_ENTRY_PROJECTION, "b.categoryId=?", new String[]{String.valueOf(channelId)},"a.insertTime asc");
    	
    }
    
    /**
     * Returns early while the service is unbound or a request is pending, and asks for 20 items
     * per page.
     */
    public void loadHttpData(){
    	if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}
    	

		
		if (mIsLoadArticle) {
			// 正在加载数据
			return;
		}
    	
		if (isNetConnected()) {
			
			if(mFlag.equals("-1")){
				if (mAdapter2 != null) {
					mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				}	
			}else{
			
			if (mAdapter2 != null && mAdapter2.getMoreView() != null) {
				// 在加载数据界面下或者是加载数据失败的情况
				if (mAdapter2.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
					mAdapter2.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
					mAdapter2.onLoadingToLoadData();
				}
			}
			
			// Category 0 always uses the recommend list URL, whatever mTimes is.
			if(mNowBusinessType==0){
				mService.loadBusinessSubData(mNowBusinessType, mFlag, 20,"http://www.news.example/mobiledata/xml/saveas/v3_6/corp_list_recommend.xml", System
						.currentTimeMillis(), mCallback);
			}else{
				
			// For category 5, mTimes 0 gives corp_list_5.xml, 1 gives corp_list_5_2.xml and 2
			// gives corp_list_5_3.xml; from 3 on an empty URL is passed.
			if(mTimes<3){
				mService.loadBusinessSubData(mNowBusinessType, mFlag, 20, "http://www.news.example/mobiledata/xml/saveas/v3_6/corp_list_"+mNowBusinessType+(mTimes>0?"_"+(mTimes+1):"")+".xml", System
						.currentTimeMillis(), mCallback);
				}else{
					mService.loadBusinessSubData(mNowBusinessType, mFlag, 20,"", System
					.currentTimeMillis(), mCallback);
				}
			
			}
			mIsLoadArticle = true;
				
			
			if (mHasCache) {
				// 有缓存数据，不显示此视图
				mProgressBar_relLayout.setVisibility(View.GONE);
			}
			}
			
		} else {
			
			// Offline without cache shows the offline view. Offline with cache keeps the rows on
			// screen, marks the adapter to keep appending on the first page, and shows the footer
			// failure state when a footer exists.
			if (!mHasCache) {
				// 首次载入数据断网了
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);

			} else {

				if ("0".equals(mFlag)) {
					if (mAdapter2.getMoreView() == null) {
						mAdapter2.setKeepOnAppending(true);
						
				
					} else {
						mAdapter2.setKeepOnAppending(true);
						mAdapter2.onFailToLoadData();
					}
				} else {
					if (mAdapter2.getMoreView() != null) {
						mAdapter2.onFailToLoadData();
					}
				}				
				mOffline_content.setVisibility(View.GONE);
				
			}

		}
    }
    
    @Override
    protected void onStart() {
		Logger.d("BusinessSubActivity::onStart()");
		
		super.onStart();
	}
	
	@Override
    protected void onStop() {
		Logger.d("BusinessSubActivity::onStop()");
		
		super.onStop();
	}
	
	@Override 
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	
	}
	
	@Override 
	protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	
	}
	
	@Override
    protected void onDestroy() {
		Logger.d("BusinessSubActivity::onDestroy()");
		
		// mIsBound is set when bindService succeeds, so unbinding does not depend on the
		// connection having been made.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		
		super.onDestroy();
	}
	   
	@Override
	public void onClick(View pView) {
		switch (pView.getId()) {
		// 点击了"重新加载"--->>>重新加载数据
		case R.id.offline_content:
			// mFlag and mTimes are left unchanged, so a retry requests the same page that failed.
			if (isNetConnected()) {
				mOffline_content.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				loadHttpData();

			} else {
				showDialog(R.drawable.ico_kl,getString(R.string.unavailable_network), 1);
			}
			break;
		case R.id.header_img_back:
			finish();
			break;
		}
	}
	
    //===============================================================
    //                          Inner Classes
    //===============================================================
	private final class QueryHandler extends AsyncQueryHandler {

		/**
		 * A weak reference, so a pending query does not keep a destroyed activity alive; results
		 * for a finishing activity are closed and dropped.
		 */
		private final WeakReference<BusinessSubActivity> mActivity;

		public QueryHandler(Context pContext) {
			super(pContext.getContentResolver());
			mActivity = new WeakReference<BusinessSubActivity>((BusinessSubActivity) pContext);
		}
		
		/**
		 * Builds one item per category row, with id 0 pre-selected, and hands them to mAdapter1.
		 * It then chains loadData2 for the current category, so the right pane always loads after
		 * the left.
		 */
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			BusinessSubActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			
			if (token != activity.mCurQueryToken) {
				// 已过期的查询，忽略之
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			
			BusinessTypeEntry businessTypeEntry= new BusinessTypeEntry();
			List<IListItem> items = new ArrayList<IListItem>();
			
			while (cursor != null && cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
			
				
				BusinessTypeEntry.ChannelEntry channelEntry = businessTypeEntry.new ChannelEntry();
				
				channelEntry.setId(id);
				
				channelEntry.setName(name);

				if(id==0){//默认有效
				  channelEntry.setOnclick(true);
				}else{
				  channelEntry.setOnclick(false);
				}

				BusinessTypeItem item = new BusinessTypeItem();
				item.setmContext(BusinessSubActivity.this);
				item.setmChannelEntry(channelEntry);
				items.add(item);
			}
			// mBusinessTypeItems ends with the same items, in cursor order, that mAdapter1
			// receives; an empty cursor leaves it empty.
			mBusinessTypeItems.clear();
			for (int i = 0; i < items.size(); i++) {
				mBusinessTypeItems.add(items.get(i));
			}
			
			if (items != null && items.size() > 0) {
				mBusinessTypeItems.clear();
				for(IListItem item : items) {
					mBusinessTypeItems.add(item);
				}
				
			} 
			
			activity.mAdapter1.loadItems(items);
			
			loadData2(mNowBusinessType);
		
			if (cursor != null) {
				cursor.close();
			}
			
		}
	}
	
	/**
	 * Loads the cached businesses of the current category from the provider and then starts the
	 * network refresh for it.
	 */
	private final class QueryHandler1 extends AsyncQueryHandler {

		private final WeakReference<BusinessSubActivity> mActivity;

		public QueryHandler1(Context pContext) {
			super(pContext.getContentResolver());

			mActivity = new WeakReference<BusinessSubActivity>((BusinessSubActivity) pContext);
		}
		
		/**
		 * Cached rows are shown first and mark mHasCache. mTimes and mFlag are then reset so the
		 * network fetch starts again from the first page, and loadHttpData runs even when cached
		 * rows were found.
		 */
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("BusinessSubActivity$QueryHandler1::onQueryComplete()");
			
			BusinessSubActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			
			if (token != activity.mCurQueryToken1) {
				// 已过期的查询，忽略之
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			
			BusinessBean businessBean= new BusinessBean();
			List<IListItem> items = new ArrayList<IListItem>();
			
			
			while (cursor != null && cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String logo = cursor.getString(cursor.getColumnIndex("logo"));
				int isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
			
				BusinessBean.BusinessEntry businessEntry = businessBean.new BusinessEntry();

				businessEntry.setId(id);
				businessEntry.setName(name);
				businessEntry.setLogo(logo);
				if(isSubscribed==1){
					businessEntry.setSub(true);
				}else{
					businessEntry.setSub(false);
				}
				mTempFlag="0";
				BusinessItem item = new BusinessItem();
				item.setmContext(BusinessSubActivity.this);
				item.setmBusinessEntry(businessEntry);
				items.add(item);
			}
			
			if (items != null && items.size() > 0) {
				// 加载数据
				mHasCache = true;
				activity.mAdapter2.setFlag(1);
				activity.mAdapter2.loadItems(items);

				mProgressBar_relLayout.setVisibility(View.GONE);
				mBusiness_channellist2.setVisibility(View.VISIBLE);
			} else {
				// 没有缓存数据可显示
				mBusiness_channellist2.setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
			}
			mTimes=0;
			mFlag="0";			
			loadHttpData();
			
			if (cursor != null) {
				cursor.close();
			}
			
		
			
		}
	}
	
	/**
	 * Connecting stores the service and starts the category load, and disconnecting clears
	 * mService, so loadHttpData returns early until the service is connected again.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName pName, IBinder pService) {
			Logger.d("ServiceConnection::onServiceConnected()");
			
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) pService).getService();
			
			loadData();
			
		}
		
		@Override
		public void onServiceDisconnected(ComponentName pName) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			
			mService = null;
		}
	};
	

	
}
