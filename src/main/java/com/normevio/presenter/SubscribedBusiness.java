/*
 * Subscribes or unsubscribes the current user to a business and reports the result. With no user
 * uid, it flips the isSubscribed flag in the local Normevio business table directly. Otherwise, if
 * the hosting activity is connected to the network, it calls HttpService and applies the same
 * local update in the async callback. Results reach SubBusinessListener.finish through a Handler
 * message, and each successful change is reported to MobclickAgent and BFDAgentUtils. The sid,
 * sname and mFeedbackType fields are overwritten on every call, so one instance should carry one
 * request at a time, and the listener must be set before subBusiness runs.
 */
package com.normevio.presenter;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.normevio.BaseActivity;
import com.normevio.BaseActivityForList;
import com.normevio.data.BusinessBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SubscribedBusiness {
	
	private Context mContext = null;
	private BaseActivity mBaseActivity = null;
	private BaseActivityForList mBaseActivityForList = null;
	private String mCaseActivityName = "";
	private ContentResolver mContentResolver = null;
	private static final int SUCCESS = 0;
	private static final int FAILED = 1;
	/**
	 * Cached from the last entry passed to subBusiness, so the async callback and onMSubscribe act
	 * on that same business.
	 */
	private int sid = 0;
	private String sname = "";
	private String mSource;
	private HttpService mService = null;
	private String mFeedbackType = "";
	private SubBusinessListener mSubBusinessListener = null;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so finish
	 * runs on that thread. It calls the listener without a null check, so setmSubBusinessListener
	 * must be called first.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case SUCCESS:
				mSubBusinessListener.finish(true);
				break;
			case FAILED:
				mSubBusinessListener.finish(false);
				break;
			}
		}
	};
	
	public interface SubBusinessListener{
		public void finish(boolean success);
	}

	/**
	 * Only the strings "BaseActivity" and "BaseActivityForList" cast the context to an activity.
	 * With any other string both stay null, and the logged-in paths of subBusiness then do nothing
	 * and never notify the listener.
	 */
	public SubscribedBusiness(Context context, String caseActivityName){
		mContext = context;
		mContentResolver = context.getContentResolver();
		mCaseActivityName = caseActivityName;
		if ("BaseActivity".equals(caseActivityName)){
			mBaseActivity = (BaseActivity) context;
		}else if("BaseActivityForList".equals(caseActivityName)){
			mBaseActivityForList = (BaseActivityForList) context;
		}
	}
	
	/**
	 * The context argument is used only for the analytics event. The service is stored so
	 * addSubscription and deleteSubscription can reach it. A null entry returns without sending
	 * any message.
	 */
	public void subBusiness(Context context, String userUid, BusinessBean.BusinessEntry mCorpEntry, HttpService mService){
		
		//1.获取Service
		this.mService = mService;
		
		//2.逻辑
		if (mCorpEntry != null) {
			sid = mCorpEntry.getId();
			sname = mCorpEntry.getName();
			if (!mCorpEntry.isSub()) {// 未订阅

				// The local subscribe is taken when userUid is null or empty. isSynchronous 0 marks
				// the row as not yet pushed to the server.
				if (userUid == null || "".equals(userUid)) {// token为null(用户未登录，将id插入本地库，缓存)

					ContentValues values = new ContentValues();
					values.put("isSynchronous",0);
					values.put("isSubscribed",1);
					mContentResolver.update(Normevio.Business.CONTENT_URI, values,"_id=?",new String[] { String.valueOf(mCorpEntry.getId()) });
					MobclickAgent.onEvent(context, "business_sub_pv");
					
					// The flag false keeps the uid reported to analytics at 0 for this offline
					// path.
					this.onMSubscribe(true, false);
					this.mHandler.sendEmptyMessage(SUCCESS);
				} else {// 用户已登录

					if ("BaseActivity".equals(mCaseActivityName) && mBaseActivity != null) {
						if (mBaseActivity.isNetConnected()) {
							// 远程交互
							addSubscription(Integer.parseInt(Settings.getString(
									mBaseActivity.getContentResolver(),"userUid")), mCorpEntry.getId(),
									1, mCorpEntry.getName(), mCorpEntry.getLogo(), 0);
						} else {
							mCorpEntry.isSub();
						}
					} else if ("BaseActivityForList".equals(mCaseActivityName) && mBaseActivityForList != null) {
						if (mBaseActivityForList.isNetConnected()) {
							// 远程交互
							addSubscription(Integer.parseInt(Settings.getString(
									mBaseActivityForList.getContentResolver(),"userUid")), mCorpEntry.getId(),
									1, mCorpEntry.getName(), mCorpEntry.getLogo(), 0);
						} else {
							mCorpEntry.isSub();
						}
					}
				}
			} else {// 已订阅
				// Only an empty string takes the local cancel. The row's isRead flag is cleared
				// along with isSubscribed.
				if ("".equals(userUid)) {// 取消本地订阅
					ContentValues values = new ContentValues();
					values.put("isSubscribed",0);
					values.put("isRead",0);
					mContentResolver.update(Normevio.Business.CONTENT_URI, values,"_id=?",new String[] { String.valueOf(mCorpEntry.getId()) });
					this.mHandler.sendEmptyMessage(SUCCESS);
					MobclickAgent.onEvent(context, "business_cancel_pv");
					this.onMSubscribe(false, false);
				} else {

					if ("BaseActivity".equals(mCaseActivityName) && mBaseActivity != null) {
						if (mBaseActivity.isNetConnected()) {
							// 远程
							deleteSubscription(Settings.getString(mBaseActivity
									.getContentResolver(),"userUid"), "a"+ mCorpEntry.getId());
						} else {
							mCorpEntry.isSub();
						}
					} else if ("BaseActivityForList".equals(mCaseActivityName) && mBaseActivityForList != null) {
						if (mBaseActivityForList.isNetConnected()) {
							// 远程
							deleteSubscription(Settings.getString(mBaseActivityForList
									.getContentResolver(),"userUid"), "a"+ mCorpEntry.getId());
						} else {
							mCorpEntry.isSub();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds a single-insert batch for a new business row, marked isSynchronous 0 and stamped with
	 * the current epoch milliseconds as a string. A null entry does nothing. RemoteException and
	 * OperationApplicationException are logged and swallowed, so the caller cannot tell whether
	 * the insert happened.
	 */
	public static void addBusinessEntry(BusinessBean.BusinessEntry mCorpEntry, Context mContext) {

		ContentValues values = new ContentValues();
		if (mCorpEntry != null) {

			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			values.put("_id", mCorpEntry.getId());
			values.put("name", mCorpEntry.getName());
			values.put("logo", mCorpEntry.getLogo());
			values.put("isSynchronous",0);
			values.put("a_id", mCorpEntry.getA_id());
			values.put("a_title", mCorpEntry.getA_title());
			values.put("a_type", mCorpEntry.getA_type());
			values.put("a_url", mCorpEntry.getA_url());
			values.put("insertTime", String.valueOf(System.currentTimeMillis()));
			operations.add(ContentProviderOperation.newInsert(Normevio.Business.CONTENT_URI).withValues(values).build());

			if (operations != null && mContext != null) {
				ContentResolver resolver = mContext.getContentResolver();
				try {
					// This authority must match the one registered for the Normevio provider.
					resolver.applyBatch("com.normevio.provider.Normevio", operations);
				} catch (RemoteException e) {
					Logger.d("", e);
				} catch (OperationApplicationException e) {
					Logger.d("", e);
				}
			}

		}
	}
	
	/**
	 * Always returns a bean with a non-null list. The list is empty when the context is null, the
	 * cursor is null, or no row matches. The selection qualifies _id with the alias "a", which the
	 * provider's query must define.
	 */
	public static BusinessBean searchBusinessEntry(int id, Context mContext) {

		BusinessBean mBean = new BusinessBean();
		mBean.setCorpList(new ArrayList<BusinessBean.BusinessEntry>());

		if (mContext != null) {

			ContentResolver mResolver = mContext.getContentResolver();
			Cursor cursor = mResolver.query(Normevio.Business.CONTENT_URI, null,
					"a._id=?", new String[] {String.valueOf(id) }, null);
			while (cursor != null && cursor.moveToNext()) {

				BusinessBean.BusinessEntry corpEntry = mBean.new BusinessEntry();
				// 2.获取字段
				int isSub = cursor.getInt(cursor.getColumnIndex("isSubscribed"));
				String corpLogo = cursor.getString(cursor.getColumnIndex("logo"));
				String corpName = cursor.getString(cursor.getColumnIndex("name"));
				String founder = cursor.getString(cursor.getColumnIndex("founder"));
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String goodNUm = cursor.getString(cursor.getColumnIndex("goodNum"));
				String badNum = cursor.getString(cursor.getColumnIndex("badNum"));
				// 3.设置属性

				corpEntry.setId(id);
				corpEntry.setLogo(corpLogo);
				corpEntry.setName(corpName);
				corpEntry.setUrl(url);
				corpEntry.setFounder(founder);
				corpEntry.setGoodNum(goodNUm);
				corpEntry.setBadNum(badNum);
				// 4.订阅判断
				if (isSub == 1) {
					corpEntry.setSub(true);
				} else {
					corpEntry.setSub(false);
				}
				mBean.getCorpList().add(corpEntry);

			}
			if (cursor != null) {
				// The cursor is closed only after the loop. An exception thrown inside the loop
				// would skip this close.
				cursor.close();
			}
		}
		return mBean;
	}
	
	/**
	 * Only ErrorInfo results are handled, and code 103 is the one treated as success for both
	 * operations. Any other code sends FAILED. A result that is not an ErrorInfo sends no message,
	 * so the listener is not called.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(Object obj) {
			if (obj instanceof ErrorInfo) {
				ErrorInfo error = (ErrorInfo) obj;
				int errorCode = error.getErrorCode();
				if ("addSubscription".equals(mFeedbackType)) {
					if (errorCode == 103) {
						ContentValues values = new ContentValues();
						values.put("isSubscribed",1);
						values.put("isSynchronous",0);
						// Writes with the cached sid, so a second subBusiness call made before
						// this reply arrives would redirect the update to the newer business.
						mContentResolver.update(Normevio.Business.CONTENT_URI, values,"_id=?",new String[] { String.valueOf(sid) });
						
						//统计友盟
						MobclickAgent.onEvent(mContext, "business_sub_pv");
						
						// The flag true lets onMSubscribe report the stored numeric uid.
						onMSubscribe(true, true);
						
						mHandler.sendEmptyMessage(SUCCESS);
					}else{
						mHandler.sendEmptyMessage(FAILED);
					}
				} else if("deleteSubscription".equals(mFeedbackType)){
					if (errorCode == 103) {
						ContentValues values = new ContentValues();
						values.put("isSubscribed",0);
						values.put("isRead",0);
						mContentResolver.update(Normevio.Business.CONTENT_URI, values,"_id=?",new String[] { String.valueOf(sid) });
						
						//统计
						MobclickAgent.onEvent(mContext, "business_cancel_pv");
						
						onMSubscribe(false, true);
						mHandler.sendEmptyMessage(SUCCESS);
					}else{
						mHandler.sendEmptyMessage(FAILED);
					}
				}
			}
		}
	};
	
	/**
	 * mFeedbackType is set before the request so the shared callback knows which reply it is
	 * handling. If mService is null, no request is made and the listener is never notified.
	 */
	private void addSubscription(int uid, int sid, int stype, String sname,
			String sicon, int priority) {
		if (mService != null){
			mFeedbackType = "addSubscription";
			mService.addSubscription(uid, sid, stype, sname, sicon, priority,
					mCallback);
		}
	}
	
	/**
	 * Same rule as addSubscription: with no service, nothing is sent and no message follows.
	 */
	private void deleteSubscription(String id, String sid){
		if (mService != null){
			mFeedbackType = "deleteSubscription";
			mService.deleteSubscription(id, sid, mCallback);
		}
	}
	
	public void setmSubBusinessListener(SubBusinessListener mSubBusinessListener) {
		this.mSubBusinessListener = mSubBusinessListener;
	}
	
	public void setSource(String source){
		this.mSource = source;
	}
	
	/**
	 * 订阅行为统计
	 * @param subscribe 是否订阅
	 * @param isLogin 是否已登录
	 */
	public void onMSubscribe(boolean subscribe, boolean isLogin) {
		int uid = 0;
		if (isLogin && !"".equals(Settings.getString(mContext
				.getContentResolver(), "userUid"))
				&& Settings.getString(mContext
						.getContentResolver(), "userUid") != null) {
			uid = Integer.parseInt(Settings.getString(mContext
					.getContentResolver(), "userUid"));
		}
		BFDAgentUtils.onMSubscribe(mContext, "企业",sid, subscribe, sname, AndroidUtil.getVersionName(mContext), mSource, uid);
	}

}
