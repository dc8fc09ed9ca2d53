package com.brarizo.mobile;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brarizo.mobile.config.AgentConfig;
import com.brarizo.mobile.core.EventThread;
import com.brarizo.mobile.core.JsBridge;
import com.brarizo.mobile.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BfdAgent
{
	/**
	 * getInstance blocks until the handler thread's looper is ready, so the first use of BfdAgent
	 * waits for it and every later call finds a handler.
	 */
	private static final EventThread core = EventThread.getInstance();

	/**
	 * Reports an error log as an "MError" event.
	 * 
	 * @param context
	 * @param error
	 *            report error log.
	 */
	public static void onReportError(Context context, String error)
	{
		// Like the other report and event calls, this only posts a task to the handler thread and
		// sends nothing here.
		Map map = new HashMap();
		map.put("error", error);
		core.sendEvent(context, "MError", map);
	}

	/**
	 * Reports the stack trace of an exception as an "MError" event.
	 * 
	 * @param context
	 * @param ex
	 */
	public static void onReportError(Context context, Throwable ex)
	{
		Map map = new HashMap();
		map.put("error", CommonUtils.getStackTrace(ex));
		core.sendEvent(context, "MError", map);
	}

	/**
	 * Enables or disables debug mode. In debug mode requests are reported in real time and extra errors are logged.
	 * 
	 * @param debugMode
	 */
	public static void setDebugMode(boolean debugMode)
	{
		AgentConfig.getInstance().setDebugMode(debugMode);
	}

	/**
	 * Marks the end of a page started with BfdAgent.onPageStart. The page name is the key and can not be empty.
	 * 
	 * @param context
	 * @param pageName
	 */
	public static void onPageEnd(Context context, String pageName)
	{
		core.pageEnd(context, pageName, "page");
	}

	/**
	 * Marks the start of a page, to be closed with BfdAgent.onPageEnd. The page name is the key and can not be empty.
	 * 
	 * @param context
	 * @param pageName
	 */
	public static void onPageStart(Context context, String pageName)
	{
		core.pageStart(context, pageName, "page");
	}

	/**
	 * Closes the "app" page opened by onResume. The key is the Context's simple class name, so a
	 * pause must come from the same class as its resume.
	 */
	public static void onPause(Context context)
	{
		String pagename = context.getClass().getSimpleName();
		core.pageEnd(context, pagename, "app");
	}

	/**
	 * Opens an "app" page. After a pause at least as long as the session timeout, this also starts
	 * a new session.
	 */
	public static void onResume(Context context)
	{
		String pagename = context.getClass().getSimpleName();
		core.pageStart(context, pagename, "app");
	}

	/**
	 * Reports a custom user behavior event as an "MEvent" event.
	 * 
	 * @param context
	 * @param eventName
	 * @param eventId
	 */
	public static void onEvent(Context context, String eventName, String eventId)
	{
		Map map = new HashMap();
		map.put("name", eventName);
		map.put("id", eventId);
		core.sendEvent(context, "MEvent", map);

	}

	/**
	 * Reports a custom user behavior event with extra parameters as an "MEvent" event.
	 * 
	 * @param context
	 * @param eventName
	 * @param eventId
	 * @param params
	 */
	public static void onEvent(Context context, String eventName, String eventId, Map params)
	{
		// Any exception while building the event, including converting params, drops the event
		// after logging.
		try
		{
			Map map = new HashMap();
			map.put("name", eventName);
			map.put("id", eventId);
			if (params != null)
			{
				JSONObject jsonObj = new JSONObject(params);
				map.put("params", jsonObj);
			}
			core.sendEvent(context, "MEvent", map);

		}
		catch (Exception e)
		{
			Log.e("BfdAgent", "your params error");
		}
	}

	/**
	 * Initializes the tracker
	 * 
	 * @param context
	 * @param appkey
	 * @param channel
	 * @param netType
	 * @param host
	 * @param isCatchException
	 */
	public static void onInit(Context context, String appkey, String channel, String netType, String host, boolean isCatchException)
	{
		core.onInit(context, appkey, channel, netType, host, isCatchException);
	}

	/**
	 * With no host, core.onInit logs and returns before scheduling the session start.
	 */
	public static void onInit(Context context, String appkey, String channel, String netType, boolean isCatchException)
	{
		core.onInit(context, appkey, channel, netType, null, isCatchException);
	}

	/**
	 * Saves the pending requests before the process is killed
	 * 
	 * @param context
	 */
	public static void onKillProcess(Context context)
	{
		core.onKillProcess(context);
	}

	/**
	 * Reports a JSON event under the given method name. Nothing is sent if the method is empty.
	 * 
	 * @param context
	 * @param method
	 * @param params
	 */
	public static void onEvent(Context context, String method, JSONObject params)
	{
		// An empty method is dropped without a log, unlike the Map overload below.
		if (!CommonUtils.isEmpty(method))
		{
			core.sendJsonEvent(context, method, params);
		}
	}

	public static void onEvent(Context context, String method, Map params)
	{
		if (!CommonUtils.isEmpty(method))
		{
			core.sendEvent(context, method, params);
		}
		else
		{
			Log.e("BfdAgent", "eventName is null");
		}
	}

	/**
	 * Sets up the JavaScript interface on the given webview.
	 * 
	 * @param context
	 * @param webView
	 * @param webChromeClient
	 */
	public static void setJSInterface(Context context, WebView webView, WebChromeClient webChromeClient)
	{
		new JsBridge(context, webView, webChromeClient);
	}

	/**
	 * Sets up the JavaScript interface on the given webview.
	 * 
	 * @param context
	 * @param webView
	 */
	public static void setJSInterface(Context context, WebView webView)
	{
		new JsBridge(context, webView);
	}

	/**
	 * Requests recommendations; the result is passed to the runnable.
	 * 
	 * @param context
	 * 
	 * @param recommendId
	 * @param params
	 * @param runnable
	 */
	public static void recommend(Context context, String recommendId, Map params, Runnable runnable)
	{
		// The Handler is bound to the calling thread's looper, so the runnable runs on that
		// thread. recommend must therefore be called from a thread that has a looper.
		Handler handler = new Handler(new RecommendHandlerCallback(runnable));
		core.recommend(context, recommendId, params, handler);
	}

	/**
	 * Receives the method name and data array of a recommendation result.
	 */
	public abstract static class Runnable
	{
		public abstract void run(String method, JSONArray data);
	}
}
