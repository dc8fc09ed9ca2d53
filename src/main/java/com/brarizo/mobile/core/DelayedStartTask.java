package com.brarizo.mobile.core;

import android.content.Context;

/**
 * Posted by onInit with a delay; starts the process's session on the handler thread.
 */
final class DelayedStartTask implements Runnable
{
	private final EventThread eventThread;
	private final Context context;

	DelayedStartTask(EventThread eventThread, Context context)
	{
		this.eventThread = eventThread;
		this.context = context;
	}

	@Override
	public final void run()
	{
		eventThread.startSession(context);
	}
}
