package com.normevio.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * SQL helpers for provider/DatabaseHelper.
 */
public class SQLUtils {

	/**
	 * Creates table name with the given column definitions unless it exists already.
	 */
	public static void createTable(SQLiteDatabase db, String name, String fields) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + fields + ")");
	}
}
