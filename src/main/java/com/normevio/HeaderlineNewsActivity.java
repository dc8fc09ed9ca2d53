/*
 * Shows a headline news screen where the subscribed channels, read from a content provider, appear
 * as a horizontally scrolling row of tabs matched one-to-one with pages in a ViewPager, plus a
 * popup where channels move between a subscribed grid and an unsubscribed grid. onCreate first
 * rewrites some subscription flags, then starts two asynchronous queries. Their handlers refill
 * the shared lists mSucribedEntrys, mSucribedItems and mNoSucribedItems and the drag adapters, and
 * the subscribed handler also rebuilds tabs and fragments while mShowSubedFlag is true. Tab taps
 * and page swipes keep the selection in step through selectTab. Footer buttons open sibling
 * screens, and on listed days a version check over a bound HttpService leads to an animated drop
 * view.
 */
package com.normevio;

import android.annotation.SuppressLint;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.DragAdapter;
import com.normevio.adapter.HeaderlineAdapter;
import com.normevio.data.ChannelListEntry;
import com.normevio.data.ChannelListEntry.ChannelEntry;
import com.normevio.data.ChannelListItem;
import com.normevio.data.IListItem;
import com.normevio.data.VersionBean;
import com.normevio.fragment.HeaderlineFirstFragment;
import com.normevio.fragment.HeaderlineFragment;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.BadgeView;
import com.normevio.view.ColumnHorizontalScrollView;
import com.normevio.view.DragGridView;
import com.normevio.view.DropView;
import android.support.v4.view.ViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Tab index i, the i-th child of mRadioGroup_content, the i-th ViewPager fragment and the i-th
 * element of mSucribedEntrys all stand for the same channel. They stay aligned because
 * initColumnItems and initFragment both build from mSucribedEntrys in the same order.
 */
public class HeaderlineNewsActivity extends BaseActivityForList implements
		View.OnClickListener {
	private ViewPager mViewPager;
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	LinearLayout mRadioGroup_content;
	LinearLayout ll_more_columns;
	RelativeLayout rl_column;
	private ImageView button_more_columns;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	private LinearLayout mHeader_linearLayout;
	private LinearLayout mFooter_linearLayout;
	private ImageView mFooter_tou_img;
	private TextView mFooter_tou_tv;
	private ImageView mFooter_topic_img;
	public ImageView shade_left;
	public ImageView shade_right;
	private LinearLayout.LayoutParams layoutParamsForLinearLayout;
	private BadgeView sub_badge;
	private BadgeView discovery_badge;
	/**
	 * Index of the highlighted tab. initColumnItems marks the tab at this index as selected when
	 * it rebuilds the row, and selectTab updates it.
	 */
	private int columnSelectIndex = 0;
	private int mScreenWidth = 0;
	/**
	 * Tab width for names that are not 2 or 3 characters long: one fifth of the screen, e.g. 216
	 * px on a 1080 px screen.
	 */
	private int mItemWidth1 = 0;
	/**
	 * Tab width for 2- or 3-character names: one ninth of the screen, e.g. 120 px on a 1080 px
	 * screen.
	 */
	private int mItemWidth2 = 0;
    private HttpService mService;
	/**
	 * Token of the latest unsubscribed-channel query. Each load increments it, so
	 * QueryHandler_nosub discards results carrying an older token.
	 */
	private int mCurQueryToken = 0;
	/**
	 * Same role as mCurQueryToken, for the subscribed-channel query and QueryHandler_subed.
	 */
	private int mCurQueryToken2 = 0;
	/**
	 * Channels whose isSubscribed is "2" and that are not deleted. Positions in this list are what
	 * itemClick receives for the unsubscribed grid.
	 */
	private ArrayList<IListItem> mNoSucribedItems = new ArrayList<IListItem>();
	/**
	 * Channels whose isSubscribed is "1" and that are not deleted, in now_order order. itemClick
	 * indexes into it and reads the stored orders when it shifts later channels.
	 */
	private ArrayList<IListItem> mSucribedItems = new ArrayList<IListItem>();
	/**
	 * Channel entries behind the tab row and the pages. Only QueryHandler_subed fills it, and
	 * closing the popup clears it before a reload.
	 */
	private ArrayList<ChannelEntry> mSucribedEntrys = new ArrayList<ChannelEntry>();
	/**
	 * Pages for the ViewPager. initFragment only appends, so the list must be empty before each
	 * rebuild.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private DragAdapter mDragAdapter_subed;
	private DragAdapter mDragAdapter_nosub;
    private RelativeLayout mFooter_more_rel, mFooter_sub_rel,
			mFooter_discovery_rel, mFooter_discovery_bag, mFooter_sub_bag,
			mFooter_topic_rel;
	private DropView dropView;
	private PopupWindow popupWindow;

	DragGridView dragGridView_subed;
	DragGridView dragGridView_nosub;
	LinearLayout dragGridView_rel_subed;
	LinearLayout dragGridView_rel_nosub;
	RelativeLayout submanager_rel_nosub;
	View mSubmanager_line;
	View view;
	private SharedPreferences mSharedPreferences;
	/**
	 * Columns read by every channel query in this class. The async unsubscribed handler uses only
	 * _id, name and isSubscribed.
	 */
	private static final String[] CHANNEL_ENTRY_PROJECTION = new String[] {
			"_id", "name", "isSubscribed", "_order",
			"now_order" };
	private final Handler mUIHandler = new Handler();
	
	private boolean mIsBound;
	/**
	 * Set just before bindService so that onDestroy unbinds even when onServiceConnected never
	 * ran.
	 */
	private boolean mBindRequested;

	private QueryHandler_nosub mQueryHandler_nosub;
	private QueryHandler_subed mQueryHandler_subed;

	private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		public void onPageScrollStateChanged(int state) {
		}

		// A swipe selects the page, and selectTab then restyles and scrolls the tab row to match.
		public void onPageSelected(int position) {
			mViewPager.setCurrentItem(position);
			selectTab(position);
		}
	};

	@Override
	protected void init() {
		mIsTop = false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. initSQLite must finish before the queries start so that they see the
		// rewritten flags. The query results are posted back to this thread and arrive after
		// onCreate returns, so views and the popup exist by then. initWindowValues must run before
		// initPopupWindow, which reads layoutParamsForLinearLayout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_headernews);
		mSharedPreferences = getSharedPreferences(
				"four_topic", MODE_PRIVATE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		// Example for a 1080 px wide screen: mItemWidth1 = 216 and mItemWidth2 = 120.
		mItemWidth1 = mScreenWidth / 5;
		mItemWidth2 = mScreenWidth / 9;
		initSQLite();
		mQueryHandler_nosub = new QueryHandler_nosub(this);
		mQueryHandler_subed = new QueryHandler_subed(this);
		loadData_nosub();
		loadData_subed();
		initViews();
		initWindowValues();
		initPopupWindow();
		checkSpring();
		}

	/**
	 * 频道订阅状态一次性调整
	 */
	private void initSQLite() {
		// Every channel row with isSubscribed "3" is set to "1" on every launch.
		ContentValues mContentValues = new ContentValues();
		mContentValues.put("isSubscribed", "1");
		getContentResolver().update(Normevio.Channels.CONTENT_URI,
				mContentValues, "isSubscribed=?",
				new String[] { "3" });
		String[] projection = new String[] { "_id" };
		// Checks whether any of the three listed ids is still subscribed. Only the presence of a
		// row matters, not how many.
		Cursor mCursor = getContentResolver().query(
				Normevio.Channels.CONTENT_URI, projection,
				"_id in (?,?,?) AND isSubscribed=?",
				new String[] { "2115", "2122", "2123", "1" }, null);
		// moveToNext returns true when the cursor has at least one row. In that case all three ids
		// are marked deleted with status "2", and id 3332 is made subscribed and not deleted.
		if (mCursor != null && mCursor.moveToNext()) {

			ContentValues mContentValues2 = new ContentValues();
			mContentValues2.put("isDelete", "1");
			mContentValues2.put("isSubscribed", "2");
			getContentResolver().update(Normevio.Channels.CONTENT_URI,
					mContentValues2, "_id in (?,?,?)",
					new String[] { "2115", "2122", "2123" });

			// 添加3332频道
			ContentValues mContentValues3 = new ContentValues();
			mContentValues3.put("isDelete", "0");
			mContentValues3.put("isSubscribed", "1");
			getContentResolver().update(Normevio.Channels.CONTENT_URI,
					mContentValues3, "_id = ? ", new String[] { "3332" });

		}
		// The cursor is closed whether or not the rewrite ran.
		if (mCursor != null) {
			mCursor.close();
		}
	}

	private void initViews() {
		mHeader_linearLayout = (LinearLayout) findViewById(R.id.header_lin);
		mHeader_img_back = (ImageView) mHeader_linearLayout
				.findViewById(R.id.header_img_back);
		// The header shows only the logo here: the back button and the title are hidden.
		mHeader_img_back.setVisibility(View.GONE);
		mHeader_tv_title = (TextView) mHeader_linearLayout
				.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setVisibility(View.GONE);
		mHeader_linearLayout.findViewById(R.id.navigationbar_logo)
				.setVisibility(View.VISIBLE);

		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		button_more_columns = (ImageView) findViewById(R.id.button_more_columns);
		ll_more_columns = (LinearLayout) findViewById(R.id.ll_more_columns);
		ll_more_columns.setOnClickListener(this);
		rl_column = (RelativeLayout) findViewById(R.id.rl_column);
		shade_left = (ImageView) findViewById(R.id.shade_left);
		shade_right = (ImageView) findViewById(R.id.shade_right);

		
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);

		mFooter_linearLayout = (LinearLayout) findViewById(R.id.footer_lin);
		mFooter_tou_img = (ImageView) mFooter_linearLayout
				.findViewById(R.id.footer_img_tou);
		mFooter_tou_img.setImageResource(R.drawable.img_tou_s);
		mFooter_tou_tv = (TextView) mFooter_linearLayout
				.findViewById(R.id.footer_tv_tou);
		mFooter_tou_tv.setTextColor(Color.parseColor("#1d71da"));
		mFooter_tou_tv.getPaint().setFakeBoldText(true);
		mFooter_sub_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_sub);
		mFooter_sub_rel.setOnClickListener(this);
		mFooter_sub_bag = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_sub_bag);
		// The badge text is only spaces, so the badge shows no readable characters.
		sub_badge = new BadgeView(this, mFooter_sub_bag);
		sub_badge.setText("  ");
		sub_badge.setTextSize(6.0f);
		
		mFooter_more_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_more);
		mFooter_more_rel.setOnClickListener(this);
		mFooter_discovery_rel = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_discovery);
		mFooter_discovery_rel.setOnClickListener(this);
		mFooter_discovery_bag = (RelativeLayout) mFooter_linearLayout
				.findViewById(R.id.footer_discovery_bag);
		discovery_badge = new BadgeView(this, mFooter_discovery_bag);
		discovery_badge.setText(" ");
		discovery_badge.setTextSize(5.0f);
		Settings.getString(getContentResolver(), "memberIsClicked");
		mFooter_topic_rel=(RelativeLayout)mFooter_linearLayout
				.findViewById(R.id.footer_topic);
		mFooter_topic_img=(ImageView)mFooter_topic_rel.findViewById(R.id.footer_img_topic);
		mFooter_topic_rel.setOnClickListener(this);
		// The topic entry is hidden when four_topic_enable is 2 or has never been stored, since
		// the default is 2. Otherwise it shows only when a cached image for four_topic_imgUrl
		// exists on disk.
		if(mSharedPreferences.getInt("four_topic_enable", 2)==2){
			mFooter_topic_rel.setVisibility(View.GONE);
		}else{
			//获取本地保存的专题图片
			if(mSharedPreferences.getString("four_topic_imgUrl", "")!=null&&!mSharedPreferences.getString("four_topic_imgUrl", "").equals("")){
				File fileDir = new File(getDir("listPics", Context.MODE_PRIVATE).getPath());
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}
				// The cached file name is the part of the URL after its last '/', e.g.
				// ".../x/pic.png" gives "pic.png" inside the listPics directory.
				File imgFile = new File(fileDir,mSharedPreferences.getString("four_topic_imgUrl", "").substring(mSharedPreferences.getString("four_topic_imgUrl", "").lastIndexOf("/") + 1));
			
				// A missing, unreadable or empty file hides the entry instead of showing an empty
				// image.
				if (imgFile.exists() && imgFile.canRead() && imgFile.length() > 0) {
					mFooter_topic_img.setImageDrawable(BitmapDrawable
							.createFromPath(imgFile.getAbsolutePath()));
					mFooter_topic_rel.setVisibility(View.VISIBLE);
				}else{
					mFooter_topic_rel.setVisibility(View.GONE);
				}
				
			}else{
				mFooter_topic_rel.setVisibility(View.GONE);					
			}
		}

		dropView = (DropView) findViewById(R.id.dropView);
		// The drop view stays hidden until showDropView decides to show it.
		dropView.setVisibility(View.GONE);
	}

	private void initColumnItems() {
		// Clears the row and recreates one TextView per subscribed entry, so calling it again
		// replaces the tabs rather than adding to them.
		mRadioGroup_content.removeAllViews();
		int count = mSucribedEntrys.size();
		mColumnHorizontalScrollView.setParam(this, mScreenWidth,
				mRadioGroup_content, shade_left, shade_right, ll_more_columns,
				rl_column);
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = null;
			// Width depends on name length: 2 or 3 characters get mItemWidth2, anything else gets
			// mItemWidth1. A 2-character name therefore gets the narrow width but the tag and
			// sizes of a long name.
			if (mSucribedEntrys.get(i).getName().length() == 2
					|| mSucribedEntrys.get(i).getName().length() == 3) {
				params = new LinearLayout.LayoutParams(mItemWidth2,
						LayoutParams.WRAP_CONTENT);
			} else {
				params = new LinearLayout.LayoutParams(mItemWidth1,
						LayoutParams.WRAP_CONTENT);
			}

			params.leftMargin = 2;
			params.rightMargin = 2;
			TextView columnText = new TextView(this);
			columnText.setTextAppearance(this,
					R.style.top_category_scroll_view_item_text);
			columnText.setBackgroundResource(R.drawable.radio_buttong_bg);
			columnText.setGravity(Gravity.CENTER);
			// The view id equals the tab index. The tag set below holds the size class that later
			// restyling reads back.
			columnText.setId(i);
			if (columnSelectIndex == i) {
				columnText.setSelected(true);
			}
			// Tag 0 (3-character names) uses 17/15 sp for selected/unselected, and tag 1 uses
			// 16/14 sp. Every restyle path reads the tag to pick between these pairs.
			if (isShort(mSucribedEntrys.get(i).getName())) {
				if (columnText.isSelected()) {
					columnText.setTextSize(17.0f);
					columnText.setTag(0);
				} else {
					columnText.setTextSize(15.0f);
					columnText.setTag(0);
				}
			} else {
				if (columnText.isSelected()) {
					columnText.setTextSize(16.0f);
					columnText.setTag(1);
				} else {
					columnText.setTextSize(14.0f);
					columnText.setTag(1);
				}
			}
			columnText.setText(mSucribedEntrys.get(i).getName());
			columnText
					.setTextColor(getResources().getColorStateList(
							R.color.top_category_scroll_text_color_day));
			columnText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The loop variable here is the child index, which equals the page index.
					// Setting the current item on a different page fires onPageSelected, which
					// runs selectTab and styles the row again.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View localView = mRadioGroup_content.getChildAt(i);
						if (localView != v) {
							localView.setSelected(false);
							if (Integer.parseInt(((TextView) localView)
									.getTag().toString()) == 0) {
								((TextView) localView).setTextSize(15.0f);
							} else {
								((TextView) localView).setTextSize(14.0f);
							}
						} else {
							localView.setSelected(true);
							mViewPager.setCurrentItem(i);
							if (Integer.parseInt(((TextView) localView)
									.getTag().toString()) == 0) {
								((TextView) localView).setTextSize(17.0f);
							} else {
								((TextView) localView).setTextSize(16.0f);
							}
						}
					}

				}
			});

			// Children are added in list order, so child index i matches mSucribedEntrys index i.
			mRadioGroup_content.addView(columnText, i, params);
		}
	}

	private void initFragment() {
		// The first channel gets a HeaderlineFirstFragment that receives only its id. Every later
		// channel gets a HeaderlineFragment with its id and name.
		int count = mSucribedEntrys.size();
		for (int i = 0; i < count; i++) {
			if (i == 0) {
				Bundle data = new Bundle();
				data.putInt("id", mSucribedEntrys.get(i).getId());
				HeaderlineFirstFragment newFragment = new HeaderlineFirstFragment();
				newFragment.setArguments(data);
				newFragment.setActivity(this);
				fragments.add(newFragment);
			} else {
				Bundle data = new Bundle();
				data.putInt("id", mSucribedEntrys.get(i).getId());
				data.putString("name", mSucribedEntrys.get(i).getName());
				HeaderlineFragment newfragment = new HeaderlineFragment();
				newfragment.setArguments(data);
				newfragment.setmHeaderActivity(this);
				fragments.add(newfragment);
			}
		}
		// The adapter is given the shared fragments list, so the popup-close path clears that list
		// before the next rebuild.
		HeaderlineAdapter mAdapetr = new HeaderlineAdapter(
				getSupportFragmentManager(), fragments);
		mViewPager.setOffscreenPageLimit(0);
		mViewPager.setAdapter(mAdapetr);
		mViewPager.setOnPageChangeListener(pageListener);
	}

	private void selectTab(int tab_postion) {
		columnSelectIndex = tab_postion;
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			// Every pass of this loop scrolls to the same target tab, since it always reads the
			// child at tab_postion. With no tabs, both loops are skipped.
			View checkView = mRadioGroup_content.getChildAt(tab_postion);
			int tabWidth = checkView.getMeasuredWidth();
			int tabLeft = checkView.getLeft();
			// Centres the tab on screen. Example: left 600, width 120, screen 1080 gives 600 + 60
			// - 540 = 120 px of scroll.
			mColumnHorizontalScrollView.smoothScrollTo(tabLeft + tabWidth / 2 - mScreenWidth / 2, 0);
		}
		// 判断是否选中
		for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			View checkView = mRadioGroup_content.getChildAt(j);
			boolean ischeck;
			if (j == tab_postion) {
				ischeck = true;
				if (Integer.parseInt(((TextView) checkView).getTag()
						.toString()) == 0) {
					((TextView) checkView).setTextSize(17.0f);
				} else {
					((TextView) checkView).setTextSize(16.0f);
				}
			} else {
				ischeck = false;
				if (Integer.parseInt(((TextView) checkView).getTag()
						.toString()) == 0) {
					((TextView) checkView).setTextSize(15.0f);
				} else {
					((TextView) checkView).setTextSize(14.0f);
				}
			}
			checkView.setSelected(ischeck);
		}
	}

	/**
	 * 加载频道数据
	 */
	private void loadData_nosub() {
		// Cancels any pending query with the current token, then issues a new one under the
		// incremented token, so only the latest request updates the lists.
		mQueryHandler_nosub.cancelOperation(mCurQueryToken);
		mCurQueryToken++;

		// Unsubscribed channels are sorted by _order here, while getSucribedData2 sorts the same
		// rows by now_order.
		mQueryHandler_nosub.startQuery(mCurQueryToken, null,
				Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=? AND isDelete<>?",
				new String[] { "2", "1" },
				"_order asc");
	}

	private void loadData_subed() {
		mQueryHandler_subed.cancelOperation(mCurQueryToken2);
		mCurQueryToken2++;

		// Subscribed channels are sorted by now_order, which itemClick rewrites when channels
		// move.
		mQueryHandler_subed.startQuery(mCurQueryToken2, null,
				Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=? AND isDelete<>?",
				new String[] { "1", "1" },
				"now_order asc");
	}

	@Override
	public void onClick(View v) {
		// While the popup is open, any click on these views only dismisses it. This path does not
		// run the reload that bt_outOnClickListener performs.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			int id = v.getId();
			switch (id) {
			case R.id.footer_sub:
				// Each footer switch finishes this activity and turns off the transition
				// animation.
				Intent sub = new Intent(HeaderlineNewsActivity.this,
						SubListActivity.class);
				startActivity(sub);
				finish();
				HeaderlineNewsActivity.this.overridePendingTransition(0, 0);
				MobclickAgent
						.onEvent(HeaderlineNewsActivity.this, "subhome_pv");
				break;
			case R.id.footer_more:
				Intent intent2 = new Intent(HeaderlineNewsActivity.this,
						MoreActivity.class);
				startActivity(intent2);
				finish();
				HeaderlineNewsActivity.this.overridePendingTransition(0, 0);
				break;
			case R.id.footer_discovery:
				Intent intent3 = new Intent(HeaderlineNewsActivity.this,
						DiscoveryNewActivity.class);
				startActivity(intent3);
				finish();
				HeaderlineNewsActivity.this.overridePendingTransition(0, 0);
				break;
			case R.id.footer_topic:
				// Nothing happens when no topic URL is stored. Unlike the other footer entries,
				// this one keeps this activity alive.
				if(!mSharedPreferences.getString("four_topic_url", "").equals("")){
					MobclickAgent.onEvent(HeaderlineNewsActivity.this, "topic_click_pv");
					Intent itopic = new Intent(HeaderlineNewsActivity.this,
							TopicActivity.class);
					itopic.putExtra("url", mSharedPreferences.getString("four_topic_url", ""));
					itopic.putExtra("source", "第五个频道");
					startActivity(itopic);
				}
				
				break;
			case R.id.ll_more_columns:
				// Refreshes both grids from the current lists before showing the popup under the
				// header. popupWindow is non-null here because onCreate built it.
				if (!popupWindow.isShowing()) {
					showDragGridView_subed();
					showDragGridView_nosub();
					popupWindow.showAsDropDown(mHeader_linearLayout, 0, 0);
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * True only for names exactly 3 characters long.
	 */
	private boolean isShort(String channel) {
		boolean flag = false;
		if (channel.length() == 3) {
			flag = true;
		}
		return flag;
	}

	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		// Returns a new loader on each call. Zoom loading does nothing; the other two methods
		// delegate to the base class image helpers.
		return new BaseNormevioListAdapter.ImageLoader() {

			@Override
			public void loadZoomImage(String url, ImageView imageView,
					int defaultBitmap, int loadingBitmap, FrameLayout fra) {

			}

			@Override
			public void loadImage(String pImageUrl, ImageView imageView,
					int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}

			@Override
			public void loadCircleImageView(String pImageUrl,
					ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateCircleImageView(pImageUrl, imageView,
						loadingBitmap, defaultBitmap);
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any popup recorded in Utils.lastPopupWindow is dismissed first, for every key.
		if (Utils.lastPopupWindow != null) {
			Utils.lastPopupWindow.dismiss();
		}
		boolean handle = true;
		// When this popup is open, the key only closes it and the event counts as handled.
		// Otherwise back also opens the exit dialog, and the result from the superclass is
		// returned.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				showExitDialog();
			}
			handle = super.onKeyDown(keyCode, event);
		}
		return handle;
	}

	/**
	 * 显示退出dialog
	 */
	private void showExitDialog() {
		// mBuiler comes from the base class. Exit calls exitApp, and cancel only closes the
		// dialog.
		mBuiler.setTitle(R.string.tip_title1)
				.setMessage(R.string.tip_content_for_exit)
				.setPositiveButton(R.string.exit,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								exitApp();
							}
						}).setNegativeButton(R.string.cancel, null).show();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Unbinds when a bind was requested even if it never connected, matching the flags set in
		// checkSpring and onServiceConnected.
		if (mIsBound || mBindRequested) {
        	unbindService(mServiceConnection);
        	mIsBound = false;
        }
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public ViewPager getmViewPager() {
		return mViewPager;
	}

	/**
	 * 根据数据库刷新mSucribedData: 获取用户订阅的频道
	 */
	public ArrayList<IListItem> getSucribedData() {
		// Runs synchronously on the caller's thread and refreshes mSucribedItems plus the
		// subscribed adapter's list. It leaves mSucribedEntrys, the tabs and the pages untouched.
		ArrayList<IListItem> list = new ArrayList<IListItem>();
		Cursor cursor = getContentResolver().query(Normevio.Channels.CONTENT_URI,
				CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=? AND isDelete<>?",
				new String[] { "1", "1" }, "now_order asc");
		ChannelListEntry channellistbean = new ChannelListEntry();
		while (cursor != null && cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			int order = cursor.getInt(cursor.getColumnIndex("now_order"));
			int default_order = cursor.getInt(cursor.getColumnIndex("_order"));
			ChannelEntry channelEntry = channellistbean.new ChannelEntry();
			channelEntry.setId(id);
			channelEntry.setName(name);
			channelEntry.setOrder(order);
			channelEntry.setDefault_order(default_order);
			ChannelListItem channellist = new ChannelListItem();
			channellist.setmContext(this);
			channellist.setmChannel(channelEntry);
			list.add(channellist);
		}
		if (list != null && list.size() > 0) {
			mSucribedItems.clear();
			for (IListItem e : list) {
				mSucribedItems.add(e);
			}
		} else {
			mSucribedItems.clear();
		}
		// mDragAdapter_subed exists only after QueryHandler_subed has completed once, so this
		// method depends on that first load.
		mDragAdapter_subed.setList(list);
		if (cursor != null) {
			cursor.close();
		}

		return list;
	}

	/**
	 * 根据数据库刷新mNoSucribedData: 获取用户未订阅的频道
	 */
	public ArrayList<IListItem> getSucribedData2() {
		// Mirror of getSucribedData for status "2". It refreshes mNoSucribedItems and the
		// unsubscribed adapter, but orders by now_order.
		ArrayList<IListItem> list = new ArrayList<IListItem>();
		Cursor cursor = getContentResolver().query(Normevio.Channels.CONTENT_URI,
				CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=? AND isDelete<>?",
				new String[] { "2", "1" }, "now_order asc");
		ChannelListEntry channellistbean = new ChannelListEntry();
		while (cursor != null && cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			int order = cursor.getInt(cursor.getColumnIndex("now_order"));
			int default_order = cursor.getInt(cursor.getColumnIndex("_order"));
			ChannelEntry channelEntry = channellistbean.new ChannelEntry();
			channelEntry.setId(id);
			channelEntry.setName(name);
			channelEntry.setOrder(order);
			channelEntry.setDefault_order(default_order);
			ChannelListItem channellist = new ChannelListItem();
			channellist.setmContext(this);
			channellist.setmChannel(channelEntry);
			list.add(channellist);
		}
		if (list != null && list.size() > 0) {
			mNoSucribedItems.clear();
			for (IListItem e : list) {
				mNoSucribedItems.add(e);
			}
		} else {
			mNoSucribedItems.clear();
		}
		mDragAdapter_nosub.setList(list);
		if (cursor != null) {
			cursor.close();
		}

		return list;
	}

	/**
	 * 初始化PopupWindow
	 */
	public void initPopupWindow() {
		// The popup fills the screen. Its root takes layoutParamsForLinearLayout, which
		// initWindowValues must have built.
		View personalinfo_popupwindow = getLayoutInflater().inflate(
				R.layout.submanager_popupwindow, null, false);
		popupWindow = new PopupWindow(personalinfo_popupwindow,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.MyDialog3);// 动画效果
		RelativeLayout all_relativeLayout = (RelativeLayout) personalinfo_popupwindow
				.findViewById(R.id.all_relativeLayout);
		all_relativeLayout.setLayoutParams(layoutParamsForLinearLayout);
		view = personalinfo_popupwindow.findViewById(R.id.view);
		view.setOnClickListener(bt_outOnClickListener);
		dragGridView_rel_subed = (LinearLayout) all_relativeLayout
				.findViewById(R.id.DragGridView_rel1);
		dragGridView_rel_nosub = (LinearLayout) all_relativeLayout
				.findViewById(R.id.DragGridView_rel2);
		// Both grids are created in code and given ids 1 and 2. Each has three columns with 40 px
		// row spacing and shares one LayoutParams instance with a 30 px bottom margin.
		dragGridView_subed = new DragGridView(this);
		dragGridView_nosub = new DragGridView(this);
		dragGridView_subed.setId(1);
		dragGridView_nosub.setId(2);
		LinearLayout.LayoutParams layoutParamsForRelativeLayout = new LinearLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsForRelativeLayout.setMargins(0, 0, 0, 30);

		dragGridView_subed.setLayoutParams(layoutParamsForRelativeLayout);
		dragGridView_nosub.setLayoutParams(layoutParamsForRelativeLayout);

		dragGridView_subed.setNumColumns(3);
		dragGridView_subed.setVerticalSpacing(40);// 行间距
		dragGridView_nosub.setNumColumns(3);
		dragGridView_nosub.setVerticalSpacing(40);// 行间距

		dragGridView_rel_subed.addView(dragGridView_subed);
		dragGridView_rel_nosub.addView(dragGridView_nosub);
		ImageView close = (ImageView) all_relativeLayout
				.findViewById(R.id.close);
		// The backdrop view and the close icon share one listener, so both close the popup the
		// same way.
		close.setOnClickListener(bt_outOnClickListener);
		submanager_rel_nosub = (RelativeLayout) all_relativeLayout
				.findViewById(R.id.submanager_rel2);
		mSubmanager_line = all_relativeLayout
				.findViewById(R.id.submanager_line);
	}

	/**
	 * When true, the next subscribed query result rebuilds the tabs and pages. itemClick clears it
	 * so reloads while editing only refresh the grids, and closing the popup sets it again.
	 */
	private boolean mShowSubedFlag = true;

	View.OnClickListener bt_outOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.view:
			case R.id.close:
				if (popupWindow != null && popupWindow.isShowing()) {
					// Closing rebuilds everything: it clears entries and fragments, empties the
					// pager, reloads both lists, and lets QueryHandler_subed recreate the tabs and
					// pages. selectTab(0) runs against the old row, but it sets columnSelectIndex
					// to 0 so the rebuilt row highlights the first tab.
					mShowSubedFlag = true;
					mSucribedEntrys.clear();
					fragments.clear();
					mViewPager.removeAllViews();
					loadData_nosub();
					loadData_subed();
					selectTab(0);
					popupWindow.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	private void initWindowValues() {
		// 根据屏幕宽度设置窗体属性
		Window window = getWindow();
		// Stretches the window to the full screen width at the top, and keeps a screen-wide
		// LayoutParams for the popup root.
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		lp.width = dm.widthPixels;// 设置窗体宽
		lp.gravity = Gravity.TOP;// 顶部显示
		window.setAttributes(lp);
		layoutParamsForLinearLayout = new android.widget.LinearLayout.LayoutParams(
				dm.widthPixels, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);

	}

	public void itemClick(int isSucribed, Object textView) {
		// isSucribed 2 moves a channel from the unsubscribed list into the subscribed list, and 1
		// moves it back out. The TextView's tag is the index into the matching list. Clearing
		// mShowSubedFlag keeps the reloads below from rebuilding the tabs.
		mShowSubedFlag = false;
		TextView TextView1 = (TextView) textView;
		// The TextView's great-grandparent may carry a BadgeView as its tag. If so, a "no" setting
		// is stored under the channel name and the badge is hidden.
		View v = (View) TextView1.getParent().getParent().getParent();
		int position = (Integer) TextView1.getTag();

		if (isSucribed == 2) {// 转入已订阅
			if (mNoSucribedItems != null && mNoSucribedItems.size() > 0) {
				ChannelListItem channelListItem = (ChannelListItem) mNoSucribedItems
						.get(position);

				int cid = channelListItem.getmChannel().getId();
				if (v.getTag() instanceof BadgeView) {
					Settings.putString(getContentResolver(),
							channelListItem.getmChannel()
									.getName(), "no");
					((BadgeView) v.getTag()).hide();
				}
				if (cid != 0) {

					ContentValues mContentValues = new ContentValues();
					mContentValues.put("isSubscribed", "1");
					// The new channel is placed after existing ones whose now_order is lower.
					// Example: with 5 subscribed channels it gets 5 + 1 + 200 = 206.
					mContentValues.put("now_order",
							mSucribedItems.size() + 1 + 200);
					getContentResolver().update(Normevio.Channels.CONTENT_URI,
							mContentValues, "_id=?",
							new String[] { String.valueOf(cid) });
					// Both reloads run with fresh tokens. Their handlers refresh the lists and,
					// since the popup is open, the grids.
					loadData_subed();
					loadData_nosub();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("channel_id", String.valueOf(cid));
					MobclickAgent.onEvent(HeaderlineNewsActivity.this,
							"subscribe_pv", map);
				}

			}

		} else if (isSucribed == 1) {// 转出已订阅
			if (mSucribedItems != null && mSucribedItems.size() > 0) {
				ChannelListItem channelListItem2 = (ChannelListItem) mSucribedItems
						.get(position);
				int cid = channelListItem2.getmChannel().getId();
				if (v.getTag() instanceof BadgeView) {
					Settings.putString(getContentResolver(),
							channelListItem2.getmChannel()
									.getName(), "no");
					((BadgeView) v.getTag()).hide();
				}
				if (cid != 0) {

					ContentValues mContentValues = new ContentValues();
					// A removed channel returns to status "2" with now_order reset to 0.
					mContentValues.put("isSubscribed", "2");
					mContentValues.put("now_order", "0");
					getContentResolver().update(Normevio.Channels.CONTENT_URI,
							mContentValues, "_id=?",
							new String[] { String.valueOf(cid) });

					// Shifts every later subscribed channel up by one, using the orders held in
					// memory. Example: orders [1,2,3,4] with position 1 removed become 1, 2, 3 for
					// the remaining three.
					for (int i = position + 1; i < mSucribedItems.size(); i++) {
						ChannelListItem channelListItem3 = (ChannelListItem) mSucribedItems
								.get(i);
						int channelId3 = channelListItem3.getmChannel().getId();
						int order3 = channelListItem3.getmChannel().getOrder();
						ContentValues mContentValues3 = new ContentValues();
						mContentValues3.put("now_order", order3 - 1);
						getContentResolver().update(Normevio.Channels.CONTENT_URI,
								mContentValues3, "_id=?",
								new String[] { String.valueOf(channelId3) });
					}

					// Cached articles for the channel are deleted from both article tables.
					getContentResolver()
							.delete(Normevio.SubscribeHomeArticles.CONTENT_URI,
									"channelId=?",
									new String[] { String.valueOf(cid) });
					getContentResolver().delete(
							Normevio.ChannelArticles.CONTENT_URI,
							"channelId=?",
							new String[] { String.valueOf(cid) });

					loadData_subed();
					loadData_nosub();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("channel_id", String.valueOf(cid));
					MobclickAgent.onEvent(HeaderlineNewsActivity.this,
							"unsubscribe_pv", map);
				}

			}

		}

	}

	public void showDragGridView_subed() {
		// The adapter is attached only when there are items. An empty subscribed list just hides
		// the grid.
		if (mSucribedItems.size() > 0) {
			dragGridView_subed.setAdapter(mDragAdapter_subed);
			dragGridView_subed.setVisibility(View.VISIBLE);
		} else {
			dragGridView_subed.setVisibility(View.GONE);
		}
	}

	public void showDragGridView_nosub() {
		// An empty unsubscribed list also hides that section's header and divider.
		if (mNoSucribedItems.size() > 0) {
			dragGridView_nosub.setAdapter(mDragAdapter_nosub);
			dragGridView_nosub.setVisibility(View.VISIBLE);
			submanager_rel_nosub.setVisibility(View.VISIBLE);
			mSubmanager_line.setVisibility(View.VISIBLE);
		} else {
			dragGridView_nosub.setVisibility(View.GONE);
			submanager_rel_nosub.setVisibility(View.GONE);
			mSubmanager_line.setVisibility(View.GONE);
		}
	}

	public void checkSpring(){
			
			// Comma-separated list of active days. Each day is removed once the drop view has been
			// shown on it.
			String springdate = "2016-02-07,2016-02-08,2016-02-09,2016-02-10,2016-02-11,2016-02-12,2016-02-13"; // 活动日期
			Date nowTime;
			Date startTime = null;
			Date endTime = null;
			nowTime = new Date();
			
			try {
				startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2016-02-07 00:00:00");
				endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2016-02-13 23:59:59");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			mSharedPreferencesSpring = getSharedPreferences("springdate", MODE_PRIVATE); 
			editorSpring = mSharedPreferencesSpring.edit();

			// The list is stored only while the "spring" key is empty, so days already removed by
			// showDropView are not restored later.
			if ("".equals(mSharedPreferencesSpring.getString("spring", ""))) {
				editorSpring.putString("spring", springdate);
				editorSpring.commit();
			}
			// Today's date is formatted the same way as the list entries, so a substring search
			// can find it. showDropView reads this field and editorSpring, so checkSpring must run
			// before it.
			newString = new SimpleDateFormat("yyyy-MM-dd").format(nowTime);

			// If parsing failed, both times stay null and no bind happens.
			if (startTime != null && endTime != null) {
				// Binds only when now falls strictly inside the window and today is still in the
				// stored list.
				if ((nowTime.compareTo(startTime) > 0)
						&& (nowTime.compareTo(endTime) < 0)) {
					if (mSharedPreferencesSpring.getString("spring", "").indexOf(newString) >= 0) {				
						//启动后台更新提示信息
						Intent service = new Intent(
								getApplicationContext(),
								HttpService.class);
						mBindRequested = true;
				        bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE); 
					}

				}
			}	
	}
	SharedPreferences mSharedPreferencesSpring = null;
	SharedPreferences.Editor editorSpring = null;
	String newString = null;

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName pComponentName, IBinder pService) {
			Logger.d("ServiceConnection::onServiceConnected()");
			// mIsBound becomes true only once the connection is made. onDestroy unbinds in that
			// case and whenever a bind was requested.
			mIsBound = true;
			// The binder is cast to HttpService.ServiceBinder, and the version check reports
			// through mCallback.
			mService = ((HttpService.ServiceBinder) pService).getService();
			mService.checkVersion("v3.1.0", "0", System.currentTimeMillis(),
					mCallback);
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mIsBound = false;
			mService = null;
		}
	};
	
	private int versionStatus = -1;
	/**
	 * Ignores error results and anything that is not a VersionBean. versionStatus becomes 1 when
	 * update_mode is "1" and otherwise keeps its current value, which starts at -1.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object pObj) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
			if (!(pObj instanceof ErrorInfo) && pObj instanceof VersionBean) {
				VersionBean mVersionBean = (VersionBean) pObj;
				if ("1".equals(mVersionBean.update_mode)) {
					versionStatus = 1;
				}
				// Posts to the main thread after 1500 ms and passes the status as text, e.g. "1"
				// or "-1".
				mUIHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						showDropView(versionStatus + "");
					}
				}, 1500L);
			}	
		}
	};
	
	public void showDropView(String versionStatus){
		// Shows the view at most once per listed day, because today's entry is removed first.
		// Example: "a,b,c" with today b leaves "a,,c", and a later call that day hides the view.
		if(mSharedPreferencesSpring.getString("spring", "").indexOf(newString)>=0){
			
			String dates= mSharedPreferencesSpring.getString("spring", "");
			dates=dates.replaceAll(newString,"");
			editorSpring.putString("spring", dates);//存储日期
			editorSpring.commit();
			dropView = (DropView) findViewById(R.id.dropView);
			dropView.setVersionStatus(versionStatus);
			dropView.setVisibility(View.VISIBLE);
			dropView.startAnimation();
			
		}else{
			dropView = (DropView) findViewById(R.id.dropView);
			dropView.setVisibility(View.GONE);
			dropView.stopReAnimation();
		}
		
	}
	
	@SuppressLint("HandlerLeak")
	private final class QueryHandler_nosub extends AsyncQueryHandler {
		private final WeakReference<HeaderlineNewsActivity> mActivity;

		public QueryHandler_nosub(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<HeaderlineNewsActivity>(
					(HeaderlineNewsActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final HeaderlineNewsActivity activity = mActivity.get();
			// Results arriving after the activity is gone or finishing are skipped, but the cursor
			// is still closed below.
			if (activity != null && !activity.isFinishing()) {
				// A superseded query's cursor is closed and its result dropped, so only the latest
				// load updates the lists.
				if (token != activity.mCurQueryToken) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				ChannelListEntry channellistbean = new ChannelListEntry();
				ArrayList<IListItem> list = new ArrayList<IListItem>();

				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					int isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
					ChannelEntry channelEntry = channellistbean.new ChannelEntry();
					channelEntry.setId(id);
					channelEntry.setName(name);
					channelEntry.setIsSubscribed(String.valueOf(isSubscribed));

					ChannelListItem channellist = new ChannelListItem();
					channellist.setmContext(HeaderlineNewsActivity.this);
					channellist.setmChannel(channelEntry);
					list.add(channellist);
				}

				if (list != null && list.size() > 0) {
					mNoSucribedItems.clear();
					for (IListItem e : list) {
						mNoSucribedItems.add(e);
					}
				} else {
					mNoSucribedItems.clear();
				}
				// A new adapter, type 2, is built on every completed query. The grid is refreshed
				// right away only while the popup is open.
				mDragAdapter_nosub = new DragAdapter(HeaderlineNewsActivity.this,
						HeaderlineNewsActivity.this, list, 2);
				mDragAdapter_nosub.setCr(HeaderlineNewsActivity.this.getContentResolver());
				if (popupWindow != null && popupWindow.isShowing()) {
					showDragGridView_nosub();
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private final class QueryHandler_subed extends AsyncQueryHandler {
		private final WeakReference<HeaderlineNewsActivity> mActivity;

		public QueryHandler_subed(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<HeaderlineNewsActivity>(
					(HeaderlineNewsActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			final HeaderlineNewsActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				// Same stale-token rule as QueryHandler_nosub, checked against mCurQueryToken2.
				if (token != activity.mCurQueryToken2) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				ChannelListEntry channellistbean = new ChannelListEntry();
				List<IListItem> list = new ArrayList<IListItem>();
				// mSucribedEntrys is refilled in step with the item list, giving the tab row and
				// the pages the same order as the subscribed grid.
				mSucribedEntrys.clear();
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					int order = cursor.getInt(cursor.getColumnIndex("now_order"));
					int default_order = cursor.getInt(cursor.getColumnIndex("_order"));
					ChannelEntry channelEntry = channellistbean.new ChannelEntry();
					channelEntry.setId(id);
					channelEntry.setName(name);
					channelEntry.setOrder(order);
					channelEntry.setDefault_order(default_order);
					mSucribedEntrys.add(channelEntry);
					ChannelListItem channellist = new ChannelListItem();
					channellist.setmContext(HeaderlineNewsActivity.this);
					channellist.setmChannel(channelEntry);
					list.add(channellist);
				}
				if (list != null && list.size() > 0) {
					mSucribedItems.clear();
					for (IListItem e : list) {
						mSucribedItems.add(e);
					}
				} else {
					mSucribedItems.clear();
				}
				// The adapter, type 1, receives mSucribedItems itself rather than the local list.
				mDragAdapter_subed = new DragAdapter(HeaderlineNewsActivity.this,
						HeaderlineNewsActivity.this, mSucribedItems, 1);
				mDragAdapter_subed.setCr(HeaderlineNewsActivity.this.getContentResolver());
				if (popupWindow != null && popupWindow.isShowing()) {
					showDragGridView_subed();
				}
			}
			if (cursor != null) {
				cursor.close();
			}
			// Runs after the cursor is closed. It rebuilds the tabs and pages from mSucribedEntrys
			// only when mShowSubedFlag is set, as on first load and after the popup closes.
			if(mShowSubedFlag){
				initColumnItems();
				initFragment();	
			}
		}
	}
}
