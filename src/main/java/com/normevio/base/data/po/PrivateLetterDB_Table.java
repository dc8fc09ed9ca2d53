/*
 * DBFlow model adapter that maps PrivateLetterDB to the SQLite table tPrivateLetters, with an
 * auto-increment _id key backed by the model's int id. It supplies the create, insert, update and
 * delete SQL, and binds the ten model fields to each statement's placeholders in column order. It
 * also reloads rows from a cursor and builds the _id-equality clause used by exists. The
 * positional indexes in every bind method must match the column order of its query string, so
 * adding or reordering a column means changing the property list, the SQL strings, the binders and
 * loadFromCursor together.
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

public final class PrivateLetterDB_Table extends ModelAdapter<PrivateLetterDB> {
  /**
   * The column is _id while the model field is id; queries and getProperty use _id.
   */
  public static final Property<Integer> _id = new Property<Integer>(PrivateLetterDB.class, "_id");

  public static final Property<String> idPrivate = new Property<String>(PrivateLetterDB.class, "idPrivate");

  public static final Property<Integer> IdSender = new Property<Integer>(PrivateLetterDB.class, "IdSender");

  public static final Property<String> nameSender = new Property<String>(PrivateLetterDB.class, "nameSender");

  public static final Property<String> avatarSender = new Property<String>(PrivateLetterDB.class, "avatarSender");

  public static final Property<String> typeSender = new Property<String>(PrivateLetterDB.class, "typeSender");

  public static final Property<String> message = new Property<String>(PrivateLetterDB.class, "message");

  public static final Property<String> link = new Property<String>(PrivateLetterDB.class, "link");

  public static final Property<Long> stamp = new Property<Long>(PrivateLetterDB.class, "stamp");

  public static final Property<String> uid = new Property<String>(PrivateLetterDB.class, "uid");

  /**
   * Matches the column order of getCreationQuery and is shared by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,idPrivate,IdSender,nameSender,avatarSender,typeSender,message,link,stamp,uid};

  public PrivateLetterDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final ModelSaver<PrivateLetterDB> createSingleModelSaver() {
    // The auto-increment saver lets SQLite assign _id and passes the key back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<PrivateLetterDB>();
  }

  @Override
  public final Class<PrivateLetterDB> getModelClass() {
    return PrivateLetterDB.class;
  }

  @Override
  public final String getTableName() {
    return "`tPrivateLetters`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToStatement(DatabaseStatement statement,
      PrivateLetterDB model) {
    // The int id is never null, so it is bound with bindLong. The call below then fills positions
    // 2 to 10, matching getCompiledStatementQuery's ten columns.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PrivateLetterDB model) {
    contentValues.put("`idPrivate`", model.getIdPrivate());
    contentValues.put("`IdSender`", model.getIdSender());
    contentValues.put("`nameSender`", model.getNameSender());
    contentValues.put("`avatarSender`", model.getAvatarSender());
    contentValues.put("`typeSender`", model.getTypeSender());
    contentValues.put("`message`", model.getMessage());
    contentValues.put("`link`", model.getLink());
    contentValues.put("`stamp`", model.getStamp());
    contentValues.put("`uid`", model.getUid());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PrivateLetterDB model) {
    // Only this variant writes _id; bindToInsertValues leaves it out so that SQLite picks the key.
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertStatement(DatabaseStatement statement,
      PrivateLetterDB model, int start) {
    // Indexes are shifted by start. With start 0, idPrivate to uid take 1 to 9 for
    // getInsertStatementQuery; with start 1 they take 2 to 10, after _id.
    statement.bindStringOrNull(1 + start, model.getIdPrivate());
    statement.bindLong(2 + start, model.getIdSender());
    statement.bindStringOrNull(3 + start, model.getNameSender());
    statement.bindStringOrNull(4 + start, model.getAvatarSender());
    statement.bindStringOrNull(5 + start, model.getTypeSender());
    statement.bindStringOrNull(6 + start, model.getMessage());
    statement.bindStringOrNull(7 + start, model.getLink());
    // A primitive long, so it is never NULL in the table; an unset stamp is stored as 0.
    statement.bindLong(8 + start, model.getStamp());
    statement.bindStringOrNull(9 + start, model.getUid());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(DatabaseStatement statement,
      PrivateLetterDB model) {
    // Eleven parameters: 1 to 10 fill the SET list in column order, and 11 is the WHERE _id, so
    // the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getIdPrivate());
    statement.bindLong(3, model.getIdSender());
    statement.bindStringOrNull(4, model.getNameSender());
    statement.bindStringOrNull(5, model.getAvatarSender());
    statement.bindStringOrNull(6, model.getTypeSender());
    statement.bindStringOrNull(7, model.getMessage());
    statement.bindStringOrNull(8, model.getLink());
    statement.bindLong(9, model.getStamp());
    statement.bindStringOrNull(10, model.getUid());
    statement.bindLong(11, model.getId());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToDeleteStatement(DatabaseStatement statement,
      PrivateLetterDB model) {
    // The single placeholder is the WHERE _id of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tPrivateLetters`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `idPrivate` TEXT, `IdSender` INTEGER, `nameSender` TEXT, `avatarSender` TEXT, `typeSender` TEXT, `message` TEXT, `link` TEXT, `stamp` INTEGER, `uid` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PrivateLetterDB model) {
    // Column lookups go by name, so the order of these calls doesn't matter, but each name must
    // match the creation query exactly, including the capital in IdSender.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setIdPrivate(cursor.getStringOrDefault("idPrivate"));
    model.setIdSender(cursor.getIntOrDefault("IdSender"));
    model.setNameSender(cursor.getStringOrDefault("nameSender"));
    model.setAvatarSender(cursor.getStringOrDefault("avatarSender"));
    model.setTypeSender(cursor.getStringOrDefault("typeSender"));
    model.setMessage(cursor.getStringOrDefault("message"));
    model.setLink(cursor.getStringOrDefault("link"));
    model.setStamp(cursor.getLongOrDefault("stamp"));
    model.setUid(cursor.getStringOrDefault("uid"));
  }

  @Override
  public final boolean exists(PrivateLetterDB model, DatabaseWrapper wrapper) {
    // An id of 0 or less, such as a new model whose int field is still 0, returns false at once
    // without a query. Otherwise it counts rows with that _id; for example, id 12 checks whether
    // row 12 is stored.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(PrivateLetterDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PrivateLetterDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    // _id alone is the primary key, so this clause picks out at most one row.
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out _id so that AUTOINCREMENT assigns it.
    return "INSERT INTO `tPrivateLetters`(`idPrivate`,`IdSender`,`nameSender`,`avatarSender`,`typeSender`,`message`,`link`,`stamp`,`uid`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes _id as placeholder 1, which bindToStatement fills.
    return "INSERT INTO `tPrivateLetters`(`_id`,`idPrivate`,`IdSender`,`nameSender`,`avatarSender`,`typeSender`,`message`,`link`,`stamp`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tPrivateLetters` SET `_id`=?,`idPrivate`=?,`IdSender`=?,`nameSender`=?,`avatarSender`=?,`typeSender`=?,`message`=?,`link`=?,`stamp`=?,`uid`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tPrivateLetters` WHERE `_id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Number getAutoIncrementingId(PrivateLetterDB model) {
    // Boxes the int id for the saver.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final PrivateLetterDB newInstance() {
    return new PrivateLetterDB();
  }

  @Override
  public final void updateAutoIncrement(PrivateLetterDB model, Number id) {
    // intValue narrows the generated key to the model's int, so keys must stay within int range to
    // round-trip.
    model.setId(id.intValue());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String propertyName) {
    // Quotes a bare name in backticks so that _id and `_id` both match. Any unknown name, such as
    // the model field id, throws.
    final String name = QueryBuilder.quoteIfNeeded(propertyName);
    switch (name) {
      case "`_id`": {
        return _id;
      }
      case "`idPrivate`": {
        return idPrivate;
      }
      case "`IdSender`": {
        return IdSender;
      }
      case "`nameSender`": {
        return nameSender;
      }
      case "`avatarSender`": {
        return avatarSender;
      }
      case "`typeSender`": {
        return typeSender;
      }
      case "`message`": {
        return message;
      }
      case "`link`": {
        return link;
      }
      case "`stamp`": {
        return stamp;
      }
      case "`uid`": {
        return uid;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
