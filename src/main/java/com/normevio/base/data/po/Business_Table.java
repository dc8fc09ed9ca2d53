/*
 * Maps Business objects to the tBusiness SQLite table for DBFlow's ModelAdapter machinery. It
 * provides one Property per column for building queries, fixed SQL strings for create, insert,
 * update and delete, and bind methods that fill those statements' placeholders from the object's
 * getters. Reads go the other way through loadFromCursor, which sets each field from the column of
 * the same name. Every row is keyed by the integer `_id` column, which the caller must supply
 * because the table does not assign it, and the update, delete and existence checks all match on
 * that value. The placeholder order in each bind method must stay in step with the column order in
 * the SQL strings.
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

public final class Business_Table extends ModelAdapter<Business> {
  /**
   * Integer-typed handle for the primary key, and the one getPrimaryConditionClause tests against.
   * Every other column is a String property because the table stores them all as TEXT.
   */
  public static final Property<Integer> _id = new Property<Integer>(Business.class, "_id");

  public static final Property<String> article_id = new Property<String>(Business.class, "article_id");

  public static final Property<String> name = new Property<String>(Business.class, "name");

  public static final Property<String> logo = new Property<String>(Business.class, "logo");

  public static final Property<String> isSubscribed = new Property<String>(Business.class, "isSubscribed");

  public static final Property<String> isRead = new Property<String>(Business.class, "isRead");

  public static final Property<String> founder = new Property<String>(Business.class, "founder");

  public static final Property<String> url = new Property<String>(Business.class, "url");

  public static final Property<String> goodNum = new Property<String>(Business.class, "goodNum");

  public static final Property<String> badNum = new Property<String>(Business.class, "badNum");

  public static final Property<String> isGood = new Property<String>(Business.class, "isGood");

  public static final Property<String> isBad = new Property<String>(Business.class, "isBad");

  public static final Property<String> flag = new Property<String>(Business.class, "flag");

  public static final Property<String> a_id = new Property<String>(Business.class, "a_id");

  public static final Property<String> a_title = new Property<String>(Business.class, "a_title");

  public static final Property<String> a_type = new Property<String>(Business.class, "a_type");

  public static final Property<String> a_url = new Property<String>(Business.class, "a_url");

  public static final Property<String> a_pubtime = new Property<String>(Business.class, "a_pubtime");

  public static final Property<String> a_pubtimebadge = new Property<String>(Business.class, "a_pubtimebadge");

  public static final Property<String> a_pubtime_format = new Property<String>(Business.class, "a_pubtime_format");

  public static final Property<String> description = new Property<String>(Business.class, "description");

  public static final Property<String> isSynchronous = new Property<String>(Business.class, "isSynchronous");

  public static final Property<String> insertTime = new Property<String>(Business.class, "insertTime");

  /**
   * Lists the columns in the same order as the CREATE and INSERT statements.
   * getAllColumnProperties returns this one static array, so all callers share it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,article_id,name,logo,isSubscribed,isRead,founder,url,goodNum,badNum,isGood,isBad,flag,a_id,a_title,a_type,a_url,a_pubtime,a_pubtimebadge,a_pubtime_format,description,isSynchronous,insertTime};

  public Business_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Business o, int start) {
    statement.bindLong(start + 1, o.getId());
    statement.bindStringOrNull(start + 2, o.getArticle_id());
    statement.bindStringOrNull(start + 3, o.getName());
    statement.bindStringOrNull(start + 4, o.getLogo());
    statement.bindStringOrNull(start + 5, o.getIsSubscribed());
    statement.bindStringOrNull(start + 6, o.getIsRead());
    statement.bindStringOrNull(start + 7, o.getFounder());
    statement.bindStringOrNull(start + 8, o.getUrl());
    statement.bindStringOrNull(start + 9, o.getGoodNum());
    statement.bindStringOrNull(start + 10, o.getBadNum());
    statement.bindStringOrNull(start + 11, o.getIsGood());
    statement.bindStringOrNull(start + 12, o.getIsBad());
    statement.bindStringOrNull(start + 13, o.getFlag());
    statement.bindStringOrNull(start + 14, o.getA_id());
    statement.bindStringOrNull(start + 15, o.getA_title());
    statement.bindStringOrNull(start + 16, o.getA_type());
    statement.bindStringOrNull(start + 17, o.getA_url());
    statement.bindStringOrNull(start + 18, o.getA_pubtime());
    statement.bindStringOrNull(start + 19, o.getA_pubtimebadge());
    statement.bindStringOrNull(start + 20, o.getA_pubtime_format());
    statement.bindStringOrNull(start + 21, o.getDescription());
    statement.bindStringOrNull(start + 22, o.getIsSynchronous());
    statement.bindStringOrNull(start + 23, o.getInsertTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Business o) {
    statement.bindLong(1, o.getId());
    statement.bindStringOrNull(2, o.getArticle_id());
    statement.bindStringOrNull(3, o.getName());
    statement.bindStringOrNull(4, o.getLogo());
    statement.bindStringOrNull(5, o.getIsSubscribed());
    statement.bindStringOrNull(6, o.getIsRead());
    statement.bindStringOrNull(7, o.getFounder());
    statement.bindStringOrNull(8, o.getUrl());
    statement.bindStringOrNull(9, o.getGoodNum());
    statement.bindStringOrNull(10, o.getBadNum());
    statement.bindStringOrNull(11, o.getIsGood());
    statement.bindStringOrNull(12, o.getIsBad());
    statement.bindStringOrNull(13, o.getFlag());
    statement.bindStringOrNull(14, o.getA_id());
    statement.bindStringOrNull(15, o.getA_title());
    statement.bindStringOrNull(16, o.getA_type());
    statement.bindStringOrNull(17, o.getA_url());
    statement.bindStringOrNull(18, o.getA_pubtime());
    statement.bindStringOrNull(19, o.getA_pubtimebadge());
    statement.bindStringOrNull(20, o.getA_pubtime_format());
    statement.bindStringOrNull(21, o.getDescription());
    statement.bindStringOrNull(22, o.getIsSynchronous());
    statement.bindStringOrNull(23, o.getInsertTime());
    // The same id is bound again for WHERE, so the statement rewrites the row whose `_id` equals
    // the object's id; if no such row exists, nothing changes.
    statement.bindLong(24, o.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Business o) {
    // The single placeholder is the WHERE `_id`=? of getDeleteStatementQuery.
    statement.bindLong(1, o.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Business o) {
    // Keys are backtick-quoted to match the column names in the SQL strings. All 23 columns are
    // put, including `_id`, so an insert through these values also carries the caller's key.
    values.put("`_id`", o.getId());
    values.put("`article_id`", o.getArticle_id());
    values.put("`name`", o.getName());
    values.put("`logo`", o.getLogo());
    values.put("`isSubscribed`", o.getIsSubscribed());
    values.put("`isRead`", o.getIsRead());
    values.put("`founder`", o.getFounder());
    values.put("`url`", o.getUrl());
    values.put("`goodNum`", o.getGoodNum());
    values.put("`badNum`", o.getBadNum());
    values.put("`isGood`", o.getIsGood());
    values.put("`isBad`", o.getIsBad());
    values.put("`flag`", o.getFlag());
    values.put("`a_id`", o.getA_id());
    values.put("`a_title`", o.getA_title());
    values.put("`a_type`", o.getA_type());
    values.put("`a_url`", o.getA_url());
    values.put("`a_pubtime`", o.getA_pubtime());
    values.put("`a_pubtimebadge`", o.getA_pubtimebadge());
    values.put("`a_pubtime_format`", o.getA_pubtime_format());
    values.put("`description`", o.getDescription());
    values.put("`isSynchronous`", o.getIsSynchronous());
    values.put("`insertTime`", o.getInsertTime());
  }

  @Override
  public final boolean exists(Business o, DatabaseWrapper wrapper) {
    // Counts rows whose `_id` matches the object and reports whether any exist. There is no guard
    // on the id value, so an id of 0 is looked up like any other key.
    return SQLite.selectCountOf()
    .from(Business.class).where(getPrimaryConditionClause(o)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Business o) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only `_id` identifies a row; no other column takes part in matching.
    clause.and(_id.eq(o.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "logo" and "`logo`" reach the `logo`
    // case. An unknown name such as "title" falls through to the exception.
    String formattedName = QueryBuilder.quoteIfNeeded(name);
    switch (formattedName) {
      case "`_id`": {
        return _id;
      }
      case "`article_id`": {
        return article_id;
      }
      case "`name`": {
        // Qualified with the class name because the method parameter called name shadows the
        // static field.
        return Business_Table.name;
      }
      case "`logo`": {
        return logo;
      }
      case "`isSubscribed`": {
        return isSubscribed;
      }
      case "`isRead`": {
        return isRead;
      }
      case "`founder`": {
        return founder;
      }
      case "`url`": {
        return url;
      }
      case "`goodNum`": {
        return goodNum;
      }
      case "`badNum`": {
        return badNum;
      }
      case "`isGood`": {
        return isGood;
      }
      case "`isBad`": {
        return isBad;
      }
      case "`flag`": {
        return flag;
      }
      case "`a_id`": {
        return a_id;
      }
      case "`a_title`": {
        return a_title;
      }
      case "`a_type`": {
        return a_type;
      }
      case "`a_url`": {
        return a_url;
      }
      case "`a_pubtime`": {
        return a_pubtime;
      }
      case "`a_pubtimebadge`": {
        return a_pubtimebadge;
      }
      case "`a_pubtime_format`": {
        return a_pubtime_format;
      }
      case "`description`": {
        return description;
      }
      case "`isSynchronous`": {
        return isSynchronous;
      }
      case "`insertTime`": {
        return insertTime;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be spliced into SQL as is, matching the name used in the
    // fixed statements.
    return "`tBusiness`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Business o) {
    // Columns are looked up by name, so the cursor's column order does not matter. A missing or
    // NULL column yields the cursor's default: 0 for `_id` and null for the strings.
    o.setId(cursor.getIntOrDefault("_id"));
    o.setArticle_id(cursor.getStringOrDefault("article_id"));
    o.setName(cursor.getStringOrDefault("name"));
    o.setLogo(cursor.getStringOrDefault("logo"));
    o.setIsSubscribed(cursor.getStringOrDefault("isSubscribed"));
    o.setIsRead(cursor.getStringOrDefault("isRead"));
    o.setFounder(cursor.getStringOrDefault("founder"));
    o.setUrl(cursor.getStringOrDefault("url"));
    o.setGoodNum(cursor.getStringOrDefault("goodNum"));
    o.setBadNum(cursor.getStringOrDefault("badNum"));
    o.setIsGood(cursor.getStringOrDefault("isGood"));
    o.setIsBad(cursor.getStringOrDefault("isBad"));
    o.setFlag(cursor.getStringOrDefault("flag"));
    o.setA_id(cursor.getStringOrDefault("a_id"));
    o.setA_title(cursor.getStringOrDefault("a_title"));
    o.setA_type(cursor.getStringOrDefault("a_type"));
    o.setA_url(cursor.getStringOrDefault("a_url"));
    o.setA_pubtime(cursor.getStringOrDefault("a_pubtime"));
    o.setA_pubtimebadge(cursor.getStringOrDefault("a_pubtimebadge"));
    o.setA_pubtime_format(cursor.getStringOrDefault("a_pubtime_format"));
    o.setDescription(cursor.getStringOrDefault("description"));
    o.setIsSynchronous(cursor.getStringOrDefault("isSynchronous"));
    o.setInsertTime(cursor.getStringOrDefault("insertTime"));
  }

  @Override
  public final Business newInstance() {
    return new Business();
  }

  @Override
  public final Class<Business> getModelClass() {
    return Business.class;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table is present, so later column changes here do
    // not alter an existing table. `_id` is a plain INTEGER primary key without AUTOINCREMENT, and
    // counts such as goodNum are stored as TEXT.
    return "CREATE TABLE IF NOT EXISTS `tBusiness`(`_id` INTEGER, `article_id` TEXT, `name` TEXT, `logo` TEXT, `isSubscribed` TEXT, `isRead` TEXT, `founder` TEXT, `url` TEXT, `goodNum` TEXT, `badNum` TEXT, `isGood` TEXT, `isBad` TEXT, `flag` TEXT, `a_id` TEXT, `a_title` TEXT, `a_type` TEXT, `a_url` TEXT, `a_pubtime` TEXT, `a_pubtimebadge` TEXT, `a_pubtime_format` TEXT, `description` TEXT, `isSynchronous` TEXT, `insertTime` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Plain INSERT with `_id` included, so inserting a second object whose id is already in the
    // table fails on the primary key rather than replacing the row.
    return "INSERT INTO `tBusiness`(`_id`,`article_id`,`name`,`logo`,`isSubscribed`,`isRead`,`founder`,`url`,`goodNum`,`badNum`,`isGood`,`isBad`,`flag`,`a_id`,`a_title`,`a_type`,`a_url`,`a_pubtime`,`a_pubtimebadge`,`a_pubtime_format`,`description`,`isSynchronous`,`insertTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET includes `_id` itself, bound to the same value as the WHERE key, so this statement never
    // actually changes a row's key.
    return "UPDATE `tBusiness` SET `_id`=?,`article_id`=?,`name`=?,`logo`=?,`isSubscribed`=?,`isRead`=?,`founder`=?,`url`=?,`goodNum`=?,`badNum`=?,`isGood`=?,`isBad`=?,`flag`=?,`a_id`=?,`a_title`=?,`a_type`=?,`a_url`=?,`a_pubtime`=?,`a_pubtimebadge`=?,`a_pubtime_format`=?,`description`=?,`isSynchronous`=?,`insertTime`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tBusiness` WHERE `_id`=?";
  }
}
