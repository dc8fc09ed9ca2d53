package com.brarizo.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the agent's values and its queue of pending requests in the "bfd" preferences, the same
 * file EventThread reads bfd_stime from.
 */
public final class LocalStorage
{
	private static final String PREFS = "bfd";
	private static final String EVENTS = "bfd_events";

	private LocalStorage()
	{
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void saveEvents(Context context, JSONArray events)
	{
		prefs(context).edit().putString(EVENTS, events.toString()).commit();
	}

	/**
	 * The stored queue, or an empty one when nothing (or nothing readable) is stored.
	 */
	public static JSONArray loadEvents(Context context)
	{
		String stored = prefs(context).getString(EVENTS, null);
		if (stored != null)
		{
			try
			{
				return new JSONArray(stored);
			}
			catch (JSONException e)
			{
			}
		}
		return new JSONArray();
	}

	public static void clearEvents(Context context)
	{
		prefs(context).edit().remove(EVENTS).commit();
	}

	public static String getString(Context context, String key)
	{
		return prefs(context).getString(key, null);
	}

	public static void putString(Context context, String key, String value)
	{
		prefs(context).edit().putString(key, value).commit();
	}

	public static void putLong(Context context, String key, long value)
	{
		prefs(context).edit().putLong(key, value).commit();
	}
}
