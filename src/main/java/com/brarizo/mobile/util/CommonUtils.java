package com.brarizo.mobile.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

/**
 * Small helpers shared by the agent: empty checks, session ids, timestamps and stack traces.
 */
public final class CommonUtils
{
	private CommonUtils()
	{
	}

	public static boolean isEmpty(String value)
	{
		return value == null || value.length() == 0;
	}

	/**
	 * A new random id for each session; every request enqueued in the session carries it as "sid".
	 */
	public static String generateSessionId()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * Milliseconds since the epoch, stamped as "ctime" on requests and "stime" on batches.
	 */
	public static long getTimestamp()
	{
		return System.currentTimeMillis();
	}

	public static String getStackTrace(Throwable throwable)
	{
		if (throwable == null)
		{
			return null;
		}
		StringWriter writer = new StringWriter();
		PrintWriter printer = new PrintWriter(writer);
		throwable.printStackTrace(printer);
		printer.flush();
		return writer.toString();
	}
}
