/*
 * Renders one business channel row (name, logo, latest article title and a subscribe toggle) and
 * runs the toggle when it is released. With a network and a stored userUid, a release sends an add
 * or delete request through the HttpService and shows the spinner until mCallback runs. Without a
 * userUid, it writes the Normevio.Business row itself and flips the row at once. mCallback learns
 * which request finished from mFeedbackType, which is set just before each request, and it posts
 * its database and view work to mBackHandler. setmContext and setmService must be called first,
 * and fillItemView must run before any tap or callback, because it creates mBackHandler and sets
 * viewHolder.
 */
package com.normevio.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.SubListActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * One list row for a business channel, with a button that subscribes or unsubscribes it. Signed-in
 * users go through the HTTP service. Otherwise only the local Normevio.Business row changes.
 */
public class SubListBusinessItem implements IListItem {

	/**
	 * Set by casting the context in setmContext, so that context must be a SubListActivity or a
	 * ClassCastException is thrown; it supplies the network check, the settings resolver and
	 * isFinishing.
	 */
	private SubListActivity mActivity;
	private BusinessBean.BusinessEntry mBusinessEntry = null;
	private static final long serialVersionUID = 1L;
	/**
	 * Holder of the view last passed to fillItemView; if the adapter later reuses that view for
	 * another entry, this field still points at it, which is why the callback compares channelId
	 * before relabelling.
	 */
	ViewHolder viewHolder = null;
	private Context mContext;

	private ContentResolver mContentResolver;
	
	private HttpService mService;
	/**
	 * Empty until a request starts; holds only the last request's name, so a second request sent
	 * before the first completes changes how the first response is handled.
	 */
	private String mFeedbackType = "";
	
	/**
	 * Passed unchanged to the analytics call in onMSubscribe; null if setSource was never called.
	 */
	private String mSource;
	/**
	 * -1 until fillItemView, then 1 or 0; every check tests != 1, so -1 is treated as not
	 * subscribed.
	 */
	private int isSubscribed = -1;
	
	/**
	 * Created in fillItemView, so it is bound to the Looper of the thread that fills the view;
	 * mCallback posts to it and would fail with a NullPointerException if it ran before any fill.
	 */
	private Handler mBackHandler;


	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		// The resolver is captured here and reused for every Business and SubscribedArticles
		// write.
		mContentResolver = mContext.getContentResolver();
		mActivity = (SubListActivity) mContext;
		this.mContext = mContext;
	}

	public BusinessBean.BusinessEntry getmBusinessEntry() {
		return mBusinessEntry;
	}

	public void setmBusinessEntry(BusinessBean.BusinessEntry mBusinessEntry) {
		this.mBusinessEntry = mBusinessEntry;
	}

	@Override
	public View createItemView(LayoutInflater inflater, ViewGroup parent) {
		// The four views are looked up once and kept in the tag so fillItemView can reuse them for
		// recycled rows; the article title colour is fixed here and never changed later.
		View view = inflater.inflate(R.layout.businesssub_channelright_item,
				parent, false);
		ViewHolder vh = new ViewHolder();
		vh.channelName = (TextView) view
				.findViewById(R.id.business_channelright_item_tv);
		vh.channelLogo = (ImageView) view
				.findViewById(R.id.business_channelright_item_img);
		vh.attentionText = (TextView) view
				.findViewById(R.id.business_channelright_item_attention_tv);
		vh.articleText = (TextView) view
				.findViewById(R.id.business_channelright_article_title);
		vh.articleText.setTextColor(Color.parseColor("#666666"));
		vh.pro = (ProgressBar)view.findViewById(R.id.business_channelright_item_pro);
		view.setTag(vh);

		return view;
	}

	@Override
	public void fillItemView(Context context, View view,
			BaseNormevioListAdapter.ImageLoader imageLoader) {

		// The view must come from createItemView, otherwise the tag is not a ViewHolder.
		viewHolder = (ViewHolder) view.getTag();
		viewHolder.channelName.setText(mBusinessEntry.getName());
		// Kept on the holder so the posted database updates target the entry this view currently
		// shows.
		viewHolder.channelId = mBusinessEntry.getId();
		viewHolder.channelLogo.setTag(mBusinessEntry.getLogo());
		viewHolder.articleText.setText(mBusinessEntry.getA_title());

		// Without a loader the default logo is shown; with one, the same default drawable is
		// passed for both drawable arguments.
		if (imageLoader == null) {
			viewHolder.channelLogo
					.setImageResource(R.drawable.ic_corplogo);
		} else {
			imageLoader.loadImage(mBusinessEntry.getLogo(),
					viewHolder.channelLogo, R.drawable.ic_corplogo,
					R.drawable.ic_corplogo);
		}

		// Both states share one background; a subscribed entry gets grey text and the unsubscribe
		// label, any other gets blue text and the subscribe label.
		if (mBusinessEntry.isSub()) {
			viewHolder.attentionText
					.setBackgroundResource(R.anim.cnr_share_login);
			viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
			viewHolder.attentionText.setText(" 取消订阅 ");
			isSubscribed = 1;
		} else {
			viewHolder.attentionText
					.setBackgroundResource(R.anim.cnr_share_login);
			viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
			viewHolder.attentionText.setText("  订阅  ");
			isSubscribed = 0;
		}

		mBackHandler = new Handler();

		// The listener is replaced on every fill so it acts on this item's entry; because it
		// returns true it consumes all events and no click listener on the view receives them.
		viewHolder.attentionText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					viewHolder.attentionText
							.setBackgroundResource(R.anim.cnr_share_login_s);
					viewHolder.attentionText.setTextColor(Color
							.parseColor("#ffffff"));
				}
				// Only release runs the toggle. DOWN only shows the pressed style, and cancel
				// restores the normal style.
				if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					viewHolder.attentionText
							.setBackgroundResource(R.anim.cnr_share_login);
					viewHolder.attentionText.setTextColor(Color
							.parseColor(isSubscribed != 1 ? "#1d71da" : "#999999"));
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Offline releases change nothing but show the network message and restore the
					// normal colour for the current state.
					if (mActivity.isNetConnected()) {
						if (isSubscribed != 1) {
							
							// Signed in means the userUid setting is neither empty nor null; the
							// setting is read again for each test and for the value.
							if (!"".equals(Settings.getString(
									mActivity.getContentResolver(),
									"userUid"))
									&& Settings.getString(
											mActivity.getContentResolver(),
											"userUid") != null) {
								
								// userUid is parsed as an int, so a non-numeric value throws
								// NumberFormatException; the row keeps its pressed white text and
								// shows the spinner until mCallback resets it.
								addSubscription(Integer.parseInt(Settings
										.getString(mActivity
												.getContentResolver(),
												"userUid")),
										mBusinessEntry.getId(), 1,
										mBusinessEntry.getName(),
										mBusinessEntry.getLogo(), 0);
								
								viewHolder.attentionText
										.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText
										.setTextColor(Color
												.parseColor("#ffffff"));
								viewHolder.attentionText.setText("  订阅  ");
								viewHolder.pro.setVisibility(View.VISIBLE);
							} else {
								
								// Signed-out subscribe: the database write is posted to run after
								// this event, while the label, entry flag and isSubscribed change
								// immediately without waiting for it.
								mBackHandler.post(new Runnable() {

									@Override
									public void run() {

										ContentValues values = new ContentValues();
										values.put("isSubscribed",
												1);
										mContentResolver.update(
												Normevio.Business.CONTENT_URI,
												values,
												"_id=?",
												new String[] { String
														.valueOf(viewHolder.channelId) });
									}
								});
								

								
								MobclickAgent.onEvent(mContext,
										"business_sub_pv");
								// isLogin false makes onMSubscribe report uid 0.
								onMSubscribe(true,false);
								viewHolder.attentionText
										.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText
										.setTextColor(Color
												.parseColor("#999999"));
								viewHolder.attentionText.setText(" 取消订阅 ");
								mBusinessEntry.setSub(true);
								showMessage("订阅成功", 1);
								isSubscribed = 1;
							}

						} else {
							
							if (!"".equals(Settings.getString(
									mActivity.getContentResolver(),
									"userUid"))
									&& Settings.getString(
											mActivity.getContentResolver(),
											"userUid") != null) {
								if (mActivity.isNetConnected()) {
									// Unlike addSubscription, the uid is sent as the raw string
									// and the id gets an "a" prefix, e.g. entry id 42 is sent as
									// "a42".
									deleteSubscription(
											Settings.getString(
													mActivity
															.getContentResolver(),
													"userUid"),
											"a" + mBusinessEntry.getId());
									
									viewHolder.attentionText
											.setBackgroundResource(R.anim.cnr_share_login);
									viewHolder.attentionText.setText(" 取消订阅 ");
									viewHolder.attentionText
											.setTextColor(Color
													.parseColor("#ffffff"));
									viewHolder.pro.setVisibility(View.VISIBLE);
								}else{
									showMessage(R.string.unavailable_network2, 2);
									viewHolder.attentionText
									.setBackgroundResource(R.anim.cnr_share_login);
									if (isSubscribed != 1) {
										viewHolder.attentionText
										.setTextColor(Color
												.parseColor("#1d71da"));									
									}else{
										viewHolder.attentionText
										.setTextColor(Color
												.parseColor("#999999"));
									}
							
								}

							} else {
								

								// Signed-out unsubscribe clears both isSubscribed and isRead, then
								// removes the stored articles for this channel through
								// deleteSubArticle.
								mBackHandler.post(new Runnable() {

									@Override
									public void run() {

										ContentValues values = new ContentValues();
										values.put("isSubscribed",
												0);
										values.put("isRead", 0);
										mContentResolver.update(
												Normevio.Business.CONTENT_URI,
												values,
												"_id=?",
												new String[] { String
														.valueOf(viewHolder.channelId) });
									}
								});
								

								
								MobclickAgent.onEvent(mContext,
										"business_cancel_pv");
								onMSubscribe(false,false);
								viewHolder.attentionText
										.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText
										.setTextColor(Color
												.parseColor("#1d71da"));
								viewHolder.attentionText.setText("  订阅  ");
								mBusinessEntry.setSub(false);
								showMessage("取消订阅成功", 1);
								deleteSubArticle(String.valueOf(viewHolder.channelId));
								isSubscribed = 0;
							}
						}
					} else {
						showMessage(R.string.unavailable_network2, 2);
						viewHolder.attentionText
						.setBackgroundResource(R.anim.cnr_share_login);
						if (isSubscribed != 1) {
							viewHolder.attentionText
							.setTextColor(Color
									.parseColor("#1d71da"));									
						}else{
							viewHolder.attentionText
							.setTextColor(Color
									.parseColor("#999999"));
						}
					}
				}
				return true;
			}
		});

	}

	// 订阅
	private void addSubscription(int uId, int sId, int sType, String sName,
			String icon, int prior) {
		// mFeedbackType is set before the call so the callback can route the response; with no
		// service nothing is sent and mCallback never runs.
		if (mService != null) {
			mFeedbackType = "addSubscription";
			mService.addSubscription(uId, sId, sType, sName, icon, prior,
					mCallback);
		}
	}

	// 取消订阅
	private void deleteSubscription(String uId, String ids) {
		if (mService != null) {
			mFeedbackType = "deleteSubscription";
			mService.deleteSubscription(uId, ids, mCallback);
		}
	}

	/**
	 * Only ErrorInfo results are handled, and any other parameter type is ignored; code 103 takes
	 * the success branch, and every other code restores the label shown before the tap and shows a
	 * failure message.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object param) {
			if (param instanceof ErrorInfo) {
				ErrorInfo info = (ErrorInfo) param;
				final int code = info.getErrorCode();
				

								
				mBackHandler.post(new Runnable() {
					
					@Override
					public void run() {
						// Hidden first in every ErrorInfo case, before the request type is
						// checked.
						viewHolder.pro.setVisibility(View.GONE);						
					}
				});
							
				
				if ("addSubscription".equals(mFeedbackType)) {
					if (code == 103) {
						
						mBackHandler.post(new Runnable() {

							@Override
							public void run() {

								ContentValues values = new ContentValues();
								// Success of an add repeats the signed-out local write, but
								// reports analytics with isLogin true so the real uid is sent.
								values.put("isSubscribed", 1);
								mContentResolver.update(
										Normevio.Business.CONTENT_URI, values,
										"_id=?",
										new String[] { String
												.valueOf(mBusinessEntry.getId()) });

								MobclickAgent.onEvent(mContext, "business_sub_pv");
								onMSubscribe(true, true);
								// The database, entry flag and isSubscribed are updated
								// regardless, but the label changes only if the held view still
								// shows this entry.
								if (viewHolder.channelId == mBusinessEntry.getId()) {
									viewHolder.attentionText
											.setBackgroundResource(R.anim.cnr_share_login);
									viewHolder.attentionText.setTextColor(Color
											.parseColor("#999999"));
									viewHolder.attentionText.setText(" 取消订阅 ");
								}
								mBusinessEntry.setSub(true);
								showMessage("订阅成功", 1);
								isSubscribed = 1;
							}
						});

					} else {
						// Failed add: back to blue text and the subscribe label.
						mBackHandler.post(new Runnable() {

							@Override
							public void run() {

								viewHolder.attentionText
										.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText.setTextColor(Color
										.parseColor("#1d71da"));
								viewHolder.attentionText.setText("  订阅  ");
								showMessage("订阅失败", 2);
							}
						});

					}

				} else if ("deleteSubscription".equals(mFeedbackType)) {
					if (code == 103) {
						
						mBackHandler.post(new Runnable() {

							@Override
							public void run() {

								ContentValues values = new ContentValues();
								// Successful delete mirrors the signed-out unsubscribe: flags
								// cleared, articles deleted, view relabelled only if it still
								// shows this entry.
								values.put("isSubscribed", 0);
								values.put("isRead", 0);
								mContentResolver.update(
										Normevio.Business.CONTENT_URI, values,
										"_id=?",
										new String[] { String
												.valueOf(mBusinessEntry.getId()) });

								MobclickAgent.onEvent(mContext, "business_cancel_pv");
								onMSubscribe(false, true);
								if (viewHolder.channelId == mBusinessEntry.getId()) {
									viewHolder.attentionText
											.setBackgroundResource(R.anim.cnr_share_login);
									viewHolder.attentionText.setTextColor(Color
											.parseColor("#1d71da"));
									viewHolder.attentionText.setText("  订阅  ");
								}
								mBusinessEntry.setSub(false);
								deleteSubArticle(String.valueOf(mBusinessEntry.getId()));
								
								showMessage("取消订阅成功", 1);
								isSubscribed = 0;
							}
						});

					} else {
						// Failed delete: back to grey text and the unsubscribe label.
						mBackHandler.post(new Runnable() {

							@Override
							public void run() {

								viewHolder.attentionText
										.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText.setTextColor(Color
										.parseColor("#999999"));
								viewHolder.attentionText.setText(" 取消订阅 ");
								showMessage("取消订阅失败", 2);
							}
						});
					}
				}
			}
		}
	};

	public void setmService(HttpService mService) {
		this.mService = mService;
	}

	class ViewHolder {
		TextView channelName;
		ImageView channelLogo;
		TextView attentionText;
		TextView articleText;
		ProgressBar pro;
		/**
		 * Copied from the entry id in fillItemView; compared with mBusinessEntry.getId() in the
		 * callback to detect a reused view.
		 */
		int channelId;

	}

	private void deleteSubArticle(String sId) {

		ContentValues values = new ContentValues();
		values.put("isSubscribed", 0);
		values.put("isRead", 0);
		// Removes every SubscribedArticles row whose sid column equals sId.
		mContentResolver.delete(
				Normevio.SubscribedArticles.CONTENT_URI,
				"sid=?",
				new String[] { sId });

	}
	
	private void showMessage(int inf,int type){
		// Skipped while the activity is finishing, so a late callback shows no popup; the popup is
		// anchored to the channel name view, and callers pass 1 with success texts and 2 with
		// failure texts.
		if(!mActivity.isFinishing()){
			Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
		}
	}
	
	private void showMessage(String inf,int type){
		if(!mActivity.isFinishing()){
			Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
		}
	}

	public void setSource(String mSource) {
		this.mSource = mSource;
	}
	
	public void onMSubscribe(boolean subscribed,boolean isLogin){
		// uid stays 0 unless isLogin is true and userUid is set; entry id, name, app version and
		// mSource go to BFDAgentUtils with a fixed category label.
		int uid=0;
		if(isLogin){
    		if (!"".equals(Settings.getString(
    				mActivity.getContentResolver(),
    				"userUid"))
    				&& Settings.getString(
    						mActivity.getContentResolver(),
    						"userUid")!= null) {
    			uid=Integer.parseInt(Settings.getString(mContext.getContentResolver(),"userUid"));
    		}    		
    	}
		BFDAgentUtils.onMSubscribe(mContext, "企业", 
				mBusinessEntry.getId(), 
				subscribed, 
				mBusinessEntry.getName(), 
				AndroidUtil.getVersionName(mContext),mSource , uid);
	}

}
