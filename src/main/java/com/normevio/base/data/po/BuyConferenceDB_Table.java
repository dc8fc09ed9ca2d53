/*
 * Maps BuyConferenceDB objects to the tBuyConference table, whose `_id` key SQLite assigns through
 * AUTOINCREMENT. There are two INSERT forms: getInsertStatementQuery leaves `_id` out so the
 * database picks the key, and getCompiledStatementQuery includes it, bound by bindToStatement
 * ahead of the shared bindToInsertStatement. After an insert, the new key is written back to the
 * object through updateAutoIncrement. The object's meetingId is stored in the `t_id` column, both
 * when writing and when loading.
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

public final class BuyConferenceDB_Table extends ModelAdapter<BuyConferenceDB> {
  public static final Property<Integer> _id = new Property<Integer>(BuyConferenceDB.class, "_id");

  /**
   * Column for the object's meetingId, not a second row key.
   */
  public static final Property<Integer> t_id = new Property<Integer>(BuyConferenceDB.class, "t_id");

  public static final Property<Integer> ticket_id = new Property<Integer>(BuyConferenceDB.class, "ticket_id");

  public static final Property<String> name = new Property<String>(BuyConferenceDB.class, "name");

  public static final Property<String> time = new Property<String>(BuyConferenceDB.class, "time");

  public static final Property<String> place = new Property<String>(BuyConferenceDB.class, "place");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,t_id,ticket_id,name,time,place};

  public BuyConferenceDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BuyConferenceDB o, int start) {
    statement.bindLong(start + 1, o.getMeetingId());
    statement.bindLong(start + 2, o.getTicketId());
    statement.bindStringOrNull(start + 3, o.getName());
    statement.bindStringOrNull(start + 4, o.getTime());
    statement.bindStringOrNull(start + 5, o.getPlace());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BuyConferenceDB o) {
    statement.bindLong(1, o.getId());
    statement.bindLong(2, o.getMeetingId());
    statement.bindLong(3, o.getTicketId());
    statement.bindStringOrNull(4, o.getName());
    statement.bindStringOrNull(5, o.getTime());
    statement.bindStringOrNull(6, o.getPlace());
    // The id is bound twice, once as the SET value and once as the WHERE key, so the row keeps its
    // key.
    statement.bindLong(7, o.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BuyConferenceDB o) {
    statement.bindLong(1, o.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BuyConferenceDB o) {
    // `_id` is left out so an insert through these values lets the database assign the key;
    // bindToContentValues adds it when the key should be written.
    values.put("`t_id`", o.getMeetingId());
    values.put("`ticket_id`", o.getTicketId());
    values.put("`name`", o.getName());
    values.put("`time`", o.getTime());
    values.put("`place`", o.getPlace());
  }

  @Override
  public final void updateAutoIncrement(BuyConferenceDB o, Number id) {
    // intValue narrows the row id returned by the insert to int, the type of the object's id
    // field.
    o.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(BuyConferenceDB o) {
    return o.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final ModelSaver<BuyConferenceDB> createSingleModelSaver() {
    // The auto-increment saver uses the methods above to choose between the keyed and unkeyed
    // insert and to store the assigned key on the object.
    return new AutoIncrementModelSaver<BuyConferenceDB>();
  }

  @Override
  public final boolean exists(BuyConferenceDB o, DatabaseWrapper wrapper) {
    // An id of 0 or less, which is the int default for an object never saved, short-circuits to
    // false without a query. For example, a new BuyConferenceDB with id 0 is reported absent,
    // while one with id 7 is looked up by `_id`.
    return o.getId() > 0 && SQLite.selectCountOf()
    .from(BuyConferenceDB.class).where(getPrimaryConditionClause(o)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BuyConferenceDB o) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(o.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch (formattedName) {
      case "`_id`": {
        return _id;
      }
      case "`t_id`": {
        return t_id;
      }
      case "`ticket_id`": {
        return ticket_id;
      }
      case "`name`": {
        return BuyConferenceDB_Table.name;
      }
      case "`time`": {
        return time;
      }
      case "`place`": {
        return place;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getTableName() {
    return "`tBuyConference`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BuyConferenceDB o) {
    o.setId(cursor.getIntOrDefault("_id"));
    // The `t_id` column fills meetingId, mirroring the write side.
    o.setMeetingId(cursor.getIntOrDefault("t_id"));
    o.setTicketId(cursor.getIntOrDefault("ticket_id"));
    o.setName(cursor.getStringOrDefault("name"));
    o.setTime(cursor.getStringOrDefault("time"));
    o.setPlace(cursor.getStringOrDefault("place"));
  }

  @Override
  public final BuyConferenceDB newInstance() {
    return new BuyConferenceDB();
  }

  @Override
  public final Class<BuyConferenceDB> getModelClass() {
    return BuyConferenceDB.class;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT stops SQLite from reusing the keys of deleted rows, so a new row gets a larger
    // `_id` than any used before.
    return "CREATE TABLE IF NOT EXISTS `tBuyConference`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `t_id` INTEGER, `ticket_id` INTEGER, `name` TEXT, `time` TEXT, `place` TEXT)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tBuyConference`(`_id`,`t_id`,`ticket_id`,`name`,`time`,`place`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BuyConferenceDB o) {
    // Fills ?1 with the id, then passes start 1 so the remaining columns shift up by one.
    statement.bindLong(1, o.getId());
    bindToInsertStatement(statement, o, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, BuyConferenceDB o) {
    contentValues.put("`_id`", o.getId());
    bindToInsertValues(contentValues, o);
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tBuyConference` SET `_id`=?,`t_id`=?,`ticket_id`=?,`name`=?,`time`=?,`place`=? WHERE `_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tBuyConference`(`t_id`,`ticket_id`,`name`,`time`,`place`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tBuyConference` WHERE `_id`=?";
  }
}
