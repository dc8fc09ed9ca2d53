/*
 * Maps CollectArticles objects to and from the tCollectArticles SQLite table for DBFlow, holding
 * one typed Property per column plus the SQL text for create, insert, update and delete. The
 * library prepares those statements and calls the bind methods, whose placeholder positions must
 * follow the column order written in the query strings, while loadFromCursor reads values back by
 * column name. Because _id is AUTOINCREMENT, the adapter keeps two insert forms, one leaving _id
 * for SQLite to assign and one naming it, and updateAutoIncrement writes a returned key back into
 * the model.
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

/**
 * Holds no state of its own beyond what ModelAdapter keeps; the column properties are static, so
 * queries elsewhere can name columns as CollectArticles_Table.title without an adapter instance.
 */
public final class CollectArticles_Table extends ModelAdapter<CollectArticles> {

  /**
   * Typed handle for the auto-increment key; getPrimaryConditionClause builds its equality test
   * from it.
   */
  public static final Property<Integer> _id = new Property<Integer>(CollectArticles.class, "_id");

  public static final Property<String> articleId = new Property<String>(CollectArticles.class, "articleId");

  public static final Property<String> title = new Property<String>(CollectArticles.class, "title");

  public static final Property<String> short_title = new Property<String>(CollectArticles.class, "short_title");

  public static final Property<String> description = new Property<String>(CollectArticles.class, "description");

  public static final Property<String> icon = new Property<String>(CollectArticles.class, "icon");

  public static final Property<String> insertTime = new Property<String>(CollectArticles.class, "insertTime");

  public static final Property<String> pubtime = new Property<String>(CollectArticles.class, "pubtime");

  public static final Property<String> commentCount = new Property<String>(CollectArticles.class, "commentCount");

  public static final Property<String> channelId = new Property<String>(CollectArticles.class, "channelId");

  public static final Property<String> contentFile = new Property<String>(CollectArticles.class, "contentFile");

  public static final Property<String> sayGoodState = new Property<String>(CollectArticles.class, "sayGoodState");

  public static final Property<String> url = new Property<String>(CollectArticles.class, "url");

  public static final Property<String> ismore = new Property<String>(CollectArticles.class, "ismore");

  public static final Property<String> articleFrom = new Property<String>(CollectArticles.class, "articleFrom");

  public static final Property<String> isSynchronous = new Property<String>(CollectArticles.class, "isSynchronous");

  public static final Property<String> category = new Property<String>(CollectArticles.class, "category");

  /**
   * The three t_icon columns keep these names in SQL but reach the model through getIcon1..3 and
   * setIcon1..3 rather than through fields of the same name.
   */
  public static final Property<String> t_icon1 = new Property<String>(CollectArticles.class, "t_icon1");

  public static final Property<String> t_icon2 = new Property<String>(CollectArticles.class, "t_icon2");

  public static final Property<String> t_icon3 = new Property<String>(CollectArticles.class, "t_icon3");

  public static final Property<String> resourceStyle = new Property<String>(CollectArticles.class, "resourceStyle");

  /**
   * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery;
   * getAllColumnProperties hands out this one shared array, so writing into the returned array
   * changes it for every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, articleId, title, short_title, description, icon, insertTime, pubtime, commentCount, channelId, contentFile, sayGoodState, url, ismore, articleFrom, isSynchronous, category, t_icon1, t_icon2, t_icon3, resourceStyle};

  public CollectArticles_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CollectArticles> getModelClass() {
    return CollectArticles.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so it can be placed straight into SQL text.
    return "`tCollectArticles`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the AUTOINCREMENT column of getCreationQuery; updateAutoIncrement and
    // getAutoIncrementingId both work on that same key.
    return "_id";
  }

  @Override
  public final ModelSaver<CollectArticles> createSingleModelSaver() {
    // AutoIncrementModelSaver is DBFlow's saver for tables whose key is auto-incremented, which
    // holds here through _id.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final CollectArticles newInstance() {
    return new CollectArticles();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CollectArticles model, int start) {
    // Positions are offset by start so one method serves two queries: with start 0 articleId fills
    // placeholder 1 of getInsertStatementQuery, and with start 1 from bindToStatement it fills
    // placeholder 2, after _id, in getCompiledStatementQuery. _id itself is not bound here, so
    // SQLite assigns it; bindStringOrNull binds SQL NULL for a null string.
    statement.bindStringOrNull(1 + start, model.getArticleId());
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.short_title);
    statement.bindStringOrNull(4 + start, model.description);
    statement.bindStringOrNull(5 + start, model.icon);
    statement.bindStringOrNull(6 + start, model.insertTime);
    statement.bindStringOrNull(7 + start, model.pubtime);
    statement.bindStringOrNull(8 + start, model.commentCount);
    statement.bindStringOrNull(9 + start, model.channelId);
    statement.bindStringOrNull(10 + start, model.contentFile);
    statement.bindStringOrNull(11 + start, model.sayGoodState);
    statement.bindStringOrNull(12 + start, model.url);
    statement.bindStringOrNull(13 + start, model.ismore);
    statement.bindStringOrNull(14 + start, model.articleFrom);
    statement.bindStringOrNull(15 + start, model.isSynchronous);
    statement.bindStringOrNull(16 + start, model.category);
    statement.bindStringOrNull(17 + start, model.getIcon1());
    statement.bindStringOrNull(18 + start, model.getIcon2());
    statement.bindStringOrNull(19 + start, model.getIcon3());
    statement.bindStringOrNull(20 + start, model.getResourceStyle());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CollectArticles model) {
    // _id takes placeholder 1 and the shared binder then fills 2..21, matching the 21 placeholders
    // of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CollectArticles model) {
    // Placeholders 1..21 fill the SET list of getUpdateStatementQuery, _id included, and 22 is the
    // WHERE key; both receive model.id, so the row is found and rewritten under the same key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.getArticleId());
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.short_title);
    statement.bindStringOrNull(5, model.description);
    statement.bindStringOrNull(6, model.icon);
    statement.bindStringOrNull(7, model.insertTime);
    statement.bindStringOrNull(8, model.pubtime);
    statement.bindStringOrNull(9, model.commentCount);
    statement.bindStringOrNull(10, model.channelId);
    statement.bindStringOrNull(11, model.contentFile);
    statement.bindStringOrNull(12, model.sayGoodState);
    statement.bindStringOrNull(13, model.url);
    statement.bindStringOrNull(14, model.ismore);
    statement.bindStringOrNull(15, model.articleFrom);
    statement.bindStringOrNull(16, model.isSynchronous);
    statement.bindStringOrNull(17, model.category);
    statement.bindStringOrNull(18, model.getIcon1());
    statement.bindStringOrNull(19, model.getIcon2());
    statement.bindStringOrNull(20, model.getIcon3());
    statement.bindStringOrNull(21, model.getResourceStyle());
    // Fills the WHERE `_id`=? test; left unbound, SQLite would treat it as NULL and the update
    // would match no row.
    statement.bindLong(22, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CollectArticles model) {
    // Sole placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CollectArticles model) {
    // Full-row form: the key first, then the twenty non-key columns written by bindToInsertValues.
    values.put("`_id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CollectArticles model) {
    // Leaves `_id` out so an insert from these values lets SQLite assign the key; the keys carry
    // backticks to match the quoted column names.
    values.put("`articleId`", model.getArticleId());
    values.put("`title`", model.title);
    values.put("`short_title`", model.short_title);
    values.put("`description`", model.description);
    values.put("`icon`", model.icon);
    values.put("`insertTime`", model.insertTime);
    values.put("`pubtime`", model.pubtime);
    values.put("`commentCount`", model.commentCount);
    values.put("`channelId`", model.channelId);
    values.put("`contentFile`", model.contentFile);
    values.put("`sayGoodState`", model.sayGoodState);
    values.put("`url`", model.url);
    values.put("`ismore`", model.ismore);
    values.put("`articleFrom`", model.articleFrom);
    values.put("`isSynchronous`", model.isSynchronous);
    values.put("`category`", model.category);
    values.put("`t_icon1`", model.getIcon1());
    values.put("`t_icon2`", model.getIcon2());
    values.put("`t_icon3`", model.getIcon3());
    values.put("`resourceStyle`", model.getResourceStyle());
  }

  @Override
  public final void updateAutoIncrement(CollectArticles model, Number id) {
    // Receives the row id of a fresh insert; intValue narrows the Number to an int before it is
    // stored.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(CollectArticles model) {
    // Boxes model.id into a Number for the library's auto-increment handling.
    return model.id;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CollectArticles model) {
    // Columns are looked up by name, so their order in the cursor does not matter; a missing or
    // NULL column gives 0 for _id and null for the strings instead of an error.
    model.id = cursor.getIntOrDefault("_id");
    model.setArticleId(cursor.getStringOrDefault("articleId"));
    model.title = cursor.getStringOrDefault("title");
    model.short_title = cursor.getStringOrDefault("short_title");
    model.description = cursor.getStringOrDefault("description");
    model.icon = cursor.getStringOrDefault("icon");
    model.insertTime = cursor.getStringOrDefault("insertTime");
    model.pubtime = cursor.getStringOrDefault("pubtime");
    model.commentCount = cursor.getStringOrDefault("commentCount");
    model.channelId = cursor.getStringOrDefault("channelId");
    model.contentFile = cursor.getStringOrDefault("contentFile");
    model.sayGoodState = cursor.getStringOrDefault("sayGoodState");
    model.url = cursor.getStringOrDefault("url");
    model.ismore = cursor.getStringOrDefault("ismore");
    model.articleFrom = cursor.getStringOrDefault("articleFrom");
    model.isSynchronous = cursor.getStringOrDefault("isSynchronous");
    model.category = cursor.getStringOrDefault("category");
    model.setIcon1(cursor.getStringOrDefault("t_icon1"));
    model.setIcon2(cursor.getStringOrDefault("t_icon2"));
    model.setIcon3(cursor.getStringOrDefault("t_icon3"));
    model.setResourceStyle(cursor.getStringOrDefault("resourceStyle"));
  }

  @Override
  public final boolean exists(CollectArticles model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or below counts as unsaved and returns false without touching the
    // database; otherwise a COUNT query with the _id clause decides. For example id 0 returns
    // false at once, while id 5 runs a count WHERE `_id`=5.
    return model.id > 0 && SQLite.selectCountOf()
    .from(CollectArticles.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CollectArticles model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single _id column, so one equality identifies a row.
    clause.and(_id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Twenty placeholders with no _id; pairs with bindToInsertStatement at start 0.
    return "INSERT INTO `tCollectArticles`(`articleId`,`title`,`short_title`,`description`,`icon`,`insertTime`,`pubtime`,`commentCount`,`channelId`,`contentFile`,`sayGoodState`,`url`,`ismore`,`articleFrom`,`isSynchronous`,`category`,`t_icon1`,`t_icon2`,`t_icon3`,`resourceStyle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty-one placeholders with _id first; pairs with bindToStatement to insert a model under
    // the id it already carries.
    return "INSERT INTO `tCollectArticles`(`_id`,`articleId`,`title`,`short_title`,`description`,`icon`,`insertTime`,`pubtime`,`commentCount`,`channelId`,`contentFile`,`sayGoodState`,`url`,`ismore`,`articleFrom`,`isSynchronous`,`category`,`t_icon1`,`t_icon2`,`t_icon3`,`resourceStyle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; every other column is TEXT,
    // counts and flags such as commentCount and isSynchronous included.
    return "CREATE TABLE IF NOT EXISTS `tCollectArticles`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT, `title` TEXT, `short_title` TEXT, `description` TEXT, `icon` TEXT, `insertTime` TEXT, `pubtime` TEXT, `commentCount` TEXT, `channelId` TEXT, `contentFile` TEXT, `sayGoodState` TEXT, `url` TEXT, `ismore` TEXT, `articleFrom` TEXT, `isSynchronous` TEXT, `category` TEXT, `t_icon1` TEXT, `t_icon2` TEXT, `t_icon3` TEXT, `resourceStyle` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Also rewrites _id, so its SET placeholder and the WHERE placeholder must both get the same
    // id.
    return "UPDATE `tCollectArticles` SET `_id`=?,`articleId`=?,`title`=?,`short_title`=?,`description`=?,`icon`=?,`insertTime`=?,`pubtime`=?,`commentCount`=?,`channelId`=?,`contentFile`=?,`sayGoodState`=?,`url`=?,`ismore`=?,`articleFrom`=?,`isSynchronous`=?,`category`=?,`t_icon1`=?,`t_icon2`=?,`t_icon3`=?,`resourceStyle`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tCollectArticles` WHERE `_id`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the same case.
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
      case "`short_title`": {
        return short_title;
      }
      case "`description`": {
        return description;
      }
      case "`icon`": {
        return icon;
      }
      case "`insertTime`": {
        return insertTime;
      }
      case "`pubtime`": {
        return pubtime;
      }
      case "`commentCount`": {
        return commentCount;
      }
      case "`channelId`": {
        return channelId;
      }
      case "`contentFile`": {
        return contentFile;
      }
      case "`sayGoodState`": {
        return sayGoodState;
      }
      case "`url`": {
        return url;
      }
      case "`ismore`": {
        return ismore;
      }
      case "`articleFrom`": {
        return articleFrom;
      }
      case "`isSynchronous`": {
        return isSynchronous;
      }
      case "`category`": {
        return category;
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
      case "`resourceStyle`": {
        return resourceStyle;
      }
      default: {
        // Any name outside this table's twenty-one columns ends here, a column of another table
        // included.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
