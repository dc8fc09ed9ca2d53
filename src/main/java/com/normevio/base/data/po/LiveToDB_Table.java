/*
 * Maps LiveToDB objects to rows of the SQLite table `tLives` for the DBFlow library, which calls
 * these overrides to create the table and to save, update, delete or load a model. Each column has
 * a static Property that serves both query building and name lookup. The bind methods copy model
 * getters into statement placeholders in the same column order the SQL strings list. `_id` is
 * auto-increment: inserts may leave it out, the saver writes the generated key back through
 * updateAutoIncrement, and update, delete and exists all pick the row by it, while loading copies
 * cursor columns back through the setters.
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

/**
 * Keeps no instance fields of its own; every override works only from the model passed in and the
 * fixed static column set.
 */
public final class LiveToDB_Table extends ModelAdapter<LiveToDB> {

  /**
   * Primary Key
   */
  public static final Property<Integer> _id = new Property<Integer>(LiveToDB.class, "_id");

  /**
   * 消息时间
   */
  public static final Property<Long> time = new Property<Long>(LiveToDB.class, "time");

  /**
   * 是否是结束事件
   */
  public static final Property<Integer> isEnd = new Property<Integer>(LiveToDB.class, "isEnd");

  public static final Property<Integer> liveId = new Property<Integer>(LiveToDB.class, "liveId");

  /**
   * 直播消息内容
   */
  public static final Property<String> liveContent = new Property<String>(LiveToDB.class, "liveContent");

  public static final Property<String> liveTime = new Property<String>(LiveToDB.class, "liveTime");

  public static final Property<Integer> liveItemType = new Property<Integer>(LiveToDB.class, "liveItemType");

  public static final Property<String> liveStickyHeadName = new Property<String>(LiveToDB.class, "liveStickyHeadName");

  public static final Property<Integer> linkType = new Property<Integer>(LiveToDB.class, "linkType");

  public static final Property<String> linkUrl = new Property<String>(LiveToDB.class, "linkUrl");

  public static final Property<Integer> linkId = new Property<Integer>(LiveToDB.class, "linkId");

  /**
   * 直播图片
   */
  public static final Property<String> liveImage = new Property<String>(LiveToDB.class, "liveImage");

  /**
   * 直播图片列表
   */
  public static final Property<String> imageList = new Property<String>(LiveToDB.class, "imageList");

  /**
   * 消息等级
   */
  public static final Property<Integer> grade = new Property<Integer>(LiveToDB.class, "grade");

  /**
   * Lists `_id` first and then the other columns in the same order as the SQL strings and bind
   * methods below; getAllColumnProperties hands out this one shared array, so a caller that
   * changes its entries changes them for every later caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,time,isEnd,liveId,liveContent,liveTime,liveItemType,liveStickyHeadName,linkType,linkUrl,linkId,liveImage,imageList,grade};

  public LiveToDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LiveToDB> getModelClass() {
    return LiveToDB.class;
  }

  @Override
  public final String getTableName() {
    return "`tLives`";
  }

  /**
   * The saver reads the current key here; exists treats any id of 0 or less as not yet stored.
   */
  @Override
  public final Number getAutoIncrementingId(LiveToDB model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "_id";
  }

  @Override
  public final void bindToContentValues(ContentValues values, LiveToDB model) {
    // Adds `_id` before the other columns so the values describe a whole row; bindToInsertValues
    // on its own leaves the key out.
    values.put("`_id`", model.getId());
    bindToInsertValues(values,model);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Binds the thirteen non-key columns to placeholders start+1 through start+13 in insert-query
   * order; with start 0 they fill the insert query (time at 1, grade at 13), and bindToStatement
   * passes start 1 so they land at 2 to 14 behind `_id`.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      LiveToDB model, int start) {
    sqLiteStatement.bindLong(start + 1, model.getTime());
    sqLiteStatement.bindLong(start + 2, model.getIsEnd());
    sqLiteStatement.bindLong(start + 3, model.getLiveId());
    // bindStringOrNull stores SQL NULL when a getter returns null, while the numeric getters go
    // through bindLong, so int columns are widened to long.
    sqLiteStatement.bindStringOrNull(start + 4, model.getLiveContent());
    sqLiteStatement.bindStringOrNull(start + 5, model.getLiveTime());
    sqLiteStatement.bindLong(start + 6, model.getLiveItemType());
    sqLiteStatement.bindStringOrNull(start + 7, model.getLiveStickyHeadName());
    sqLiteStatement.bindLong(start + 8, model.getLinkType());
    sqLiteStatement.bindStringOrNull(start + 9, model.getLinkUrl());
    sqLiteStatement.bindLong(start + 10, model.getLinkId());
    sqLiteStatement.bindStringOrNull(start + 11, model.getLiveImage());
    sqLiteStatement.bindStringOrNull(start + 12, model.getImageList());
    sqLiteStatement.bindLong(start + 13, model.getGrade());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LiveToDB model) {
    values.put("`time`", model.getTime());
    values.put("`isEnd`", model.getIsEnd());
    values.put("`liveId`", model.getLiveId());
    values.put("`liveContent`", model.getLiveContent());
    values.put("`liveTime`", model.getLiveTime());
    values.put("`liveItemType`", model.getLiveItemType());
    values.put("`liveStickyHeadName`", model.getLiveStickyHeadName());
    values.put("`linkType`", model.getLinkType());
    values.put("`linkUrl`", model.getLinkUrl());
    values.put("`linkId`", model.getLinkId());
    values.put("`liveImage`", model.getLiveImage());
    values.put("`imageList`", model.getImageList());
    values.put("`grade`", model.getGrade());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, LiveToDB model) {
    // Fills the compiled query's fourteen placeholders, with the key at 1 and the insert columns
    // shifted up by one.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, LiveToDB model) {
    // Binds fourteen SET values at 1 to 14 and the WHERE key at 15, so getId is bound twice and
    // the row keeps the key it is found by.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindLong(2, model.getTime());
    sqLiteStatement.bindLong(3, model.getIsEnd());
    sqLiteStatement.bindLong(4, model.getLiveId());
    sqLiteStatement.bindStringOrNull(5, model.getLiveContent());
    sqLiteStatement.bindStringOrNull(6, model.getLiveTime());
    sqLiteStatement.bindLong(7, model.getLiveItemType());
    sqLiteStatement.bindStringOrNull(8, model.getLiveStickyHeadName());
    sqLiteStatement.bindLong(9, model.getLinkType());
    sqLiteStatement.bindStringOrNull(10, model.getLinkUrl());
    sqLiteStatement.bindLong(11, model.getLinkId());
    sqLiteStatement.bindStringOrNull(12, model.getLiveImage());
    sqLiteStatement.bindStringOrNull(13, model.getImageList());
    sqLiteStatement.bindLong(14, model.getGrade());
    sqLiteStatement.bindLong(15, model.getId());
  }

  @Override
  public final void updateAutoIncrement(LiveToDB model, Number id) {
    // Receives the row id that SQLite generated for an insert without `_id`; intValue narrows that
    // number to the model's int id.
    model.setId(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LiveToDB model) {
    // Matches only the row whose `_id` equals the model's id; exists builds its count query from
    // this clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `_id` so SQLite assigns the next key; its thirteen placeholders line up with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `tLives`(`time`,`isEnd`,`liveId`,`liveContent`,`liveTime`,`liveItemType`,`liveStickyHeadName`,`linkType`,`linkUrl`,`linkId`,`liveImage`,`imageList`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names `_id` explicitly so the model's own id becomes the key; its fourteen placeholders are
    // filled by bindToStatement.
    return "INSERT INTO `tLives`(`_id`,`time`,`isEnd`,`liveId`,`liveContent`,`liveTime`,`liveItemType`,`liveStickyHeadName`,`linkType`,`linkUrl`,`linkId`,`liveImage`,`imageList`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tLives` SET `_id`=?,`time`=?,`isEnd`=?,`liveId`=?,`liveContent`=?,`liveTime`=?,`liveItemType`=?,`liveStickyHeadName`=?,`linkType`=?,`linkUrl`=?,`linkId`=?,`liveImage`=?,`imageList`=?,`grade`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement with the model's id.
    return "DELETE FROM `tLives` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns this into a no-op when `tLives` already exists, so a column added here
    // does not reach a table created earlier.
    return "CREATE TABLE IF NOT EXISTS `tLives`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` INTEGER, `isEnd` INTEGER, `liveId` INTEGER, `liveContent` TEXT, `liveTime` TEXT, `liveItemType` INTEGER, `liveStickyHeadName` TEXT, `linkType` INTEGER, `linkUrl` TEXT, `linkId` INTEGER, `liveImage` TEXT, `imageList` TEXT, `grade` INTEGER)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, LiveToDB model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded brings a bare name such as time to the quoted form `time` that the cases
    // compare against, so both spellings find the same property; any other name, including a
    // column of another table, throws IllegalArgumentException.
    final String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case '`' + "_id" + '`': {
        return _id;
      }
      case '`' + "time" + '`': {
        return time;
      }
      case '`' + "isEnd" + '`': {
        return isEnd;
      }
      case '`' + "liveId" + '`': {
        return liveId;
      }
      case '`' + "liveContent" + '`': {
        return liveContent;
      }
      case '`' + "liveTime" + '`': {
        return liveTime;
      }
      case '`' + "liveItemType" + '`': {
        return liveItemType;
      }
      case '`' + "liveStickyHeadName" + '`': {
        return liveStickyHeadName;
      }
      case '`' + "linkType" + '`': {
        return linkType;
      }
      case '`' + "linkUrl" + '`': {
        return linkUrl;
      }
      case '`' + "linkId" + '`': {
        return linkId;
      }
      case '`' + "liveImage" + '`': {
        return liveImage;
      }
      case '`' + "imageList" + '`': {
        return imageList;
      }
      case '`' + "grade" + '`': {
        return grade;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final boolean exists(LiveToDB model, DatabaseWrapper wrapper) {
    // Short-circuits on an id of 0 or less, so a new model with id 0 returns false without a
    // query; otherwise it counts rows with that `_id` and reports whether there are any.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(LiveToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final LiveToDB newInstance() {
    return new LiveToDB();
  }

  @Override
  public final ModelSaver<LiveToDB> createSingleModelSaver() {
    // The auto-increment saver relies on getAutoIncrementingId and updateAutoIncrement above to
    // choose a query and store the new key.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LiveToDB model) {
    // Reads each column by name, so cursor column order does not matter; a missing column or NULL
    // value gives the OrDefault fallback (0 for numbers, null for strings) rather than an error.
    model.setId(cursor.getIntOrDefault("_id"));
    model.setTime(cursor.getLongOrDefault("time"));
    model.setIsEnd(cursor.getIntOrDefault("isEnd"));
    model.setLiveId(cursor.getIntOrDefault("liveId"));
    model.setLiveContent(cursor.getStringOrDefault("liveContent"));
    model.setLiveTime(cursor.getStringOrDefault("liveTime"));
    model.setLiveItemType(cursor.getIntOrDefault("liveItemType"));
    model.setLiveStickyHeadName(cursor.getStringOrDefault("liveStickyHeadName"));
    model.setLinkType(cursor.getIntOrDefault("linkType"));
    model.setLinkUrl(cursor.getStringOrDefault("linkUrl"));
    model.setLinkId(cursor.getIntOrDefault("linkId"));
    model.setLiveImage(cursor.getStringOrDefault("liveImage"));
    model.setImageList(cursor.getStringOrDefault("imageList"));
    model.setGrade(cursor.getIntOrDefault("grade"));
  }
}
