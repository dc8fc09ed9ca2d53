/*
 * Defines and evolves the SQLite schema of normevio.db as an Android SQLiteOpenHelper. onCreate
 * builds every table in one pass from column lists that each pass to SQLUtils.createTable, seeds
 * tBusinessTypes and tChannels, creates the vCollect view, and then replays the same ALTER and
 * UPDATE steps that onUpgrade applies. onUpgrade switches on the stored version with no breaks
 * between cases 1 and 9, so an old file runs every later step in order and then the shared block
 * after the switch. Column order matters because several inserts list their values by position,
 * and the channel inserts change from five to six values once isDelete exists.
 */
package com.normevio.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.normevio.util.Logger;
import com.normevio.util.SQLUtils;

/**
 * Owns the normevio.db schema. onCreate builds it directly, and onUpgrade brings older files up to
 * the same shape step by step.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * The file name and the version 11 go to SQLiteOpenHelper. A stored version below 11 leads to
	 * onUpgrade with that number as oldVersion. In the switch, only cases 1 to 10 reach the shared
	 * tail; any other oldVersion falls to default and returns with no change.
	 */
	private static final String DATABASE_NAME = "normevio.db";
	//数据库版本号
	private static final int DATABASE_VERSION = 11;
	/**
	 * Kept only so that onUpgrade can read the isCopyDB preference when it starts from version 1.
	 * onCreate does not use it.
	 */
	private Context mContext; 
	
	/**表名*/
	protected static final String TABLE_NAME_FOR_SETTINGS = "tSettings";
	/**
	 * Many execSQL strings below spell table names such as tChannels, tBusiness and
	 * tDiscoveryArticles literally instead of using these constants. Renaming a table means
	 * changing the constant and every one of those strings.
	 */
	protected static final String TABLE_NAME_FOR_CHANNELS = "tChannels";
	protected static final String TABLE_NAME_FOR_CHANNELARTICLES = "tChannelArticles";
	protected static final String TABLE_NAME_FOR_DETAILARTICLES = "tDetailArticles";				
	protected static final String TABLE_NAME_FOR_COLLECTARTICLES = "tCollectArticles";		
	protected static final String TABLE_NAME_FOR_HEADLINEARTICLES = "tHeadlineArticles";
	protected static final String TABLE_NAME_FOR_SUBSCRIBEHOMEARTICLES = "tSubscribeHomeArticles";
	protected static final String TABLE_NAME_FOR_SAYGOODLISTARTICLES = "tSayGoodListArticles";
	protected static final String TABLE_NAME_FOR_COLLECTTOPICS = "tCollectTopics";
	protected static final String TABLE_NAME_FOR_RELATEDARTICLES = "tRelatedArticles";
	protected static final String TABLE_NAME_FOR_DISCOVERYARTICLES = "tDiscoveryArticles";
	protected static final String TABLE_NAME_FOR_DATAARTICLES = "tDataArticles";
	protected static final String TABLE_NAME_FOR_RECRUITMENTARTICLES = "tRecruitmentArticles";
	protected static final String TABLE_NAME_FOR_EVENTARTICLES = "tEventArticles";
	protected static final String TABLE_NAME_FOR_BUSINESSTYPES = "tBusinessTypes";
	protected static final String TABLE_NAME_FOR_BUSINESS = "tBusiness";		
	protected static final String TABLE_NAME_FOR_BUSINESSARTICLES = "tBusinessArticles";	
	protected static final String TABLE_NAME_FOR_MESSAGE = "tMessage";	
	protected static final String TABLE_NAME_FOR_COMMERCIALS = "tCommercials";
	protected static final String TABLE_NAME_FOR_COLUMN = "tColumn";	
	protected static final String TABLE_NAME_FOR_COLUMN_ARTICLES = "tColumnArticles";
	protected static final String TABLE_NAME_FOR_SUBSCRIBED_ARTICLES = "tSubscribedArticle";
	
	/**
	 * The value is tBusinessFkType, not the name in the constant. Each row holds one categoryId
	 * and cid pair.
	 */
	protected static final String TABLE_NAME_FOR_BUSINESS_FK_CATEGORY = "tBusinessFkType";
	
	/**视图表名*/
	protected static final String VIEW_NAME_FOR_COLLECT = "vCollect";
	
	/**
	 * The cursor factory is null, so queries get the default cursors. Nothing is opened here:
	 * SQLiteOpenHelper calls onCreate or onUpgrade on the first getWritableDatabase or
	 * getReadableDatabase.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
	}

	/**
	 * Runs only when normevio.db does not exist yet, inside the transaction that SQLiteOpenHelper
	 * opens. If any statement throws, every table created so far is rolled back and the file gets
	 * no version. The body creates the tables and then applies the steps of onUpgrade cases 8, 9
	 * and the tail in the same order, so each ALTER must come after the table it changes.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		 Logger.d("SQLiteOpenHelper::onCreate()");
		 //设置表
		 StringBuilder fields;
		 // name is unique with ON CONFLICT REPLACE. Writing a setting whose name already exists
		 // deletes the old row and inserts a new one, so the row gets a fresh AUTOINCREMENT _id.
		 // Saving "x" twice leaves one row for "x".
		 fields = new StringBuilder();
		 fields.append("_id   INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("name  TEXT    UNIQUE ON CONFLICT REPLACE,");
		 fields.append("value TEXT");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_SETTINGS, fields.toString() );
		 //频道表
		 fields = new StringBuilder();
		 // _id has no AUTOINCREMENT; every channel id comes from the inserts below. A duplicate
		 // name replaces the older row, but a duplicate _id has no conflict clause and aborts the
		 // statement. The positional inserts later depend on the column order: _id, name,
		 // isSubscribed, _order, now_order, and then isDelete once it is added.
		 fields.append("_id          INTEGER      PRIMARY KEY,");
		 fields.append("name         VARCHAR(50)  UNIQUE ON CONFLICT REPLACE,");
		 fields.append("isSubscribed INTEGER,");
		 fields.append("_order       INTEGER,");
		 fields.append("now_order       INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_CHANNELS, fields.toString() );
		 //首页文章表
		 fields = new StringBuilder();
		 // articleId is required but not unique, so the same article can be stored once per
		 // channelId or type. _id alone tells the copies apart.
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("type    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_CHANNELARTICLES, fields.toString() );
		//详情文章表
		 fields = new StringBuilder();
		 // Same articleId rule as the channel articles. lastPosition starts at 0 for new rows;
		 // case 3 of onUpgrade adds the same column with the same default to older files.
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("description  TEXT,");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("contentFile  VARCHAR(300),");
		 fields.append("sayGoodState INTEGER,");
		 fields.append("url  VARCHAR(100),");
		 fields.append("ismore  VARCHAR(20),");
		 fields.append("articleFrom  VARCHAR(50),");
		 fields.append("lastPosition  INTEGER DEFAULT 0");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_DETAILARTICLES, fields.toString() );
		 //收藏文章表
		 fields = new StringBuilder();
		 // _id is the row key itself, not a counter. A second insert with the same _id fails
		 // unless the caller picks a conflict strategy.
		 fields.append("_id          INTEGER NOT NULL PRIMARY KEY,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("description  TEXT,");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("insertTime   VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("contentFile  VARCHAR(300),");
		 fields.append("sayGoodState INTEGER,");
		 fields.append("url  VARCHAR(100),");
		 fields.append("ismore  VARCHAR(20),");
		 fields.append("articleFrom  VARCHAR(50),");
		 // isSynchronous defaults to 0, so a row inserted without it reads 0.
		 fields.append("isSynchronous  INTEGER DEFAULT 0");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_COLLECTARTICLES, fields.toString() );
		 //头条新闻表		 
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("title2        VARCHAR(50),");
		 fields.append("description  TEXT,");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("fkid    VARCHAR(20),");
		 fields.append("type    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_HEADLINEARTICLES, fields.toString() );
		 //首页文章表		 
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("title2        VARCHAR(50),");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("channelName  VARCHAR(30),");
		 fields.append("channelId    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_SUBSCRIBEHOMEARTICLES, fields.toString() );
		 //点赞缓存表
		 fields = new StringBuilder();
		 // Only an optional articleId is stored. Nothing keeps it unique, so duplicate ids are
		 // accepted as separate rows.
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_SAYGOODLISTARTICLES, fields.toString() );
		 //关联文章表
		 fields = new StringBuilder();
		 // Each row links articleId to one related article and holds that article's time, title
		 // and channel. An article with three related items takes three rows.
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER,");
		 fields.append("relatedArticleId    INTEGER,");
		 fields.append("relatedArticleTime    VARCHAR(30),");
		 fields.append("relatedArticleTitle   VARCHAR(50),");
		 fields.append("relatedArticleChannelId    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_RELATEDARTICLES, fields.toString() );
		 //收藏专题新闻表
		 fields = new StringBuilder();
		 // Column names and order match tCollectArticles exactly. vCollect combines the two tables
		 // with UNION ALL, which needs the same number of columns in the same order; the view tags
		 // these rows with category 2 and the article rows with category 1.
		 fields.append("_id          INTEGER NOT NULL PRIMARY KEY,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("description  TEXT,");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("insertTime   VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("contentFile  VARCHAR(300),");
		 fields.append("sayGoodState INTEGER,");
		 fields.append("url  VARCHAR(100),");
		 fields.append("ismore  VARCHAR(20),");
		 fields.append("articleFrom  VARCHAR(50),");
		 fields.append("isSynchronous  INTEGER DEFAULT 0");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_COLLECTTOPICS, fields.toString() );
		 //发现文章表
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("name         VARCHAR(300),");
		 fields.append("company         VARCHAR(300),");
		 fields.append("city         VARCHAR(300),");
		 fields.append("type         INTEGER,");
		 // channelId defaults to 0 when an insert leaves it out.
		 fields.append("channelId    INTEGER DEFAULT 0");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_DISCOVERYARTICLES, fields.toString() );		 		 		 		
		 //数据文章表
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("icon         VARCHAR(300),");
		 fields.append("commentCount INTEGER,");
		 fields.append("pubtime      VARCHAR(20),");
		 fields.append("channelId    INTEGER,");
		 fields.append("flag    VARCHAR(50),");
		 fields.append("type    INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_DATAARTICLES, fields.toString() );
		 //招聘文章表
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("name        VARCHAR(50),");
		 fields.append("salary      VARCHAR(20),");
		 fields.append("company    VARCHAR(300),");
		 fields.append("city    VARCHAR(50),");
		 fields.append("appliable    INTEGER,");
		 fields.append("flag    VARCHAR(50)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_RECRUITMENTARTICLES, fields.toString() );
		 //活动文章表
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("channelId    INTEGER,");
		 fields.append("icon    VARCHAR(300),");
		 fields.append("time    VARCHAR(300),");
		 fields.append("city    VARCHAR(50),");
		 fields.append("description  TEXT,");
		 fields.append("type    VARCHAR(50),");
		 fields.append("flag    VARCHAR(50)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_EVENTARTICLES, fields.toString() );
		 
		 //商圈类型表
		 fields = new StringBuilder();
		 // Same shape as tChannels without isSubscribed. A repeated name replaces the older row.
		 fields.append("_id          INTEGER      PRIMARY KEY,");
		 fields.append("name         VARCHAR(50)  UNIQUE ON CONFLICT REPLACE,");
		 fields.append("_order       INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESSTYPES, fields.toString() );
		 
		 // The eleven seed rows use bound arguments, so the names go in as values rather than as
		 // SQL text. _order runs 1 to 11 in list order, and the first row uses _id 0. The same
		 // list is inserted in case 6 of onUpgrade.
		 String sql = "insert into tBusinessTypes(_id, name, _order)values(?, ?, ?)";
		 Object[][] values = {{0, "热门推荐", 1}, {1321, "B2C", 2}, {1322, "B2B", 3}, {1323, "C2C", 4}, {1325, "品牌商", 5}, {1326, "传统零售", 6},
				 {1327, "跨境电商", 7}, {1328, "服务商", 8}, {1434, "互联网", 9}, {1576, "国际电商", 10}, {1578, "移动电商", 11}};
		 for(Object[] value : values){
			 db.execSQL(sql, value);
		 }
		 
		 fields = new StringBuilder();
		 // _id is supplied by the caller, and unlike tChannels the name carries no UNIQUE clause,
		 // so two rows may share a name.
		 fields.append("_id          INTEGER      PRIMARY KEY,");
		 fields.append("name         VARCHAR(50)  ,");
		 fields.append("logo    VARCHAR(300),");
		 fields.append("isSubscribed INTEGER,");
		 fields.append("isRead INTEGER,");
		 fields.append("founder    VARCHAR(300),");
		 fields.append("url    VARCHAR(300),");
		 fields.append("goodNum    VARCHAR(50),");
		 fields.append("badNum    VARCHAR(50),");
		 fields.append("isGood INTEGER,");
		 fields.append("isBad INTEGER,");
		 fields.append("insertTime   VARCHAR(20),");
		 fields.append("flag    VARCHAR(50)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESS, fields.toString() );
		 
		 fields = new StringBuilder();
		 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
		 fields.append("articleId    INTEGER NOT NULL,");
		 fields.append("title        VARCHAR(50),");
		 fields.append("channelId    INTEGER,");
		 fields.append("icon    VARCHAR(300),");
		 fields.append("time    VARCHAR(300),");
		 fields.append("comment    VARCHAR(50),");
		 fields.append("flag    VARCHAR(50)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESSARTICLES, fields.toString() );
		 
		 fields = new StringBuilder();
		 // Both ids are required but neither is unique, so the same categoryId and cid pair can
		 // appear more than once.
		 fields.append("_id          INTEGER      PRIMARY KEY AUTOINCREMENT,");
		 fields.append("categoryId   INTEGER  NOT NULL,");
		 fields.append("cid          INTEGER  NOT NULL");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESS_FK_CATEGORY, fields.toString() );
		 //收藏视图文章表（关联tCollectArticles，tCollectTopics）
		 db.execSQL("create view vCollect as select _id, title, description, icon, commentCount, pubtime, insertTime, channelId, contentFile, sayGoodState, url, ismore, articleFrom, isSynchronous, 1 as category from tCollectArticles union all select _id, title, description, icon, commentCount, pubtime, insertTime, channelId, contentFile, sayGoodState, url, ismore, articleFrom, isSynchronous, 2 as category from tCollectTopics");
		 
		 // Same statements as case 8 of onUpgrade. Multiplying by ten leaves gaps between orders.
		 // An upgraded row with _order 3 becomes 30, so the O2O row inserted next with _order 31
		 // sorts between 30 and 40.
		 db.execSQL("update tChannels set now_order=now_order*10");
		 db.execSQL("update tChannels set _order=_order*10");
		 // The values are positional and there are five of them, which fits tChannels only before
		 // isDelete is added further down. Moving these lines after that ALTER would make the
		 // insert fail on column count.
		 db.execSQL("insert into tChannels values (2094,'O2O',3,31,160)");
		 db.execSQL("insert into tChannels values (2096,'观察',3,101,170)");
		 // goodcnt is added with ALTER instead of being part of the create list, so the column
		 // order matches a file upgraded through case 8.
		 db.execSQL("alter table 'tDetailArticles' add 'goodcnt' varchar( 10 )");
		 
		 fields = new StringBuilder();
		 // No key column is declared. Rows are reached through SQLite's implicit rowid, and
		 // nothing prevents identical rows.
		 fields.append("avatar		VARCHAR(100),");
		 fields.append("content	 VARCHAR(300),");
		 fields.append("create_time	 VARCHAR(30),");
		 fields.append("topic_title	 VARCHAR(50),");
		 fields.append("topic_url	 VARCHAR(100)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_MESSAGE, fields.toString() );
		 
		
		 // These five ALTERs match the start of case 9. Each ADD COLUMN appends at the end, after
		 // channelId.
		 db.execSQL("alter table 'tDiscoveryArticles' add 'url' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'img' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'position' integer");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'variate' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'time' varchar(300)");
		 
		 fields = new StringBuilder();
		 // id is a plain INTEGER, not a key, so several rows may share an id. The a_ columns sit
		 // beside the column's own fields in the same row.
		 fields.append("id		INTEGER,");
		 fields.append("name	 VARCHAR(50),");
		 fields.append("logo	 VARCHAR(300),");
		 fields.append("description	 TEXT,");
		 fields.append("isSubscribed		INTEGER,");
		 fields.append("a_id	 INTEGER,");
		 fields.append("a_title	  VARCHAR(50),");
		 fields.append("a_type	 INTEGER,");
		 fields.append("a_url	 VARCHAR(300),");
		 fields.append("isSynchronous		INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_COLUMN, fields.toString() );
		 
		 fields = new StringBuilder();
		 fields.append("id		INTEGER,");
		 fields.append("channelId		INTEGER,");
		 fields.append("title	 VARCHAR(50),");
		 fields.append("icon	 VARCHAR(300),");
		 fields.append("pubtime	 VARCHAR(300),");
		 fields.append("type		INTEGER,");
		 fields.append("url	 VARCHAR(300),");
		 fields.append("comment_count	 VARCHAR(50),");
		 fields.append("flag	 VARCHAR(50)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_COLUMN_ARTICLES, fields.toString() );
		 
		 fields = new StringBuilder();
		 // Like tColumnArticles, this table has no key and no uniqueness. Rows carry sid and
		 // category alongside each article.
		 fields.append("id		INTEGER,");
		 fields.append("title	 VARCHAR(50),");
		 fields.append("icon	 VARCHAR(300),");
		 fields.append("pubtime	 VARCHAR(300),");
		 fields.append("type		INTEGER,");
		 fields.append("url	 VARCHAR(300),");
		 fields.append("comment_count	 VARCHAR(50),");
		 fields.append("sid	 INTEGER,");
		 fields.append("category	 INTEGER");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_SUBSCRIBED_ARTICLES, fields.toString() );
		 
		 // Six columns are appended to tBusiness after flag, in the same order as case 9 uses.
		 db.execSQL("alter table 'tBusiness' add 'a_id' integer");
		 db.execSQL("alter table 'tBusiness' add 'a_title' varchar(50)");
		 db.execSQL("alter table 'tBusiness' add 'a_type' integer");
		 db.execSQL("alter table 'tBusiness' add 'a_url' varchar(300)");
		 db.execSQL("alter table 'tBusiness' add 'isSynchronous' INTEGER");
		 db.execSQL("alter table 'tBusiness' add 'description' TEXT");
		 
		 // Event rows gain five columns here and four more in the final block; all start as NULL
		 // for rows that already exist.
		 db.execSQL("alter table 'tEventArticles' add 'recommend' integer");
		 db.execSQL("alter table 'tEventArticles' add 'free' integer");
		 db.execSQL("alter table 'tEventArticles' add 'coupon' integer");
		 db.execSQL("alter table 'tEventArticles' add 'endtime' varchar(300)");
		 db.execSQL("alter table 'tEventArticles' add 'size' integer");
		 
		 fields = new StringBuilder();
		 // id and isread are declared VARCHAR(1). SQLite does not enforce the length, so longer
		 // text is still stored.
		 fields.append("id	   VARCHAR(1),");
		 fields.append("icon	 VARCHAR(300),");
		 fields.append("isread	 VARCHAR(1)");
		 SQLUtils.createTable(db, TABLE_NAME_FOR_COMMERCIALS, fields.toString() );
		 
		 db.execSQL("alter table 'tRelatedArticles' add 'relatedArticleFrom' varchar(50)");
		 
		 // isDelete is added before the six-value inserts below, which would fail on column count
		 // without it. The DEFAULT already gives existing rows 0, and the UPDATE then writes 0
		 // into each row explicitly.
		 db.execSQL("alter table 'tChannels' add 'isDelete' integer DEFAULT 0");
		 db.execSQL("update tChannels set isDelete=0 ");
		 // A name that already exists replaces the older row. An _id that already exists (0, 2184,
		 // 2085) aborts the statement, and the surrounding transaction rolls back.
		 db.execSQL("insert into tChannels values (0,'要闻',3,1,1,0)");
		 db.execSQL("insert into tChannels values (2184,'零售',3,150,10,0)");
		 // An UPDATE whose _id matches no row changes nothing. In a file built here, tChannels
		 // ends with rows 0, 2184, 2094, 2096 and 2085. On an upgraded file, every matched row
		 // also gets its name and order overwritten.
		 db.execSQL("update tChannels set name='品牌',isSubscribed=3,_order=10,now_order=90,isDelete=0 where _id=2124 ");
		
		 db.execSQL("update tChannels set name='O2O',isSubscribed=3,_order=20,now_order=20,isDelete=0 where _id=2094 ");
		
		 db.execSQL("update tChannels set name='跨境电商',isSubscribed=3,_order=50,now_order=50,isDelete=0 where _id=2127 ");
		
		 db.execSQL("update tChannels set name='国际电商',_order=30,now_order=30,isDelete=0 where _id=2128 ");
	
		 db.execSQL("update tChannels set name='移动电商',_order=40,now_order=40,isDelete=0 where _id=2126 ");
		 db.execSQL("update tChannels set name='电商服务',_order=60,now_order=60,isDelete=0 where _id=2125 ");
		 db.execSQL("update tChannels set name='B2B',_order=70,now_order=70,isDelete=0 where _id=2121 ");
		 db.execSQL("update tChannels set name='数据',_order=80,now_order=80,isDelete=0 where _id=2077 ");
		
		 db.execSQL("update tChannels set name='观察',_order=90,now_order=90,isDelete=0 where _id=2096 ");
		 db.execSQL("update tChannels set name='公司',_order=100,now_order=100,isDelete=0 where _id=2130 ");
		 db.execSQL("update tChannels set name='人物',_order=110,now_order=110,isDelete=0 where _id=2131 ");
		 db.execSQL("update tChannels set name='资本',_order=120,now_order=120,isDelete=0 where _id=2129 ");
		 db.execSQL("update tChannels set name='政策',_order=130,now_order=130,isDelete=0 where _id=2133 ");
		 db.execSQL("insert into tChannels values (2085,'干货',2,140,140,0)");
	
		 // Rows set to isDelete=1 get _order 160 to 190. That places them after every row given
		 // isDelete=0 in this block, whose _order values run from 1 (row 0) to 150 (row 2184).
		 db.execSQL("update tChannels set name='B2C',isSubscribed=1,_order=160,now_order=160,isDelete=1 where _id=2115 ");
		 db.execSQL("update tChannels set name='传统零售',isSubscribed=1,_order=170,now_order=170,isDelete=1 where _id=2123 ");
		 db.execSQL("update tChannels set name='C2C',isSubscribed=2,_order=180,now_order=180,isDelete=1 where _id=2122 ");
		 db.execSQL("update tChannels set name='电商会议',isSubscribed=2,_order=190,now_order=190,isDelete=1 where _id=2075 ");
		 
		 // Matches the last step of case 9, so a fresh file and an upgraded one both end with
		 // type2 and url after the existing headline columns.
		 db.execSQL("alter table 'tHeadlineArticles' add 'type2' integer");
		 db.execSQL("alter table 'tHeadlineArticles' add 'url' varchar(300)");
		 
		 // From here to the end of the method the statements repeat, one for one, the block after
		 // the switch in onUpgrade that upgraded files also run.
		 db.execSQL("alter table 'tDetailArticles' add 'articleType' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'publicLevel' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'myLevel' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'endDate' VARCHAR(300)");
		 
		 db.execSQL("alter table 'tDiscoveryArticles' add 'flag' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'tname' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'tid' integer");
		 // Both tables are emptied here. Every row written afterwards is written with the
		 // discovery columns flag, tname and tid already present. Dropping the deletes would keep
		 // old cached rows with NULL in those columns.
		 db.execSQL("delete from 'tEventArticles'");
		 db.execSQL("delete from 'tDiscoveryArticles'");
		 db.execSQL("alter table 'tEventArticles' add 'level' integer");
		 db.execSQL("alter table 'tEventArticles' add 'articletype' integer");
		 db.execSQL("alter table 'tEventArticles' add 'urlflag' integer");
		 db.execSQL("alter table 'tEventArticles' add 'url' varchar(300)");
		 
	}
		
	/**
	 * Runs inside SQLiteOpenHelper's transaction when the stored version is below 11. After it
	 * returns, the helper records version 11. If a statement throws, the file keeps its old
	 * version and none of these changes remain.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 Logger.d("SQLiteOpenHelper::onUpgrade()" + "+oldVersion:" + oldVersion + ",newVersion:" + newVersion );
		 // No case from 1 to 9 ends in break, so control enters at oldVersion and falls through
		 // every later case. For example, oldVersion 8 runs case 8, then case 9, reaches break in
		 // case 10, and then runs the block after the switch. oldVersion 10 runs only that block.
		 switch(oldVersion){
		 case 1:
			 Logger.d("oldVersion="+1);
			 
			 //表复制的版本判断
			 SharedPreferences mSharedPreferences = mContext.getSharedPreferences("isCopyDB",Context.MODE_PRIVATE);
			 // The flag is read from a private preferences file and defaults to false when it has
			 // never been written. It is checked only on the path that starts at version 1.
			 boolean isCopyDB = mSharedPreferences.getBoolean("isCopyDB", false);
			 // Returning skips every later case and the block after the switch. SQLiteOpenHelper
			 // still records version 11, so these steps will not be offered again on a later open.
			 if(isCopyDB) return;
			 
			 // tFavorites exists only in version 1 files. Adding isSynchronous before case 2
			 // renames the table means both tCollectArticles and its copy tCollectTopics have the
			 // column that vCollect selects.
			 db.execSQL("alter table tFavorites add isSynchronous INTEGER DEFAULT 0");
			 db.execSQL("alter table tChannels add now_order INTEGER");
			 // Declared in case 1 but in scope for the whole switch. Later cases assign it again
			 // before using it, which Java requires when the switch jumps straight to one of them.
			 StringBuilder fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER,");
			 fields.append("relatedArticleId    INTEGER,");
			 fields.append("relatedArticleTime    VARCHAR(30),");
			 fields.append("relatedArticleTitle   VARCHAR(50),");
			 fields.append("relatedArticleChannelId    INTEGER");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_RELATEDARTICLES, fields.toString() );
			 
		 case 2:  
			 Logger.d("oldVersion="+2);
			 // Renaming keeps the rows, so favorites from older files become tCollectArticles rows
			 // with category 1 in the view.
			 db.execSQL("alter table tFavorites rename to tCollectArticles");
			 // The WHERE clause is false for every row, so the new table gets the same column
			 // names with no rows copied.
			 db.execSQL("create table tCollectTopics as select * from tCollectArticles where 1=0");
			 // The view must come after both tables exist. UNION ALL keeps duplicates, so the same
			 // _id in both tables shows up twice, told apart only by category.
			 db.execSQL("create view vCollect as select _id, title, description, icon, commentCount, pubtime, insertTime, channelId, contentFile, sayGoodState, url, ismore, articleFrom, isSynchronous, 1 as category from tCollectArticles union all select _id, title, description, icon, commentCount, pubtime, insertTime, channelId, contentFile, sayGoodState, url, ismore, articleFrom, isSynchronous, 2 as category from tCollectTopics");
		 case 3:
			 Logger.d("oldVersion="+3);	
			 // ADD COLUMN with a default makes every existing detail row read lastPosition as 0.
			 db.execSQL("alter table tDetailArticles add lastPosition INTEGER DEFAULT 0");
		 case 4:
			 Logger.d("oldVersion="+4);	
			 // title2 is appended to two tables that onCreate builds with title2 right after
			 // title. In upgraded files it sits at the end instead, which matters only to
			 // positional access.
			 db.execSQL("alter table tHeadlineArticles add title2 VARCHAR(50)");
			 db.execSQL("alter table tSubscribeHomeArticles add title2 VARCHAR(50)");
		 case 5:	
			 // Case 5 creates four tables whose column lists match those in onCreate, so later
			 // ALTERs find the same starting columns.
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER NOT NULL,");
			 fields.append("title        VARCHAR(50),");
			 fields.append("icon         VARCHAR(300),");
			 fields.append("name         VARCHAR(300),");
			 fields.append("company         VARCHAR(300),");
			 fields.append("city         VARCHAR(300),");
			 fields.append("type         INTEGER,");
			 fields.append("channelId    INTEGER DEFAULT 0");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_DISCOVERYARTICLES, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER NOT NULL,");
			 fields.append("title        VARCHAR(50),");
			 fields.append("icon         VARCHAR(300),");
			 fields.append("commentCount INTEGER,");
			 fields.append("pubtime      VARCHAR(20),");
			 fields.append("channelId    INTEGER,");
			 fields.append("flag    VARCHAR(50),");
			 fields.append("type    INTEGER");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_DATAARTICLES, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER NOT NULL,");
			 fields.append("name        VARCHAR(50),");
			 fields.append("salary      VARCHAR(20),");
			 fields.append("company    VARCHAR(300),");
			 fields.append("city    VARCHAR(50),");
			 fields.append("appliable    INTEGER,");
			 fields.append("flag    VARCHAR(50)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_RECRUITMENTARTICLES, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER NOT NULL,");
			 fields.append("title        VARCHAR(50),");
			 fields.append("channelId    INTEGER,");
			 fields.append("icon    VARCHAR(300),");
			 fields.append("time    VARCHAR(300),");
			 fields.append("city    VARCHAR(50),");
			 fields.append("description  TEXT,");
			 fields.append("type    VARCHAR(50),");
			 fields.append("flag    VARCHAR(50)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_EVENTARTICLES, fields.toString() );
		 case 6:
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER      PRIMARY KEY,");
			 fields.append("name         VARCHAR(50)  UNIQUE ON CONFLICT REPLACE,");
			 fields.append("_order       INTEGER");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESSTYPES, fields.toString() );
			 
			 // Same eleven rows and bound-argument insert as in onCreate. Because name is unique
			 // with REPLACE, a rerun would replace these rows rather than add copies.
			 String sql = "insert into tBusinessTypes(_id, name, _order)values(?, ?, ?)";
			 Object[][] values = {{0, "热门推荐", 1}, {1321, "B2C", 2}, {1322, "B2B", 3}, {1323, "C2C", 4}, {1325, "品牌商", 5}, {1326, "传统零售", 6},
					 {1327, "跨境电商", 7}, {1328, "服务商", 8}, {1434, "互联网", 9}, {1576, "国际电商", 10}, {1578, "移动电商", 11}};
			 for(Object[] value : values){
				 db.execSQL(sql, value);
			 }
			 
		 case 7:
			 // Case 7 creates the three business tables with the same column lists as onCreate.
			 // Case 9 appends six more columns to tBusiness.
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER      PRIMARY KEY,");
			 fields.append("name         VARCHAR(50)  ,");
			 fields.append("logo    VARCHAR(300),");
			 fields.append("isSubscribed INTEGER,");
			 fields.append("isRead INTEGER,");
			 fields.append("founder    VARCHAR(300),");
			 fields.append("url    VARCHAR(300),");
			 fields.append("goodNum    VARCHAR(50),");
			 fields.append("badNum    VARCHAR(50),");
			 fields.append("isGood INTEGER,");
			 fields.append("isBad INTEGER,");
			 fields.append("insertTime   VARCHAR(20),");
			 fields.append("flag    VARCHAR(50)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESS, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER PRIMARY KEY AUTOINCREMENT,");
			 fields.append("articleId    INTEGER NOT NULL,");
			 fields.append("title        VARCHAR(50),");
			 fields.append("channelId    INTEGER,");
			 fields.append("icon    VARCHAR(300),");
			 fields.append("time    VARCHAR(300),");
			 fields.append("comment    VARCHAR(50),");
			 fields.append("flag    VARCHAR(50)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESSARTICLES, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("_id          INTEGER      PRIMARY KEY AUTOINCREMENT,");
			 fields.append("categoryId   INTEGER  NOT NULL,");
			 fields.append("cid          INTEGER  NOT NULL");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_BUSINESS_FK_CATEGORY, fields.toString() );
		 case 8:
			 // Multiplying by ten frees slots between existing orders: a channel at _order 3 moves
			 // to 30. The two inserts that follow then use 31 and 101 to sit just after rows that
			 // held 3 and 10.
			 db.execSQL("update tChannels set now_order=now_order*10");
			 db.execSQL("update tChannels set _order=_order*10");
			 // Five positional values fit here because isDelete is added only later, in case 9.
			 // Running these after that ALTER would fail on column count.
			 db.execSQL("insert into tChannels values (2094,'O2O',3,31,160)");
			 db.execSQL("insert into tChannels values (2096,'观察',3,101,170)");
			 db.execSQL("alter table 'tDetailArticles' add 'goodcnt' varchar( 10 )");
			 
		 case 9:
			 // Case 9 carries the same statements as the second half of onCreate, in the same
			 // order, so both paths reach the same tables and columns before the shared block.
			 fields = new StringBuilder();
			 fields.append("avatar		VARCHAR(100),");
			 fields.append("content	 VARCHAR(300),");
			 fields.append("create_time	 VARCHAR(30),");
			 fields.append("topic_title	 VARCHAR(50),");
			 fields.append("topic_url	 VARCHAR(100)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_MESSAGE, fields.toString() );
			 
			 db.execSQL("alter table 'tDiscoveryArticles' add 'url' varchar(300)");
			 db.execSQL("alter table 'tDiscoveryArticles' add 'img' varchar(300)");
			 db.execSQL("alter table 'tDiscoveryArticles' add 'position' integer");
			 db.execSQL("alter table 'tDiscoveryArticles' add 'variate' varchar(300)");
			 db.execSQL("alter table 'tDiscoveryArticles' add 'time' varchar(300)");
			 
			 fields = new StringBuilder();
			 fields.append("id		INTEGER,");
			 fields.append("name	 VARCHAR(50),");
			 fields.append("logo	 VARCHAR(300),");
			 fields.append("description	 TEXT,");
			 fields.append("isSubscribed		INTEGER,");
			 
			 fields.append("a_id	 INTEGER,");
			 fields.append("a_title	  VARCHAR(50),");
			 fields.append("a_type	 INTEGER,");
			 fields.append("a_url	 VARCHAR(300),");
			 fields.append("isSynchronous		INTEGER");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_COLUMN, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("id		INTEGER,");
			 fields.append("channelId		INTEGER,");
			 fields.append("title	 VARCHAR(50),");
			 fields.append("icon	 VARCHAR(300),");
			 fields.append("pubtime	 VARCHAR(300),");
			 fields.append("type		INTEGER,");
			 fields.append("url	 VARCHAR(300),");
			 fields.append("comment_count	 VARCHAR(50),");
			 fields.append("flag	 VARCHAR(50)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_COLUMN_ARTICLES, fields.toString() );
			 
			 fields = new StringBuilder();
			 fields.append("id		INTEGER,");
			 fields.append("title	 VARCHAR(50),");
			 fields.append("icon	 VARCHAR(300),");
			 fields.append("pubtime	 VARCHAR(300),");
			 fields.append("type		INTEGER,");
			 fields.append("url	 VARCHAR(300),");
			 fields.append("comment_count	 VARCHAR(50),");
			 fields.append("sid	 INTEGER,");
			 fields.append("category	 INTEGER");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_SUBSCRIBED_ARTICLES, fields.toString() );
			 
			 db.execSQL("alter table 'tBusiness' add 'a_id' integer");
			 db.execSQL("alter table 'tBusiness' add 'a_title' varchar(50)");
			 db.execSQL("alter table 'tBusiness' add 'a_type' integer");
			 db.execSQL("alter table 'tBusiness' add 'a_url' varchar(300)");
			 db.execSQL("alter table 'tBusiness' add 'isSynchronous' INTEGER");
			 db.execSQL("alter table 'tBusiness' add 'description' TEXT");
			 
			 db.execSQL("alter table 'tEventArticles' add 'recommend' integer");
			 db.execSQL("alter table 'tEventArticles' add 'free' integer");
			 db.execSQL("alter table 'tEventArticles' add 'coupon' integer");
			 db.execSQL("alter table 'tEventArticles' add 'endtime' varchar(300)");
			 db.execSQL("alter table 'tEventArticles' add 'size' integer");
			 
			 fields = new StringBuilder();
			 fields.append("id	   VARCHAR(1),");
			 fields.append("icon	 VARCHAR(300),");
			 fields.append("isread	 VARCHAR(1)");
			 SQLUtils.createTable(db, TABLE_NAME_FOR_COMMERCIALS, fields.toString() );
			 
			 db.execSQL("alter table 'tRelatedArticles' add 'relatedArticleFrom' varchar(50)");
			 
			 // The ALTER must precede the six-value inserts below. The UPDATE writes 0 into every
			 // existing row, which the default already shows as 0.
			 db.execSQL("alter table 'tChannels' add 'isDelete' integer DEFAULT 0");
			 db.execSQL("update tChannels set isDelete=0 ");
			 // A duplicate name replaces the older row through the UNIQUE REPLACE rule. A
			 // duplicate _id aborts the statement, and the whole upgrade then rolls back.
			 db.execSQL("insert into tChannels values (0,'要闻',3,1,1,0)");
			 db.execSQL("insert into tChannels values (2184,'零售',3,150,10,0)");
			 // These updates rewrite the name, order and isDelete of channels that already exist.
			 // Rows the statements do not name keep their earlier values, and ids with no row are
			 // skipped.
			 db.execSQL("update tChannels set name='品牌',isSubscribed=3,_order=10,now_order=90,isDelete=0 where _id=2124 ");
			
			 db.execSQL("update tChannels set name='O2O',isSubscribed=3,_order=20,now_order=20,isDelete=0 where _id=2094 ");
			
			 db.execSQL("update tChannels set name='跨境电商',isSubscribed=3,_order=50,now_order=50,isDelete=0 where _id=2127 ");
			
			 db.execSQL("update tChannels set name='国际电商',_order=30,now_order=30,isDelete=0 where _id=2128 ");
		
			 db.execSQL("update tChannels set name='移动电商',_order=40,now_order=40,isDelete=0 where _id=2126 ");
			 db.execSQL("update tChannels set name='电商服务',_order=60,now_order=60,isDelete=0 where _id=2125 ");
			 db.execSQL("update tChannels set name='B2B',_order=70,now_order=70,isDelete=0 where _id=2121 ");
			 db.execSQL("update tChannels set name='数据',_order=80,now_order=80,isDelete=0 where _id=2077 ");
			
			 db.execSQL("update tChannels set name='观察',_order=90,now_order=90,isDelete=0 where _id=2096 ");
			 db.execSQL("update tChannels set name='公司',_order=100,now_order=100,isDelete=0 where _id=2130 ");
			 db.execSQL("update tChannels set name='人物',_order=110,now_order=110,isDelete=0 where _id=2131 ");
			 db.execSQL("update tChannels set name='资本',_order=120,now_order=120,isDelete=0 where _id=2129 ");
			 db.execSQL("update tChannels set name='政策',_order=130,now_order=130,isDelete=0 where _id=2133 ");
			 db.execSQL("insert into tChannels values (2085,'干货',2,140,140,0)");
		
			 // These four rows are set to isDelete=1 with _order 160 to 190. That puts them after
			 // the active rows, whose _order values this case sets between 1 and 150.
			 db.execSQL("update tChannels set name='B2C',isSubscribed=1,_order=160,now_order=160,isDelete=1 where _id=2115 ");
			 db.execSQL("update tChannels set name='传统零售',isSubscribed=1,_order=170,now_order=170,isDelete=1 where _id=2123 ");
			 db.execSQL("update tChannels set name='C2C',isSubscribed=2,_order=180,now_order=180,isDelete=1 where _id=2122 ");
			 db.execSQL("update tChannels set name='电商会议',isSubscribed=2,_order=190,now_order=190,isDelete=1 where _id=2075 ");
			 
			 db.execSQL("alter table 'tHeadlineArticles' add 'type2' integer");
			 db.execSQL("alter table 'tHeadlineArticles' add 'url' varchar(300)");
			 
		 // Version 10 needs only the block after the switch, so break jumps straight to it.
		 case 10:
			 break;
		 // Any other oldVersion returns without running the shared block.
		 default:
			 return;
		}
		 // Reached from cases 1 to 10, either by falling through or through case 10's break. These
		 // ALTERs duplicate the end of onCreate, so the two paths end with the same detail,
		 // discovery and event columns.
		 db.execSQL("alter table 'tDetailArticles' add 'articleType' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'publicLevel' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'myLevel' varchar(5)");
		 db.execSQL("alter table 'tDetailArticles' add 'endDate' VARCHAR(300)");
		 
		 db.execSQL("alter table 'tDiscoveryArticles' add 'flag' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'tname' varchar(300)");
		 db.execSQL("alter table 'tDiscoveryArticles' add 'tid' integer");
		 // Both tables are cleared between the discovery and event ALTERs. Existing cached rows
		 // are dropped, and rows written later carry every column that exists at that point.
		 db.execSQL("delete from 'tEventArticles'");
		 db.execSQL("delete from 'tDiscoveryArticles'");
		 db.execSQL("alter table 'tEventArticles' add 'level' integer");
		 db.execSQL("alter table 'tEventArticles' add 'articletype' integer");
		 db.execSQL("alter table 'tEventArticles' add 'urlflag' integer");
		 db.execSQL("alter table 'tEventArticles' add 'url' varchar(300)");
		 
	}

	
}
