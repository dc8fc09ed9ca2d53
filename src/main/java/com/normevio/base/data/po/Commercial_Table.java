/*
 * Maps Commercial objects to the tCommercials table, whose id column is AUTOINCREMENT while icon
 * and isread are text. Inserts go through AutoIncrementModelSaver: it runs
 * getInsertStatementQuery, which leaves id out so SQLite assigns it, and then hands the new row id
 * back through updateAutoIncrement so the model carries its key. Where the id is already known,
 * the full three-column form applies: bindToStatement fills the three placeholders of
 * getCompiledStatementQuery, and bindToContentValues adds id ahead of the insert values. Updates,
 * deletes and existence checks all key on id through getPrimaryConditionClause.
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

public final class Commercial_Table extends ModelAdapter<Commercial> {

  public static final Property<Integer> id = new Property<Integer>(Commercial.class, "id");

  public static final Property<String> icon = new Property<String>(Commercial.class, "icon");

  public static final Property<String> isread = new Property<String>(Commercial.class, "isread");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,icon,isread};

  public Commercial_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<Commercial> createSingleModelSaver() {
    // Selects the saver that inserts without an id and then copies the generated key back onto the
    // model.
    return new AutoIncrementModelSaver<Commercial>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Commercial commercial,
      int start) {
    // Binds only icon and isread at start+1 and start+2, so one method serves two layouts. With
    // start 0 they fill both placeholders of getInsertStatementQuery; with start 1 they fill
    // positions 2 and 3 after the id.
    databaseStatement.bindStringOrNull(start+1, commercial.getIcon());
    databaseStatement.bindStringOrNull(start+1+1, commercial.getIsread());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Commercial commercial) {
    // The id is added here rather than in bindToInsertValues, so insert values stay id-free while
    // full content values carry it.
    values.put("`id`", commercial.getId());
    bindToInsertValues(values, commercial);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Commercial model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      Commercial commercial) {
    // Four parameters: id, icon and isread for the SET list, then the id again at position 4 for
    // the WHERE clause.
    databaseStatement.bindLong(1, commercial.getId());
    databaseStatement.bindStringOrNull(1 + 1, commercial.getIcon());
    databaseStatement.bindStringOrNull(1 + 2, commercial.getIsread());
    databaseStatement.bindLong(3 + 1, commercial.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Commercial commercial) {
    values.put("`icon`", commercial.getIcon());
    values.put("`isread`", commercial.getIsread());
  }

  @Override
  public final boolean exists(Commercial model, DatabaseWrapper wrapper) {
    // An id of 0 or below is treated as never saved and answered without a query, since
    // AUTOINCREMENT keys start at 1. A positive id still needs the count query to confirm that the
    // row is present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Commercial.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Commercial model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`icon`": {
        return icon;
      }
      case "`isread`": {
        return isread;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tCommercials` SET `id`=?,`icon`=?,`isread`=? WHERE `id`=?";
  }

  @Override
  public final void updateAutoIncrement(Commercial o, Number id) {
    // intValue narrows the returned row id to int, so a key above Integer.MAX_VALUE would wrap
    // rather than fail.
    o.setId(id.intValue());
  }

  @Override
  public final String getTableName() {
    return "`tCommercials`";
  }

  @Override
  public final Number getAutoIncrementingId(Commercial o) {
    return o.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tCommercials`(`icon`,`isread`) VALUES (?,?)";
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, Commercial commercial) {
    // Example: id 7, icon "a" and isread "0" bind as 7, "a", "0" at positions 1, 2 and 3.
    databaseStatement.bindLong( 1, commercial.getId());
    bindToInsertStatement(databaseStatement, commercial, 1);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tCommercials`(`id`,`icon`,`isread`) VALUES (?,?,?)";
  }

  @Override
  public final Class<Commercial> getModelClass() {
    return Commercial.class;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted from this
    // table.
    return "CREATE TABLE IF NOT EXISTS `tCommercials`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `icon` TEXT, `isread` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Commercial commercial) {
    // A NULL or absent column leaves id at 0, which exists then treats as unsaved.
    commercial.setId(cursor.getIntOrDefault("id"));
    commercial.setIcon(cursor.getStringOrDefault("icon"));
    commercial.setIsread(cursor.getStringOrDefault("isread"));
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tCommercials` WHERE `id`=?";
  }

  @Override
  public final Commercial newInstance() {
    return new Commercial();
  }
}
