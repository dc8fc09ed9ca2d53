/*
 * Maps NoticesToDB objects to rows of the SQLite table `tNotices` for the DBFlow library, which
 * calls these overrides to create the table and to save, update, delete or load a notice. Ten data
 * columns follow the auto-increment `_id` key, and each has a static Property that serves both
 * query building and lookup by column name. The bind methods copy getters into statement
 * placeholders in the exact order the SQL strings list, so a column must be added to the strings,
 * the binders, the property array and loadFromCursor together. A generated key is written back
 * through updateAutoIncrement, and update, delete and exists all find the row by `_id`.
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

public final class NoticesToDB_Table extends ModelAdapter<NoticesToDB> {

  /**
   * Primary Key
   */
  public static final Property<Integer> _id = new Property<Integer>(NoticesToDB.class, "_id");

  public static final Property<String> idNotices = new Property<String>(NoticesToDB.class, "idNotices");

  public static final Property<String> typeNotices = new Property<String>(NoticesToDB.class, "typeNotices");

  public static final Property<String> messageData = new Property<String>(NoticesToDB.class, "messageData");

  public static final Property<Integer> stampData = new Property<Integer>(NoticesToDB.class, "stampData");

  public static final Property<String> linkData = new Property<String>(NoticesToDB.class, "linkData");

  public static final Property<String> resourceIdData = new Property<String>(NoticesToDB.class, "resourceIdData");

  public static final Property<String> resourceTypeData = new Property<String>(NoticesToDB.class, "resourceTypeData");

  public static final Property<Integer> idSender = new Property<Integer>(NoticesToDB.class, "idSender");

  public static final Property<String> nicknameSender = new Property<String>(NoticesToDB.class, "nicknameSender");

  public static final Property<String> avatarSender = new Property<String>(NoticesToDB.class, "avatarSender");

  /**
   * Lists `_id` first and then the ten data columns in the same order as the SQL strings;
   * getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,idNotices,typeNotices,messageData,stampData,linkData,resourceIdData,resourceTypeData,idSender,nicknameSender,avatarSender};

  public NoticesToDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NoticesToDB> getModelClass() {
    return NoticesToDB.class;
  }

  @Override
  public final String getTableName() {
    return "`tNotices`";
  }

  @Override
  public final Number getAutoIncrementingId(NoticesToDB model) {
    // The saver reads the key here; exists treats any id of 0 or less as not yet stored.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final void bindToContentValues(ContentValues values, NoticesToDB model) {
    // Puts the key before the ten data columns so the values cover a whole row, which
    // bindToInsertValues alone does not.
    values.put("`_id`", model.getId());
    bindToInsertValues(values,model);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the ten data columns to start+1 through start+10; with start 0 idNotices goes to 1 and
   * avatarSender to 10, and bindToStatement's start 1 moves them to 2 to 11 behind the key.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, NoticesToDB model,
      int start) {
    sqLiteStatement.bindStringOrNull(start + 1, model.getIdNotices());
    sqLiteStatement.bindStringOrNull(start + 2, model.getTypeNotices());
    sqLiteStatement.bindStringOrNull(start + 3, model.getMessageData());
    // stampData and idSender go through bindLong and are widened from int; the string getters use
    // bindStringOrNull, which stores NULL for a null value.
    sqLiteStatement.bindLong(start + 4, model.getStampData());
    sqLiteStatement.bindStringOrNull(start + 5, model.getLinkData());
    sqLiteStatement.bindStringOrNull(start + 6, model.getResourceIdData());
    sqLiteStatement.bindStringOrNull(start + 7, model.getResourceTypeData());
    sqLiteStatement.bindLong(start + 8, model.getIdSender());
    sqLiteStatement.bindStringOrNull(start + 9, model.getNicknameSender());
    sqLiteStatement.bindStringOrNull(start + 10, model.getAvatarSender());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NoticesToDB model) {
    values.put("`idNotices`", model.getIdNotices());
    values.put("`typeNotices`", model.getTypeNotices());
    values.put("`messageData`", model.getMessageData());
    values.put("`stampData`", model.getStampData());
    values.put("`linkData`", model.getLinkData());
    values.put("`resourceIdData`", model.getResourceIdData());
    values.put("`resourceTypeData`", model.getResourceTypeData());
    values.put("`idSender`", model.getIdSender());
    values.put("`nicknameSender`", model.getNicknameSender());
    values.put("`avatarSender`", model.getAvatarSender());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, NoticesToDB model) {
    // Fills all eleven placeholders of the compiled query, with the key first.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, NoticesToDB model) {
    // Binds eleven SET values at 1 to 11 and the WHERE key at 12; both key slots take getId, so
    // the row keeps the key it is matched by.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindStringOrNull(2, model.getIdNotices());
    sqLiteStatement.bindStringOrNull(3, model.getTypeNotices());
    sqLiteStatement.bindStringOrNull(4, model.getMessageData());
    sqLiteStatement.bindLong(5, model.getStampData());
    sqLiteStatement.bindStringOrNull(6, model.getLinkData());
    sqLiteStatement.bindStringOrNull(7, model.getResourceIdData());
    sqLiteStatement.bindStringOrNull(8, model.getResourceTypeData());
    sqLiteStatement.bindLong(9, model.getIdSender());
    sqLiteStatement.bindStringOrNull(10, model.getNicknameSender());
    sqLiteStatement.bindStringOrNull(11, model.getAvatarSender());
    sqLiteStatement.bindLong(12, model.getId());
  }

  @Override
  public final void updateAutoIncrement(NoticesToDB model, Number id) {
    // Stores the key SQLite generated for an insert without `_id`, narrowed to int by intValue.
    model.setId(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NoticesToDB model) {
    // Selects the single row whose `_id` equals the model's id.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `_id` so SQLite assigns the next key; the ten placeholders match
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `tNotices`(`idNotices`,`typeNotices`,`messageData`,`stampData`,`linkData`,`resourceIdData`,`resourceTypeData`,`idSender`,`nicknameSender`,`avatarSender`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `_id`, so a model that already has an id is stored under that key.
    return "INSERT INTO `tNotices`(`_id`,`idNotices`,`typeNotices`,`messageData`,`stampData`,`linkData`,`resourceIdData`,`resourceTypeData`,`idSender`,`nicknameSender`,`avatarSender`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE placeholder is the twelfth, after the eleven SET values.
    return "UPDATE `tNotices` SET `_id`=?,`idNotices`=?,`typeNotices`=?,`messageData`=?,`stampData`=?,`linkData`=?,`resourceIdData`=?,`resourceTypeData`=?,`idSender`=?,`nicknameSender`=?,`avatarSender`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tNotices` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing `tNotices`, so schema changes here do not
    // alter a table that is already there.
    return "CREATE TABLE IF NOT EXISTS `tNotices`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `idNotices` TEXT, `typeNotices` TEXT, `messageData` TEXT, `stampData` INTEGER, `linkData` TEXT, `resourceIdData` TEXT, `resourceTypeData` TEXT, `idSender` INTEGER, `nicknameSender` TEXT, `avatarSender` TEXT)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, NoticesToDB model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded turns a bare name such as idSender into `idSender`, so quoted and unquoted
    // names both match; anything else throws IllegalArgumentException.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case '`' + "_id" + '`': {
        return _id;
      }
      case '`' + "idNotices" + '`': {
        return idNotices;
      }
      case '`' + "typeNotices" + '`': {
        return typeNotices;
      }
      case '`' + "messageData" + '`': {
        return messageData;
      }
      case '`' + "stampData" + '`': {
        return stampData;
      }
      case '`' + "linkData" + '`': {
        return linkData;
      }
      case '`' + "resourceIdData" + '`': {
        return resourceIdData;
      }
      case '`' + "resourceTypeData" + '`': {
        return resourceTypeData;
      }
      case '`' + "idSender" + '`': {
        return idSender;
      }
      case '`' + "nicknameSender" + '`': {
        return nicknameSender;
      }
      case '`' + "avatarSender" + '`': {
        return avatarSender;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final boolean exists(NoticesToDB model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without touching the database; otherwise a count query with
    // the primary clause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(NoticesToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final NoticesToDB newInstance() {
    return new NoticesToDB();
  }

  @Override
  public final ModelSaver<NoticesToDB> createSingleModelSaver() {
    // The auto-increment saver depends on the id getter and updateAutoIncrement above.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NoticesToDB model) {
    // Reads by column name, so cursor column order is irrelevant; NULL or missing columns fall
    // back to 0 for the int fields and null for the strings.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setIdNotices(cursor.getStringOrDefault("idNotices"));
    model.setTypeNotices(cursor.getStringOrDefault("typeNotices"));
    model.setMessageData(cursor.getStringOrDefault("messageData"));
    model.setStampData(cursor.getIntOrDefault("stampData"));
    model.setLinkData(cursor.getStringOrDefault("linkData"));
    model.setResourceIdData(cursor.getStringOrDefault("resourceIdData"));
    model.setResourceTypeData(cursor.getStringOrDefault("resourceTypeData"));
    model.setIdSender(cursor.getIntOrDefault("idSender"));
    model.setNicknameSender(cursor.getStringOrDefault("nicknameSender"));
    model.setAvatarSender(cursor.getStringOrDefault("avatarSender"));
  }
}
