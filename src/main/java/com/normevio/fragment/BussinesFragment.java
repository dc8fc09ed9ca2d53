/*
 * Shows a grid of business categories above a list of businesses in the selected category. The
 * list is filled first from the local content provider and then refreshed through HttpService.
 * Control runs from onResume or the service connection to loadData, then QueryHandler builds the
 * grid and calls loadData2, then QueryHandler1 fills the list from the database and calls
 * loadHttpData, and finally mCallback writes a first page back to the provider and updates the
 * list on mUiHandler. The shared fields mNowBusinessType, mFlag, mTimes, mHasCache and
 * mIsLoadArticle decide which file is requested, whether paging continues and which empty or
 * offline state appears. Query tokens and the categoryId check in the callback drop results from
 * older requests or from another category.
 */
package com.normevio.fragment;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.CorpDetailActivity;
import com.normevio.R;
import com.normevio.SubActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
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
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host must be a SubActivity, because onCreateView, loadHttpData, onClick and both query
 * handlers cast the activity or context to it.
 */
public class BussinesFragment extends Fragment implements View.OnClickListener, BusinesssubChannelListRightAdapter.Paging{

	/**
	 * Columns read by QueryHandler; loadData sorts by _order ascending, and the grid cells follow
	 * that order.
	 */
	private static final String[] BUSINESSTYPE_ENTRY_PROJECTION = {
		"_id",
		"name",
		"_order"
	};


	/**
	 * The columns use alias a while loadData2 filters on b.categoryId, so the query behind
	 * Normevio.Business.CONTENT_URI must resolve both aliases; QueryHandler1 reads the values back
	 * by their unqualified names.
	 */
	private static final String[] BUSINESS_ENTRY_PROJECTION = {
		"a._id",
		"a.name",
		"a.logo",
		"a.isSubscribed",
		"a.isRead",
		"a.founder",
		"a.url",
		"a.goodNum",
		"a.badNum",
		"a.flag",
		"a.isSynchronous",
		"a.a_id",
		"a.a_title",
		"a.a_type",
		"a.a_url"
	};

	/**
	 * Container for the category grid; onQueryComplete adds the cells to it in code, using
	 * RelativeLayout rules.
	 */
	private RelativeLayout mLayout = null;

	private ListView mList = null;

	private QueryHandler mQueryHandler;

	private QueryHandler1 mQueryHandler1;

	/**
	 * Incremented by each loadData call; a completion carrying any other token is discarded, so
	 * only the latest category query updates the grid. mCurQueryToken1 does the same for
	 * loadData2.
	 */
	private int mCurQueryToken = 0;
	
    private int mCurQueryToken1 = 0;

	/**
	 * Category items in grid order; item i belongs to the grid cell whose view id is i + 1.
	 */
	List<IListItem> mBusinessTypeItems = new ArrayList<IListItem>();
	
	private RelativeLayout mOffline_content;
	
	private PrinterProgressbar mProgressBar_relLayout;
	
	private BusinesssubChannelListRightAdapter mAdapter2 = null; 
	
    /**
     * True once the local database returned rows for the current category, and reset when another
     * category is picked; it decides whether a network failure shows the full-screen offline panel
     * or only the list footer.
     */
    private boolean mHasCache = false;
	
	/**
	 * Guards against overlapping requests: set when loadHttpData issues one, cleared by the
	 * callback's posted runnables or by a category change.
	 */
	private boolean mIsLoadArticle = false;//是否正在请求数据
	
	/**
	 * Paging token sent with each request: "0" asks for a first page, which is also persisted;
	 * QueryHandler1 resets it, a successful response replaces it with the server's flag, and "-1"
	 * stops paging.
	 */
	private String mFlag = "0";//是否加载更多0：没有  -1：没有更多
	
	private String mTempFlag = "0";
	
	/**
	 * Selects the file name in loadHttpData; reset to 0 after every local load and incremented
	 * after each response that is not an empty list.
	 */
	private int mTimes = 0;//已成功加载的次数，决定请求的数据文件
	
	private int mLastBusinessType = 0;
	
	/**
	 * Category id currently shown and sent with requests; mLastBusinessType holds the previous
	 * pick, so clicking the same category again does nothing.
	 */
	private int mNowBusinessType = 0;

	/**
	 * Set in onServiceConnected and cleared on disconnection; loadHttpData returns at once while
	 * it is null.
	 */
	private HttpService mService;

	private boolean mIsBound;

	/**
	 * Cells currently in mLayout, kept so that a rebuild removes them first instead of stacking a
	 * second grid on top.
	 */
	private final List<TextView> mGridItems = new ArrayList<TextView>();
	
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

	/**
	 * When non-null, each successful network response is reported through BFDAgentUtils with this
	 * source.
	 */
	private String mSource;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_business, container, false);
		// init must run before the adapter is set, because it assigns mList.
		init(view);
		mQueryHandler = new QueryHandler(getActivity());
		mQueryHandler1 = new QueryHandler1(getActivity());
		// Binding leads to onServiceConnected, which calls loadData again; until then mService
		// stays null and network loads are skipped.
		mIsBound = getActivity().bindService(new Intent(getActivity().getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
		
		mAdapter2 = new BusinesssubChannelListRightAdapter(
				new BaseNormevioListAdapter(getActivity(),((SubActivity) getActivity()).getImageLoader()),R.layout.more_item);
		mList.setAdapter(mAdapter2);
		return view;
	}

	private void init(View view) {
		mLayout = (RelativeLayout) view.findViewById(R.id.myList);
		mList = (ListView) view.findViewById(R.id.showList);
		// Rows with an id of 0 or less are ignored; other rows open the detail screen for that id,
		// tagged with the current category name, and the host activity is finished.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (id > 0) {
					Intent intent = new Intent(getActivity(),
							CorpDetailActivity.class);
					intent.putExtra("source", "订阅列表-企业库-"+nowBusinessTypeItemName);
					// The adapter id is a long and is narrowed to int for the extra.
					intent.putExtra("id", (int) id);
					intent.putExtra("from", 2);
					startActivity(intent);
					getActivity().finish();
				}
			}
		});
		
		// Tapping the offline panel retries the load through onClick.
		mOffline_content = (RelativeLayout) view.findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) view.findViewById(R.id.progressBar);

	}


	/**
	 * Cancels any pending category query and starts a new one under a fresh token;
	 * QueryHandler.onQueryComplete handles the result. Both onResume and onServiceConnected call
	 * it, so at startup it usually runs twice.
	 */
	public void loadData() {
		mQueryHandler.cancelOperation(mCurQueryToken);
		++mCurQueryToken;
		mQueryHandler.startQuery(mCurQueryToken, null, Normevio.BusinessTypes.CONTENT_URI, BUSINESSTYPE_ENTRY_PROJECTION, null, null, "_order asc");
	}
	
	/**
	 * Uses the same token scheme for the businesses of one category; ordering by a.insertTime
	 * ascending gives back rows in the order the callback inserted them.
	 */
	public void loadData2(int categoryId) {
		Logger.d("loadData2("+categoryId+")");
		mQueryHandler1.cancelOperation(mCurQueryToken1);
		mCurQueryToken1++;
		mQueryHandler1.startQuery(mCurQueryToken1, null, Normevio.Business.CONTENT_URI, BUSINESS_ENTRY_PROJECTION,  "b.categoryId=?", new String[]{String.valueOf(categoryId)}, "a.insertTime asc");
	}

	/**
	 * Issues at most one network request for the current category and page, after handling the
	 * no-service, already-loading, offline and no-more-data cases; the reply arrives through
	 * mCallback.
	 */
	public void loadHttpData(){
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}
		if(mIsLoadArticle){
			return;
		}
		// When offline and nothing is cached, the offline panel replaces the progress bar; when
		// rows are cached, the list stays and only the footer changes.
		if (((SubActivity) getActivity()).isNetConnected() == false) {
			if(mHasCache == false){
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			}else{
				// On a first-page request the adapter is told to keep appending, and the footer
				// failure state is shown only if a footer view exists; on later pages only the
				// footer is touched.
				if ("0".equals(mFlag)) {
					if (mAdapter2.getMoreView() == null) {
						mAdapter2.setKeepOnAppending(true);// 请求网络没有连接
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
			return;
		}
		//没有更多数据
		if(mFlag.equals("-1")){
			if (mAdapter2 != null) {
				// The server reported no more pages ("-1"), so the footer shows its all-loaded
				// state and no request is made.
				mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
			}
			return;
		}
		
		// 显示加载更多
		if (mAdapter2 != null && mAdapter2.getMoreView() != null && mAdapter2.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
			// The footer switches to loading only if it exists and is not already loading, so
			// repeated calls do not restart it.
			mAdapter2.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
			mAdapter2.onLoadingToLoadData();	
		}
		// 请求网络数据
		if (mNowBusinessType == 0) {
			// Category 0 always requests the recommend list file, whatever mTimes is; 20 is the
			// page size.
			mService.loadBusinessSubData(mNowBusinessType, mFlag, 20,"http://data.example/mobiledata/xml/saveas/v3_6/corp_list_recommend.xml", System.currentTimeMillis(), mCallback);
		}else{
			if(mTimes<3){
				// Other categories choose a file by mTimes: 0 gives corp_list_<type>.xml, 1 gives
				// _2 and 2 gives _3; for example, type 5 with mTimes 1 requests corp_list_5_2.xml.
				mService.loadBusinessSubData(mNowBusinessType, mFlag, 20, "http://data.example/mobiledata/xml/saveas/v3_6/corp_list_" + mNowBusinessType + ((mTimes>0)?("_" + (mTimes+1)):"") + ".xml", System.currentTimeMillis(), mCallback);
			}else{
				// From mTimes 3 onward the URL is empty, and the request relies on the category
				// and mFlag.
				mService.loadBusinessSubData(mNowBusinessType, mFlag, 20, "", System.currentTimeMillis(), mCallback);
			}
		}
		mIsLoadArticle = true;
		// With cached rows on screen the progress bar is hidden; without them it stays until the
		// response arrives.
		if(mHasCache==true){
			mProgressBar_relLayout.setVisibility(View.GONE);
		}
	}

	public int getmTimes() {
		return mTimes;
	}


	public void setmTimes(int mTimes) {
		this.mTimes = mTimes;
	}


	@Override  
    public void onDestroy() {  
		// Unbinding is only done if bindService succeeded.
		if (mIsBound) {
			// The flag is cleared after unbinding so that unbindService is not called a second
			// time.
			getActivity().unbindService(mServiceConnection);
			mIsBound = false;
		}
        super.onDestroy();  
    }
	
	 @Override
	  public void onResume() {
		 // Reloads the categories on every resume, which also reruns the business query and the
		 // network refresh; the analytics page start here is paired with onPageEnd in onPause.
		 loadData();
		 super.onResume();
	    BfdAgent.onResume(getActivity());
	    BfdAgent.onPageStart(getActivity(), "企业库");
	  }

	  @Override
	  public void onPause() {
	    super.onPause();
	    BfdAgent.onPause(getActivity());
	    BfdAgent.onPageEnd(getActivity(), "企业库");
	  }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offline_content:
            // The retry runs only when connected; loadHttpData may still return early if a request
            // is pending or the service is unbound.
            if(((SubActivity) getActivity()).isNetConnected()){
            	mOffline_content.setVisibility(View.GONE);
    	     	mProgressBar_relLayout.setVisibility(View.VISIBLE);
    		
    			loadHttpData();
             }else{
             	((SubActivity) getActivity()).showDialog(R.drawable.ico_kl,getString(R.string.unavailable_network), 1);
             }
    		 break;
		default:
			break;
		}
		
	}


	/**
	 * Builds the category grid from the BusinessTypes query. The activity is held weakly so that a
	 * pending query does not keep it alive, and results are dropped if it is gone or finishing.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<SubActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SubActivity>((SubActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final SubActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				// A result for a cancelled or superseded query is ignored, but its cursor is still
				// closed.
				if (token != mCurQueryToken) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				BusinessTypeEntry businessTypeEntry = new BusinessTypeEntry();
				List<IListItem> items = new ArrayList<IListItem>();
				// A null cursor yields no items; the category with id 0 starts highlighted.
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					BusinessTypeEntry.ChannelEntry channelEntry = businessTypeEntry.new ChannelEntry();
					channelEntry.setId(id);
					channelEntry.setName(name);
					if(id == 0){
						channelEntry.setOnclick(true);
					}else{
						channelEntry.setOnclick(false);
					}

					BusinessTypeItem businessTypeItem = new BusinessTypeItem();
					businessTypeItem.setmContext(getActivity());
					businessTypeItem.setmChannelEntry(channelEntry);
					items.add(businessTypeItem);
				}
				// mBusinessTypeItems is replaced by the new rows. If the query returns none, the
				// list ends up empty, the grid is not rebuilt, and clicks on the old cells then
				// find no name and do nothing.
				mBusinessTypeItems.clear();
				for (int i = 0; i < items.size(); i++) {
					mBusinessTypeItems.add(items.get(i));
				}
				
				if (items != null && items.size() > 0) {
					mBusinessTypeItems.clear();
					for (IListItem iListItem : items) {
						mBusinessTypeItems.add(iListItem);
					}
				}
				
				//异步加载订阅详情
				loadData2(mNowBusinessType);
				
				// loadData2 was already started for mNowBusinessType, so the business list loads
				// while the grid is being built. Cells are 4 per row with a 1dp gap in pixels;
				// width is (screen width - 3 gaps) / 4 and height is half of that. For example,
				// 1080 px at 3 px per dp gives (1080 - 9) / 4 = 267 by 133.
				if (mBusinessTypeItems != null && mBusinessTypeItems.size() > 0) {
					List<TextView> mItems = new ArrayList<TextView>();
					int mColumns = 4;//列数设置
					int mMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
							1, getResources().getDisplayMetrics());
					WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
					 int mWeight = wm.getDefaultDisplay().getWidth();
					 int mItemWeight = (mWeight-mMargin*3)/mColumns;
					 int mItemHeight = mItemWeight/2;
					 int mRows ;
					 // Rows round up: 6 categories need 2 rows, or 8 cells, and the last 2 cells
					 // are blank.
					 if(mBusinessTypeItems.size()%mColumns == 0){
						 mRows = mBusinessTypeItems.size()/mColumns;
					 }else{
						 mRows = mBusinessTypeItems.size()/mColumns +1;
					 }
					int mItemCount = mRows*mColumns;
					for (TextView oldItem : mGridItems) {
						mLayout.removeView(oldItem);
					}
					mGridItems.clear();
					for (int i = 0; i < mItemCount; i++) {
						TextView mItem = new TextView(getActivity());
						// Cells past the last category are blank white placeholders with no name.
						if(i+1 <= mBusinessTypeItems.size()){
							mItem.setTextSize(18);
							mItem.setGravity(Gravity.CENTER);
							BusinessTypeItem businessTypeItem = (BusinessTypeItem) mBusinessTypeItems.get(i);
							if(businessTypeItem.getmChannelEntry().isOnclick){
								mItem.setBackgroundColor(Color.parseColor("#f5f5f5"));
								mItem.setTextColor(Color.parseColor("#1d71da"));
							}else{
								mItem.setBackgroundColor(Color.parseColor("#ffffff"));
								mItem.setTextColor(Color.parseColor("#333333"));
							}
								
							if("热门推荐".equals(businessTypeItem.getmChannelEntry().getName())){
							mItem.setText("热门");
						   }else{
							   mItem.setText(businessTypeItem.getmChannelEntry().getName());
						   }
						}else{
							mItem.setText("");
							mItem.setBackgroundColor(Color.parseColor("#ffffff"));
						}
						// Ids start at 1 because RelativeLayout treats an anchor id of 0 as no
						// anchor; the click handler turns the id back into an index with id - 1.
						mItem.setId(i + 1);
						mItem.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// A blank cell leaves name empty, so the click is ignored.
								int position = v.getId() - 1;
								String name ="";
								if (position < mBusinessTypeItems.size()) {
									name = ((BusinessTypeItem) mBusinessTypeItems.get(position)).getmChannelEntry().getName();
								}
								if(!"".equals(name)){
									if("热门推荐".equals(name)){
										nowBusinessTypeItemName = "热门";
									}else{
										nowBusinessTypeItemName =name;
									}
									((BusinessTypeItem) mBusinessTypeItems.get(lastPosition)).getmChannelEntry().setOnclick(false);
									((BusinessTypeItem) mBusinessTypeItems.get(position)).getmChannelEntry().setOnclick(true);
									// lastPosition indexes mItems from this build, so the
									// previously selected cell loses its highlight.
									mItems.get(position).setBackgroundColor(Color.parseColor("#f5f5f5"));
									mItems.get(position).setTextColor(Color.parseColor("#1d71da"));
									mItems.get(lastPosition).setBackgroundColor(Color.parseColor("#ffffff"));
									mItems.get(lastPosition).setTextColor(Color.parseColor("#333333"));
									lastPosition = position;
									
									// Only a change of category id resets the list, the cache flag
									// and the in-flight guard. The guard is cleared so the new
									// request is not blocked by one still pending, whose reply
									// mCallback drops by categoryId.
									mNowBusinessType = ((BusinessTypeItem) mBusinessTypeItems.get(position)).getmChannelEntry().getId();
									//移出上次类别内容，重新设置
									if(mLastBusinessType != mNowBusinessType){
										mList.setSelection(0);
										mLastBusinessType = mNowBusinessType;
										mHasCache = false;
										mIsLoadArticle = false;
										loadData2(mNowBusinessType);
									}
								}
							}
						});
						// mItems is local to this build and captured by the listeners; mGridItems
						// holds the same views so the next rebuild can remove them.
						mItems.add(mItem);
						mGridItems.add(mItem);
						RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(mItemWeight, mItemHeight);
						//设置右边的Margin
						if ((i + 1) % mColumns != 0) {
							// Every cell except the last in its row gets a right gap.
							rl.rightMargin = mMargin;
						}
						//设置左边组件的Id
						if (i % mColumns != 0) {
							// Cells after the first in a row are anchored to their left neighbour.
							rl.addRule(RelativeLayout.RIGHT_OF, mItems.get(i - 1).getId());
						}
						//设置上边的Margin
						if ((i + 1) > mColumns) {
							// Rows after the first get a top gap and are anchored below the cell 4
							// positions earlier.
							rl.topMargin = mMargin;
							rl.addRule(RelativeLayout.BELOW, mItems.get(i - mColumns).getId());
						}
						mLayout.addView(mItem,rl);
					}
				}
			}
			// The cursor is also closed when the activity is gone or finishing.
			if (cursor != null) {
				cursor.close();
			}
		}
	}


	/**
	 * Fills the business list from the local rows of the current category, then always starts a
	 * network refresh.
	 */
	private final class QueryHandler1 extends AsyncQueryHandler {
		private final WeakReference<SubActivity> mActivity;

		public QueryHandler1(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SubActivity>((SubActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final SubActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				if (token != mCurQueryToken1) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				BusinessBean businessBean = new BusinessBean();
				List<IListItem> items = new ArrayList<IListItem>();
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String logo = cursor.getString(cursor.getColumnIndex("logo"));
					int isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
					int a_id = cursor.getInt(cursor.getColumnIndex("a_id"));
					String a_title = cursor.getString(cursor.getColumnIndex("a_title"));
					int a_type = cursor.getInt(cursor.getColumnIndex("a_type"));
					String a_url = cursor.getString(cursor.getColumnIndex("a_url"));

					BusinessBean.BusinessEntry businessEntry = businessBean.new BusinessEntry();
					businessEntry.setId(id);
					businessEntry.setName(name);
					businessEntry.setLogo(logo);
					businessEntry.setA_id(a_id);
					businessEntry.setA_title(a_title);
					businessEntry.setA_type(a_type);
					businessEntry.setA_url(a_url);
					if (isSubscribed == 1) {
						businessEntry.setSub(true);
					} else {
						businessEntry.setSub(false);
					}
					mTempFlag = "0";

					BusinessItem articleItem = new BusinessItem();
					articleItem.setSource("订阅列表-企业库-"+nowBusinessTypeItemName);
					articleItem.setmContext(getActivity());
					articleItem.setmBusinessEntry(businessEntry);
					items.add(articleItem);
				}
				// With rows, the cache flag is set, adapter flag 1 is used and the list is shown;
				// with none, the list is hidden and the progress bar stays until the network
				// answers.
				if (items != null && items.size() > 0) {
					mHasCache = true;
					mAdapter2.setFlag(1);
					mAdapter2.loadItems(items);
					mProgressBar_relLayout.setVisibility(View.GONE);
					mList.setVisibility(View.VISIBLE);
				}else{
					mList.setVisibility(View.GONE);
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
				}

				// Paging resets so the refresh starts at the first file and the first page.
				mTimes=0;
				mFlag = "0"; //获取本地数据后请求网络数据刷新列表
				loadHttpData();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}



	/**
	 * Receives HttpService results as a map with categoryId, resData and flag. Provider writes
	 * happen on the calling thread; UI changes are posted to mUiHandler.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object obj) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			Map<String, Object> resMap = (Map<String, Object>) obj;
			int categoryId = (Integer) resMap.get("categoryId");//某个具体业务type
			// A reply for another category is dropped; the category click already cleared
			// mIsLoadArticle.
			if (categoryId != mNowBusinessType) {
				return;
			} 
			Object resData = resMap.get("resData");
			final String reqFlag =  (String)resMap.get("flag") ;
	
			// On an error, the offline panel appears only if nothing is cached; the footer shows
			// nothing on a first page and its failure state on later pages, and the guard is
			// cleared.
			if (resData instanceof ErrorInfo) {
				mUiHandler.post(new Runnable() {// 本地没有数据，则显示网络问题提示
					@Override
					public void run() {
					if(!mHasCache){
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.VISIBLE);
					}
	
					if (mAdapter2!= null) {
						if ("0".equals(reqFlag)) { // 非加载更多失败，直接显示加更多载失败
							mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
						} else if (mAdapter2.getMoreView() != null) {
							mAdapter2.onFailToLoadData();
						}
					}
					mIsLoadArticle = false;
					}
				});
				 
			} else if (resData instanceof BusinessBean) {
				BusinessBean businessBean = (BusinessBean) resData;
				final ArrayList<BusinessBean.BusinessEntry> corpList = businessBean.getCorpList();
				ArrayList<ContentProviderOperation> ops = null;
				final List<IListItem> items = new ArrayList<IListItem>();
				// Only first-page responses (flag "0") are written to the provider; later pages
				// are only appended to the list.
				if ("0".equals(reqFlag)) {
					ops = new ArrayList<ContentProviderOperation>();
				}
				if (corpList != null && corpList.size() > 0) {
					int size = corpList.size();
					for (int i = 0; i < size; i++) {
						BusinessBean.BusinessEntry entry = corpList.get(i);
						//设置业务分类和业务详情关联
						if ("0".equals(reqFlag)) {
							//设置数据库
							ContentValues values = new ContentValues();
							values.put("_id", entry.getId());
							values.put("name", entry.getName());
							values.put("logo", entry.getLogo());
							values.put("flag", businessBean.getFlag());
							values.put("isSynchronous", 1);
							values.put("a_id", entry.getA_id());
							values.put("a_title", entry.getA_title());
							values.put("a_type", entry.getA_type());
							values.put("a_url", entry.getA_url());
							// Stored as the current milliseconds in string form, so loadData2's
							// ascending order follows the order of the server list.
							values.put("insertTime", String.valueOf(System.currentTimeMillis()));
							//查询更新以前旧数据
							if (getActivity() != null) {
								// The stored user-state columns are read and copied into values,
								// because the row is deleted and reinserted below; the entry's sub
								// and read flags are set so the list shows the stored state.
								Cursor cursor = getActivity().getContentResolver().query(Uri.withAppendedPath(Normevio.Business.CONTENT_URI, String.valueOf(entry.getId())), new String[]{
										"isSubscribed",
										"isRead",
										"isGood",
										"isBad",
										"founder",
										"url",
										"goodNum",
										"badNum"}, "_id=?", new String[]{String.valueOf(entry.getId())}, null);
								if (cursor != null && cursor.moveToNext()) {
									int isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
									values.put("isSubscribed", isSubscribed);
									if (isSubscribed == 1) {
										entry.setSub(true);
									} else {
										entry.setSub(false);
									}
									
									int isRead = cursor.getInt(cursor.getColumnIndex("isRead"));
									values.put("isRead", isRead);
									if (isRead == 1) {
										entry.setRead(true);
									} else {
										entry.setRead(false);
									}
									
									values.put("isGood", cursor.getInt(cursor.getColumnIndex("isGood")));
									values.put("isBad", cursor.getInt(cursor.getColumnIndex("isBad")));
									String founder = cursor.getString(cursor.getColumnIndex("founder"));
									values.put("founder", founder);
									String url = cursor.getString(cursor.getColumnIndex("url"));
									values.put("url", url);
									values.put("goodNum", cursor.getInt(cursor.getColumnIndex("goodNum")));
									values.put("badNum", cursor.getInt(cursor.getColumnIndex("badNum")));
								} else {
									// A business with no stored row starts unsubscribed and
									// unread.
									values.put("isSubscribed", 0);
									entry.setSub(false);
									values.put("isRead", 0);
									entry.setRead(false);								
								}
								if (cursor != null) {
									cursor.close();
								}
							}

							// The delete followed by the insert replaces the row for this id.
							ops.add(ContentProviderOperation.newDelete(Normevio.Business.CONTENT_URI).withSelection("_id=?", new String[]{String.valueOf(entry.getId())}).build());
							ops.add(ContentProviderOperation.newInsert(Normevio.Business.CONTENT_URI).withValues(values).build());
							
							// The link row ties the business to this category; loadData2 filters
							// on it.
							ContentValues corpFkCategoryValues = new ContentValues();
							corpFkCategoryValues.put("categoryId", categoryId);
							corpFkCategoryValues.put("cid", entry.getId());
							ops.add(ContentProviderOperation.newInsert(Normevio.BusinessFkType.CONTENT_URI).withValues(corpFkCategoryValues).build());
						}
						
						BusinessItem businessItem = new BusinessItem();
						businessItem.setSource("订阅列表-企业库-"+nowBusinessTypeItemName);
						businessItem.setmContext(getActivity());
						businessItem.setmBusinessEntry(entry);
						businessItem.setmService(mService);
						items.add(businessItem);
					}
					// The category's link delete is inserted at index 1, after the first business
					// delete and before any link insert, so old links are removed before new ones
					// are added. Index 1 exists because at least one entry was processed.
					if ("0".equals(reqFlag)) {
						//删除关联
						ops.add(1, ContentProviderOperation.newDelete(Normevio.BusinessFkType.CONTENT_URI).withSelection("categoryId=?", new String[]{String.valueOf(categoryId)}).build());
					}
				}
				// ops is non-null only for first pages; batch errors are logged, and the list is
				// still updated.
				if (ops != null && getActivity() != null) {
					final ContentResolver resolver = getActivity().getContentResolver();
					try {
						resolver.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}
				// Analytics are sent only after setSource has supplied a source.
				if(mSource != null){
					BFDAgentUtils.onMCorpList(getActivity(), "企业", mNowBusinessType, AndroidUtil.getVersionName(getActivity()), nowBusinessTypeItemName, mSource);
				}
				//刷新列表
				mUiHandler.post(new Runnable() {

					@Override
					public void run() {
						// Runs on mUiHandler's thread: the progress bar and offline panel are
						// hidden first, then the empty or filled state is chosen.
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						// For an empty (not null) list with a cache, a first page hides the list
						// and a later page shows the all-loaded footer; without a cache, a
						// non-empty adapter is cleared and hidden, otherwise the offline panel
						// appears.
						if (corpList != null && corpList.size() == 0) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							if (mHasCache) {
								if ("0".equals(reqFlag)) {
									mList.setVisibility(View.GONE);
								} else { // 加载更多
									mList.setVisibility(View.VISIBLE);
									mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);// 没有更多
								}
							} else {
								if (mAdapter2.getCount() != 0) {// 不是空数据缓存列表
									mList.setVisibility(View.GONE);
									mAdapter2.clear();
								} else {
									mOffline_content.setVisibility(View.VISIBLE);
								}
							}
							mIsLoadArticle = false;
						} else {
						        // Covers non-empty and null lists: mTimes advances so the next
						        // load requests the next file; a first page uses adapter flag 1
						        // and shows the list, while later pages use flag 0 to append.
						        mTimes++;
								if ("0".equals(reqFlag)) {
									mAdapter2.setFlag(1);// 请求网络直接设置
									mList.setVisibility(View.VISIBLE);
								} else {
									mAdapter2.setFlag(0);// 加载更多不做处理直接添加
								}
								mAdapter2.loadItems(items);
								// The server's flag becomes the next page token, and "-1" makes
								// loadHttpData stop requesting.
								mFlag  = businessBean.getFlag();
								mIsLoadArticle = false;
								
						}
						
					}
				});
			}
		}
	};
	
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that constructed
	 * the fragment.
	 */
	private Handler mUiHandler = new Handler();


	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			// mService is set before loadData so the loadHttpData call at the end of the chain can
			// issue its request.
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			
			loadData();

		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// Later loadHttpData calls return early until the service reconnects.
			mService = null;
		}
	};
	/**
	 * Label of the selected category used in the source tags for the detail screen and list items;
	 * "热门推荐" is stored as "热门".
	 */
	String nowBusinessTypeItemName = "热门";
	/**
	 * Index of the highlighted grid cell, updated by cell clicks.
	 */
	int lastPosition = 0;

	public void setSource(String source){
		this.mSource = source;
	}
}
