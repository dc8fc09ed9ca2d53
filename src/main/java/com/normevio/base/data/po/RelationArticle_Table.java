/*
 * Maps RelationArticle objects to rows of the `tRelatedArticles` SQLite table for the DBFlow ORM,
 * which calls these overrides instead of using reflection. The static Property constants name each
 * column for type-checked query building, and the SQL strings give the fixed column order that
 * every bind method follows position by position. Writing goes through the bindTo* methods into
 * prepared statements or ContentValues, and reading goes through newInstance followed by
 * loadFromCursor. `_id` is an AUTOINCREMENT key: it is left out of plain inserts, and
 * AutoIncrementModelSaver hands the generated row id back through updateAutoIncrement.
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

public final class RelationArticle_Table extends ModelAdapter<RelationArticle> {
  /**
   * Primary-key column; exists, getPrimaryConditionClause, update and delete all find a row by
   * this value alone.
   */
  public static final Property<Integer> _id = new Property<>(RelationArticle.class, "_id");

  public static final Property<Integer> article_id = new Property<>(RelationArticle.class, "article_id");

  public static final Property<Integer> relatedArticlesId = new Property<>(RelationArticle.class, "relatedArticlesId");

  public static final Property<String> title = new Property<>(RelationArticle.class, "title");

  public static final Property<String> pubtime = new Property<>(RelationArticle.class, "pubtime");

  public static final Property<String> nid = new Property<>(RelationArticle.class, "nid");

  /**
   * `from` is an SQL keyword, which is why every column name in the SQL strings and ContentValues
   * keys is wrapped in backticks.
   */
  public static final Property<String> from = new Property<>(RelationArticle.class, "from");

  public static final Property<Integer> type = new Property<>(RelationArticle.class, "type");

  public static final Property<Integer> style = new Property<>(RelationArticle.class, "style");

  public static final Property<String> url = new Property<>(RelationArticle.class, "url");

  public static final Property<String> description = new Property<>(RelationArticle.class, "description");

  /**
   * Same order as the columns in getCompiledStatementQuery and getCreationQuery, `_id` first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,article_id,relatedArticlesId,title,pubtime,nid,from,type,style,url,description};

  public RelationArticle_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RelationArticle> getModelClass() {
    return RelationArticle.class;
  }

  @Override
  public final String getTableName() {
    return "`tRelatedArticles`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "title" and "`title`" reach the same case; a name from another table
    // falls to the default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`article_id`": {
        return article_id;
      }
      case "`relatedArticlesId`": {
        return relatedArticlesId;
      }
      case "`title`": {
        return title;
      }
      case "`pubtime`": {
        return pubtime;
      }
      case "`nid`": {
        return nid;
      }
      case "`from`": {
        return from;
      }
      case "`type`": {
        return type;
      }
      case "`style`": {
        return style;
      }
      case "`url`": {
        return url;
      }
      case "`description`": {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike getTableName.
    return "_id";
  }

  @Override
  public final Number getAutoIncrementingId(RelationArticle model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(RelationArticle model, Number newId) {
    // The generated row id arrives as a Number, and intValue keeps only the low 32 bits of any
    // value beyond the int range.
    model.setId(newId.intValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `_id` so SQLite assigns it; the ten placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `tRelatedArticles`(`article_id`,`relatedArticlesId`,`title`,`pubtime`,`nid`,`from`,`type`,`style`,`url`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eleven placeholders, `_id` included, filled by bindToStatement.
    return "INSERT INTO `tRelatedArticles`(`_id`,`article_id`,`relatedArticlesId`,`title`,`pubtime`,`nid`,`from`,`type`,`style`,`url`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<RelationArticle> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tRelatedArticles`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `article_id` INTEGER, `relatedArticlesId` INTEGER, `title` TEXT, `pubtime` TEXT, `nid` TEXT, `from` TEXT, `type` INTEGER, `style` INTEGER, `url` TEXT, `description` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twelve placeholders: the eleven SET values, then the `_id` of the WHERE clause; the SET
    // writes the same id back.
    return "UPDATE `tRelatedArticles` SET `_id`=?,`article_id`=?,`relatedArticlesId`=?,`title`=?,`pubtime`=?,`nid`=?,`from`=?,`type`=?,`style`=?,`url`=?,`description`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tRelatedArticles` WHERE `_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RelationArticle model,
      int start) {
    // start shifts every index: with 0, article_id goes to placeholder 1 of the ten-column insert;
    // bindToStatement passes 1, so it lands on 2, after `_id`.
    statement.bindLong(1 + start, model.getArticle_id());
    statement.bindLong(2 + start, model.getRelatedArticlesId());
    // Null strings become SQL NULL; int fields are bound by bindLong and can never be NULL.
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getPubtime());
    statement.bindStringOrNull(5 + start, model.getNid());
    statement.bindStringOrNull(6 + start, model.getFrom());
    statement.bindLong(7 + start, model.getType());
    statement.bindLong(8 + start, model.getStyle());
    statement.bindStringOrNull(9 + start, model.getUrl());
    statement.bindStringOrNull(10 + start, model.getDescription());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RelationArticle model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getArticle_id());
    statement.bindLong(3, model.getRelatedArticlesId());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getPubtime());
    statement.bindStringOrNull(6, model.getNid());
    statement.bindStringOrNull(7, model.getFrom());
    statement.bindLong(8, model.getType());
    statement.bindLong(9, model.getStyle());
    statement.bindStringOrNull(10, model.getUrl());
    statement.bindStringOrNull(11, model.getDescription());
    // Fills the WHERE placeholder, so the row being changed is chosen by the model's current id.
    statement.bindLong(12, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RelationArticle model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, RelationArticle model) {
    // `_id` must take placeholder 1 before the delegated call, whose offset of 1 moves the other
    // ten columns to 2 through 11.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, RelationArticle model) {
    // Unlike bindToInsertValues alone, this includes the key, so the values can rewrite a specific
    // row.
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, RelationArticle model) {
    contentValues.put("`article_id`", model.getArticle_id());
    contentValues.put("`relatedArticlesId`", model.getRelatedArticlesId());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`pubtime`", model.getPubtime());
    contentValues.put("`nid`", model.getNid());
    contentValues.put("`from`", model.getFrom());
    contentValues.put("`type`", model.getType());
    contentValues.put("`style`", model.getStyle());
    contentValues.put("`url`", model.getUrl());
    contentValues.put("`description`", model.getDescription());
  }

  @Override
  public final boolean exists(RelationArticle model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as not yet saved and skips the query; a fresh RelationArticle
    // with id 0 gives false without touching the database.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(RelationArticle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RelationArticle model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RelationArticle model) {
    // Columns are read by name, so their order in the cursor does not matter; getIntOrDefault and
    // getStringOrDefault fall back to the cursor defaults instead of throwing on NULL values.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setArticle_id(cursor.getIntOrDefault("article_id"));
    model.setRelatedArticlesId(cursor.getIntOrDefault("relatedArticlesId"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setPubtime(cursor.getStringOrDefault("pubtime"));
    model.setNid(cursor.getStringOrDefault("nid"));
    model.setFrom(cursor.getStringOrDefault("from"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setStyle(cursor.getIntOrDefault("style"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final RelationArticle newInstance() {
    // Empty object that loadFromCursor then fills field by field.
    return new RelationArticle();
  }
}
