/*
 * Maps SearchToDB objects to rows of the `tSearchHistory` table for DBFlow, storing a name and an
 * int type under an AUTOINCREMENT `_id`. The model's name and type accessors map to the columns
 * `t_name` and `t_type`, so the Java and column names differ. Inserts leave `_id` to SQLite, and
 * the saver copies the new id back into the model through updateAutoIncrement. Each bind method
 * fills placeholders in the column order of the matching SQL string, and loadFromCursor reads the
 * same columns back by name.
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

public final class SearchToDB_Table extends ModelAdapter<SearchToDB> {
  public static final Property<Integer> _id = new Property<>(SearchToDB.class, "_id");

  /**
   * Column of the model's name field, read and written through getName/setName.
   */
  public static final Property<String> t_name = new Property<>(SearchToDB.class, "t_name");

  public static final Property<Integer> t_type = new Property<>(SearchToDB.class, "t_type");

  /**
   * Order matches the compiled insert and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,t_name,t_type};

  public SearchToDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchToDB> getModelClass() {
    return SearchToDB.class;
  }

  @Override
  public final String getTableName() {
    return "`tSearchHistory`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets "t_name" and "`t_name`" both match; anything else throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`t_name`": {
        return t_name;
      }
      case "`t_type`": {
        return t_type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final Number getAutoIncrementingId(SearchToDB model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(SearchToDB model, Number newId) {
    // intValue keeps only the low 32 bits of a row id beyond the int range.
    model.setId(newId.intValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // No `_id` here, so AUTOINCREMENT assigns one; the two placeholders take start 0 in
    // bindToInsertStatement.
    return "INSERT INTO `tSearchHistory`(`t_name`,`t_type`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tSearchHistory`(`_id`,`t_name`,`t_type`) VALUES (?,?,?)";
  }

  @Override
  public final ModelSaver<SearchToDB> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCreationQuery() {
    // No constraint on `t_name`, so the same search text saved twice gets two rows with different
    // ids.
    return "CREATE TABLE IF NOT EXISTS `tSearchHistory`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `t_name` TEXT, `t_type` INTEGER)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tSearchHistory` SET `_id`=?,`t_name`=?,`t_type`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tSearchHistory` WHERE `_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchToDB model,
      int start) {
    // With start 1 from bindToStatement, the name goes to placeholder 2 and the type to 3, after
    // `_id` at 1.
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindLong(2 + start, model.getType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchToDB model) {
    // Placeholders 1 to 3 are the SET values; the id is bound again at 4 for the WHERE clause.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getType());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchToDB model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchToDB model) {
    // Must come first, because the delegated binding begins at placeholder 2.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchToDB model) {
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SearchToDB model) {
    contentValues.put("`t_name`", model.getName());
    contentValues.put("`t_type`", model.getType());
  }

  @Override
  public final boolean exists(SearchToDB model, DatabaseWrapper wrapper) {
    // Ids of 0 or below short-circuit to false without a count query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(SearchToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchToDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchToDB model) {
    model.setId(cursor.getIntOrDefault("_id"));
    // Column names differ from the setter names: `t_name` fills name and `t_type` fills type.
    model.setName(cursor.getStringOrDefault("t_name"));
    model.setType(cursor.getIntOrDefault("t_type"));
  }

  @Override
  public final SearchToDB newInstance() {
    return new SearchToDB();
  }
}
