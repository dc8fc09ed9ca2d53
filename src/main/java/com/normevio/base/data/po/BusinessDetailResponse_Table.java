/*
 * Maps BusinessDetailResponse objects to the SQLite table tBusinessDetail through DBFlow's
 * ModelAdapter contract. The static Property columns feed type-safe queries, and the SQL strings
 * below define the table and its prepared insert, update and delete statements. The bind methods
 * fill those statements' placeholders from the model's getters, while loadFromCursor copies a row
 * back into an instance made by newInstance. Every column list (properties array, creation query,
 * insert and update SQL, bindings, cursor loading) uses the same nine columns in the same order,
 * so adding or reordering a column means changing all of them together.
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

public final class BusinessDetailResponse_Table extends ModelAdapter<BusinessDetailResponse> {

  /**
   * _id is the primary key column; getPrimaryConditionClause, the delete statement and the update
   * WHERE clause all match rows on it alone.
   */
  public static final Property<Integer> _id = new Property<>(BusinessDetailResponse.class, "_id");

  public static final Property<String> name = new Property<>(BusinessDetailResponse.class, "name");

  public static final Property<String> logo = new Property<>(BusinessDetailResponse.class, "logo");

  public static final Property<String> goodcnt = new Property<>(BusinessDetailResponse.class, "goodcnt");

  public static final Property<String> badcnt = new Property<>(BusinessDetailResponse.class, "badcnt");

  public static final Property<String> vote = new Property<>(BusinessDetailResponse.class, "vote");

  public static final Property<String> description = new Property<>(BusinessDetailResponse.class, "description");

  public static final Property<String> flag = new Property<>(BusinessDetailResponse.class, "flag");

  public static final Property<String> url = new Property<>(BusinessDetailResponse.class, "url");

  /**
   * Order matches the column order of the insert and update SQL and of the bind methods;
   * getAllColumnProperties returns this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,name,logo,goodcnt,badcnt,vote,description,flag,url};

  public BusinessDetailResponse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present; every column but _id is
    // TEXT, matching the String properties above.
    return "CREATE TABLE IF NOT EXISTS `tBusinessDetail`(`_id` INTEGER, `name` TEXT, `logo` TEXT, `goodcnt` TEXT, `badcnt` TEXT, `vote` TEXT, `description` TEXT, `flag` TEXT, `url` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, BusinessDetailResponse model,
      int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 _id goes to 1 and url to 9,
    // while with start 9 they land at 10 and 18; the order must follow getCompiledStatementQuery's
    // column list.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getName());
    statement.bindStringOrNull(3 + start, model.getLogo());
    statement.bindStringOrNull(4 + start, model.getGoodcnt());
    statement.bindStringOrNull(5 + start, model.getBadcnt());
    statement.bindStringOrNull(6 + start, model.getVote());
    statement.bindStringOrNull(7 + start, model.getDescription());
    statement.bindStringOrNull(8 + start, model.getFlag());
    statement.bindStringOrNull(9 + start, model.getUrl());
  }

  @Override
  public void bindToInsertValues(ContentValues values, BusinessDetailResponse model) {
    // Keys are the backtick-quoted column names, the same form getProperty matches after quoting.
    values.put("`_id`", model.getId());
    values.put("`name`", model.getName());
    values.put("`logo`", model.getLogo());
    values.put("`goodcnt`", model.getGoodcnt());
    values.put("`badcnt`", model.getBadcnt());
    values.put("`vote`", model.getVote());
    values.put("`description`", model.getDescription());
    values.put("`flag`", model.getFlag());
    values.put("`url`", model.getUrl());
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, BusinessDetailResponse model) {
    // Positions 1 to 9 fill the SET list of getUpdateStatementQuery, so _id is rewritten with its
    // own value.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getName());
    statement.bindStringOrNull(3, model.getLogo());
    statement.bindStringOrNull(4, model.getGoodcnt());
    statement.bindStringOrNull(5, model.getBadcnt());
    statement.bindStringOrNull(6, model.getVote());
    statement.bindStringOrNull(7, model.getDescription());
    statement.bindStringOrNull(8, model.getFlag());
    statement.bindStringOrNull(9, model.getUrl());
    // Position 10 is the WHERE `_id`=? placeholder; the same id is bound twice because the
    // statement both sets _id and selects the row by it.
    statement.bindLong(10, model.getId());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, BusinessDetailResponse model) {
    // Fills the only placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public boolean exists(BusinessDetailResponse model, DatabaseWrapper wrapper) {
    // Runs a COUNT query restricted by the primary-key clause, so existence depends only on _id
    // and not on the other fields.
    return SQLite.selectCountOf()
    .from(BusinessDetailResponse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(BusinessDetailResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single condition, _id equal to the model's id, makes up the whole clause.
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public Property getProperty(String name) {
    // Quoting first lets callers pass either name or `name`; both reach the same case.
    String key = QueryBuilder.quoteIfNeeded(name);
    switch (key) {
      case "`_id`": {
        return _id;
      }
      case "`name`": {
        // Qualified with the class because the parameter name shadows the static field here.
        return BusinessDetailResponse_Table.name;
      }
      case "`logo`": {
        return logo;
      }
      case "`goodcnt`": {
        return goodcnt;
      }
      case "`badcnt`": {
        return badcnt;
      }
      case "`vote`": {
        return vote;
      }
      case "`description`": {
        return description;
      }
      case "`flag`": {
        return flag;
      }
      case "`url`": {
        return url;
      }
      default: {
        // Any name outside the nine columns fails here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public String getTableName() {
    // Backtick-quoted, like the table name in the SQL strings.
    return "`tBusinessDetail`";
  }

  @Override
  public BusinessDetailResponse newInstance() {
    return new BusinessDetailResponse();
  }

  @Override
  public void loadFromCursor(FlowCursor cursor, BusinessDetailResponse model) {
    // The OrDefault getters fall back to a default value when a column is absent from the cursor
    // or NULL, so a row from a projection missing some columns still loads.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setLogo(cursor.getStringOrDefault("logo"));
    model.setGoodcnt(cursor.getStringOrDefault("goodcnt"));
    model.setBadcnt(cursor.getStringOrDefault("badcnt"));
    model.setVote(cursor.getStringOrDefault("vote"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setFlag(cursor.getStringOrDefault("flag"));
    model.setUrl(cursor.getStringOrDefault("url"));
  }

  @Override
  public final Class<BusinessDetailResponse> getModelClass() {
    return BusinessDetailResponse.class;
  }

  @Override
  public String getCompiledStatementQuery() {
    // Nine placeholders in the same order bindToInsertStatement fills them.
    return "INSERT INTO `tBusinessDetail`(`_id`,`name`,`logo`,`goodcnt`,`badcnt`,`vote`,`description`,`flag`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    // Ten placeholders: nine for the SET list and one for the WHERE key.
    return "UPDATE `tBusinessDetail` SET `_id`=?,`name`=?,`logo`=?,`goodcnt`=?,`badcnt`=?,`vote`=?,`description`=?,`flag`=?,`url`=? WHERE `_id`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `tBusinessDetail` WHERE `_id`=?";
  }
}
