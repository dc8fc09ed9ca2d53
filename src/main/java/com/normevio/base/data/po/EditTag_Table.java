/*
 * Maps EditTag objects to the SQLite table tEditTag for DBFlow. It supplies the column properties,
 * the SQL text for create, insert, update and delete, and code that binds a model into
 * ContentValues or prepared statements and reads it back from a cursor. The column tid is an
 * auto-increment primary key. Plain inserts leave it out so SQLite assigns it, and
 * updateAutoIncrement then writes the new key back into the model. Update, delete and exists all
 * select the row by tid alone.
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

public final class EditTag_Table extends ModelAdapter<EditTag> {

  public static final Property<Integer> _id = new Property<Integer>(EditTag.class, "_id");

  public static final Property<String> name = new Property<String>(EditTag.class, "name");

  public static final Property<String> tagTime = new Property<String>(EditTag.class, "tagTime");

  public static final Property<String> kind = new Property<String>(EditTag.class, "kind");

  public static final Property<String> image = new Property<String>(EditTag.class, "image");

  public static final Property<Integer> type = new Property<Integer>(EditTag.class, "type");

  public static final Property<Long> moreTime = new Property<Long>(EditTag.class, "moreTime");

  public static final Property<Integer> isEnd = new Property<Integer>(EditTag.class, "isEnd");

  public static final Property<Integer> order = new Property<Integer>(EditTag.class, "order");

  public static final Property<Integer> tid = new Property<Integer>(EditTag.class, "tid");

  /**
   * Order here follows the column order of the CREATE and INSERT statements (tid, _id, type, name,
   * image, kind, tagTime, order, isEnd, moreTime), not the order the fields are declared in.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid,_id,type,name,image,kind,tagTime,order,isEnd,moreTime};

  public EditTag_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<EditTag> getModelClass() {
    return EditTag.class;
  }

  @Override
  public final String getTableName() {
    return "`tEditTag`";
  }

  @Override
  public final EditTag newInstance() {
    return new EditTag();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "name" and "`name`" match the backticked case labels. Any name that
    // is not one of these ten columns falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        return name;
      }
      case "`tagTime`": {
        return tagTime;
      }
      case "`kind`": {
        return kind;
      }
      case "`image`": {
        return image;
      }
      case "`type`": {
        return type;
      }
      case "`moreTime`": {
        return moreTime;
      }
      case "`isEnd`": {
        return isEnd;
      }
      case "`order`": {
        return order;
      }
      case "`tid`": {
        return tid;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling" + " the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, EditTag model) {
    // tid is left out so an insert through ContentValues lets SQLite generate the key.
    // bindToContentValues adds tid on top of these nine values for a full row.
    contentValues.put("`_id`", model.getId() );
    contentValues.put("`name`", model.getName() );
    contentValues.put("`tagTime`", model.getTagTime() );
    contentValues.put("`kind`", model.getKind() );
    contentValues.put("`image`", model.getImage() );
    contentValues.put("`type`", model.getType() );
    contentValues.put("`moreTime`", model.getMoreTime() );
    contentValues.put("`isEnd`", model.getIsEnd() );
    contentValues.put("`order`", model.getOrder() );
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, EditTag model) {
    contentValues.put("`tid`", model.getTid() );
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, EditTag model, int start) {
    // Indexes are offset by start. With start 0 they run 1 to 9, matching the nine placeholders of
    // getInsertStatementQuery. With start 1, after tid at position 1, they run 2 to 10, matching
    // getCompiledStatementQuery. The order must follow the column lists in those SQL strings, not
    // the ContentValues order.
    sqLiteStatement.bindLong(start + 1, model.getId());
    sqLiteStatement.bindLong(start + 2, model.getType());
    sqLiteStatement.bindStringOrNull(start + 3, model.getName());
    sqLiteStatement.bindStringOrNull(start + 4, model.getImage());
    sqLiteStatement.bindStringOrNull(start + 5, model.getKind());
    sqLiteStatement.bindStringOrNull(start + 6, model.getTagTime());
    sqLiteStatement.bindLong(start + 7, model.getOrder());
    sqLiteStatement.bindLong(start + 8, model.getIsEnd());
    sqLiteStatement.bindLong(start + 9, model.getMoreTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, EditTag model) {
    sqLiteStatement.bindLong(1, model.getTid());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, EditTag model) {
    // Positions 1 to 10 fill the SET list in the same column order as the compiled insert, and
    // position 11 fills the WHERE clause. tid is bound to both, so the row keeps its key.
    sqLiteStatement.bindLong(1, model.getTid());

    sqLiteStatement.bindLong(2, model.getId());
    sqLiteStatement.bindLong(3, model.getType());
    sqLiteStatement.bindStringOrNull(4, model.getName());
    sqLiteStatement.bindStringOrNull(5, model.getImage());
    sqLiteStatement.bindStringOrNull(6, model.getKind());
    sqLiteStatement.bindStringOrNull(7, model.getTagTime());
    sqLiteStatement.bindLong(8, model.getOrder());
    sqLiteStatement.bindLong(9, model.getIsEnd());
    sqLiteStatement.bindLong(10, model.getMoreTime());
    sqLiteStatement.bindLong(11, model.getTid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, EditTag model) {
    sqLiteStatement.bindLong(1, model.getTid());
  }

  /**
   * Receives the key generated for a fresh insert. intValue keeps only the low 32 bits, so a key
   * beyond int range would not survive in the model.
   */
  @Override
  public final void updateAutoIncrement(EditTag model, Number id) {
    model.setTid(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(EditTag model) {
    return model.getTid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "tid";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EditTag model) {
    // Columns are read by name, so the cursor's column order does not matter. A column that is
    // absent or NULL yields DBFlow's default, 0 for numbers and null for strings.
    model.setTid(cursor.getIntOrDefault("tid"));
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setTagTime(cursor.getStringOrDefault("tagTime"));
    model.setKind(cursor.getStringOrDefault("kind"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setMoreTime(cursor.getLongOrDefault("moreTime"));
    model.setIsEnd(cursor.getIntOrDefault("isEnd"));
    model.setOrder(cursor.getIntOrDefault("order"));
  }

  @Override
  public final boolean exists(EditTag model, DatabaseWrapper wrapper) {
    // A tid of 0 or below counts as never saved and returns false without querying. Otherwise a
    // COUNT on the tid condition decides, so tid 5 with no row 5 returns false.
    return model.getTid() > 0 && SQLite.selectCountOf()
    .from(EditTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EditTag model) {
    OperatorGroup clause = OperatorGroup.clause();
      clause.and(tid.eq(model.getTid()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Names are wrapped in backticks because order is an SQL keyword and would not parse unquoted.
    return "CREATE TABLE IF NOT EXISTS `tEditTag`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `type` INTEGER, `name` TEXT, `image` TEXT, `kind` TEXT, `tagTime` TEXT, `order` INTEGER, `isEnd` INTEGER, `moreTime` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // tid is omitted so the database assigns it. The compiled variant below includes tid and is
    // paired with bindToStatement.
    return "INSERT INTO `tEditTag`(`_id`,`type`,`name`,`image`,`kind`,`tagTime`,`order`,`isEnd`,`moreTime`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tEditTag`(`tid`,`_id`,`type`,`name`,`image`,`kind`,`tagTime`,`order`,`isEnd`,`moreTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is position 11 in bindToUpdateStatement.
    return "UPDATE `tEditTag` SET `tid`=?,`_id`=?,`type`=?,`name`=?,`image`=?,`kind`=?,`tagTime`=?,`order`=?,`isEnd`=?,`moreTime`=? WHERE `tid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tEditTag` WHERE `tid`=?";
  }

  @Override
  public final ModelSaver<EditTag> createSingleModelSaver() {
    // The saver works with getAutoIncrementingId and updateAutoIncrement above to handle the tid
    // key.
    return new AutoIncrementModelSaver<EditTag>();
  }

}
