/*
 * DBFlow model adapter that maps PayArticles to the SQLite table tPayArticles. It supplies the
 * create, insert, update and delete SQL, and binds model fields to each statement's ? placeholders
 * in column order. It also reads rows back from a cursor and builds the id-equality clause used by
 * exists. Every bind method's positional indexes must line up with the column list of its matching
 * query string, so a column added or reordered in one place must change in all of them.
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
 * Description:
 * <p>支付文章
 */
public final class PayArticles_Table extends ModelAdapter<PayArticles> {
  public static final Property<Long> id = new Property<Long>(PayArticles.class, "id");

  /**
   * The column is named article_id while the model field is articleId, so typed queries and
   * getProperty must use this column name.
   */
  public static final Property<Integer> article_id = new Property<Integer>(PayArticles.class, "article_id");

  public static final Property<Integer> type = new Property<Integer>(PayArticles.class, "type");

  public static final Property<Integer> isPay = new Property<Integer>(PayArticles.class, "isPay");

  public static final Property<String> uid = new Property<String>(PayArticles.class, "uid");

  /**
   * Same order as the columns in getCreationQuery; getAllColumnProperties returns this shared
   * array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,article_id,type,isPay,uid};

  public PayArticles_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ModelSaver<PayArticles> createSingleModelSaver() {
    // The auto-increment saver lets SQLite assign id and hands the new key back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<PayArticles>();
  }

  @Override
  public final Class<PayArticles> getModelClass() {
    return PayArticles.class;
  }

  @Override
  public final String getTableName() {
    return "`tPayArticles`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToStatement(DatabaseStatement statement,
      PayArticles model) {
    // Position 1 is id, bound as NULL when the model has none. The call below then fills positions
    // 2 to 5, matching the five columns of getCompiledStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PayArticles model) {
    contentValues.put("`article_id`", model.getArticleId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`isPay`", model.getIsPay());
    contentValues.put("`uid`", model.getUid());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PayArticles model) {
    // Adds id on top of the insert values; bindToInsertValues leaves it out so that a
    // content-values insert lets SQLite choose the key.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertStatement(DatabaseStatement statement,
      PayArticles model, int start) {
    // Indexes are offset by start. With start 0, article_id to uid land on 1 to 4 for
    // getInsertStatementQuery; with start 1 (from bindToStatement) they land on 2 to 5, after id.
    statement.bindLong(1 + start, model.getArticleId());
    statement.bindLong(2 + start, model.getType());
    statement.bindLong(3 + start, model.getIsPay());
    statement.bindStringOrNull(4 + start, model.getUid());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(DatabaseStatement statement,
      PayArticles model) {
    // Six parameters: positions 1 to 5 are the SET values and position 6 is the WHERE id, so the
    // same id is bound twice and the row keeps its key.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindLong(2, model.getArticleId());
    statement.bindLong(3, model.getType());
    statement.bindLong(4, model.getIsPay());
    statement.bindStringOrNull(5, model.getUid());
    statement.bindNumberOrNull(6, model.getId());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToDeleteStatement(DatabaseStatement statement,
      PayArticles model) {
    // The single placeholder is the WHERE id of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tPayArticles`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `article_id` INTEGER, `type` INTEGER, `isPay` INTEGER, `uid` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PayArticles model) {
    // The explicit null default keeps id null when the column is NULL, instead of turning it into
    // 0; type and isPay instead default to 0.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setArticleId(cursor.getIntOrDefault("article_id"));
    model.setType(cursor.getIntOrDefault("type", 0));
    model.setIsPay(cursor.getIntOrDefault("isPay", 0));
    model.setUid(cursor.getStringOrDefault("uid"));
  }

  @Override
  public final boolean exists(PayArticles model, DatabaseWrapper wrapper) {
    // Passes only when id is null or positive. A non-null id of 0 or less returns false without
    // querying. For example, id 5 runs a count query for rows where id = 5 and returns whether one
    // exists.
    return ((model.getId() != null && model.getId()>0) || model.getId() == null) && SQLite.selectCountOf()
        .from(PayArticles.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PayArticles model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only primary-key column, so this clause alone identifies a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so that AUTOINCREMENT assigns it; bound by bindToInsertStatement with start 0.
    return "INSERT INTO `tPayArticles`(`article_id`,`type`,`isPay`,`uid`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id as the first placeholder; bound by bindToStatement.
    return "INSERT INTO `tPayArticles`(`id`,`article_id`,`type`,`isPay`,`uid`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tPayArticles` SET `id`=?,`article_id`=?,`type`=?,`isPay`=?,`uid`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tPayArticles` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Number getAutoIncrementingId(PayArticles model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final PayArticles newInstance() {
    return new PayArticles();
  }

  @Override
  public final void updateAutoIncrement(PayArticles model, Number id) {
    // Converts whatever Number type the generated key arrives as into the model's Long.
    model.setId(id.longValue());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String propertyName) {
    // Wraps an unquoted name in backticks so that both id and `id` reach the same case. Any name
    // that isn't one of these five columns throws, including the model field name articleId.
    final String name = QueryBuilder.quoteIfNeeded(propertyName);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`article_id`": {
        return article_id;
      }
      case "`type`": {
        return type;
      }
      case "`isPay`": {
        return isPay;
      }
      case "`uid`": {
        return uid;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
