/*
 * Maps ArticleCommentTODB objects to the SQLite table `tArticleComment` for DBFlow, with `_id` as
 * an AUTOINCREMENT key. It offers two insert forms. getInsertStatementQuery leaves `_id` out and
 * is filled by bindToInsertStatement from slot 1. getCompiledStatementQuery includes `_id` and is
 * filled by bindToStatement, which binds the id first and then reuses bindToInsertStatement
 * shifted by one. The saver from createSingleModelSaver runs inserts, and updateAutoIncrement
 * copies the new key back into the model so later update, delete and exists calls find the row by
 * `_id`. The model's eulogists list has no column here.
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

public final class ArticleCommentTODB_Table extends ModelAdapter<ArticleCommentTODB> {
  /**
   * Primary Key
   */
  public static final Property<Integer> _id = new Property<Integer>(ArticleCommentTODB.class, "_id");

  public static final Property<String> idComment = new Property<String>(ArticleCommentTODB.class, "idComment");

  public static final Property<Integer> resource_id = new Property<Integer>(ArticleCommentTODB.class, "resource_id");

  public static final Property<Integer> commenter_id = new Property<Integer>(ArticleCommentTODB.class, "commenter_id");

  public static final Property<Integer> article_id = new Property<Integer>(ArticleCommentTODB.class, "article_id");

  /**
   * 评论是否已举报 0：未举报；1：已举报；
   */
  public static final Property<Integer> reported = new Property<Integer>(ArticleCommentTODB.class, "reported");

  public static final Property<Integer> replied = new Property<Integer>(ArticleCommentTODB.class, "replied");

  public static final Property<Integer> praise = new Property<Integer>(ArticleCommentTODB.class, "praise");

  public static final Property<Integer> criticize = new Property<Integer>(ArticleCommentTODB.class, "criticize");

  public static final Property<String> cnt = new Property<String>(ArticleCommentTODB.class, "cnt");

  public static final Property<Integer> praiseNum = new Property<Integer>(ArticleCommentTODB.class, "praiseNum");

  public static final Property<Integer> stamp = new Property<Integer>(ArticleCommentTODB.class, "stamp");

  public static final Property<Integer> count = new Property<Integer>(ArticleCommentTODB.class, "count");

  public static final Property<Integer> commenterId = new Property<Integer>(ArticleCommentTODB.class, "commenterId");

  public static final Property<String> commenterNickname = new Property<String>(ArticleCommentTODB.class, "commenterNickname");

  public static final Property<String> commenterAvatar = new Property<String>(ArticleCommentTODB.class, "commenterAvatar");

  /**
   * Sixteen columns in the same order as the SQL strings; the model's eulogists list is absent.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,idComment,resource_id,commenter_id,article_id,reported,replied,praise,criticize,cnt,praiseNum,stamp,count,commenterId,commenterNickname,commenterAvatar};

  public ArticleCommentTODB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The auto-increment saver inserts through this adapter's statements and passes the new row key
   * to updateAutoIncrement.
   */
  @Override
  public ModelSaver<ArticleCommentTODB> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public Class<ArticleCommentTODB> getModelClass() {
    return ArticleCommentTODB.class;
  }

  @Override
  public String getTableName() {
    return "`tArticleComment`";
  }

  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills the 16 slots of getCompiledStatementQuery. The id takes slot 1 and the offset of 1 moves
   * the other fields to slots 2 to 16, so both methods must keep the same field order.
   */
  @Override
  public void bindToStatement(DatabaseStatement statement, ArticleCommentTODB model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Each field goes to slot N + start. With start 0 (the insert without `_id`) idComment is slot 1
   * and commenterAvatar slot 15; with start 1 from bindToStatement they are slots 2 and 16. String
   * fields bind SQL NULL when null, while int fields always bind their value, so an unset count is
   * stored as 0, not NULL.
   */
  @Override
  public void bindToInsertStatement(DatabaseStatement statement, ArticleCommentTODB model, int start) {
    statement.bindStringOrNull(1 + start, model.getIdComment());
    statement.bindLong(2 + start, model.getResource_id());
    statement.bindLong(3 + start, model.getCommenter_id());
    statement.bindLong(4 + start, model.getArticle_id());
    statement.bindLong(5 + start, model.getReported());
    statement.bindLong(6 + start, model.getReplied());
    statement.bindLong(7 + start, model.getPraise());
    statement.bindLong(8 + start, model.getCriticize());
    statement.bindStringOrNull(9 + start, model.getCnt());
    statement.bindLong(10 + start, model.getPraiseNum());
    statement.bindLong(11 + start, model.getStamp());
    statement.bindLong(12 + start, model.getCount());
    statement.bindLong(13 + start, model.getCommenterId());
    statement.bindStringOrNull(14 + start, model.getCommenterNickname());
    statement.bindStringOrNull(15 + start, model.getCommenterAvatar());
  }

  /**
   * Slots 1 to 16 fill the SET list, including `_id` itself, and slot 17 fills the WHERE clause.
   * Both use the current id, so the key is rewritten with its own value.
   */
  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, ArticleCommentTODB model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getIdComment());
    statement.bindLong(3, model.getResource_id());
    statement.bindLong(4, model.getCommenter_id());
    statement.bindLong(5, model.getArticle_id());
    statement.bindLong(6, model.getReported());
    statement.bindLong(7, model.getReplied());
    statement.bindLong(8, model.getPraise());
    statement.bindLong(9, model.getCriticize());
    statement.bindStringOrNull(10, model.getCnt());
    statement.bindLong(11, model.getPraiseNum());
    statement.bindLong(12, model.getStamp());
    statement.bindLong(13, model.getCount());
    statement.bindLong(14, model.getCommenterId());
    statement.bindStringOrNull(15, model.getCommenterNickname());
    statement.bindStringOrNull(16, model.getCommenterAvatar());
    statement.bindLong(17, model.getId());
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, ArticleCommentTODB model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * AUTOINCREMENT makes SQLite hand out increasing keys that are not reused after deletes. IF NOT
   * EXISTS means a table that already exists keeps its old columns.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tArticleComment`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `idComment` TEXT, `resource_id` INTEGER, `commenter_id` INTEGER, `article_id` INTEGER, `reported` INTEGER, `replied` INTEGER, `praise` INTEGER, `criticize` INTEGER, `cnt` TEXT, `praiseNum` INTEGER, `stamp` INTEGER, `count` INTEGER, `commenterId` INTEGER, `commenterNickname` TEXT, `commenterAvatar` TEXT)";
  }

  /**
   * Fifteen placeholders, matching bindToInsertStatement with start 0; `_id` is left out so SQLite
   * generates it.
   */
  @Override
  public String getInsertStatementQuery() {
    return "INSERT INTO `tArticleComment`(`idComment`,`resource_id`,`commenter_id`,`article_id`,`reported`,`replied`,`praise`,`criticize`,`cnt`,`praiseNum`,`stamp`,`count`,`commenterId`,`commenterNickname`,`commenterAvatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The same insert with `_id` as the first of sixteen placeholders, filled by bindToStatement so
   * the model's own id is written.
   */
  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `tArticleComment`(`_id`,`idComment`,`resource_id`,`commenter_id`,`article_id`,`reported`,`replied`,`praise`,`criticize`,`cnt`,`praiseNum`,`stamp`,`count`,`commenterId`,`commenterNickname`,`commenterAvatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public String getUpdateStatementQuery() {
    return "UPDATE `tArticleComment` SET `_id`=?,`idComment`=?,`resource_id`=?,`commenter_id`=?,`article_id`=?,`reported`=?,`replied`=?,`praise`=?,`criticize`=?,`cnt`=?,`praiseNum`=?,`stamp`=?,`count`=?,`commenterId`=?,`commenterNickname`=?,`commenterAvatar`=? WHERE `_id`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `tArticleComment` WHERE `_id`=?";
  }

  /**
   * Quoting first makes "cnt" and "`cnt`" equal. Unknown names throw rather than return null.
   */
  @Override
  public Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`_id`": {
        return _id;
      }
      case "`idComment`": {
        return idComment;
      }
      case "`resource_id`": {
        return resource_id;
      }
      case "`commenter_id`": {
        return commenter_id;
      }
      case "`article_id`": {
        return article_id;
      }
      case "`reported`": {
        return reported;
      }
      case "`replied`": {
        return replied;
      }
      case "`praise`": {
        return praise;
      }
      case "`criticize`": {
        return criticize;
      }
      case "`cnt`": {
        return cnt;
      }
      case "`praiseNum`": {
        return praiseNum;
      }
      case "`stamp`": {
        return stamp;
      }
      case "`count`": {
        return count;
      }
      case "`commenterId`": {
        return commenterId;
      }
      case "`commenterNickname`": {
        return commenterNickname;
      }
      case "`commenterAvatar`": {
        return commenterAvatar;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                "are calling the correct table's column");
      }
    }
  }

  /**
   * The saver passes the new row key as a Number, and intValue narrows it to the model's int id.
   */
  @Override
  public void updateAutoIncrement(ArticleCommentTODB model, Number id) {
    model.setId(id.intValue());
  }

  /**
   * Returns the current id, which is 0 for a model that has never been saved or loaded.
   */
  @Override
  public Number getAutoIncrementingId(ArticleCommentTODB model) {
    return model.getId();
  }

  /**
   * Unquoted, matching the name loadFromCursor reads.
   */
  @Override
  public String getAutoIncrementingColumnName() {
    return "_id";
  }

  /**
   * Writes the full row including `_id`, for the form that writes the key. bindToInsertValues on
   * its own leaves `_id` out so the database assigns it.
   */
  @Override
  public void bindToContentValues(ContentValues contentValues, ArticleCommentTODB model) {
    contentValues.put("`_id`", model.getId());
    bindToInsertValues(contentValues,model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, ArticleCommentTODB model) {
    values.put("`idComment`", model.getIdComment());
    values.put("`resource_id`", model.getResource_id());
    values.put("`commenter_id`", model.getCommenter_id());
    values.put("`article_id`", model.getArticle_id());
    values.put("`reported`", model.getReported());
    values.put("`replied`", model.getReplied());
    values.put("`praise`", model.getPraise());
    values.put("`criticize`", model.getCriticize());
    values.put("`cnt`", model.getCnt());
    values.put("`praiseNum`", model.getPraiseNum());
    values.put("`stamp`", model.getStamp());
    values.put("`count`", model.getCount());
    values.put("`commenterId`", model.getCommenterId());
    values.put("`commenterNickname`", model.getCommenterNickname());
    values.put("`commenterAvatar`", model.getCommenterAvatar());
  }

  /**
   * A model whose id is not above 0 is reported absent at once, without a query. Otherwise it
   * counts rows with that `_id`.
   */
  @Override
  public boolean exists(ArticleCommentTODB model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ArticleCommentTODB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public OperatorGroup getPrimaryConditionClause(ArticleCommentTODB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  /**
   * Reads by unquoted column name. A missing column or a NULL value yields the default (0 for
   * ints, null for strings), and eulogists is left as it was.
   */
  @Override
  public void loadFromCursor(FlowCursor cursor, ArticleCommentTODB model) {
    model.setId(cursor.getIntOrDefault("_id"));
    model.setIdComment(cursor.getStringOrDefault("idComment"));
    model.setResource_id(cursor.getIntOrDefault("resource_id"));
    model.setCommenter_id(cursor.getIntOrDefault("commenter_id"));
    model.setArticle_id(cursor.getIntOrDefault("article_id"));
    model.setReported(cursor.getIntOrDefault("reported"));
    model.setReplied(cursor.getIntOrDefault("replied"));
    model.setPraise(cursor.getIntOrDefault("praise"));
    model.setCriticize(cursor.getIntOrDefault("criticize"));
    model.setCnt(cursor.getStringOrDefault("cnt"));
    model.setPraiseNum(cursor.getIntOrDefault("praiseNum"));
    model.setStamp(cursor.getIntOrDefault("stamp"));
    model.setCount(cursor.getIntOrDefault("count"));
    model.setCommenterId(cursor.getIntOrDefault("commenterId"));
    model.setCommenterNickname(cursor.getStringOrDefault("commenterNickname"));
    model.setCommenterAvatar(cursor.getStringOrDefault("commenterAvatar"));
  }

  /**
   * Returns the empty instance that loadFromCursor then fills for the sixteen stored columns.
   */
  @Override
  public ArticleCommentTODB newInstance() {
    return new ArticleCommentTODB();
  }
}
