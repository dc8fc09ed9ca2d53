package com.normevio.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ancient screens' local database "ebruntest" (written from its callers): the categories
 * ("catetest": _id, cate_id, cate_parent_id, cate_name, cate_status, cate_icon, in list order), the
 * last first page of each list kept for offline reading ("load": _id, load_id, load_content) and
 * the favourites ("collecttest2", whose columns NormevioProvider reads when it moves them into
 * tCollectArticles: _id, article_title ... article_id at 10). Callers open() before and close()
 * after each use.
 */
public class DbManager {

	private static final String DB_NAME = "ebruntest";
	private static final int DB_VERSION = 1;

	private final DbHelper mHelper;
	private SQLiteDatabase mDb;

	public DbManager(Context context) {
		mHelper = new DbHelper(context.getApplicationContext());
	}

	public DbManager open() {
		mDb = mHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		mHelper.close();
	}

	/** The cate_id of the first category under parentId, or null when it has none. */
	public String getFirstSortId(String parentId, String table) {
		Cursor c = getOneParent(parentId, table);
		try {
			return c.moveToFirst() ? c.getString(1) : null;
		} finally {
			c.close();
		}
	}

	/** The categories under parentId in list order (columns 0 _id, 1 id, 2 parent id, 3 name, 4 status). */
	public Cursor getOneParent(String parentId, String table) {
		return mDb.query(table, null, "cate_parent_id = ?", new String[] { parentId }, null, null, "_id");
	}

	public boolean hasCate(String id) {
		return DatabaseUtils.queryNumEntries(mDb, "catetest", "cate_id = ?", new String[] { id }) > 0;
	}

	public long addCateData(String id, String parentId, String name, String status, String icon) {
		ContentValues values = new ContentValues();
		values.put("cate_id", id);
		values.put("cate_parent_id", parentId);
		values.put("cate_name", name);
		values.put("cate_status", status);
		values.put("cate_icon", icon);
		return mDb.insert("catetest", null, values);
	}

	public boolean delete(long rowId, String table) {
		return mDb.delete(table, "_id = ?", new String[] { String.valueOf(rowId) }) > 0;
	}

	/** The kept page of list nid (column 2 is its text). */
	public Cursor selLoad(String nid, String table) {
		return mDb.query(table, null, "load_id = ?", new String[] { nid }, null, null, "_id");
	}

	public long addLoadData(String nid, String content) {
		ContentValues values = new ContentValues();
		values.put("load_id", nid);
		values.put("load_content", content);
		return mDb.insert("load", null, values);
	}

	public boolean updateLoad(String nid, String content, String table, String column) {
		ContentValues values = new ContentValues();
		values.put(column, content);
		return mDb.update(table, values, "load_id = ?", new String[] { nid }) > 0;
	}

	public Cursor getAll(String table) {
		return mDb.query(table, null, null, null, null, null, "_id");
	}

	public long addCollectData(String title, String product, String icon, String content, String isMore,
			String pubTime, String from, String commentCount, String url, String articleId) {
		ContentValues values = new ContentValues();
		values.put("article_title", title);
		values.put("article_product", product);
		values.put("article_icon", icon);
		values.put("article_content", content);
		values.put("article_ismore", isMore);
		values.put("article_time", pubTime);
		values.put("article_from", from);
		values.put("article_count", commentCount);
		values.put("article_url", url);
		values.put("article_id", articleId);
		return mDb.insert("collecttest2", null, values);
	}

	private static class DbHelper extends SQLiteOpenHelper {

		DbHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE catetest (_id INTEGER PRIMARY KEY AUTOINCREMENT, cate_id TEXT, "
					+ "cate_parent_id TEXT, cate_name TEXT, cate_status TEXT, cate_icon TEXT)");
			db.execSQL("CREATE TABLE load (_id INTEGER PRIMARY KEY AUTOINCREMENT, load_id TEXT, load_content TEXT)");
			db.execSQL("CREATE TABLE collecttest2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_title TEXT, "
					+ "article_product TEXT, article_icon TEXT, article_content TEXT, article_ismore TEXT, "
					+ "article_time TEXT, article_from TEXT, article_count TEXT, article_url TEXT, article_id TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
