/*
 * Maps UrlAd objects to rows of the SQLite table `tArticleAds`, six text columns keyed by `url`.
 * The key is supplied by the model, not generated, so there is no auto-increment handling, and
 * update, delete, exists and lookup all match on `url`. Insert and update binders fill
 * placeholders in the same order as the columns in the query strings, and loadFromCursor reverses
 * the mapping.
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

public final class UrlAd_Table extends ModelAdapter<UrlAd> {

  /**
   * Text primary key; every WHERE clause in this adapter matches on it.
   */
  public static final Property<String> url = new Property<>(UrlAd.class, "url");

  public static final Property<String> title = new Property<>(UrlAd.class, "title");

  public static final Property<String> description = new Property<>(UrlAd.class, "description");

  public static final Property<String> icon = new Property<>(UrlAd.class, "icon");

  public static final Property<String> bi = new Property<>(UrlAd.class, "bi");

  public static final Property<String> viewbi = new Property<>(UrlAd.class, "viewbi");

  /**
   * Same column order as the compiled insert and the update SET list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{url,title,description,icon,bi,viewbi};

  public UrlAd_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UrlAd> getModelClass() {
    return UrlAd.class;
  }

  @Override
  public final String getTableName() {
    // The table name is not derived from the class name; it is repeated literally in each query
    // string below.
    return "`tArticleAds`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UrlAd model) {
    // Positions 1 to 6 are the SET list in ALL_COLUMN_PROPERTIES order.
    databaseStatement.bindStringOrNull(1, model.getUrl());
    databaseStatement.bindStringOrNull(2, model.getTitle());
    databaseStatement.bindStringOrNull(3, model.getDescription());
    databaseStatement.bindStringOrNull(4, model.getIcon());
    databaseStatement.bindStringOrNull(5, model.getBi());
    databaseStatement.bindStringOrNull(6, model.getViewbi());
    // The WHERE key is the same getUrl() value as position 1, so an update finds the row by the
    // model's current url and rewrites it with identical url.
    databaseStatement.bindStringOrNull(7, model.getUrl());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, UrlAd model,
      int start) {
    // With start 0, `url` lands on placeholder 1 and `viewbi` on 6 of the compiled insert.
    databaseStatement.bindStringOrNull(start + 1, model.getUrl());
    databaseStatement.bindStringOrNull(start + 2, model.getTitle());
    databaseStatement.bindStringOrNull(start + 3, model.getDescription());
    databaseStatement.bindStringOrNull(start + 4, model.getIcon());
    databaseStatement.bindStringOrNull(start + 5, model.getBi());
    databaseStatement.bindStringOrNull(start + 6, model.getViewbi());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, UrlAd model) {
    contentValues.put("`url`", model.getUrl());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`icon`", model.getIcon());
    contentValues.put("`bi`", model.getBi());
    contentValues.put("`viewbi`", model.getViewbi());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UrlAd model) {
    // The delete query's only placeholder is the url key.
    databaseStatement.bindStringOrNull(1, model.getUrl());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // All six columns are written, including the key, since nothing generates it.
    return "INSERT INTO `tArticleAds`(`url`,`title`,`description`,`icon`,`bi`,`viewbi`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tArticleAds` SET `url`=?,`title`=?,`description`=?,`icon`=?,`bi`=?,`viewbi`=? WHERE `url`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tArticleAds` WHERE `url`=?";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(`url`) means a second row with the same url is rejected; IF NOT EXISTS keeps
    // repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `tArticleAds`(`url` TEXT, `title` TEXT, `description` TEXT, `icon` TEXT, `bi` TEXT, `viewbi` TEXT, PRIMARY KEY(`url`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UrlAd model) {
    // Columns are read by name, so cursor column order does not matter.
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setBi(cursor.getStringOrDefault("bi"));
    model.setViewbi(cursor.getStringOrDefault("viewbi"));
  }

  @Override
  public final UrlAd newInstance() {
    return new UrlAd();
  }

  @Override
  public final boolean exists(UrlAd model, DatabaseWrapper wrapper) {
    // With no guard before the query, every call runs a count query for the model's url.
    return SQLite.selectCountOf()
    .from(UrlAd.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UrlAd model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(url.eq(model.getUrl()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets "url" and "`url`" both match; unknown names throw below.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`url`":return url;
      case "`title`":return title;
      case "`description`":return description;
      case "`icon`":return icon;
      case "`bi`":return bi;
      case "`viewbi`":return viewbi;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
