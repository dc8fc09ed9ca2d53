/*
 * Maps NoticeStatusToDB to the tNoticeStatus SQLite table for DBFlow's ModelAdapter: it supplies
 * the table's SQL, binds model fields into insert, update and delete statements, reads cursor rows
 * back into models, and routes saves through an autoincrement saver. The SQL strings and the
 * binders depend on each other by placeholder position, so a new column has to be added together
 * to the creation query, every statement string, each binder, loadFromCursor, getProperty and
 * ALL_COLUMN_PROPERTIES.
 */
package com.normevio.base.data;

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

public final class NoticeStatusToDB_Table extends ModelAdapter<NoticeStatusToDB> {
  /**
   * The column is _id while the model field is id; getId and setId bridge the two.
   */
  public static final Property<Integer> _id = new Property<>(NoticeStatusToDB.class, "_id");

  public static final Property<Integer> new_replies_num = new Property<>(NoticeStatusToDB.class, "new_replies_num");

  public static final Property<Integer> new_notices_num = new Property<>(NoticeStatusToDB.class, "new_notices_num");

  public static final Property<Integer> new_feed_num = new Property<>(NoticeStatusToDB.class, "new_feed_num");

  public static final Property<Integer> new_private_letters_num = new Property<>(NoticeStatusToDB.class, "new_private_letters_num");

  /**
   * Same order as the table's columns, which is also the order of the statement placeholders.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,new_replies_num,new_notices_num,new_feed_num,new_private_letters_num};
  public NoticeStatusToDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NoticeStatusToDB> getModelClass() {
    return NoticeStatusToDB.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets plain and backticked names match alike, so "new_feed_num" and
    // "`new_feed_num`" return the same property; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`":
        return _id;
      case "`new_replies_num`":
        return new_replies_num;
      case "`new_notices_num`":
        return new_notices_num;
      case "`new_feed_num`":
        return new_feed_num;
      case "`new_private_letters_num`":
        return new_private_letters_num;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getTableName() {
    return "`tNoticeStatus`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tNoticeStatus`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `new_replies_num` INTEGER, `new_notices_num` INTEGER, `new_feed_num` INTEGER, `new_private_letters_num` INTEGER)";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NoticeStatusToDB model) {
    // Leaves _id out so SQLite assigns it, matching the four-column insert query.
    values.put("`new_replies_num`", model.getNew_replies_num());
    values.put("`new_notices_num`", model.getNew_notices_num());
    values.put("`new_feed_num`", model.getNew_feed_num());
    values.put("`new_private_letters_num`", model.getNew_private_letters_num());
  }

  @Override
  public final void bindToContentValues(ContentValues values, NoticeStatusToDB model) {
    // Unlike the insert values, this set includes _id, so the model's current id is written as
    // well.
    values.put("`_id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NoticeStatusToDB model) {
    // _id takes placeholder 1 and the helper, started at 1, fills 2 to 5, matching the five
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NoticeStatusToDB model, int start) {
    // Positions are offsets from start: with start 0 they fill the four-placeholder insert query,
    // with start 1 they follow an _id bound at position 1.
    statement.bindLong(start + 1, model.getNew_replies_num());
    statement.bindLong(start + 2, model.getNew_notices_num());
    statement.bindLong(start + 3, model.getNew_feed_num());
    statement.bindLong(start + 4, model.getNew_private_letters_num());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NoticeStatusToDB model) {
    // Placeholders 1 to 5 are the SET values, _id included; placeholder 6 is the WHERE key, so
    // both carry the same id.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getNew_replies_num());
    statement.bindLong(3, model.getNew_notices_num());
    statement.bindLong(4, model.getNew_feed_num());
    statement.bindLong(5, model.getNew_private_letters_num());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final boolean exists(NoticeStatusToDB model, DatabaseWrapper wrapper) {
    // The id check runs first and short-circuits, so a model with id 0 or less reports false
    // without querying.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(NoticeStatusToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NoticeStatusToDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tNoticeStatus`(`new_replies_num`,`new_notices_num`,`new_feed_num`,`new_private_letters_num`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tNoticeStatus`(`_id`,`new_replies_num`,`new_notices_num`,`new_feed_num`,`new_private_letters_num`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tNoticeStatus` SET `_id`=?,`new_replies_num`=?,`new_notices_num`=?,`new_feed_num`=?,`new_private_letters_num`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tNoticeStatus` WHERE `_id`=?";
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final void updateAutoIncrement(NoticeStatusToDB model, Number id) {
    // Copies the key SQLite generated on insert back onto the model, narrowed to int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(NoticeStatusToDB model) {
    return model.getId();
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NoticeStatusToDB model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final ModelSaver<NoticeStatusToDB> createSingleModelSaver() {
      // Saves go through DBFlow's autoincrement saver, which relies on getAutoIncrementingId and
      // updateAutoIncrement above.
      return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NoticeStatusToDB model) {
    // getIntOrDefault yields 0 when a column is absent from the cursor or holds null, so partial
    // rows load as zeros.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setNew_replies_num(cursor.getIntOrDefault("new_replies_num"));
    model.setNew_notices_num(cursor.getIntOrDefault("new_notices_num"));
    model.setNew_feed_num(cursor.getIntOrDefault("new_feed_num"));
    model.setNew_private_letters_num(cursor.getIntOrDefault("new_private_letters_num"));
  }

  @Override
  public final NoticeStatusToDB newInstance() {
    return new NoticeStatusToDB();
  }
}
