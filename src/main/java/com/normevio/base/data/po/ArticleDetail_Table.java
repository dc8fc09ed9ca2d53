/*
 * Maps ArticleDetail objects to and from rows of the SQLite table `tDetailArticles` through
 * DBFlow's ModelAdapter contract. The static Property constants describe the 40 columns for query
 * building and for lookup by name. The bind methods copy a model's getters into ContentValues or
 * into numbered statement slots, and those slots must line up with the column lists in the SQL
 * strings returned by the query methods; loadFromCursor reads rows back through the setters. `_id`
 * is an autoincrement primary key: plain inserts leave it out, the saver writes the new id back
 * through updateAutoIncrement, and exists, update and delete all select rows by it. Adding or
 * reordering a column means changing every one of these lists together.
 */
package com.normevio.base.data.po;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ArticleDetail_Table extends ModelAdapter<ArticleDetail> {

  /**
   * Primary-key column; it appears in the compiled insert, update, delete and key clause, but not
   * in the plain insert, where SQLite assigns it.
   */
  public final static Property<Integer> _id = new Property<Integer>(ArticleDetail.class, "_id");

  /**
   * The column is named t_articleid while the model exposes it as getArticleId/setArticleId, so
   * column names and accessor names cannot be assumed to match.
   */
  public final static Property<Integer> t_articleid = new Property<Integer>(ArticleDetail.class, "t_articleid");

  public final static Property<String> title = new Property<String>(ArticleDetail.class, "title");

  public final static Property<String> short_title = new Property<String>(ArticleDetail.class, "short_title");

  public final static Property<String> icon = new Property<String>(ArticleDetail.class, "icon");

  public final static Property<String> description = new Property<String>(ArticleDetail.class, "description");

  public final static Property<String> url = new Property<String>(ArticleDetail.class, "url");

  public final static Property<String> pubtime = new Property<String>(ArticleDetail.class, "pubtime");

  /**
   * `from` is an SQL keyword, which is why every column name in the query strings below is wrapped
   * in backquotes.
   */
  public final static Property<String> from = new Property<String>(ArticleDetail.class, "from");

  public final static Property<String> articletype = new Property<String>(ArticleDetail.class, "articletype");

  public final static Property<String> enddate = new Property<String>(ArticleDetail.class, "enddate");

  public final static Property<String> sort_id = new Property<String>(ArticleDetail.class, "sort_id");

  public final static Property<String> content = new Property<String>(ArticleDetail.class, "content");

  public final static Property<String> ismore = new Property<String>(ArticleDetail.class, "ismore");

  public final static Property<String> goodcnt = new Property<String>(ArticleDetail.class, "goodcnt");

  public final static Property<String> comment_count = new Property<String>(ArticleDetail.class, "comment_count");

  public final static Property<Integer> read_history_index = new Property<Integer>(ArticleDetail.class, "read_history_index");

  public final static Property<String> read_history_time = new Property<String>(ArticleDetail.class, "read_history_time");

  /**
   * Stored as t_type but read and written through getType/setType on the model.
   */
  public final static Property<Integer> t_type = new Property<Integer>(ArticleDetail.class, "t_type");

  public final static Property<String> t_icon1 = new Property<String>(ArticleDetail.class, "t_icon1");

  public final static Property<String> t_icon2 = new Property<String>(ArticleDetail.class, "t_icon2");

  public final static Property<String> t_icon3 = new Property<String>(ArticleDetail.class, "t_icon3");

  public final static Property<Integer> style = new Property<Integer>(ArticleDetail.class, "style");

  public final static Property<String> introduction = new Property<String>(ArticleDetail.class, "introduction");

  public final static Property<String> author = new Property<String>(ArticleDetail.class, "author");

  public final static Property<String> keyword = new Property<String>(ArticleDetail.class, "keyword");

  public final static Property<Integer> writerId = new Property<Integer>(ArticleDetail.class, "writerId");

  public final static Property<String> writerName = new Property<String>(ArticleDetail.class, "writerName");

  public final static Property<String> writerDescription = new Property<String>(ArticleDetail.class, "writerDescription");

  public final static Property<String> writerAvatar = new Property<String>(ArticleDetail.class, "writerAvatar");

  public final static Property<String> writerPoster = new Property<String>(ArticleDetail.class, "writerPoster");

  public final static Property<Integer> tagId = new Property<Integer>(ArticleDetail.class, "tagId");

  public final static Property<Integer> tagType = new Property<Integer>(ArticleDetail.class, "tagType");

  public final static Property<String> tagName = new Property<String>(ArticleDetail.class, "tagName");

  public final static Property<String> tagImage = new Property<String>(ArticleDetail.class, "tagImage");

  public final static Property<String> tagTime = new Property<String>(ArticleDetail.class, "tagTime");

  public final static Property<String> tagDescription = new Property<String>(ArticleDetail.class, "tagDescription");

  public final static Property<Integer> tagCount = new Property<Integer>(ArticleDetail.class, "tagCount");

  public final static Property<Integer> needPay = new Property<Integer>(ArticleDetail.class, "needPay");

  public final static Property<String> price = new Property<String>(ArticleDetail.class, "price");

  /**
   * Holds all 40 columns in the same order as the CREATE TABLE statement and is returned as is by
   * getAllColumnProperties.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, t_articleid, title, short_title, icon, description, url, pubtime, from, articletype, enddate, sort_id, content, ismore, goodcnt, comment_count, read_history_index, read_history_time, t_type, t_icon1, t_icon2, t_icon3, style, introduction, author, keyword, writerId, writerName, writerDescription, writerAvatar, writerPoster, tagId, tagType, tagName, tagImage, tagTime, tagDescription, tagCount, needPay, price};

  /**
   * The database definition is handed to the base adapter, which ties this table to its database.
   */
  public ArticleDetail_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ArticleDetail> getModelClass() {
    return ArticleDetail.class;
  }

  @Override
  public final String getTableName() {
    // Returned already quoted, matching the quoted table name used in every SQL string here.
    return "`tDetailArticles`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backquotes only when they are missing, so both "title" and "`title`"
    // reach the same case below.
    String nameRemoved = QueryBuilder.quoteIfNeeded(name);
    // String switch comparison is exact and case-sensitive, so "Title" finds no column and falls
    // through to the exception.
    switch (nameRemoved) {
      case "`_id`": {
        return _id;
      }
      case "`t_articleid`": {
        return t_articleid;
      }
      case "`title`": {
        return title;
      }
      case "`short_title`": {
        return short_title;
      }
      case "`icon`": {
        return icon;
      }
      case "`description`": {
        return description;
      }
      case "`url`": {
        return url;
      }
      case "`pubtime`": {
        return pubtime;
      }
      case "`from`": {
        return from;
      }
      case "`articletype`": {
        return articletype;
      }
      case "`enddate`": {
        return enddate;
      }
      case "`sort_id`": {
        return sort_id;
      }
      case "`content`": {
        return content;
      }
      case "`ismore`": {
        return ismore;
      }
      case "`goodcnt`": {
        return goodcnt;
      }
      case "`comment_count`": {
        return comment_count;
      }
      case "`read_history_index`": {
        return read_history_index;
      }
      case "`read_history_time`": {
        return read_history_time;
      }
      case "`t_type`": {
        return t_type;
      }
      case "`t_icon1`": {
        return t_icon1;
      }
      case "`t_icon2`": {
        return t_icon2;
      }
      case "`t_icon3`": {
        return t_icon3;
      }
      case "`style`": {
        return style;
      }
      case "`introduction`": {
        return introduction;
      }
      case "`author`": {
        return author;
      }
      case "`keyword`": {
        return keyword;
      }
      case "`writerId`": {
        return writerId;
      }
      case "`writerName`": {
        return writerName;
      }
      case "`writerDescription`": {
        return writerDescription;
      }
      case "`writerAvatar`": {
        return writerAvatar;
      }
      case "`writerPoster`": {
        return writerPoster;
      }
      case "`tagId`": {
        return tagId;
      }
      case "`tagType`": {
        return tagType;
      }
      case "`tagName`": {
        return tagName;
      }
      case "`tagImage`": {
        return tagImage;
      }
      case "`tagTime`": {
        return tagTime;
      }
      case "`tagDescription`": {
        return tagDescription;
      }
      case "`tagCount`": {
        return tagCount;
      }
      case "`needPay`": {
        return needPay;
      }
      case "`price`": {
        return price;
      }
      default: {
        // An unknown name throws rather than returning null, so callers never receive a missing
        // property silently.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, com.normevio.base.data.po.ArticleDetail model) {
    values.put("`t_articleid`", model.getArticleId());

    values.put("`title`", model.getTitle());

    values.put("`short_title`", model.getShort_title());

    values.put("`icon`", model.getIcon());

    values.put("`description`", model.getDescription());

    values.put("`url`", model.getUrl());

    values.put("`pubtime`", model.getPubtime());

    values.put("`from`", model.getFrom());

    values.put("`articletype`", model.getArticletype());

    values.put("`enddate`", model.getEnddate());

    values.put("`sort_id`", model.getSort_id());

    values.put("`content`", model.getContent());

    values.put("`ismore`", model.getIsmore());

    values.put("`goodcnt`", model.getGoodcnt());

    values.put("`comment_count`", model.getComment_count());

    values.put("`read_history_index`", model.getReadHistoryIndex());

    values.put("`read_history_time`", model.getReadHistoryTime());

    values.put("`t_type`", model.getType());

    values.put("`t_icon1`", model.getIcon1());

    values.put("`t_icon2`", model.getIcon2());

    values.put("`t_icon3`", model.getIcon3());

    values.put("`style`", model.getStyle());

    values.put("`introduction`", model.getIntroduction());

    values.put("`author`", model.getAuthor());

    values.put("`keyword`", model.getKeyword());

    values.put("`writerId`", model.getWriterId());

    values.put("`writerName`", model.getWriterName());

    values.put("`writerDescription`", model.getWriterDescription());

    values.put("`writerAvatar`", model.getWriterAvatar());

    values.put("`writerPoster`", model.getWriterPoster());

    values.put("`tagId`", model.getTagId());

    values.put("`tagType`", model.getTagType());

    values.put("`tagName`", model.getTagName());

    values.put("`tagImage`", model.getTagImage());

    values.put("`tagTime`", model.getTagTime());

    values.put("`tagDescription`", model.getTagDescription());

    values.put("`tagCount`", model.getTagCount());

    values.put("`needPay`", model.getNeedPay());

    values.put("`price`", model.getPrice());
  }

  @Override
  public final void bindToContentValues(ContentValues values, com.normevio.base.data.po.ArticleDetail model) {
    // Puts the key first and then reuses the insert bindings, so the result holds all 40 columns,
    // as an update through ContentValues needs.
    values.put("`_id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, com.normevio.base.data.po.ArticleDetail model) {
    // Binds `_id` to slot 1 and then shifts every other column by one. For example, t_articleid
    // goes to 1 + 1 = 2 and price to 39 + 1 = 40, which matches the 40 placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, com.normevio.base.data.po.ArticleDetail model, int start) {
    // Slots are 1-based and offset by start. With start 0 the columns fill slots 1 to 39, the 39
    // placeholders of getInsertStatementQuery in the same column order, so any reorder here must
    // also be made in that string.
    statement.bindLong(1 + start, model.getArticleId());
    // bindStringOrNull binds SQL NULL when the getter returns null, so string fields may be null
    // without error.
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindStringOrNull(3 + start, model.getShort_title());
    statement.bindStringOrNull(4 + start, model.getIcon());
    statement.bindStringOrNull(5 + start, model.getDescription());
    statement.bindStringOrNull(6 + start, model.getUrl());
    statement.bindStringOrNull(7 + start, model.getPubtime());
    statement.bindStringOrNull(8 + start, model.getFrom());
    statement.bindStringOrNull(9 + start, model.getArticletype());
    statement.bindStringOrNull(10 + start, model.getEnddate());
    statement.bindStringOrNull(11 + start, model.getSort_id());
    statement.bindStringOrNull(12 + start, model.getContent());
    statement.bindStringOrNull(13 + start, model.getIsmore());
    statement.bindStringOrNull(14 + start, model.getGoodcnt());
    statement.bindStringOrNull(15 + start, model.getComment_count());
    // The int getter widens to long for bindLong, so every int value fits without loss.
    statement.bindLong(16 + start, model.getReadHistoryIndex());
    statement.bindStringOrNull(17 + start, model.getReadHistoryTime());
    statement.bindLong(18 + start, model.getType());
    statement.bindStringOrNull(19 + start, model.getIcon1());
    statement.bindStringOrNull(20 + start, model.getIcon2());
    statement.bindStringOrNull(21 + start, model.getIcon3());
    statement.bindLong(22 + start, model.getStyle());
    statement.bindStringOrNull(23 + start, model.getIntroduction());
    statement.bindStringOrNull(24 + start, model.getAuthor());
    statement.bindStringOrNull(25 + start, model.getKeyword());
    statement.bindLong(26 + start, model.getWriterId());
    statement.bindStringOrNull(27 + start, model.getWriterName());
    statement.bindStringOrNull(28 + start, model.getWriterDescription());
    statement.bindStringOrNull(29 + start, model.getWriterAvatar());
    statement.bindStringOrNull(30 + start, model.getWriterPoster());
    statement.bindLong(31 + start, model.getTagId());
    statement.bindLong(32 + start, model.getTagType());
    statement.bindStringOrNull(33 + start, model.getTagName());
    statement.bindStringOrNull(34 + start, model.getTagImage());
    statement.bindStringOrNull(35 + start, model.getTagTime());
    statement.bindStringOrNull(36 + start, model.getTagDescription());
    statement.bindLong(37 + start, model.getTagCount());
    statement.bindLong(38 + start, model.getNeedPay());
    statement.bindStringOrNull(39 + start, model.getPrice());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, com.normevio.base.data.po.ArticleDetail model) {
    // Slot 1 rewrites `_id` with the model's own id, so an update never moves the row to another
    // key. Slots 2 to 40 repeat the insert column order written out with fixed numbers.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getArticleId());
    statement.bindStringOrNull(3, model.getTitle());
    statement.bindStringOrNull(4, model.getShort_title());
    statement.bindStringOrNull(5, model.getIcon());
    statement.bindStringOrNull(6, model.getDescription());
    statement.bindStringOrNull(7, model.getUrl());
    statement.bindStringOrNull(8, model.getPubtime());
    statement.bindStringOrNull(9, model.getFrom());
    statement.bindStringOrNull(10, model.getArticletype());
    statement.bindStringOrNull(11, model.getEnddate());
    statement.bindStringOrNull(12, model.getSort_id());
    statement.bindStringOrNull(13, model.getContent());
    statement.bindStringOrNull(14, model.getIsmore());
    statement.bindStringOrNull(15, model.getGoodcnt());
    statement.bindStringOrNull(16, model.getComment_count());
    statement.bindLong(17, model.getReadHistoryIndex());
    statement.bindStringOrNull(18, model.getReadHistoryTime());
    statement.bindLong(19, model.getType());
    statement.bindStringOrNull(20, model.getIcon1());
    statement.bindStringOrNull(21, model.getIcon2());
    statement.bindStringOrNull(22, model.getIcon3());
    statement.bindLong(23, model.getStyle());
    statement.bindStringOrNull(24, model.getIntroduction());
    statement.bindStringOrNull(25, model.getAuthor());
    statement.bindStringOrNull(26, model.getKeyword());
    statement.bindLong(27, model.getWriterId());
    statement.bindStringOrNull(28, model.getWriterName());
    statement.bindStringOrNull(29, model.getWriterDescription());
    statement.bindStringOrNull(30, model.getWriterAvatar());
    statement.bindStringOrNull(31, model.getWriterPoster());
    statement.bindLong(32, model.getTagId());
    statement.bindLong(33, model.getTagType());
    statement.bindStringOrNull(34, model.getTagName());
    statement.bindStringOrNull(35, model.getTagImage());
    statement.bindStringOrNull(36, model.getTagTime());
    statement.bindStringOrNull(37, model.getTagDescription());
    statement.bindLong(38, model.getTagCount());
    statement.bindLong(39, model.getNeedPay());
    statement.bindStringOrNull(40, model.getPrice());
    // Slot 41 fills the trailing WHERE `_id`=? of getUpdateStatementQuery, so the statement
    // changes only the row whose key equals the model's id.
    statement.bindLong(41, model.getId());
  }

  @Override
  public final boolean exists(com.normevio.base.data.po.ArticleDetail model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as never saved and returns false without touching the
    // database; a positive id, say 7, runs a count query restricted to `_id` = 7 and asks whether
    // it has data.
    return model.getId() > 0 && SQLite.selectCountOf()
      .from(ArticleDetail.class)
      .where(getPrimaryConditionClause(model))
      .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      com.normevio.base.data.po.ArticleDetail model) {
    // The key clause tests `_id` alone, so two models with the same id count as the same row even
    // if every other field differs.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists 39 columns without `_id` and has 39 placeholders, filled by bindToInsertStatement with
    // start 0.
    return "INSERT INTO `tDetailArticles`(`t_articleid`,`title`,`short_title`,`icon`,`description`,`url`,`pubtime`,`from`,`articletype`,`enddate`,`sort_id`,`content`,`ismore`,`goodcnt`,`comment_count`,`read_history_index`,`read_history_time`,`t_type`,`t_icon1`,`t_icon2`,`t_icon3`,`style`,`introduction`,`author`,`keyword`,`writerId`,`writerName`,`writerDescription`,`writerAvatar`,`writerPoster`,`tagId`,`tagType`,`tagName`,`tagImage`,`tagTime`,`tagDescription`,`tagCount`,`needPay`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same as the plain insert but with `_id` first, giving 40 placeholders to match
    // bindToStatement's shifted numbering.
    return "INSERT INTO `tDetailArticles`(`_id`,`t_articleid`,`title`,`short_title`,`icon`,`description`,`url`,`pubtime`,`from`,`articletype`,`enddate`,`sort_id`,`content`,`ismore`,`goodcnt`,`comment_count`,`read_history_index`,`read_history_time`,`t_type`,`t_icon1`,`t_icon2`,`t_icon3`,`style`,`introduction`,`author`,`keyword`,`writerId`,`writerName`,`writerDescription`,`writerAvatar`,`writerPoster`,`tagId`,`tagType`,`tagName`,`tagImage`,`tagTime`,`tagDescription`,`tagCount`,`needPay`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 41 placeholders: 40 in SET, with `_id` first, plus one in WHERE, matching
    // bindToUpdateStatement slot for slot.
    return "UPDATE `tDetailArticles` SET `_id`=?,`t_articleid`=?,`title`=?,`short_title`=?,`icon`=?,`description`=?,`url`=?,`pubtime`=?,`from`=?,`articletype`=?,`enddate`=?,`sort_id`=?,`content`=?,`ismore`=?,`goodcnt`=?,`comment_count`=?,`read_history_index`=?,`read_history_time`=?,`t_type`=?,`t_icon1`=?,`t_icon2`=?,`t_icon3`=?,`style`=?,`introduction`=?,`author`=?,`keyword`=?,`writerId`=?,`writerName`=?,`writerDescription`=?,`writerAvatar`=?,`writerPoster`=?,`tagId`=?,`tagType`=?,`tagName`=?,`tagImage`=?,`tagTime`=?,`tagDescription`=?,`tagCount`=?,`needPay`=?,`price`=? WHERE `_id`=?";
  }

  @Override
  public final void updateAutoIncrement(com.normevio.base.data.po.ArticleDetail model, Number id) {
    // The new row id arrives as a Number and is narrowed with intValue; a value above
    // Integer.MAX_VALUE would keep only its low 32 bits.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ArticleDetail object) {
    // Returns the model's int id boxed as an Integer; this is 0 for a model whose id was never set
    // or loaded.
    return object.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unlike the other names in this adapter it is returned without backquotes.
    return "_id";
  }

  @Override
  public final ModelSaver<ArticleDetail> createSingleModelSaver() {
    // A new AutoIncrementModelSaver is returned on each call; it uses the autoincrement members
    // above to insert without a key and then store the key SQLite assigned.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final com.normevio.base.data.po.ArticleDetail newInstance() {
    // Produces the empty model that loadFromCursor then fills, so ArticleDetail needs a public
    // no-argument constructor.
    return new com.normevio.base.data.po.ArticleDetail();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      com.normevio.base.data.po.ArticleDetail model) {
    // Binds only the key to slot 1, the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tDetailArticles` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated runs harmless, but it also leaves an existing table unchanged,
    // so a column added here does not appear in a table that already exists. Int properties become
    // INTEGER and String properties become TEXT.
    return "CREATE TABLE IF NOT EXISTS `tDetailArticles`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `t_articleid` INTEGER, `title` TEXT, `short_title` TEXT, `icon` TEXT, `description` TEXT, `url` TEXT, `pubtime` TEXT, `from` TEXT, `articletype` TEXT, `enddate` TEXT, `sort_id` TEXT, `content` TEXT, `ismore` TEXT, `goodcnt` TEXT, `comment_count` TEXT, `read_history_index` INTEGER, `read_history_time` TEXT, `t_type` INTEGER, `t_icon1` TEXT, `t_icon2` TEXT, `t_icon3` TEXT, `style` INTEGER, `introduction` TEXT, `author` TEXT, `keyword` TEXT, `writerId` INTEGER, `writerName` TEXT, `writerDescription` TEXT, `writerAvatar` TEXT, `writerPoster` TEXT, `tagId` INTEGER, `tagType` INTEGER, `tagName` TEXT, `tagImage` TEXT, `tagTime` TEXT, `tagDescription` TEXT, `tagCount` INTEGER, `needPay` INTEGER, `price` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      com.normevio.base.data.po.ArticleDetail model) {
    // Columns are looked up by name, not by position, so the cursor may return them in any order.
    // The OrDefault readers give a default instead of failing when a value is missing.
    model.setId(cursor.getIntOrDefault("_id"));
    // Several columns map to differently named setters: t_articleid to setArticleId, t_type to
    // setType, t_icon1 to t_icon3 to setIcon1 to setIcon3, and the read_history columns to
    // camel-case setters.
    model.setArticleId(cursor.getIntOrDefault("t_articleid"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setShort_title(cursor.getStringOrDefault("short_title"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setPubtime(cursor.getStringOrDefault("pubtime"));
    model.setFrom(cursor.getStringOrDefault("from"));
    model.setArticletype(cursor.getStringOrDefault("articletype"));
    model.setEnddate(cursor.getStringOrDefault("enddate"));
    model.setSort_id(cursor.getStringOrDefault("sort_id"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setIsmore(cursor.getStringOrDefault("ismore"));
    model.setGoodcnt(cursor.getStringOrDefault("goodcnt"));
    model.setComment_count(cursor.getStringOrDefault("comment_count"));
    model.setReadHistoryIndex(cursor.getIntOrDefault("read_history_index"));
    model.setReadHistoryTime(cursor.getStringOrDefault("read_history_time"));
    model.setType(cursor.getIntOrDefault("t_type"));
    model.setIcon1(cursor.getStringOrDefault("t_icon1"));
    model.setIcon2(cursor.getStringOrDefault("t_icon2"));
    model.setIcon3(cursor.getStringOrDefault("t_icon3"));
    model.setStyle(cursor.getIntOrDefault("style"));
    model.setIntroduction(cursor.getStringOrDefault("introduction"));
    model.setAuthor(cursor.getStringOrDefault("author"));
    model.setKeyword(cursor.getStringOrDefault("keyword"));
    model.setWriterId(cursor.getIntOrDefault("writerId"));
    model.setWriterName(cursor.getStringOrDefault("writerName"));
    model.setWriterDescription(cursor.getStringOrDefault("writerDescription"));
    model.setWriterAvatar(cursor.getStringOrDefault("writerAvatar"));
    model.setWriterPoster(cursor.getStringOrDefault("writerPoster"));
    model.setTagId(cursor.getIntOrDefault("tagId"));
    model.setTagType(cursor.getIntOrDefault("tagType"));
    model.setTagName(cursor.getStringOrDefault("tagName"));
    model.setTagImage(cursor.getStringOrDefault("tagImage"));
    model.setTagTime(cursor.getStringOrDefault("tagTime"));
    model.setTagDescription(cursor.getStringOrDefault("tagDescription"));
    model.setTagCount(cursor.getIntOrDefault("tagCount"));
    model.setNeedPay(cursor.getIntOrDefault("needPay"));
    model.setPrice(cursor.getStringOrDefault("price"));
  }
}
