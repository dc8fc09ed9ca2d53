/*
 * Turns a caller's parameter map into a request object, tags it with the event name under
 * "method", and passes it to the event thread's queue.
 */
package com.brarizo.mobile.core;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Queues a request {"method": eventName, ...params}.
 */
final class SendEventTask implements Runnable
{
	private final EventThread eventThread;
	private final Context context;
	private final Map params;
	private final String eventName;

	SendEventTask(EventThread eventThread, Context context, Map params, String eventName)
	{
		this.eventThread = eventThread;
		this.context = context;
		this.params = params;
		this.eventName = eventName;
	}

	@Override
	public final void run()
	{
		try
		{
			// A null map becomes an empty object. "method" is set afterwards, so it overrides any
			// "method" entry in params.
			JSONObject request = params == null ? new JSONObject() : new JSONObject(params);
			request.put("method", eventName);
			eventThread.enqueueRequest(context, request);
		}
		catch (Exception e)
		{
			// Any failure, in the copy or in enqueueRequest, is logged with the same message, and
			// the event is dropped.
			Log.e("BfdAgent", "your params error");
		}
	}
}
