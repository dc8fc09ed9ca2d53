/*
 * Shows the companies the user has subscribed to in a grid, backed by a content provider. Each
 * onStart calls loadData, which cancels the pending background query, bumps a token and starts a
 * new query. QueryHandler.onQueryComplete drops any result whose token no longer matches.
 * Otherwise it rebuilds the shared mList from the cursor and either fills the grid or shows the
 * empty-state text. Tapping a cell marks that company read and opens its detail screen. The
 * header's right area and the empty-state text both open the subscription screen.
 */
package com.normevio;

import com.normevio.activity.CorpDetailActivity;
import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.adapter.BusinessGridviewAdapter;
import com.normevio.data.BusinessBean;
import com.normevio.provider.Normevio;
import com.normevio.util.Logger;
import com.normevio.view.PrinterProgressbar;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout mBusiness_header;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	private RelativeLayout mHeader_right;
	private TextView mHeader_tv_right;
	private ImageView mHeader_img_right;
	private PrinterProgressbar mProgressBar_relLayout;
	private TextView mBusiness_sub_tv;
	private GridView mBusiness_gridview;
	private QueryHandler mQueryHandler;
	/**
	 * Token of the latest query. It is incremented before each start, so a result carrying an
	 * older value can be recognized as stale; the first query uses 1.
	 */
	private int mCurQueryToken = 0;
	/**
	 * The query callback clears and refills this instance in place. It is handed to the adapter
	 * once, when the adapter is created, and later loads only call notifyDataSetChanged.
	 */
	private List<BusinessBean.BusinessEntry> mList = new ArrayList<BusinessBean.BusinessEntry>();
	private BusinessGridviewAdapter mAdapter;

	/**
	 * onQueryComplete reads these columns by name, and getColumnIndex returns -1 for any column
	 * missing from this list.
	 */
	private static final String[] BUSINESS_ENTRY_PROJECTION = {
			"_id", "name", "logo",
			"isRead", };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("BusinessActivity::onCreate()");
		setContentView(R.layout.activity_business);
		initialize();

		// Records one analytics event per creation, not per return to the screen, because the
		// reloading happens in onStart.
		MobclickAgent.onEvent(this, "business_pv");
	}

	/**
	 * Must run after setContentView, since every lookup searches the inflated layout. The back
	 * icon, the header's right area and the empty-state text all route to onClick.
	 */
	protected void initialize() {
		mBusiness_header = (LinearLayout) this.findViewById(R.id.business_header);
		mHeader_img_back = (ImageView) mBusiness_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mBusiness_header.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("我关注的企业");
		mHeader_right = (RelativeLayout) mBusiness_header.findViewById(R.id.header_right);
		mHeader_tv_right = (TextView) mHeader_right.findViewById(R.id.header_tv_right);
		mHeader_tv_right.setText("添加");
		mHeader_img_right = (ImageView) mHeader_right.findViewById(R.id.header_img_right);
		mHeader_img_right.setImageResource(R.drawable.pub_home_header_img);
		mHeader_right.setOnClickListener(this);
		mProgressBar_relLayout = (PrinterProgressbar) this
				.findViewById(R.id.progressBar);
		// The progress bar starts hidden, and nothing in this class shows it again.
		mProgressBar_relLayout.setVisibility(View.GONE);
		mBusiness_sub_tv = (TextView) findViewById(R.id.business_sub_tv);
		mBusiness_sub_tv.setOnClickListener(this);
		mBusiness_gridview = (GridView) this.findViewById(R.id.business_gridview);
		mBusiness_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Only an empty list is guarded against. The grid position indexes mList
					// directly, matching the order in which entries were added.
					if(mList.size()>0){
						BusinessBean.BusinessEntry entry =  mList.get(position);
						if(entry!=null){
							// mark the entry as read before opening it
							ContentValues values = new ContentValues();
							values.put("isRead", 1);
							// The update runs on the calling thread and matches one row by _id.
							// The grid is not redrawn here; the next onStart reload picks up the
							// new flag.
							getContentResolver().update(Normevio.Business.CONTENT_URI, values, "_id=?",
				                    new String[]{String.valueOf(entry.getId())});
							Intent intent = new Intent(BusinessActivity.this,CorpDetailActivity.class);
							intent.putExtra("id",entry.getId());
							startActivity(intent);
						}
					}
			}
		});
		mBusiness_gridview.setVerticalScrollBarEnabled(false);
		// Created at the end of initialize, so the handler exists by the time onStart first calls
		// loadData.
		mQueryHandler = new QueryHandler(this);
	}

	/**
	 * Cancelling the outstanding query and incrementing the token keeps only the newest request
	 * live. If the cancel comes too late, onQueryComplete still discards the result because of its
	 * old token: two quick starts send tokens 1 and 2, and a late result for 1 is closed unused.
	 * Rows come oldest insertTime first, which sets the grid order.
	 */
	public void loadData() {
		mQueryHandler.cancelOperation(mCurQueryToken);
		mCurQueryToken++;
		mQueryHandler.startQuery(mCurQueryToken, null,
				Normevio.Business.ATTENDTION_CONTENT_URI, BUSINESS_ENTRY_PROJECTION,
				"isSubscribed=1", null,
				"insertTime asc");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.d("BusinessActivity::onResume()");
		// Reloading here refreshes the grid whenever the screen becomes visible again, for example
		// after returning from the detail or subscription screen.
		loadData();
	}

	@Override
	protected void onPause() {
		Logger.d("BusinessActivity::onPause()");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Logger.d("BusinessActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("BusinessActivity::onDestroy()");
		super.onDestroy();
	}

	/**
	 * Runs the provider query off the main thread and delivers the cursor on the thread that
	 * created the handler, which is the main thread in initialize. The activity is held through a
	 * WeakReference and checked before any view is touched.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		private final WeakReference<BusinessActivity> mActivity;

		public QueryHandler(Context context) {
			super(context.getContentResolver());
			mActivity = new WeakReference<BusinessActivity>((BusinessActivity) context);
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			Logger.d("BusinessActivity$QueryHandler::onQueryComplete()");
			final BusinessActivity activity = mActivity.get();
			// A finishing or collected activity gets no UI update, but its cursor still falls
			// through to the close at the end.
			if (activity != null && !activity.isFinishing()) {
				// ignore results of outdated queries
				if (token != activity.mCurQueryToken) {
					if (cursor != null) {
						cursor.close();
					}
					return;
				}
				final String NAME_KEY = "name";
				final String LOGO_KEY = "logo";
				final String ID_KEY = "_id";
				final String ISREAD_KEY = "isRead";
				int id;
				String name;
				String logo;
				int isRead ;
				BusinessBean businessBean = new BusinessBean();
				// Clearing before the loop means a null cursor leaves an empty list, which the
				// branch below shows as the empty state.
				mList.clear();
				while (cursor != null && cursor.moveToNext()) {
					id = cursor.getInt(cursor.getColumnIndex(ID_KEY));
					name = cursor.getString(cursor.getColumnIndex(NAME_KEY));
					logo = cursor.getString(cursor.getColumnIndex(LOGO_KEY));
					isRead = cursor.getInt(cursor.getColumnIndex(ISREAD_KEY));
					// BusinessEntry is an inner class of BusinessBean, so the one bean created
					// above is the enclosing object for every entry.
					BusinessBean.BusinessEntry entry = businessBean.new BusinessEntry();
					entry.setId(id);
					entry.setName(name);
					entry.setLogo(logo);
					// Any isRead value other than 1 maps to unread.
					if(isRead==1){
						entry.setRead(true);
					}else{
						entry.setRead(false);
					}
					mList.add(entry);
				}
				if(mList.size()>0){
					mBusiness_sub_tv.setVisibility(GridView.GONE);
					mBusiness_gridview.setVisibility(View.VISIBLE);
					// The adapter is built on the first non-empty result. Later results only
					// notify it that mList was refilled.
					if(mAdapter==null){
						mAdapter = new BusinessGridviewAdapter(mList, BusinessActivity.this,activity.getImageLoader());
						mBusiness_gridview.setAdapter(mAdapter);
					}else{
						mAdapter.notifyDataSetChanged();
					}
				}else{
					// With no rows, the grid is hidden and the text that leads to the subscription
					// screen is shown instead.
					mBusiness_gridview.setVisibility(GridView.GONE);
					mBusiness_sub_tv.setVisibility(View.VISIBLE);
				}
			}
			// Reached for current and skipped results; stale results close theirs above, so each
			// cursor is closed exactly once.
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	@Override
	protected void init() {
		mIsTop = false;
	}

	/**
	 * Each call returns a new loader that forwards every request, argument order included, to the
	 * image helpers inherited from BaseActivity.
	 */
	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		return new BaseNormevioListAdapter.ImageLoader() {

			@Override
			public void loadImage(String pImageUrl, ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}

			@Override
			public void loadCircleImageView(String pImageUrl,
					ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateCircleImageView(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}

			@Override
			public void loadZoomImage(String pImageUrl, ImageView imageView,
					int defaultBitmap, int loadingBitmap, FrameLayout fra) {
				inflateZoomImage(pImageUrl, imageView, defaultBitmap, loadingBitmap, fra);
			}};
	}

	@Override
	public void onClick(View v) {
		// The header's right area and the empty-state text share one branch, and the back icon
		// finishes the screen. Any other id is ignored.
		switch (v.getId()) {
			case R.id.header_right:
			case R.id.business_sub_tv:
				Intent intent = new Intent(BusinessActivity.this,BusinessSubActivity.class);
				startActivity(intent);
				break;
			case R.id.header_img_back:
				finish();
				break;
		}
	}
}
