/*
 * Bridges a Handler to a BfdAgent.Runnable, passing the name and data of each delivered
 * EventThread.EventMessage to it.
 */
package com.brarizo.mobile;

import android.os.Handler;
import android.os.Message;

import com.brarizo.mobile.core.EventThread;

final class RecommendHandlerCallback implements Handler.Callback
{
	private final BfdAgent.Runnable callback;

	RecommendHandlerCallback(BfdAgent.Runnable callback)
	{
		this.callback = callback;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler.Callback#handleMessage(android.os.Message )
	 */
	@Override
	public final boolean handleMessage(Message msg)
	{
		// msg.obj must hold an EventMessage, or the cast fails.
		EventThread.EventMessage message = (EventThread.EventMessage) (msg.obj);
		this.callback.run(message.name, message.data);
		return true;
	}
}
