/*
 * Shows the Discovery tab: a two-page pager, blocks of data articles, events, job posts and three
 * ads, plus a bottom navigation bar. onStart binds HttpService, and once it connects, loadData
 * reads the cached rows from the Normevio provider through QueryHandler. onQueryComplete fills the
 * screen from that cache and then calls loadDiscoveryData for a network refresh. The refresh
 * result arrives in mCallback, which rewrites the provider table in one batch and posts the same
 * screen updates to the main thread. The four m*List fields hold whatever was shown last, and
 * click handling reads them to find which article to open.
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.data.DiscoveryBean;
import com.normevio.data.DiscoveryBean.ActivityArticleEntry;
import com.normevio.data.DiscoveryBean.AdArticleEntry;
import com.normevio.data.DiscoveryBean.DataArticleEntry;
import com.normevio.data.DiscoveryBean.JobArticleEntry;
import com.normevio.fragment.DiscoveryFragmentFirst;
import com.normevio.fragment.DiscoveryFragmentSecond;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.FileUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.BadgeView;
import com.normevio.view.PrinterProgressbar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity for the Discovery tab. It is its own click listener, so every view registered in
 * initialize routes through the single switch in onClick.
 */
public class DiscoveryActivity extends BaseActivityForList implements View.OnClickListener{
	private LinearLayout mHeader_lin;
	private ImageView mHeader_back_img;
	private TextView mHeader_title;
	
	// 滚动层布局
	private ScrollView mScrollView;
	
	/**
	 * Offline panel. It is shown when neither the cache nor the network produced data. Tapping it
	 * hides it, shows the progress bar and retries the network load.
	 */
	private RelativeLayout mOffline_content;
	
	//ｖｉｅｗＰａｇｅｒ布局
	private ViewPager mViewPager;
	/**
	 * Pager pages in display order. The adapter reads this list directly, so initFragment must
	 * fill it before initialize sets the adapter.
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	private DiscoveryFragmentFirst mFragment1;
	private DiscoveryFragmentSecond mFragment2;
	private FragmentPagerAdapter mFragmentAdapter;
	/**
	 * Page indicator dots. onPageSelected marks point1 for page 0 and point2 for page 1.
	 */
	private ImageView point1;
	private ImageView point2;
	
	private LinearLayout mFooter_linearLayout;
	private ImageView mFooter_discovery_img; 
	private ImageView mFooter_topic_img;
	private TextView mFooter_discovery_tv;	
	private RelativeLayout mFooter_sub_rel, mFooter_tou_rel, mFooter_more_rel, mFooter_topic_rel,mFooter_discovery_bag,mFooter_sub_bag;
	/**
	 * Dot badges on the footer tabs. Each holds a single space with a tiny text size, so only the
	 * dot shows. discovery_badge is shown or hidden from the memberIsClicked setting.
	 */
	private BadgeView discovery_badge,sub_badge;
	/**
	 * Full-screen loading view. It starts hidden, is shown while an empty cache waits for the
	 * network, and is hidden again by every result path.
	 */
	private PrinterProgressbar mProgressBar_relLayout;

	// 发现－数据模块
	private LinearLayout mDiscovery_data;
	private RelativeLayout mDiscovery_data_parent;
	private RelativeLayout mDiscovery_data_child1_rel,mDiscovery_data_child2_rel,mDiscovery_data_child3_rel;
	private TextView mDiscovery_data_child1_tv,mDiscovery_data_child2_tv,mDiscovery_data_child3_tv,mDiscovery_data_child1_change;

	// 发现－活动模块
	private LinearLayout mDiscovery_activity;
	private RelativeLayout mDiscovery_activity_parent;
	private RelativeLayout mDiscovery_activity_child1,mDiscovery_activity_child2,mDiscovery_activity_child3;
	private ImageView mDiscovery_activity_child1_img;
	private TextView mDiscovery_activity_child1_title,mDiscovery_activity_child1_time,mDiscovery_activity_child1_city;
	private TextView mDiscovery_activity_child2_title,mDiscovery_activity_child3_title;

	// 发现－招聘模块
	private LinearLayout mDiscovery_recruitment;
	private RelativeLayout mDiscovery_recruitment_parent;
	private RelativeLayout mDiscovery_recruitment_data1, mDiscovery_recruitment_data2,mDiscovery_recruitment_data3,mDiscovery_recruitment_data4;
	private TextView mDiscovery_recruitment_data1_post, mDiscovery_recruitment_data2_post,mDiscovery_recruitment_data3_post,mDiscovery_recruitment_data4_post;
	private TextView mDiscovery_recruitment_data1_company, mDiscovery_recruitment_data2_company, mDiscovery_recruitment_data3_company,mDiscovery_recruitment_data4_company;
	private TextView mDiscovery_recruitment_data1_area, mDiscovery_recruitment_data2_area,mDiscovery_recruitment_data3_area, mDiscovery_recruitment_data4_area;
	private LinearLayout mDiscovery_recruitment_data_ll2;

	/**
	 * Runs the cache query off the main thread and delivers the cursor back through
	 * onQueryComplete.
	 */
	private QueryHandler mQueryHandler;
	/**
	 * Incremented by each loadData call. onQueryComplete drops any cursor whose token no longer
	 * matches, so only the newest query updates the screen.
	 */
	private int mCurQueryToken = 0;
	/**
	 * True when the last cache read held at least one data entry. It decides whether a network
	 * failure shows the offline panel or leaves the cached screen in place.
	 */
	private boolean mHasCache = false;
	/**
	 * Holds the result of bindService, not only the connected state, so onStop knows whether it
	 * must unbind.
	 */
	private boolean mIsBound;
	/**
	 * Set when the service connects and cleared when it disconnects. loadDiscoveryData calls
	 * through it without a null check.
	 */
	private HttpService mService;
 	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread. mCallback
	 * posts all view changes through it.
	 */
	private final Handler mUIHandler = new Handler();
	
	/**
	 * The entries currently on screen, one list per block. onClick builds intent extras from the
	 * first few items, so the lists must match the shown rows.
	 */
	private ArrayList mDataList = new ArrayList();
	private ArrayList mActivityList = new ArrayList();
	private ArrayList mJobList = new ArrayList();
	private ArrayList mAdList = new ArrayList();
	
	// 广告 
	private RelativeLayout mDiscovery_ad_rel;
	private ImageView mAd_img_1,mAd_img_2,mAd_img_3;
	private View line;
	
	/**
	 * Columns read back by onQueryComplete. Every row of the shared table carries all of them, and
	 * the type column tells which block a row belongs to.
	 */
	private static final String[] DISCOVERY_ARTICLE_ENTRY_PROJECTION = {
		"articleId",
		"title",
		"icon",
		"name",
		"company",
		"city",
		"type",
		"channelId",
		"icon",
		"url",
		"img",
		"position",
		"variate",
		"time"
	};
	
	/**
	 * Receives the network result from HttpService. View work is posted to mUIHandler rather than
	 * done here, which allows the callback to arrive on a background thread.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		
		@Override
		public void onHttpReqCompleted(final Object result) {
			Logger.d("HttpServiceCallback::onHttpReqCompleted()");
					
			// A failed request leaves the screen as it is when a cache exists. Otherwise the
			// offline panel replaces the progress bar.
			if (result instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						
						if (mHasCache) {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.GONE);
						} else {
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.VISIBLE);
						}
						
					}
				});
			} else if (result instanceof DiscoveryBean) {

				DiscoveryBean discoveryBean =  (DiscoveryBean) result;
				
				if (discoveryBean == null) {
					return;
				}
				
				// Any of these lists may be null or empty. Each block below, and each on-screen
				// list, is only updated when its list has entries.
				final ArrayList dataList = discoveryBean.getDataList();
				final ArrayList activityList = discoveryBean.getActivityList();
				final ArrayList jobList = discoveryBean.getJobList();
				final ArrayList adList = discoveryBean.getAdList();
				
				// ops stays null unless the response has data entries. In that case nothing from
				// the response is written to the cache and the old rows stay.
				ArrayList<ContentProviderOperation> ops = null;
				
				if (dataList != null && dataList.size() > 0) {
					ops = new ArrayList<ContentProviderOperation>();

					// The batch begins by deleting every cached row, so after it succeeds the
					// table holds exactly this response's entries.
					ops.add(ContentProviderOperation.newDelete(Normevio.DiscoveryArticles.CONTENT_URI).build());

					for (int i = 0; i < dataList.size(); i++) {
						DataArticleEntry dae = (DataArticleEntry) dataList.get(i);

						ContentValues values = new ContentValues();
						values.put("articleId", dae.getId());
						values.put("title", dae.getTitle());
						values.put("channelId", Integer.valueOf(dae.getSort_id()));
						values.put("variate", dae.getVariate());
						// Type codes used by the whole table: 0 for data, 1 for events, 2 for
						// jobs, 3 for ads. onQueryComplete sorts rows into lists by these values.
						values.put("type", 0);

						ops.add(ContentProviderOperation.newInsert(Normevio.DiscoveryArticles.CONTENT_URI)
									.withValues(values)
									.build());
					}
				}

				if (activityList != null && activityList.size() > 0) {
					for (int i = 0; i < activityList.size(); i++) {
						ActivityArticleEntry aae = (ActivityArticleEntry) activityList.get(i);

						ContentValues values = new ContentValues();
						values.put("articleId", aae.getId());
						values.put("title", aae.getTitle());
						values.put("channelId", Integer.valueOf(aae.getSort_id()));
						values.put("icon", aae.getIcon());
						values.put("time", aae.getTime());
						values.put("city", aae.getCity());
						values.put("type", 1);

						// Event rows only join an existing batch. If the data list was empty, they
						// are not cached even though they are shown below.
						if (ops != null) {
							ops.add(ContentProviderOperation.newInsert(Normevio.DiscoveryArticles.CONTENT_URI)
										.withValues(values)
										.build());
						}
					}
				}

				if (jobList != null && jobList.size() > 0) {
					for (int i = 0; i < jobList.size(); i++) {
						JobArticleEntry jae = (JobArticleEntry) jobList.get(i);

						ContentValues values = new ContentValues();
						values.put("articleId", jae.getId());
						values.put("name", jae.getName());
						values.put("company", jae.getCompany());
						values.put("city", jae.getCity());
						values.put("icon", jae.getIcon());
						values.put("type", 2);

						if (ops != null) {
							ops.add(ContentProviderOperation.newInsert(Normevio.DiscoveryArticles.CONTENT_URI)
										.withValues(values)
										.build());
						}
					}
				}

				if (adList != null && adList.size() > 0) {
					for (int i = 0; i < adList.size(); i++) {
						AdArticleEntry aae = (AdArticleEntry) adList.get(i);

						ContentValues values = new ContentValues();
						// Ad rows have no article id of their own and are stored with "0".
						// onQueryComplete does not read the id back for type 3.
						values.put("articleId", "0");
						values.put("url", aae.getUrl());
						values.put("img", aae.getImg());
						values.put("position", aae.getPostion());
						values.put("type", 3);

						if (ops != null) {
							ops.add(ContentProviderOperation.newInsert(Normevio.DiscoveryArticles.CONTENT_URI)
										.withValues(values)
										.build());
						}
					}
				}

				if (ops != null) {
					ContentResolver cr = getContentResolver();
					try {
						// The authority string must match the one the Normevio provider is
						// registered under. A failure is only logged: the screen is still updated
						// below from the response lists, but the cache then keeps its old rows.
						cr.applyBatch("com.normevio.provider.Normevio", ops);
					} catch (RemoteException e) {
						Logger.d("", e);
					} catch (OperationApplicationException e) {
						Logger.d("", e);
					}
				}

				// Everything from here on touches views and the shared lists, so it runs on the
				// main thread after the provider batch has been applied.
				mUIHandler.post(new Runnable() {

					@Override
					public void run() {
						
						if (dataList != null && dataList.size() > 0) {
							// The on-screen lists are replaced only by non-empty results. An empty
							// section in the response keeps the previously shown entries, so
							// clicks still match the visible rows.
							mDataList.clear();
							mDataList.addAll(dataList);
						}
						if (activityList != null && activityList.size() > 0) {
							mActivityList.clear();
							mActivityList.addAll(activityList);
						}
						if (jobList != null && jobList.size() > 0) {
							mJobList.clear();
							mJobList.addAll(jobList);
						}
						if (adList != null && adList.size() > 0) {
							mAdList.clear();
							mAdList.addAll(adList);
						}

						//设置可见性
						if(dataList.size() > 0){
							
							mProgressBar_relLayout.setVisibility(View.GONE);
							mOffline_content.setVisibility(View.GONE);
							mScrollView.setVisibility(View.VISIBLE);
							
						}else{
							if (mHasCache) {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mOffline_content.setVisibility(View.GONE);
							} else {
								mProgressBar_relLayout.setVisibility(View.GONE);
								mOffline_content.setVisibility(View.VISIBLE);
							}
						}

						// 发现－数据模块
						if (dataList != null && dataList.size() > 0) {
							if (dataList.size() > 0 && dataList.get(0) != null) {
								DataArticleEntry dae = (DataArticleEntry) dataList.get(0);
								
								// variate is an optional label next to the first data title. A
								// null or empty value hides that view instead of showing blank
								// text.
								String variate = dae.getVariate();
								if(null == variate || "".equals(variate)){
									mDiscovery_data_child1_change.setVisibility(View.GONE);
								}else{
									mDiscovery_data_child1_change.setVisibility(View.VISIBLE);
									mDiscovery_data_child1_change.setText(variate);
								}
								mDiscovery_data_child1_tv.setText(dae.getTitle());
								// Read state is looked up by sort id and article id. Read titles
								// get the muted colour and unread titles the dark one;
								// onQueryComplete uses the same rule for cached rows.
								boolean result =  FileUtils.isReaded(DiscoveryActivity.this, dae.getSort_id(), String.valueOf(dae.getId()));
								if(result){
									mDiscovery_data_child1_tv.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_data_child1_tv.setTextColor(Color.parseColor("#1a1a1a"));
								}
							}
							if (dataList.size() > 1 && dataList.get(1) != null) {
								DataArticleEntry dae2 = (DataArticleEntry) dataList.get(1);
								mDiscovery_data_child2_tv.setText(dae2.getTitle());
								boolean result2 =  FileUtils.isReaded(DiscoveryActivity.this, dae2.getSort_id(), String.valueOf(dae2.getId()));
								if(result2){
									mDiscovery_data_child2_tv.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_data_child2_tv.setTextColor(Color.parseColor("#1a1a1a"));
								}
							}
							if (dataList.size() > 2 && dataList.get(2) != null) {
								DataArticleEntry dae3 = (DataArticleEntry) dataList.get(2);
								mDiscovery_data_child3_tv.setText(dae3.getTitle());
								boolean result3 =  FileUtils.isReaded(DiscoveryActivity.this, dae3.getSort_id(), String.valueOf(dae3.getId()));
								if(result3){
									mDiscovery_data_child3_tv.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_data_child3_tv.setTextColor(Color.parseColor("#1a1a1a"));
								}
							}
						}
						
						// 发现－活动模块
						if (activityList != null && activityList.size() > 0) {
							if (activityList.size() > 0 && activityList.get(0) != null) {
								ActivityArticleEntry aae = (ActivityArticleEntry) activityList.get(0);
								mDiscovery_activity_child1_title.setText(aae.getTitle());
								// Keeps the first ten characters of the event time and splits them
								// on "-". A value shaped like YYYY-MM-DD hh:mm gives three parts,
								// which are joined with the year, month and day characters. A
								// shorter value or one with fewer than two dashes throws here.
								String[] temp=aae.getTime().substring(0,10).toString().split("-");
								mDiscovery_activity_child1_time.setText(new StringBuilder(temp[0]).append("年")
									.append(temp[1]).append("月").append(temp[2]).append("日").toString());
								mDiscovery_activity_child1_city.setText(aae.getCity());
								if(getImageLoader() != null) {
									getImageLoader().loadImage(
											aae.getIcon(),
											mDiscovery_activity_child1_img, 
											R.drawable.news_ebrun,
											R.drawable.news_ebrun);
								}
							}
							if (activityList.size() > 1 && activityList.get(1) != null) {
								ActivityArticleEntry aae2 = (ActivityArticleEntry) activityList.get(1);
								mDiscovery_activity_child2_title.setText(aae2.getTitle());
							}
							if (activityList.size() > 2 && activityList.get(2) != null) {
								ActivityArticleEntry aae3 = (ActivityArticleEntry) activityList.get(2);
								mDiscovery_activity_child3_title.setText(aae3.getTitle());
							}
						}

						// 发现－招聘模块
						if (jobList != null && jobList.size() > 0) {
							// There are four job slots. A slot without an entry is made INVISIBLE
							// rather than GONE, so the remaining slots keep their places in the
							// layout.
							if (jobList.size() > 0 && jobList.get(0) != null) {
								mDiscovery_recruitment_data1.setVisibility(View.VISIBLE);
								
								JobArticleEntry jae = (JobArticleEntry) jobList.get(0);
								mDiscovery_recruitment_data1_post.setText(jae.getName());
								mDiscovery_recruitment_data1_area.setText(jae.getCity());
								mDiscovery_recruitment_data1_company.setText(jae.getCompany());
								
								// Jobs are checked for read state under sort id "0". onClick
								// passes the same "0" when opening a job, so both sides use one
								// key.
								boolean result =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae.getId()));
								if(result){
									mDiscovery_recruitment_data1_post.setTextColor(Color.parseColor("#808080"));
									mDiscovery_recruitment_data1_company.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_recruitment_data1_post.setTextColor(Color.parseColor("#333333"));
									mDiscovery_recruitment_data1_company.setTextColor(Color.parseColor("#999999"));
								}
							}else{
								mDiscovery_recruitment_data1.setVisibility(View.INVISIBLE);
							}
							if (jobList.size() > 1 && jobList.get(1) != null) {
								mDiscovery_recruitment_data2.setVisibility(View.VISIBLE);
								
								JobArticleEntry jae2 = (JobArticleEntry) jobList.get(1);
								
								mDiscovery_recruitment_data2_post.setText(jae2.getName());
								mDiscovery_recruitment_data2_area.setText(jae2.getCity());
								mDiscovery_recruitment_data2_company.setText(jae2.getCompany());
								
								boolean result2 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae2.getId()));
								if(result2){
									mDiscovery_recruitment_data2_post.setTextColor(Color.parseColor("#808080"));
									mDiscovery_recruitment_data2_company.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_recruitment_data2_post.setTextColor(Color.parseColor("#333333"));
									mDiscovery_recruitment_data2_company.setTextColor(Color.parseColor("#999999"));
								}
							}else{
								mDiscovery_recruitment_data2.setVisibility(View.INVISIBLE);
							}
							if (jobList.size() > 2 && jobList.get(2) != null) {
								// The third entry also reveals the second row container
								// (data_ll2). With two or fewer jobs that whole row collapses, and
								// the fourth slot goes with it.
								mDiscovery_recruitment_data_ll2.setVisibility(View.VISIBLE);
								mDiscovery_recruitment_data3.setVisibility(View.VISIBLE);
								JobArticleEntry jae3 = (JobArticleEntry) jobList.get(2);
								
								mDiscovery_recruitment_data3_post.setText(jae3.getName());
								mDiscovery_recruitment_data3_area.setText(jae3.getCity());
								mDiscovery_recruitment_data3_company.setText(jae3.getCompany());
								
								boolean result3 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae3.getId()));
								if(result3){
									mDiscovery_recruitment_data3_post.setTextColor(Color.parseColor("#808080"));
									mDiscovery_recruitment_data3_company.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_recruitment_data3_post.setTextColor(Color.parseColor("#333333"));
									mDiscovery_recruitment_data3_company.setTextColor(Color.parseColor("#999999"));
								}
							}else{
								mDiscovery_recruitment_data_ll2.setVisibility(View.GONE);
								mDiscovery_recruitment_data3.setVisibility(View.INVISIBLE);
							}
							if (jobList.size() > 3 && jobList.get(3) != null) {
								mDiscovery_recruitment_data4.setVisibility(View.VISIBLE);
								JobArticleEntry jae4 = (JobArticleEntry) jobList.get(3);
								
								mDiscovery_recruitment_data4_post.setText(jae4.getName());
								mDiscovery_recruitment_data4_area.setText(jae4.getCity());
								mDiscovery_recruitment_data4_company.setText(jae4.getCompany());
								
								boolean result4 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae4.getId()));
								if(result4){
									mDiscovery_recruitment_data4_post.setTextColor(Color.parseColor("#808080"));
									mDiscovery_recruitment_data4_company.setTextColor(Color.parseColor("#808080"));
								}else{
									mDiscovery_recruitment_data4_post.setTextColor(Color.parseColor("#333333"));
									mDiscovery_recruitment_data4_company.setTextColor(Color.parseColor("#999999"));
								}
							}else{
								mDiscovery_recruitment_data4.setVisibility(View.INVISIBLE);
							}
						}
						
						// 广告
						if(mAdList.size() == 3){
							AdArticleEntry ad1 = null,ad2 = null,ad3 = null;
							mDiscovery_ad_rel.setVisibility(View.VISIBLE);
							line.setVisibility(View.VISIBLE);
							for(int i = 0;i<mAdList.size();i++){
								// Each ad is placed by its position field: 1, 2 and 3 select the
								// first, second and third image. An entry with any other position
								// is skipped, and a later entry with a repeated position replaces
								// an earlier one.
								switch(((AdArticleEntry) mAdList.get(i)).getPostion()){
								case 1:
									ad1 =  (AdArticleEntry) mAdList.get(i);
									break;
								case 2:
									ad2 =  (AdArticleEntry) mAdList.get(i);
									break;
								case 3:
									ad3 =  (AdArticleEntry) mAdList.get(i);
									break;
								}
							}
							getImageLoader().loadImage(ad1.getImg(), mAd_img_1, R.drawable.news_ebrun, R.drawable.news_ebrun);
							getImageLoader().loadImage(ad2.getImg(), mAd_img_2, R.drawable.news_ebrun, R.drawable.news_ebrun);
							getImageLoader().loadImage(ad3.getImg(), mAd_img_3, R.drawable.news_ebrun, R.drawable.news_ebrun);
						}else{
							mDiscovery_ad_rel.setVisibility(View.GONE);
							line.setVisibility(View.GONE);
						}
						
					}
				});
	
			}
		}
		
	};
	/**
	 * Binding is the starting point of each load: connecting stores the service and immediately
	 * starts the cache query, which in turn starts the network request.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			
			mIsBound = true;
			// The binder is cast to HttpService.ServiceBinder, which works only for a service
			// running in this same process.
			mService = ((HttpService.ServiceBinder) service).getService();
			loadData();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			
			// Only the reference is cleared. mIsBound stays true so onStop still unbinds.
			mService = null;
		}
		
	};
	private SharedPreferences mSharedPreferences;
	
	/**
	 * Returns a new loader on each call. The loader forwards each request to the inflate* methods
	 * that BaseActivityForList supplies.
	 */
	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		return new BaseNormevioListAdapter.ImageLoader() {
			
			@Override
			public void loadImage(final String pImageUrl, ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}
	
			@Override
			public void loadCircleImageView(String pImageUrl, ImageView imageView,
					int loadingBitmap, int loadingBitmapSmall) {
				
				inflateCircleImageView(pImageUrl, imageView, loadingBitmap, loadingBitmapSmall);
			}
	
			@Override
			public void loadZoomImage(String pImageUrl, ImageView imageView,
					int loadingBitmap, int defaultBitmap, FrameLayout fra) {
				inflateZoomImage(pImageUrl, imageView, loadingBitmap, defaultBitmap,fra);
			}
		};
	}	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Private preferences holding the footer's extra topic tab settings: whether it is
		// enabled, its icon URL and its target URL.
		mSharedPreferences = getSharedPreferences("four_topic", Context.MODE_PRIVATE);
		setContentView(R.layout.activity_discovery);

		// initFragment runs first because the pager adapter created in initialize reads
		// mFragmentList. The QueryHandler is built after the views, since onQueryComplete writes
		// to them.
		initFragment();
		initialize();

		mQueryHandler = new QueryHandler(this);
		
		Logger.d("DiscoveryActivity::onCreate()");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// BIND_AUTO_CREATE starts the service when needed. The connection callback, not this call,
		// starts the data load.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// mIsBound records the binding made in onStart, so it is unbound even before the
		// connection has been made.
		if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
     
    }
	

	/**
	 * Two fixed pages. Their order sets which dot onPageSelected highlights.
	 */
	private void initFragment() {
		mFragment1 = new DiscoveryFragmentFirst();
		mFragment2 = new DiscoveryFragmentSecond();
		mFragmentList.add(mFragment1);
		mFragmentList.add(mFragment2);
	}

	/**
	 * Looks up the views and registers click targets. It also sets the footer state: the Discovery
	 * tab highlighted, badges shown or hidden, and the optional topic tab shown or hidden.
	 */
	private void initialize() {
		
		//标题栏
		mHeader_lin = (LinearLayout) findViewById(R.id.discovery_header);
		mHeader_title = (TextView) mHeader_lin.findViewById(R.id.header_tv_title);
		mHeader_title.setText("发现");
		mHeader_back_img = (ImageView) mHeader_lin.findViewById(R.id.header_img_back);
		mHeader_back_img.setVisibility(View.GONE);
		
		// 发现－活动模块
		mDiscovery_activity_child1 = (RelativeLayout) findViewById(R.id.discovery_activity_data1);
		mDiscovery_activity_child1.setOnClickListener(this);
		mDiscovery_activity_child1_img = (ImageView) findViewById(R.id.discovery_activity_data1_img);
		mDiscovery_activity_child1_title = (TextView) findViewById(R.id.discovery_activity_data1_title);
		mDiscovery_activity_child1_time = (TextView) findViewById(R.id.discovery_activity_data1_time);
		mDiscovery_activity_child1_city = (TextView) findViewById(R.id.discovery_activity_data1_city);
		mDiscovery_activity_child2 = (RelativeLayout) findViewById(R.id.discovery_activity_data2);
		mDiscovery_activity_child2.setOnClickListener(this);
		mDiscovery_activity_child2_title = (TextView) findViewById(R.id.discovery_activity_data2_title);
		mDiscovery_activity_child3 = (RelativeLayout) findViewById(R.id.discovery_activity_data3);
		mDiscovery_activity_child3.setOnClickListener(this);
		mDiscovery_activity_child3_title = (TextView) findViewById(R.id.discovery_activity_data3_title);
		
		// 广告
		mDiscovery_ad_rel = (RelativeLayout) findViewById(R.id.discovery_ad);
		mAd_img_1 = (ImageView) findViewById(R.id.discovery_ad_1);
		mAd_img_1.setOnClickListener(this);
		mAd_img_2 = (ImageView) findViewById(R.id.discovery_ad_2);
		mAd_img_2.setOnClickListener(this);
		mAd_img_3 = (ImageView) findViewById(R.id.discovery_ad_3);
		mAd_img_3.setOnClickListener(this);
		line = findViewById(R.id.ad_line);
		
		//滚动层布局
		mScrollView = (ScrollView) findViewById(R.id.discovery_scrollView);
		// The content stays hidden until a cache read or network result holds data entries.
		mScrollView.setVisibility(View.GONE);
		
		// 发现－滚动层布局－viewpager
		point1 = (ImageView) findViewById(R.id.first_point);
		point2 = (ImageView) findViewById(R.id.second_point);
		mViewPager = (ViewPager) findViewById(R.id.discovery_viewpager);
		// Pages are served straight from mFragmentList, so the page count always equals the list
		// size (two here).
		mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			
			@Override
			public int getCount() {
				return mFragmentList.size();
			}

			@Override
			public Fragment getItem(int arg0) {
				return mFragmentList.get(arg0);
			}
		};
		mViewPager.setAdapter(mFragmentAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					point1.setImageResource(R.drawable.point_selected);
					point2.setImageResource(R.drawable.point_nomal);
					break;
				case 1:
					point1.setImageResource(R.drawable.point_nomal);
					point2.setImageResource(R.drawable.point_selected);
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			
		});
		
		// 发现－数据模块
		mDiscovery_data = (LinearLayout) mScrollView.findViewById(R.id.discovery_data);
		mDiscovery_data_parent = (RelativeLayout) mDiscovery_data.findViewById(R.id.discovery_data_parent);
		mDiscovery_data_parent.setOnClickListener(this);		
		mDiscovery_data_child1_rel = (RelativeLayout) mDiscovery_data.findViewById(R.id.discovery_data_child1);
		mDiscovery_data_child1_rel.setOnClickListener(this);
		mDiscovery_data_child1_tv =(TextView)mDiscovery_data_child1_rel.findViewById(R.id.discovery_data_child1_tv);
		mDiscovery_data_child1_change = (TextView)mDiscovery_data_child1_rel.findViewById(R.id.discovery_data_child1_change);
		
		mDiscovery_data_child2_rel = (RelativeLayout) mDiscovery_data.findViewById(R.id.discovery_data_child2);
		mDiscovery_data_child2_rel.setOnClickListener(this);
		mDiscovery_data_child2_tv =(TextView)mDiscovery_data_child2_rel.findViewById(R.id.discovery_data_child2_tv);
		
		mDiscovery_data_child3_rel = (RelativeLayout) mDiscovery_data.findViewById(R.id.discovery_data_child3);
		mDiscovery_data_child3_rel.setOnClickListener(this);
		mDiscovery_data_child3_tv =(TextView)mDiscovery_data_child3_rel.findViewById(R.id.discovery_data_child3_tv);

		// 发现－活动模块
		mDiscovery_activity = (LinearLayout) mScrollView.findViewById(R.id.discovery_activity);
		mDiscovery_activity_parent = (RelativeLayout) mDiscovery_activity.findViewById(R.id.discovery_activity_parent);		
		mDiscovery_activity_parent.setOnClickListener(this);
		

		// 发现－招聘模块
		mDiscovery_recruitment = (LinearLayout) mScrollView.findViewById(R.id.discovery_recruitment);
		mDiscovery_recruitment_parent = (RelativeLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_parent);
		mDiscovery_recruitment_parent.setOnClickListener(this);
		
		mDiscovery_recruitment_data1 = (RelativeLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_data1);
		mDiscovery_recruitment_data1.setOnClickListener(this);
		mDiscovery_recruitment_data1_post = (TextView) mDiscovery_recruitment_data1.findViewById(R.id.discovery_recruitment_data1_post);
		mDiscovery_recruitment_data1_company = (TextView) mDiscovery_recruitment_data1.findViewById(R.id.discovery_recruitment_data1_company);
		mDiscovery_recruitment_data1_area = (TextView) mDiscovery_recruitment_data1.findViewById(R.id.discovery_recruitment_data1_area);
		
		mDiscovery_recruitment_data2 = (RelativeLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_data2);
		mDiscovery_recruitment_data2.setOnClickListener(this);
		mDiscovery_recruitment_data2_post = (TextView) mDiscovery_recruitment_data2.findViewById(R.id.discovery_recruitment_data2_post);
		mDiscovery_recruitment_data2_company = (TextView) mDiscovery_recruitment_data2.findViewById(R.id.discovery_recruitment_data2_company);
		mDiscovery_recruitment_data2_area = (TextView) mDiscovery_recruitment_data2.findViewById(R.id.discovery_recruitment_data2_area);
		
		mDiscovery_recruitment_data_ll2 = (LinearLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_data_ll2);
		mDiscovery_recruitment_data3 = (RelativeLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_data3);
		mDiscovery_recruitment_data3.setOnClickListener(this);
		mDiscovery_recruitment_data3_post = (TextView) mDiscovery_recruitment_data3.findViewById(R.id.discovery_recruitment_data3_post);
		mDiscovery_recruitment_data3_company = (TextView) mDiscovery_recruitment_data3.findViewById(R.id.discovery_recruitment_data3_company);
		mDiscovery_recruitment_data3_area = (TextView) mDiscovery_recruitment_data3.findViewById(R.id.discovery_recruitment_data3_area);
		
		mDiscovery_recruitment_data4 = (RelativeLayout) mDiscovery_recruitment.findViewById(R.id.discovery_recruitment_data4);
		mDiscovery_recruitment_data4.setOnClickListener(this);
		mDiscovery_recruitment_data4_post = (TextView) mDiscovery_recruitment_data4.findViewById(R.id.discovery_recruitment_data4_post);
		mDiscovery_recruitment_data4_company = (TextView) mDiscovery_recruitment_data4.findViewById(R.id.discovery_recruitment_data4_company);
		mDiscovery_recruitment_data4_area = (TextView) mDiscovery_recruitment_data4.findViewById(R.id.discovery_recruitment_data4_area);


		mOffline_content = (RelativeLayout)findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		
		mProgressBar_relLayout = (PrinterProgressbar)findViewById(R.id.progressBar);
		mProgressBar_relLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		// Hidden at first. onQueryComplete shows it only when the cache turns out to be empty.
		mProgressBar_relLayout.setVisibility(View.GONE);
		
		//底部
		mFooter_linearLayout = (LinearLayout) findViewById(R.id.discovery_footer);
		mFooter_sub_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_sub);
		mFooter_sub_rel.setOnClickListener(this);
		mFooter_sub_bag = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_sub_bag);
		sub_badge = new BadgeView(this, mFooter_sub_bag);
		sub_badge.setText(" ");
		sub_badge.setTextSize((float) 5);
		
		mFooter_tou_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_tou);
		mFooter_tou_rel.setOnClickListener(this);

		mFooter_discovery_img = (ImageView) mFooter_linearLayout.findViewById(R.id.footer_img_discovery);
		mFooter_discovery_bag = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_discovery_bag);
		discovery_badge = new BadgeView(this, mFooter_discovery_bag);
		discovery_badge.setText(" ");
		discovery_badge.setTextSize((float) 5);
		// The Discovery badge shows until the memberIsClicked setting exists. onResume re-checks
		// this each time the screen returns.
		if ((Settings.getString(getContentResolver(), "memberIsClicked")) == null) {
			discovery_badge.show();
		}	
		mFooter_discovery_img.setImageResource(R.drawable.img_discovery_s);
			
		mFooter_discovery_tv = (TextView) mFooter_linearLayout.findViewById(R.id.footer_tv_discovery);
		mFooter_discovery_tv.setTextColor(Color.parseColor("#1d71da"));
		mFooter_discovery_tv.getPaint().setFakeBoldText(true);

		mFooter_more_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_more);
		mFooter_more_rel.setOnClickListener(this);
		
		mFooter_topic_rel = (RelativeLayout) mFooter_linearLayout.findViewById(R.id.footer_topic);
        mFooter_topic_img = (ImageView) mFooter_topic_rel.findViewById(R.id.footer_img_topic);
        mFooter_topic_rel.setOnClickListener(this);
        
        // The topic tab is hidden when four_topic_enable is missing or equals 2. When enabled, it
        // also needs a non-empty icon URL and a matching local file.
        if (2 == mSharedPreferences.getInt("four_topic_enable", 2)) {
        	mFooter_topic_rel.setVisibility(View.GONE);
        } else {
        	if (mSharedPreferences.getString("four_topic_imgUrl", "") == null || mSharedPreferences.getString("four_topic_imgUrl", "").equals("")) {
        		mFooter_topic_rel.setVisibility(View.GONE);
        	} else {
        		File file = new File(getDir("listPics",Context.MODE_PRIVATE).getPath());
        		if (!file.exists()) {
        			file.mkdirs();
        		}
        		// The icon file name is the URL text after its last "/". For example, a URL ending
        		// in "/icons/t5.png" is looked for as t5.png in the private listPics directory.
        		file = new File(file, mSharedPreferences.getString("four_topic_imgUrl", "").substring(mSharedPreferences.getString("four_topic_imgUrl", "").lastIndexOf("/") + 1));
				// The tab is shown only when that file exists, is readable and is non-empty.
				// Otherwise it stays hidden instead of showing a broken icon.
				if (file.exists() && file.canRead() && file.length() > 0) {
					mFooter_topic_img.setImageDrawable(BitmapDrawable.createFromPath(file.getAbsolutePath()));
            		mFooter_topic_rel.setVisibility(View.VISIBLE);
				} else {
            		mFooter_topic_rel.setVisibility(View.GONE);
				}
        	}
        }
	}
	
	/**
	 * Starts an asynchronous read of every cached row, ordered by channelId descending. The result
	 * arrives in QueryHandler.onQueryComplete.
	 */
	private void loadData() {
		// Cancels the previous query and moves to a new token. For example, if a query with token
		// 1 is pending, it is cancelled and token 2 is used, so a late result for 1 is closed and
		// ignored.
		mQueryHandler.cancelOperation(mCurQueryToken);
		mCurQueryToken++;
		mQueryHandler.startQuery(mCurQueryToken, 
				null, 
				Normevio.DiscoveryArticles.CONTENT_URI,
				DISCOVERY_ARTICLE_ENTRY_PROJECTION, 
				null, 
				null, 
				"channelId desc");

	}
	
	/**
	 * With a connection, the service request goes out with mCallback as receiver. Without one, the
	 * cached screen is kept if there is one; otherwise the offline panel shows with a prompt. Both
	 * branches need a live service reference on the first path.
	 */
	private void loadDiscoveryData() {
		if (isNetConnected()) {
			mService.loadDiscoveryData("http://news.example/mobiledata/xml/saveas/v3_6/find.xml", mCallback);
		} else {
			if (mHasCache) {
				mProgressBar_relLayout.setVisibility(View.GONE);
			} else {
				mProgressBar_relLayout.setVisibility(View.GONE);
				mOffline_content.setVisibility(View.VISIBLE);
				// The prompt is anchored to the offline panel, and showMessage skips it while the
				// activity is finishing.
				showMessage(R.string.unavailable_network2, 2);
			}
		}
	}
	
	@Override
	protected void init() {
		// Marks this screen as a top-level tab for the base class.
		mIsTop = true;
	}
	
	/**
	 * The id lists are rebuilt on every click from the first three data, three event and four job
	 * entries. A detail screen gets the whole group together with the index of the tapped item.
	 */
	@Override
	public void onClick(View v) {
		final List<Integer> mDetailList = new ArrayList<Integer>();
		if (mDataList != null && mDataList.size() > 0) {
			for (int i = 0; i < 3 && i < mDataList.size();i++) {
				mDetailList.add(((DataArticleEntry) mDataList.get(i)).getId());
			}
		}
		
		final List<Integer> mActionList = new ArrayList<Integer>();
		if (mActivityList != null && mActivityList.size() > 0) {
			for (int i = 0; i < 3 && i < mActivityList.size();i++) {
				mActionList.add(((ActivityArticleEntry) mActivityList.get(i)).getId());
			}
		}
		
		final List<Integer> mZhaopinList = new ArrayList<Integer>();
		if (mJobList != null && mJobList.size() > 0) {
			for (int i = 0; i < 4 && i < mJobList.size();i++) {
				mZhaopinList.add(((JobArticleEntry) mJobList.get(i)).getId());
			}
		}
		
		switch (v.getId()) {
		// Retry after the offline panel: the progress bar shows first, then the network request
		// runs again. The cache is not re-read.
		case R.id.offline_content:
			//显示滚动条
			mProgressBar_relLayout.setVisibility(View.VISIBLE);
			mOffline_content.setVisibility(View.GONE);
			//加载数据
			loadDiscoveryData();
			break;

		case R.id.discovery_ad_1:
			// The three ad taps differ only in which mAdList index they read, and each opens that
			// ad's url in the web activity with a bottom-to-top animation.
			AdArticleEntry ae1 = (AdArticleEntry)mAdList.get(0);
				if (mAdList != null && mAdList.size()==3) {
					Intent intent = new Intent(this, NormevioWebActivity.class);
					intent.putExtra("title", "电商新闻");
					intent.putExtra("type", "other");
					intent.putExtra("url", ae1.getUrl());
					startActivity(intent);
					overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);
				}
			break;
			
			case R.id.discovery_ad_2:
			AdArticleEntry ae2 = (AdArticleEntry)mAdList.get(1);
				if (mAdList != null && mAdList.size()==3) {
					Intent intent = new Intent(this, NormevioWebActivity.class);
					intent.putExtra("title", "电商新闻");
					intent.putExtra("type", "other");
					intent.putExtra("url", ae2.getUrl());
					startActivity(intent);
					overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);
				}
			break;
			
			case R.id.discovery_ad_3:
			AdArticleEntry ae3 = (AdArticleEntry)mAdList.get(2);
				if (mAdList != null && mAdList.size()==3) {
					Intent intent = new Intent(this, NormevioWebActivity.class);
					intent.putExtra("title", "电商新闻");
					intent.putExtra("type", "other");
					intent.putExtra("url", ae3.getUrl());
					startActivity(intent);
					overridePendingTransition(R.anim.activity_bottom_to_top, R.anim.activity_top_to_bottom);
				}
			break;

		case R.id.discovery_data_parent: 	// 数据模块——全部
			// The "all" header of the data block opens the full data list with no extras.
			Intent mIntent = new Intent(this,DataListActivity.class);
			startActivity(mIntent);
			break;
			
		case R.id.discovery_data_child1: 	// 数据模块——1
			// Each data slot opens its own entry and passes its index as position plus the id list
			// in mDetailList, so the detail screen can move between the three shown items.
			if (mDataList.size() > 0 && mDataList.get(0) != null) {
				DataArticleEntry dae = (DataArticleEntry) mDataList.get(0);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-数据模块");
				intent.putExtra("id", String.valueOf(dae.getId()));
				intent.putExtra("title", "电商数据");
				intent.putExtra("sort_id", dae.getSort_id());
				intent.putExtra("position", 0);
				intent.putExtra("list", (Serializable) mDetailList);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;
			
		case R.id.discovery_data_child2: 	// 数据模块——2
			if (mDataList.size() > 1 && mDataList.get(1) != null) {
				DataArticleEntry dae = (DataArticleEntry) mDataList.get(1);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-数据模块");
				intent.putExtra("id", String.valueOf(dae.getId()));
				intent.putExtra("title", "电商数据");
				intent.putExtra("sort_id", dae.getSort_id());
				intent.putExtra("position", 1);
				intent.putExtra("list", (Serializable) mDetailList);			
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;
			
		case R.id.discovery_data_child3: 	// 数据模块——3
			if (mDataList.size() > 2 && mDataList.get(2) != null) {
				DataArticleEntry dae = (DataArticleEntry) mDataList.get(2);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-数据模块");
				intent.putExtra("id", String.valueOf(dae.getId()));
				intent.putExtra("title", "电商数据");
				intent.putExtra("sort_id", dae.getSort_id());
				intent.putExtra("position", 2);
				intent.putExtra("list", (Serializable) mDetailList);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;
			
		case R.id.discovery_activity_parent: // 活动模块——全部
			// The event header opens the event list with area "all" and topic "0".
			Intent mActivityIntent = new Intent(this,EventListActivity.class);
			mActivityIntent.putExtra("area", "all");
			mActivityIntent.putExtra("topic", "0");
			startActivity(mActivityIntent);
			break;
			
		case R.id.discovery_activity_data1: 	// 活动模块——1
			// Event slots open a single article: unlike the data and job slots, they send no
			// position or id list.
			if (mActivityList.size() > 0 && mActivityList.get(0) != null) {
				ActivityArticleEntry aae = (ActivityArticleEntry) mActivityList.get(0);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-活动模块");
				intent.putExtra("id", String.valueOf(aae.getId()));
				intent.putExtra("title", "电商活动");
				intent.putExtra("sort_id", aae.getSort_id());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			
			
			break;
			
		case R.id.discovery_activity_data2: 	// 活动模块——2
			if (mActivityList.size() > 1 && mActivityList.get(1) != null) {
				ActivityArticleEntry aae = (ActivityArticleEntry) mActivityList.get(1);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-活动模块");
				intent.putExtra("id", String.valueOf(aae.getId()));
				intent.putExtra("title", "电商活动");
				intent.putExtra("sort_id", aae.getSort_id());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			
			
			
			break;
			
		case R.id.discovery_activity_data3: 	// 活动模块——3
			if (mActivityList.size() > 2 && mActivityList.get(2) != null) {
				ActivityArticleEntry aae = (ActivityArticleEntry) mActivityList.get(2);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-活动模块");
				intent.putExtra("id", String.valueOf(aae.getId()));
				intent.putExtra("title", "电商活动");
				intent.putExtra("sort_id", aae.getSort_id());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;
			
		case R.id.discovery_recruitment_parent: // 招聘模块——更多
			Intent mRecruitmentIntent = new Intent(this, RecruitmentListActivity.class);
			startActivity(mRecruitmentIntent);
			break;
			
		case R.id.discovery_recruitment_data1: 	// 招聘模块——1
			if (mJobList.size() > 0 && mJobList.get(0) != null) {
				JobArticleEntry jae = (JobArticleEntry) mJobList.get(0);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-招聘模块");
				intent.putExtra("id", String.valueOf(jae.getId()));
				intent.putExtra("title", "电商招聘");
				// Jobs always use sort id "0" and add articletype "job". The position and
				// mZhaopinList extras let the detail screen page through up to four jobs.
				intent.putExtra("sort_id", "0");
				intent.putExtra("position", 0);
				intent.putExtra("list", (Serializable) mZhaopinList);
				intent.putExtra("articletype", "job");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;
			
		case R.id.discovery_recruitment_data2: 	// 招聘模块——2
			if (mJobList.size() > 1 && mJobList.get(1) != null) {
				JobArticleEntry jae = (JobArticleEntry) mJobList.get(1);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-招聘模块");
				intent.putExtra("id", String.valueOf(jae.getId()));
				intent.putExtra("title", "电商招聘");
				intent.putExtra("sort_id", "0");
				intent.putExtra("position", 1);
				intent.putExtra("list", (Serializable) mZhaopinList);
				intent.putExtra("articletype", "job");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			
			break;
			
		case R.id.discovery_recruitment_data3: 	// 招聘模块——3
			if (mJobList.size() > 2 && mJobList.get(2) != null) {
				JobArticleEntry jae = (JobArticleEntry) mJobList.get(2);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-招聘模块");
				intent.putExtra("id", String.valueOf(jae.getId()));
				intent.putExtra("title", "电商招聘");
				intent.putExtra("sort_id", "0");
				intent.putExtra("position", 2);
				intent.putExtra("list", (Serializable) mZhaopinList);
				intent.putExtra("articletype", "job");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			
			break;
			
		case R.id.discovery_recruitment_data4: 	// 招聘模块——4
			if (mJobList.size() > 3 && mJobList.get(3) != null) {
				JobArticleEntry jae = (JobArticleEntry) mJobList.get(3);
				Intent intent = new Intent(this, ArticleDetailActivity.class);
				intent.putExtra("source", "发现-招聘模块");
				intent.putExtra("id", String.valueOf(jae.getId()));
				intent.putExtra("title", "电商招聘");
				intent.putExtra("sort_id", "0");
				intent.putExtra("position", 3);
				intent.putExtra("list", (Serializable) mZhaopinList);
				intent.putExtra("articletype", "job");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			}
			break;

		// Footer tabs start their screen and finish this one, so switching tabs does not stack
		// Discovery screens. The subscription tab also records an analytics event.
		case R.id.footer_tou: {
			Intent intent = new Intent(this, HeaderlineNewsActivity.class);
			startActivity(intent);
			finish();
			}
			break;
			
		case R.id.footer_sub: {
			Intent intent = new Intent(this, SubListActivity.class);
			startActivity(intent);
			finish();
			MobclickAgent.onEvent(this, "subhome_pv");
			}
			break;
			
		case R.id.footer_more: {
			Intent intent = new Intent(this, MoreActivity.class);
			startActivity(intent);
			finish();
			}
			break;
		
        case R.id.footer_topic:
                // The topic tab opens only when a target URL is stored. An empty value makes the
                // tap do nothing.
                if (!mSharedPreferences.getString("four_topic_url", "").equals("")) {
                    MobclickAgent.onEvent(this, "topic_click_pv");
                    Intent intent = new Intent(this, TopicActivity.class);
                    intent.putExtra("url", mSharedPreferences.getString("four_topic_url", ""));
                    intent.putExtra("source", "第五个频道");
                    startActivity(intent);
                }
                break;
		}
	}
	
	/**
	 * Prompts are skipped once the activity is finishing, so no window is attached to a screen
	 * that is going away.
	 */
	private void showMessage(int inf, int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(this, mOffline_content, inf, type);
		}
	}
	
	@Override
	protected void onResume() {
        // The badge state is checked before super.onResume. Page tracking then starts under the
        // page label and ends with the same label in onPause.
        if ((Settings.getString(getContentResolver(), "memberIsClicked")) == null) {
			discovery_badge.show();
		}else {
			discovery_badge.hide();
		}
        super.onResume();
 		BfdAgent.onResume(this);
 		BfdAgent.onPageStart(this, "发现");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
 		BfdAgent.onPause(this);
 		BfdAgent.onPageEnd(this, "发现");
	}
	
	/**
	 * Delivers the cache query result on the thread that created it, the main thread here, so it
	 * can update views and the shared lists directly.
	 */
	private final class QueryHandler extends AsyncQueryHandler {
		
		/**
		 * The activity is held weakly, so a pending query does not keep a destroyed screen in
		 * memory. The result is dropped if the reference is gone.
		 */
		private final WeakReference<DiscoveryActivity> mActivity;
		
        public QueryHandler(Context context) {
            super(context.getContentResolver());
            mActivity = new WeakReference<DiscoveryActivity>((DiscoveryActivity) context);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        	Logger.d("DiscoveryActivity$QueryHandler::onQueryComplete()");
        	
        	DiscoveryActivity activity = mActivity.get();
        	// A finished or collected activity gets no update, but the cursor is still closed on
        	// every early return.
        	if (activity == null || activity.isFinishing()) {
        		if (cursor != null) {
        			cursor.close();
        		}
        		return;
        	}
        	
            // Results from cancelled or superseded loadData calls are discarded, so only the query
            // started last can change the screen.
            if (token != activity.mCurQueryToken) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
 
            final ArrayList dataList = new ArrayList();
            final ArrayList activityList = new ArrayList();
            final ArrayList jobList = new ArrayList();
            final ArrayList adList = new ArrayList();
            final DiscoveryBean discoveryBean = new DiscoveryBean();
            
            // Each row becomes one entry chosen by its type code (0 data, 1 event, 2 job, 3 ad).
            // Rows with any other type are skipped, and a null cursor gives four empty lists.
            while (cursor != null && cursor.moveToNext()) {
            	int articleId = cursor.getInt(cursor.getColumnIndex("articleId"));
            	int type = cursor.getInt(cursor.getColumnIndex("type"));
            	int channelId  = cursor.getInt(cursor.getColumnIndex("channelId"));
            	String title = cursor.getString(cursor.getColumnIndex("title"));
            	String icon = cursor.getString(cursor.getColumnIndex("icon"));
            	String name = cursor.getString(cursor.getColumnIndex("name"));
            	String company = cursor.getString(cursor.getColumnIndex("company"));
            	String city = cursor.getString(cursor.getColumnIndex("city"));
            	String url = cursor.getString(cursor.getColumnIndex("url"));
            	String img = cursor.getString(cursor.getColumnIndex("img"));
            	int position = cursor.getInt(cursor.getColumnIndex("position"));
            	cursor.getString(cursor.getColumnIndex("variate"));
            	String time = cursor.getString(cursor.getColumnIndex("time"));
            	
            	if (type == 0) {
            		// The entry classes are inner classes of DiscoveryBean, so each is created
            		// through a bean instance; one empty bean serves as the outer instance for all
            		// rows.
            		DataArticleEntry dae = Objects.requireNonNull(discoveryBean).new DataArticleEntry();
            		dae.setId(articleId);
            		dae.setSort_id(String.valueOf(channelId));
            		dae.setTitle(title);
            		
            		dataList.add(dae);
            	} else if (type == 1) {
            		ActivityArticleEntry aae = Objects.requireNonNull(discoveryBean).new ActivityArticleEntry();
            		aae.setId(articleId);
            		aae.setSort_id(String.valueOf(channelId));
            		aae.setTitle(title);
            		aae.setIcon(icon);
            		aae.setTime(time);
            		aae.setCity(city);
            		
            		activityList.add(aae);
            	} else if (type == 2) {
            		JobArticleEntry jae = Objects.requireNonNull(discoveryBean).new JobArticleEntry();
            		jae.setId(articleId);
            		jae.setName(name);
            		jae.setCity(city);
            		jae.setCompany(company);
            		jae.setIcon(icon);
            		
            		jobList.add(jae);
            	} else if (type == 3) {
            		AdArticleEntry aae = Objects.requireNonNull(discoveryBean).new AdArticleEntry();
            		aae.setImg(img);
            		aae.setUrl(url);
            		aae.setPostion(position);
            		
            		adList.add(aae);
            	}
            }
           
            // Unlike the network path, the cache replaces all four on-screen lists even when a
            // list is empty, because the cache is the first source shown.
            mDataList.clear();
            for (int i = 0; i < dataList.size(); i++) {
            	mDataList.add(dataList.get(i));
            }
            
            mActivityList.clear();
            for (int i = 0; i < activityList.size(); i++) {
            	mActivityList.add(activityList.get(i));
            }
            
            mJobList.clear();
            for (int i = 0; i < jobList.size(); i++) {
            	mJobList.add(jobList.get(i));
            }
            
            mAdList.clear();
            for (int i = 0; i < adList.size(); i++) {
            	mAdList.add(adList.get(i));
            }
            
            // A non-empty cache reveals the content at once. An empty one shows the progress bar
            // until the network request that follows finishes.
            if (dataList != null && dataList.size() > 0) {
                mHasCache = true;

				mProgressBar_relLayout.setVisibility(View.GONE);
				mScrollView.setVisibility(View.VISIBLE);
            } else if (dataList.size() == 0) {
                mHasCache = false;

				mProgressBar_relLayout.setVisibility(View.VISIBLE);
				mOffline_content.setVisibility(View.GONE);
            }
            
            if (dataList != null && dataList.size() > 0) {
				if (dataList.size() > 0 && dataList.get(0) != null) {
					DataArticleEntry dae1 = (DataArticleEntry) dataList.get(0);
					mDiscovery_data_child1_tv.setText(dae1.getTitle());
					boolean result =  FileUtils.isReaded(DiscoveryActivity.this, dae1.getSort_id(), String.valueOf(dae1.getId()));
					if(result){
						mDiscovery_data_child1_tv.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_data_child1_tv.setTextColor(Color.parseColor("#1a1a1a"));
					}
				}
				if (dataList.size() > 1 && dataList.get(1) != null) {
					DataArticleEntry dae2 = (DataArticleEntry) dataList.get(1);
					mDiscovery_data_child2_tv.setText(dae2.getTitle());
					boolean result2 =  FileUtils.isReaded(DiscoveryActivity.this, dae2.getSort_id(), String.valueOf(dae2.getId()));
					if(result2){
						mDiscovery_data_child2_tv.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_data_child2_tv.setTextColor(Color.parseColor("#1a1a1a"));
					}
				}
				if (dataList.size() > 2 && dataList.get(2) != null) {
					DataArticleEntry dae3 = (DataArticleEntry) dataList.get(2);
					mDiscovery_data_child3_tv.setText(dae3.getTitle());
					boolean result3 =  FileUtils.isReaded(DiscoveryActivity.this, dae3.getSort_id(), String.valueOf(dae3.getId()));
					if(result3){
						mDiscovery_data_child3_tv.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_data_child3_tv.setTextColor(Color.parseColor("#1a1a1a"));
					}
				}
			}

			if (activityList != null && activityList.size() > 0) {
				if (activityList.size() > 0 && activityList.get(0) != null) {
					ActivityArticleEntry aae1 = (ActivityArticleEntry) activityList.get(0);
					mDiscovery_activity_child1_title.setText(aae1.getTitle());
					// The cached time is shown as stored, without the year-month-day reformatting
					// used for network results.
					mDiscovery_activity_child1_time.setText(aae1.getTime());
					mDiscovery_activity_child1_city.setText(aae1.getCity());
					if(getImageLoader() != null) {
						getImageLoader().loadImage(
		            			aae1.getIcon(),
		            			mDiscovery_activity_child1_img, 
		            			R.drawable.news_ebrun,
		            			R.drawable.news_ebrun);
					}
				}
				if (activityList.size() > 1 && activityList.get(1) != null) {
					ActivityArticleEntry aae2 = (ActivityArticleEntry) activityList.get(1);
					mDiscovery_activity_child2_title.setText(aae2.getTitle());
				}
				if (activityList.size() > 2 && activityList.get(2) != null) {
					ActivityArticleEntry aae3 = (ActivityArticleEntry) activityList.get(2);
					mDiscovery_activity_child3_title.setText(aae3.getTitle());
				}
			}
			
			if (jobList != null && jobList.size() > 0) {
				if (jobList.size() > 0 && jobList.get(0) != null) {
					mDiscovery_recruitment_data1.setVisibility(View.VISIBLE);
					JobArticleEntry jae1 = (JobArticleEntry) jobList.get(0);
					mDiscovery_recruitment_data1_post.setText(jae1.getName());
					mDiscovery_recruitment_data1_area.setText(jae1.getCity());
					mDiscovery_recruitment_data1_company.setText(jae1.getCompany());
					boolean result =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae1.getId()));
					if(result){
						mDiscovery_recruitment_data1_post.setTextColor(Color.parseColor("#808080"));
						mDiscovery_recruitment_data1_company.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_recruitment_data1_post.setTextColor(Color.parseColor("#333333"));
						mDiscovery_recruitment_data1_company.setTextColor(Color.parseColor("#999999"));
					}
				}else{
					mDiscovery_recruitment_data1.setVisibility(View.INVISIBLE);
				}
				if (jobList.size() > 1 && jobList.get(1) != null) {
					mDiscovery_recruitment_data2.setVisibility(View.VISIBLE);
					JobArticleEntry jae2 = (JobArticleEntry) jobList.get(1);
					jae2.getIcon();
					mDiscovery_recruitment_data2_post.setText(jae2.getName());
					mDiscovery_recruitment_data2_area.setText(jae2.getCity());
					mDiscovery_recruitment_data2_company.setText(jae2.getCompany());
					boolean result2 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae2.getId()));
					if(result2){
						mDiscovery_recruitment_data2_post.setTextColor(Color.parseColor("#808080"));
						mDiscovery_recruitment_data2_company.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_recruitment_data2_post.setTextColor(Color.parseColor("#333333"));
						mDiscovery_recruitment_data2_company.setTextColor(Color.parseColor("#999999"));
					}
				}else{
					mDiscovery_recruitment_data2.setVisibility(View.INVISIBLE);
				}
				if (jobList.size() > 2 && jobList.get(2) != null) {
					mDiscovery_recruitment_data_ll2.setVisibility(View.VISIBLE);
					mDiscovery_recruitment_data3.setVisibility(View.VISIBLE);
					JobArticleEntry jae3 = (JobArticleEntry) jobList.get(2);
					jae3.getIcon();
					mDiscovery_recruitment_data3_post.setText(jae3.getName());
					mDiscovery_recruitment_data3_area.setText(jae3.getCity());
					mDiscovery_recruitment_data3_company.setText(jae3.getCompany());
					boolean result3 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae3.getId()));
					if(result3){
						mDiscovery_recruitment_data3_post.setTextColor(Color.parseColor("#808080"));
						mDiscovery_recruitment_data3_company.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_recruitment_data3_post.setTextColor(Color.parseColor("#333333"));
						mDiscovery_recruitment_data3_company.setTextColor(Color.parseColor("#999999"));
					}
				}else{
					mDiscovery_recruitment_data_ll2.setVisibility(View.GONE);
					mDiscovery_recruitment_data3.setVisibility(View.INVISIBLE);
				}
				if (jobList.size() > 3 && jobList.get(3) != null) {
					mDiscovery_recruitment_data4.setVisibility(View.VISIBLE);
					JobArticleEntry jae4 = (JobArticleEntry) jobList.get(3);
					jae4.getIcon();
					mDiscovery_recruitment_data4_post.setText(jae4.getName());
					mDiscovery_recruitment_data4_area.setText(jae4.getCity());
					mDiscovery_recruitment_data4_company.setText(jae4.getCompany());
					boolean result4 =  FileUtils.isReaded(DiscoveryActivity.this, "0", String.valueOf(jae4.getId()));
					if(result4){
						mDiscovery_recruitment_data4_post.setTextColor(Color.parseColor("#808080"));
						mDiscovery_recruitment_data4_company.setTextColor(Color.parseColor("#808080"));
					}else{
						mDiscovery_recruitment_data4_post.setTextColor(Color.parseColor("#333333"));
						mDiscovery_recruitment_data4_company.setTextColor(Color.parseColor("#999999"));
					}
				}else{
					mDiscovery_recruitment_data4.setVisibility(View.INVISIBLE);
				}
			}
			
			// Same three-ad rule as the network path, now using the ads just read from the cache.
			if(mAdList.size() == 3){
				AdArticleEntry ad1 = null,ad2 = null,ad3 = null;
				mDiscovery_ad_rel.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				for(int i = 0;i<mAdList.size();i++){
					switch(((AdArticleEntry) mAdList.get(i)).getPostion()){
					case 1:
						ad1 =  (AdArticleEntry) mAdList.get(i);
						break;
					case 2:
						ad2 =  (AdArticleEntry) mAdList.get(i);
						break;
					case 3:
						ad3 =  (AdArticleEntry) mAdList.get(i);
						break;
					}
				}
				getImageLoader().loadImage(ad1.getImg(), mAd_img_1, R.drawable.news_ebrun, R.drawable.news_ebrun);
				getImageLoader().loadImage(ad2.getImg(), mAd_img_2, R.drawable.news_ebrun, R.drawable.news_ebrun);
				getImageLoader().loadImage(ad3.getImg(), mAd_img_3, R.drawable.news_ebrun, R.drawable.news_ebrun);
			}else{
				mDiscovery_ad_rel.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
			
            // The cursor is closed only after every row has been read. The entries already hold
            // copies of the values.
            if (cursor != null) {
                cursor.close();
            }
            
            // The network refresh always follows the cache read. Its result replaces the cached
            // entries on screen and in the provider.
            activity.loadDiscoveryData();
        }

	}
	
}
