/*
 * Shows the signed-in user's message list, first from a local content-provider cache and then from
 * the network through a bound HttpService. When the service connects, loadData starts an async
 * cache query; QueryHandler shows any cached rows and then calls loadHttpData. mCallback receives
 * an ErrorInfo, a String code or a List of MessageBean from the service. A list is written to the
 * cache while isFirst is still true and is posted to the UI thread into the adapter. The fields
 * isFirst, mHasNotCache, mIsLoadMessage, mTimes and mPages are shared between these paths and
 * decide which view is shown and which page is requested.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MessageAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.IListItem;
import com.normevio.data.MessageBean;
import com.normevio.data.MessageItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.PrinterProgressbar;
import com.normevio.view.PullToRefreshLinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseListActivity implements View.OnClickListener{
	private PrinterProgressbar mProgressBar_relLayout;
	private RelativeLayout mOffline_content;
	private RelativeLayout noMessage;
	private PullToRefreshLinearLayout mRefreshContainer;
	private QueryHandler mQueryHandler;
	/**
	 * Page number sent to loadMyMessage. It starts at 1, goes up only after a non-empty list
	 * arrives, and pull-to-refresh sets it back to 1.
	 */
	private int mPages =1;
	/**
	 * Counts loadData calls since the last refresh. The callback treats mTimes == 1 as the first
	 * load when choosing the empty view, and any value above 0 as allowing the "all shown" footer.
	 */
	private int mTimes = 0;
	/**
	 * Stays true until the first network String or list response. While it is true, loadData reads
	 * the cache instead of the network, and a list response deletes the cached rows first.
	 */
	private boolean isFirst = true;
	private final Handler mUIHandler = new Handler();
	/**
	 * Set when the cache query returns no rows. Together with isFirst, it lets the offline or
	 * no-message panel replace the progress bar.
	 */
	private boolean mHasNotCache=false;
	/**
	 * Guards against overlapping requests. It is set just before loadMyMessage and cleared in each
	 * callback branch.
	 */
	private boolean mIsLoadMessage=false;
	private PopupWindow lastPopupWindow=null;
	private LinearLayout mHeader_line;
	private ImageView mBack_img;
	private TextView mHeader_title ;
	private MessageAdapter mAdapter=null;
	/**
	 * Replaced wholesale by each list response from the service.
	 */
	ArrayList<MessageBean> mDataList=new ArrayList<MessageBean>();
	/**
	 * Refilled by QueryHandler with the cached items. The callback's list branch builds a local
	 * list of the same name instead.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	/**
	 * query column
	 */
	private static final String[] MESSAGE_ENTRY_PROJECTION = new String[] {
		"avatar",
		"content",
		"create_time",
		"topic_title",
		"topic_url"
	};
	
	public MessageActivity() {
		super(R.layout.activity_messagelist);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize();
		mQueryHandler = new QueryHandler(this);
		// The bind result is kept so onDestroy can unbind. No data is loaded until
		// onServiceConnected runs.
		mBindRequested = bindService(
				new Intent(getApplicationContext(), HttpService.class), mServiceConnection,
				Context.BIND_AUTO_CREATE);
		mAdapter = new MessageAdapter(new BaseNormevioListAdapter(this, this.getImageLoader()),R.layout.more_item);
		setListAdapter(mAdapter);
		mRefreshContainer = (PullToRefreshLinearLayout) findViewById(R.id.message_listContainer);
		// Stays hidden until cached or network items arrive.
		mRefreshContainer.setVisibility(View.GONE);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLinearLayout view) {
				// Resetting mTimes to 0 means the following loadData raises it to 1, so the
				// first-load empty check also applies after a refresh.
				mTimes=0;
				mPages = 1;
				loadData();
			}
		});

	}
	private void initialize() {
		mProgressBar_relLayout = (PrinterProgressbar) findViewById(R.id.message_progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		noMessage = (RelativeLayout) findViewById(R.id.nomessage);
		noMessage.setVisibility(View.GONE);
		mHeader_line=(LinearLayout)findViewById(R.id.message_header);
		mBack_img=(ImageView)mHeader_line.findViewById(R.id.header_img_back);
		mBack_img.setOnClickListener(this);
		mHeader_title=(TextView)mHeader_line.findViewById(R.id.header_tv_title);
		mHeader_title.setText("我的消息");
	}

	private void loadData() {
			// For example, the first call after connecting takes the cache branch, and
			// QueryHandler then calls loadHttpData. Once a network response has cleared isFirst,
			// calls go straight to the network.
			if (isFirst) {
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mRefreshContainer.setVisibility(View.GONE);
				// Cancelling the old token and moving to a new one makes onQueryComplete drop any
				// result from an earlier query.
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null, Normevio.Message.CONTENT_URI,MESSAGE_ENTRY_PROJECTION, null, null, null);
			}
			else {
				loadHttpData();
			}
			mTimes++;
	}
	
	public void loadHttpData() {
		if(isNetConnected()){
			if(!mIsLoadMessage){
				// A missing userUid means no login, so the login screen opens and no request is
				// sent. A stored uid must parse as an int.
				if(Settings.getString(getContentResolver(), "userUid")!=null){
					String userId=Settings.getString(getContentResolver(), "userUid");
					mIsLoadMessage=true;
					// Requests page mPages with the current time. The reply comes back through
					// mCallback.
					mService.loadMyMessage(Integer.parseInt(userId), System.currentTimeMillis(), mPages,
							mCallback);
				}else{
					Intent intent =new Intent(this,LoginActivity.class);
					startActivity(intent);
				}
			}
		}else{
			// With no network, the refresh spinner is stopped. The offline panel appears only on
			// the first load with an empty cache, so a cached list stays visible.
			if (mRefreshContainer.isRefreshing) {
				mRefreshContainer.finishRefresh();
			}
			if (isFirst && mHasNotCache) {
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Every view change is posted to mUIHandler, which is created with the activity, so it runs on
	 * that thread whichever thread delivers the result.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		public void onHttpReqCompleted(Object obj) {
			// On an error the guard is cleared so a retry is allowed, a network dialog is shown
			// and the footer switches to its error state.
			if (obj instanceof ErrorInfo) {
				mIsLoadMessage=false;
				mUIHandler.post(new Runnable() {
					public void run() {
						showDialog(R.drawable.ico_kl,
								getString(R.string.unavailable_network), 1);
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						if (isFirst && mHasNotCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
					}
				});
			}else if(obj instanceof String){
				// Only the code "0" changes the UI. It shows the "all shown" footer, and on the
				// first load with no data and no cache it shows the no-message panel.
				isFirst = false;
				mIsLoadMessage = false;
				String codeStr=obj.toString();
				if("0".equals(codeStr)){
				mUIHandler.post(new Runnable() {
					public void run() {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						if (mAdapter != null && mTimes > 0) {
							mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
						}
						if (mTimes == 1 && mDataList.size() == 0 && mHasNotCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							noMessage.setVisibility(View.VISIBLE);
						}
					}
				 });
				}
			}else if (obj instanceof List<?>) {
				mIsLoadMessage = false;
				ArrayList<ContentProviderOperation> ops = null;
				ArrayList<IListItem> mItems = new ArrayList<IListItem>();
				// The list is assumed to hold MessageBean objects.
				mDataList= (ArrayList<MessageBean>) obj;
					// Only the first list response clears the cache, and only then is ops
					// non-null. So the cache keeps just the rows from that response.
					if (isFirst) {
						ops = new ArrayList<ContentProviderOperation>();
						ops.add(ContentProviderOperation.newDelete(Normevio.Message.CONTENT_URI).build());
					}
				if (mDataList != null && mDataList.size() > 0) {
							for (int i = 0; i <  mDataList.size(); i++) {
								ContentValues values = new ContentValues();
								values.put("avatar", mDataList.get(i).avatar);
								values.put("content",  mDataList.get(i).content);
								values.put("create_time",  mDataList.get(i).create_time);
								values.put("topic_title",  mDataList.get(i).topic_title);
								values.put("topic_url",  mDataList.get(i).topic_url);
								if (ops != null) {
									ops.add(ContentProviderOperation.newInsert(Normevio.Message.CONTENT_URI).withValues(values).build());
								}
								//construct MessageItem
								MessageItem item = new MessageItem();
								item.setEntry(mDataList.get(i));
								item.setmContext(MessageActivity.this);
								mItems.add(item);
							}
							// The flag is chosen from the page before it is incremented. For
							// example, page 1 gives setFlag(1) and mPages becomes 2, then the next
							// list gives setFlag(0) and mPages becomes 3.
							if (mPages == 1) {
								mAdapter.setFlag(1);
							} else {
								mAdapter.setFlag(0);
							}
							// An empty list leaves mPages unchanged, so the next request asks for
							// the same page again.
							mPages++;
				   }
				if (ops != null) {
					ContentResolver cr = getContentResolver();
					try {
						// The authority must match the one in Normevio.Message.CONTENT_URI for the
						// batch to reach that provider. Failures are only logged and the list is
						// still shown.
						cr.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("",e);
					} catch (OperationApplicationException e) {
						Logger.d("",e);
					}
				}
				// Runs even for an empty list. It hides the progress and offline views and loads
				// the possibly empty local items.
				mUIHandler.post(new Runnable() {
					public void run() {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						mProgressBar_relLayout.setVisibility(View.GONE);
						mOffline_content.setVisibility(View.GONE);
						mRefreshContainer.setVisibility(View.VISIBLE);
						getListView().setVisibility(View.VISIBLE);
						mAdapter.loadItems(mItems);
						isFirst = false;
					}
				});
		     }
		}
	};
	
	/**
	 * loadData waits for the connection because loadHttpData calls methods on mService.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData();
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mIsBound = false;
			mService = null;
		}
	};
	
	@Override
	protected void init() {
        this.mIsTop=true;
	}
		
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
	
	private boolean mIsBound;
	private boolean mBindRequested;
	private HttpService mService;
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		// Unbinds only if bindService succeeded, since unbinding a connection that was never
		// bound throws.
		if (mIsBound || mBindRequested) {
			unbindService(mServiceConnection);
			mIsBound = false;
			mBindRequested = false;
		}
		super.onDestroy();
	}
	
	/**
	 * Token of the most recent cache query. QueryHandler compares each result against it.
	 */
	private int mCurQueryToken = 0;
	/**
	 * Turns the cached rows into MessageItems. It looks up the activity through a WeakReference
	 * and closes the cursor on every exit path.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		
		private final WeakReference<MessageActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<MessageActivity>((MessageActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			MessageActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			// ignore results of a superseded query
			if (token != activity.mCurQueryToken) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			List<IListItem> items = new ArrayList<IListItem>();
			// Each row becomes a MessageBean wrapped in a MessageItem. Columns are looked up by
			// name from MESSAGE_ENTRY_PROJECTION.
			while (cursor != null && cursor.moveToNext()) {
				MessageBean messageBean=new MessageBean();
				String avatar=cursor.getString(cursor.getColumnIndex("avatar"));
				String content=cursor.getString(cursor.getColumnIndex("content"));
				String create_time=cursor.getString(cursor.getColumnIndex("create_time"));
				String topic_title=cursor.getString(cursor.getColumnIndex("topic_title"));
				String topic_url=cursor.getString(cursor.getColumnIndex("topic_url"));
				messageBean.setAvatar(avatar);
				messageBean.setContent(content);
				messageBean.setCreate_time(create_time);
				messageBean.setTopic_title(topic_title);
				messageBean.setTopic_url(topic_url);
				MessageItem item = new MessageItem();
				item.setEntry(messageBean);
				item.setmContext(MessageActivity.this);
				items.add(item);
			}
			mItems.clear();
			for(int i=0;i<items.size();i++){
				mItems.add(items.get(i));
			}
			// Cached items are shown at once with flag 1. With no rows, mHasNotCache is set and
			// the progress bar stays up, so the network result decides between the offline and
			// no-message views.
			if (items != null && items.size() > 0) {
				activity.mAdapter.setFlag(1);
				activity.mAdapter.loadItems(items);
				mRefreshContainer.setVisibility(View.VISIBLE);
				mProgressBar_relLayout.setVisibility(View.GONE);
				activity.getListView().setVisibility(View.VISIBLE);
			}else if (items.size() == 0) {
				mHasNotCache = true;
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
			}
			// The network load always follows the cache read, whether or not any rows were found.
			activity.loadHttpData();
			if (cursor != null) {
				cursor.close();
			}
		}
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
        // Dismisses any popup recorded in Utils before the key is handled.
        lastPopupWindow=Utils.lastPopupWindow;
		if(lastPopupWindow!=null){
			lastPopupWindow.dismiss();
		}
    	// Back finishes the activity, and the key is still passed to the superclass.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		finish();
    	}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		    lastPopupWindow = Utils.lastPopupWindow;
			if (lastPopupWindow != null) {
				// close the last shown popup window
				lastPopupWindow.dismiss();
			}
		switch (v.getId()) {
			case R.id.header_img_back://返回
				finish();
				break;
			// Tapping the offline panel retries the request when the network is up, and otherwise
			// shows a prompt under the header.
			case R.id.offline_content:
				if (isNetConnected()) {
					mOffline_content.setVisibility(View.GONE);
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
					loadHttpData();
				} else {
					Utils.showPromptWindow(this, mHeader_line,R.string.unavailable_network, 2);
				}
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Starts analytics page tracking under the screen title. The matching end call is in
		// onPause.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this,"我的消息");
	}
	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this,"我的消息");
	}

}
