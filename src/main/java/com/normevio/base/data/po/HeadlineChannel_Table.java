/*
 * Maps HeadlineChannel objects to and from the SQLite table tChannels for DBFlow's ModelAdapter.
 * The static Property fields name each column for query building, and getProperty resolves them by
 * name. The bind methods fill the placeholders of the insert, compiled-insert, update and delete
 * SQL strings in the same column order that those strings list them, and loadFromCursor reverses
 * that mapping when rows are read back. The _tid column is an autoincrement primary key: the plain
 * insert leaves it out, updateAutoIncrement writes the assigned id back into the model, and
 * exists, update and delete all match rows on it alone.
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

public final class HeadlineChannel_Table extends ModelAdapter<HeadlineChannel> {

  /**
   * Primary Key.
   */
  public static final Property<Integer> _tid = new Property<Integer>(HeadlineChannel.class, "_tid");

  public static final Property<Integer> _id = new Property<Integer>(HeadlineChannel.class, "_id");

  public static final Property<String> name = new Property<String>(HeadlineChannel.class, "name");

  public static final Property<String> time = new Property<String>(HeadlineChannel.class, "time");

  public static final Property<String> image = new Property<String>(HeadlineChannel.class, "image");

  /**
   * The isSubscribed column is read and written through the model's status getter and setter, so
   * the column name and the model accessor differ.
   */
  public static final Property<Integer> isSubscribed = new Property<Integer>(HeadlineChannel.class, "isSubscribed");

  /**
   * The _order column maps to the model's position, and now_order on the next line maps to
   * subPosition.
   */
  public static final Property<Integer> _order = new Property<Integer>(HeadlineChannel.class, "_order");

  public static final Property<Integer> now_order = new Property<Integer>(HeadlineChannel.class, "now_order");

  public static final Property<Integer> is_new = new Property<Integer>(HeadlineChannel.class, "is_new");

  public static final Property<Integer> type = new Property<Integer>(HeadlineChannel.class, "type");

  public static final Property<Integer> tag_status = new Property<Integer>(HeadlineChannel.class, "tag_status");

  public static final Property<String> _link = new Property<String>(HeadlineChannel.class, "_link");

  public static final Property<String> data_type = new Property<String>(HeadlineChannel.class, "data_type");

  public static final Property<String> sub_show = new Property<String>(HeadlineChannel.class, "sub_show");

  public static final Property<String> sub_list_json = new Property<String>(HeadlineChannel.class, "sub_list_json");

  /**
   * Lists the columns in the same order as getCompiledStatementQuery, with _tid first and
   * sub_list_json last.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_tid,_id,name,time,image,isSubscribed,_order,now_order,is_new,type,tag_status,_link,data_type,sub_show,sub_list_json};

  public HeadlineChannel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HeadlineChannel> getModelClass() {
    return HeadlineChannel.class;
  }

  @Override
  public final String getTableName() {
    return "`tChannels`";
  }

  /**
   * Returns the tid that exists checks, so a model whose tid is 0 or less counts as not yet
   * stored.
   */
  @Override
  public final Number getAutoIncrementingId(HeadlineChannel model) {
    return model.getTid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_tid";
  }

  /**
   * Uses DBFlow's saver for autoincrement tables, which hands the new row id to
   * updateAutoIncrement after an insert.
   */
  @Override
  public final ModelSaver<HeadlineChannel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * The start offset lets one body serve two queries. With start 0 it fills the 14 placeholders of
   * getInsertStatementQuery. With start 1, as bindToStatement passes, index 1 is left for _tid, so
   * name goes to 2+1=3 in the compiled query instead of 2.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, HeadlineChannel model, int start) {
    // Integer columns go through bindLong. String columns use bindStringOrNull, so a null field
    // binds SQL NULL instead of failing.
    sqLiteStatement.bindLong(1 + start, model.getId());
    sqLiteStatement.bindStringOrNull(2 + start, model.getName());
    sqLiteStatement.bindStringOrNull(3 + start, model.getTime());
    sqLiteStatement.bindStringOrNull(4 + start, model.getImage());
    sqLiteStatement.bindLong(5 + start, model.getStatus());
    sqLiteStatement.bindLong(6 + start, model.getPosition());
    sqLiteStatement.bindLong(7 + start, model.getSubPosition());
    sqLiteStatement.bindLong(8 + start, model.getIsnew());
    sqLiteStatement.bindLong(9 + start, model.getType());
    sqLiteStatement.bindLong(10 + start, model.getTagStatus());
    sqLiteStatement.bindStringOrNull(11 + start, model.getLink());
    sqLiteStatement.bindStringOrNull(12 + start, model.getDataType());
    sqLiteStatement.bindStringOrNull(13 + start, model.getSubShow());
    sqLiteStatement.bindStringOrNull(14 + start, model.getSubListJson());
  }

  /**
   * Adds _tid before the shared values. bindToInsertValues alone omits it, so the database can
   * assign the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, HeadlineChannel model) {
    values.put("`_tid`", model.getTid());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HeadlineChannel model) {
    values.put("`_id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`time`", model.getTime());
    values.put("`image`", model.getImage());
    values.put("`isSubscribed`", model.getStatus());
    values.put("`_order`", model.getPosition());
    values.put("`now_order`", model.getSubPosition());
    values.put("`is_new`", model.getIsnew());
    values.put("`type`", model.getType());
    values.put("`tag_status`", model.getTagStatus());
    values.put("`_link`", model.getLink());
    values.put("`data_type`", model.getDataType());
    values.put("`sub_show`", model.getSubShow());
    values.put("`sub_list_json`", model.getSubListJson());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, HeadlineChannel model) {
    sqLiteStatement.bindLong(1, model.getTid());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Indices 1 to 15 follow the SET list, which rewrites _tid with its own value. Index 16 binds
   * the WHERE `_tid`=? condition, so only the row with the model's own key changes.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, HeadlineChannel model) {
    sqLiteStatement.bindLong(1, model.getTid());
    sqLiteStatement.bindLong(2, model.getId());
    sqLiteStatement.bindStringOrNull(3, model.getName());
    sqLiteStatement.bindStringOrNull(4, model.getTime());
    sqLiteStatement.bindStringOrNull(5, model.getImage());
    sqLiteStatement.bindLong(6, model.getStatus());
    sqLiteStatement.bindLong(7, model.getPosition());
    sqLiteStatement.bindLong(8, model.getSubPosition());
    sqLiteStatement.bindLong(9, model.getIsnew());
    sqLiteStatement.bindLong(10, model.getType());
    sqLiteStatement.bindLong(11, model.getTagStatus());
    sqLiteStatement.bindStringOrNull(12, model.getLink());
    sqLiteStatement.bindStringOrNull(13, model.getDataType());
    sqLiteStatement.bindStringOrNull(14, model.getSubShow());
    sqLiteStatement.bindStringOrNull(15, model.getSubListJson());
    sqLiteStatement.bindLong(16, model.getTid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, HeadlineChannel model) {
    sqLiteStatement.bindLong(1, model.getTid());
  }

  /**
   * The tid check short-circuits, so a model with tid 0 is reported as absent without running the
   * count query.
   */
  @Override
  public final boolean exists(HeadlineChannel model, DatabaseWrapper wrapper) {
    return model.getTid() > 0 && SQLite.selectCountOf()
      .from(HeadlineChannel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HeadlineChannel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_tid.eq(model.getTid()));
    return clause;
  }

  /**
   * Leaves out _tid so that SQLite's AUTOINCREMENT assigns the key.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tChannels`(`_id`,`name`,`time`,`image`,`isSubscribed`,`_order`,`now_order`,`is_new`,`type`,`tag_status`,`_link`,`data_type`,`sub_show`,`sub_list_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Includes _tid for inserts that supply an explicit key. It has 15 placeholders against 14 in
   * getInsertStatementQuery.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tChannels`(`_tid`,`_id`,`name`,`time`,`image`,`isSubscribed`,`_order`,`now_order`,`is_new`,`type`,`tag_status`,`_link`,`data_type`,`sub_show`,`sub_list_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tChannels` SET `_tid`=?,`_id`=?,`name`=?,`time`=?,`image`=?,`isSubscribed`=?,`_order`=?,`now_order`=?,`is_new`=?,`type`=?,`tag_status`=?,`_link`=?,`data_type`=?,`sub_show`=?,`sub_list_json`=? WHERE `_tid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tChannels` WHERE `_tid`=?";
  }

  /**
   * AUTOINCREMENT on _tid means SQLite never reuses ids of deleted rows for new inserts.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tChannels`(`_tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `name` TEXT, `time` TEXT, `image` TEXT, `isSubscribed` INTEGER, `_order` INTEGER, `now_order` INTEGER, `is_new` INTEGER, `type` INTEGER, `tag_status` INTEGER, `_link` TEXT, `data_type` TEXT, `sub_show` TEXT, `sub_list_json` TEXT)";
  }

  /**
   * Each getter falls back to the cursor's default when the column is null or absent from the
   * result, so partial projections load without throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, HeadlineChannel model) {
    model.setTid(cursor.getIntOrDefault("_tid"));
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setTime(cursor.getStringOrDefault("time"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setStatus(cursor.getIntOrDefault("isSubscribed"));
    model.setPosition(cursor.getIntOrDefault("_order"));
    model.setSubPosition(cursor.getIntOrDefault("now_order"));
    model.setIsnew(cursor.getIntOrDefault("is_new"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setTagStatus(cursor.getIntOrDefault("tag_status"));
    model.setLink(cursor.getStringOrDefault("_link"));
    model.setDataType(cursor.getStringOrDefault("data_type"));
    model.setSubShow(cursor.getStringOrDefault("sub_show"));
    model.setSubListJson(cursor.getStringOrDefault("sub_list_json"));
  }

  /**
   * Narrows the row id to int with intValue, so an id beyond Integer.MAX_VALUE would wrap.
   */
  @Override
  public final void updateAutoIncrement(HeadlineChannel model, Number id) {
    model.setTid(id.intValue());
  }

  @Override
  public final HeadlineChannel newInstance() {
    return new HeadlineChannel();
  }

  /**
   * Quotes the name first, so both name and `name` match the backtick cases. Any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`sub_list_json`": {
        return sub_list_json;
      }
      case "`image`": {
        return image;
      }
      case "`isSubscribed`": {
        return isSubscribed;
      }
      case "`sub_show`": {
        return sub_show;
      }
      case "`_tid`": {
        return _tid;
      }
      case "`name`": {
        // Qualified with the class name because the name parameter shadows the static field here.
        return HeadlineChannel_Table.name;
      }
      case "`time`": {
        return time;
      }
      case "`type`": {
        return type;
      }
      case "`tag_status`": {
        return tag_status;
      }
      case "`now_order`": {
        return now_order;
      }
      case "`_id`": {
        return _id;
      }
      case "`data_type`": {
        return data_type;
      }
      case "`_order`": {
        return _order;
      }
      case "`is_new`": {
        return is_new;
      }
      case "`_link`": {
        return _link;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
