/*
 * Runs a keyword search screen: the typed text goes to a bound HttpService, and result pages fill
 * a list whose header shows either a plain title or a matching company block with a subscribe
 * button. Up to nine recent terms are kept in SharedPreferences as one delimited string and shown
 * as tappable buttons. Two AsyncQueryHandlers read the content provider. One loads the ids of
 * collected articles, which puts collected results first and flags them. The other loads the
 * matched company's subscription state and writes a row when none exists. Paging state is shared:
 * loadHttpData resets mPage, mLastSearch_content and mAdapter for a new query, and mCallback
 * advances mPage and records the finished query.
 */
package com.normevio;

import com.normevio.activity.CorpDetailActivity;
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.MoreListAdapterWrapper;
import com.normevio.adapter.SearchAdapter;
import com.normevio.data.BusinessBean;
import com.normevio.data.IListItem;
import com.normevio.data.SearchEntry;
import com.normevio.data.SearchItem;
import com.normevio.http.ErrorInfo;
import com.normevio.presenter.SubscribedBusiness;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.PrinterProgressbar;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseListActivity implements
		View.OnClickListener {

	private Context mContext;
	private ImageView mHeader_back;
	private EditText mHeader_search_content;
	private ImageView mHeader_search_glass;
	private ImageView mHeader_search_delete;
	private RelativeLayout mSearch_nodata;
	private PrinterProgressbar mProgressBar_relLayout;

	/**
	 * Page sent with the next request. loadHttpData sets it back to 1 for a new query, and
	 * mCallback raises it after each page that has articles.
	 */
	private int mPage = 1; // 页面加载者请求的页数
	private SearchAdapter mAdapter; // 适配器
	private final Handler mUIHandler = new Handler();
	/**
	 * Text of the query whose results were last loaded. An empty value tells mCallback that the
	 * next page starts a fresh list.
	 */
	private String mLastSearch_content = ""; // 前一次搜索的内容

	// 搜索缓存
	private SharedPreferences mSharedPreferences;
	private LinearLayout mSearch_cache_ll;
	/**
	 * The nine history buttons in layout order 01 to 09. Other methods index into this list by
	 * position, so the order matters.
	 */
	private List<TextView> mSearchCacheTextViewList;
	/**
	 * Saved terms, oldest first. It is created in getSearchCache only when the preferences object
	 * exists.
	 */
	private List<String> mSearchCacheContentList;
	// 键盘是否起用
	private boolean mKeyboardShow = false;
	/**
	 * mBusinessEntry is filled by QueryHandler1 and is what the subscribe button sends.
	 * mSearchCorpEntry is the company from the latest result, or null when there is none.
	 */
	private BusinessBean mBusinessBean;
	private BusinessBean.BusinessEntry mBusinessEntry;
	private SearchEntry.SearchCorpEntry mSearchCorpEntry;
	/**
	 * Every loaded article item across pages, in display order. onItemClick maps a list position
	 * to an index here.
	 */
	List<IListItem> mItems = new ArrayList<IListItem>();
	private ImageView mTop2_Aticle_detail_business1_icon; // 搜索企业-图标
	private TextView mTop2_Article_detail_business1_name; // 搜索企业-名称
	private TextView mTop2_Article_detail_business1_title;// 搜索企业-描述
	private ImageView mTop2_business1_right;// 搜索企业-已订阅按钮
	private TextView mTop2_Business_subscribe;// 未订阅|订阅按钮
	private RelativeLayout mTop2_Aticle_detail_business; // 搜索企业-块
	private ProgressBar mTop2_Business_subscribe_progressbar;// 未订阅|订阅按钮-进度条
	private TextView mTop2_List_title;// 列表标题
	private TextView mTop1_List_title;// 列表标题
	// 收藏
	private static final String[] COLLECT_ENTRY_PROJECTION = new String[] {
			"_id", "title" };
	/**
	 * Raised for each collect query. QueryHandler applies a result only when its token still
	 * equals this value.
	 */
	private int mCurQueryToken = 0;
	private QueryHandler mQueryHandler;
	/**
	 * Ids of collected articles. It stays null until the runnable posted by getCollectData runs.
	 * mCallback's two filter loops both require it to be non-null.
	 */
	public List mCollectData = null;
	// 企业
	private static final String[] BUSINESS_ENTRY_PROJECTION = new String[] {
			"_id", "logo", "name", "founder", "url", "isSubscribed",
			"goodNum", "isGood", "isBad", "badNum", "a_title" };
	private QueryHandler1 mQueryHandler1 = null;
	private int mCurQueryToken1 = 0;
	/**
	 * Plain-title header and company header. Each swap removes both and adds one, so at most one
	 * of them is attached.
	 */
	private View search_toplinearlayout1;
	private View search_toplinearlayout2;

	public int getPage() {
		return mPage;
	}

	/**
	 * Changing the page affects whether loadHttpData treats the next request as a new query,
	 * because a value of 1 resets the paging state.
	 */
	public void setPage(int page) {
		this.mPage = page;
	}

	private HttpService mService;
	private boolean mIsBound;

	/**
	 * mService is set once the binding arrives. Until then loadHttpData returns without sending
	 * anything.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			// The cast works only when the service returns its local ServiceBinder, which means it
			// runs in the same process.
			mService = ((HttpService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// mIsBound stays true here, so onDestroy still calls unbindService.
			mService = null;
		}

	};

	/**
	 * Receives either an ErrorInfo or a SearchEntry, and posts all view changes through
	 * mUIHandler.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			if (result instanceof ErrorInfo) {
				// 请求出现异常
				final ErrorInfo errorInfo = (ErrorInfo) result;
				// Code 100 always ends on the no-data view, even when earlier pages are showing.
				// Any other error keeps the loaded pages and switches the footer to its show-all
				// state.
				if (errorInfo.getErrorCode() == 100) {
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mSearch_nodata.setVisibility(View.VISIBLE);
							getListView().setVisibility(View.GONE);
						}
					});
				} else {
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mAdapter == null) {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mSearch_nodata.setVisibility(View.VISIBLE);
								getListView().setVisibility(View.GONE);
							} else {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mSearch_nodata.setVisibility(View.GONE);

								mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								mAdapter.onShowAllData();
							}

						}

					});
				}

			} else if (result instanceof SearchEntry) {
				
				final SearchEntry searchEntry = (SearchEntry) result;
				// Cleared first so that a result without a company does not keep the previous
				// company in the header.
				mSearchCorpEntry = null;
				if (searchEntry != null
						&& searchEntry.getSearchCorpEntry() != null) {
					mSearchCorpEntry = searchEntry.getSearchCorpEntry();
					if (mSearchCorpEntry != null) {
						// A cid that is not a numeric string skips the lookup. This query fills
						// mBusinessEntry, which the subscribe button later sends.
						try {
							loadData2(Integer.parseInt(mSearchCorpEntry.getCid()));
						} catch (NumberFormatException e) {
							Logger.d("", e);
						}
					}
				}

				// 没有搜索结果
				if (searchEntry == null
						|| searchEntry.getSearchArticleEntryList() == null
						|| searchEntry.getSearchArticleEntryList().size() <= 0) {
					// No articles were returned. With no adapter this is a first page, so the
					// no-data view is shown. Otherwise paging has run out: the footer switches to
					// show-all and the plain header takes the slot.
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {

							if (mAdapter == null) {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mSearch_nodata.setVisibility(View.VISIBLE);
								getListView().setVisibility(View.GONE);
							} else {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mSearch_nodata.setVisibility(View.GONE);

								mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_SHOWALL);
								mAdapter.onShowAllData();
								// Both headers are removed before one is added, so the same header
								// is never attached twice. Removing a header that is not attached
								// has no effect.
								if (getListView().getHeaderViewsCount() > 0) {
									getListView().removeHeaderView(
											search_toplinearlayout1);
									getListView().removeHeaderView(
											search_toplinearlayout2);
									getListView().addHeaderView(
											search_toplinearlayout1);
								}// headerview
									// 只添加一次，不然就重复.
								else {
									getListView().addHeaderView(
											search_toplinearlayout1);
								}
							}

						}
					});

				} else {
					// Items are built in two passes, collected articles first and then the rest.
					// For example, results with ids 5, 7 and 9, where only 7 is collected, come
					// out in the order 7, 5, 9.
					final List<IListItem> items = new ArrayList<IListItem>();

					for (SearchEntry.SearchArticleEntry SearchArticleEntrySingle : searchEntry
							.getSearchArticleEntryList()) {

						if (mCollectData != null
								&& mCollectData
										.contains(SearchArticleEntrySingle
												.getId())) {

							SearchItem item = new SearchItem();
							item.setContext(SearchActivity.this);
							item.setEntry(SearchArticleEntrySingle);
							item.set_search_content(mHeader_search_content
									.getText().toString().trim());
							item.setCollectFlag(true);

							items.add(item);

						}
					}
					// The second pass takes the articles whose id is not in mCollectData, and each
					// is flagged as not collected.
					for (SearchEntry.SearchArticleEntry SearchArticleEntrySingle : searchEntry
							.getSearchArticleEntryList()) {

						if (mCollectData != null
								&& !mCollectData
										.contains(SearchArticleEntrySingle
												.getId())) {

							SearchItem item = new SearchItem();
							item.setContext(SearchActivity.this);
							item.setEntry(SearchArticleEntrySingle);
							item.set_search_content(mHeader_search_content
									.getText().toString().trim());
							item.setCollectFlag(false);

							items.add(item);

						}
					}
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {

							// 判断其该显示哪个区域
							mProgressBar_relLayout.setVisibility(View.GONE);
							mSearch_nodata.setVisibility(View.GONE);
							// The company block is made visible in every case. Which header is
							// attached decides whether it appears.
							mTop2_Aticle_detail_business
									.setVisibility(View.VISIBLE);

							// When the result names a company, its logo, name and title fill the
							// company header, and that header replaces the plain one.
							if (mSearchCorpEntry != null) {
								inflateImage(mSearchCorpEntry.getClogo(),
										mTop2_Aticle_detail_business1_icon,
										R.drawable.ic_corplogo,
										R.drawable.ic_corplogo);
								mTop2_Article_detail_business1_name
										.setText(mSearchCorpEntry.getCname());
								mTop2_Article_detail_business1_title
										.setText(mSearchCorpEntry.getTitle());

								if (getListView().getHeaderViewsCount() > 0) {
									getListView().removeHeaderView(
											search_toplinearlayout1);
									getListView().removeHeaderView(
											search_toplinearlayout2);
									getListView().addHeaderView(
											search_toplinearlayout2);
								}// headerview
									// 只添加一次，不然就重复.
								else {
									getListView().addHeaderView(
											search_toplinearlayout2);
								}

							} else {

								// Without a company, the plain header is swapped in only when the
								// box text differs from the last query and this is still the first
								// page.
								if (!mHeader_search_content.getText()
										.toString()
										.equals(mLastSearch_content)
										&& mPage <= 1) {

									if (getListView().getHeaderViewsCount() > 0) {
										getListView().removeHeaderView(
												search_toplinearlayout1);
										getListView().removeHeaderView(
												search_toplinearlayout2);
										getListView().addHeaderView(
												search_toplinearlayout1);
									}// headerview
										// 只添加一次，不然就重复.
									else {
										getListView().addHeaderView(
												search_toplinearlayout1);
									}

								}

							}

							// Example: the query "abc" is sent as page 1 while mLastSearch_content
							// is empty, so here mPage becomes 2, mItems is cleared and "abc" is
							// recorded. The next scroll sends page 2 and mPage becomes 3. If the
							// box text was edited in the meantime, mPage is not raised.
							if (mLastSearch_content.equals("")) {
								mPage++;
								mItems.clear();
							} else {
								if (mHeader_search_content.getText()
										.toString()
										.equals(mLastSearch_content)) {
									mPage++;
								}
							}

							// loadHttpData drops the adapter for a new query, so a first page
							// always builds a new one around BaseNormevioListAdapter with the
							// more_item footer layout.
							if (mAdapter == null) {
								mAdapter = new SearchAdapter(
										new BaseNormevioListAdapter(
												SearchActivity.this,
												getImageLoader()),
										R.layout.more_item);
								setListAdapter(mAdapter);
							} else {
								mAdapter.notifyDataSetChanged();
							}
							// Flag 1 is used only when mPage was not raised above and is still 1.
							// All other cases use 0.
							if (mPage == 1) {
								mAdapter.setFlag(1);
							} else {
								mAdapter.setFlag(0);
							}

							getListView().setVisibility(View.VISIBLE);
							// mItems is appended in the same order that loadItems receives, so
							// list positions keep matching indexes into mItems.
							for (int i = 0; i < items.size(); i++) {
								mItems.add(items.get(i));
							}
							mAdapter.loadItems(items);
							// Recorded after every page, which lets the next loadHttpData call
							// recognise the same query and keep paging.
							mLastSearch_content = mHeader_search_content
									.getText().toString();

						}
					});
				}
			}
		}
	};

	public SearchActivity() {
		// BaseListActivity receives the layout to use for this screen.
		super(R.layout.activity_search);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("SearchActivity::onCreate()");

		// The "four_topic" preferences file holds the history under the key "search_cache".
		mSharedPreferences = this.getSharedPreferences("four_topic",
				Context.MODE_PRIVATE);

		// Order matters here. initialize creates the button list, getSearchCache creates the
		// content list, and the two methods after it read both lists.
		initialize();
		getSearchCache(); // 获取历史缓存
		initSearchCacheTextView(); // 重新处理历史缓存
		showSearchCacheTextView(); // 显示历史缓存

		// The result of bindService is stored so that onDestroy unbinds only when a binding was
		// requested. The service object itself arrives later, in onServiceConnected.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

		// Runs the header_search_content case of onClick once at startup.
		mHeader_search_content.performClick();

		getCollectData();
	}

	private void initialize() {
		RelativeLayout activity_main = (RelativeLayout) this
				.findViewById(R.id.activity_main);
		// Any action except ACTION_UP hides the keyboard and, while the list is showing, hides the
		// history. The result of the hide call becomes the return value.
		activity_main.setOnTouchListener(new View.OnTouchListener() {// 主界面总体touch用来隐藏键盘.

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						boolean flag = true;
						if (event.getAction() != MotionEvent.ACTION_UP) {// 防止action
							// up..两次执行touch
							mKeyboardShow = false;
							if (getListView().isShown()) {
								mSearch_cache_ll.setVisibility(View.GONE);
							}

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							flag = imm.hideSoftInputFromWindow(
									getCurrentFocus().getWindowToken(), 0);
						}
						return flag;
					}
				});
		mHeader_back = (ImageView) this.findViewById(R.id.header_img_back);
		mHeader_back.setOnClickListener(this);
		mHeader_search_content = (EditText) this
				.findViewById(R.id.header_search_content);
		mHeader_search_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 检查键入内容的长度，为零显示一个搜索图标等等.
				if (!mHeader_search_content.getText().toString().equals("")) {
					mHeader_search_delete.setVisibility(View.VISIBLE);
					mHeader_search_glass.setVisibility(View.GONE);
				} else {
					mHeader_search_delete.setVisibility(View.GONE);
					mHeader_search_glass.setVisibility(View.VISIBLE);
				}
			}
		});
		mHeader_search_content
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {// 软件盘的search键可以搜索.

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean flag = false;
						// Only the search action with non-empty text starts a page 1 search and
						// returns true, which consumes the action.
						if (actionId == EditorInfo.IME_ACTION_SEARCH
								&& !mHeader_search_content.getText().toString()
										.equals("")) {
							// 查询刚输入的内容.
							mPage = 1;
							startSearch();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(), 0);
							mKeyboardShow = false;
							flag = true;
						}
						return flag;
					}
				});
		mHeader_search_content.setOnClickListener(this);
		TextView mSearch_cache_clear_history = (TextView) this
				.findViewById(R.id.search_cache_clear_history);
		mSearch_cache_clear_history.setOnClickListener(this);
		mHeader_search_delete = (ImageView) this
				.findViewById(R.id.header_search_close);
		mHeader_search_glass = (ImageView) this
				.findViewById(R.id.header_search_glass);
		mHeader_search_delete.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) this
				.findViewById(R.id.progressBar);
		mProgressBar_relLayout.setVisibility(View.GONE);
		mSearch_nodata = (RelativeLayout) this.findViewById(R.id.search_nodata);
		mSearch_cache_ll = (LinearLayout) this
				.findViewById(R.id.search_cache_ll);
		// Nine buttons in all. showSearchCacheTextView hides indexes from the list size up to 8.
		mSearchCacheTextViewList = new ArrayList<TextView>();
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_01));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_02));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_03));

		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_04));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_05));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_06));

		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_07));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_08));
		mSearchCacheTextViewList.add((TextView) this
				.findViewById(R.id.search_cache_09));

		for (TextView tv : mSearchCacheTextViewList) {
			tv.setOnClickListener(this);

		}

		// ---------------------------------listview头部（纯文本）
		search_toplinearlayout1 = LayoutInflater.from(this).inflate(
				R.layout.search_toplinearlayout1, null);
		// Title view of the plain-text header.
		mTop1_List_title = (TextView) search_toplinearlayout1
				.findViewById(R.id.list_title);
		// ---------------------------------listview头部（企业）
		search_toplinearlayout2 = LayoutInflater.from(this).inflate(
				R.layout.search_toplinearlayout2, null);
		// The company header's views are looked up inside this block. Tapping the block is handled
		// in onClick.
		mTop2_Aticle_detail_business = (RelativeLayout) search_toplinearlayout2
				.findViewById(R.id.aticle_detail_business);
		mTop2_Aticle_detail_business1_icon = (ImageView) mTop2_Aticle_detail_business
				.findViewById(R.id.aticle_detail_business1_icon);
		mTop2_Article_detail_business1_name = (TextView) mTop2_Aticle_detail_business
				.findViewById(R.id.article_detail_business1_name);
		mTop2_Article_detail_business1_title = (TextView) mTop2_Aticle_detail_business
				.findViewById(R.id.article_detail_business1_title);
		mTop2_Aticle_detail_business.setOnClickListener(this);

		mTop2_List_title = (TextView) mTop2_Aticle_detail_business
				.findViewById(R.id.list_title);
		mTop2_business1_right = (ImageView) mTop2_Aticle_detail_business
				.findViewById(R.id.business1_right);
		// 未订阅 订阅
		mTop2_Business_subscribe = (TextView) mTop2_Aticle_detail_business
				.findViewById(R.id.business_subscribe);

		mTop2_Business_subscribe_progressbar = (ProgressBar) mTop2_Aticle_detail_business
				.findViewById(R.id.business_subscribe_progressbar);
		mTop2_Business_subscribe.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes every event, so this button gets no click callback.
				// Subscription starts on ACTION_UP (CANCEL restores the button), and only while the
				// network is connected.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					mTop2_Business_subscribe
							.setBackgroundResource(R.anim.cnr_share_login_s);
					mTop2_Business_subscribe.setTextColor(Color
							.parseColor("#ffffff"));

					break;
				case MotionEvent.ACTION_CANCEL:
					mTop2_Business_subscribe
							.setBackgroundResource(R.anim.cnr_share_login);
					mTop2_Business_subscribe.setTextColor(Color
							.parseColor("#1d71da"));
					break;
				case MotionEvent.ACTION_UP:
					if (isNetConnected()) {
						mTop2_Business_subscribe_progressbar
								.setVisibility(View.VISIBLE);
						mTop2_Business_subscribe
								.setBackgroundResource(R.anim.cnr_share_login);
						mTop2_Business_subscribe.setTextColor(Color
								.parseColor("#ffffff"));

						// The source label is "搜索-" followed by the trimmed query. The listener
						// hides the progress bar and either shows the subscribed icon or restores
						// the "订阅" button.
						SubscribedBusiness mSubscribedBusiness = new SubscribedBusiness(
								SearchActivity.this, "BaseActivityForList");
						mSubscribedBusiness.setSource("搜索-"
								+ mHeader_search_content.getText().toString().trim());
						mSubscribedBusiness
								.setmSubBusinessListener(new SubscribedBusiness.SubBusinessListener() {
									@Override
									public void finish(boolean flag) {
										mTop2_Business_subscribe_progressbar
												.setVisibility(View.GONE);
										if (flag) {
											mTop2_business1_right
													.setVisibility(View.VISIBLE);
											mTop2_Business_subscribe
													.setVisibility(View.GONE);
											showMessage("订阅成功", 1);

										} else {
											mTop2_Business_subscribe
													.setBackgroundResource(R.anim.cnr_share_login);
											mTop2_Business_subscribe
													.setTextColor(Color
															.parseColor("#1d71da"));
											mTop2_Business_subscribe
													.setText("  订阅  ");
											showMessage("订阅失败", 2);
										}

									}
								});
						// Sends whatever mBusinessEntry QueryHandler1 last stored for the current
						// company, together with the saved "userUid" and the bound service.
						mSubscribedBusiness.subBusiness(
								SearchActivity.this,
								Settings.getString(getContentResolver(),
										"userUid"),
								mBusinessEntry, mService);

					} else {
						showMessage(R.string.unavailable_network2, 2);
					}
					break;

				default:
					break;
				}
				return true;
			}
		});
		// Created here so that it exists before any search result can call loadData2.
		mQueryHandler1 = new QueryHandler1(this);
	}

	/**
	 * Requests one page for the box text. Offline, it instead marks the footer as failed and shows
	 * a network prompt.
	 */
	public void loadHttpData() {
		if (mService == null) {
			Logger.w("HttpService is null");
			return;
		}

		if (isNetConnected()) {
			// 滚屏请求的时候ListView的底部添加显示正在加载
			if (mAdapter != null
					&& mAdapter.getMoreView() != null
					&& mAdapter.getFootMoreViewFlag() != MoreListAdapterWrapper.VIEW_FLAG_LOADING) {

				// The loading footer starts only when an adapter with a footer exists and is not
				// already loading.
				mAdapter.setFootMoreViewFlag(MoreListAdapterWrapper.VIEW_FLAG_LOADING);
				mAdapter.onLoadingToLoadData();

			}

			// The paging reset lives here, not in the callback. If page 1 is requested or the box
			// text differs from the last query, mPage goes back to 1, mLastSearch_content is
			// emptied and mAdapter is dropped, so the next result builds a new adapter and clears
			// mItems.
			if (mLastSearch_content.equals("")) {
				mPage = 1;
			} else {
				if (mPage == 1
						|| !mHeader_search_content.getText().toString()
						.equals(mLastSearch_content)) {
					mPage = 1;
					mLastSearch_content = "";
					mAdapter = null;
				}
			}

			// 搜索关键词和页数
			try {
				// The keyword is URL-encoded as UTF-8 and the page size is fixed at 20. UTF-8 is a
				// charset every Java runtime must support.
				mService.loadSearchData(URLEncoder.encode(
						mHeader_search_content.getText().toString(), "utf-8"),
						String.valueOf(mPage), String.valueOf(20),
						System.currentTimeMillis(), mCallback);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// A first page hides the list behind the progress bar. Later pages keep the list
			// visible and rely on the footer instead.
			if (mPage == 1) {
				getListView().setVisibility(View.GONE);
				mProgressBar_relLayout.setVisibility(View.VISIBLE);
			} else {
				getListView().setVisibility(View.VISIBLE);
				mProgressBar_relLayout.setVisibility(View.GONE);
			}
			mSearch_nodata.setVisibility(View.GONE);
		} else {
			mProgressBar_relLayout.setVisibility(View.GONE);
			// 网络不行，从网络取数据失败
			if (mAdapter != null) {
				// On the first page keep-on-appending is set, and the failure footer is shown if
				// the footer exists. Later pages show the failure only when a footer is present.
				if (mPage == 1) {
					// 第一次请求数据的时候看是FooterView是否在ListView，并显示错误提示
					if (mAdapter.getMoreView() == null) {
						mAdapter.setKeepOnAppending(true);

					} else {
						mAdapter.setKeepOnAppending(true);
						mAdapter.onFailToLoadData();

					}

				} else {

					if (mAdapter.getMoreView() != null) {

						mAdapter.onFailToLoadData();
					}
				}
			}

			mSearch_nodata.setVisibility(View.GONE);
			showMessage(R.string.unavailable_network2, 2);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("SearchActivity::onStart()");
	}

	@Override
	protected void onStop() {
		Logger.d("SearchActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("SearchActivity::onDestory()");
		// Unbinding is done only if bindService made a binding.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// While the history or keyboard is up, a tap only dismisses them and does not open an
		// article.
		if (mSearch_cache_ll.isShown() || mKeyboardShow) {
			mSearch_cache_ll.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			mKeyboardShow = false;
		} else {
			// 点击文章跳到正文
			int index = position - getListView().getHeaderViewsCount();
			if (mItems.size() > 0 && index >= 0 && index < mItems.size()) {

				// Only mCallback fills mItems, and it adds nothing but SearchItem objects, so this
				// cast holds.
				SearchItem searchItem = (SearchItem) mItems.get(index);
				SearchEntry.SearchArticleEntry searchArticleEntry = searchItem
						.getEntry();
				Intent intent = new Intent(SearchActivity.this,
						ArticleDetailActivity.class);
				// The article screen gets the "搜索-" source label, the id as a string and fixed
				// values for title and sort_id.
				intent.putExtra("source", "搜索-"
						+ mHeader_search_content.getText().toString().trim());
				intent.putExtra("id", searchArticleEntry.getId() + "");
				intent.putExtra("title", "头条");
				intent.putExtra("sort_id", "0");
				startActivity(intent);

				// 设置文章列表右进屏出
				overridePendingTransition(R.anim.activity_right_to_left,
						R.anim.activity_left_to_right);
			}

		}
	}

	@Override
	protected void init() {
		mIsTop = false;
		mContext = this;

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		// The keyboard is marked as shown only when the history is hidden and has entries.
		case R.id.header_search_content: // 记录键盘已弹出

			if (mSearch_cache_ll.getVisibility() == View.GONE
					&& mSearchCacheContentList.size() > 0) {

				mKeyboardShow = true;
			}
			break;

		// Setting empty text runs afterTextChanged, which brings back the magnifier icon.
		case R.id.header_search_close:
			// 清空输入.
			mHeader_search_content.setText("");

			break;
		case R.id.search_cache_clear_history:
			clearSearchCache();
			break;
		case R.id.aticle_detail_business:// 跳转搜索企业列表
			if (mSearch_cache_ll.isShown() || mKeyboardShow) {
				mSearch_cache_ll.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						0);
				mKeyboardShow = false;
			} else {
				// Opens the company screen only when a cid is present. The guard rules out null
				// and empty strings, and parseInt still throws on any other non-numeric cid.
				if (mSearchCorpEntry != null && mSearchCorpEntry.getCid() != null
						&& !"".equals(mSearchCorpEntry.getCid())) {
					Intent intent = new Intent(SearchActivity.this,
							CorpDetailActivity.class);
					intent.putExtra("source", "搜索-"
							+ mHeader_search_content.getText().toString().trim());
					intent.putExtra("id", Integer.parseInt(mSearchCorpEntry.getCid()));
					startActivity(intent);
				}
			}

			break;
		// A history tap copies the term into the box and runs a page 1 search, which also moves
		// the term through saveSearchCache.
		case R.id.search_cache_01:
		case R.id.search_cache_02:
		case R.id.search_cache_03:
		case R.id.search_cache_04:
		case R.id.search_cache_05:
		case R.id.search_cache_06:
		case R.id.search_cache_07:
		case R.id.search_cache_08:
		case R.id.search_cache_09:
			TextView tv = (TextView) view;
			mHeader_search_content.setText(tv.getText().toString());
			mPage = 1;
			startSearch();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			mKeyboardShow = false;
			break;
		default:
			break;
		}
	}

	/**
	 * 按照需求重新设置历史记录按钮的宽度
	 */
	public void initSearchCacheTextView() {

		// Each button gets the screen width minus the margins of the first three buttons, divided
		// by 3. Example: a width of 1080 with 10 px on each side of each button leaves 1080 - 60 =
		// 1020, so each button is 340 wide. Integer division drops any remainder.
		WindowManager manager = this.getWindowManager();

		int mScreenWidthXp = manager.getDefaultDisplay().getWidth();

		int maxLeftAndRightMarginXp = 0; // textview左右外边距所有的宽度
		for (int i = 0; i < 3; i++) {

			TextView search_cache_tv = mSearchCacheTextViewList.get(i);

			LinearLayout.LayoutParams search_cache_tv_lp = (LinearLayout.LayoutParams) search_cache_tv
					.getLayoutParams();

			maxLeftAndRightMarginXp += search_cache_tv_lp.leftMargin;
			maxLeftAndRightMarginXp += search_cache_tv_lp.rightMargin;

		}

		int allTextViewWidth = mScreenWidthXp - maxLeftAndRightMarginXp;

		for (TextView search_cache_tv : mSearchCacheTextViewList) {

			search_cache_tv.setWidth(allTextViewWidth / 3);

		}
	}

	/**
	 * 显示保存的历史缓存
	 */
	public void showSearchCacheTextView() {
		// The list is stored oldest first and j walks backwards, so the newest term is shown
		// first. Example: [a, b, c] fills buttons 0 to 2 with c, b, a and hides buttons 3 to 8.
		// This fits the nine buttons while the list holds at most nine entries.
		if (mSearchCacheContentList.size() > 0) {
			mSearch_cache_ll.setVisibility(View.VISIBLE);
			int i = 0;
			for (int j = mSearchCacheContentList.size() - 1; j >= 0; j--) {
				mSearchCacheTextViewList.get(i).setVisibility(View.VISIBLE);
				mSearchCacheTextViewList.get(i).setText(
						mSearchCacheContentList.get(j));
				i++;
			}
			for (int k = mSearchCacheContentList.size(); k < 9; k++) {
				mSearchCacheTextViewList.get(k).setVisibility(View.GONE);
			}
		} else {
			mSearch_cache_ll.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取历史缓存
	 */
	public void getSearchCache() {

		// String.split drops trailing empty strings, so the delimiter written after the last term
		// adds no extra entry. For example, "a**搜索缓存间隔符**b**搜索缓存间隔符**" gives [a, b].
		String SearchCacheStr = "";
		if (mSharedPreferences != null) {

			SearchCacheStr = mSharedPreferences.getString("search_cache", "");
			mSearchCacheContentList = new ArrayList<String>();
			if (!"".equals(SearchCacheStr.trim())) {
				for (String SearchCacheSingle : SearchCacheStr.split("\\*\\*搜索缓存间隔符\\*\\*")) {
					mSearchCacheContentList.add(SearchCacheSingle);
				}
			}
		}
	}

	/**
	 * 保存历史缓存
	 */
	public void saveSearchCache(String searchContent) {
		// A term already saved, compared after trimming, is skipped and keeps its old place. At
		// nine entries the oldest one, at index 0, is dropped before the new term is appended.
		if (mSharedPreferences != null
				&& !mSearchCacheContentList.contains(searchContent.trim())) {
			if (mSearchCacheContentList.size() >= 9) {
				mSearchCacheContentList.remove(0);
			}
			mSearchCacheContentList.add(searchContent.trim());

			SharedPreferences.Editor editor = mSharedPreferences.edit();
			StringBuffer sb = new StringBuffer();
			// The whole list is rewritten with the delimiter after each term, so getSearchCache
			// can split it back apart.
			for (String searchContentSingle : mSearchCacheContentList) {
				sb.append(searchContentSingle)
						.append("**搜索缓存间隔符**");
			}
			editor.putString("search_cache", sb.toString().trim());
			editor.commit();

		}
	}

	/**
	 * 清除历史缓存
	 */
	public void clearSearchCache() {
		// Empties both the stored string and the in-memory list, then blanks and hides every
		// button.
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("search_cache", "");
		editor.commit();
		mSearchCacheContentList.clear();
		for (TextView TextViewSingle : mSearchCacheTextViewList) {
			TextViewSingle.setVisibility(View.GONE);
			TextViewSingle.setText("");

		}
		// 刷新界面，清空缓存

		mSearch_cache_ll.setVisibility(View.GONE);
	}

	public void startSearch() {
		// The request is sent before the term is saved. The history and list are hidden
		// afterwards, and loadHttpData has already put up the progress bar for page 1.
		loadHttpData();
		saveSearchCache(mHeader_search_content.getText().toString());
		mSearch_cache_ll.setVisibility(View.GONE);
		getListView().setVisibility(View.GONE);
	}

	/**
	 * 异步查询收藏数据
	 */
	public void getCollectData() {
		// Each call makes a new handler. The posted runnable resets mCollectData to an empty list,
		// cancels the previous token, and queries the collected rows newest first.
		mQueryHandler = new QueryHandler(this);
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				mCollectData = new ArrayList<Integer>();
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null,
						Normevio.Collect.CONTENT_URI, COLLECT_ENTRY_PROJECTION, null,
						null, "insertTime desc");
			}
		});

	}

	/**
	 * 异步查询企业订阅状况
	 * 
	 * @param id
	 */
	private void loadData2(int id) {
		// The older query is cancelled and the token raised. The cookie holds the company that was
		// current at call time, so the completion uses that company's cid.
		mQueryHandler1.cancelOperation(mCurQueryToken1);
		mCurQueryToken1++;
		mQueryHandler1.startQuery(mCurQueryToken1, mSearchCorpEntry,
				Normevio.Business.ATTENDTION_CONTENT_URI, BUSINESS_ENTRY_PROJECTION,
				"_id=?", new String[] { String.valueOf(id) }, null);

	}

	/**
	 * Both overloads skip the prompt once the activity is finishing.
	 */
	private void showMessage(int inf, int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(this, mHeader_search_content, inf, type);
		}
	}

	private void showMessage(String inf, int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(this, mHeader_search_content, inf, type);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking for "搜索页" starts here and ends in onPause.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "搜索页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "搜索页");

	}

	/***********************************************************
	 * For the QueryHandler
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		/**
		 * The activity is held through a weak reference, and results are ignored once it is gone
		 * or finishing.
		 */
		private final WeakReference<SearchActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SearchActivity>((SearchActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("CollectActivity$QueryHandler::onQueryComplete()");

			// Only the current token adds ids, and it adds them to the activity's mCollectData.
			// The cursor is closed in every case.
			SearchActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()
					&& token == activity.mCurQueryToken) {

				List<String> collectIds = new ArrayList<String>();
				List<IListItem> items = new ArrayList<IListItem>();

				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));

					mCollectData.add(id);

				}

			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/***********************************************************
	 * For the QueryHandler1
	 */
	private final class QueryHandler1 extends AsyncQueryHandler {
		private final WeakReference<SearchActivity> mActivity;

		public QueryHandler1(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SearchActivity>((SearchActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			// Completion runs on the thread that created this handler, which is the one running
			// initialize.
			SearchActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {

				// Results for an older token are dropped, so only the latest loadData2 call
				// updates the header. The cursor is still closed first.
				if (token != activity.mCurQueryToken1) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				SearchEntry.SearchCorpEntry corpEntry = (SearchEntry.SearchCorpEntry) cookie;
				// Cleared so that a missing row leads to the fallback entry below instead of a
				// previous company's entry.
				mBusinessEntry = null;

				// Each row overwrites the entry, so if there are several rows the last one wins.
				// The cid parses here because loadData2 was reached only after the same parse
				// succeeded.
				while (cursor != null && cursor.moveToNext()) {
					String logo = cursor.getString(cursor
							.getColumnIndex("logo"));

					String name = cursor.getString(cursor
							.getColumnIndex("name"));

					String founder = cursor.getString(cursor
							.getColumnIndex("founder"));

					String url = cursor.getString(cursor
							.getColumnIndex("url"));

					int isSubscribed = cursor.getInt(cursor
							.getColumnIndex("isSubscribed"));

					String a_title = cursor.getString(cursor
							.getColumnIndex("a_title"));

					mBusinessBean = new BusinessBean();
					mBusinessEntry = mBusinessBean.new BusinessEntry();
					mBusinessEntry
							.setId(Integer.parseInt(corpEntry.getCid()));
					mBusinessEntry.setLogo(logo);
					mBusinessEntry.setName(name);
					mBusinessEntry.setFounder(founder);
					mBusinessEntry.setUrl(url);
					mBusinessEntry.setA_title(a_title);
					// A stored isSubscribed value of 1 marks the company as subscribed. Any other
					// value marks it as not subscribed.
					if (isSubscribed == 1) {
						mBusinessEntry.setSub(true);
					} else {
						mBusinessEntry.setSub(false);
					}

				}
				// 用主线程更新UI
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {

						if (mBusinessEntry != null
								&& mBusinessEntry.isSub == true) {
							mTop2_business1_right.setVisibility(View.VISIBLE);
							mTop2_Business_subscribe.setVisibility(View.GONE);

						} else if (mBusinessEntry != null
								&& mBusinessEntry.isSub == false) {
							mTop2_business1_right.setVisibility(View.GONE);
							mTop2_Business_subscribe.setVisibility(View.VISIBLE);
							mTop2_Business_subscribe
									.setBackgroundResource(R.anim.cnr_share_login);
							mTop2_Business_subscribe.setTextColor(Color
									.parseColor("#1d71da"));
							mTop2_Business_subscribe.setText("  订阅  ");
						}

					}
				});

				// No row exists for this company, so an entry is built from the search result. A
				// delete and an insert for the same id are applied together in one batch, with
				// isSubscribed and isSynchronous set to 0 and insertTime set to now.
				if (mBusinessEntry == null) {
					mBusinessBean = new BusinessBean();
					mBusinessEntry = mBusinessBean.new BusinessEntry();
					mBusinessEntry
							.setId(Integer.parseInt(corpEntry.getCid()));
					mBusinessEntry.setName(corpEntry.getCname());
					mBusinessEntry.setLogo(corpEntry.getClogo());
					mBusinessEntry.setA_title(corpEntry.getTitle());

					// 数据库操作
					ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
					ContentValues values = new ContentValues();
					values.put("_id", mBusinessEntry.getId());
					values.put("name", mBusinessEntry.getName());
					values.put("logo", mBusinessEntry.getLogo());
					values.put("isSynchronous", 0);
					values.put("isSubscribed", 0);
					values.put("a_title", mBusinessEntry.getA_title());
					values.put("insertTime",
							String.valueOf(System.currentTimeMillis()));
					ops.add(ContentProviderOperation
							.newDelete(Normevio.Business.CONTENT_URI)
							.withSelection(
									"_id=?",
									new String[] { String
											.valueOf(mBusinessEntry.getId()) })
							.build());
					ops.add(ContentProviderOperation.newInsert(
							Normevio.Business.CONTENT_URI).withValues(values).build());

					if (ops != null) {
						ContentResolver work = SearchActivity.this
								.getContentResolver();
						try {
							// The batch goes to the "com.normevio.provider.Normevio" authority. A
							// failure is only logged and leaves mBusinessEntry set.
							work.applyBatch("com.normevio.provider.Normevio", ops);
						} catch (RemoteException e) {
							Logger.d("", e);
						} catch (OperationApplicationException e) {
							Logger.d("", e);
						}
					}

				}
			}
			// Closed on every path that falls through, including when the activity is gone or
			// finishing.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
