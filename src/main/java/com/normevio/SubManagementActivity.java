/*
 * Runs a channel subscription screen on top of the Channels content provider. It shows subscribed
 * channels (isSubscribed 1, sorted by now_order) in a draggable grid and unsubscribed ones
 * (isSubscribed 2, sorted by _order) in a list. onCreate starts two asynchronous queries, and
 * their handlers fill mSucribedItems and mItems and switch each section's visibility. Tapping a
 * list row subscribes that channel. Tapping a grid cell unsubscribes it and deletes its stored
 * articles. In both cases the provider rows are updated first and then both queries run again, so
 * the screen is always rebuilt from the provider. Leaving through the header button or the back
 * key writes default settings flags and opens SubHomeListActivity.
 */
package com.normevio;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.ChannelListAdapter;
import com.normevio.adapter.DragAdapter;
import com.normevio.data.ChannelListEntry;
import com.normevio.data.ChannelListItem;
import com.normevio.data.IListItem;
import com.normevio.provider.Normevio;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.view.BadgeView;
import com.normevio.view.DragGridView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the header button and as its own item-click listener for both
 * the grid and the list.
 */
public class SubManagementActivity extends BaseActivityForList implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private LinearLayout mSubManager_header;
	private TextView mHeader_tv_title;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_back;

	/**
	 * Both handlers and getSucribedData read columns with getColumnIndex by name, so the positions
	 * noted here are only informational.
	 */
	private static final String[] CHANNEL_ENTRY_PROJECTION = new String[] {
		"_id", // 0
		"name", // 1
		"isSubscribed", // 2
		"_order", // 3
        "now_order", // 4
	};
	
	/**
	 * Two separate handlers keep the unsubscribed-list query and the subscribed-grid query from
	 * cancelling or invalidating each other.
	 */
	private QueryHandler mQueryHandler;
	private QueryHandler2 mQueryHandler2;
	/**
	 * Incremented before each list query starts; a completion that carries any other token is
	 * stale and its cursor is closed unread.
	 */
	private int mCurQueryToken = 0;
	private int mCurQueryToken2 = 0;
	
	private ChannelListAdapter mAdapter;
	private RelativeLayout mSubmanager_rel1;
	private RelativeLayout mSubmanager_rel2;
	
	private TextView mSubManager_tv1;
	private TextView mSubManager_tv2;
	private TextView mSubManager_tv3;
	
	private ListView mListView;
	/**
	 * Holds rows in the same order the list adapter receives, so onItemClick can index it directly
	 * by the tapped position.
	 */
	private ArrayList<IListItem> mItems = new ArrayList<IListItem>();
	
	/**
	 * Holds the subscribed rows in now_order order; QueryHandler2 hands this same list object to
	 * DragAdapter, and grid positions index into it.
	 */
	private ArrayList<IListItem> mSucribedItems = new ArrayList<IListItem>();
	
	
	private DragGridView mDragGridView;
	
	private DragAdapter mDragAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submanager);
		
		initialize();
		
		// Recommended channels (state 3) become subscribed
		ContentValues values = new ContentValues();
		values.put("isSubscribed", "1");
		// This update runs synchronously before the subscribed query starts, so the promoted rows
		// are already in its result.
		getContentResolver().update(Normevio.Channels.CONTENT_URI, values,
                        	"isSubscribed=?", new String[] {
                        	"3" });		
	
		mQueryHandler2 = new QueryHandler2(this);
	    // On the first call the token is still 0 and nothing is pending, so the cancel does
	    // nothing and the first query uses token 1.
	    mQueryHandler2.cancelOperation(mCurQueryToken2);
	    mCurQueryToken2++;
	    mQueryHandler2.startQuery(mCurQueryToken2, null, Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=?", new String[] { "1" },
				"now_order asc");
	    
	    // The list adapter must exist before QueryHandler's callback calls loadItems on it.
	    mAdapter = new ChannelListAdapter(this, getImageLoader());
	    mListView.setAdapter(mAdapter);
	    
		mQueryHandler = new QueryHandler(this);
		mQueryHandler.cancelOperation(mCurQueryToken);
		mCurQueryToken++;
		mQueryHandler.startQuery(mCurQueryToken, null, Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=?", new String[] { "2" },
				"_order asc");

		
	}
	
	
	/**
	 * Synchronous version of QueryHandler2's work, run on the calling thread. It updates the
	 * existing drag adapter through setList instead of creating a new one. mDragAdapter must
	 * therefore already exist, which means QueryHandler2 has completed at least once.
	 */
	public ArrayList<IListItem> getSucribedData() {
		ArrayList<IListItem> items = new ArrayList<IListItem>();
		Cursor rawbeans = getContentResolver().query(Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
				"isSubscribed=?", new String[] { "1" },
				"now_order asc");
		ChannelListEntry mChannelListEntry = new ChannelListEntry();
		// A null cursor skips the loop, so the method takes the empty branch below.
		while (rawbeans != null && rawbeans.moveToNext()) {
			int id = rawbeans.getInt(rawbeans.getColumnIndex("_id"));
			String name = rawbeans.getString(rawbeans.getColumnIndex("name"));
			int now_order = rawbeans.getInt(rawbeans.getColumnIndex("now_order"));
			int default_order = rawbeans.getInt(rawbeans.getColumnIndex("_order"));
			
			ChannelListEntry.ChannelEntry mEntry = mChannelListEntry.new ChannelEntry();
			mEntry.setId(id);
			mEntry.setName(name);
			mEntry.setOrder(now_order);
			mEntry.setDefault_order(default_order);
			ChannelListItem item = new ChannelListItem();
			item.setmContext(this);
			item.setmChannel(mEntry);
			items.add(item);
		}

		// items is never null here, so only emptiness decides the branch: no rows hides the grid
		// section and shows the single placeholder text.
		if (items != null && items.size() > 0) {
			mSucribedItems.clear();
			for (IListItem iListItem : items) {
				mSucribedItems.add(iListItem);
			}
			mSubmanager_rel1.setVisibility(View.VISIBLE);
			mDragGridView.setVisibility(View.VISIBLE);
			mSubManager_tv1.setVisibility(View.VISIBLE);
            mSubManager_tv2.setVisibility(View.VISIBLE);
            mSubManager_tv3.setVisibility(View.GONE);
		} else {
			mSubmanager_rel1.setVisibility(View.GONE);
			mDragGridView.setVisibility(View.GONE);
			mSubManager_tv1.setVisibility(View.GONE);
            mSubManager_tv2.setVisibility(View.GONE);
            mSubManager_tv3.setVisibility(View.VISIBLE);
			mSucribedItems.clear();
		}

		
		mDragAdapter.setList(items);	

		// The cursor is closed only after the loop has read every row.
		if (rawbeans != null) {
			rawbeans.close();
		}
		
		return items;
	}
	
	/**
	 * Adapts the adapter's ImageLoader interface to this activity's inflate methods; each method
	 * forwards its arguments in the same order it receives them.
	 */
	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		return new BaseNormevioListAdapter.ImageLoader() {

			@Override
			public void loadImage(String pImageUrl, ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView,loadingBitmap, defaultBitmap);
				
			}

			@Override
			public void loadCircleImageView(String pImageUrl, ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateCircleImageView(pImageUrl, imageView, loadingBitmap, defaultBitmap);
				
			}

			@Override
			public void loadZoomImage(String pImageUrl, ImageView imageView, int defaultBitmap, int loadingBitmap,
					FrameLayout fra) {
				inflateZoomImage(pImageUrl, imageView, defaultBitmap, loadingBitmap, fra);
				
			}
		};
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Header "done" button; its branch matches the back-key path in onKeyDown.
		case R.id.header_tv_back:
			// Each flag is written as "no" only while it is unset, so a value stored earlier is
			// never overwritten.
			if (Settings.getString(getContentResolver(), "isFirstSubscribe") == null) {
				Settings.putString(getContentResolver(), "isFirstSubscribe", "no");
			}
			if (Settings.getString(getContentResolver(), "O2O") == null) {
				Settings.putString(getContentResolver(), "O2O", "no");
			}
			if (Settings.getString(getContentResolver(), "观察") == null) {
				Settings.putString(getContentResolver(), "观察", "no");
			}
			Intent intent = new Intent(this,SubHomeListActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 handles only the first press, so holding the key does not start the
		// next activity twice; returning true consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (Settings.getString(getContentResolver(), "isFirstSubscribe") == null) {
				Settings.putString(getContentResolver(), "isFirstSubscribe", "no");
			}
			if (Settings.getString(getContentResolver(), "O2O") == null) {
				Settings.putString(getContentResolver(), "O2O", "no");
			}
			if (Settings.getString(getContentResolver(), "观察") == null) {
				Settings.putString(getContentResolver(), "观察", "no");
			}
			Intent intent = new Intent(this, SubHomeListActivity.class);
			startActivity(intent);
			finish();

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	/**
	 * Must run before any query starts, because both query handlers and getSucribedData change the
	 * visibility of these views.
	 */
	private void initialize() {
		mSubManager_header = (LinearLayout) findViewById(R.id.pubmanager_header);
		// Header child views are looked up inside the header layout, not in the whole content
		// view.
		mHeader_tv_title = (TextView) mSubManager_header.findViewById(R.id.header_tv_title);
		mHeader_img_back = (ImageView) mSubManager_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setVisibility(View.GONE);
		mHeader_tv_title.setText("订阅管理");
		mHeader_tv_back = (TextView) mSubManager_header.findViewById(R.id.header_tv_back);
		mHeader_tv_back.setText("完成");
		mHeader_tv_back.setOnClickListener(this);
		
		mSubmanager_rel1 = (RelativeLayout) findViewById(R.id.submanager_rel1);
		mSubmanager_rel2 = (RelativeLayout) findViewById(R.id.submanager_rel2);
		
		// The three texts sit in the second layout, but the subscribed-grid branches toggle them;
		// tv3 is the one shown when nothing is subscribed.
		mSubManager_tv1 = (TextView) mSubmanager_rel2.findViewById(R.id.submanager_rel2_tv1);
		mSubManager_tv2 = (TextView) mSubmanager_rel2.findViewById(R.id.submanager_rel2_tv2);
		mSubManager_tv3 = (TextView) mSubmanager_rel2.findViewById(R.id.submanager_rel2_tv3);
		mDragGridView = (DragGridView) findViewById(R.id.dragGridView);
		mDragGridView.setOnItemClickListener(this);
		mListView = (ListView) findViewById(R.id.mylistview);
		mListView.setOnItemClickListener(this);
	}
	
	/**
	 * Hook called by the base list activity; this screen only clears mIsTop.
	 */
	@Override
	protected void init() {
		mIsTop = false;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent instanceof ListView) {
			if (mItems != null && mItems.size() > 0) {
				ChannelListItem listItem = (ChannelListItem) mItems.get(position);
				int channelId = listItem.getmChannel().getId();
				
				// Subscribe the channel and append it after the current subscriptions
				ContentValues values = new ContentValues();
				values.put("isSubscribed", "1");
				// Places the channel past the current subscriptions. For example, with 3
				// subscribed items the value is 3 + 1 + 200 = 204, and the "now_order asc" sort
				// puts it last.
				values.put("now_order", mSucribedItems.size() + 1 + 200);
				getContentResolver().update(Normevio.Channels.CONTENT_URI, values,
                                "_id=?", new String[] {
                                String.valueOf(channelId) });

				// Both queries run again with new tokens, so results from queries still running
				// are dropped and both sections reflect the update above.
				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null, Normevio.Channels.CONTENT_URI,
						CHANNEL_ENTRY_PROJECTION, "isSubscribed=?",
						new String[] { "2" },
						"_order asc");
				mQueryHandler2.cancelOperation(mCurQueryToken2);
				mCurQueryToken2++;
				mQueryHandler2.startQuery(mCurQueryToken2, null, Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
						"isSubscribed=?", new String[] { "1" },
						"now_order asc");
				// Records an analytics event that carries the subscribed channel's id.
				HashMap<String, String> subscribe_pv = new HashMap<String, String>();
				subscribe_pv.put("channel_id", String.valueOf(channelId));
	            MobclickAgent.onEvent(this, "subscribe_pv", subscribe_pv);
			}
		} else if (parent instanceof GridView) {
			if (mSucribedItems != null && mSucribedItems.size() > 0) {
				ChannelListItem listItem = (ChannelListItem) mSucribedItems.get(position);
				int channelId = listItem.getmChannel().getId();
				// When the cell's tag is a BadgeView, the setting keyed by the channel name is set
				// to "no" and the badge is hidden.
				if (view.getTag() instanceof BadgeView) {
					BadgeView badge = (BadgeView) view.getTag();
					Settings.putString(getContentResolver(), listItem.getmChannel().getName(), "no");
					badge.hide();
				}
				ContentValues values = new ContentValues();
				values.put("isSubscribed", "2");
				// An unsubscribed channel gets now_order 0, leaving the ordering of the remaining
				// subscriptions.
				values.put("now_order", "0");
				getContentResolver().update(Normevio.Channels.CONTENT_URI, values,
                                "_id=?", new String[] {
                                String.valueOf(channelId) });
				// Shift the following subscribed channels up by one
				for (int i = position + 1; i < mSucribedItems.size(); i++) {
					// Uses the orders loaded by the last query. For example, with orders 1, 2, 3,
					// 4, tapping position 1 stores 2 and 3 for the last two items, so the orders
					// stay contiguous: 1, 2, 3.
					ChannelListItem aitem = (ChannelListItem) mSucribedItems.get(i);
					int aid = aitem.getmChannel().getId();
					int aorder = aitem.getmChannel().getOrder();
					ContentValues values1 = new ContentValues();
					values1.put("now_order", aorder - 1);
					getContentResolver().update(Normevio.Channels.CONTENT_URI, values1,
	                                "_id=?", new String[] {
	                                String.valueOf(aid) });
				}

				// Removes the channel's stored articles from both article tables, keyed by
				// channelId.
				getContentResolver().delete(Normevio.SubscribeHomeArticles.CONTENT_URI,
						"channelId=?", new String[] { String.valueOf(channelId) });

				getContentResolver().delete(Normevio.ChannelArticles.CONTENT_URI,
						"channelId=?", new String[] { String.valueOf(channelId) });

				mQueryHandler.cancelOperation(mCurQueryToken);
				mCurQueryToken++;
				mQueryHandler.startQuery(mCurQueryToken, null, Normevio.Channels.CONTENT_URI,
						CHANNEL_ENTRY_PROJECTION, "isSubscribed=?", new String[] {
								"2" }, "_order asc");
				mQueryHandler2.cancelOperation(mCurQueryToken2);
				mCurQueryToken2++;
				mQueryHandler2.startQuery(mCurQueryToken2, null, Normevio.Channels.CONTENT_URI, CHANNEL_ENTRY_PROJECTION,
						"isSubscribed=?", new String[] { "1" },
						"now_order asc");
				HashMap<String, String> unsubscribe_pv = new HashMap<String, String>();
				unsubscribe_pv.put("channel_id", String.valueOf(channelId));
	            MobclickAgent.onEvent(this, "unsubscribe_pv", unsubscribe_pv);	
	            // Nothing else remains to do once the grid branch has handled the tap.
	            return;
			}
		}
	}

	/**
	 * Builds the unsubscribed-channel list (isSubscribed 2) from each query result; it holds the
	 * activity weakly and does nothing if the activity is gone or finishing.
	 */
	private final class QueryHandler extends AsyncQueryHandler {

		private final WeakReference<SubManagementActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SubManagementActivity>((SubManagementActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("SubscriptionManagementActivity$QueryHandler::onQueryComplete()");
			final SubManagementActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				// Only the result of the newest list query is applied; an older one that finishes
				// later would otherwise overwrite fresher rows.
				if (token != activity.mCurQueryToken) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}

				ChannelListEntry mChannelListEntry = new ChannelListEntry();
				List<IListItem> items = new ArrayList<IListItem>();
				// A null cursor gives an empty list, which hides the list section.
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					int isSubscribed = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
					ChannelListEntry.ChannelEntry mEntry = mChannelListEntry.new ChannelEntry();
					mEntry.setId(id);
					mEntry.setName(name);
					// The state is read as an int but stored on the entry as its string form.
					mEntry.setIsSubscribed(String.valueOf(isSubscribed));
					ChannelListItem item = new ChannelListItem();
					item.setmContext(SubManagementActivity.this);
					item.setmChannel(mEntry);
					items.add(item);
				}

				// mItems receives copies of the item references in the same order, keeping it
				// aligned with the list rows that loadItems receives.
				if (items != null && items.size() > 0) {
					mItems.clear();
					for (IListItem iListItem : items) {
						mItems.add(iListItem);
					}
					mSubmanager_rel2.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.VISIBLE);
				} else {
					mSubmanager_rel2.setVisibility(View.GONE);
					mListView.setVisibility(View.GONE);
					mItems.clear();
				}

				// The adapter gets the local list; mItems is filled separately above.
				activity.mAdapter.loadItems(items);

			}

			// Closed on every path that reaches here, including when the activity has been
			// collected or is finishing.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Builds the subscribed-channel grid (isSubscribed 1) from each query result and guards
	 * against stale results with mCurQueryToken2.
	 */
	private final class QueryHandler2 extends AsyncQueryHandler {

		private final WeakReference<SubManagementActivity> mActivity;

		public QueryHandler2(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<SubManagementActivity>((SubManagementActivity) context);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("SubscriptionManagementActivity$QueryHandler::onQueryComplete()");
			final SubManagementActivity activity = mActivity.get();
			if (activity != null && !activity.isFinishing()) {
				// A stale completion is dropped so that an earlier, slower query cannot restore an
				// older order.
				if (token != activity.mCurQueryToken2) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}

				ChannelListEntry mChannelListEntry = new ChannelListEntry();
				List<IListItem> items = new ArrayList<IListItem>();
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					int now_order = cursor.getInt(cursor.getColumnIndex("now_order"));
					int default_order = cursor.getInt(cursor.getColumnIndex("_order"));
					
					ChannelListEntry.ChannelEntry mEntry = mChannelListEntry.new ChannelEntry();
					mEntry.setId(id);
					mEntry.setName(name);
					// The entry's order is now_order, which the grid-tap shifting loop reads back;
					// the default _order is kept separately.
					mEntry.setOrder(now_order);
					mEntry.setDefault_order(default_order);
					ChannelListItem item = new ChannelListItem();
					item.setmContext(SubManagementActivity.this);
					item.setmChannel(mEntry);
					items.add(item);
				}

				if (items != null && items.size() > 0) {
					mSucribedItems.clear();
					for (IListItem iListItem : items) {
						mSucribedItems.add(iListItem);
					}
					mSubmanager_rel1.setVisibility(View.VISIBLE);
					mDragGridView.setVisibility(View.VISIBLE);
					mSubManager_tv1.setVisibility(View.VISIBLE);
		            mSubManager_tv2.setVisibility(View.VISIBLE);
		            mSubManager_tv3.setVisibility(View.GONE);
				} else {
					mSubmanager_rel1.setVisibility(View.GONE);
					mDragGridView.setVisibility(View.GONE);
					mSubManager_tv1.setVisibility(View.GONE);
		            mSubManager_tv2.setVisibility(View.GONE);
		            mSubManager_tv3.setVisibility(View.VISIBLE);
					mSucribedItems.clear();
				}

				
				// A new DragAdapter is created on every completion around the shared
				// mSucribedItems list and given the content resolver; this is also where
				// getSucribedData gets the adapter it relies on.
				mDragAdapter = new DragAdapter(SubManagementActivity.this, SubManagementActivity.this, mSucribedItems);
				mDragAdapter.setCr(getContentResolver());
				mDragGridView.setAdapter(mDragAdapter);
				

			}

			// The cursor is closed after it has been read, or without reading when the activity is
			// no longer usable.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
