/*
 * Shows the subscription column list by reading a cached copy first and then fetching from the
 * network. Once HttpService is bound, the fragment queries the local Column table through a
 * token-checked AsyncQueryHandler. Any cached rows fill the adapter, and loadHttpData then asks
 * the service for a fresh list. The service callback replaces each returned column's row in the
 * provider in one batch, keeping the locally stored subscribed flag, and posts its view changes
 * through mUiHandler. The flag mHasCache decides whether failures show the offline panel or leave
 * the list, and mIsLoadArticle blocks a second request until the callback clears it.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarizo.mobile.BfdAgent;
import com.normevio.ColumnListActivity;
import com.normevio.R;
import com.normevio.SubActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.ColumnListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.ColumnBean;
import com.normevio.data.ColumnItem;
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

/**
 * 订阅列表-栏目列表
 */
public class ColumnFragment extends Fragment implements View.OnClickListener{

	private ListView mList = null;
	private RelativeLayout mOffline_content;
	/**
	 * onQueryComplete reads these columns by name, so each name listed here must exist in the
	 * Column table.
	 */
	private static final String[] COLUMN_ENTRY_PROJECTION = {
		"a_id","a_title","a_type","a_url",
		"id", "name", "logo", "description", "isSubscribed","isSynchronous"};
	
	private QueryHandler1 mQueryHandler1;
	/**
	 * Token of the newest local query. onQueryComplete drops any result whose token differs, so a
	 * slower, older query cannot overwrite a newer one.
	 */
	private int mCurQueryToken1 = 0;	
	private ColumnListAdapter mAdapter2 =null;
	private String mSource;
	private boolean mIsBound;
	private PrinterProgressbar mProgressBar_relLayout;
	/**
	 * Set to true only when the local query returns at least one row. After that, failures and
	 * empty network results leave the cached list showing instead of the offline panel.
	 */
	private boolean mHasCache = false;
	/**
	 * Guards against overlapping network requests. It is set after loadColumnList is called and
	 * cleared in the callback's posted runnables.
	 */
	private boolean mIsLoadArticle = false;
	int lastPosition=0;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_column, container, false);
		init(view);
		mQueryHandler1 = new QueryHandler1(getActivity());
		// The service reference comes later, in onServiceConnected, and that callback starts the
		// first load.
		mIsBound = getActivity().bindService(new Intent(getActivity().getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
		// The casts here and elsewhere require the host activity to be a SubActivity.
		mAdapter2 = new ColumnListAdapter(new BaseNormevioListAdapter(getActivity(), 
                ((SubActivity)getActivity()).getImageLoader()), R.layout.more_item);
		mList.setAdapter(mAdapter2);
		return view;
	}

	private void init(View view) {
		mList = (ListView) view.findViewById(R.id.mList);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
				// Only positive adapter ids open a column; any row with an id of 0 or less does
				// nothing. The host activity is finished after the new screen starts.
				if (id > 0) {
					Intent intent = new Intent(getActivity(), ColumnListActivity.class);
					intent.putExtra("source", "订阅列表-栏目");
					intent.putExtra("id", (int)id);
					intent.putExtra("from", 2);
					startActivity(intent);
					getActivity().finish();
				}
			}
		});
		mOffline_content = (RelativeLayout) view.findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) view.findViewById(R.id.progressBar);
	}
	
	public void loadData2() {
		// Cancels the pending query and bumps the token, so even a result from the old query that
		// arrives late fails the token check.
		mQueryHandler1.cancelOperation(mCurQueryToken1);//取消数据库异步访问
		mCurQueryToken1++;
		mQueryHandler1.startQuery(mCurQueryToken1,
                null,
                Normevio.Column.CONTENT_URI,
                COLUMN_ENTRY_PROJECTION,
                null,
                null,
                null);
	}
	
	public void loadHttpData() {
		// onQueryComplete can call this before the service is bound. In that case it only logs,
		// and the later onServiceConnected reruns the query, which reaches this method again.
		if (mService == null) {
			Logger.w("HttpService is null");
		} else {
			if (!mIsLoadArticle) {
				boolean isNetConnected = ((SubActivity)getActivity()).isNetConnected();
				if (isNetConnected) {
					//网络可用
					if (mAdapter2 != null) {
						if (mAdapter2.getMoreView() != null) {
							// The footer is switched to loading only if it is not already loading,
							// so onLoadingToLoadData is not triggered twice.
							if (mAdapter2.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
								mAdapter2.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING); // 设置更新状态为加载更多
								mAdapter2.onLoadingToLoadData();
							}
						}
					}
					mService.loadColumnList(mCallback);
					mIsLoadArticle = true;
					// With cached rows the list is already on screen, so the spinner is hidden
					// now. Without a cache it stays until the callback runs.
					if (mHasCache) {
						mProgressBar_relLayout.setVisibility(View.GONE);
					}
				} else {
					//当前无网
					if (!mHasCache) {
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.VISIBLE);
					}else {
						if (mAdapter2.getMoreView() != null) {
							mAdapter2.setKeepOnAppending(true);
							mAdapter2.onFailToLoadData();
						}else {
							mAdapter2.setKeepOnAppending(true);
						}
						mOffline_content.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			// On an ErrorInfo result, the offline panel appears only when nothing is cached.
			// Clearing mIsLoadArticle lets the offline panel's click retry.
			if (result instanceof ErrorInfo) {
				mUiHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!mHasCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						if (mAdapter2.getMoreView() != null) {
							mAdapter2.onFailToLoadData();
						}
						mIsLoadArticle = false;
					}
				});
			} else if (result instanceof ColumnBean) {
				ColumnBean mbean = null;
				mbean = (ColumnBean) result;
				final ArrayList<ColumnBean.ColumnEntry> columnList = mbean.getColumnList();
				final List<IListItem> items = new ArrayList<IListItem>();
				final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
				// For each returned column, the code reads the local subscribed flag, queues a
				// delete and an insert for the same id, and builds a list item. For example, if
				// the server returns id 7 and local row 7 has isSubscribed 1, the entry is marked
				// subscribed, so the reinserted row keeps 1.
				if (columnList != null && columnList.size() > 0) {
					int corpSize = columnList.size();
					ColumnBean.ColumnEntry columnEntry = null;
					for (int c=0; c<corpSize; c++) {
						columnEntry = columnList.get(c);//得到每个栏目
						if (getActivity() != null) {
							Cursor cursor = getActivity().getContentResolver().query(
									Uri.withAppendedPath(Normevio.Column.CONTENT_URI, ""), 
									new String[]{"isSubscribed"},
									"id=?", 
									new String[]{String.valueOf(columnEntry.getId())}, 
									null);
							if (cursor != null) {
								// If no local row matches, the entry keeps the subscribed value it
								// arrived with from the server.
								if (cursor.moveToNext()) {
									int flag = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
									if (flag == 1) {
										columnEntry.setIsSubscribed(true);
									} else {
										columnEntry.setIsSubscribed(false);
									}
								}
								cursor.close();
							}
						}
						ContentValues mValues = new ContentValues();
						mValues.put("id", columnEntry.getId());
						mValues.put("name", columnEntry.getName());
						mValues.put("logo", columnEntry.getLogo());
						mValues.put("description", columnEntry.getDescription());
						mValues.put("isSynchronous", 1);
						mValues.put("a_id", columnEntry.getA_id());
						mValues.put("a_title", columnEntry.getA_title());
						mValues.put("a_type", columnEntry.getA_type());
						mValues.put("a_url", columnEntry.getA_url());
						if (columnEntry.getIsSubscribed() == true) {
							mValues.put("isSubscribed", 1);
						}else {
							mValues.put("isSubscribed", 0);
						}
						// The delete comes before the insert for the same id, so the batch
						// replaces the row instead of adding a second one.
						ops.add(ContentProviderOperation
								.newDelete(Normevio.Column.CONTENT_URI)
								.withSelection("id=?", new String[]{String.valueOf(columnEntry.getId())}).build());
						ops.add(ContentProviderOperation
								.newInsert(Normevio.Column.CONTENT_URI).withValues(mValues).build());
						
						ColumnItem mColumnItem = new ColumnItem();
						mColumnItem.setSource("订阅列表-栏目");
						mColumnItem.setmContext(getActivity());
						mColumnItem.setmColumnEntry(columnEntry);
						mColumnItem.setmService(mService);;
						items.add(mColumnItem);
					}
				}
				if (ops != null) {
					if (getActivity() != null) {
						ContentResolver cr = getActivity().getContentResolver();
						try {
							// Batch failures are only logged, and the screen still updates from
							// the network items below.
							cr.applyBatch("com.normevio.provider.Normevio", ops);
						} catch (RemoteException e) {
							Logger.d("", e);
						} catch (OperationApplicationException e) {
							Logger.d("", e);
						}
					}
				}
				// Statistics are sent only if setSource was called before the result arrived.
				if (mSource != null) {

					BFDAgentUtils.onMCorpList(getActivity(), "栏目", 0,AndroidUtil.getVersionName(getActivity()),"栏目",mSource);
				}
				// mUiHandler is bound to the looper of the thread that constructed the fragment,
				// so the view changes run there.
				mUiHandler.post(new Runnable() {
					
					@Override
					public void run() {

						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						// An empty server list never replaces the adapter. With a cache the list
						// stays and the footer shows that everything is loaded. Without a cache,
						// existing items are cleared, or the offline panel appears if there were
						// none. A null list takes the else branch below with zero items.
						if (columnList != null && columnList.size() == 0) {
							// 查询为0条
							mProgressBar_relLayout.setVisibility(View.GONE);
							if (mHasCache) {
								mList.setVisibility(View.VISIBLE);
								if (mAdapter2.getMoreView() != null) {
									mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								}
							} else {
								if (mAdapter2.getCount() != 0) {
									mList.setVisibility(View.GONE);
									mAdapter2.clear();
								}else {
									mOffline_content.setVisibility(View.VISIBLE);
								}
							}
							mIsLoadArticle = false;
						} else {
							// 查询后返回结果
							mAdapter2.setFlag(1);
							if (mAdapter2.getMoreView() != null) {
								mAdapter2.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
							}
							mList.setVisibility(View.VISIBLE);
							mAdapter2.loadItems(items);
							mIsLoadArticle = false;
						}
					}
				});
			}
		}
	};
	private HttpService mService;
	private Handler mUiHandler = new Handler();
	
	@Override
	public void onResume(){
		// The token is bumped without cancelling, so the result of any earlier pending query is
		// dropped by the token check.
		mCurQueryToken1++;
		mQueryHandler1.startQuery(mCurQueryToken1,
                null,
                Normevio.Column.CONTENT_URI,
                COLUMN_ENTRY_PROJECTION,
                null,
                null,
                null);
		super.onResume();
		 BfdAgent.onResume(getActivity());// 手动统计页面
	     BfdAgent.onPageStart(getActivity(), "栏目");// 手动统计页面开始
	}
	
	@Override
	public void onPause() {
		super.onPause();
		BfdAgent.onPause(getActivity());// 手动统计页面
	    BfdAgent.onPageEnd(getActivity(), "栏目");// 手动统计页面结束
	}

	
	@Override
	public void onDestroy() {
		// Unbinds only if bindService succeeded.
		if (mIsBound) {
			getActivity().unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}

	private final class QueryHandler1 extends AsyncQueryHandler {
        /**
         * The weak reference keeps the handler from holding the activity alive. The cast requires
         * the context to be a SubActivity.
         */
        private final WeakReference<SubActivity> mActivity;

        public QueryHandler1(Context context) {
            super(context.getContentResolver());
            mActivity = new WeakReference<SubActivity>((SubActivity) context);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        	//查询数据库后
            final SubActivity parentActivity = mActivity.get();
            // Results are ignored if the activity is gone or finishing, or if the token is stale.
            // The cursor is closed below in every case.
            if (parentActivity != null && !parentActivity.isFinishing()) {
                if (token == mCurQueryToken1 ) {
                	
                	ColumnBean mColumnList  = new ColumnBean();
                   	List<IListItem> lists = new ArrayList<IListItem>();

                	while(cursor!=null&&cursor.moveToNext()){
                		
 	                    // The local names do not match the columns they read. The setters below
 	                    // store each value by column: id goes to setId, name to setName, logo to
 	                    // setLogo, isSubscribed to the subscribed flag, and the a_ columns to
 	                    // their matching setters.
 	                    int a_id = cursor.getInt(cursor.getColumnIndex("id"));
	                    String a_title = cursor.getString(cursor.getColumnIndex("name"));
	                    String a_type = cursor.getString(cursor.getColumnIndex("logo"));
	                    int a_url = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
	                    String descrption = cursor.getString(cursor.getColumnIndex("description"));
	                    int id = cursor.getInt(cursor.getColumnIndex("a_id"));
	                    String title = cursor.getString(cursor.getColumnIndex("a_title"));
	                    int type = cursor.getInt(cursor.getColumnIndex("a_type"));
	                    String url = cursor.getString(cursor.getColumnIndex("a_url"));
	                    ColumnBean.ColumnEntry mColumnEntry = mColumnList.new ColumnEntry();
	                    mColumnEntry.setId(a_id);
	                    mColumnEntry.setName(a_title);
	                    mColumnEntry.setLogo(a_type);
	                    mColumnEntry.setDescription(descrption);
	                    mColumnEntry.setA_id(id);
	                    mColumnEntry.setA_title(title);
	                    mColumnEntry.setA_type(type);
	                    mColumnEntry.setA_url(url);
	                    if (a_url==1) 
	                    {
	                    	mColumnEntry.setIsSubscribed(true);
						}else {
							mColumnEntry.setIsSubscribed(false);
						}
	                    // Unlike the items built from the network result, these cached items get
	                    // no service reference.
	                    ColumnItem  mColumnItem = new ColumnItem();
	                    mColumnItem.setSource("订阅列表-栏目");
	                    mColumnItem.setmContext(getActivity());
	                    mColumnItem.setmColumnEntry(mColumnEntry);
                		lists.add(mColumnItem);
                	}
                	// When cached rows exist, the list is shown. When none exist, the spinner
                	// shows until the network result arrives.
                	if (lists != null && lists.size() > 0) {
						mHasCache = true;
						mAdapter2.setFlag(1);
	                    mAdapter2.loadItems(lists);
	                    mProgressBar_relLayout.setVisibility(View.GONE);
	                    mList.setVisibility(View.VISIBLE);
                    } else {
	                    mList.setVisibility(View.GONE);
	                    mProgressBar_relLayout.setVisibility(View.VISIBLE);
                    }
                	// Every accepted local result is followed by a network fetch, which
                	// mIsLoadArticle prevents from overlapping.
                	loadHttpData();
                }	
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
	@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.offline_content:
				// The offline panel doubles as a retry button, and it only retries when the
				// network is up.
				boolean isNetConnected = ((SubActivity)getActivity()).isNetConnected();
				if (isNetConnected) {
					mOffline_content.setVisibility(View.GONE);
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
					loadHttpData();
				}else{
					((SubActivity)getActivity()).showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network), 1);
				}
				break;
			}
		}

	public void setSource(String source) {
		mSource = source;
		
	}
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// With mService null, loadHttpData only logs until the service reconnects.
			mService = null;
			
		}

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			// On connection, the cache query runs, and its completion chains into loadHttpData.
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData2();
		}
	};
}
