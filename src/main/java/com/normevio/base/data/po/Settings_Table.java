/*
 * Maps Settings objects, each a name and a string value, to rows of the `tSettings` table for
 * DBFlow. Rows are keyed only by an AUTOINCREMENT `_id`; the creation query puts no unique
 * constraint on `name`, so lookups by name are up to callers building queries with the name
 * Property. Inserts leave `_id` out and the saver writes the generated id back through
 * updateAutoIncrement. Bind methods fill placeholders in the column order of their SQL strings,
 * and loadFromCursor reads the columns back by name.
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

public final class Settings_Table extends ModelAdapter<Settings> {
  public static final Property<Integer> _id = new Property<>(Settings.class, "_id");

  public static final Property<String> name = new Property<>(Settings.class, "name");

  public static final Property<String> value = new Property<>(Settings.class, "value");

  /**
   * Order matches the compiled insert and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,name,value};

  public Settings_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Settings> getModelClass() {
    return Settings.class;
  }

  @Override
  public final String getTableName() {
    return "`tSettings`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets bare and backticked names match the same case; unknown names throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        return name;
      }
      case "`value`": {
        return value;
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
  public final Number getAutoIncrementingId(Settings model) {
    return model.getId();
  }

  @Override
  public final void updateAutoIncrement(Settings model, Number newId) {
    // Only the low 32 bits of an oversized row id survive intValue.
    model.setId(newId.intValue());
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `_id` for SQLite to assign; placeholders 1 and 2 take name and value when start
    // is 0.
    return "INSERT INTO `tSettings`(`name`,`value`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tSettings`(`_id`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final ModelSaver<Settings> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCreationQuery() {
    // Both name and value are TEXT and nullable; bindStringOrNull stores a null field as SQL NULL.
    return "CREATE TABLE IF NOT EXISTS `tSettings`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tSettings` SET `_id`=?,`name`=?,`value`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tSettings` WHERE `_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Settings model, int start) {
    // start offsets the indexes: 0 gives placeholders 1 and 2, and 1 from bindToStatement gives 2
    // and 3.
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindStringOrNull(2 + start, model.getValue());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Settings model) {
    // The SET takes placeholders 1 to 3; the id is bound again at 4 as the WHERE key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getValue());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Settings model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Settings model) {
    // Bound before delegating, so `_id` keeps placeholder 1 of the three-column compiled insert.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, Settings model) {
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Settings model) {
    contentValues.put("`name`", model.getName());
    contentValues.put("`value`", model.getValue());
  }

  @Override
  public final boolean exists(Settings model, DatabaseWrapper wrapper) {
    // A model with id 0 or below is reported as absent without running the count query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Settings.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Settings model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Settings model) {
    // Read by column name; a NULL name or value comes back as the cursor's string default.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setValue(cursor.getStringOrDefault("value"));
  }

  @Override
  public final Settings newInstance() {
    return new Settings();
  }
}
