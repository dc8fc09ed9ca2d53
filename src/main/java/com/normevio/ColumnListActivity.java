/*
 * Displays one column's header and its paged article list, filling both first from the local
 * Normevio provider and then from HttpService. onCreate binds the service, and once it is
 * connected loadData reads the column row through QueryHandler. That handler's completion calls
 * loadData1, which reads the cached articles through QueryHandler1, and its completion resets
 * mFlag to "0" and calls loadHttpData. Network replies arrive in mCallback, which on a first page
 * rewrites the cached articles and the column row in one batch, then posts list and view updates
 * through mUIHandler. The same callback handles failed subscribe and unsubscribe requests sent
 * from onTouch, and the paths share mFlag, mIsLoadArticle, mHasCache, isSubscribed and mlist.
 */
package com.normevio;

import com.normevio.activity.ArticleDetailActivity;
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.ColumnAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.ColumnListBean;
import com.normevio.data.ColumnListItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.PrinterProgressbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColumnListActivity extends BaseListActivity implements View.OnClickListener ,View.OnTouchListener{
	/**
	 * Columns read from the Column table by loadData; QueryHandler takes logo, name, description
	 * and isSubscribed from them to fill the header.
	 */
	private static final String[] Column_ENTRY_PROJECTION = {
		"id",
		"logo",
		"name",
		"description",
		"isSubscribed"
	};
	/**
	 * Columns read from the cached ColumnArticles rows by loadData1; QueryHandler1 rebuilds one
	 * list entry per row from them, including the per-row flag.
	 */
	private static final String[] ColumnLIST_ENTRY_PROJECTION = {
		"id",
		"title",
		"icon",
		"pubtime",
		"comment_count",
		"type",
		"channelId",
		"flag",
		"title",
		"url"
	};
	private LinearLayout mColumnList_header;
	private LinearLayout mContent2;
	private PrinterProgressbar mProgressBar_relLayout;
	private RelativeLayout mOffline_content;
	private LinearLayout mColumnContent;
	private ImageView mHeader_img_back,mColumnLogo,mBusinessShare;
	private TextView mHeader_tv_title,mColumnName,mColumnFounder,
					 mColumnAttention,header_tv_back,header_tv_right; 
	private ProgressBar mColumnAttentionPro,header_tv_right_pro;
	
	private ColumnAdapter mAdapter;
	private QueryHandler mQueryHandler;
	private QueryHandler1 mQueryHandler1;
	
	/**
	 * Column id from the "id" intent extra, 0 when missing; it selects the Column row, the cached
	 * articles by channelId, the network request and the subscription calls.
	 */
	private int mColumnId;
	private String mSource;
	private int mPublish;
	/**
	 * Set just before a subscription request so the ErrorInfo branch of mCallback knows whether an
	 * add or a delete failed.
	 */
	private String mFeedbackType = "";
	/**
	 * Chooses where the back image and back key lead: 0 only finishes, 1 opens SubListActivity, 2
	 * opens SubActivity; onCreate defaults it to 1 when the extra is absent.
	 */
	private int from = 0;
	/**
	 * 1 subscribed, 0 not subscribed, -1 until the Column row has been read; onTouch uses it to
	 * choose add or delete, and onScroll uses it for the compact button label.
	 */
	private int isSubscribed = -1;
	/**
	 * True while a logged-in subscription request is pending; onScroll leaves the header alone
	 * while it is set, and the ErrorInfo branch of mCallback clears it.
	 */
	private boolean isLoading = false;
	/**
	 * Mirrors the items given to the adapter, in order, so onItemClick can map a list position
	 * back to its entry; a first page replaces it and later pages append to it.
	 */
	List<IListItem> mlist = new ArrayList<IListItem>();
	/**
	 * Each load bumps its handler's token, so a result that comes back for an older token is
	 * closed and ignored.
	 */
	private int mCurQueryToken = 0, mCurQueryToken1 = 0;
	private HttpService mService;
	private boolean mIsBound;
	private String mColumnNameStr = "", mColumnLogoStr = "";
	private final Handler mUIHandler = new Handler();
	/**
	 * Keeps network loads from overlapping: set when loadHttpData sends a request and cleared only
	 * inside runnables posted by mCallback.
	 */
	private boolean mIsLoadArticle = false;
	/**
	 * Becomes true once QueryHandler1 finds cached article rows; with a cache, a failed or empty
	 * network load keeps the list rather than showing the offline view.
	 */
	private boolean mHasCache = false;
	/**
	 * Paging cursor sent to the service: "0" asks for the first page, later values come from the
	 * returned bean, and "-1" makes loadHttpData show the all-shown footer without sending a
	 * request.
	 */
	private String mFlag = "0";
	/**
	 * Holds the flag of the last cached row read by QueryHandler1.
	 */
	private String mTempFlag = "0";
	
	public String getFlag() {
		return mFlag;
	}
	public void setFlag(String flag) {
		this.mFlag = flag;
	}
	public String getTempFlag() {
		return mTempFlag;
	}
	public void setTempFlag(String flag) {
		this.mTempFlag = flag;
	}

	/**
	 * Receives the results of both list loads and subscription requests. A bare ErrorInfo means a
	 * subscription call failed. A Map carries the request's "flag" and an "entry" that is either
	 * an ErrorInfo for a failed list load or a ColumnListBean. View changes are posted to
	 * mUIHandler, while the provider query and batch run directly in the callback.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		public void onHttpReqCompleted(Object retObj) {
			if (retObj instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					public void run() {
							mColumnAttentionPro.setVisibility(View.GONE);
							header_tv_right_pro.setVisibility(View.GONE);
					}
				});
				// Cleared so onScroll resumes header updates after a failed subscription request.
				isLoading = false;
				ErrorInfo error = (ErrorInfo) retObj;
				int errorCode = error.getErrorCode();
                if("addSubscription".equals(mFeedbackType)){
                	// An error code of 103 is handled like success: the local row and buttons are
                	// updated as for a subscribe without login, and the event is reported with
                	// isLogin true. Other codes restore the unsubscribed look and show a failure
                	// prompt.
                	if(errorCode == 103){
                		addSubscribed();
                		onMSubscribe(true,true);
                	}else{
                		mUIHandler.post(new Runnable() {
    						public void run() {
    							mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
    			    			mColumnAttention.setTextColor(Color.parseColor("#1d71da"));
    			    			mColumnAttention.setText("  订阅  ");
    			    			showMessage("订阅失败", 2);
    						}
                		});
                	}
                }else if("deleteSubscription".equals(mFeedbackType)){
                	// Mirrors the add case: 103 clears the local subscription, and other codes put
                	// the button back to its subscribed look with a failure prompt.
                	if(errorCode == 103){
                		deleteSubscribed();
                		onMSubscribe(false,true);
                	}else{
                		mUIHandler.post(new Runnable(){
    						 public void run() {
    							mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
    			    			mColumnAttention.setTextColor(Color.parseColor("#999999"));
    			    			mColumnAttention.setText(" 取消订阅 ");
    							showMessage("取消订阅失败",1);
    						 };
    					});
                	}
                }
			} else if (retObj instanceof Map<?,?>) {
				Logger.d("HttpServiceCallback::onHttpReqCompleted()");
				final Map<?, ?> retmap = (Map<?, ?>) retObj;
				// This flag echoes the cursor the request was sent with, so "0" marks a first-page
				// reply; the bean's own flag is the cursor for the next page.
				final String flag = (String)retmap.get("flag");
				Object object = retmap.get("entry");

				if (object instanceof ErrorInfo) {
					// When mPublish is 1 or 2 only a prompt is shown; otherwise the loading state
					// is unwound below.
					if(mPublish == 1 || mPublish == 2){
						mUIHandler.post(new Runnable() {
							public void run() {
								showMessage(R.string.publishe_failed, 2);
							}
						});
					}else{
						mUIHandler.post(new Runnable() {
				            public void run() {
				                // Without a cache the spinner gives way to the offline view; with
				                // a cache the old list stays visible.
				                if( !mHasCache ){
				                    mProgressBar_relLayout.setVisibility(View.GONE);
				                    mOffline_content.setVisibility(View.VISIBLE);
				                }
				                
				                if(mAdapter != null){
				                	// A failed first page hides the footer, and a failed later
				                	// page switches an existing footer to its failure state;
				                	// clearing mIsLoadArticle then lets the next loadHttpData try
				                	// again.
				                	if("0".equals(mFlag)){
				                		mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);
				                	}else{
				                		if (mAdapter.getMoreView() != null) {
				                			mAdapter.onFailToLoadData();
				                		}
				                	}
				                }
				                mIsLoadArticle = false;
				            }
				        });
					}
				} else if (object instanceof ColumnListBean) {
					ColumnListBean columnListBean = (ColumnListBean)object;
					final ArrayList<ColumnListBean.ColumnListEntry> ColumnArticleList = columnListBean.getColumnEntryList();
					ArrayList<ContentProviderOperation> buffer = null;
					final List<IListItem> items = new ArrayList<IListItem>();
					
					// On a first-page reply the batch starts by deleting every cached article for
					// this column, so afterwards the cache holds only the newest first page. For
					// example, 20 old rows for the column are deleted and the 20 entries of the
					// reply are inserted.
					if( "0".equals(flag) ){
					    buffer = new ArrayList<ContentProviderOperation>();
						
						// Delete cache Column article
						buffer.add(ContentProviderOperation.newDelete(Normevio.ColumnArticles.CONTENT_URI)
								.withSelection("channelId=?" , 
										new String[] {String.valueOf(mColumnId)}).build());
						
						// It cache Column info
						if (0 != columnListBean.getId() && null != columnListBean.getName()) {
				            ContentValues value = new ContentValues();
				            value.put("id", columnListBean.getId());
				    	    value.put("name", columnListBean.getName());
				    	    value.put("logo", columnListBean.getLogo());
				    	    value.put("description", columnListBean.getDescription());
		                    
		    	    	    // The column row is written only when the bean has a non-zero id and a
		    	    	    // name. This synchronous query for that id chooses an update when a
		    	    	    // row exists and an insert otherwise, and an insert is also used when
		    	    	    // no cursor comes back.
		    	    	    final Cursor mCursor = getContentResolver().query(
		                            Uri.withAppendedPath(
		                            		Normevio.Column.CONTENT_URI, ""), 
		                                    new String[] { "id" },
		                            "id=?" , 
		                            new String[] { String.valueOf(columnListBean.getId()) }, null);
		                    
		    	    	    if (mCursor != null) {
		                    	if (mCursor.moveToNext()) {
		                    		buffer.add(ContentProviderOperation.newUpdate(Normevio.Column.CONTENT_URI)
		                            .withValues(value).withSelection("id=?"
		                            , new String[] { String.valueOf(columnListBean.getId()) }).build());
		                    	}else{
		                    		buffer.add(ContentProviderOperation.newInsert(
		            	        			Normevio.Column.CONTENT_URI).withValues(value).build());
		                    	}
		                    	mCursor.close();
		    	    	    }else{
		    	    	    	buffer.add(ContentProviderOperation.newInsert(
		    	        			Normevio.Column.CONTENT_URI).withValues(value).build());
		    	    	    }
						}
					}
					
					// Every entry becomes a ColumnListItem for the adapter; on a first page each
					// one is also queued as a ColumnArticles insert tagged with mColumnId and the
					// bean's flag.
					if (ColumnArticleList != null && ColumnArticleList.size() > 0) {
						for (int i = 0, size = ColumnArticleList.size(); i < size; i++) {
							ColumnListBean.ColumnListEntry mColumnListEntry = ColumnArticleList.get(i);
							ColumnListItem columnListItem = new ColumnListItem();
							columnListItem.setContext(ColumnListActivity.this);
							columnListItem.setEntry(mColumnListEntry);
							items.add(columnListItem);
							
							// Cache columnArticles item
							if( "0".equals(flag) ){
								ContentValues value = new ContentValues();
								value.put("id", mColumnListEntry.getId());
								value.put("title", mColumnListEntry.getTitle());
								value.put("icon", mColumnListEntry.getIcon());
								value.put("pubtime", mColumnListEntry.getPubtime());
								value.put("comment_count", mColumnListEntry.getComment_count());
								value.put("url", mColumnListEntry.getUrl());
								value.put("type", mColumnListEntry.getType());
								value.put("channelId", mColumnId);
								value.put("flag", columnListBean.getFlag());
								buffer.add(ContentProviderOperation.newInsert(Normevio.ColumnArticles.CONTENT_URI).withValues(value).build());
							}
						}
					}
					// All queued operations go through one applyBatch call under the provider
					// authority; failures are only logged, and the UI update below still runs.
					if (buffer != null) {
						final ContentResolver resolver = getContentResolver();
						try {
							resolver.applyBatch("com.normevio.provider.Normevio", buffer);
						} catch (RemoteException e) {
							Logger.d("", e);
						} catch (OperationApplicationException e) {
							Logger.d("", e);
						}
					}		
					
					// Passes the column id, name, app version name and the source extra to
					// BFDAgentUtils.onMCorp on every successful list reply.
					BFDAgentUtils.onMCorp(ColumnListActivity.this, "栏目", columnListBean.getId(), columnListBean.getName(), AndroidUtil.getVersionName(ColumnListActivity.this), mSource);
					
					mUIHandler.post(new Runnable() {
						public void run() {
							// stop animation
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.GONE);
							
							// For an empty entry list: with no cache the offline view appears;
							// with a cache, a first page hides the list and a later page shows it
							// with the all-shown footer.
							if (null != ColumnArticleList && ColumnArticleList.size() == 0) {
								mProgressBar_relLayout.setVisibility(View.GONE);
								if (!mHasCache) {
				                    mOffline_content.setVisibility(View.VISIBLE);
				                } else {
				                    if ("0".equals(flag)){
				                        getListView().setVisibility(View.GONE);
				                    } else {
										getListView().setVisibility(View.VISIBLE);
										mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				                    }
				                }
								mIsLoadArticle = false;
							} else {
								
								// On a first page the header description is replaced from the
								// reply; on a later page the adapter flag is set to 0, while
								// QueryHandler1 sets it to 1 for cached content.
								if( "0".equals(flag) ){
									mColumnFounder.setText(columnListBean.getDescription());
									getListView().setVisibility(View.VISIBLE);
								}else{
									mAdapter.setFlag(0);
								}
		                        
								// mlist is reset only on a first page and then extended in the
								// same order as the items given to loadItems, keeping onItemClick
								// positions aligned; a first page of 20 followed by a second page
								// of 20 leaves 40 entries.
								if( "0".equals(flag)){
									mlist.clear();
								}
								for (int i = 0; i < items.size(); i++) {
									mlist.add(items.get(i));
								}
								
								mAdapter.loadItems(items);
								// The bean's flag becomes the cursor for the next loadHttpData
								// call.
								mFlag = columnListBean.getFlag();
								mIsLoadArticle = false;
							}
						}
					});
				}
			}
		}
	};
	
	
	
	/**
	 * When HttpService connects, its instance is kept in mService and loadData starts the chain
	 * from provider to network. On disconnect mService is cleared, so loadHttpData returns early
	 * and the subscription calls do nothing.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName className,
				IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData();
		}

		public void onServiceDisconnected(ComponentName className) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mService = null;
		}
	};
	
	
	
	/**
	 * Passes the column list layout to BaseListActivity.
	 */
	public ColumnListActivity() {
		super(R.layout.activity_businesslist);
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Logger.d("ColumnListActivity::onCreate()");
		Intent intent = getIntent();
		mSource = intent.getStringExtra("source");
		from = intent.getIntExtra("from", 1);
		mColumnId = intent.getIntExtra("id",0);//栏目Id
		
		final View headerView = LayoutInflater.from(this).inflate(R.layout.activity_businesslist_info, null);
		// The adapter wraps a BaseNormevioListAdapter built with the base activity's image loader
		// and takes the more_item layout; it is attached together with the inflated column header
		// view.
		mAdapter = new ColumnAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		setListAdapter(mAdapter, headerView);
		
		initialize();
		// Both handlers are created before binding because the connection callback calls loadData,
		// which uses mQueryHandler.
		mQueryHandler = new QueryHandler(this);
		mQueryHandler1 = new QueryHandler1(this);
		mFlag="0";
		mIsLoadArticle = false;
		// mIsBound keeps the result of bindService; onServiceConnected sets it as well, and
		// onDestroy relies on it to unbind.
		mIsBound = bindService(new Intent(getApplicationContext(),HttpService.class),mServiceConnection,Context.BIND_AUTO_CREATE);
		
		AbsListView.OnScrollListener mOnScrollListener=new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			// The header swaps to a compact form once the first child has scrolled up past the
			// bottom edge of the logo.
			@Override//滚动至固定高度
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				int imgHeight = 0;
				View c = getListView().getChildAt(0);
					if (c == null) {
						return;
					}
				int top = c.getTop();
				imgHeight = mColumnLogo.getTop() + mColumnLogo.getHeight();
				// For example, with the logo at top 20 and height 80, imgHeight is 100; a first
				// child at top -120 gives 120 > 100, so the title is blanked and the column name
				// and the compact subscribe button appear.
				if (-top > imgHeight) {
					if(!isLoading){
						mHeader_tv_title.setText("");
						header_tv_back.setText(mColumnNameStr);
						header_tv_back.setTextColor(Color.parseColor("#ffffff"));
						header_tv_back.setVisibility(View.VISIBLE);
						header_tv_right.setVisibility(View.VISIBLE);
						header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
						header_tv_right.setTextColor(Color.parseColor("#ffffff"));
						header_tv_right.setPadding(2, 10, 2, 10);
						if (isSubscribed == 1) {//订阅按钮标志  1表示已订阅，0表示未订阅
							header_tv_right.setText(" 取消订阅 ");
						}else{
							header_tv_right.setText(" + 订阅  ");
						}
					}
				}
				else if(firstVisibleItem == 0) {
					// Back at the first item the normal title returns and the compact items and
					// their progress are hidden; neither branch runs while a subscription request
					// is pending.
					if(!isLoading){
						mHeader_tv_title.setText("栏目详情");
						header_tv_back.setText(mColumnNameStr);
						header_tv_back.setTextColor(Color.parseColor("#ffffff"));
						header_tv_back.setVisibility(View.GONE);
						header_tv_right.setVisibility(View.GONE);
						header_tv_right_pro.setVisibility(View.GONE);
					}
				}
			}
		};
		getListView().setOnScrollListener(mOnScrollListener);
	}
	
	/**
	 * @Title: initialize 
	 * @Description: Initial layout of businesslist view
	 */
	private void initialize() {
		// The back image, title, compact back text and compact subscribe button come from the
		// businesslist_header layout; the compact button and its progress start hidden until
		// onScroll shows them.
		mColumnList_header = (LinearLayout)findViewById(R.id.businesslist_header);
		mHeader_img_back = (ImageView)mColumnList_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		header_tv_back = (TextView)mColumnList_header.findViewById(R.id.header_tv_back2);
		mHeader_tv_title = (TextView)mColumnList_header.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("栏目详情");
		header_tv_right = (TextView)mColumnList_header.findViewById(R.id.header_tv_right);
		header_tv_right.setOnTouchListener(this);
		header_tv_right.setVisibility(View.GONE);
		header_tv_right_pro = (ProgressBar)mColumnList_header.findViewById(R.id.header_right_pro);
		
		// Tapping the offline view retries the load through onClick; the spinner starts hidden and
		// QueryHandler1 decides whether to show it.
		mOffline_content = (RelativeLayout)findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		
		mProgressBar_relLayout = (PrinterProgressbar)findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
		
		// The logo, name, description and subscribe button come from business_content;
		// QueryHandler fills them from the Column row.
		mColumnContent = (LinearLayout)findViewById(R.id.business_content);
		mColumnLogo = (ImageView)mColumnContent.findViewById(R.id.business_content1_item_img);
		mColumnName = (TextView)mColumnContent.findViewById(R.id.business_content1_item_name);
		mColumnFounder = (TextView)mColumnContent.findViewById(R.id.business_content1_item_data2);
		mColumnAttention = (TextView)mColumnContent.findViewById(R.id.business_content1_item_attention);
		mColumnAttention.setOnTouchListener(this);
		mColumnAttentionPro = (ProgressBar)mColumnContent.findViewById(R.id.business_content1_item_attention_pro);
		
		mContent2 = (LinearLayout)findViewById(R.id.business_content2);
		mContent2.setVisibility(View.GONE);
		mBusinessShare = (ImageView)findViewById(R.id.business_share);
		mBusinessShare.setVisibility(View.GONE);
	}
	

	/**
	 * Cancels any pending column query, bumps the token and starts an asynchronous query for the
	 * row with id mColumnId; QueryHandler.onQueryComplete handles the result.
	 */
	public void  loadData() {
		mQueryHandler.cancelOperation(mCurQueryToken);
		mCurQueryToken++;
		
		mQueryHandler.startQuery(mCurQueryToken, null, 
			Normevio.Column.CONTENT_URI, 
			Column_ENTRY_PROJECTION, "id=?", 
				new String[] { String.valueOf(mColumnId) }, null);
	}
	
	/**
	 * Same pattern for the cached articles of this column; QueryHandler1.onQueryComplete handles
	 * the result.
	 */
	public void loadData1(){
		mQueryHandler1.cancelOperation(mCurQueryToken1);
		mCurQueryToken1++;
		mQueryHandler1.startQuery(mCurQueryToken1, null, Normevio.ColumnArticles.CONTENT_URI, ColumnLIST_ENTRY_PROJECTION,
						"channelId=?", new String[] { String.valueOf(mColumnId) }, null);
	}
	
	
	/**
	 * Sends the next page request when the service is bound and no load is pending. Online with
	 * cursor "-1", only the all-shown footer appears. Otherwise the footer switches to loading if
	 * it is not already, 20 entries are requested from cursor mFlag, and mIsLoadArticle is set.
	 * Offline, it shows the offline view when there is no cache and otherwise puts the footer into
	 * its failure state.
	 */
	public void loadHttpData() {
		
		if (null == mService) {
			Logger.w("HttpService is null");
			return;
		}
		
		if( mIsLoadArticle ){
			return;
		}
				
		if(isNetConnected()){//有网络连接true
			if(mFlag.equals("-1")){
				if (null != mAdapter) {
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
				}
			}else{
				// The loading check keeps onLoadingToLoadData from firing again when the footer
				// already shows loading.
				if (null != mAdapter && null != mAdapter.getMoreView() &&
    					mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
    				mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
    				mAdapter.onLoadingToLoadData();
    			}
				mService.loadColumnListData(mColumnId, mFlag, 20, "", System.currentTimeMillis(),mCallback);
				mIsLoadArticle = true;
				if( mHasCache ){
	                mProgressBar_relLayout.setVisibility(View.GONE);
	            }
			}
		
		}else{
			
			if (!mHasCache) {
                mProgressBar_relLayout.setVisibility(View.GONE);
                mOffline_content.setVisibility(View.VISIBLE);
			}else{
				// Offline on a first page with a cache, keep-on-appending is set whether or not
				// the footer exists, and only an existing footer gets the failure state.
				if("0".equals(mFlag)){
					if (null == mAdapter.getMoreView()) {
						mAdapter.setKeepOnAppending(true);
					} else {
						mAdapter.setKeepOnAppending(true);
						mAdapter.onFailToLoadData();
					}
				}else if (null != mAdapter.getMoreView()){
					mAdapter.onFailToLoadData();
				}
				mOffline_content.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Refreshes the adapter each time the activity becomes visible so rows redraw on return.
	 */
	protected void onStart() {
		super.onStart();
		Logger.d("ColumnListActivity::onStart()");
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		// mIsBound is set when bindService succeeds and cleared here, so unbindService is not
		// called twice.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		Logger.d("ColumnListActivity::onDestroy()");
		super.onDestroy();

	}
	
	@Override
	protected void init() {
		mIsTop = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Entries are looked up in mlist by position after the header, so mlist must stay aligned with the adapter.
		// Type 1 opens the article detail screen and returns; type 2 opens the entry url in the web screen.
		if (id>0) {
			Intent intent = null;
			// For example, with one header view, position 3 reads mlist index 2.
			ColumnListItem mItem = (ColumnListItem) mlist.get(position - getListView().getHeaderViewsCount());
			ColumnListBean.ColumnListEntry entry = (ColumnListBean.ColumnListEntry) mItem.getEntry();
			int type = entry.getType();
			String url = entry.getUrl();
			switch (type) {
				case 1:
					intent = new Intent(this, ArticleDetailActivity.class);
					intent.putExtra("source", "栏目详情-"+mColumnNameStr);
					// The row id is passed as a string, and the detail screen opens with the
					// right-to-left transition.
					intent.putExtra("id", String.valueOf(id));
					intent.putExtra("title", "电商新闻");
					intent.putExtra("sort_id", "0");
					startActivity(intent);
					overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
					return;
				case 2:
					intent = new Intent(this, NormevioWebActivity.class);
					intent.putExtra("title", "电商新闻");
					intent.putExtra("type", "other");
					intent.putExtra("url", url);
					break;
				default:
					break;
			}
			if (intent != null) {
				startActivity(intent);
			}
		}
	}
	
	public void onClick(View v) {
		int tag = v.getId();
		switch (tag) {
			// Back image: routes by from like the back key, except that from 2 opens SubActivity
			// with index 1 instead of 0; the activity always finishes.
			case R.id.header_img_back :
				Intent intent = null;
				switch (from) {
					case 0 :
						break;
					case 1 :
						intent =new Intent(this,SubListActivity.class);
						break;
					case 2 :
						intent =new Intent(this,SubActivity.class);
						intent.putExtra("index", 1);
						intent.putExtra("from", 1);
						break;
					default :
						break;
				}
				if (intent != null) {
					startActivity(intent);
				}
				finish();
				break;
				
			case R.id.offline_content :
				if(isNetConnected()){
					mOffline_content.setVisibility(View.GONE);
					mProgressBar_relLayout.setVisibility(View.VISIBLE);
					// Resetting the cursor to "0" makes the retry a first-page load, so a
					// successful reply rewrites the cache.
					mFlag = "0";
					loadHttpData();
				}else{
					showMessage(R.string.unavailable_network2, 2);
				}
				break;
		}
	}

	/**
	 * Returning true consumes every event for the two subscribe views, so ACTION_UP and
	 * ACTION_CANCEL reach this handler. The press colours are set on ACTION_DOWN and restored on
	 * CANCEL, and the action runs on UP.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId()==R.id.business_content1_item_attention||v.getId()==R.id.header_tv_right) {
			if(isNetConnected()){
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mColumnAttention.setBackgroundResource(R.anim.cnr_share_login_s);
	    			mColumnAttention.setTextColor(Color.parseColor("#ffffff"));
	    			header_tv_right.setBackgroundResource(R.drawable.sub_header_right_s);
	    			header_tv_right.setTextColor(Color.parseColor("#1d71da"));
				}
	    		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
	    			mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
	    			mColumnAttention.setTextColor(Color.parseColor(isSubscribed == 1 ? "#999999" : "#1d71da"));
	    			header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
	    			header_tv_right.setTextColor(Color.parseColor("#ffffff"));
	    		}
	    		if (event.getAction() == MotionEvent.ACTION_UP) {
	                if(isNetConnected()){//有网络连接true
	                	if (isSubscribed == 1) {//订阅按钮标志  1表示已订阅，0表示未订阅
	                		// Without a stored userUid the subscription changes only locally and
	                		// is reported with isLogin false. With one, the remote delete is sent
	                		// with the id "b" plus the column id, and both progress bars show
	                		// until mCallback answers; column 42 sends "b42".
	                		if (TextUtils.isEmpty(Settings.getString(getContentResolver(), "userUid"))) {
	                			deleteSubscribed();
	    	                	onMSubscribe(false,false);
	    	                }else{
	    	                	deleteSubscribedData(Settings.getString(getContentResolver(), "userUid"),"b"+mColumnId);
	    	                	mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
	    						mColumnAttention.setText(" 取消订阅 ");
	    						mColumnAttention.setTextColor(Color.parseColor("#ffffff"));
	    		                mColumnAttentionPro.setVisibility(View.VISIBLE);
	    						header_tv_right.setText(" 取消订阅 ");
	    		                header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
	    		    			header_tv_right.setTextColor(Color.parseColor("#1d71da"));
	    		                header_tv_right_pro.setVisibility(View.VISIBLE);
	    	                	isLoading = true;
	    	                }
	                    } else {//add subscribe data
	                        if (TextUtils.isEmpty(Settings.getString(getContentResolver(), "userUid"))) {
	                        	addSubscribed();
	            				onMSubscribe(true,false);
	                        } else {
	                        	// The add request parses the stored uid as an int and sends the
	                        	// column id with type 2, the column name and logo from the header
	                        	// query, and prior 0.
	                        	addSubscribedData(
	                            		Integer.parseInt(Settings.getString(getContentResolver(), "userUid")), 
	                            		mColumnId, 2, mColumnNameStr, mColumnLogoStr, 0);
	                            mColumnAttentionPro.setVisibility(View.VISIBLE);
	            				mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
	            				mColumnAttention.setTextColor(Color.parseColor("#ffffff"));
	            				mColumnAttention.setText("  订阅  ");
	            				isLoading = true;
	                        }
	                    }
	                }else{
	                	// Offline at ACTION_UP, a network prompt is shown and the compact button
	                	// gets its unsubscribed label and colours.
	                	showMessage(R.string.unavailable_network2, 2);
	                	header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
			    		header_tv_right.setTextColor(Color.parseColor("#1d71da"));
			    		header_tv_right.setText(" + 订阅  ");
			    		header_tv_right_pro.setVisibility(View.VISIBLE);
	               		mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
	                	if (isSubscribed == 1) {
							mColumnAttention.setTextColor(Color.parseColor("#1d71da"));
						}else{
							mColumnAttention.setTextColor(Color.parseColor("#999999"));
						}
	                }
	    		}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Records the request type before the call so the ErrorInfo branch of mCallback can interpret
	 * a failure; does nothing while the service is not bound.
	 */
	private void addSubscribedData(int uId, int sId, int sType, String sName, String sIcon, int prior) {
		if (null != mService) {
			mFeedbackType = "addSubscription";
			mService.addSubscription( uId, sId, sType, sName, sIcon, prior, mCallback);
		}
	}
	/**
	 * Same as the add call, recording "deleteSubscription" first.
	 */
	private void deleteSubscribedData(String uid, String ids) {
		if (null != mService) {
			mFeedbackType = "deleteSubscription";
			mService.deleteSubscription(uid,ids, mCallback);
		}
	}
	
	/**
	 * 添加订阅成功/不登录
	 */
	private void addSubscribed(){
		// Runs through mUIHandler so the provider write and button changes happen on that
		// handler's thread even when called from mCallback. It writes isSubscribed 1 and
		// isSynchronous 0 to the column row, then sets isSubscribed so later touches take the
		// delete path.
		mUIHandler.post(new Runnable() {
			public void run() {
				ContentValues value = new ContentValues();
	        	value.put("isSubscribed", 1);
	        	value.put("isSynchronous", 0);
	        	getContentResolver().update(Normevio.Column.CONTENT_URI, value,
	            		"id=?", new String[] { String.valueOf(mColumnId) });
	        	
	        	mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
				mColumnAttention.setTextColor(Color.parseColor("#999999"));
				mColumnAttention.setText(" 取消订阅 ");
				showMessage("订阅成功",1);
				header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
	    		header_tv_right.setTextColor(Color.parseColor("#ffffff"));
	    		header_tv_right.setText(" 取消订阅 ");
				isSubscribed = 1;
			}
		});
	}
	/**
	 * 取消订阅成功/不登录
	 */
	private void deleteSubscribed(){
		// Clears isSubscribed on the column row, deletes the SubscribedArticles rows whose sid is
		// this column, restores both subscribe buttons and sets isSubscribed to 0.
		mUIHandler.post(new Runnable(){
			 public void run() {
				 ContentValues value = new ContentValues();
	        	 value.put("isSubscribed", 0);
	        	 getContentResolver().update(Normevio.Column.CONTENT_URI, value, 
	        			 "id=?", new String[] { String.valueOf(mColumnId) });
	        	 mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
				 mColumnAttention.setTextColor(Color.parseColor("#1d71da"));
				 mColumnAttention.setText("  订阅  ");
				 
				 header_tv_right.setBackgroundResource(R.drawable.sub_header_right);
		    	 header_tv_right.setTextColor(Color.parseColor("#ffffff"));
				 header_tv_right.setText(" + 订阅  ");
				 
			     getContentResolver().delete(Normevio.SubscribedArticles.CONTENT_URI, "sid=?",
						new String[]{String.valueOf(mColumnId)});
			     
				 showMessage("取消订阅成功",1);
				 isSubscribed = 0;
			 };
		});
	}

	/**
	 * Completes the header query: results are dropped when the activity is gone or finishing, or
	 * when the token is no longer mCurQueryToken, and the cursor is closed on every path.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<ColumnListActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<ColumnListActivity>(
					(ColumnListActivity) context);
		}

		protected void onQueryComplete(int token, Object cookie, Cursor cursor){
			ColumnListActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			if (token != mCurQueryToken) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			
			// Each matching row fills the header. loadData1 then starts the cached articles and
			// the network load, even when no row matches mColumnId.
			while (cursor!= null && cursor.moveToNext()) {
				mColumnLogoStr = cursor.getString(cursor.getColumnIndex("logo"));
                mColumnNameStr = cursor.getString(cursor.getColumnIndex("name"));
                String mColumnFounderStr = cursor.getString(cursor.getColumnIndex("description"));
                isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
                
                mColumnLogo.setTag(mColumnLogoStr);
            	if (null != activity.getImageLoader()) {
            		activity.getImageLoader().loadImage(mColumnLogoStr, mColumnLogo, R.drawable.ic_corplogo, R.drawable.ic_corplogo);
                } else {
                	mColumnLogo.setImageResource(R.drawable.ic_corplogo);
                }
            	mColumnName.setText(mColumnNameStr);
            	mColumnFounder.setText(mColumnFounderStr);
            	if(isSubscribed==1){
            		mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
        			mColumnAttention.setTextColor(Color.parseColor("#999999"));
        			mColumnAttention.setText(" 取消订阅 ");
            	}else{
            		mColumnAttention.setBackgroundResource(R.anim.cnr_share_login);
        			mColumnAttention.setTextColor(Color.parseColor("#1d71da"));
        			mColumnAttention.setText(" + 订阅  ");
            	}
			}
			loadData1();
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Completes the cached-article query with the same drop rules, rebuilding each row into a
	 * ColumnListEntry with comment_count parsed from its string column.
	 */
	private final class QueryHandler1 extends AsyncQueryHandler {
		private final WeakReference<ColumnListActivity> mActivity;

		public QueryHandler1(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<ColumnListActivity>((ColumnListActivity)context);
		}

		@Override
		protected void
		onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("ColumnActivity$QueryHandler::onQueryComplete()");
			
			ColumnListActivity activity = mActivity.get();
			if (activity == null || activity.isFinishing()) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			if (token != mCurQueryToken1) {
				if (cursor != null) {
					cursor.close();
				}
				return;
			}
			ColumnListBean mColumnListBean = new ColumnListBean();
			List<IListItem> items = new ArrayList<IListItem>();
			while (cursor!= null && cursor.moveToNext()) {
				
				int columnListid = cursor.getInt(cursor.getColumnIndex("id"));
				int channelId = cursor.getInt(cursor.getColumnIndex("channelId"));
				String icon = cursor.getString(cursor.getColumnIndex("icon"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String pubtime = cursor.getString(cursor.getColumnIndex("pubtime"));
				String comment_count = cursor.getString(cursor.getColumnIndex("comment_count"));
				int type = cursor.getInt(cursor.getColumnIndex("type"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String flag = cursor.getString(cursor.getColumnIndex("flag"));
				
				ColumnListBean.ColumnListEntry mItems = mColumnListBean.new ColumnListEntry();
				
				mItems.setId(columnListid);
				mItems.setChannelId(channelId);
				mItems.setTitle(title);
				mItems.setIcon(icon);
				mItems.setPubtime(pubtime);
				mItems.setType(type);
				mItems.setUrl(url);
				mItems.setComment_count(Integer.parseInt(comment_count));
				
				// Only the flag of the last row survives in mTempFlag.
				mTempFlag = flag;
				
				ColumnListItem columnListItem = new ColumnListItem();
				columnListItem.setContext(ColumnListActivity.this);
				columnListItem.setEntry(mItems);
				items.add(columnListItem);
			}
			// With cached rows, mHasCache becomes true, mlist is replaced, the adapter gets flag 1
			// and the list is shown; with none, the list is hidden and the spinner runs until the
			// network replies.
			if (items!=null && items.size() > 0) {
				mHasCache = true;
				mlist.clear();
				for(IListItem iListItem : items){
					mlist.add(iListItem);
				}
				activity.mAdapter.setFlag(1);
				activity.mAdapter.loadItems(items);
				mProgressBar_relLayout.setVisibility(View.GONE);
				activity.getListView().setVisibility(View.VISIBLE);
			}else{
				activity.getListView().setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
			}
			
			// Both branches end by starting a first-page network load.
			mFlag = "0";
			loadHttpData();
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Every key press dismisses the last prompt window held by Utils. The back key then routes by
	 * from, opening SubActivity with index 0 when from is 2, and still passes the event to super
	 * afterwards.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		lastPopupWindow = Utils.lastPopupWindow ;

		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}

		Intent intent = null;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (from) {
			case 0:
				finish();
				break;
			case 1:
				intent = new Intent(ColumnListActivity.this,SubListActivity.class);
				startActivity(intent);
				finish();
				break;
			case 2:
				intent = new Intent(ColumnListActivity.this,SubActivity.class);
				intent.putExtra("index", 0);
				intent.putExtra("from", 1);
				startActivity(intent);
				finish();
				break;

			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Copy of Utils.lastPopupWindow taken in onKeyDown.
	 */
	private PopupWindow lastPopupWindow = null;
	
	/**
	 * Prompts are anchored to the header view and skipped once the activity is finishing; the type
	 * value is passed through to Utils.showPromptWindow.
	 */
	private void showMessage(int inf,int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(ColumnListActivity.this, mColumnList_header, inf, type);
		}
	}
	
	private void showMessage(String inf,int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(ColumnListActivity.this, mColumnList_header, inf, type);
		}
	}
	
	/**
	 * Reports a subscription change for this column through BFDAgentUtils.onMSubscribe with the
	 * column name, app version name and source.
	 */
	public void onMSubscribe(boolean param_issub,boolean isLogin){
		int param_uid = 0;
		if(isLogin){
			// The uid is parsed only when isLogin is true and a non-empty userUid is stored;
			// otherwise 0 is sent, so every subscription change made without login reports uid 0.
			if(!"".equals(Settings.getString(getContentResolver(), "userUid")) && Settings.getString(getContentResolver(), "userUid")!=null){
				param_uid = Integer.parseInt(Settings.getString(getContentResolver(), "userUid"));
			}
		}
		BFDAgentUtils.onMSubscribe(this, "栏目详情", mColumnId,param_issub,mColumnNameStr,AndroidUtil.getVersionName(ColumnListActivity.this),mSource,param_uid);
	}
}
