/*
 * Maps Column objects to the tColumn SQLite table for DBFlow: static Property handles name the ten
 * columns, the query strings give the SQL, the bind methods fill those statements from the model's
 * getters, and loadFromCursor fills a model through its setters. Unlike an auto-increment table,
 * _id is an ordinary INTEGER primary key supplied by the caller, so insert, update and delete all
 * bind the model's own id and no key is written back after saving.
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
 * Holds no state beyond the base class; the static properties let queries name tColumn columns
 * directly.
 */
public final class Column_Table extends ModelAdapter<Column> {

  public static final Property<Integer> _id = new Property<Integer>(Column.class, "_id");

  public static final Property<String> name = new Property<String>(Column.class, "name");

  public static final Property<String> logo = new Property<String>(Column.class, "logo");

  public static final Property<String> description = new Property<String>(Column.class, "description");

  public static final Property<String> isSubscribed = new Property<String>(Column.class, "isSubscribed");

  public static final Property<String> a_id = new Property<String>(Column.class, "a_id");

  public static final Property<String> a_title = new Property<String>(Column.class, "a_title");

  public static final Property<String> a_type = new Property<String>(Column.class, "a_type");

  public static final Property<String> a_url = new Property<String>(Column.class, "a_url");

  public static final Property<String> isSynchronous = new Property<String>(Column.class, "isSynchronous");

  /**
   * Same column order as getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, name, logo, description, isSubscribed, a_id, a_title, a_type, a_url, isSynchronous};

  public Column_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Column> getModelClass() {
    return Column.class;
  }

  @Override
  public final String getTableName() {
    return "`tColumn`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Column newInstance() {
    return new Column();
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Column model, int start) {
    // _id is bound along with the other columns, so with start 0 placeholders 1..10 line up with
    // the ten columns of getCompiledStatementQuery; a nonzero start shifts them all, for example
    // start 1 puts _id at 2.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getLogo());
    statement.bindStringOrNull(4 + start, model.getDescription());
    statement.bindStringOrNull(5 + start, model.getIsSubscribed());
    statement.bindStringOrNull(6 + start, model.getA_id());
    statement.bindStringOrNull(7 + start, model.getA_title());
    statement.bindStringOrNull(8 + start, model.getA_type());
    statement.bindStringOrNull(9 + start, model.getA_url());
    statement.bindStringOrNull(10 + start, model.getIsSynchronous());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Column model) {
    // SET placeholders 1..10 come first, then the WHERE key at 11; both carry getId(), so the key
    // column is rewritten to its own value.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getLogo());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindStringOrNull(5, model.getIsSubscribed());
    statement.bindStringOrNull(6, model.getA_id());
    statement.bindStringOrNull(7, model.getA_title());
    statement.bindStringOrNull(8, model.getA_type());
    statement.bindStringOrNull(9, model.getA_url());
    statement.bindStringOrNull(10, model.getIsSynchronous());
    // Left unbound, this WHERE parameter would be NULL and the update would touch no row.
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Column model) {
    // Sole placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Column model) {
    // The key goes into the insert values too, so an inserted row keeps the id the model carries.
    values.put("`_id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`logo`", model.getLogo());
    values.put("`description`", model.getDescription());
    values.put("`isSubscribed`", model.getIsSubscribed());
    values.put("`a_id`", model.getA_id());
    values.put("`a_title`", model.getA_title());
    values.put("`a_type`", model.getA_type());
    values.put("`a_url`", model.getA_url());
    values.put("`isSynchronous`", model.getIsSynchronous());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Column model) {
    // Looked up by column name; a missing or NULL _id gives 0, and missing text columns give null.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setLogo(cursor.getStringOrDefault("logo"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIsSubscribed(cursor.getStringOrDefault("isSubscribed"));
    model.setA_id(cursor.getStringOrDefault("a_id"));
    model.setA_title(cursor.getStringOrDefault("a_title"));
    model.setA_type(cursor.getStringOrDefault("a_type"));
    model.setA_url(cursor.getStringOrDefault("a_url"));
    model.setIsSynchronous(cursor.getStringOrDefault("isSynchronous"));
  }

  @Override
  public final boolean exists(Column model, DatabaseWrapper wrapper) {
    // There is no guard on the id: a model whose id is 0 still runs the COUNT query, and it
    // reports true if a row with _id 0 exists.
    return SQLite.selectCountOf()
    .from(Column.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Column model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single _id column, so this one equality identifies a row.
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tColumn`(`_id`,`name`,`logo`,`description`,`isSubscribed`,`a_id`,`a_title`,`a_type`,`a_url`,`isSynchronous`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY is a table constraint without AUTOINCREMENT, so a plain INSERT with an id
    // already present fails on the constraint.
    return "CREATE TABLE IF NOT EXISTS `tColumn`(`_id` INTEGER, `name` TEXT, `logo` TEXT, `description` TEXT, `isSubscribed` TEXT, `a_id` TEXT, `a_title` TEXT, `a_type` TEXT, `a_url` TEXT, `isSynchronous` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tColumn` SET `_id`=?,`name`=?,`logo`=?,`description`=?,`isSubscribed`=?,`a_id`=?,`a_title`=?,`a_type`=?,`a_url`=?,`isSynchronous`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tColumn` WHERE `_id`=?";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare or backticked names both match after quoteIfNeeded; any other name falls to the default
    // branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        return name;
      }
      case "`logo`": {
        return logo;
      }
      case "`description`": {
        return description;
      }
      case "`isSubscribed`": {
        return isSubscribed;
      }
      case "`a_id`": {
        return a_id;
      }
      case "`a_title`": {
        return a_title;
      }
      case "`a_type`": {
        return a_type;
      }
      case "`a_url`": {
        return a_url;
      }
      case "`isSynchronous`": {
        return isSynchronous;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
