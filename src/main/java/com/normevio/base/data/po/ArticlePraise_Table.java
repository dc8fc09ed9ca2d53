/*
 * Maps ArticlePraise objects to the single-column `tArticlePraise` table for DBFlow. The INTEGER
 * articleId column is both the only stored value and the primary key. The SQL strings, binders and
 * cursor loader all handle that one column, so a row records only that an article id is present,
 * and exists checks for it by that id.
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

public final class ArticlePraise_Table extends ModelAdapter<ArticlePraise> {

  /**
   * Primary Key
   */
  public static final Property<Integer> articleId = new Property<Integer>(ArticlePraise.class, "articleId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{articleId};

  public ArticlePraise_Table(DatabaseDefinition definition) {
    super(definition);
  }

  @Override
  public final Class<ArticlePraise> getModelClass() {
    return ArticlePraise.class;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArticlePraise model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on articleId alone, which is the whole row.
    clause.and(articleId.eq(model.getArticleId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`tArticlePraise`";
  }

  @Override
  public final Property getProperty(String name) {
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`articleId`": {
        return articleId;
      }
      default: {
      	throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // With articleId as the primary key, a second row with an id already stored conflicts with the
    // existing row.
    return "CREATE TABLE IF NOT EXISTS `tArticlePraise`(`articleId` INTEGER, PRIMARY KEY(`articleId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tArticlePraise` WHERE `articleId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tArticlePraise` SET `articleId`=? WHERE `articleId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tArticlePraise`(`articleId`) VALUES (?)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ArticlePraise model, int start) {
    // With start 0 the id goes to placeholder 1, the only one in the INSERT string.
    statement.bindLong(1 + start, model.getArticleId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ArticlePraise model) {
    // Both placeholders get the same id. An update therefore matches the row by that id and writes
    // the same value back, since nothing else is stored.
    statement.bindLong(1, model.getArticleId());
    statement.bindLong(2, model.getArticleId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ArticlePraise model) {
    statement.bindLong(1, model.getArticleId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ArticlePraise model) {
    values.put("`articleId`", model.getArticleId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArticlePraise model) {
    // A NULL or absent column reads back as the int default instead of throwing.
    model.setArticleId(cursor.getIntOrDefault("articleId"));
  }

  @Override
  public final boolean exists(ArticlePraise model, DatabaseWrapper wrapper) {
    // True when a row with this model's articleId is stored.
    return SQLite.selectCountOf()
    .from(ArticlePraise.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final ArticlePraise newInstance() {
    return new ArticlePraise();
  }
}
