/*
 * Builds an "MPageEnd" request from the stored page name and type and hands it to the event
 * thread's queue for the stored context.
 */
package com.brarizo.mobile.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * Queues an "MPageEnd" request with the page name and its type ("app" or "page").
 */
final class PageEndTask implements Runnable
{
	private final EventThread eventThread;
	private final Context context;
	private final String pageName;
	private final String pageType;

	PageEndTask(EventThread eventThread, Context context, String pageName, String pageType)
	{
		this.eventThread = eventThread;
		this.context = context;
		this.pageName = pageName;
		this.pageType = pageType;
	}

	@Override
	public final void run()
	{
		try
		{
			JSONObject request = new JSONObject();
			request.put("method", "MPageEnd");
			request.put("page", pageName);
			// With org.json, putting a null value removes the key, so a null name or type yields a
			// request without that key. Any exception, from building or from enqueueRequest, is
			// swallowed and the page end is lost.
			request.put("type", pageType);
			eventThread.enqueueRequest(context, request);
		}
		catch (Exception e)
		{
		}
	}
}
