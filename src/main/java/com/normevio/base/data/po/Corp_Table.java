/*
 * Maps Corp objects to the tCorps table, where cid is the integer primary key and cname, clogo,
 * title and tid are text. The column layout and binding mirror CorpForArticle_Table column for
 * column, but rows go to a separate table. The caller supplies cid and every write binds it.
 * getPrimaryConditionClause turns cid into the clause used for existence checks.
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

public final class Corp_Table extends ModelAdapter<Corp> {

  public static final Property<Integer> cid = new Property<Integer>(Corp.class, "cid");

  public static final Property<String> cname = new Property<String>(Corp.class, "cname");

  public static final Property<String> clogo = new Property<String>(Corp.class, "clogo");

  public static final Property<String> title = new Property<String>(Corp.class, "title");

  public static final Property<String> tid = new Property<String>(Corp.class, "tid");

  /**
   * Same order as the column lists in the CREATE, INSERT and UPDATE strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cid,cname,clogo,title,tid};

  public Corp_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Corp corp,
      int start) {
    // The parameter index is start + 1 + column offset. Example: start 0 gives cid at 1, cname at
    // 2, clogo at 3, title at 4 and tid at 5.
    databaseStatement.bindLong(start+1, corp.getCid());
    databaseStatement.bindStringOrNull(start+1+1, corp.getCname());
    databaseStatement.bindStringOrNull(start+1+2, corp.getClogo());
    databaseStatement.bindStringOrNull(start+1+3, corp.getTitle());
    databaseStatement.bindStringOrNull(start+1+4, corp.getTid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Corp model) {
    databaseStatement.bindLong(1, model.getCid());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Corp corp) {
    // The sixth parameter repeats cid for the WHERE clause, so the SET list rewrites the key with
    // its own value.
    databaseStatement.bindLong(1, corp.getCid());
    databaseStatement.bindStringOrNull(1 + 1, corp.getCname());
    databaseStatement.bindStringOrNull(1 + 2, corp.getClogo());
    databaseStatement.bindStringOrNull(1 + 3, corp.getTitle());
    databaseStatement.bindStringOrNull(1 + 4, corp.getTid());
    databaseStatement.bindLong(5 + 1, corp.getCid());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Corp corp) {
    values.put("`cid`", corp.getCid());
    values.put("`cname`", corp.getCname());
    values.put("`clogo`", corp.getClogo());
    values.put("`title`", corp.getTitle());
    values.put("`tid`", corp.getTid());
  }

  @Override
  public final boolean exists(Corp model, DatabaseWrapper wrapper) {
    // True when at least one row has this cid; the id is looked up whatever its value.
    return SQLite.selectCountOf()
    .from(Corp.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Corp model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(cid.eq(model.getCid()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Names that match no case after quoting fall to the default branch and throw.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`cid`": {
        return cid;
      }
      case "`cname`": {
        return cname;
      }
      case "`clogo`": {
        return clogo;
      }
      case "`title`": {
        return title;
      }
      case "`tid`": {
        return tid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tCorps` SET `cid`=?,`cname`=?,`clogo`=?,`title`=?,`tid`=? WHERE `cid`=?";
  }

  @Override
  public final String getTableName() {
    return "`tCorps`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tCorps`(`cid`,`cname`,`clogo`,`title`,`tid`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final Class<Corp> getModelClass() {
    return Corp.class;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes table creation a no-op when tCorps is already present.
    return "CREATE TABLE IF NOT EXISTS `tCorps`(`cid` INTEGER, `cname` TEXT, `clogo` TEXT, `title` TEXT, `tid` TEXT, PRIMARY KEY(`cid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Corp corp) {
    // Absent or NULL columns give 0 for cid and null for the text fields.
    corp.setCid(cursor.getIntOrDefault("cid"));
    corp.setCname(cursor.getStringOrDefault("cname"));
    corp.setClogo(cursor.getStringOrDefault("clogo"));
    corp.setTitle(cursor.getStringOrDefault("title"));
    corp.setTid(cursor.getStringOrDefault("tid"));
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tCorps` WHERE `cid`=?";
  }

  @Override
  public final Corp newInstance() {
    // Uses the public no-argument constructor; loadFromCursor then fills the fields.
    return new Corp();
  }
}
