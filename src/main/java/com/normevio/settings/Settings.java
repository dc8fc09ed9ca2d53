package com.normevio.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.normevio.provider.Normevio;

/**
 * The app's name/value settings, kept in the provider's settings table
 * (Normevio.Settings.CONTENT_URI) and used like android.provider.Settings.System.
 */
public class Settings {

	public static class SettingNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		public SettingNotFoundException(String msg) {
			super(msg);
		}
	}

	/**
	 * Returns the value stored under name, or null when there is none.
	 */
	public static String getString(ContentResolver resolver, String name) {
		Cursor cursor = resolver.query(Normevio.Settings.CONTENT_URI,
				new String[] { Normevio.Settings.VALUE }, Normevio.Settings.NAME + "=?",
				new String[] { name }, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Stores value under name; the table's UNIQUE ON CONFLICT REPLACE replaces an earlier value.
	 */
	public static boolean putString(ContentResolver resolver, String name, String value) {
		ContentValues values = new ContentValues();
		values.put(Normevio.Settings.NAME, name);
		values.put(Normevio.Settings.VALUE, value);
		return resolver.insert(Normevio.Settings.CONTENT_URI, values) != null;
	}

	public static long getLong(ContentResolver resolver, String name) throws SettingNotFoundException {
		String value = getString(resolver, name);
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new SettingNotFoundException(name);
		}
	}

	public static boolean putLong(ContentResolver resolver, String name, long value) {
		return putString(resolver, name, Long.toString(value));
	}

	/**
	 * Removes the value stored under name.
	 */
	public static void clear(ContentResolver resolver, String name) {
		resolver.delete(Normevio.Settings.CONTENT_URI, Normevio.Settings.NAME + "=?",
				new String[] { name });
	}
}
