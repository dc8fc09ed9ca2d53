package com.normevio.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the content provider under AUTHORITY. Each nested class describes one URI path: its
 * CONTENT_URI, its MIME types and its column names. The names serve as SQL column names and as
 * ContentValues and projection keys. Changing any string changes what every reader and writer of
 * that table asks for.
 */
public class Normevio {
    /**
     * Every CONTENT_URI below is built from this value when the class loads. It must equal the
     * authority the provider is registered under, or ContentResolver finds no provider for any of
     * these URIs.
     */
    public static final String AUTHORITY =
            "com.normevio.provider.Normevio";

    // This class cannot be instantiated
    private Normevio() {
    }
    
    /**
     * Shared by Picturesays, ChannelArticles, SubscribeHomeArticles, HeadlineArticles,
     * DetailArticles and DataArticles. Changing a value here renames that column in all six at
     * once. A class that redeclares a name keeps its own value instead, as Picturesays does with
     * COMMENT_COUNT.
     */
    public interface BaseArticleColumns {
        /** 文章标题栏目*/
        public static final String TITLE = "title";
        /** 频道ID栏目*/
        public static final String CHANNEL_ID = "channelId";
        /** 文章缩略图栏目*/
        public static final String ICON = "icon";
        /** 文章发布时间栏目*/
        public static final String PUBTIME = "pubtime";
        /** 文章url栏目*/
        public static final String URL = "url";
        /** 评论数栏目*/
        public static final String COMMENT_COUNT = "commentCount";
        
        public static final String TYPE2 = "type2";
    }
    
    /**
     * ORDER_BY is "_order", not "order", which is a reserved word in SQL.
     * Channels.DEFAULT_ORDER_BY expands to "_order asc" and is used as a sort clause, so the name
     * must stay a plain identifier.
     */
    public interface ChannelColumns {
        /** 频道名称 */
        public static final String NAME = "name";
        /** 频道排序 */
        public static final String ORDER_BY = "_order";
        /** 频道是否删除 */
        public static final String IS_DELETE = "isDelete";
        /** 新频道排序 */
        public static final String NOW_ORDER_BY = "now_order";
        /** 频道是否订阅 */
        public static final String IS_SUBSCRIBED = "isSubscribed";
    }

    public interface SettingsColumns {
        public static final String NAME = "name";

        public static final String VALUE = "value";
    }
    
    /**
     * Column set shared by CollectArticles, CollectTopics and Collect, so all three tables take
     * the same ContentValues keys. Each adds IS_SYNCHRONOUS itself, and Collect also adds
     * CATEGORY.
     */
    public interface FavoritesColumns {
        public static final String TITLE = "title";

        public static final String DESCRIPTION = "description";

        /**
         * Same string as DetailArticles.CONTENT_FILE, so one key names the column in both tables.
         */
        public static final String CONTENT_FILE = "contentFile";

        public static final String URL = "url";

        /** 收藏时间 */
        public static final String INSERT_TIME = "insertTime";

        /**
         * Same string as DetailArticles.ARTICLEFROM.
         */
        public static final String ARTICLEFROM = "articleFrom";

        /** 文章缩略图 */
        public static final String ICON = "icon";

        /**
         * Same strings as BaseArticleColumns.CHANNEL_ID and PUBTIME.
         */
        public static final String CHANNEL_ID = "channelId";

        public static final String PUBTIME = "pubtime";

        /**
         * "commentCount", matching BaseArticleColumns, not the "comment_count" used by
         * Picturesays, SubscribedArticles and ColumnArticles.
         */
        public static final String COMMENT_COUNT = "commentCount";
        
        /**
         * Lowercase "ismore", the same string as DetailArticles.ISMORE. The camelCase used by most
         * other columns does not apply to it.
         */
        public static final String ISMORE = "ismore";
        /** 文章顶标志 */
        public static final String SAY_GOOD_STATE = "sayGoodState";
    }

    /**
     * Rows are NAME/VALUE pairs from SettingsColumns.
     */
    public static class Settings implements BaseColumns,
            SettingsColumns {

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/settings");

        /** MIME type for lists of settings. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.settings";
    }

    /**
     * Picturesays redeclares COMMENT_COUNT as "comment_count". That hides the inherited
     * "commentCount" from BaseArticleColumns, so Picturesays.COMMENT_COUNT and
     * ChannelArticles.COMMENT_COUNT name different columns. Code written against one table does
     * not name the same column in the other.
     */
    public static class Picturesays implements BaseColumns,
            BaseArticleColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/picturesays");

        /**
         * Same value as the inherited BaseArticleColumns.ICON. The redeclaration hides it without
         * changing the column.
         */
        public static final String ICON = "icon";
        
        /**
         * "id" is a column apart from BaseColumns._ID ("_id"). Android cursor adapters require
         * "_id", so the two must not be swapped.
         */
        public static final String ID = "id";
        
        /** 描述 */
        public static final String DESCRIPTION = "description";

        /** 文章顶标志 */
        public static final String SAY_GOOD_STATE = "sayGoodState";
        
        /** 文章url */
        public static final String URL = "url";
        
        /** 评论数 */
        public static final String COMMENT_COUNT = "comment_count";
    }

    /**
     * CONTENT_TYPE ("vnd.android.cursor.dir/...") describes a cursor of many rows, and
     * CONTENT_ITEM_TYPE ("vnd.android.cursor.item/...") a single row, following Android's MIME
     * convention for content URIs. Column names here are snake_case ("create_time", "topic_url"),
     * unlike the camelCase of most tables.
     */
    public static class Message implements BaseColumns {

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/message");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of messages. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.message";

        /** MIME type for individual message. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.message";
        
        public static final String AVATAR = "avatar";

        public static final String CONTENT = "content";
        
        public static final String CREATE_TIME = "create_time";
        
        public static final String TOPIC_TITLE = "topic_title";
        
        public static final String TOPIC_URL = "topic_url";
    }
    
    public static class Channels implements BaseColumns,
            ChannelColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/channels");

        /** MIME type of {@link #CONTENT_URI} providing a directory of channels. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.channels";

        /** MIME type for individual channel. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.channels";

        /** the default sort order for this table */
        public static final String DEFAULT_ORDER_BY = ORDER_BY + " asc";
        
        /**
         * Gives "now_order asc", an alternative to DEFAULT_ORDER_BY ("_order asc") that sorts on
         * the now_order column.
         */
        public static final String NOW_ORDER_BY2 = NOW_ORDER_BY + " asc";

    }
    
    /**
     * DEFAULT_ORDER_BY "insertTime desc" lists the newest entry first. CollectTopics and Collect
     * use the same order.
     */
    public static class CollectArticles implements BaseColumns,FavoritesColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/collectArticles");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of collected articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.collectArticles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.collectArticles";

        /** the default sort order for this table */
        public static final String DEFAULT_ORDER_BY = INSERT_TIME + " desc";
        
        /**
         * The same "isSynchronous" string is declared separately on CollectArticles, CollectTopics
         * and Collect. Keep the three equal if one changes.
         */
        public static final String IS_SYNCHRONOUS = "isSynchronous";

    }
    
    public static class CollectTopics implements BaseColumns,FavoritesColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/collectTopics");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of collected topics. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.collectTopics";

        /** MIME type for individual topic. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.collectTopics";

        /** the default sort order for this table */
        public static final String DEFAULT_ORDER_BY = INSERT_TIME + " desc";
        
        public static final String IS_SYNCHRONOUS = "isSynchronous";

    }
    
    public static class Collect implements BaseColumns,FavoritesColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/collect");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of collected items. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.collect";

        /** MIME type for individual item. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.collect";

        /** the default sort order for this table */
        public static final String DEFAULT_ORDER_BY = INSERT_TIME + " desc";
        
        public static final String IS_SYNCHRONOUS = "isSynchronous";
        /** 分类 **/
        public static final String CATEGORY = "category";

    }    

    /**
     * "pubtime desc" puts the latest article first. ARTICLE_ID ("articleId") is a column apart
     * from "_id".
     */
    public static class ChannelArticles implements BaseColumns,BaseArticleColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/channel_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of channel articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.channel_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.channel_articles";
        
        /** 文章类型栏目*/
        public static final String TYPE = "type";
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = PUBTIME + " desc";
       
    }
    
    public static class SubscribeHomeArticles implements BaseColumns,BaseArticleColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/subscribehome_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of subscribed home articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.subscribehome_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.subscribehome_articles";
        
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = PUBTIME + " desc";
        
        /** title2*/
        public static final String TITLE2 = "title2";
        
        /** 栏目名*/
        public static final String CHANNEL_NAME = "channelName";
        
    }
    
    /**
     * TITLE2 ("title2") sits beside the inherited TITLE ("title"), and they are two columns.
     * SubscribeHomeArticles has the same pair.
     */
    public static class HeadlineArticles implements BaseColumns, BaseArticleColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/headline_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of headline articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.headline_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.headline_articles"; 
       
        /** 文章描述*/
        public static final String DESCRIPTION = "description";
        
        /** 文章类型*/
        public static final String TYPE = "type";
        
        /** 其它ID，如专题对应的ID*/
        public static final String FKID = "fkid";
        
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = PUBTIME + " desc";
        
        /** title2*/
        public static final String TITLE2 = "title2";
        
    }    
    
    /**
     * Stands alone rather than implementing BaseArticleColumns. Its COMMENT_COUNT is
     * "comment_count", not the shared "commentCount". Its ID ("id") is a column apart from "_id".
     */
    public static class SubscribedArticles implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/subscribed_articles");

        /** MIME type of {@link #CONTENT_URI} providing a directory of subscribed articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.subscribed_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.subscribed_articles";
        /** 文章标题栏目*/
        public static final String TITLE = "title";
        /** 类目名*/
        public static final String CATEGORY = "category";
        /** 连接地址*/
        public static final String URL = "url";
        /** 缩略图*/
        public static final String ICON = "icon";
        /** 发布时间*/
        public static final String PUBTIME = "pubtime";
        /** 订阅用户id*/
        public static final String SID = "sid";
        /** 文章ID*/
        public static final String ID = "id";
        /** 类型**/
        public static final String TYPE = "type";
        
        /** 评论数 */
        public static final String COMMENT_COUNT = "comment_count";
        
        /** 默认排序*/
        public static final String DEFAULT_ORDER_BY = PUBTIME + " desc";
       
    }
    
    /**
     * Two URIs share this class: CONTENT_URI ("/business") and ATTENDTION_CONTENT_URI
     * ("/business_attention"). The MIME types declared here are documented for CONTENT_URI.
     * DEFAULT_ORDER_BY is "insertTime asc", oldest first, the reverse of the favourites tables.
     */
    public static class Business implements BaseColumns {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/business");
        /**
         * Separate path under the same AUTHORITY. Callers must use this identifier exactly as
         * spelled.
         */
        public static final Uri ATTENDTION_CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/business_attention");

        /** MIME type of {@link #CONTENT_URI} providing a directory of businesses. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.business";

        /** MIME type for individual business. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.business";
        
        
        /** 企业名称栏目*/
        public static final String NAME = "name";
        /** 创始人栏目*/
        public static final String FOUNDER = "founder";
        /** 企业详情栏目*/
        public static final String DESCRIPTION = "description";
        /** 企业链接栏目*/
        public static final String URL = "url";
        /** Logo栏目*/
        public static final String LOGO = "logo";
        /** 添加时间*/
        public static final String INSERT_TIME = "insertTime";
        /** 是否订阅*/
        public static final String IS_SUBSCRIBED = "isSubscribed";
        /** 赞次数*/
        public static final String GOODNUM = "goodNum";
        /** 踩次数*/
        public static final String BADNUM = "badNum";
        /** 是否顶 */
        public static final String ISGOOD = "isGood";
        /** 是否踩 */
        public static final String ISBAD = "isBad";
        
        public static final String FLAG = "flag";
        /** 是否已读 */
        public static final String IS_READ = "isRead";
        
        /**
         * a_id, a_title, a_type and a_url are the same strings as Column.A_ID to A_URL, so one set
         * of keys serves both tables.
         */
        public static final String A_ID = "a_id";
        public static final String A_TITLE = "a_title";
        public static final String A_TYPE = "a_type";
        public static final String A_URL = "a_url";
        
        public static final String ISSYNCHRONOUS = "isSynchronous";
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = INSERT_TIME + " asc";
       
    }
    
    /**
     * Links a category (categoryId) to a business (cid). The constant is CORPY_ID but the column
     * is "cid", so raw SQL must use "cid".
     */
    public static class BusinessFkType implements BaseColumns{
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/businessfktype");

        /** MIME type of {@link #CONTENT_URI} providing a directory of business type links. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.businessfktype";

        /** MIME type for individual business type link. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.businessfktype";
        
        
        public static final String CATEGORY_ID = "categoryId";
        
        /** 企业id 栏目*/
        public static final String CORPY_ID = "cid";

    }
    
    /**
     * Declares its own ORDER_BY with the same value "_order" as ChannelColumns.ORDER_BY. The two
     * are separate constants, so changing one leaves the other as it is.
     */
    public static class BusinessTypes implements BaseColumns {
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/business_types");

        /** MIME type of {@link #CONTENT_URI} providing a directory of businesstypecols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.business_types";

        /** MIME type for individual business type. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.business_types";
        
        /** 名称栏目*/
        public static final String NAME = "name";
        /** 排序方式*/
        public static final String ORDER_BY = "_order";
        
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = ORDER_BY + " asc";
       
    }
    
    /**
     * DEFAULT_ORDER_BY is "time desc". The timestamp column here is "time", not "pubtime" or
     * "insertTime".
     */
    public static class BusinessArticles implements BaseColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/business_articles");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of businessarticlecols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.business_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.business_articles";
        

        
        /** 标题栏目*/
        public static final String TITLE = "title";
        /** icon栏目*/
        public static final String ICON = "icon";
        /** 是否读取*/
        public static final String FLAG = "flag";
        /** 时间*/
        public static final String TIME = "time"; 
        /** 公司*/
        public static final String CHANNEL_ID = "channelId";
        /** 留言*/
        public static final String COMMENT = "comment";
        
        /** 业务表ID*/
        public static final String ARTICLE_ID = "articleId"; 
        
        
        /** 默认排序*/
        public static final String DEFAULT_ORDER_BY = TIME + " desc";
    }
    
    /**
     * Declares only ARTICLE_ID beyond the names inherited from BaseColumns.
     */
    public static class SayGoodListArticles implements BaseColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/sayGoodListArticles");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of liked articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.sayGoodListArticles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.sayGoodListArticles";
        
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
    }
    
    /**
     * ARTICLE_ID and RELATED_ARTICLE_ID are two columns in one row. The default order is
     * relatedArticleTime descending, newest first.
     */
    public static class RelatedArticles implements BaseColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/relatedArticles");
        
        /** MIME type of {@link #CONTENT_URI} providing a directory of related articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.relatedArticles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.relatedArticles";
        
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
        public static final String RELATED_ARTICLE_FROM = "relatedArticleFrom";
        
		public static final String RELATED_ARTICLE_ID = "relatedArticleId";
        
        public static final String RELATED_ARTICLE_TITLE = "relatedArticleTitle";
        
		public static final String RELATED_ARTICLE_CHANNEL_ID = "relatedArticleChannelId";
        
        public static final String RELATED_ARTICLE_TIME = "relatedArticleTime";
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = RELATED_ARTICLE_TIME + " desc";
    }
    
    /**
     * ID ("id") is a column apart from BaseColumns._ID ("_id").
     */
    public static class Commercials implements BaseColumns {
        
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/commercials");

        /** MIME type of {@link #CONTENT_URI} providing a directory of commercialcols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.commercials";

        /** MIME type for individual commercial. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.commercials";

    	/** 编号*/
        public static final String ID = "id";
        /** 是否读取*/
        public static final String ISREAD = "isread";
        /** 缩略图*/
        public static final String ICON = "icon";
    }
    
    /**
     * Redeclares URL with the same value "url", so DetailArticles.URL and BaseArticleColumns.URL
     * name one column. SAY_GOOD_STATE is the same string as in FavoritesColumns and Picturesays.
     */
    public static class DetailArticles implements BaseColumns,BaseArticleColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/detail_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of detail articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.detail_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.detail_articles";
        /** 文章内容描述栏目*/
        public static final String DESCRIPTION = "description";
        /** 文章详情存储路径栏目*/
        public static final String CONTENT_FILE = "contentFile";
        /** 文章链接栏目*/
        public static final String URL = "url";
        /** 阅读文章时候的顶*/
        public static final String GOODCNT = "goodcnt";
        /** 文章顶标志*/
        public static final String SAY_GOOD_STATE = "sayGoodState";
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
        public static final String ENDDATE = "endDate";
        /** 该文章最近一次阅读坐标*/
        public static final String LASTPOSITION = "lastPosition";
        /** 文章类型**/
        public static final String ARTICLETYPE = "articleType";
        /** 公益级别*/
        public static final String PUBLICLEVEL = "publicLevel";
        /** 权限等级*/
        public static final String MYLEVEL = "myLevel";
        /** 文章来源*/
        public static final String ARTICLEFROM = "articleFrom";
        
        /**
         * Same string as FavoritesColumns.ISMORE.
         */
        public static final String ISMORE = "ismore";
        
    }
    
    public static class DataArticles implements BaseColumns,BaseArticleColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/data_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of data articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.data_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.data_articles";
        
        /** 文章标志栏目*/
        public static final String FLAG = "flag";
        
        public static final String TYPE = "type";

        
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        
        /**
         * Literal form of BaseColumns._ID + " asc", so rows come back by ascending row id.
         */
        public static final String DEFAULT_ORDER_BY = "_id asc";
       
    }
    
    /**
     * The constant CHANNELID has no underscore, but its value "channelId" equals
     * BaseArticleColumns.CHANNEL_ID. COMMENT_COUNT here is "comment_count", not "commentCount".
     */
    public static class ColumnArticles implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/column_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of columnarticlecols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.column_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.column_articles";
    	/** 文章标题栏目*/
        public static final String TITLE = "title";
        /** 特色栏目id*/
        public static final String ID = "id";
        /** 缩略图*/
        public static final String ICON = "icon";
        /** 阅读标志*/
        public static final String FLAG = "flag";
        /** 链接地址*/
        public static final String URL = "url";
        
        public static final String TYPE = "type";
        
        public static final String CHANNELID = "channelId";
        
        public static final String COMMENT_COUNT = "comment_count"; 
        /** 发表时间*/
        public static final String PUBTIME = "pubtime";
       
    }
    
    /**
     * ISSUBSCRIBED and ISSYNCHRONOUS carry the same strings as Business.IS_SUBSCRIBED and
     * Business.ISSYNCHRONOUS.
     */
    public static class Column implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/column");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of columcols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.column";

        /** MIME type for individual column. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.column";
    	/** 专栏标题栏目*/
        public static final String NAME = "name";
        /** 专栏ID栏目*/
        public static final String ID = "id";
        /** Logo栏目*/
        public static final String LOGO = "logo";
        /** 是否订阅*/
        public static final String ISSUBSCRIBED = "isSubscribed";
        /** 是否同步标志*/
        public static final String ISSYNCHRONOUS = "isSynchronous";
        /** 专栏描述*/
        public static final String DESCRIPTION = "description";
        
        public static final String A_ID = "a_id";
        
        public static final String A_TITLE = "a_title";
        
        public static final String A_TYPE = "a_type";
        
        public static final String A_URL = "a_url";
    }
    
    
    /**
     * DEFAULT_ORDER_BY sorts by channelId descending, not by time, so rows of one channel stay
     * together. TIME plays no part in the default order.
     */
    public static class DiscoveryArticles implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/discovery_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of discoveryarticlecols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.discovery_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.discovery_articles";
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        /** 文章标题栏目*/
        public static final String TITLE = "title";
        /** 特色栏目id*/
        public static final String TID = "tid";
        /** 类型*/
        public static final String TYPE = "type";
        /** 名称 */
        public static final String NAME = "name";
        /** 图片地址 */
        public static final String ICON = "icon";
        /** 发布时间 */
        public static final String TIME = "time";
        /** 按组 getChild 使用 */
        public static final String CHANNEL_ID = "channelId";
        
        public static final String POSITION = "position";
        /** 图片 */
        public static final String IMG = "img";
        /** 标记 */
        public static final String FLAG = "flag";
        /** 链接 */
        public static final String URL = "url";
        /** 发布企业*/
        public static final String COMPANY = "company";
        
        public static final String TNAME = "tname";
        /** 城市*/
        public static final String CITY = "city";
        
        public static final String VARIATE = "variate";
        
        /** 默认排序栏目*/
        public static final String DEFAULT_ORDER_BY = CHANNEL_ID + " desc";
       
    }
    
    
    public static class RecruitmentArticles implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/recruitment_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of recruitment articles. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.recruitment_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.recruitment_articles";
        /** 文章ID栏目*/
        public static final String ARTICLE_ID = "articleId";
        /** 标示*/
        public static final String FLAG = "flag";
        /** 职业*/
        public static final String NAME = "name";
        /** 工资*/
        public static final String SALARY = "salary";
        /** 公司*/
        public static final String COMPANY = "company";
        /** 城市*/
        public static final String CITY = "city";
        /** 招聘人数*/
        public static final String APPLIABLE = "appliable";
        
        /**
         * Same "_id asc" order as DataArticles.DEFAULT_ORDER_BY.
         */
        public static final String DEFAULT_ORDER_BY = "_id asc";
    }
    
    public static class EventArticles implements BaseColumns {
        
        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
                + "/event_articles");
        

        /** MIME type of {@link #CONTENT_URI} providing a directory of eventarticlecols. */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.normevio.event_articles";

        /** MIME type for individual article. */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.normevio.event_articles";
    	/** 文章标题*/
        public static final String TITLE = "title";
        /** 描述*/
        public static final String DESCRIPTION = "description";
        /** 文章标识*/
        public static final String FLAG = "flag";
        /** 链接地址*/
        public static final String URL = "url";
        /** 频道ID*/
        public static final String CHANNEL_ID = "channelId";
        /** 发表时间*/
        public static final String TIME = "time";
        /** 顶*/
        public static final String LEVEL = "level";
        /** 图片*/
        public static final String ICON = "icon";
        /** 城市*/
        public static final String CITY = "city";
        /** 类型*/
        public static final String TYPE = "type";
        /** 是否免费*/
        public static final String FREE = "free";
        /** 费用or列表格式*/
        public static final String COUPON = "coupon";
        /** 活动截止日期*/
        public static final String ENDTIME = "endtime";
        /** 是否推荐*/
        public static final String RECOMMEND = "recommend";
        /** urlflag*/
        public static final String URLFLAG = "urlflag";
        /** 活动时长*/
        public static final String SIZE = "size";
        /** 文章类型*/
        public static final String ARTICLETYPE = "articletype";
        /** 编号*/
        public static final String ARTICLE_ID = "articleId";
        
        /**
         * Same "_id asc" order as DataArticles.DEFAULT_ORDER_BY.
         */
        public static final String DEFAULT_ORDER_BY = "_id asc";
       
    }   
    
}
