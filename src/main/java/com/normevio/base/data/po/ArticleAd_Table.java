/*
 * Maps ArticleAd objects to and from the SQLite table `tArticleAd` for the DBFlow ORM. It keeps
 * one static Property per column, plus the SQL text and the binding code DBFlow runs to create,
 * insert, update, delete and look up rows. Each binding method fills statement slots in the same
 * column order as ALL_COLUMN_PROPERTIES and the SQL strings, so adding or moving a column means
 * changing all of them together. The primary key `id` is a plain INTEGER supplied by the model,
 * not generated by the database, so an insert writes it directly.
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

public final class ArticleAd_Table extends ModelAdapter<ArticleAd> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(ArticleAd.class, "id");

  public static final Property<String> title = new Property<String>(ArticleAd.class, "title");

  public static final Property<String> description = new Property<String>(ArticleAd.class, "description");

  public static final Property<String> icon = new Property<String>(ArticleAd.class, "icon");

  public static final Property<String> showrecommend = new Property<String>(ArticleAd.class, "showrecommend");

  public static final Property<String> bi = new Property<String>(ArticleAd.class, "bi");

  public static final Property<String> viewbi = new Property<String>(ArticleAd.class, "viewbi");

  /**
   * The order here matches the column order in the SQL strings and in the binding methods below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,description,icon,showrecommend,bi,viewbi};

  public ArticleAd_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public Class<ArticleAd> getModelClass() {
    return ArticleAd.class;
  }

  @Override
  public String getTableName() {
    return "`tArticleAd`";
  }

  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Slots 1 to 7 fill the SET list of getUpdateStatementQuery and slot 8 fills its WHERE clause,
   * so the id is bound twice. A model with id 5 both sets `id`=5 and targets the row whose id is
   * 5.
   */
  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, ArticleAd model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindStringOrNull(3, model.getDescription());
    statement.bindStringOrNull(4, model.getIcon());
    statement.bindStringOrNull(5, model.getShowrecommend());
    statement.bindStringOrNull(6, model.getBi());
    statement.bindStringOrNull(7, model.getViewbi());
    statement.bindLong(8, model.getId());
  }

  /**
   * start shifts every slot so these values can follow others in a larger statement. With start 0
   * the id lands in slot 1 and viewbi in slot 7, matching the seven placeholders of
   * getCompiledStatementQuery. Null strings are bound as SQL NULL.
   */
  @Override
  public void bindToInsertStatement(DatabaseStatement statement, ArticleAd model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getTitle());
    statement.bindStringOrNull(3 + start, model.getDescription());
    statement.bindStringOrNull(4 + start, model.getIcon());
    statement.bindStringOrNull(5 + start, model.getShowrecommend());
    statement.bindStringOrNull(6 + start, model.getBi());
    statement.bindStringOrNull(7 + start, model.getViewbi());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, ArticleAd model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * `id` is the primary key without AUTOINCREMENT. IF NOT EXISTS leaves an existing table
   * untouched, so column changes are not applied to a table that is already installed.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tArticleAd`(`id` INTEGER, `title` TEXT, `description` TEXT, `icon` TEXT, `showrecommend` TEXT, `bi` TEXT, `viewbi` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `tArticleAd`(`id`,`title`,`description`,`icon`,`showrecommend`,`bi`,`viewbi`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    return "UPDATE `tArticleAd` SET `id`=?,`title`=?,`description`=?,`icon`=?,`showrecommend`=?,`bi`=?,`viewbi`=? WHERE `id`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `tArticleAd` WHERE `id`=?";
  }

  @Override
  public Property getProperty(String columnName) {
    // The name is wrapped in backticks first, so "title" and "`title`" both match. Any other name
    // throws instead of returning null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`icon`": {
        return icon;
      }
      case "`showrecommend`": {
        return showrecommend;
      }
      case "`bi`": {
        return bi;
      }
      case "`viewbi`": {
        return viewbi;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                "are calling the correct table's column");
      }
    }
  }

  @Override
  public void bindToInsertValues(ContentValues values, ArticleAd model) {
    values.put("`id`", model.getId());
    values.put("`title`", model.getTitle());
    values.put("`description`", model.getDescription());
    values.put("`icon`", model.getIcon());
    values.put("`showrecommend`", model.getShowrecommend());
    values.put("`bi`", model.getBi());
    values.put("`viewbi`", model.getViewbi());
  }

  /**
   * Builds a count query limited to the model's primary key clause and reports whether it returns
   * any data.
   */
  @Override
  public boolean exists(ArticleAd model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ArticleAd.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(ArticleAd model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Columns are read by unquoted name. A column that is missing from the cursor or holds NULL
   * gives the default (0 for ints, null for strings) instead of throwing.
   */
  @Override
  public void loadFromCursor(FlowCursor cursor, ArticleAd model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIcon(cursor.getStringOrDefault("icon"));
    model.setShowrecommend(cursor.getStringOrDefault("showrecommend"));
    model.setBi(cursor.getStringOrDefault("bi"));
    model.setViewbi(cursor.getStringOrDefault("viewbi"));
  }

  @Override
  public ArticleAd newInstance() {
    return new ArticleAd();
  }
}
