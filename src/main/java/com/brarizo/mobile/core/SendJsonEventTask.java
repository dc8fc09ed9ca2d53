/*
 * Copies the caller's JSON object, sets "method" to the event name and passes the copy to the
 * event thread's queue, leaving the original untouched.
 */
package com.brarizo.mobile.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Queues a copy of the caller's JSON object with "method" set to the event name.
 */
final class SendJsonEventTask implements Runnable
{
	private final EventThread eventThread;
	private final Context context;
	private final JSONObject jsonData;
	private final String eventName;

	SendJsonEventTask(EventThread eventThread, Context context, JSONObject jsonData, String eventName)
	{
		this.eventThread = eventThread;
		this.context = context;
		this.jsonData = jsonData;
		this.eventName = eventName;
	}

	@Override
	public final void run()
	{
		try
		{
			// The round trip through toString builds a separate object, so setting "method" never
			// changes the caller's object. A null object becomes an empty request carrying only
			// "method".
			JSONObject request = jsonData == null ? new JSONObject() : new JSONObject(jsonData.toString());
			request.put("method", eventName);
			eventThread.enqueueRequest(context, request);
		}
		catch (Exception e)
		{
			// Any failure, in parsing the copy or in queueing it, is logged with this message, and
			// the event is dropped.
			Log.e("BfdAgent", "your params error");
		}
	}
}
