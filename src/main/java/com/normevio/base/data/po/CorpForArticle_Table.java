/*
 * Maps CorpForArticle objects to the tCorpForArticles table, keyed by the integer cid and carrying
 * cname, clogo, title and tid as text. Every binder and SQL string keeps the same cid, cname,
 * clogo, title, tid order. A change to one column therefore has to be made in the properties, the
 * binders, the query strings and loadFromCursor together. cid is an ordinary primary key supplied
 * by the caller and written on every insert. getPrimaryConditionClause builds the cid clause
 * reused by exists, and the update and delete statements bind the same key.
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

public final class CorpForArticle_Table extends ModelAdapter<CorpForArticle> {

  /**
   * cid is the only integer column and the only key; tid, despite the similar name, is stored as
   * TEXT.
   */
  public static final Property<Integer> cid = new Property<Integer>(CorpForArticle.class, "cid");

  public static final Property<String> cname = new Property<String>(CorpForArticle.class, "cname");

  public static final Property<String> clogo = new Property<String>(CorpForArticle.class, "clogo");

  public static final Property<String> title = new Property<String>(CorpForArticle.class, "title");

  public static final Property<String> tid = new Property<String>(CorpForArticle.class, "tid");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{cid,cname,clogo,title,tid};

  public CorpForArticle_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      CorpForArticle corpForArticle, int start) {
    // With start 0 the five values fill positions 1 to 5 of getCompiledStatementQuery; a nonzero
    // start shifts all five by that amount.
    databaseStatement.bindLong(start+1, corpForArticle.getCid());
    databaseStatement.bindStringOrNull(start+1+1, corpForArticle.getCname());
    databaseStatement.bindStringOrNull(start+1+2, corpForArticle.getClogo());
    databaseStatement.bindStringOrNull(start+1+3, corpForArticle.getTitle());
    databaseStatement.bindStringOrNull(start+1+4, corpForArticle.getTid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      CorpForArticle model) {
    databaseStatement.bindLong(1, model.getCid());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      CorpForArticle corpForArticle) {
    // Example: cid 12 yields parameters 12, cname, clogo, title and tid, then 12 again as the
    // sixth for WHERE cid = ?, so the row keeps its key.
    databaseStatement.bindLong(1, corpForArticle.getCid());
    databaseStatement.bindStringOrNull(1 + 1, corpForArticle.getCname());
    databaseStatement.bindStringOrNull(1 + 2, corpForArticle.getClogo());
    databaseStatement.bindStringOrNull(1 + 3, corpForArticle.getTitle());
    databaseStatement.bindStringOrNull(1 + 4, corpForArticle.getTid());
    databaseStatement.bindLong(5 + 1, corpForArticle.getCid());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CorpForArticle corpForArticle) {
    // All five columns are written, cid included, because this table does not generate keys.
    values.put("`cid`", corpForArticle.getCid());
    values.put("`cname`", corpForArticle.getCname());
    values.put("`clogo`", corpForArticle.getClogo());
    values.put("`title`", corpForArticle.getTitle());
    values.put("`tid`", corpForArticle.getTid());
  }

  @Override
  public final boolean exists(CorpForArticle model, DatabaseWrapper wrapper) {
    // Runs a count restricted by cid; any cid, zero included, is looked up.
    return SQLite.selectCountOf()
    .from(CorpForArticle.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CorpForArticle model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(cid.eq(model.getCid()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts bare or backticked names. A name that is not a column here, such as "id", falls
    // through to the exception.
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
    return "UPDATE `tCorpForArticles` SET `cid`=?,`cname`=?,`clogo`=?,`title`=?,`tid`=? WHERE `cid`=?";
  }

  @Override
  public final String getTableName() {
    return "`tCorpForArticles`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tCorpForArticles`(`cid`,`cname`,`clogo`,`title`,`tid`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final Class<CorpForArticle> getModelClass() {
    return CorpForArticle.class;
  }

  @Override
  public final String getCreationQuery() {
    // A second insert with the same cid violates PRIMARY KEY(`cid`), since neither this text nor
    // the INSERT text names a conflict resolution.
    return "CREATE TABLE IF NOT EXISTS `tCorpForArticles`(`cid` INTEGER, `cname` TEXT, `clogo` TEXT, `title` TEXT, `tid` TEXT, PRIMARY KEY(`cid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CorpForArticle corpForArticle) {
    // Missing or NULL values come back as 0 for cid and null for the strings.
    corpForArticle.setCid(cursor.getIntOrDefault("cid"));
    corpForArticle.setCname(cursor.getStringOrDefault("cname"));
    corpForArticle.setClogo(cursor.getStringOrDefault("clogo"));
    corpForArticle.setTitle(cursor.getStringOrDefault("title"));
    corpForArticle.setTid(cursor.getStringOrDefault("tid"));
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder takes the cid bound by bindToDeleteStatement.
    return "DELETE FROM `tCorpForArticles` WHERE `cid`=?";
  }

  @Override
  public final CorpForArticle newInstance() {
    return new CorpForArticle();
  }
}
