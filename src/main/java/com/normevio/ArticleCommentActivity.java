/*
 * Shows the paged comment list for one article, whose id, comment count, URL and title come from
 * the launching intent, and lets the user post a new comment. onCreate binds HttpService, and once
 * it connects loadHttpData asks for 10 comments after the cursor mCtime. mCallback receives either
 * a comment page or an ErrorInfo and posts all view changes through mUIHandler. mCtime "0" means
 * first page, and after each non-empty page it moves to the last entry's time. mIsLoadComment
 * blocks overlapping requests until a response clears it, and a successful post (error code 103)
 * resets the cursor and reloads.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.adapter.ArticleCommentListAdapter;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.data.ArticleCommentListEntry;
import com.normevio.data.ArticleCommentListItem;
import com.normevio.data.IListItem;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.view.PullToRefreshLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ArticleCommentActivity extends BaseListActivity implements View.OnClickListener {
	

	private ArticleCommentListAdapter mAdapter;       // 评论适配器
	/**
	 * Reset to "0" by pull-to-refresh and by a successful post, so the next response is handled as
	 * the first page and the footer logic in mCallback picks its first-page branches.
	 */
	private String mCtime = "0";                    // time:起始日期 默认0（刷新默认0，翻页取最后一条评论的time）
	/**
	 * Zero disables loading entirely: loadHttpData then only stops the refresh animation. It
	 * increments by one after each successful post.
	 */
	private int mCommentCount;                      // 总评论数
	private String mArticleId;                      // 文章ID
	private String mArticleUrl;                     // 文章URL                      
	private String mArticleTitle;                   // 文章标题

	// View
	private LinearLayout mArticlecomment_header;
	private LinearLayout mArticlecomment_footer;
	private LinearLayout mArticlecomment_footer_rel;
	private RelativeLayout mArticlecomment_footer_rel2;
	private RelativeLayout mOffline_content;                    // 网络异常界面
	private PullToRefreshLinearLayout mRefreshContainer;
	private RelativeLayout mProgressBar_relLayout;
	private RelativeLayout mArticlecomment;
	private RelativeLayout mArticlecomment_shafa;

	private ImageView mHeader_img_back;
	private TextView mHeader_title_tv;
	private TextView mUser_comment_commit_tv;
	private EditText mUser_comment_edit2;
	private TextView mUser_comment_commit_tv2;
	

	/**
	 * Static and process-wide: set to true whenever the activity is left through the back key, the
	 * header back image or the user_commit view, and never cleared in this class.
	 */
	public static final AtomicBoolean FROM_COMMENT = new AtomicBoolean(false);


	/**
	 * Set right after a request is issued and cleared inside the posted runnable that handles the
	 * response, so a load started while one is pending is dropped.
	 */
	private boolean mIsLoadComment = false;   // 评论正文是否正在加载
	   
	// Service
	private HttpService mService;
	private boolean mIsBound;
	/**
	 * Created with the activity, so the runnables mCallback posts run on the thread that built it.
	 */
	private final Handler mUIHandler = new Handler();

	/**
	 * 构造函数
	 */
	public ArticleCommentActivity() {
		// BaseListActivity sets this layout as the content view in its onCreate, so every
		// findViewById here must run after super.onCreate.
		super(R.layout.activity_articlecomment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("ArticleCommentActivity::onCreate()");

		// mArticleId is later passed through Integer.valueOf, so a missing or non-numeric "id"
		// extra throws NumberFormatException when a request is sent.
		mArticleId = getIntent().getStringExtra("id");
		mCommentCount = getIntent().getIntExtra("comment_count",0);
		mArticleUrl = getIntent().getStringExtra("article_url");
		mArticleTitle = getIntent().getStringExtra("article_title");
		// Runs after the extras are read because it picks the title and empty view from
		// mCommentCount.
		initialize();

		// This starts the service if not already running.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

		mAdapter = new ArticleCommentListAdapter(new BaseNormevioListAdapter(this, getImageLoader()), R.layout.more_item);
		setListAdapter(mAdapter);

		mRefreshContainer = (PullToRefreshLinearLayout)findViewById(R.id.listContainer);
		mRefreshContainer.setOnRefreshListener(new PullToRefreshLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLinearLayout layout) {
				// Resetting the cursor makes the refreshed response replace the list as a first
				// page rather than append to it.
				mCtime = "0";
				loadHttpData();
			}
		});
	}

	/**
	 * 初始化
	 */
	private void initialize(){
		mArticlecomment_header = (LinearLayout)findViewById(R.id.articlecomment_header);
		mHeader_img_back = (ImageView)mArticlecomment_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		
		mArticlecomment_shafa = (RelativeLayout)findViewById(R.id.articlecomment_shafa);
		mHeader_title_tv = (TextView)mArticlecomment_header.findViewById(R.id.header_tv_title);

		mProgressBar_relLayout = (RelativeLayout) findViewById(R.id.progressBar);
		mOffline_content = (RelativeLayout) findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);

		// With no comments nothing will be loaded, so the progress bar is hidden at once and the
		// mArticlecomment_shafa view is shown in place of the list.
		if (mCommentCount == 0) {
			mHeader_title_tv.setText("暂无评论");
			mProgressBar_relLayout.setVisibility(View.GONE);
			mArticlecomment_shafa.setVisibility(View.VISIBLE);
		} else {
			mHeader_title_tv.setText(mCommentCount + "条评论");
			mArticlecomment_shafa.setVisibility(View.GONE);
		}


		mArticlecomment_footer = (LinearLayout)findViewById(R.id.articlecomment_footer);

		mArticlecomment_footer_rel = (LinearLayout)mArticlecomment_footer.findViewById(R.id.articlecomment_footer_rel);
		mUser_comment_commit_tv = (TextView)mArticlecomment_footer_rel.findViewById(R.id.user_commit);
		mUser_comment_commit_tv.setOnClickListener(this);
		

		mArticlecomment_footer_rel2 = (RelativeLayout)mArticlecomment_footer.findViewById(R.id.articlecomment_footer_rel2);
		mUser_comment_edit2 = (EditText)mArticlecomment_footer_rel2.findViewById(R.id.user_comment2);
		// Enables the second commit button only while the field has text: grey, with no listener,
		// when empty, and white, with this activity as its click listener, otherwise.
		mUser_comment_edit2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}	

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (mUser_comment_edit2.getText().toString().equals("")) {
					mUser_comment_commit_tv2.setTextColor(Color.parseColor("#989898"));
					mUser_comment_commit_tv2.setBackgroundResource(R.anim.cnr_articlecomment_bg2);
					mUser_comment_commit_tv2.setOnClickListener(null);
				} else {
					mUser_comment_commit_tv2.setTextColor(Color.parseColor("#ffffff"));
					mUser_comment_commit_tv2.setBackgroundResource(R.anim.cnr_articlecomment_bg3);
					mUser_comment_commit_tv2.setOnClickListener(ArticleCommentActivity.this);
				}
			}


		});

		mUser_comment_commit_tv2 = (TextView)mArticlecomment_footer_rel2.findViewById(R.id.user_commit2);
		// Starts disabled because the edit field starts empty and the watcher fires only on a
		// later change.
		mUser_comment_commit_tv2.setOnClickListener(null);

		mArticlecomment = (RelativeLayout)findViewById(R.id.articlecomment);
		mArticlecomment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// Root height minus the container height is treated as the soft keyboard size in
				// pixels. Example: root 1920 and container 1200 give 720 > 150, so the footer with
				// the edit field is shown and focused; a diff of 0 restores the plain footer.
				int heightDiff = mArticlecomment.getRootView().getHeight() - mArticlecomment.getHeight(); 

				if (heightDiff > 150) { // 软件盘显示
					mArticlecomment_footer_rel.setVisibility(View.GONE);
					mArticlecomment_footer_rel2.setVisibility(View.VISIBLE);
					mUser_comment_edit2.setFocusable(true);
					mUser_comment_edit2.setFocusableInTouchMode(true);
					mUser_comment_edit2.requestFocus();
				} else { // 软件盘隐藏
					mArticlecomment_footer_rel2.setVisibility(View.GONE);
					mArticlecomment_footer_rel.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("ArticleCommentActivity::onStart()");
	}

	@Override
	protected void onStop() {
		Logger.d("ArticleCommentActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("ArticleCommentActivity::onDestory()");
		// mIsBound holds the result of bindService in onCreate.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

	}

	/**
	 * loadHttpData加载评论正文.
	 * 判断mIsLoadComment是否正在加载正文，false：未在加载；true：正在加载
	 */
	public void loadHttpData() {
			// Skipped when the count is zero, so pull-to-refresh on an empty article just ends the
			// animation.
			if (mCommentCount != 0) {
			if(isNetConnected()){
				if (!mIsLoadComment) {
					// Before the service connects there is nothing to call; onServiceConnected
					// calls this method again once mService is set.
					if (mService == null) {
						if (mRefreshContainer.isRefreshing) {
							mRefreshContainer.finishRefresh();
						}
						return;
					}
					// Switches the footer to its loading state unless it already shows it. The
					// request below asks for 10 entries after mCtime, and that 10 matches the size
					// checks in mCallback.
					if (mAdapter != null && mAdapter.getMoreView() != null && mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {
						mAdapter.onLoadingToLoadData();
					}
							
					// 异步请求评论数据
					mService.loadArticleCommentListData(Integer.valueOf(mArticleId), mCtime,
							10, System.currentTimeMillis(), mCallback);
					// The flag is raised only after the call is issued, and each handled ErrorInfo
					// or comment page lowers it again.
					mIsLoadComment = true;
				}
			} else {
				// When offline, the footer shows its error state. The offline view appears only if
				// the list is still hidden, meaning no page has loaded yet, and tapping that view
				// retries.
				showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network), 1);
				if (mAdapter != null && mAdapter.getMoreView() != null) {
					mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);
				}
				mProgressBar_relLayout.setVisibility(View.GONE);
				if(getListView().getVisibility() != View.VISIBLE){
					mOffline_content.setVisibility(View.VISIBLE);
				}
			}
		} else {
			mRefreshContainer.finishRefresh();
		}
	}

	/**
	 * 提交评论
	 * @param content
	 */
	public void commitComment(String content) {
		// A null "userUid" setting means no logged-in user: a toast is shown and LoginActivity
		// opens instead of posting.
		if(Settings.getString(getContentResolver(), "userUid") != null){
			if (isNetConnected()) {
				// The local IP from the base class is sent with the user id, article id, URL,
				// title and text. The result returns through mCallback.
				String ip = getLocalIpAddress();
				// 异步提交评论
				mService.commitComment(Settings.getString(getContentResolver(), "userUid"), 0,
						Integer.valueOf(mArticleId), mArticleUrl, mArticleTitle, 0, ip, content, "0", mCallback);
			} else {
				showDialog(R.drawable.ico_kl, getString(R.string.unavailable_network), 1);
			}
		} else {
			Toast.makeText(this, "未登录帐号", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(ArticleCommentActivity.this,LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomup, R.anim.zoomdown);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets FROM_COMMENT, finishes and returns true to consume the key. Other keys return
		// whatever the superclass decides.
		boolean bln = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			FROM_COMMENT.set(true);
			finish();
			break;

		default:
			bln = super.onKeyDown(keyCode, event);
			break;
		}
		return bln;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.header_img_back:
			FROM_COMMENT.set(true);
			finish();
			break;
		// Retry from the offline screen: the offline view is swapped for the progress bar before
		// reloading.
		case R.id.offline_content:
			mOffline_content.setVisibility(View.GONE);
			mProgressBar_relLayout.setVisibility(View.VISIBLE);
			loadHttpData();
			break;
		case R.id.user_commit:
			FROM_COMMENT.set(true);
			finish();
			break;
		// user_commit2 only has this activity as its listener while the field holds text, and it
		// posts that text as the comment.
		case R.id.user_commit2:
			if (!mUser_comment_edit2.getText().equals("")) {
				commitComment(mUser_comment_edit2.getText().toString());
			}
		default:
			break;
		}
	}

	/**
	 * HttpServiceCallback
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");

			// Code 103 is handled as a successful post. Any other code is handled as a failed
			// load.
			if ( result instanceof ErrorInfo) {
				final ErrorInfo errorInfo = (ErrorInfo)result;
				if (errorInfo.getErrorCode() == 103){
					mUIHandler.post(new Runnable() {

						@Override
						public void run() {
							showDialog(R.drawable.ico_dg, "评论成功", 1);
							MobclickAgent.onEvent(ArticleCommentActivity.this, "comment_pv");
							// The cursor is reset and mIsLoadComment cleared before loadHttpData,
							// so the reload is not skipped and replaces the list as a first page.
							// Clearing the field triggers the watcher, which disables the button.
							mCtime = "0";
							mCommentCount++;
							mHeader_title_tv.setText(mCommentCount + "条评论");
							mUser_comment_edit2.setText("");
							mArticlecomment_shafa.setVisibility(View.GONE);
							mIsLoadComment = false; 
							loadHttpData();
						}
					});

				} else {
					mUIHandler.post(new Runnable() {

						@Override
						public void run() {
							if (mRefreshContainer.isRefreshing) {
								mRefreshContainer.finishRefresh();
							}
							if (mAdapter != null) {
								// A failure on the first page shows the no-comments footer, while
								// a failure on a later page shows the error footer.
								if ("0" == mCtime) {
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_NONE);	// 尾部提示没有评论
								} else {
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_ERROR);   // 尾部提示文字
								} 
							}

							mIsLoadComment = false;
						}
					});
				}
			} else if ( result instanceof ArticleCommentListEntry) {
				ArticleCommentListEntry articleCommentListBean = (ArticleCommentListEntry)result;
				if (articleCommentListBean != null){
					final ArrayList<ArticleCommentListEntry.CommentEntry> commentList = articleCommentListBean.getCommentsList();
					List<IListItem> items = new ArrayList<IListItem>();

					// An empty page on the first request shows the list only if the count is
					// nonzero, and the empty view otherwise. An empty later page means everything
					// has loaded, so the footer shows SHOWALL.
					if (commentList == null || commentList.size() == 0) {
						mUIHandler.post(new Runnable() {

							@Override
							public void run() {
								if (mRefreshContainer.isRefreshing) {
									mRefreshContainer.finishRefresh();
								}
								mOffline_content.setVisibility(View.GONE);
								mProgressBar_relLayout.setVisibility(View.GONE);
								if (mCtime.equals("0")) {
									if (mCommentCount != 0) {
										getListView().setVisibility(View.VISIBLE);
										mArticlecomment_shafa.setVisibility(View.GONE);
									} else {
										getListView().setVisibility(View.GONE);
										mArticlecomment_shafa.setVisibility(View.VISIBLE);
									}
								} else {
									getListView().setVisibility(View.VISIBLE);
									mArticlecomment_shafa.setVisibility(View.GONE);
									mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								}
								
								mIsLoadComment = false;
							}
						});
					} else {
						// Each CommentEntry is wrapped in an ArticleCommentListItem before being
						// handed to the adapter.
						final int size = commentList.size();
						for (int i = 0; i < size; i++) {
							ArticleCommentListEntry.CommentEntry comments = commentList.get(i);
							ArticleCommentListItem item = new ArticleCommentListItem();
							item.setComments(comments);
							items.add(item);
						}

						mUIHandler.post(new Runnable() {

							@Override
							public void run() {
								
								// mCtime is still the request's cursor here because it is updated
								// only at the end. A first page passes flag 1 to the adapter, and
								// later pages pass 0. Example: 7 entries (< 10) give the SHOWALL
								// footer, and exactly 10 keep the loading footer because more may
								// follow.
								if ("0".equals(mCtime)) {
									mAdapter.setFlag(1);
									getListView().setVisibility(View.VISIBLE);
									if (size < 10) {
										if (null != mAdapter.getMoreView()) {
											mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
										} 
									} else if (size == 10) {
										if (null != mAdapter.getMoreView()) {
											mAdapter.showFootMoreView(MoreListAdapterWrapper.VIEW_FLAG_LOADING);	// 尾部文字提示则显示自定义加载圈
										}
									}
								}else {
									mAdapter.setFlag(0);
								}
								
								if (mRefreshContainer.isRefreshing) {
									mRefreshContainer.finishRefresh();
								}
								mHeader_title_tv.setText(mCommentCount + "条评论");
								mOffline_content.setVisibility(View.GONE);
								mProgressBar_relLayout.setVisibility(View.GONE);
								mAdapter.loadItems(items);

								if (commentList != null && commentList.size() != 0) {
									// The cursor moves to the last entry's time, so the next
									// loadHttpData asks for comments after it.
									mCtime = articleCommentListBean.getCommentsList().get
											(articleCommentListBean.getCommentsList().size() - 1).getTime();
								}

								mIsLoadComment = false; 
							}
						});
					}
				}	
			}
		}
	};

	/**
	 * ServiceConnection to handle service's life cycle.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		// Stores the bound service and starts the first load; before this, loadHttpData returns
		// early.
		public void onServiceConnected(ComponentName name, IBinder boundService) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) boundService).getService();
			loadHttpData();
		}

		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// With mService null, later loads return early until the service reconnects.
			mService = null;
		}
	};
}
