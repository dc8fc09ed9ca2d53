/*
 * Maps ChannelArticles objects to and from the SQLite table tChannelArticles for the DBFlow
 * library, whose ModelAdapter calls these overrides when a model is saved, updated, deleted or
 * loaded. The column Property fields feed query building and getProperty, while the SQL strings
 * returned here fix the placeholder order that each bind method must follow. Inserts leave _id to
 * SQLite's AUTOINCREMENT, and the AutoIncrementModelSaver then writes the new key back through
 * updateAutoIncrement. Rows are always identified by _id alone, in deletes, updates, existence
 * checks and the primary condition clause.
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

public final class ChannelArticles_Table extends ModelAdapter<ChannelArticles> {

  public static final Property<Integer> _id = new Property<Integer>(ChannelArticles.class, "_id");

  public static final Property<String> articleId = new Property<String>(ChannelArticles.class, "articleId");

  public static final Property<String> title = new Property<String>(ChannelArticles.class, "title");

  public static final Property<String> icon = new Property<String>(ChannelArticles.class, "icon");

  public static final Property<String> commentCount = new Property<String>(ChannelArticles.class, "commentCount");

  public static final Property<String> pubtime = new Property<String>(ChannelArticles.class, "pubtime");

  public static final Property<Integer> channelId = new Property<Integer>(ChannelArticles.class, "channelId");

  public static final Property<String> type = new Property<String>(ChannelArticles.class, "type");

  public static final Property<String> flag = new Property<String>(ChannelArticles.class, "flag");

  public static final Property<String> description = new Property<String>(ChannelArticles.class, "description");

  public static final Property<String> extend = new Property<String>(ChannelArticles.class, "extend");

  /**
   * Order matches the columns in the CREATE TABLE query, with _id first; getAllColumnProperties
   * hands out this same array rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {_id,articleId,title,icon,commentCount,pubtime,channelId,type,flag,description,extend};

  public ChannelArticles_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChannelArticles> getModelClass() {
    return ChannelArticles.class;
  }

  @Override
  public final String getTableName() {
    return "`tChannelArticles`";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  /**
   * The auto-increment saver is what lets a model inserted with no _id receive the key SQLite
   * assigns.
   */
  @Override
  public final ModelSaver<ChannelArticles> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ChannelArticles>();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tChannelArticles`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT, `title` TEXT, `icon` TEXT, `commentCount` TEXT, `pubtime` TEXT, `channelId` INTEGER, `type` TEXT, `flag` TEXT, `description` TEXT, `extend` TEXT)";
  }

  /**
   * Fills the ten placeholders of getInsertStatementQuery, offset by start; with start 0 articleId
   * lands at 1 and extend at 10. _id is left out so SQLite assigns it. channelId is a primitive
   * bound as a long, so it is never NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, ChannelArticles model,
      int start) {
    databaseStatement.bindStringOrNull(1 + start, model.getArticleId());
    databaseStatement.bindStringOrNull(2 + start, model.getTitle());
    databaseStatement.bindStringOrNull(3 + start, model.getIcon());
    databaseStatement.bindStringOrNull(4 + start, model.getCommentCount());
    databaseStatement.bindStringOrNull(5 + start, model.getPubtime());
    databaseStatement.bindLong(6 + start, model.getChannelId());
    databaseStatement.bindStringOrNull(7 + start, model.getType());
    databaseStatement.bindStringOrNull(8 + start, model.getFlag());
    databaseStatement.bindStringOrNull(9 + start, model.getDescription());
    databaseStatement.bindStringOrNull(10 + start, model.getExtend());
  }

  /**
   * Binds _id twice, at 1 for SET and at 12 for WHERE, matching the twelve placeholders of
   * getUpdateStatementQuery; a model with id 7 rewrites row 7 with the same key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ChannelArticles model) {
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindStringOrNull(2, model.getArticleId());
    databaseStatement.bindStringOrNull(3, model.getTitle());
    databaseStatement.bindStringOrNull(4, model.getIcon());
    databaseStatement.bindStringOrNull(5, model.getCommentCount());
    databaseStatement.bindStringOrNull(6, model.getPubtime());
    databaseStatement.bindLong(7, model.getChannelId());
    databaseStatement.bindStringOrNull(8, model.getType());
    databaseStatement.bindStringOrNull(9, model.getFlag());
    databaseStatement.bindStringOrNull(10, model.getDescription());
    databaseStatement.bindStringOrNull(11, model.getExtend());
    databaseStatement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      ChannelArticles model) {
    databaseStatement.bindLong(1, model.getId());
  }

  /**
   * Puts _id ahead of the insert values, so these ContentValues carry all eleven columns, unlike
   * bindToInsertValues.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, ChannelArticles model) {
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ChannelArticles model) {
    contentValues.put("`articleId`", model.getArticleId());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`icon`", model.getIcon());
    contentValues.put("`commentCount`", model.getCommentCount());
    contentValues.put("`pubtime`", model.getPubtime());
    contentValues.put("`channelId`", model.getChannelId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`flag`", model.getFlag());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`extend`", model.getExtend());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, ChannelArticles model) {
    databaseStatement.bindLong(1, model.getId());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(ChannelArticles model, Number id) {
    // Called after an insert with the key SQLite returned; narrowing to int drops any bits beyond
    // the int range.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ChannelArticles model) {
    return model.getId();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tChannelArticles`(`articleId`,`title`,`icon`,`commentCount`,`pubtime`,`channelId`,`type`,`flag`,`description`,`extend`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tChannelArticles`(`_id`,`articleId`,`title`,`icon`,`commentCount`,`pubtime`,`channelId`,`type`,`flag`,`description`,`extend`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tChannelArticles` SET `_id`=?,`articleId`=?,`title`=?,`icon`=?,`commentCount`=?,`pubtime`=?,`channelId`=?,`type`=?,`flag`=?,`description`=?,`extend`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tChannelArticles` WHERE `_id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ChannelArticles newInstance() {
    ChannelArticles channelArticles = new ChannelArticles();
    return channelArticles;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChannelArticles model) {
    // Only _id is used, so two models with equal ids count as the same row even if other fields
    // differ.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ChannelArticles model) {
    model.setId(cursor.getIntOrDefault("_id"));
    model.setArticleId(cursor.getStringOrDefault("articleId"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setCommentCount(cursor.getStringOrDefault("commentCount"));
    model.setPubtime(cursor.getStringOrDefault("pubtime"));
    model.setChannelId(cursor.getIntOrDefault("channelId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setFlag(cursor.getStringOrDefault("flag"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setExtend(cursor.getStringOrDefault("extend"));
  }

  @Override
  public final boolean exists(ChannelArticles model, DatabaseWrapper wrapper) {
    // The id check short-circuits: an id of 0 or below returns false without running the count
    // query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ChannelArticles.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  com.raizlabs.android.dbflow.sql.language.property.Property getProperty(
      String columnName) {
    // Quoting first lets both title and `title` match the quoted case labels below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`articleId`": {
        return articleId;
      }
      case "`title`": {
        return title;
      }
      case "`icon`": {
        return icon;
      }
      case "`commentCount`": {
        return commentCount;
      }
      case "`pubtime`": {
        return pubtime;
      }
      case "`channelId`": {
        return channelId;
      }
      case "`type`": {
        return type;
      }
      case "`flag`": {
        return flag;
      }
      case "`description`": {
        return description;
      }
      case "`extend`": {
        return extend;
      }
      default: {
        // Any name that is not one of the eleven columns ends here, including a column from
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
