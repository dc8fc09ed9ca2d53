/*
 * Maps BusinessType objects to the SQLite table tBusinessTypes for DBFlow, using three columns:
 * integer key _id, text name and integer _order. The static Properties drive type-safe queries,
 * and the SQL strings define the table and its prepared insert, update and delete statements. The
 * bind methods fill those placeholders from the getters, and loadFromCursor copies a row back into
 * a fresh instance from newInstance. Every column list keeps the order _id, name, _order, so a
 * column change must touch each method alike.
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

public final class BusinessType_Table extends ModelAdapter<BusinessType> {

  public static final Property<Integer> _id = new Property<>(BusinessType.class, "_id");

  public static final Property<String> name = new Property<>(BusinessType.class, "name");

  /**
   * The SQL column is _order while the model accessors are getOrder and setOrder; getProperty
   * accepts only the column name.
   */
  public static final Property<Integer> _order = new Property<>(BusinessType.class, "_order");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,name,_order};

  public BusinessType_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public String getCreationQuery() {
    // _id is the primary key; name and _order carry no constraints.
    return "CREATE TABLE IF NOT EXISTS `tBusinessTypes`(`_id` INTEGER, `name` TEXT, `_order` INTEGER, PRIMARY KEY(`_id`))";
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, BusinessType model, int start) {
    // With start 0 the values take placeholders 1 to 3; a non-zero start shifts all three, so
    // start 3 puts _id at 4 and _order at 6.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindLong(3 + start, model.getOrder());
  }

  @Override
  public void bindToInsertValues(ContentValues values, BusinessType model) {
    values.put("`_id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`_order`", model.getOrder());
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, BusinessType model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindLong(3, model.getOrder());
    // The fourth placeholder is the WHERE key, so the id is bound both as a SET value and as the
    // row selector.
    statement.bindLong(4, model.getId());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, BusinessType model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public boolean exists(BusinessType model, DatabaseWrapper wrapper) {
    // Counts rows matching the primary-key clause, so only _id decides whether the model exists.
    return SQLite.selectCountOf()
    .from(BusinessType.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(BusinessType model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public Property getProperty(String name) {
    String key = QueryBuilder.quoteIfNeeded(name);
    switch (key) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        // Qualified with the class because the parameter name shadows the static field.
        return BusinessType_Table.name;
      }
      case "`_order`": {
        return _order;
      }
      default: {
        // Unknown column names throw here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public String getTableName() {
    return "`tBusinessTypes`";
  }

  @Override
  public BusinessType newInstance() {
    return new BusinessType();
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, BusinessType model) {
    // The OrDefault getters give a default value for an absent or NULL column, so a NULL _order
    // loads rather than failing.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setOrder(cursor.getIntOrDefault("_order"));
  }

  @Override
  public final Class<BusinessType> getModelClass() {
    return BusinessType.class;
  }

  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `tBusinessTypes`(`_id`,`name`,`_order`) VALUES (?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    // The fourth placeholder keys the WHERE clause; bindToUpdateStatement fills it with the id.
    return "UPDATE `tBusinessTypes` SET `_id`=?,`name`=?,`_order`=? WHERE `_id`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `tBusinessTypes` WHERE `_id`=?";
  }
}
