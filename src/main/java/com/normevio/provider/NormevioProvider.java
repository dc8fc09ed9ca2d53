/*
 * Exposes the app's SQLite tables to other components through a ContentProvider keyed by URI path.
 * A static UriMatcher turns each path into an int code, and getType, query, insert, delete and
 * update each switch on that code to pick a MIME type or table; an unmatched path ends in an
 * exception. onCreate must run first. It copies a bundled preload database into place when none
 * exists and builds the DatabaseHelper that the query and write methods open the database through.
 * It also moves saved rows from an older database file into tCollectArticles, under a preference
 * flag. applyBatch runs the framework's per-operation dispatch inside one transaction on that same
 * database.
 */
package com.normevio.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.normevio.R;
import com.normevio.util.Logger;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class NormevioProvider extends ContentProvider {
	/**
	 * The authority string must be the same in every addURI call and in the Normevio CONTENT_URI
	 * constants, or the built URIs will not match here.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	
	/**
	 * Match codes returned by URI_MATCHER. Each value only has to be unique, so the out-of-order
	 * 105 is harmless. Every _DIR/_ITEM pair is routed to the same table by the dispatch methods.
	 */
	private static final int SETTINGS = 101;
	
	private static final int CHANNELS = 102;
	
	private static final int CHANNEL_ARTICLES_DIR = 103;
	private static final int CHANNEL_ARTICLES_ITEM = 104;
	
	private static final int COLLECTARTICLES_DIR = 106;
	private static final int COLLECTARTICLES_ITEM = 107;
	
	private static final int HEADLINE_ARTICLES_DIR = 108;
	private static final int HEADLINE_ARTICLES_ITEM = 109;
	
	private static final int SUBSCRIBEHOME_ARTICLES_DIR = 110;
	private static final int SUBSCRIBEHOME_ARTICLES_ITEM = 111;
	
	private static final int DETAIL_ARTICLES_DIR = 112;
	private static final int DETAIL_ARTICLES_ITEM = 105;
	
	private static final int SAYGOODLIST_ARTICLES_DIR = 113;
	private static final int SAYGOODLIST_ARTICLES_ITEM = 114;
	
	private static final int RELATED_ARTICLES_DIR = 115;
	private static final int RELATED_ARTICLES_ITEM = 116;
	
	private static final int COLLECTTOPICS_DIR = 117;
	private static final int COLLECTTOPICS_ITEM = 118;
	
	private static final int COLLECT_DIR = 119;
	private static final int COLLECT_ITEM = 120;

	private static final int DISCOVERY_ARTICLES_DIR = 121;
	private static final int DISCOVERY_ARTICLES_ITEM = 122;

	private static final int DATA_ARTICLES_DIR = 123;
	private static final int DATA_ARTICLES_ITEM = 124;

	private static final int RECRUITMENT_ARTICLES_DIR = 125;
	private static final int RECRUITMENT_ARTICLES_ITEM = 126;

	private static final int EVENT_ARTICLES_DIR = 127;
	private static final int EVENT_ARTICLES_ITEM = 128;
	//商店	
	private static final int BUSINESSTYPE = 129;
	private static final int BUSINESS_DIR = 130;
	private static final int BUSINESS_ARTICLES_DIR = 131;
	private static final int BUSINESS_ARTICLES_ITEM = 132;
	private static final int BUSINESS_ITEM = 133;
	private static final int BUSINESS_FK_TYPE_DIR = 134;
	private static final int BUSINESS_FK_TYPE_ITEM = 135;
	private static final int BUSINESS_ATTENTION_DIR = 136;
	private static final int  MESSAGE= 137;
	private static final int COLUMN = 138;//栏目
	private static final int COLUMN_ARTICLES = 139;//栏目数据
	private static final int SUBSCRIBED_ARTICLES = 140;//用户订阅的栏目数据
	private static final int COMMERCIALS = 141;
	static {
		// A path with "/#" matches only a numeric last segment. For example, channel_articles/15
		// gives CHANNEL_ARTICLES_ITEM, while channel_articles/abc gives NO_MATCH, which every
		// dispatch method turns into an exception. The numeric segment is never read back in this
		// class; callers filter rows through selection.
		URI_MATCHER.addURI("com.normevio.provider.Normevio", "settings",
				SETTINGS);

		URI_MATCHER.addURI("com.normevio.provider.Normevio", "channels",
				CHANNELS);

		URI_MATCHER.addURI("com.normevio.provider.Normevio", "channel_articles",
				CHANNEL_ARTICLES_DIR);
		URI_MATCHER
				.addURI("com.normevio.provider.Normevio", "channel_articles"
						+ "/#", CHANNEL_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio", "detail_articles",
				DETAIL_ARTICLES_DIR);
		URI_MATCHER
				.addURI("com.normevio.provider.Normevio", "detail_articles"
						+ "/#", DETAIL_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collectArticles", COLLECTARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collectArticles" + "/#",COLLECTARTICLES_ITEM);
		//收藏话题
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collectTopics", COLLECTTOPICS_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collectTopics" + "/#",COLLECTTOPICS_ITEM);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"headline_articles", HEADLINE_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"headline_articles" + "/#",HEADLINE_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"subscribehome_articles", SUBSCRIBEHOME_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"subscribehome_articles" + "/#",SUBSCRIBEHOME_ARTICLES_ITEM);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"sayGoodListArticles", SAYGOODLIST_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"sayGoodListArticles" + "/#",SAYGOODLIST_ARTICLES_ITEM);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"relatedArticles", RELATED_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"relatedArticles" + "/#",RELATED_ARTICLES_ITEM);
		
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collect", COLLECT_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"collect" + "/#",COLLECT_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"discovery_articles", DISCOVERY_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"discovery_articles" + "/#",DISCOVERY_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"data_articles", DATA_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"data_articles" + "/#",DATA_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"recruitment_articles", RECRUITMENT_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"recruitment_articles" + "/#",RECRUITMENT_ARTICLES_ITEM);

		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"event_articles", EVENT_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"event_articles" + "/#",EVENT_ARTICLES_ITEM);
		//商店 类型
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business_types", BUSINESSTYPE);
		//商店
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business", BUSINESS_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business" + "/#", BUSINESS_ITEM);
		//商店文章
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business_articles", BUSINESS_ARTICLES_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business_articles" + "/#", BUSINESS_ARTICLES_ITEM);
		//商店外关联表
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"businessfktype", BUSINESS_FK_TYPE_DIR);
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"businessfktype" + "/#", BUSINESS_FK_TYPE_ITEM);
		//商店关注
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"business_attention", BUSINESS_ATTENTION_DIR);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"message", MESSAGE);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"column", COLUMN);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"column_articles", COLUMN_ARTICLES);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"subscribed_articles", SUBSCRIBED_ARTICLES);
		
		URI_MATCHER.addURI("com.normevio.provider.Normevio",
				"commercials", COMMERCIALS);
		
	}

	/**
	 * Assigned in onCreate and shared by query, insert, delete, update, applyBatch and the
	 * migration. Any of these called before onCreate would hit a null helper.
	 */
	private DatabaseHelper mDatabaseHelper;

	/**
	 * The framework instantiates the provider before calling onCreate, so no context-dependent
	 * work can happen here; it only logs.
	 */
	public NormevioProvider() {
		Logger.d("NormevioProvider()");
	}

	@Override
	public boolean onCreate() {
		// The preload copy must run before DatabaseHelper is built, so the helper opens the copied
		// file instead of creating an empty one. A failed copy is logged and its partial file is
		// deleted, and onCreate goes on without the preload data.
		try {
			initializeDatabase();
		} catch (IOException e) {
			Logger.w("Initializedatabase failed:", e);
			// Removing the partial file makes file.exists() false on the next start, so
			// initializeDatabase tries the copy again instead of leaving a truncated database in
			// place.
			getContext().getDatabasePath("normevio.db").delete();
		}
		mDatabaseHelper = new DatabaseHelper(getContext());
		// The flag defaults to true, so the migration below is attempted on every start until one
		// of its branches writes false.
		SharedPreferences sp = getContext().getSharedPreferences("OldToNewForDb", Context.MODE_PRIVATE);
		boolean isFirst = sp.getBoolean("isFirst", true);
		if (isFirst){
			Logger.d("迁移1.8数据库的收藏表数据");
			// The old database is looked up by the bare name "ebruntest" in the app's database
			// directory. If that file is absent, there is nothing to move.
			File dataFile = getContext().getDatabasePath("ebruntest");
			if (dataFile.exists()) {
				SQLiteDatabase database = mDatabaseHelper.getWritableDatabase();
				// ATTACH opens the old file on the same connection under the schema name
				// ebruntest. Its tables can then be read as ebruntest.<table> while rows are
				// written to the main database through one handle.
				database.execSQL("ATTACH DATABASE '"+getContext().getDatabasePath("ebruntest").getAbsolutePath()+"' as "+"ebruntest");
				// Every row of the old collecttest2 table is read as a string by column name,
				// whatever its stored type.
				Cursor c = database.rawQuery("select * from "+"ebruntest"+".collecttest2", null);
				if (c != null) {
					while (c.moveToNext()) {
						String article_title = c.getString(c.getColumnIndex("article_title"));
						String article_product = c.getString(c.getColumnIndex("article_product"));
						String article_icon = c.getString(c.getColumnIndex("article_icon"));
						String article_content = c.getString(c.getColumnIndex("article_content"));
						String article_ismore = c.getString(c.getColumnIndex("article_ismore"));
						String article_time = c.getString(c.getColumnIndex("article_time"));
						String article_from = c.getString(c.getColumnIndex("article_from"));
						String article_count = c.getString(c.getColumnIndex("article_count"));
						String article_url = c.getString(c.getColumnIndex("article_url"));
						String article_id = c.getString(c.getColumnIndex("article_id"));
						Logger.d("cursor:article_title:"+article_title+",article_product:"
							+article_product+",article_icon:"+article_icon+",article_content:"+article_content
							+",article_ismore:"+article_ismore+",article_time:"+article_time+",article_from:"+article_from+",article_count:"+article_count
							+",article_url:"+article_url+",article_id:"+article_id);
						ContentValues values = new ContentValues();
						// Old columns are renamed to the new schema. article_id becomes _id,
						// article_product becomes description, article_count becomes commentCount
						// and article_time becomes pubtime; article_title, article_icon,
						// article_url, article_ismore and article_from keep their meaning under
						// shorter names.
						values.put("_id", article_id);
						values.put("title", article_title);
						values.put("description", article_product);
						values.put("icon", article_icon);
						values.put("commentCount", article_count);
						values.put("pubtime", article_time);
						// insertTime is not in the old table, so it is stamped with the migration
						// moment, stored as a decimal string of milliseconds.
						values.put("insertTime",
								String.valueOf(System.currentTimeMillis()));
						// Every migrated row gets the fixed channelId 10000, whatever it had
						// before.
						values.put("channelId", 10000);
						//这里拼写文章具体文件的名字，统一由utils类操作
						values.put("contentFile",Utils.putContent(getContext(),article_id, article_content, false));
						values.put("url", article_url);
						values.put("ismore",
								article_ismore);
						
						values.put("articleFrom", article_from);
						
						// SQLiteDatabase.insert reports a rejected row by returning -1 instead of
						// throwing. If a row is refused, for example on a key clash, it is skipped
						// and the loop goes on.
						database.insert(
								"tCollectArticles",
								null, values);
						
					}
					Logger.d("迁移1.8数据库成功");
					// The flag is cleared only after the whole cursor has been walked. commit()
					// writes it synchronously, so the next start skips the migration.
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isFirst", false);//迁移完成，将标识符改为false
					editor.commit();
					c.close();
				}
			}else{
				Logger.d("没有ebruntest表，不需要迁移1.8数据库的收藏表数据");
				// No old file means nothing to migrate, so the flag is cleared at once and this
				// check is not repeated.
				SharedPreferences.Editor editor = sp.edit();
		        editor.putBoolean("isFirst", false);
		        editor.commit();
				
			}
			
		}
		Logger.d("Normevio Provider be created");
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Only the last segment differs between types. Codes for a whole table map to
		// vnd.android.cursor.dir and single-row codes map to vnd.android.cursor.item.
		String contentType = null;

		switch (URI_MATCHER.match(uri)) {
		case SETTINGS:
			contentType = "vnd.android.cursor.dir/vnd.normevio.settings";
			break;

		case CHANNELS:
			contentType = "vnd.android.cursor.dir/vnd.normevio.channels";
			break;

		case CHANNEL_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.channel_articles";
			break;

		case DETAIL_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.detail_articles";
			break;
		case DETAIL_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.detail_articles";
			break;

		case COLLECTARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.collectArticles";
			break;

		case COLLECTARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.collectArticles";
			break;

		case COLLECTTOPICS_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.collectTopics";
			break;
		case COLLECTTOPICS_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.collectTopics";
			break;
			
		case HEADLINE_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.headline_articles";
			break;

		case HEADLINE_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.headline_articles";
			break;
			
		case SUBSCRIBEHOME_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.subscribehome_articles";
			break;

		case SUBSCRIBEHOME_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.subscribehome_articles";
			break;
		case SAYGOODLIST_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.sayGoodListArticles";
			break;
		case SAYGOODLIST_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.sayGoodListArticles";
			break;
		case RELATED_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.relatedArticles";
			break;
		case RELATED_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.relatedArticles";
			break;
		case COLLECT_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.collect";
			break;
		case COLLECT_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.collect";
			break;
		case DISCOVERY_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.discovery_articles";
			break;
		case DISCOVERY_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.discovery_articles";
			break;
			
		case DATA_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.data_articles";
			break;
		case DATA_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.data_articles";
			break;
			
		case RECRUITMENT_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.recruitment_articles";
			break;
		case RECRUITMENT_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.recruitment_articles";
			break;
		case EVENT_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.event_articles";
			break;
		case EVENT_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.event_articles";
			break;
		//商店 类型
		case BUSINESSTYPE:
			contentType = "vnd.android.cursor.dir/vnd.normevio.business_types";
			break;
		//商店
		case BUSINESS_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.business";
			break;
		//商店文章
		case BUSINESS_ARTICLES_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.business_articles";
			break;
		case BUSINESS_ARTICLES_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.business_articles";
			break;
			
		case BUSINESS_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.business";
			break;
		//外关联表
		case BUSINESS_FK_TYPE_DIR:
			contentType = "vnd.android.cursor.dir/vnd.normevio.businessfktype";
			break;
		case BUSINESS_FK_TYPE_ITEM:
			contentType = "vnd.android.cursor.item/vnd.normevio.businessfktype";
			break;
		case BUSINESS_ATTENTION_DIR:
			// The business_attention path reports the same MIME type as business, matching its
			// query on the tBusiness table.
			contentType = "vnd.android.cursor.dir/vnd.normevio.business";
			break;
		case MESSAGE:
			contentType = "vnd.android.cursor.dir/vnd.normevio.message";
			break;
		case COLUMN:
			contentType = "vnd.android.cursor.dir/vnd.normevio.column";
			break;
		case COLUMN_ARTICLES:
			contentType = "vnd.android.cursor.dir/vnd.normevio.column_articles";
			break;
		case SUBSCRIBED_ARTICLES:
			contentType = "vnd.android.cursor.dir/vnd.normevio.subscribed_articles";
			break;
		case COMMERCIALS:
			contentType = "vnd.android.cursor.dir/vnd.normevio.commercials";
			break;
		default:
			// getType throws IllegalArgumentException for an unmatched URI, while the data methods
			// below throw SQLException.
			throw new IllegalArgumentException("Unknown URL");
		}

		return contentType;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String orderBy) {
		Logger.d("NormevioProvider::query uri=" + uri);

		String orderBy2;

		// An empty sort string is turned into null, so SQLiteQueryBuilder adds no ORDER BY clause
		// instead of an empty one.
		if (!TextUtils.isEmpty(orderBy)) {
			orderBy2 = orderBy;
		} else {
			orderBy2 = null;
		}

		// Read from the URI's "limit" query parameter, since the query signature has no limit
		// argument; null means no LIMIT.
		String limit = getLimit(uri);

		// Construct the query.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// One readable handle serves both branches: the builder path below and the direct join
		// query in the subscribe-home case.
		SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
		Cursor cursor;
		switch (URI_MATCHER.match(uri)) {
		case SETTINGS:
			qb.setTables("tSettings");
			break;

		case CHANNELS:
			qb.setTables("tChannels");
			break;

		case CHANNEL_ARTICLES_DIR:
		case CHANNEL_ARTICLES_ITEM:
			qb.setTables("tChannelArticles");
			break;

		case DETAIL_ARTICLES_DIR:
		case DETAIL_ARTICLES_ITEM:
			qb.setTables("tDetailArticles");
			break;

		case COLLECTARTICLES_DIR:
		case COLLECTARTICLES_ITEM:
			qb.setTables("tCollectArticles");
			break;

		case COLLECTTOPICS_DIR:
		case COLLECTTOPICS_ITEM:
			qb.setTables("tCollectTopics");
			break;
			
		case HEADLINE_ARTICLES_DIR:
		case HEADLINE_ARTICLES_ITEM:
			qb.setTables("tHeadlineArticles");
			break;
		// 订阅文章与频道表连接，按频道顺序和发布时间排列
		case SUBSCRIBEHOME_ARTICLES_DIR:
		case SUBSCRIBEHOME_ARTICLES_ITEM:
			// Fixed column list for the join, each column prefixed with the a alias so names
			// shared with tChannels are not ambiguous.
			String[] articleProjection = new String[] {
					"a.articleId",
					"a.title",
					"a.title2",
					"a.icon",
					"a.pubtime",
					"a.commentCount",
					"a.channelName",
					"a.channelId" };
			// This branch ignores the caller's projection, selection, selectionArgs, orderBy and
			// limit. It always returns every subscribed article, ordered by tChannels.now_order
			// ascending, then newest pubtime first.
			cursor = db.query("tSubscribeHomeArticles as a join tChannels as b on a.channelId=b._id",
					articleProjection, null, null, null, null,
					"b.now_order" + " asc, " + "a.pubtime" + " desc");
			// Returns before the shared query and setNotificationUri step at the end of the
			// method.
			return cursor;
		case SAYGOODLIST_ARTICLES_DIR:
		case SAYGOODLIST_ARTICLES_ITEM:
			qb.setTables("tSayGoodListArticles");
			break;
		case RELATED_ARTICLES_DIR:
		case RELATED_ARTICLES_ITEM:
			qb.setTables("tRelatedArticles");
			break;
		case COLLECT_DIR:
		case COLLECT_ITEM:
			// The collect codes read from vCollect; they are served by query only.
			qb.setTables("vCollect");
			break;
		case DISCOVERY_ARTICLES_DIR:
		case DISCOVERY_ARTICLES_ITEM:
			qb.setTables("tDiscoveryArticles");
			break;
		case DATA_ARTICLES_DIR:
		case DATA_ARTICLES_ITEM:
			qb.setTables("tDataArticles");
			break;
		case RECRUITMENT_ARTICLES_DIR:
		case RECRUITMENT_ARTICLES_ITEM:
			qb.setTables("tRecruitmentArticles");
			break;
		case EVENT_ARTICLES_DIR:
		case EVENT_ARTICLES_ITEM:
		qb.setTables("tEventArticles");
		break;
		case BUSINESSTYPE:
			qb.setTables("tBusinessTypes");
			break;
		case BUSINESS_DIR:
			// An inner join, so a business with no tBusinessFkType row is left out, and one linked
			// to two types comes back twice. Caller columns that exist in both tables need the a.
			// or b. prefix.
			qb.setTables("tBusiness as a JOIN tBusinessFkType as b ON a._id=b.cid");
			break;
		case BUSINESS_ARTICLES_DIR:
		case BUSINESS_ARTICLES_ITEM:
			qb.setTables("tBusinessArticles");
			break;
			
		// Single-business and business_attention URIs both read plain tBusiness, without the join
		// used for the business list.
		case BUSINESS_ITEM:
			qb.setTables("tBusiness");
			break;
		case BUSINESS_FK_TYPE_DIR:
		case BUSINESS_FK_TYPE_ITEM:
			qb.setTables("tBusinessFkType");
			break;
			
		case BUSINESS_ATTENTION_DIR:
			qb.setTables("tBusiness");
			break;
		case MESSAGE:
			qb.setTables("tMessage");
			break;
		case COLUMN:
			qb.setTables("tColumn");
			break;
		case COLUMN_ARTICLES:
			qb.setTables("tColumnArticles");
			break;
		case SUBSCRIBED_ARTICLES:
			qb.setTables("tSubscribedArticle");
			break;
		case COMMERCIALS:
			qb.setTables("tCommercials");
			break;
			
		default:
			throw new SQLException("Unsupported query Uri: " + uri);
		}

		// The builder runs with no GROUP BY or HAVING. Caller projection, selection and arguments
		// pass through unchanged, so for _ITEM URIs the row filter must come from selection.
		cursor = qb.query(db, projection, selection, selectionArgs, null, null,
				orderBy2, limit);

		// Tell the cursor what uri to watch, so it knows when its source
		// data changes
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		Logger.d("applyBatch...");

		// SQLiteOpenHelper hands out one cached database object. The insert, update and delete
		// calls made by super.applyBatch therefore run on this handle and join the transaction
		// opened here.
		final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

		db.beginTransaction();
		try {
			// The base class calls back into insert, update or delete for each operation in order.
			// If any of them throws, the exception skips setTransactionSuccessful.
			final ContentProviderResult[] results = super
					.applyBatch(operations);
			db.setTransactionSuccessful();
			return results;
		} finally {
			// Without a successful mark, endTransaction rolls back every operation in the batch,
			// so a failing third operation also undoes the first two.
			db.endTransaction();
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Logger.d("insert into " + uri + " values: " + values);
		// Every branch writes through the same writable handle. Each branch decides success by
		// rowId and builds the returned URI from its own key column.
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		Uri insertedUri = null;
		long rowId;

		switch (URI_MATCHER.match(uri)) {
		case SETTINGS:
			// The second argument is SQLite's null-column hack. If values is empty, the insert
			// writes NULL into "name" instead of issuing an invalid empty INSERT.
			rowId = db.insert("tSettings",
					"name", values);
			// SQLiteDatabase.insert returns -1 on failure, so insertedUri stays null and the check
			// after the switch throws.
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(Normevio.Settings.CONTENT_URI,
						values.getAsString("name"));
			}
			break;

		case CHANNELS:
			rowId = db.insert("tChannels",
					"name", values);
			if (rowId > 0) {
				// The returned URI carries the value the caller supplied for "name", not the new
				// rowid. For example, name "news" gives the channels URI with "/news" appended.
				insertedUri = Uri.withAppendedPath(
						Normevio.Channels.CONTENT_URI,
						values.getAsString("name"));
			}
			break;

		case CHANNEL_ARTICLES_DIR:
		case CHANNEL_ARTICLES_ITEM:
			rowId = db.insert("tChannelArticles",
					"articleId", values);
			if (rowId > 0) {
				// Only this branch builds the URI from the SQLite rowid. A row stored at rowid 42
				// gives channel_articles/42, whatever articleId the caller supplied.
				insertedUri = ContentUris.withAppendedId(
						Normevio.ChannelArticles.CONTENT_URI, rowId);
			}
			break;

		case DETAIL_ARTICLES_DIR:
		case DETAIL_ARTICLES_ITEM:
			rowId = db.insert("tDetailArticles",
					"_id", values);
			if (rowId > 0) {
				// The URI ends in the caller's _id string. If values had no _id, the key SQLite
				// assigned is not reflected in the returned URI.
				insertedUri = Uri.withAppendedPath(
						Normevio.DetailArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;

		case COLLECTARTICLES_DIR:
		case COLLECTARTICLES_ITEM:
			rowId = db.insert("tCollectArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.CollectArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;

		case COLLECTTOPICS_DIR:
		case COLLECTTOPICS_ITEM:
			rowId = db.insert("tCollectTopics",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.CollectTopics.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case HEADLINE_ARTICLES_DIR:
		case HEADLINE_ARTICLES_ITEM:
			rowId = db.insert("tHeadlineArticles",
					"articleId", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.HeadlineArticles.CONTENT_URI,
						values.getAsString("articleId"));
			}
			break;
		case SUBSCRIBEHOME_ARTICLES_DIR:
		case SUBSCRIBEHOME_ARTICLES_ITEM:
			rowId = db.insert("tSubscribeHomeArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.SubscribeHomeArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case SAYGOODLIST_ARTICLES_DIR:
		case SAYGOODLIST_ARTICLES_ITEM:
			rowId = db.insert("tSayGoodListArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.SayGoodListArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case RELATED_ARTICLES_DIR:
		case RELATED_ARTICLES_ITEM:
			rowId = db.insert("tRelatedArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.RelatedArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case DISCOVERY_ARTICLES_DIR:
		case DISCOVERY_ARTICLES_ITEM:
			rowId = db.insert("tDiscoveryArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.DiscoveryArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case DATA_ARTICLES_DIR:
		case DATA_ARTICLES_ITEM:
			rowId = db.insert("tDataArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.DataArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		
		case RECRUITMENT_ARTICLES_DIR:
		case RECRUITMENT_ARTICLES_ITEM:
			rowId = db.insert("tRecruitmentArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.RecruitmentArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		case EVENT_ARTICLES_DIR:
		case EVENT_ARTICLES_ITEM:
			rowId = db.insert("tEventArticles",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.EventArticles.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
			
		case BUSINESSTYPE:
			rowId = db.insert("tBusinessTypes",
					"name", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.BusinessTypes.CONTENT_URI,
						values.getAsString("name"));
			}
			break;
		case BUSINESS_DIR:
		case BUSINESS_ITEM:
			rowId = db.insert("tBusiness",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.Business.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		
		case BUSINESS_ARTICLES_DIR:
		case BUSINESS_ARTICLES_ITEM:
			rowId = db.insert("tBusinessArticles",
					"articleId", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.BusinessArticles.CONTENT_URI,
						values.getAsString("articleId"));
			}
			break;
		case BUSINESS_FK_TYPE_DIR:
		case BUSINESS_FK_TYPE_ITEM:
			rowId = db.insert("tBusinessFkType",
					"_id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.BusinessFkType.CONTENT_URI,
						values.getAsString("_id"));
			}
			break;
		
		case MESSAGE:
			// The message URI is built from the avatar value, so two messages with the same avatar
			// get the same URI.
			rowId = db.insert("tMessage",
					"avatar", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.Message.CONTENT_URI,
						values.getAsString("avatar"));
			}
			break;
			
		case COLUMN:
			// The column, column-article, subscribed-article and commercials tables use "id", not
			// "_id", both as the null-column hack and as the URI suffix.
			rowId = db.insert("tColumn",
					"id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.Column.CONTENT_URI,
						values.getAsString("id"));
			}
			break;
			
		case COLUMN_ARTICLES:
			rowId = db.insert("tColumnArticles",
					"id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.ColumnArticles.CONTENT_URI,
						values.getAsString("id"));
			}
			break;
			
		case SUBSCRIBED_ARTICLES:
			rowId = db.insert("tSubscribedArticle",
					"id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.SubscribedArticles.CONTENT_URI,
						values.getAsString("id"));
			}
			break;
			
		case COMMERCIALS:
			rowId = db.insert("tCommercials",
					"id", values);
			if (rowId > 0) {
				insertedUri = Uri.withAppendedPath(
						Normevio.Commercials.CONTENT_URI,
						values.getAsString("id"));
			}
			break;
			
		default:
			// An unmatched URI fails before anything is written, so insertedUri can only be null
			// past this point when an insert returned -1.
			throw new SQLException("Unsupported insert Uri: " + uri);
		}

		if (insertedUri == null) {
			throw new SQLException("Failed to insert row into " + uri);
		}

		// Observers of insertedUri and its ancestor URIs, including the table-level URI a query
		// cursor was bound to, are told to reload.
		getContext().getContentResolver().notifyChange(insertedUri, null);

		return insertedUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Logger.d("delete from " + uri + " where " + selection);

		// Each branch passes selection straight through. A null selection deletes every row in the
		// chosen table, whether the URI was a _DIR or an _ITEM form.
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		int count;

		switch (URI_MATCHER.match(uri)) {
		case SETTINGS:
			count = db.delete("tSettings", selection,
					selectionArgs);
			break;

		case CHANNELS:
			count = db.delete("tChannels", selection,
					selectionArgs);
			break;

		case CHANNEL_ARTICLES_DIR:
		case CHANNEL_ARTICLES_ITEM:
			count = db.delete("tChannelArticles",
					selection, selectionArgs);
			break;

		case DETAIL_ARTICLES_DIR:
		case DETAIL_ARTICLES_ITEM:
			count = db.delete("tDetailArticles",
					selection, selectionArgs);
			break;

		case COLLECTARTICLES_DIR:
		case COLLECTARTICLES_ITEM:
			count = db.delete("tCollectArticles",
					selection, selectionArgs);
			break;

		case COLLECTTOPICS_DIR:
		case COLLECTTOPICS_ITEM:
			count = db.delete("tCollectTopics", selection,
					selectionArgs);
			break;
			
		case HEADLINE_ARTICLES_DIR:
		case HEADLINE_ARTICLES_ITEM:
			count = db.delete("tHeadlineArticles",
					selection, selectionArgs);
			break;

		case SUBSCRIBEHOME_ARTICLES_DIR:
		case SUBSCRIBEHOME_ARTICLES_ITEM:
			count = db.delete("tSubscribeHomeArticles",
					selection, selectionArgs);
			break;
		case SAYGOODLIST_ARTICLES_DIR:
		case SAYGOODLIST_ARTICLES_ITEM:
			count = db.delete("tSayGoodListArticles",
					selection, selectionArgs);
			break;
		case RELATED_ARTICLES_DIR:
		case RELATED_ARTICLES_ITEM:
			count = db.delete("tRelatedArticles",
					selection, selectionArgs);
			break;
			
		case DISCOVERY_ARTICLES_DIR:
		case DISCOVERY_ARTICLES_ITEM:
			count = db.delete("tDiscoveryArticles",
					selection, selectionArgs);
			break;
		case DATA_ARTICLES_DIR:
		case DATA_ARTICLES_ITEM:
			count = db.delete("tDataArticles",
					selection, selectionArgs);
			break;
			
		case RECRUITMENT_ARTICLES_DIR:
		case RECRUITMENT_ARTICLES_ITEM:
			count = db.delete("tRecruitmentArticles",
					selection, selectionArgs);
			break;
		case EVENT_ARTICLES_DIR:
		case EVENT_ARTICLES_ITEM:
			count = db.delete("tEventArticles",
					selection, selectionArgs);
			break;
		case BUSINESSTYPE:
			count = db.delete("tBusinessTypes", selection,
					selectionArgs);
			break;
		case BUSINESS_DIR:
		case BUSINESS_ITEM:
			count = db.delete("tBusiness", selection,
					selectionArgs);
			break;
		case BUSINESS_ARTICLES_DIR:
		case BUSINESS_ARTICLES_ITEM:
			count = db.delete("tBusinessArticles", selection,
					selectionArgs);
			break;
			
		case BUSINESS_FK_TYPE_DIR:
		case BUSINESS_FK_TYPE_ITEM:
			count = db.delete("tBusinessFkType", selection,
					selectionArgs);
			break;
			
		case MESSAGE:
			count = db.delete("tMessage", selection,
					selectionArgs);
			break;
		case COLUMN:
			count = db.delete("tColumn", selection,
					selectionArgs);
			break;
		case COLUMN_ARTICLES:
			count = db.delete("tColumnArticles", selection,
					selectionArgs);
			break;
		case SUBSCRIBED_ARTICLES:
			count = db.delete("tSubscribedArticle", selection,
					selectionArgs);
			break;
		case COMMERCIALS:
			count = db.delete("tCommercials", selection,
					selectionArgs);
			break;
		default:
			throw new SQLException("Unsupported delete Uri: " + uri);
		}

		// The count is what SQLiteDatabase.delete reports. Unlike insert, this method sends no
		// change notification.
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		Logger.d("update uri " + uri + " values: " + values + " where "
				+ selection);

		// As in delete, the _ITEM forms share their table's branch, and only selection limits
		// which rows are changed. A null selection updates every row.
		SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		int count;

		switch (URI_MATCHER.match(uri)) {
		case SETTINGS:
			count = db.update("tSettings", values,
					selection, selectionArgs);
			break;

		case CHANNELS:
			count = db.update("tChannels", values,
					selection, selectionArgs);
			break;

		case CHANNEL_ARTICLES_DIR:
		case CHANNEL_ARTICLES_ITEM:
			count = db.update("tChannelArticles",
					values, selection, selectionArgs);
			break;
		case DETAIL_ARTICLES_DIR:
		case DETAIL_ARTICLES_ITEM:
			count = db.update("tDetailArticles",
					values, selection, selectionArgs);
			break;
		case COLLECTARTICLES_DIR:
		case COLLECTARTICLES_ITEM:
			count = db.update("tCollectArticles",
					values, selection, selectionArgs);
			break;
		case COLLECTTOPICS_DIR:
		case COLLECTTOPICS_ITEM:
			count = db.update("tCollectTopics",
					values, selection, selectionArgs);
			break;
		case HEADLINE_ARTICLES_DIR:
		case HEADLINE_ARTICLES_ITEM:
			count = db.update("tHeadlineArticles",
					values, selection, selectionArgs);
			break;
		case SUBSCRIBEHOME_ARTICLES_DIR:
		case SUBSCRIBEHOME_ARTICLES_ITEM:
			count = db.update("tSubscribeHomeArticles",
					values, selection, selectionArgs);
			break;
		case SAYGOODLIST_ARTICLES_DIR:
		case SAYGOODLIST_ARTICLES_ITEM:
			count = db.update("tSayGoodListArticles",
					values, selection, selectionArgs);
			break;
		case RELATED_ARTICLES_DIR:
		case RELATED_ARTICLES_ITEM:
			count = db.update("tRelatedArticles",
					values, selection, selectionArgs);
			break;
		case DISCOVERY_ARTICLES_DIR:
		case DISCOVERY_ARTICLES_ITEM:
			count = db.update("tDiscoveryArticles",
					values, selection, selectionArgs);
			break;
		case DATA_ARTICLES_DIR:
		case DATA_ARTICLES_ITEM:
			count = db.update("tDataArticles",
					values, selection, selectionArgs);
			break;
		case RECRUITMENT_ARTICLES_DIR:
		case RECRUITMENT_ARTICLES_ITEM:
			count = db.update("tRecruitmentArticles",
					values, selection, selectionArgs);
			break;
		case EVENT_ARTICLES_DIR:
		case EVENT_ARTICLES_ITEM:
			count = db.update("tEventArticles",
					values, selection, selectionArgs);
			break;
		case BUSINESSTYPE:
			count = db.update("tBusinessTypes",
					values, selection, selectionArgs);
			break;
		case BUSINESS_DIR:
		case BUSINESS_ITEM:
			count = db.update("tBusiness",
					values, selection, selectionArgs);
			break;
		case BUSINESS_ARTICLES_DIR:
		case BUSINESS_ARTICLES_ITEM:
			count = db.update("tBusinessArticles",
					values, selection, selectionArgs);
			break;
			
		case MESSAGE:
			count = db.update("tMessage",
					values, selection, selectionArgs);
			break;
		case COLUMN:
			count = db.update("tColumn",
					values, selection, selectionArgs);
			break;
		case COLUMN_ARTICLES:
			count = db.update("tColumnArticles",
					values, selection, selectionArgs);
			break;
		case SUBSCRIBED_ARTICLES:
			count = db.update("tSubscribedArticle",
					values, selection, selectionArgs);
			break;
		case COMMERCIALS:
			count = db.update("tCommercials",
					values, selection, selectionArgs);
			break;
		default:
			throw new SQLException("Unsupported update Uri: " + uri);
		}

		// The count of rows SQLite changed; 0 when the selection matched nothing. No change
		// notification is sent.
		return count;
	}

	/**
	 * Turns the URI's "limit" parameter into a LIMIT string for SQLiteQueryBuilder, or null for no
	 * limit. DeviceUtils.parseInt gets -1 as its second argument, and any result not above zero is
	 * logged and dropped. For example, "?limit=20" yields "20", while "?limit=0" or "?limit=-5"
	 * yields null.
	 */
	private String getLimit(Uri url) {
		String limitParam = url.getQueryParameter("limit");
		String limitValue = null;

		if (!TextUtils.isEmpty(limitParam)) {
			int l = DeviceUtils.parseInt(limitParam, -1);
			if (l > 0) {
				limitValue = String.valueOf(l);
			} else {
				Logger.w("Invalid limit parameter: " + limitParam);
			}
		}

		return limitValue;
	}

	/**
	 * The bundled preload database is copied only when normevio.db does not exist yet, so an
	 * existing file is never overwritten. The isCopyDB preference is set to true only after a full
	 * copy.
	 */
	private void initializeDatabase() throws IOException {
        // Only copy if the database doesn't exist
        File file = getContext().getDatabasePath("normevio.db");
        
        // The existence check is the only guard. A file left from an earlier start, copied or
        // created by the helper, is never replaced.
        if (!file.exists()) {
        	Logger.d("First Launch: Loading preload database..."+file.getAbsolutePath());
        	
            // The preload ships as a raw resource. Its bytes are copied verbatim into the database
            // path.
            InputStream is = getContext().getResources().openRawResource(R.raw.normevio_preload);
        	
        	// The databases directory may not exist yet on a fresh install. mkdir creates only
        	// that one level, which is enough because its parent is the app's data directory.
        	File dir = file.getParentFile();
        	if (!dir.exists()) {
        		Logger.d("Create dir for databases");
        		dir.mkdir();
        	}
        	
            // If any step from here throws, the exception propagates to onCreate, which deletes
            // the file so the next start copies again.
            file.createNewFile();
            
            FileOutputStream os = new FileOutputStream(file);
            
            // copyFile closes both streams in its finally block, so the close calls below act on
            // streams that are already closed.
            copyFile(is, os);
            
            is.close();
            os.close();
			// This runs only after a complete copy, so isCopyDB=true means a finished copy of the
			// preload on this install.
			SharedPreferences mSharedPreferences = getContext().getSharedPreferences("isCopyDB",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putBoolean("isCopyDB", true);
			editor.commit();
        
        }
	}
 
    /**
     * Copies every byte from in to out. On success and on failure it closes the buffered wrappers,
     * which closes both underlying streams.
     */
    private static void copyFile(InputStream in, FileOutputStream out)
            throws IOException {
        // The 16 KiB buffers batch the underlying reads and writes, while the 4 KiB array is the
        // unit moved per loop pass.
        final BufferedInputStream inBuf = new BufferedInputStream(in,
                16 * 1024);
        final BufferedOutputStream outBuf = new BufferedOutputStream(out,
                16 * 1024);
        try {
            byte[] buffer = new byte[4 * 1024];
            int length;

            // read returns -1 only at end of stream. Each pass writes exactly the length read,
            // never the whole array. A 10,000-byte resource read in full chunks takes 4096, 4096
            // and 1808 bytes.
            while ((length = inBuf.read(buffer)) != -1) {
                outBuf.write(buffer, 0, length);
            }

            // flush pushes the last partial buffer to the file before the finally block closes it,
            // so an error here still propagates.
            outBuf.flush();
        } finally {
            // Both wrappers are assigned before the try, so these null checks always pass. If
            // inBuf.close() throws, outBuf is not closed here.
            if (inBuf != null) {
                inBuf.close();
            }
            if (outBuf != null) {
                outBuf.close();
            }
        }
    }

}
