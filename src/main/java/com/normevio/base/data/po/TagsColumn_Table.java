/*
 * Maps TagsColumn objects to rows of the SQLite table `tTagsColumn` through DBFlow's ModelAdapter
 * contract. Each column has a typed Property, and the query strings and bind methods name the same
 * 22 columns in one fixed order, so placeholder positions line up with column positions. `tid` is
 * an auto-incremented primary key: a saver writes rows, the new key is copied back into the model,
 * and update, delete, exists and lookup all match rows on `tid` alone. Reads go the other way,
 * copying each cursor column into a fresh or reused model.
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

public final class TagsColumn_Table extends ModelAdapter<TagsColumn> {

  /**
   * Auto-increment primary key; the WHERE clause of update, delete and exists matches on this
   * column alone.
   */
  public static final Property<Long> tid = new Property<>(TagsColumn.class, "tid");

  /**
   * Column `_id` is read and written through the model's getId/setId, not a getter named after the
   * column.
   */
  public static final Property<Long> _id = new Property<>(TagsColumn.class, "_id");

  public static final Property<Integer> type = new Property<>(TagsColumn.class, "type");

  public static final Property<String> title = new Property<>(TagsColumn.class, "title");

  public static final Property<String> url = new Property<>(TagsColumn.class, "url");

  public static final Property<String> description = new Property<>(TagsColumn.class, "description");

  public static final Property<String> time = new Property<>(TagsColumn.class, "time");

  public static final Property<String> mark = new Property<>(TagsColumn.class, "mark");

  public static final Property<String> image = new Property<>(TagsColumn.class, "image");

  public static final Property<String> click = new Property<>(TagsColumn.class, "click");

  public static final Property<String> exposure = new Property<>(TagsColumn.class, "exposure");

  public static final Property<Integer> open = new Property<>(TagsColumn.class, "open");

  public static final Property<Integer> style = new Property<>(TagsColumn.class, "style");

  public static final Property<Long> count = new Property<>(TagsColumn.class, "count");

  public static final Property<Integer> flag = new Property<>(TagsColumn.class, "flag");

  /**
   * Column `id_t` is read and written through getIdT/setIdT.
   */
  public static final Property<Long> id_t = new Property<>(TagsColumn.class, "id_t");

  public static final Property<Integer> type_t = new Property<>(TagsColumn.class, "type_t");

  public static final Property<Long> timeMore = new Property<>(TagsColumn.class, "timeMore");

  public static final Property<Integer> isEnd = new Property<>(TagsColumn.class, "isEnd");

  public static final Property<Integer> kind = new Property<>(TagsColumn.class, "kind");

  public static final Property<String> img2 = new Property<>(TagsColumn.class, "img2");

  public static final Property<String> img3 = new Property<>(TagsColumn.class, "img3");

  /**
   * The order here is the column order of the compiled insert and of the update SET list;
   * getAllColumnProperties hands out this same array, so changing an element affects every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid,_id,type,title,url,description,time,mark,image,click,exposure,open,style,count,flag,id_t,type_t,timeMore,isEnd,kind,img2,img3};

  public TagsColumn_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TagsColumn> getModelClass() {
    return TagsColumn.class;
  }

  @Override
  public final String getTableName() {
    // The backticked name is also written literally into every query string below, so renaming the
    // table means changing all of them together.
    return "`tTagsColumn`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, TagsColumn model) {
    // Puts `tid` first and then delegates the other 21 columns to bindToInsertValues, so this full
    // set differs from the insert set only by the key.
    contentValues.put("`tid`", model.getTid());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, TagsColumn model) {
    // Binds `tid` to placeholder 1 of the compiled query, then passes start 1 so the insert binder
    // places `_id` at 2 and `img3` at 22, matching its 22 placeholders.
    databaseStatement.bindLong(1, model.getTid());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, TagsColumn model) {
    // Positions 1 to 22 fill the SET list in ALL_COLUMN_PROPERTIES order; moving or adding a
    // column here without changing getUpdateStatementQuery silently writes values into the wrong
    // columns.
    databaseStatement.bindLong(1, model.getTid());
    databaseStatement.bindLong(2, model.getId());
    databaseStatement.bindLong(3, model.getType());
    databaseStatement.bindStringOrNull(4, model.getTitle());
    databaseStatement.bindStringOrNull(5, model.getUrl());
    databaseStatement.bindStringOrNull(6, model.getDescription());
    databaseStatement.bindStringOrNull(7, model.getTime());
    databaseStatement.bindStringOrNull(8, model.getMark());
    databaseStatement.bindStringOrNull(9, model.getImage());
    databaseStatement.bindStringOrNull(10, model.getClick());
    databaseStatement.bindStringOrNull(11, model.getExposure());
    databaseStatement.bindLong(12, model.getOpen());
    databaseStatement.bindLong(13, model.getStyle());
    databaseStatement.bindLong(14, model.getCount());
    databaseStatement.bindLong(15, model.getFlag());
    databaseStatement.bindLong(16, model.getIdT());
    databaseStatement.bindLong(17, model.getTypeT());
    databaseStatement.bindLong(18, model.getTimeMore());
    databaseStatement.bindLong(19, model.getIsEnd());
    databaseStatement.bindLong(20, model.getKind());
    databaseStatement.bindStringOrNull(21, model.getImg2());
    databaseStatement.bindStringOrNull(22, model.getImg3());
    // Placeholder 23 is the WHERE `tid`=? key, so the row to update is found by the model's
    // current `tid`.
    databaseStatement.bindLong(23, model.getTid());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, TagsColumn model,
      int start) {
    // Positions are start plus 1 to 21: with start 0 they fill the 21 placeholders of
    // getInsertStatementQuery, and with start 1 they follow `tid` in the compiled query.
    databaseStatement.bindLong(start + 1, model.getId());
    databaseStatement.bindLong(start + 2, model.getType());
    databaseStatement.bindStringOrNull(start + 3, model.getTitle());
    databaseStatement.bindStringOrNull(start + 4, model.getUrl());
    databaseStatement.bindStringOrNull(start + 5, model.getDescription());
    databaseStatement.bindStringOrNull(start + 6, model.getTime());
    databaseStatement.bindStringOrNull(start + 7, model.getMark());
    databaseStatement.bindStringOrNull(start + 8, model.getImage());
    databaseStatement.bindStringOrNull(start + 9, model.getClick());
    databaseStatement.bindStringOrNull(start + 10, model.getExposure());
    databaseStatement.bindLong(start + 11, model.getOpen());
    databaseStatement.bindLong(start + 12, model.getStyle());
    databaseStatement.bindLong(start + 13, model.getCount());
    databaseStatement.bindLong(start + 14, model.getFlag());
    databaseStatement.bindLong(start + 15, model.getIdT());
    databaseStatement.bindLong(start + 16, model.getTypeT());
    databaseStatement.bindLong(start + 17, model.getTimeMore());
    databaseStatement.bindLong(start + 18, model.getIsEnd());
    databaseStatement.bindLong(start + 19, model.getKind());
    databaseStatement.bindStringOrNull(start + 20, model.getImg2());
    databaseStatement.bindStringOrNull(start + 21, model.getImg3());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, TagsColumn model) {
    // `tid` is left out so that an insert built from these values lets SQLite assign the key.
    contentValues.put("`_id`", model.getId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`title`", model.getTitle());
    contentValues.put("`url`", model.getUrl());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`time`", model.getTime());
    contentValues.put("`mark`", model.getMark());
    contentValues.put("`image`", model.getImage());
    contentValues.put("`click`", model.getClick());
    contentValues.put("`exposure`", model.getExposure());
    contentValues.put("`open`", model.getOpen());
    contentValues.put("`style`", model.getStyle());
    contentValues.put("`count`", model.getCount());
    contentValues.put("`flag`", model.getFlag());
    contentValues.put("`id_t`", model.getIdT());
    contentValues.put("`type_t`", model.getTypeT());
    contentValues.put("`timeMore`", model.getTimeMore());
    contentValues.put("`isEnd`", model.getIsEnd());
    contentValues.put("`kind`", model.getKind());
    contentValues.put("`img2`", model.getImg2());
    contentValues.put("`img3`", model.getImg3());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, TagsColumn model) {
    // The only placeholder in the delete query is the `tid` key.
    databaseStatement.bindLong(1, model.getTid());
  }

  @Override
  public final void updateAutoIncrement(TagsColumn model, Number id) {
    // Copies the key SQLite assigned after an insert back into the model, so later updates and
    // deletes find the row; a saved row's key of 7 makes getTid() return 7.
    model.setTid(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(TagsColumn model) {
    // A value of 0 means the model has no row yet, which exists relies on.
    return model.getTid();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "tid";
  }

  @Override
  public final ModelSaver<TagsColumn> createSingleModelSaver() {
    // The auto-increment saver is what uses getAutoIncrementingId and updateAutoIncrement to
    // choose between inserting without a key and writing a known key.
    return new AutoIncrementModelSaver<TagsColumn>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `tid` with 22 placeholders, filled by bindToStatement.
    return "INSERT INTO `tTagsColumn`(`tid`,`_id`,`type`,`title`,`url`,`description`,`time`,`mark`,`image`,`click`,`exposure`,`open`,`style`,`count`,`flag`,`id_t`,`type_t`,`timeMore`,`isEnd`,`kind`,`img2`,`img3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `tid` with 21 placeholders, so SQLite picks the key.
    return "INSERT INTO `tTagsColumn`(`_id`,`type`,`title`,`url`,`description`,`time`,`mark`,`image`,`click`,`exposure`,`open`,`style`,`count`,`flag`,`id_t`,`type_t`,`timeMore`,`isEnd`,`kind`,`img2`,`img3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 22 SET placeholders plus one WHERE placeholder, 23 in all, filled by bindToUpdateStatement.
    return "UPDATE `tTagsColumn` SET `tid`=?,`_id`=?,`type`=?,`title`=?,`url`=?,`description`=?,`time`=?,`mark`=?,`image`=?,`click`=?,`exposure`=?,`open`=?,`style`=?,`count`=?,`flag`=?,`id_t`=?,`type_t`=?,`timeMore`=?,`isEnd`=?,`kind`=?,`img2`=?,`img3`=? WHERE `tid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes at most one row, since `tid` is the primary key.
    return "DELETE FROM `tTagsColumn` WHERE `tid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again on an existing database a no-op rather than an error.
    return "CREATE TABLE IF NOT EXISTS `tTagsColumn`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `type` INTEGER, `title` TEXT, `url` TEXT, `description` TEXT, `time` TEXT, `mark` TEXT, `image` TEXT, `click` TEXT, `exposure` TEXT, `open` INTEGER, `style` INTEGER, `count` INTEGER, `flag` INTEGER, `id_t` INTEGER, `type_t` INTEGER, `timeMore` INTEGER, `isEnd` INTEGER, `kind` INTEGER, `img2` TEXT, `img3` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TagsColumn model) {
    // Each column is read by name, not index, so the cursor's column order does not matter; the
    // OrDefault getters give a default value instead of failing when a column is absent or null.
    model.setTid(cursor.getLongOrDefault("tid"));
    model.setId(cursor.getLongOrDefault("_id"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setUrl(cursor.getStringOrDefault("url"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setTime(cursor.getStringOrDefault("time"));
    model.setMark(cursor.getStringOrDefault("mark"));
    model.setImage(cursor.getStringOrDefault("image"));
    model.setClick(cursor.getStringOrDefault("click"));
    model.setExposure(cursor.getStringOrDefault("exposure"));
    model.setOpen(cursor.getIntOrDefault("open"));
    model.setStyle(cursor.getIntOrDefault("style"));
    model.setCount(cursor.getLongOrDefault("count"));
    model.setFlag(cursor.getIntOrDefault("flag"));
    model.setIdT(cursor.getLongOrDefault("id_t"));
    model.setTypeT(cursor.getIntOrDefault("type_t"));
    model.setTimeMore(cursor.getLongOrDefault("timeMore"));
    model.setIsEnd(cursor.getIntOrDefault("isEnd"));
    model.setKind(cursor.getIntOrDefault("kind"));
    model.setImg2(cursor.getStringOrDefault("img2"));
    model.setImg3(cursor.getStringOrDefault("img3"));
  }

  @Override
  public final TagsColumn newInstance() {
    return new TagsColumn();
  }

  @Override
  public final boolean exists(TagsColumn model, DatabaseWrapper wrapper) {
    // The tid > 0 test short-circuits, so a model still holding key 0 counts as not stored without
    // running a query.
    return model.getTid() > 0 && SQLite.selectCountOf()
    .from(TagsColumn.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TagsColumn model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on `tid`; no other column takes part in identifying a row.
    clause.and(tid.eq(model.getTid()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "tid" and "`tid`" reach the same case.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`tid`":return tid;
      case "`_id`":return _id;
      case "`type`":return type;
      case "`title`":return title;
      case "`url`":return url;
      case "`description`":return description;
      case "`time`":return time;
      case "`mark`":return mark;
      case "`image`":return image;
      case "`click`":return click;
      case "`exposure`":return exposure;
      case "`open`":return open;
      case "`style`":return style;
      case "`count`":return count;
      case "`flag`":return flag;
      case "`id_t`":return id_t;
      case "`type_t`":return type_t;
      case "`timeMore`":return timeMore;
      case "`isEnd`":return isEnd;
      case "`kind`":return kind;
      case "`img2`":return img2;
      case "`img3`":return img3;
      default:
        // Any name that is not one of these 22 columns, after quoting, ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
