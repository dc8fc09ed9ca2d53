/*
 * Renders one business row in a subscription list and lets the user subscribe or unsubscribe from
 * the row's button. createItemView builds the row and caches its views in a ViewHolder.
 * fillItemView binds the entry and installs a touch listener. On release, a logged-out user's
 * change is written only to the local Business table. A logged-in user's change is sent through
 * HttpService, and the local table is updated in mCallback once the reply arrives. isSubscribed
 * mirrors the button's current state and picks both the action to take and the colour to restore.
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

import com.normevio.BaseActivityForList;
import com.normevio.R;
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

public class BusinessItem implements IListItem {
	private static final long serialVersionUID = 1L;
	/**
	 * Entry shown by this row; its sub flag sets the first button state and its id keys the
	 * database rows, requests and tracking.
	 */
	private BusinessBean.BusinessEntry mBusinessEntry=null;
	private BaseActivityForList mActivity;

	private Context mContext;

	/**
	 * Holder of the view most recently passed to fillItemView; the touch listener, mCallback and
	 * deleteSubArticle all read it, so they act on whichever view this item last bound.
	 */
	ViewHolder viewHolder=null;
	private ContentResolver mContentResolver;
	private HttpService mService;
	/**
	 * Name of the last request sent, set just before the HttpService call so mCallback can tell an
	 * add reply from a delete reply; a newer request overwrites it.
	 */
	private String mFeedbackType="";
	/**
	 * Created in fillItemView on the calling thread's looper; database writes and view updates
	 * from the callback are posted to it so they run on that thread.
	 */
	private Handler mBackHandler;
	/**
	 * -1 until the first fillItemView, then 1 for subscribed and 0 for not; flipped after each
	 * local change or successful request.
	 */
	private int isSubscribed=-1;//查看当前企业是订阅还是取消订阅状态
	/**
	 * 打点--用户行为采集来源
	 */
	private String mSource;

	public Context getmContext() {
		return mContext;
	}
	/**
	 * A null context is ignored. Any other context is a list screen (SubActivity or
	 * BusinessSubActivity).
	 */
	public void setmContext(Context mContext) {
		if (mContext != null) {
			this.mContext = mContext;
			mContentResolver = mContext.getContentResolver();
			// The cast throws ClassCastException for a context that is not a BaseActivityForList;
			// mActivity supplies the network check, the finishing test and the prompts.
			this.mActivity= (BaseActivityForList)this.mContext;
		}
	}

	public BusinessBean.BusinessEntry getmBusinessEntry() {
		return mBusinessEntry;
	}
	public void setmBusinessEntry(BusinessBean.BusinessEntry mBusinessEntry) {
		this.mBusinessEntry = mBusinessEntry;
	}
	@Override
	public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {

		// Inflated with attachToRoot false so the adapter attaches it; the holder stored as the
		// tag is read back by fillItemView.
		View layout = pLayoutInflater.inflate(R.layout.businesssub_channelright_item, pViewGroup, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.channelName=(TextView)layout.findViewById(R.id.business_channelright_item_tv);
		viewHolder.channelLogo=(ImageView)layout.findViewById(R.id.business_channelright_item_img);
		viewHolder.attentionText=(TextView)layout.findViewById(R.id.business_channelright_item_attention_tv);
		viewHolder.articleText=(TextView)layout.findViewById(R.id.business_channelright_article_title);
		viewHolder.articleText.setTextColor(Color.parseColor("#666666"));
		viewHolder.pro=(ProgressBar)layout.findViewById(R.id.business_channelright_item_pro);
		// The progress bar starts hidden and is shown only while a logged-in request is pending.
		viewHolder.pro.setVisibility(View.GONE);
		layout.setTag(viewHolder);
		return layout;
	}
	@Override
	public void fillItemView(Context context, final View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		// Replaces the holder from any earlier bind, so later touches and callbacks of this item
		// update this view.
		viewHolder=(ViewHolder)pItemView.getTag();
		viewHolder.channelName.setText(mBusinessEntry.getName());
		viewHolder.channelId=mBusinessEntry.getId();
		viewHolder.channelLogo.setTag(mBusinessEntry.getLogo());
		viewHolder.articleText.setText(mBusinessEntry.getA_title());
		viewHolder.pro.setVisibility(View.GONE);//设置进度条隐藏

		// Without an image loader the default logo is shown; with one, the same drawable is passed
		// for both fallback images.
		if (pImageLoader != null) {
			pImageLoader.loadImage(mBusinessEntry.getLogo(), viewHolder.channelLogo, R.drawable.ic_corplogo, R.drawable.ic_corplogo);
		} else {
			viewHolder.channelLogo.setImageResource(R.drawable.ic_corplogo);
		}
		//根据数据判断是否已经订阅
		if(mBusinessEntry.isSub()){
			viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
          	viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
          	viewHolder.attentionText.setText(" 取消订阅 ");
          	isSubscribed=1;
		}else {
			viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
          	viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
          	viewHolder.attentionText.setText("  订阅  ");
          	isSubscribed=0;
		}

             // A new Handler is made on each bind; runnables posted to an older one still run on
             // the same looper.
             mBackHandler= new Handler();
                //设置触摸事件
		viewHolder.attentionText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//按下	
				  if(event.getAction()==MotionEvent.ACTION_DOWN){
					 viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login_s);
					 viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
					 
				 }
				 //抬起
				  if(event.getAction()==MotionEvent.ACTION_CANCEL){
					  viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
					  viewHolder.attentionText.setTextColor(Color.parseColor(isSubscribed==1 ? "#999999" : "#1d71da"));
				  }
				  // On release the branch is chosen from the network state, the login state and
				  // isSubscribed, e.g. online, logged in and isSubscribed 1 leads to a delete
				  // request.
				  if(event.getAction()==MotionEvent.ACTION_UP){
					  //有网
					  if (mActivity.isNetConnected()) {
						  //判断当前是否是登录状态，如果没有登录，只在本地数据库中修改订阅状态，同步状态设为未同步
							  if("".equals(Settings.getString(mActivity.getContentResolver(),"userUid")) || Settings.getString(mActivity.getContentResolver(),"userUid")==null){
								  // A local unsubscribe clears isSubscribed and isRead for the
								  // row, removes the business's subscribed articles and flips the
								  // button at once.
								  if(isSubscribed ==1){
									  //取消订阅
									  mBackHandler.post(new Runnable() {

										@Override
										public void run() {
											ContentValues values = new ContentValues();
											values.put("isSubscribed", 0);
											values.put("isRead", 0);
											mContentResolver.update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(viewHolder.channelId)});
										}
									});
									  MobclickAgent.onEvent(mContext, "business_cancel_pv");
									  onMSubscribe(false,false);
					                  viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
				                      viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
				                      viewHolder.attentionText.setText("  订阅  ");
				                      mBusinessEntry.setSub(false);
				                      deleteSubArticle(String.valueOf(viewHolder.channelId));
				                      showMessage("取消订阅成功", 1);
				                      isSubscribed=0;
								  }else{
									//添加订阅状态
									  mBackHandler.post(new Runnable() {
										
										@Override
										public void run() {
											ContentValues values = new ContentValues();
											values.put("isSynchronous", 0);
											values.put("isSubscribed", 1);
											mContentResolver.update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(viewHolder.channelId)});
											
										}
									});
									MobclickAgent.onEvent(mContext, "business_sub_pv");
									onMSubscribe(true,false);
									viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
		                            viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
		                            viewHolder.attentionText.setText(" 取消订阅 ");
		                            mBusinessEntry.setSub(true);
				                    showMessage("订阅成功", 1);//订阅成功
				                    isSubscribed=1;
								  }
								
							  }else {//已经登录了，分订阅还是取消订阅
								// Logged in: the button shows white text and the progress bar
								// until mCallback handles the reply; the label and isSubscribed
								// change only there.
								if(isSubscribed ==1){
									//判断当前是否有网络
									if(mActivity.isNetConnected()){
										//取消订阅
										deleteSubscription(Settings.getString(mActivity.getContentResolver(),"userUid"), "a"+mBusinessEntry.getId());
										//请求期间显示进度条
										viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
										viewHolder.attentionText.setText(" 取消订阅 ");
							            viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
							            viewHolder.pro.setVisibility(View.VISIBLE);
									}else{//当前无网的情况下需要将其他颜色改变
										showMessage(R.string.unavailable_network2, 2);//当前网络不可用
										 viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
									     viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
									}
								}else {//添加订阅
									// userUid is parsed as an int here, so a stored value that is
									// not numeric throws NumberFormatException.
									addSubscription(Integer.parseInt(Settings.getString(mActivity.getContentResolver(),"userUid")), mBusinessEntry.getId(), 1, mBusinessEntry.getName(), mBusinessEntry.getLogo(), 0);
									viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
									viewHolder.attentionText.setTextColor(Color.parseColor("#ffffff"));
							        viewHolder.attentionText.setText("  订阅  ");
							        viewHolder.pro.setVisibility(View.VISIBLE);
								}
								
						     }
					        
					}else {//当前没有网络
						// With no network nothing is changed; only the normal colour of the
						// current state replaces the pressed look.
						showMessage(R.string.unavailable_network2, 2);//当前网络不可用
	                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
	                    if(isSubscribed!=1){
	                    	viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
	                    }else {
	                    	viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
						}
						
					}
				 }
				 
				// Returns true for every event, so the view's own touch handling never receives
				// them.
				return true;
			}
		});
		
	}
	
	/**
	 * channelId records which business was last bound to the view, so the add callback can check
	 * whether the view still shows this item.
	 */
	class ViewHolder {
		  TextView channelName;
		  ImageView channelLogo;
		  TextView attentionText;
		  TextView articleText;
		  int channelId;
		  ProgressBar pro;
	}

	/**
	 * 添加企业订阅信息
	 */
	private void addSubscription(int uId,int sId,int sType,String sName,String sIcon,int prior) {
		  if (mService != null) {
	         mFeedbackType="addSubscription";
	         mService.addSubscription(uId, sId, sType, sName, sIcon, prior, mCallback);
		   }
		  
	}
	  /**
	   * 删除订阅信息
	   */
	private void deleteSubscription(String uid,String ids) {
		  if (mService != null) {
		     mFeedbackType="deleteSubscription";
	         mService.deleteSubscription(uid, ids, mCallback);
		  }
	}


	 /**
	  * Only ErrorInfo results are acted on, and an error code of 103 is treated as success. Any
	  * other code restores the button to its previous look and shows a failure prompt. Every
	  * branch posts its work to mBackHandler.
	  */
	 private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object result) {
			if (result instanceof ErrorInfo) {
				ErrorInfo errorInfo = (ErrorInfo) result;
				int errorCode = errorInfo.getErrorCode();
				
				if ("addSubscription".equals(mFeedbackType)) {//点击订阅按钮

					  //返回的是成功
					  if(errorCode==103){//订阅成功
						mBackHandler.post(new Runnable() {
							
							@Override
							public void run() {
							   ContentValues values = new ContentValues();
							   //改变已经订阅的文件列表的订阅状态
						       values.put("isSubscribed", 1);
						       values.put("isSynchronous", 0);
						       mContentResolver.update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(mBusinessEntry.getId())});
							   MobclickAgent.onEvent(mContext, "business_sub_pv");
							   // isLogin true makes onMSubscribe report the stored user id.
							   onMSubscribe(true,true);
							   // If the holder has since been bound to another business, only
							   // isSubscribed is updated and that view is left alone; e.g. a
							   // request for id 7 while the holder shows id 9 returns here.
							   if (viewHolder.channelId != mBusinessEntry.getId()) {
								   isSubscribed=1;
								   return;
							   }
				               viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
				               viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
				               viewHolder.attentionText.setText(" 取消订阅 ");
				               viewHolder.pro.setVisibility(View.GONE);
				               showMessage("订阅成功", 1);//订阅成功
				               isSubscribed=1;
							}
						});
				       
					   }else {// 订阅失败
						  mBackHandler.post(new Runnable() {
							
							@Override
							public void run() {
					            viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
				                viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
				                viewHolder.attentionText.setText("  订阅  ");
				                viewHolder.pro.setVisibility(View.GONE);
				                showMessage("订阅失败", 2);//订阅失败
							}
						});
						
					}
					
					
				} else if ("deleteSubscription".equals(mFeedbackType)) {//取消订阅

					  //返回的是成功
					  if(errorCode==103){//取消订阅成功
						  
						  //需要删除该企业下的已经订阅的文章和清除数据库中改企业记录和订阅是的状态改为未订阅状态
						 mBackHandler.post(new Runnable() {
							
							@Override
							public void run() {
								ContentValues values = new ContentValues();
								//改变已经订阅的文件列表的订阅状态
								values.put("isSubscribed", 0);
								values.put("isRead", 0);
								mContentResolver.update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(viewHolder.channelId)});
								viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
								viewHolder.attentionText.setTextColor(Color.parseColor("#1d71da"));
								viewHolder.attentionText.setText("  订阅  ");
								viewHolder.pro.setVisibility(View.GONE);
								deleteSubArticle(String.valueOf(viewHolder.channelId));
								showMessage("取消订阅成功", 1);//取消订阅成功
								isSubscribed=0;//取消订阅
								// 访问自己的打点统计
								MobclickAgent.onEvent(mContext, "business_cancel_pv");
								onMSubscribe(false,true);
							}
						});
						
					   }else {//取消订阅失败
						 // On failure the button returns to its subscribed look and isSubscribed
						 // stays 1.
						 mBackHandler.post(new Runnable() {

							@Override
							public void run() {
			                    viewHolder.attentionText.setBackgroundResource(R.anim.cnr_share_login);
			                    viewHolder.attentionText.setTextColor(Color.parseColor("#999999"));
				                viewHolder.attentionText.setText(" 取消订阅 ");
				                viewHolder.pro.setVisibility(View.GONE);
				                showMessage("取消订阅失败", 2);//取消订阅失败
							}
						});
						
					}

				}

			}
		}
	};
	/**
	 * Mark the business as unsubscribed and remove its subscribed articles
	 */
	private void deleteSubArticle(String sId){
		// Runs on the calling thread through mContentResolver, so setmContext must have been
		// called first; the Business row is matched by viewHolder.channelId and the articles by
		// sId.
		ContentValues values = new ContentValues();
		//改变已经订阅的文件列表的订阅状态
		values.put("isSubscribed", 0);
		values.put("isSynchronous", 0);
		mContentResolver.update(Normevio.Business.CONTENT_URI, values, "_id=?", new String[]{String.valueOf(viewHolder.channelId)});
		mContentResolver.delete(Normevio.SubscribedArticles.CONTENT_URI,
			"sid=?",
			new String[]{sId});
	}

	public void setmService(HttpService pService) {
		mService = pService;
	}

	private void showMessage(int inf,int type){
		//如果当前Activity已经结束，不再显示提示框
		if (!mActivity.isFinishing()) {
			Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
		}
	}
	
	private void showMessage(String inf,int type){
		//如果当前Activity已经结束，不再显示提示框
		if (!mActivity.isFinishing()) {
			Utils.showPromptWindow(mActivity, viewHolder.channelName, inf, type);
		}
	}
	public void setSource(String source){
		this.mSource=source;
	}

	
	/**
	 * uid stays 0 for local changes (isLogin false) or when userUid is empty or null; otherwise
	 * the stored value is parsed, e.g. "1025" gives 1025.
	 */
	public void onMSubscribe(boolean isSub,boolean isLogin) {
		int uid = 0;
		if (isLogin) {
			if (!"".equals(Settings.getString(mContext.getContentResolver(), "userUid"))
					&& Settings.getString(mContext.getContentResolver(), "userUid") != null) {
				uid = Integer.parseInt(Settings.getString(mContext.getContentResolver(), "userUid"));
			}
		}
		// Reports the change with the category label, the entry's id and name, the app version,
		// mSource and uid.
		BFDAgentUtils.onMSubscribe(mContext, "企业", mBusinessEntry.getId(), isSub, mBusinessEntry.getName(),
				AndroidUtil.getVersionName(mContext), mSource, uid);
	}
}
