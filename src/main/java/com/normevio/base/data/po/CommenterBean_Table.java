/*
 * Maps CommenterBean objects to rows of the tCommenterBean table through the DBFlow ModelAdapter
 * contract, with one column each for _id, nickname, avatar and type. The SQL strings and the bind
 * methods must agree on column order: each binder fills placeholders in the same _id, nickname,
 * avatar, type sequence that the INSERT, UPDATE and DELETE texts declare. _id is a plain primary
 * key, not an auto-increment column, so the caller's id is written on every insert. That same id
 * drives lookups, updates and deletes through getPrimaryConditionClause.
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

public final class CommenterBean_Table extends ModelAdapter<CommenterBean> {

  public static final Property<Integer> _id = new Property<Integer>(CommenterBean.class, "_id");

  public static final Property<String> nickname = new Property<String>(CommenterBean.class, "nickname");

  public static final Property<String> avatar = new Property<String>(CommenterBean.class, "avatar");

  public static final Property<String> type = new Property<String>(CommenterBean.class, "type");

  /**
   * Column order here matches the order used by the CREATE, INSERT and UPDATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,nickname,avatar,type};

  public CommenterBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      CommenterBean commenterBean, int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 the four values land on
    // positions 1 to 4 of getCompiledStatementQuery. A caller that has already bound earlier
    // parameters passes their count as start.
    databaseStatement.bindLong(start+1, commenterBean.getId());
    databaseStatement.bindStringOrNull(start+1+1, commenterBean.getNickname());
    databaseStatement.bindStringOrNull(start+1+2, commenterBean.getAvatar());
    databaseStatement.bindStringOrNull(start+1+3, commenterBean.getType());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      CommenterBean model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      CommenterBean commenterBean) {
    // Five parameters: positions 1 to 4 fill the SET list and position 5 repeats the id for the
    // WHERE clause. Both take the model's current id, so an update never changes a row's key.
    databaseStatement.bindLong(1, commenterBean.getId());
    databaseStatement.bindStringOrNull(1 + 1, commenterBean.getNickname());
    databaseStatement.bindStringOrNull(1 + 2, commenterBean.getAvatar());
    databaseStatement.bindStringOrNull(1 + 3, commenterBean.getType());
    databaseStatement.bindLong(4 + 1, commenterBean.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CommenterBean commenterBean) {
    // Keys carry the same backtick quoting as the column names in the SQL text.
    values.put("`_id`", commenterBean.getId());
    values.put("`nickname`", commenterBean.getNickname());
    values.put("`avatar`", commenterBean.getAvatar());
    values.put("`type`", commenterBean.getType());
  }

  @Override
  public final boolean exists(CommenterBean model, DatabaseWrapper wrapper) {
    // No id check comes first, so a model with id 0 is looked up like any other key.
    return SQLite.selectCountOf()
    .from(CommenterBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CommenterBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "nickname" and "`nickname`" both reach the
    // same case. Any other name, including a column of another table, throws
    // IllegalArgumentException.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`_id`": {
        return _id;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tCommenterBean` SET `_id`=?,`nickname`=?,`avatar`=?,`type`=? WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`tCommenterBean`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tCommenterBean`(`_id`,`nickname`,`avatar`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final Class<CommenterBean> getModelClass() {
    return CommenterBean.class;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without error; the key is declared
    // as a table constraint on _id.
    return "CREATE TABLE IF NOT EXISTS `tCommenterBean`(`_id` INTEGER, `nickname` TEXT, `avatar` TEXT, `type` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CommenterBean commenterBean) {
    // A missing or NULL column yields 0 for the id and null for the strings instead of failing, so
    // a partial projection leaves those fields at these defaults.
    commenterBean.setId(cursor.getIntOrDefault("_id"));
    commenterBean.setNickname(cursor.getStringOrDefault("nickname"));
    commenterBean.setAvatar(cursor.getStringOrDefault("avatar"));
    commenterBean.setType(cursor.getStringOrDefault("type"));
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement with the model's id.
    return "DELETE FROM `tCommenterBean` WHERE `_id`=?";
  }

  @Override
  public final CommenterBean newInstance() {
    return new CommenterBean();
  }
}
