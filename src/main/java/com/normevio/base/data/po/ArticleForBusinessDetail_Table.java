/*
 * Maps ArticleForBusinessDetail objects to the `tArticleForBusinessDetail` table for DBFlow. It
 * supplies the SQL text for create, insert, update and delete, binds the model's getter values
 * into those statements' placeholders, and rebuilds a model from a cursor row through its setters.
 * The model's id field is stored in the `_id` column and is the key for updates, deletes and
 * existence checks. The property array, the insert and update strings and their binders all list
 * the ten columns in one order, so adding a column means changing all of them together.
 */
package com.normevio.base.data.po;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The column properties are static, so every adapter instance built from a DatabaseDefinition
 * shares them.
 */
public final class ArticleForBusinessDetail_Table extends ModelAdapter<ArticleForBusinessDetail> {

  /**
   * Primary Key
   */
  public static final Property<String> _id = new Property<String>(ArticleForBusinessDetail.class, "_id");

  public static final Property<String> title = new Property<String>(ArticleForBusinessDetail.class, "title");

  public static final Property<String> type = new Property<String>(ArticleForBusinessDetail.class, "type");

  public static final Property<String> url = new Property<String>(ArticleForBusinessDetail.class, "url");

  public static final Property<String> pubtime = new Property<String>(ArticleForBusinessDetail.class, "pubtime");

  public static final Property<String> title_new = new Property<String>(ArticleForBusinessDetail.class, "title_new");

  public static final Property<String> icon = new Property<String>(ArticleForBusinessDetail.class, "icon");

  public static final Property<String> comment_count = new Property<String>(ArticleForBusinessDetail.class, "comment_count");

  public static final Property<Integer> channelId = new Property<Integer>(ArticleForBusinessDetail.class, "channelId");

  public static final Property<String> time = new Property<String>(ArticleForBusinessDetail.class, "time");

  /**
   * Same order as the columns in the CREATE and INSERT strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,title,type,url,pubtime,title_new,icon,comment_count,channelId,time};

  public ArticleForBusinessDetail_Table(DatabaseDefinition definition) {
    super(definition);
  }

  @Override
  public final Class<ArticleForBusinessDetail> getModelClass() {
    return ArticleForBusinessDetail.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArticleForBusinessDetail model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Compares only `_id` with the model's id. exists relies on this clause, so two objects with
    // the same id count as the same row whatever their other fields hold.
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`tArticleForBusinessDetail`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" reach the same case.
    // Any other name, including a column of another table, ends in IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`title`": {
        return title;
      }
      case "`type`": {
        return type;
      }
      case "`url`": {
        return url;
      }
      case "`pubtime`": {
        return pubtime;
      }
      case "`title_new`": {
        return title_new;
      }
      case "`icon`": {
        return icon;
      }
      case "`comment_count`": {
        return comment_count;
      }
      case "`channelId`": {
        return channelId;
      }
      case "`time`": {
        return time;
      }
      default: {
      	throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // `_id` is a TEXT primary key. Because of IF NOT EXISTS, a table created earlier is left as it
    // is, so this string alone never adds columns to it.
    return "CREATE TABLE IF NOT EXISTS `tArticleForBusinessDetail`(`_id` TEXT, `title` TEXT, `type` TEXT, `url` TEXT, `pubtime` TEXT, `title_new` TEXT, `icon` TEXT, `comment_count` TEXT, `channelId` INTEGER, `time` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tArticleForBusinessDetail` WHERE `_id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are eleven placeholders: ten for the SET list and an eleventh for the WHERE clause.
    // bindToUpdateStatement fills the eleventh with the id again, so the row matched is the one
    // whose `_id` equals the model's current id.
    return "UPDATE `tArticleForBusinessDetail` SET `_id`=?,`title`=?,`type`=?,`url`=?,`pubtime`=?,`title_new`=?,`icon`=?,`comment_count`=?,`channelId`=?,`time`=? WHERE `_id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tArticleForBusinessDetail`(`_id`,`title`,`type`,`url`,`pubtime`,`title_new`,`icon`,`comment_count`,`channelId`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ArticleForBusinessDetail model, int start) {
    // start shifts every placeholder: with start 0 the values go to positions 1 to 10, and with
    // start 3 to positions 4 to 13. bindStringOrNull binds SQL NULL when a getter returns null.
    statement.bindStringOrNull(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindStringOrNull(3 + start, model.getType());
    statement.bindStringOrNull(4 + start, model.getUrl());
    statement.bindStringOrNull(5 + start, model.getPubtime());
    statement.bindStringOrNull(6 + start, model.getTitle_new());
    statement.bindStringOrNull(7 + start, model.getIcon());
    statement.bindStringOrNull(8 + start, model.getComment_count());
    // channelId is an int widened to long for the INTEGER column.
    statement.bindLong(9 + start, model.getChannelId());
    statement.bindStringOrNull(10 + start, model.getTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ArticleForBusinessDetail model) {
    statement.bindStringOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindStringOrNull(3, model.getType());
    statement.bindStringOrNull(4, model.getUrl());
    statement.bindStringOrNull(5, model.getPubtime());
    statement.bindStringOrNull(6, model.getTitle_new());
    statement.bindStringOrNull(7, model.getIcon());
    statement.bindStringOrNull(8, model.getComment_count());
    statement.bindLong(9, model.getChannelId());
    statement.bindStringOrNull(10, model.getTime());
    statement.bindStringOrNull(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ArticleForBusinessDetail model) {
    statement.bindStringOrNull(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ArticleForBusinessDetail model) {
    // Keys keep the same backtick quoting as the SQL strings.
    values.put("`_id`", model.getId());
    values.put("`title`", model.getTitle());
    values.put("`type`", model.getType());
    values.put("`url`", model.getUrl());
    values.put("`pubtime`", model.getPubtime());
    values.put("`title_new`", model.getTitle_new());
    values.put("`icon`", model.getIcon());
    values.put("`comment_count`", model.getComment_count());
    values.put("`channelId`", model.getChannelId());
    values.put("`time`", model.getTime());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArticleForBusinessDetail model) {
    // Columns are read by unquoted name. The OrDefault reads fall back to a default value instead
    // of throwing when a column is absent or NULL.
    model.setId(cursor.getStringOrDefault("_id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setPubtime(cursor.getStringOrDefault("pubtime"));
    model.setTitle_new(cursor.getStringOrDefault("title_new"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setComment_count(cursor.getStringOrDefault("comment_count"));
    model.setChannelId(cursor.getIntOrDefault("channelId"));
    model.setTime(cursor.getStringOrDefault("time"));
  }

  @Override
  public final boolean exists(ArticleForBusinessDetail model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary clause and returns true when at least one matches.
    return SQLite.selectCountOf()
    .from(ArticleForBusinessDetail.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final ArticleForBusinessDetail newInstance() {
    // Returns an empty model whose fields loadFromCursor can then set.
    return new ArticleForBusinessDetail();
  }
}
