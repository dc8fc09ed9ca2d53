/*
 * Runs one server request for an Activity as an AsyncTask and hands back either a parsed object or
 * an error code. onPreExecute, on the UI thread, shows the loading dialog, resets mErrorInfo and
 * obtains the HTTP connector only when a network is connected. doInBackground looks up the
 * command's URL and parser class, fetches and parses the text, and records any failure in
 * mErrorInfo. onPostExecute or onCancelled then releases the Activity.
 */
package com.normevio.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.normevio.BaseActivity;
import com.normevio.R;
import com.normevio.bean.CateBeanList;
import com.normevio.bean.UrlBean;
import com.normevio.exception.ServerCustomException;
import com.normevio.tools.DbManager;
import com.normevio.tools.Logger;
import com.normevio.tools.NewsData;
import com.normevio.tools.UrlMathUtil;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

public class DataRequestTask extends AsyncTask<Object, Void, Object> {
	
	/**
	 * Error codes carried in ErrorInfo; the branches of doInBackground set most of them, and
	 * onDataRequestError receives the result.
	 */
	public static final int NO_ERROR = 0;
	public static final int ERROR_CODE_SERVER = 7;
	public static final int ERROR_CODE_COMMAND = 4;
	public static final int ERROR_CODE_JSON = 2;
	public static final int ERROR_CODE_IO = 1;
	public static final int ERROR_CODE_PROTOCOL = 6;
	public static final int ERROR_CODE_NET = 3;
	public static final int ERROR_CODE_OTHER = 5;
	public static final int ERROR_CODE_XMLERROR = 8;
	
	private static final String KEY_ERROR = "error";
	private static final String KEY_RESPONSE = "response";
	private static final String KEY_TEXT = "text";
	private static final String VALUE_ERROR = "error";
	
	protected BaseActivity mActivity = null;
	protected HttpConnector mHttpConnector = null;
	protected ErrorInfo mErrorInfo = null;
	protected String mServerErrorMsg = "";
	private DbManager dbManager;

	public DataRequestTask(BaseActivity activity) {
		mActivity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Expects params as apiType, httpType and commandId (all Integer) plus a String map of
		// request arguments; these casts sit outside the try, so a wrong type is not turned into
		// an error code.
		int apiType = (Integer) params[0];
		int httpType = (Integer) params[1];
		int commandId = (Integer) params[2];
		final HashMap<String, String> args =(HashMap<String, String>) params[3];
		Object obj = null;

		try {
			Logger.d("commandId = " + commandId);
			// The command id is looked up as its decimal string, e.g. 106000 becomes "106000"; a
			// null result means no entry and gives ERROR_CODE_XMLERROR.
			UrlBean request = UrlMathUtil.getUrlBean(mActivity.getApplication(), Integer.toString(commandId));
			Logger.d(" request = " + request);
			if (request == null) {
				mErrorInfo = new ErrorInfo(ERROR_CODE_XMLERROR);
				mErrorInfo.errorMsg = "XML解析错误,请检查!";
			} else {
				String text = mHttpConnector.sendRequest(apiType, httpType, request.urlPath, args, "UTF-8");
				Logger.d("response = "+text);
				// &amp; is decoded first, so "&amp;lt;" turns into "&lt;" and then into "<";
				// newlines become tabs.
				text = text.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace('\n', '\t');
				// keep the raw response of these commands for later use
				if(commandId == 106000){
					NewsData.getInstatnce().setDataString(text);
				}
				if(commandId == 121000){
					NewsData.getInstatnce().setDataString(text);
				}
				if(commandId == 101000){
					NewsData.getInstatnce().setDataString(text);
				}
				if(commandId == 102000){
					NewsData.getInstatnce().setDataString(text);
				}
				if(commandId == 130000){
					NewsData.getInstatnce().setDataString(text);
				}
				// parserClass must name an IParser with a public no-argument constructor; a
				// missing class, a failed instantiation or a wrong type lands in the final catch
				// as ERROR_CODE_OTHER.
				obj = ((IParser) Class.forName(request.parserClass).newInstance()).parse(mActivity.getApplication(), text);
				// the categories go to the table the lists read their tabs from; those kept already
				// stay where the user put them (CustomActivity)
				if (obj instanceof CateBeanList) {
					dbManager = new DbManager(mActivity).open();
					for (CateBeanList.CateBean sort : ((CateBeanList) obj).getList()) {
						if (!dbManager.hasCate(sort.getId())) {
							dbManager.addCateData(sort.getId(), sort.getParent_id(), sort.getName(), sort.getStatus(), sort.getIcon());
						}
					}
					dbManager.close();
				}
			}
		} catch (NetworkUnavailableException e) {
			Logger.e("Network unavailable", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_NET);
				
		} catch (UndefinedCommandException e) {
			Logger.e("Undefined Command", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_COMMAND);
				
		} catch (IOException e) {
			Logger.e("IO", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_IO);
				
		} catch (JSONException e) {
			Logger.e("", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_JSON);
				
		} catch (ServerCustomException e) {
			Logger.e("", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_SERVER, mServerErrorMsg);
		} catch (Exception e) {
			Logger.e("", e);
			mErrorInfo = new ErrorInfo(ERROR_CODE_OTHER);
		}
		return obj;
	}

	@Override
	protected void onPostExecute(Object result) {
			// A null result with no error leaves the view and the dialog as they are.
			if (mErrorInfo.errorCode == NO_ERROR) {
				if (result != null && !isCancelled()) {
						mActivity.inflateContentViews(result);
						mActivity.dismissLoadingDialog();
				}
		
			} else {
					mActivity.onDataRequestError(mErrorInfo);
					mActivity.dismissLoadingDialog();
			}
			// Drops the Activity reference so the finished task does not keep it alive.
			mActivity = null;
	}

	@Override
	protected void onPreExecute() {
		mActivity.showLoadingDialog(mActivity.getString(R.string.loading_prompt));
		mErrorInfo = new ErrorInfo(NO_ERROR);
		ConnectivityManager connectMgr =(ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectMgr != null) {
			NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				mHttpConnector = HttpConnector.getHttpConnector();
				return;
			}
		}
		// Cancelling here means onCancelled runs instead of onPostExecute; mActivity is nulled
		// only after the dialog and toast have used it.
		cancel(true);
		mActivity.dismissLoadingDialog();
		Toast.makeText(mActivity, " 网络不可用,请检查!", Toast.LENGTH_SHORT).show();
		mActivity = null;
	}

	@Override
	protected void onCancelled() {
		mActivity = null;
		Logger.d("Cancelled");
		// The connector is still null when onPreExecute cancelled before obtaining one.
		if (mHttpConnector != null) {
			mHttpConnector.disconnect();
		}
	}
}
