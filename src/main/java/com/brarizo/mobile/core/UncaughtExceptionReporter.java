/*
 * Chains into the default uncaught exception handler: a crash is reported as an MError event,
 * pending requests are saved through BfdAgent.onKillProcess, and then the handler installed before
 * takes over.
 */
package com.brarizo.mobile.core;

import android.content.Context;

import com.brarizo.mobile.BfdAgent;
import com.brarizo.mobile.util.CommonUtils;

public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler
{
	private Thread.UncaughtExceptionHandler previousHandler;
	private Context context;

	/**
	 * Installs this reporter as the default uncaught exception handler
	 * 
	 * @param context
	 */
	public final void install(Context context)
	{
		this.context = context;
		// Kept so the app's own crash handling still runs after the report.
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java
	 * .lang .Thread, java.lang.Throwable)
	 */
	@Override
	public final void uncaughtException(Thread thread, Throwable throwable)
	{
		boolean hasExceptionHappened = throwable != null;
		if (hasExceptionHappened)
		{
			String reportError = CommonUtils.getStackTrace(throwable);

			if (reportError != null)
			{
				BfdAgent.onReportError(this.context, reportError);
			}
		}
		if (hasExceptionHappened)
		{
			// onKillProcess sleeps one second, giving the posted MError task a moment to run
			// before the process dies.
			BfdAgent.onKillProcess(this.context);
		}

		if (this.previousHandler != null)
		{
			this.previousHandler.uncaughtException(thread, throwable);
		}
	}
}
