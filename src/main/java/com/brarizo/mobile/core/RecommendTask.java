/*
 * Performs one recommendation request synchronously on whichever thread runs it. It reads appKey,
 * gid and sessionId from the event thread, and fills in missing values from AgentConfig or local
 * storage. It always ends by sending one message to the callback handler, whether the request
 * succeeded or failed.
 */
package com.brarizo.mobile.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brarizo.mobile.config.AgentConfig;
import com.brarizo.mobile.util.CommonUtils;
import com.brarizo.mobile.util.HttpClient;
import com.brarizo.mobile.util.LocalStorage;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts {"appkey", "gid", "sid", "v", "requests": {"method": recommendId, ...params}} to the
 * recommendation path and hands the answer's item array (element 2 of [code, msg, items]) to the
 * callback handler as an EventThread.EventMessage named after the recommendation id. When the
 * request fails or the code is not 0, the message carries no data (null).
 */
final class RecommendTask implements Runnable
{
	private final EventThread eventThread;
	private final Context context;
	private final Map params;
	private final String recommendId;
	private final Handler callback;

	RecommendTask(EventThread eventThread, Context context, Map params, String recommendId, Handler callback)
	{
		this.eventThread = eventThread;
		this.context = context;
		this.params = params;
		this.recommendId = recommendId;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		JSONArray data = null;
		try
		{
			// Each identity value falls back in turn: an empty app key comes from config, an empty
			// gid from the stored "bfd_gid", and an empty host from the stored "bfd_host".
			// sessionId has no fallback and is sent as it is.
			String appKey = eventThread.appKey;
			if (CommonUtils.isEmpty(appKey))
			{
				appKey = AgentConfig.getInstance().getAppKey();
			}
			String gid = eventThread.gid;
			if (CommonUtils.isEmpty(gid))
			{
				gid = LocalStorage.getString(context, "bfd_gid");
			}
			String host = AgentConfig.getInstance().getHost();
			if (CommonUtils.isEmpty(host))
			{
				host = LocalStorage.getString(context, "bfd_host");
			}
			JSONObject request = params == null ? new JSONObject() : new JSONObject(params);
			// "method" is put after copying params, so it overrides any "method" key the caller
			// passed in.
			request.put("method", recommendId);
			JSONObject jsonData = new JSONObject();
			jsonData.put("appkey", appKey);
			jsonData.put("gid", gid);
			jsonData.put("sid", eventThread.sessionId);
			jsonData.put("v", "1.0.0");
			jsonData.put("requests", request);
			byte[] body = jsonData.toString().getBytes("UTF-8");
			String response;
			// Request type 2 selects HTTPS; any other value sends plain HTTP to the same host and
			// path.
			if (AgentConfig.getInstance().getRequestType() == 2)
			{
				response = HttpClient.postHttps(host, AgentConfig.getInstance().getRecPath(), body, "POST", null);
			}
			else
			{
				response = HttpClient.postHttp(host, AgentConfig.getInstance().getRecPath(), body, "POST", null);
			}
			if (!CommonUtils.isEmpty(response))
			{
				JSONArray result = new JSONArray(response);
				// Example: "[0,\"ok\",[...]]" sets data to the inner array, while "[1,\"bad
				// key\"]" logs "bad key" and leaves data null. A non-numeric first element throws,
				// which is caught below.
				if (result.getInt(0) == 0)
				{
					data = result.getJSONArray(2);
				}
				else
				{
					Log.e("BfdAgent", result.optString(1));
				}
			}
		}
		catch (Exception e)
		{
			Log.e("BfdAgent", "recommend failed: " + e);
		}
		// Sent with what = 0 outside the try, so the callback always hears back once per task,
		// with null data after any failure.
		Message.obtain(callback, 0, new EventThread.EventMessage(recommendId, data)).sendToTarget();
	}
}
