/*
 * Maps HeadlineArticles to the SQLite table `tHeadlineArticles` for the DBFlow library. The
 * library calls these overrides to create the table, bind a model's fields to the positional
 * parameters of the insert, update and delete statements, fill ContentValues, and read rows back
 * from a cursor. Every method relies on the same fixed column order, with `_id` first and
 * extendType last, and the positional binders must stay in step with the SQL strings below. The
 * static Property constants let callers build typed queries against the columns.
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
 * One adapter serves every HeadlineArticles row. It holds no per-model state, so all data comes
 * from the model passed to each call.
 */
public final class HeadlineArticles_Table extends ModelAdapter<HeadlineArticles> {

    /**
     * Primary Key
     */
    public static final Property<Integer> _id = new Property<Integer>(HeadlineArticles.class, "_id");

    /**
     * Each constant names one column by its unquoted name. These constants build typed conditions,
     * in the way getPrimaryConditionClause builds `_id` = model id from the _id property.
     */
    public static final Property<String> articleId = new Property<String>(HeadlineArticles.class, "articleId");

    public static final Property<String> title = new Property<String>(HeadlineArticles.class, "title");

    public static final Property<String> description = new Property<String>(HeadlineArticles.class, "description");

    public static final Property<String> icon = new Property<String>(HeadlineArticles.class, "icon");

    public static final Property<String> commentCount = new Property<String>(HeadlineArticles.class, "commentCount");

    public static final Property<String> pubtime = new Property<String>(HeadlineArticles.class, "pubtime");

    public static final Property<Integer> channelId = new Property<Integer>(HeadlineArticles.class, "channelId");

    public static final Property<String> fkid = new Property<String>(HeadlineArticles.class, "fkid");

    public static final Property<String> type = new Property<String>(HeadlineArticles.class, "type");

    public static final Property<String> flag = new Property<String>(HeadlineArticles.class, "flag");

    public static final Property<String> url = new Property<String>(HeadlineArticles.class, "url");

    public static final Property<String> pushType = new Property<String>(HeadlineArticles.class, "pushType");

    public static final Property<Integer> position = new Property<Integer>(HeadlineArticles.class, "position");

    public static final Property<String> showrecommend = new Property<String>(HeadlineArticles.class, "showrecommend");

    public static final Property<String> articleType = new Property<String>(HeadlineArticles.class, "articleType");

    public static final Property<String> picCount = new Property<String>(HeadlineArticles.class, "picCount");

    public static final Property<String> icon2 = new Property<String>(HeadlineArticles.class, "icon2");

    public static final Property<String> icon3 = new Property<String>(HeadlineArticles.class, "icon3");

    public static final Property<String> extend = new Property<String>(HeadlineArticles.class, "extend");

    public static final Property<Integer> open = new Property<Integer>(HeadlineArticles.class, "open");

    public static final Property<String> extendId = new Property<String>(HeadlineArticles.class, "extendId");

    public static final Property<String> extendType = new Property<String>(HeadlineArticles.class, "extendType");

    /**
     * Lists all 23 columns in the same order as the compiled insert and the update SET list.
     * Callers get this same array instance back from getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, articleId, title, description, icon, commentCount, pubtime, channelId, fkid, type, flag, url, pushType, position, showrecommend, articleType, picCount, icon2, icon3, extend, open, extendId, extendType};

    /**
     * The DatabaseDefinition comes from DBFlow and is passed unchanged to ModelAdapter.
     */
    public HeadlineArticles_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Number getAutoIncrementingId(HeadlineArticles model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    @Override
    public final Class<HeadlineArticles> getModelClass() {
        return HeadlineArticles.class;
    }

    @Override
    public final ModelSaver<HeadlineArticles> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, HeadlineArticles model) {
        databaseStatement.bindLong(1, model.getId());
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, HeadlineArticles model, int start) {
        // bindStringOrNull stores SQL NULL for a null field, so a null string survives the round
        // trip as null.
        databaseStatement.bindStringOrNull(start + 1, model.getArticleId());
        databaseStatement.bindStringOrNull(start + 2, model.getTitle());
        databaseStatement.bindStringOrNull(start + 3, model.getDescription());
        databaseStatement.bindStringOrNull(start + 4, model.getIcon());
        databaseStatement.bindStringOrNull(start + 5, model.getCommentCount());
        databaseStatement.bindStringOrNull(start + 6, model.getPubtime());
        // Int fields are bound with bindLong, which widens them, and they are read back with
        // getIntOrDefault.
        databaseStatement.bindLong(start + 7, model.getChannelId());
        databaseStatement.bindStringOrNull(start + 8, model.getFkid());
        databaseStatement.bindStringOrNull(start + 9, model.getType());
        databaseStatement.bindStringOrNull(start + 10, model.getFlag());
        databaseStatement.bindStringOrNull(start + 11, model.getUrl());
        databaseStatement.bindStringOrNull(start + 12, model.getPushType());
        databaseStatement.bindLong(start + 13, model.getPosition());
        databaseStatement.bindStringOrNull(start + 14, model.getShowrecommend());
        databaseStatement.bindStringOrNull(start + 15, model.getArticleType());
        databaseStatement.bindStringOrNull(start + 16, model.getPicCount());
        databaseStatement.bindStringOrNull(start + 17, model.getIcon2());
        databaseStatement.bindStringOrNull(start + 18, model.getIcon3());
        databaseStatement.bindStringOrNull(start + 19, model.getExtend());
        databaseStatement.bindLong(start + 20, model.getOpen());
        databaseStatement.bindStringOrNull(start + 21, model.getExtendId());
        databaseStatement.bindStringOrNull(start + 22, model.getExtendType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, HeadlineArticles model) {
        databaseStatement.bindLong(1, model.getId());
        databaseStatement.bindStringOrNull(2, model.getArticleId());
        databaseStatement.bindStringOrNull(3, model.getTitle());
        databaseStatement.bindStringOrNull(4, model.getDescription());
        databaseStatement.bindStringOrNull(5, model.getIcon());
        databaseStatement.bindStringOrNull(6, model.getCommentCount());
        databaseStatement.bindStringOrNull(7, model.getPubtime());
        databaseStatement.bindLong(8, model.getChannelId());
        databaseStatement.bindStringOrNull(9, model.getFkid());
        databaseStatement.bindStringOrNull(10, model.getType());
        databaseStatement.bindStringOrNull(11, model.getFlag());
        databaseStatement.bindStringOrNull(12, model.getUrl());
        databaseStatement.bindStringOrNull(13, model.getPushType());
        databaseStatement.bindLong(14, model.getPosition());
        databaseStatement.bindStringOrNull(15, model.getShowrecommend());
        databaseStatement.bindStringOrNull(16, model.getArticleType());
        databaseStatement.bindStringOrNull(17, model.getPicCount());
        databaseStatement.bindStringOrNull(18, model.getIcon2());
        databaseStatement.bindStringOrNull(19, model.getIcon3());
        databaseStatement.bindStringOrNull(20, model.getExtend());
        databaseStatement.bindLong(21, model.getOpen());
        databaseStatement.bindStringOrNull(22, model.getExtendId());
        databaseStatement.bindStringOrNull(23, model.getExtendType());
        // Matches the trailing WHERE `_id`=? in getUpdateStatementQuery. Removing or reordering
        // any bind above shifts every later value into the wrong column.
        databaseStatement.bindLong(24, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, HeadlineArticles model) {
        databaseStatement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, HeadlineArticles model) {
        contentValues.put("`_id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HeadlineArticles model) {
        // Keys are backtick-quoted column names, the same form used in the SQL strings.
        contentValues.put("`articleId`", model.getArticleId());
        contentValues.put("`title`", model.getTitle());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`icon`", model.getIcon());
        contentValues.put("`commentCount`", model.getCommentCount());
        contentValues.put("`pubtime`", model.getPubtime());
        contentValues.put("`channelId`", model.getChannelId());
        contentValues.put("`fkid`", model.getFkid());
        contentValues.put("`type`", model.getType());
        contentValues.put("`flag`", model.getFlag());
        contentValues.put("`url`", model.getUrl());
        contentValues.put("`pushType`", model.getPushType());
        contentValues.put("`position`", model.getPosition());
        contentValues.put("`showrecommend`", model.getShowrecommend());
        contentValues.put("`articleType`", model.getArticleType());
        contentValues.put("`picCount`", model.getPicCount());
        contentValues.put("`icon2`", model.getIcon2());
        contentValues.put("`icon3`", model.getIcon3());
        contentValues.put("`extend`", model.getExtend());
        contentValues.put("`open`", model.getOpen());
        contentValues.put("`extendId`", model.getExtendId());
        contentValues.put("`extendType`", model.getExtendType());
    }

    @Override
    public final void updateAutoIncrement(HeadlineArticles model, Number id) {
        model.setId(id.intValue());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HeadlineArticles model) {
        model.setId(cursor.getIntOrDefault("_id"));
        model.setArticleId(cursor.getStringOrDefault("articleId"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setIcon(cursor.getStringOrDefault("icon"));
        model.setCommentCount(cursor.getStringOrDefault("commentCount"));
        model.setPubtime(cursor.getStringOrDefault("pubtime"));
        model.setChannelId(cursor.getIntOrDefault("channelId"));
        model.setFkid(cursor.getStringOrDefault("fkid"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setFlag(cursor.getStringOrDefault("flag"));
        model.setUrl(cursor.getStringOrDefault("url"));
        model.setPushType(cursor.getStringOrDefault("pushType"));
        model.setPosition(cursor.getIntOrDefault("position"));
        model.setShowrecommend(cursor.getStringOrDefault("showrecommend"));
        model.setArticleType(cursor.getStringOrDefault("articleType"));
        model.setPicCount(cursor.getStringOrDefault("picCount"));
        model.setIcon2(cursor.getStringOrDefault("icon2"));
        model.setIcon3(cursor.getStringOrDefault("icon3"));
        model.setExtend(cursor.getStringOrDefault("extend"));
        model.setOpen(cursor.getIntOrDefault("open"));
        model.setExtendId(cursor.getStringOrDefault("extendId"));
        model.setExtendType(cursor.getStringOrDefault("extendType"));
    }

    @Override
    public final HeadlineArticles newInstance() {
        return new HeadlineArticles();
    }

    @Override
    public final boolean exists(HeadlineArticles model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf().from(HeadlineArticles.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HeadlineArticles model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(_id.eq(model.getId()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tHeadlineArticles`(`articleId`,`title`,`description`,`icon`,`commentCount`,`pubtime`,`channelId`,`fkid`,`type`,`flag`,`url`,`pushType`,`position`,`showrecommend`,`articleType`,`picCount`,`icon2`,`icon3`,`extend`,`open`,`extendId`,`extendType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tHeadlineArticles`(`_id`,`articleId`,`title`,`description`,`icon`,`commentCount`,`pubtime`,`channelId`,`fkid`,`type`,`flag`,`url`,`pushType`,`position`,`showrecommend`,`articleType`,`picCount`,`icon2`,`icon3`,`extend`,`open`,`extendId`,`extendType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tHeadlineArticles` SET `_id`=?,`articleId`=?,`title`=?,`description`=?,`icon`=?,`commentCount`=?,`pubtime`=?,`channelId`=?,`fkid`=?,`type`=?,`flag`=?,`url`=?,`pushType`=?,`position`=?,`showrecommend`=?,`articleType`=?,`picCount`=?,`icon2`=?,`icon3`=?,`extend`=?,`open`=?,`extendId`=?,`extendType`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tHeadlineArticles` WHERE `_id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tHeadlineArticles`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT, `title` TEXT, `description` TEXT, `icon` TEXT, `commentCount` TEXT, `pubtime` TEXT, `channelId` INTEGER, `fkid` TEXT, `type` TEXT, `flag` TEXT, `url` TEXT, `pushType` TEXT, `position` INTEGER, `showrecommend` TEXT, `articleType` TEXT, `picCount` TEXT, `icon2` TEXT, `icon3` TEXT, `extend` TEXT, `open` INTEGER, `extendId` TEXT, `extendType` TEXT)";
    }

    @Override
    public final String getTableName() {
        return "`tHeadlineArticles`";
    }

    @Override
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`":
                return _id;
            case "`articleId`":
                return articleId;
            case "`title`":
                return title;
            case "`description`":
                return description;
            case "`icon`":
                return icon;
            case "`commentCount`":
                return commentCount;
            case "`pubtime`":
                return pubtime;
            case "`channelId`":
                return channelId;
            case "`fkid`":
                return fkid;
            case "`type`":
                return type;
            case "`flag`":
                return flag;
            case "`url`":
                return url;
            case "`pushType`":
                return pushType;
            case "`position`":
                return position;
            case "`showrecommend`":
                return showrecommend;
            case "`articleType`":
                return articleType;
            case "`picCount`":
                return picCount;
            case "`icon2`":
                return icon2;
            case "`icon3`":
                return icon3;
            case "`extend`":
                return extend;
            case "`open`":
                return open;
            case "`extendId`":
                return extendId;
            case "`extendType`":
                return extendType;
            default:
                // Any name that is not one of the 23 columns, including a differently cased one,
                // ends here with IllegalArgumentException.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
