/*
 * Maps GetNoticeRepliesToDB objects to and from the SQLite table tGetNoticeReplies through
 * DBFlow's ModelAdapter contract. Static Property objects name each of the 31 columns and are
 * gathered in schema order into ALL_COLUMN_PROPERTIES, while fixed SQL strings define the create,
 * insert, full insert, update and delete statements. The bind methods fill those statements' ?
 * placeholders by position from the model getters, and loadFromCursor copies a result row back
 * through the setters. The `_id` column is the autoincrement key: plain inserts leave it out, the
 * saver hands the generated key back through updateAutoIncrement, and exists and
 * getPrimaryConditionClause find rows by it. Column order in each SQL string must stay in step
 * with the bind indexes, or values land in the wrong columns.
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
 * DBFlow calls these overrides rather than application code; each one answers for the single table
 * tGetNoticeReplies and the single model type GetNoticeRepliesToDB.
 */
public final class GetNoticeRepliesToDB_Table extends ModelAdapter<GetNoticeRepliesToDB> {
    /**
     * Holds every column property in the same order as the column list of
     * getCompiledStatementQuery; getAllColumnProperties returns this shared array itself, so
     * callers must not write into it.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    /**
     * Each Property's type parameter follows the column's SQL type in getCreationQuery: String for
     * TEXT columns and Integer for INTEGER columns.
     */
    public static final Property<String> avatarCommenter;

    public static final Property<String> avatarReplier;

    public static final Property<String> avatarReplierX;

    public static final Property<String> cntBeReply;

    public static final Property<String> cntComment;

    public static final Property<String> cntReplies;

    /**
     * idCommenter is an Integer column while idComment just below is a String column, so the two
     * are bound with different statement calls.
     */
    public static final Property<Integer> idCommenter;

    public static final Property<String> idComment;

    public static final Property<Integer> idBeReplier;

    public static final Property<Integer> idReplierX;

    public static final Property<Integer> idReplier;

    /**
     * reply_idReplies and reply_idBeReply are TEXT columns and are written with bindStringOrNull,
     * so a null model value becomes SQL NULL.
     */
    public static final Property<String> reply_idReplies;

    public static final Property<String> reply_idBeReply;

    public static final Property<String> idReplies;

    public static final Property<String> nicknameReplier;

    public static final Property<String> nicknameReplierX;

    public static final Property<String> nicknameCommenter;

    public static final Property<String> nicknameBeReplier;

    public static final Property<String> idBeReply;

    public static final Property<String> offset_reply;

    public static final Property<String> uid;

    public static final Property<String> caller_resource_typeResource;

    /**
     * caller_resource_idResource is INTEGER while caller_resource_typeResource is TEXT, matching
     * their bindLong and bindStringOrNull calls.
     */
    public static final Property<Integer> caller_resource_idResource;

    public static final Property<String> nameResource;

    /**
     * Primary key with AUTOINCREMENT; every keyed operation in this class (delete, update WHERE,
     * exists) matches on this column alone.
     */
    public static final Property<Integer> _id;

    public static final Property<Integer> is_end;

    public static final Property<Integer> stampReplies;

    public static final Property<String> avatarBeReplier;

    public static final Property<Integer> stampBeReply;

    public static final Property<Integer> stampComment;

    public static final Property<String> urlResource;
    static {
        // Every property must be assigned before ALL_COLUMN_PROPERTIES is built below, because the
        // array takes the field values at that moment and would otherwise hold nulls.
        _id = new Property<>(GetNoticeRepliesToDB.class, "_id");
        is_end = new Property<>(GetNoticeRepliesToDB.class, "is_end");
        offset_reply = new Property<>(GetNoticeRepliesToDB.class, "offset_reply");
        idReplies = new Property<>(GetNoticeRepliesToDB.class, "idReplies");
        reply_idReplies = new Property<>(GetNoticeRepliesToDB.class, "reply_idReplies");
        cntReplies = new Property<>(GetNoticeRepliesToDB.class, "cntReplies");
        stampReplies = new Property<>(GetNoticeRepliesToDB.class, "stampReplies");
        idReplier = new Property<>(GetNoticeRepliesToDB.class, "idReplier");
        nicknameReplier = new Property<>(GetNoticeRepliesToDB.class, "nicknameReplier");
        avatarReplier = new Property<>(GetNoticeRepliesToDB.class, "avatarReplier");
        idBeReplier = new Property<>(GetNoticeRepliesToDB.class, "idBeReplier");
        nicknameBeReplier = new Property<>(GetNoticeRepliesToDB.class, "nicknameBeReplier");
        avatarBeReplier = new Property<>(GetNoticeRepliesToDB.class, "avatarBeReplier");
        idBeReply = new Property<>(GetNoticeRepliesToDB.class, "idBeReply");
        reply_idBeReply = new Property<>(GetNoticeRepliesToDB.class, "reply_idBeReply");
        cntBeReply = new Property<>(GetNoticeRepliesToDB.class, "cntBeReply");
        stampBeReply = new Property<>(GetNoticeRepliesToDB.class, "stampBeReply");
        idReplierX = new Property<>(GetNoticeRepliesToDB.class, "idReplierX");
        nicknameReplierX = new Property<>(GetNoticeRepliesToDB.class, "nicknameReplierX");
        avatarReplierX = new Property<>(GetNoticeRepliesToDB.class, "avatarReplierX");
        idComment = new Property<>(GetNoticeRepliesToDB.class, "idComment");
        cntComment = new Property<>(GetNoticeRepliesToDB.class, "cntComment");
        stampComment = new Property<>(GetNoticeRepliesToDB.class, "stampComment");
        idCommenter = new Property<>(GetNoticeRepliesToDB.class, "idCommenter");
        nicknameCommenter = new Property<>(GetNoticeRepliesToDB.class, "nicknameCommenter");
        avatarCommenter = new Property<>(GetNoticeRepliesToDB.class, "avatarCommenter");
        caller_resource_typeResource = new Property<>(GetNoticeRepliesToDB.class, "caller_resource_typeResource");
        caller_resource_idResource = new Property<>(GetNoticeRepliesToDB.class, "caller_resource_idResource");
        nameResource = new Property<>(GetNoticeRepliesToDB.class, "nameResource");
        urlResource = new Property<>(GetNoticeRepliesToDB.class, "urlResource");
        uid = new Property<>(GetNoticeRepliesToDB.class, "uid");
        // The element order here is the schema order, starting with `_id` and ending with `uid`,
        // the same sequence used by the creation and compiled-insert queries.
        ALL_COLUMN_PROPERTIES = new IProperty[] { _id, 
        is_end, offset_reply, idReplies, reply_idReplies, cntReplies, stampReplies, idReplier, nicknameReplier, avatarReplier, idBeReplier, nicknameBeReplier, avatarBeReplier, idBeReply, reply_idBeReply, cntBeReply, stampBeReply, idReplierX, nicknameReplierX, avatarReplierX, idComment, cntComment, stampComment, idCommenter, nicknameCommenter, avatarCommenter, caller_resource_typeResource, caller_resource_idResource, nameResource, urlResource, uid };
    }

    /**
     * The definition passed in ties this adapter to the database it belongs to; the adapter keeps
     * no other instance state.
     */
    public GetNoticeRepliesToDB_Table(DatabaseDefinition definition) {
        super(definition);
    }

    /**
     * An autoincrement saver inserts with getInsertStatementQuery, which has no `_id`, and then
     * writes the new row key into the model through updateAutoIncrement.
     */
    public final ModelSaver<GetNoticeRepliesToDB> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Must name the same column that getCreationQuery declares as INTEGER PRIMARY KEY
     * AUTOINCREMENT.
     */
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    /**
     * Full insert with all 31 columns, `_id` included; its placeholders are filled by
     * bindToStatement, which puts `_id` at index 1 and the rest at 2 to 31.
     */
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tGetNoticeReplies`(`_id`,`is_end`,`offset_reply`,`idReplies`,`reply_idReplies`,`cntReplies`,`stampReplies`,`idReplier`,`nicknameReplier`,`avatarReplier`,`idBeReplier`,`nicknameBeReplier`,`avatarBeReplier`,`idBeReply`,`reply_idBeReply`,`cntBeReply`,`stampBeReply`,`idReplierX`,`nicknameReplierX`,`avatarReplierX`,`idComment`,`cntComment`,`stampComment`,`idCommenter`,`nicknameCommenter`,`avatarCommenter`,`caller_resource_typeResource`,`caller_resource_idResource`,`nameResource`,`urlResource`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes this statement harmless to run again on a database that already has the
     * table; it does not alter an existing table whose columns differ.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tGetNoticeReplies`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `is_end` INTEGER, `offset_reply` TEXT, `idReplies` TEXT, `reply_idReplies` TEXT, `cntReplies` TEXT, `stampReplies` INTEGER, `idReplier` INTEGER, `nicknameReplier` TEXT, `avatarReplier` TEXT, `idBeReplier` INTEGER, `nicknameBeReplier` TEXT, `avatarBeReplier` TEXT, `idBeReply` TEXT, `reply_idBeReply` TEXT, `cntBeReply` TEXT, `stampBeReply` INTEGER, `idReplierX` INTEGER, `nicknameReplierX` TEXT, `avatarReplierX` TEXT, `idComment` TEXT, `cntComment` TEXT, `stampComment` INTEGER, `idCommenter` INTEGER, `nicknameCommenter` TEXT, `avatarCommenter` TEXT, `caller_resource_typeResource` TEXT, `caller_resource_idResource` INTEGER, `nameResource` TEXT, `urlResource` TEXT, `uid` TEXT)";
    }

    /**
     * The single placeholder is filled by bindToDeleteStatement with the model's id, so at most
     * the one row with that key is removed.
     */
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tGetNoticeReplies` WHERE `_id`=?";
    }

    /**
     * Lists 30 columns and 30 placeholders, leaving out `_id` so SQLite assigns the key;
     * bindToInsertStatement with offset 0 fills placeholders 1 to 30.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tGetNoticeReplies`(`is_end`,`offset_reply`,`idReplies`,`reply_idReplies`,`cntReplies`,`stampReplies`,`idReplier`,`nicknameReplier`,`avatarReplier`,`idBeReplier`,`nicknameBeReplier`,`avatarBeReplier`,`idBeReply`,`reply_idBeReply`,`cntBeReply`,`stampBeReply`,`idReplierX`,`nicknameReplierX`,`avatarReplierX`,`idComment`,`cntComment`,`stampComment`,`idCommenter`,`nicknameCommenter`,`avatarCommenter`,`caller_resource_typeResource`,`caller_resource_idResource`,`nameResource`,`urlResource`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final Class<GetNoticeRepliesToDB> getModelClass() {
        return GetNoticeRepliesToDB.class;
    }

    // Resolves a (possibly unquoted) column name to its property.
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both stampComment and `stampComment`
        // reach the same case below.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`stampComment`":
                return stampComment;
            case "`reply_idReplies`":
                return reply_idReplies;
            case "`cntReplies`":
                return cntReplies;
            case "`stampReplies`":
                return stampReplies;
            case "`nicknameCommenter`":
                return nicknameCommenter;
            case "`caller_resource_idResource`":
                return caller_resource_idResource;
            case "`nicknameReplierX`":
                return nicknameReplierX;
            case "`avatarCommenter`":
                return avatarCommenter;
            case "`idReplierX`":
                return idReplierX;
            case "`reply_idBeReply`":
                return reply_idBeReply;
            case "`idComment`":
                return idComment;
            case "`cntBeReply`":
                return cntBeReply;
            case "`stampBeReply`":
                return stampBeReply;
            case "`idReplier`":
                return idReplier;
            case "`idReplies`":
                return idReplies;
            case "`nameResource`":
                return nameResource;
            case "`caller_resource_typeResource`":
                return caller_resource_typeResource;
            case "`_id`":
                return _id;
            case "`uid`":
                return uid;
            case "`avatarReplier`":
                return avatarReplier;
            case "`idBeReplier`":
                return idBeReplier;
            case "`idBeReply`":
                return idBeReply;
            case "`avatarReplierX`":
                return avatarReplierX;
            case "`nicknameReplier`":
                return nicknameReplier;
            case "`offset_reply`":
                return offset_reply;
            case "`nicknameBeReplier`":
                return nicknameBeReplier;
            case "`urlResource`":
                return urlResource;
            case "`avatarBeReplier`":
                return avatarBeReplier;
            case "`idCommenter`":
                return idCommenter;
            case "`is_end`":
                return is_end;
            case "`cntComment`":
                return cntComment;
            // Any name that is not one of this table's 31 columns, such as a column of another
            // table, ends here with an exception instead of returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Returned with backticks, matching the quoting used in every SQL string of this class.
     */
    public final String getTableName() {
        return "`tGetNoticeReplies`";
    }

    /**
     * 32 placeholders: 31 in SET, `_id` included, plus the WHERE key; bindToUpdateStatement binds
     * the id at both index 1 and index 32, so the key is written back unchanged.
     */
    public final String getUpdateStatementQuery() {
        return "UPDATE `tGetNoticeReplies` SET `_id`=?,`is_end`=?,`offset_reply`=?,`idReplies`=?,`reply_idReplies`=?,`cntReplies`=?,`stampReplies`=?,`idReplier`=?,`nicknameReplier`=?,`avatarReplier`=?,`idBeReplier`=?,`nicknameBeReplier`=?,`avatarBeReplier`=?,`idBeReply`=?,`reply_idBeReply`=?,`cntBeReply`=?,`stampBeReply`=?,`idReplierX`=?,`nicknameReplierX`=?,`avatarReplierX`=?,`idComment`=?,`cntComment`=?,`stampComment`=?,`idCommenter`=?,`nicknameCommenter`=?,`avatarCommenter`=?,`caller_resource_typeResource`=?,`caller_resource_idResource`=?,`nameResource`=?,`urlResource`=?,`uid`=? WHERE `_id`=?";
    }

    /**
     * Puts `_id` first and then delegates to bindToInsertValues, so this map carries all 31
     * columns while the insert map carries only 30.
     */
    public final void bindToContentValues(ContentValues values, GetNoticeRepliesToDB db) {
        values.put("`_id`", Integer.valueOf(db.getId()));
        bindToInsertValues(values, db);
    }

    /**
     * Binds index 1, the only placeholder in getDeleteStatementQuery.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, GetNoticeRepliesToDB db) {
        statement.bindLong(1, db.getId());
    }

    /**
     * offset shifts every index: with offset 0 the values fill placeholders 1 to 30 of
     * getInsertStatementQuery, and with offset 1 (from bindToStatement) they fill 2 to 31 of
     * getCompiledStatementQuery after `_id`. Int getters go through bindLong, and string getters
     * through bindStringOrNull, which binds SQL NULL for a null value.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, GetNoticeRepliesToDB db, int offset) {
        statement.bindLong(1 + offset, db.getIs_end());
        statement.bindStringOrNull(2 + offset, db.getOffset_reply());
        statement.bindStringOrNull(3 + offset, db.getIdReplies());
        statement.bindStringOrNull(4 + offset, db.getReply_idReplies());
        statement.bindStringOrNull(5 + offset, db.getCntReplies());
        statement.bindLong(6 + offset, db.getStampReplies());
        statement.bindLong(7 + offset, db.getIdReplier());
        statement.bindStringOrNull(8 + offset, db.getNicknameReplier());
        statement.bindStringOrNull(9 + offset, db.getAvatarReplier());
        statement.bindLong(10 + offset, db.getIdBeReplier());
        statement.bindStringOrNull(11 + offset, db.getNicknameBeReplier());
        statement.bindStringOrNull(12 + offset, db.getAvatarBeReplier());
        statement.bindStringOrNull(13 + offset, db.getIdBeReply());
        statement.bindStringOrNull(14 + offset, db.getReply_idBeReply());
        statement.bindStringOrNull(15 + offset, db.getCntBeReply());
        statement.bindLong(16 + offset, db.getStampBeReply());
        statement.bindLong(17 + offset, db.getIdReplierX());
        statement.bindStringOrNull(18 + offset, db.getNicknameReplierX());
        statement.bindStringOrNull(19 + offset, db.getAvatarReplierX());
        statement.bindStringOrNull(20 + offset, db.getIdComment());
        statement.bindStringOrNull(21 + offset, db.getCntComment());
        statement.bindLong(22 + offset, db.getStampComment());
        statement.bindLong(23 + offset, db.getIdCommenter());
        statement.bindStringOrNull(24 + offset, db.getNicknameCommenter());
        statement.bindStringOrNull(25 + offset, db.getAvatarCommenter());
        statement.bindStringOrNull(26 + offset, db.getCaller_resource_typeResource());
        statement.bindLong(27 + offset, db.getCaller_resource_idResource());
        statement.bindStringOrNull(28 + offset, db.getNameResource());
        statement.bindStringOrNull(29 + offset, db.getUrlResource());
        statement.bindStringOrNull(30 + offset, db.getUid());
    }

    /**
     * Keys are the backticked column names; int fields are boxed with Integer.valueOf, and string
     * fields are stored as given, null included.
     */
    public final void bindToInsertValues(ContentValues values, GetNoticeRepliesToDB db) {
        values.put("`is_end`", Integer.valueOf(db.getIs_end()));
        values.put("`offset_reply`", db.getOffset_reply());
        values.put("`idReplies`", db.getIdReplies());
        values.put("`reply_idReplies`", db.getReply_idReplies());
        values.put("`cntReplies`", db.getCntReplies());
        values.put("`stampReplies`", Integer.valueOf(db.getStampReplies()));
        values.put("`idReplier`", Integer.valueOf(db.getIdReplier()));
        values.put("`nicknameReplier`", db.getNicknameReplier());
        values.put("`avatarReplier`", db.getAvatarReplier());
        values.put("`idBeReplier`", Integer.valueOf(db.getIdBeReplier()));
        values.put("`nicknameBeReplier`", db.getNicknameBeReplier());
        values.put("`avatarBeReplier`", db.getAvatarBeReplier());
        values.put("`idBeReply`", db.getIdBeReply());
        values.put("`reply_idBeReply`", db.getReply_idBeReply());
        values.put("`cntBeReply`", db.getCntBeReply());
        values.put("`stampBeReply`", Integer.valueOf(db.getStampBeReply()));
        values.put("`idReplierX`", Integer.valueOf(db.getIdReplierX()));
        values.put("`nicknameReplierX`", db.getNicknameReplierX());
        values.put("`avatarReplierX`", db.getAvatarReplierX());
        values.put("`idComment`", db.getIdComment());
        values.put("`cntComment`", db.getCntComment());
        values.put("`stampComment`", Integer.valueOf(db.getStampComment()));
        values.put("`idCommenter`", Integer.valueOf(db.getIdCommenter()));
        values.put("`nicknameCommenter`", db.getNicknameCommenter());
        values.put("`avatarCommenter`", db.getAvatarCommenter());
        values.put("`caller_resource_typeResource`", db.getCaller_resource_typeResource());
        values.put("`caller_resource_idResource`", Integer.valueOf(db.getCaller_resource_idResource()));
        values.put("`nameResource`", db.getNameResource());
        values.put("`urlResource`", db.getUrlResource());
        values.put("`uid`", db.getUid());
    }

    /**
     * Fills getCompiledStatementQuery: the id at index 1, then the 30 other columns moved up by
     * one through offset 1. For example, is_end lands at 1 + 1 = 2.
     */
    public final void bindToStatement(DatabaseStatement statement, GetNoticeRepliesToDB db) {
        statement.bindLong(1, db.getId());
        bindToInsertStatement(statement, db, 1);
    }

    /**
     * Indexes are written out here instead of going through bindToInsertStatement: 1 to 31 follow
     * the SET order of getUpdateStatementQuery, with the id at 1 and uid at 31.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, GetNoticeRepliesToDB db) {
        statement.bindLong(1, db.getId());
        statement.bindLong(2, db.getIs_end());
        statement.bindStringOrNull(3, db.getOffset_reply());
        statement.bindStringOrNull(4, db.getIdReplies());
        statement.bindStringOrNull(5, db.getReply_idReplies());
        statement.bindStringOrNull(6, db.getCntReplies());
        statement.bindLong(7, db.getStampReplies());
        statement.bindLong(8, db.getIdReplier());
        statement.bindStringOrNull(9, db.getNicknameReplier());
        statement.bindStringOrNull(10, db.getAvatarReplier());
        statement.bindLong(11, db.getIdBeReplier());
        statement.bindStringOrNull(12, db.getNicknameBeReplier());
        statement.bindStringOrNull(13, db.getAvatarBeReplier());
        statement.bindStringOrNull(14, db.getIdBeReply());
        statement.bindStringOrNull(15, db.getReply_idBeReply());
        statement.bindStringOrNull(16, db.getCntBeReply());
        statement.bindLong(17, db.getStampBeReply());
        statement.bindLong(18, db.getIdReplierX());
        statement.bindStringOrNull(19, db.getNicknameReplierX());
        statement.bindStringOrNull(20, db.getAvatarReplierX());
        statement.bindStringOrNull(21, db.getIdComment());
        statement.bindStringOrNull(22, db.getCntComment());
        statement.bindLong(23, db.getStampComment());
        statement.bindLong(24, db.getIdCommenter());
        statement.bindStringOrNull(25, db.getNicknameCommenter());
        statement.bindStringOrNull(26, db.getAvatarCommenter());
        statement.bindStringOrNull(27, db.getCaller_resource_typeResource());
        statement.bindLong(28, db.getCaller_resource_idResource());
        statement.bindStringOrNull(29, db.getNameResource());
        statement.bindStringOrNull(30, db.getUrlResource());
        statement.bindStringOrNull(31, db.getUid());
        // Index 32 is the WHERE `_id`=? placeholder; without it the update would have an unbound
        // key.
        statement.bindLong(32, db.getId());
    }

    /**
     * An id of 0 or below counts as never saved and returns false without touching the database,
     * because the && stops first. For a positive id it counts rows matching
     * getPrimaryConditionClause, so a model with id 7 exists only if a row with `_id` 7 is
     * present.
     */
    public final boolean exists(GetNoticeRepliesToDB db, DatabaseWrapper wrapper) {
        return (db.getId() > 0 && SQLite.selectCountOf().from(GetNoticeRepliesToDB.class).where(getPrimaryConditionClause(db)).hasData(wrapper));
    }

    /**
     * Boxes the int key as a Number; it is read from the same field that updateAutoIncrement
     * writes.
     */
    public final Number getAutoIncrementingId(GetNoticeRepliesToDB db) {
        return Integer.valueOf(db.getId());
    }

    /**
     * Builds the single condition `_id` = model id, which exists uses and DBFlow applies when it
     * targets this model's row.
     */
    public final OperatorGroup getPrimaryConditionClause(GetNoticeRepliesToDB db) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(_id.eq(Integer.valueOf(db.getId())));
        return operatorGroup;
    }

    /**
     * Columns are looked up by name, so the cursor's column order does not matter. The OrDefault
     * reads fall back when a column is missing or NULL: 0 for the int fields and null for the
     * string fields.
     */
    public final void loadFromCursor(FlowCursor cursor, GetNoticeRepliesToDB db) {
        db.setId(cursor.getIntOrDefault("_id"));
        db.setIs_end(cursor.getIntOrDefault("is_end"));
        db.setOffset_reply(cursor.getStringOrDefault("offset_reply"));
        db.setIdReplies(cursor.getStringOrDefault("idReplies"));
        db.setReply_idReplies(cursor.getStringOrDefault("reply_idReplies"));
        db.setCntReplies(cursor.getStringOrDefault("cntReplies"));
        db.setStampReplies(cursor.getIntOrDefault("stampReplies"));
        db.setIdReplier(cursor.getIntOrDefault("idReplier"));
        db.setNicknameReplier(cursor.getStringOrDefault("nicknameReplier"));
        db.setAvatarReplier(cursor.getStringOrDefault("avatarReplier"));
        db.setIdBeReplier(cursor.getIntOrDefault("idBeReplier"));
        db.setNicknameBeReplier(cursor.getStringOrDefault("nicknameBeReplier"));
        db.setAvatarBeReplier(cursor.getStringOrDefault("avatarBeReplier"));
        db.setIdBeReply(cursor.getStringOrDefault("idBeReply"));
        db.setReply_idBeReply(cursor.getStringOrDefault("reply_idBeReply"));
        db.setCntBeReply(cursor.getStringOrDefault("cntBeReply"));
        db.setStampBeReply(cursor.getIntOrDefault("stampBeReply"));
        db.setIdReplierX(cursor.getIntOrDefault("idReplierX"));
        db.setNicknameReplierX(cursor.getStringOrDefault("nicknameReplierX"));
        db.setAvatarReplierX(cursor.getStringOrDefault("avatarReplierX"));
        db.setIdComment(cursor.getStringOrDefault("idComment"));
        db.setCntComment(cursor.getStringOrDefault("cntComment"));
        db.setStampComment(cursor.getIntOrDefault("stampComment"));
        db.setIdCommenter(cursor.getIntOrDefault("idCommenter"));
        db.setNicknameCommenter(cursor.getStringOrDefault("nicknameCommenter"));
        db.setAvatarCommenter(cursor.getStringOrDefault("avatarCommenter"));
        db.setCaller_resource_typeResource(cursor.getStringOrDefault("caller_resource_typeResource"));
        db.setCaller_resource_idResource(cursor.getIntOrDefault("caller_resource_idResource"));
        db.setNameResource(cursor.getStringOrDefault("nameResource"));
        db.setUrlResource(cursor.getStringOrDefault("urlResource"));
        db.setUid(cursor.getStringOrDefault("uid"));
    }

    /**
     * Gives DBFlow an empty model to fill through loadFromCursor when it turns query rows into
     * objects.
     */
    public final GetNoticeRepliesToDB newInstance() {
        return new GetNoticeRepliesToDB();
    }

    /**
     * Called by the autoincrement saver after an insert; intValue narrows the returned key to the
     * model's int id.
     */
    public final void updateAutoIncrement(GetNoticeRepliesToDB db, Number number) {
        db.setId(number.intValue());
    }
}
