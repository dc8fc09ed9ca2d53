/*
 * Maps SubNewTag objects to rows of the tSubNewTag SQLite table through DBFlow's ModelAdapter. The
 * static properties name the columns, the query strings create, insert, update and delete rows,
 * and the bind methods copy model fields into statement slots or ContentValues in the column order
 * those strings declare. The tid column is the autoincrementing key, so plain inserts leave it out
 * and let SQLite assign it. Updates, deletes, existence checks and the primary condition all match
 * on tid, and loadFromCursor copies a row back into a model.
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

public final class SubNewTag_Table extends ModelAdapter<SubNewTag> {
    public static final Property<Integer> tid = new Property(SubNewTag.class, "tid");
    public static final Property<Integer> _id = new Property(SubNewTag.class, "_id");
    public static final Property<Long> subTime = new Property(SubNewTag.class, "subTime");
    public static final Property<String> isSynchronous = new Property(SubNewTag.class, "isSynchronous");
    /**
     * Order matches the creation query, and getAllColumnProperties returns this same shared array
     * rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid, _id, subTime, isSynchronous};

    public SubNewTag_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<SubNewTag> getModelClass() {
        return SubNewTag.class;
    }

    public final String getTableName() {
        return "`tSubNewTag`";
    }

    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so "tid" and "`tid`" reach the same case;
        // the match is exact and case-sensitive, and any other name throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`tid`":
                return tid;
            case "`_id`":
                return _id;
            case "`subTime`":
                return subTime;
            case "`isSynchronous`":
                return isSynchronous;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getAutoIncrementingColumnName() {
        return "tid";
    }

    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tSubNewTag`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `subTime` INTEGER, `isSynchronous` TEXT)";
    }

    public final String getInsertStatementQuery() {
        // Leaves tid out so SQLite picks the next AUTOINCREMENT value; bindToInsertStatement fills
        // these three slots when called with offset 0.
        return "INSERT INTO `tSubNewTag`(`_id`,`subTime`,`isSynchronous`) VALUES (?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        // Carries tid in the first slot; bindToStatement binds it at position 1 and then reuses
        // bindToInsertStatement with offset 1 for the other three.
        return "INSERT INTO `tSubNewTag`(`tid`,`_id`,`subTime`,`isSynchronous`) VALUES (?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // Five slots: the first four set every column, tid included, and the fifth selects the row
        // by its current tid.
        return "UPDATE `tSubNewTag` SET `tid`=?,`_id`=?,`subTime`=?,`isSynchronous`=? WHERE `tid`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tSubNewTag` WHERE `tid`=?";
    }

    public final void updateAutoIncrement(SubNewTag subNewTag, Number number) {
        // Writes the database-assigned key back onto the model; intValue narrows the Number to an
        // int.
        subNewTag.setTid(number.intValue());
    }

    public final Number getAutoIncrementingId(SubNewTag subNewTag) {
        return subNewTag.getTid();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void loadFromCursor(FlowCursor flowCursor, SubNewTag subNewTag) {
        subNewTag.setTid(flowCursor.getIntOrDefault("tid"));
        subNewTag.setId(flowCursor.getIntOrDefault("_id"));
        subNewTag.setSubTime(flowCursor.getLongOrDefault("subTime"));
        // isSynchronous is read and written as a public field, not through an accessor, and stays
        // a String to match the TEXT column.
        subNewTag.isSynchronous = flowCursor.getStringOrDefault("isSynchronous");
    }

    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SubNewTag subNewTag, int i) {
        // Slots are offset by i: with i = 0 the values fill slots 1 to 3 of the insert query, with
        // i = 1 slots 2 to 4 of the compiled query.
        databaseStatement.bindLong(i + 1, subNewTag.getId());
        databaseStatement.bindLong(i + 2, subNewTag.getSubTime());
        // bindStringOrNull binds SQL NULL when the field is null, so an unset isSynchronous is
        // stored as NULL.
        databaseStatement.bindStringOrNull(i + 3, subNewTag.isSynchronous);
    }

    public final void bindToContentValues(ContentValues contentValues, SubNewTag subNewTag) {
        // Adds tid and then delegates, so these ContentValues hold all four columns while
        // bindToInsertValues alone holds three.
        contentValues.put("`tid`", Integer.valueOf(subNewTag.getTid()));
        bindToInsertValues(contentValues, subNewTag);
    }

    public final void bindToInsertValues(ContentValues contentValues, SubNewTag subNewTag) {
        contentValues.put("`_id`", Integer.valueOf(subNewTag.getId()));
        contentValues.put("`subTime`", Long.valueOf(subNewTag.getSubTime()));
        contentValues.put("`isSynchronous`", subNewTag.isSynchronous);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, SubNewTag subNewTag) {
        databaseStatement.bindLong(1, subNewTag.getTid());
        bindToInsertStatement(databaseStatement, subNewTag, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SubNewTag subNewTag) {
        databaseStatement.bindLong(1, subNewTag.getTid());
        databaseStatement.bindLong(2, subNewTag.getId());
        databaseStatement.bindLong(3, subNewTag.getSubTime());
        databaseStatement.bindStringOrNull(4, subNewTag.isSynchronous);
        // tid is bound twice, once as the new value and once for the WHERE match, so the key
        // itself is rewritten to the same value.
        databaseStatement.bindLong(5, subNewTag.getTid());
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SubNewTag subNewTag) {
        databaseStatement.bindLong(1, subNewTag.getTid());
    }

    public final boolean exists(SubNewTag subNewTag, DatabaseWrapper databaseWrapper) {
        // A tid of 0 or below counts as not yet saved and returns false without a query, because
        // && short-circuits; otherwise rows matching tid are counted.
        return subNewTag.getTid() > 0 && SQLite.selectCountOf().from(SubNewTag.class).where(getPrimaryConditionClause(subNewTag)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(SubNewTag subNewTag) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(tid.eq(Integer.valueOf(subNewTag.getTid())));
        return clause;
    }

    public final SubNewTag newInstance() {
        return new SubNewTag();
    }

    public final ModelSaver<SubNewTag> createSingleModelSaver() {
        // Pairs with updateAutoIncrement and getAutoIncrementingId above to keep the model's tid
        // in step with the database key.
        return new AutoIncrementModelSaver();
    }
}
