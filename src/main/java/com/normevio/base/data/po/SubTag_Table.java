/*
 * Maps SubTag objects to rows of the tSubTag SQLite table through DBFlow's ModelAdapter, with one
 * more column, type, than the tSubNewTag mapping. Column properties, fixed SQL strings and bind
 * methods must agree on one column order: tid, _id, type, subTime, isSynchronous. tid is the
 * AUTOINCREMENT key, left out of plain inserts and used as the sole match for updates, deletes,
 * existence checks and the primary condition. loadFromCursor reads the same five columns back into
 * a model.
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

public final class SubTag_Table extends ModelAdapter<SubTag> {
    public static final Property<Integer> tid = new Property(SubTag.class, "tid");
    public static final Property<Integer> _id = new Property(SubTag.class, "_id");
    public static final Property<Integer> type = new Property(SubTag.class, "type");
    public static final Property<Long> subTime = new Property(SubTag.class, "subTime");
    public static final Property<String> isSynchronous = new Property(SubTag.class, "isSynchronous");
    /**
     * Same order as the creation query; the array is shared, since getAllColumnProperties returns
     * it directly.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid, _id, type, subTime, isSynchronous};

    public SubTag_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<SubTag> getModelClass() {
        return SubTag.class;
    }

    public final String getTableName() {
        return "`tSubTag`";
    }

    public final Property getProperty(String str) {
        // Bare names get backticks first, so "type" and "`type`" both resolve; names from other
        // tables, or with different letter case, throw IllegalArgumentException.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`tid`":
                return tid;
            case "`_id`":
                return _id;
            case "`type`":
                return type;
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
        return "CREATE TABLE IF NOT EXISTS `tSubTag`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `type` INTEGER, `subTime` INTEGER, `isSynchronous` TEXT)";
    }

    public final String getInsertStatementQuery() {
        // Four slots without tid, filled by bindToInsertStatement with offset 0; SQLite then
        // assigns tid.
        return "INSERT INTO `tSubTag`(`_id`,`type`,`subTime`,`isSynchronous`) VALUES (?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        // Five slots starting with tid; bindToStatement fills slot 1 itself and passes offset 1 so
        // the remaining four shift to slots 2 to 5.
        return "INSERT INTO `tSubTag`(`tid`,`_id`,`type`,`subTime`,`isSynchronous`) VALUES (?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // Six slots: five SET values in column order, then the current tid for the WHERE clause.
        return "UPDATE `tSubTag` SET `tid`=?,`_id`=?,`type`=?,`subTime`=?,`isSynchronous`=? WHERE `tid`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tSubTag` WHERE `tid`=?";
    }

    public final void updateAutoIncrement(SubTag subTag, Number number) {
        // Called with the new key after an insert; the Number is narrowed to an int by intValue.
        subTag.setTid(number.intValue());
    }

    public final Number getAutoIncrementingId(SubTag subTag) {
        return subTag.getTid();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void loadFromCursor(FlowCursor flowCursor, SubTag subTag) {
        subTag.setTid(flowCursor.getIntOrDefault("tid"));
        subTag.setId(flowCursor.getIntOrDefault("_id"));
        subTag.setType(flowCursor.getIntOrDefault("type"));
        subTag.setSubTime(flowCursor.getLongOrDefault("subTime"));
        // Reads into the public isSynchronous field directly; the other four columns go through
        // setters.
        subTag.isSynchronous = flowCursor.getStringOrDefault("isSynchronous");
    }

    /**
     * Each value sits at i plus its position after tid; with i = 1, _id goes to slot 2, type to 3,
     * subTime to 4 and isSynchronous to 5, matching the compiled query.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SubTag subTag, int i) {
        databaseStatement.bindLong(i + 1, subTag.getId());
        databaseStatement.bindLong(i + 2, subTag.getType());
        databaseStatement.bindLong(i + 3, subTag.getSubTime());
        // A null isSynchronous becomes SQL NULL instead of raising an error.
        databaseStatement.bindStringOrNull(i + 4, subTag.isSynchronous);
    }

    public final void bindToContentValues(ContentValues contentValues, SubTag subTag) {
        // tid is added only here; bindToInsertValues leaves it out so an insert from those values
        // lets SQLite assign the key.
        contentValues.put("`tid`", Integer.valueOf(subTag.getTid()));
        bindToInsertValues(contentValues, subTag);
    }

    public final void bindToInsertValues(ContentValues contentValues, SubTag subTag) {
        contentValues.put("`_id`", Integer.valueOf(subTag.getId()));
        contentValues.put("`type`", Integer.valueOf(subTag.getType()));
        contentValues.put("`subTime`", Long.valueOf(subTag.getSubTime()));
        // ContentValues keys keep the backticks used in the SQL strings.
        contentValues.put("`isSynchronous`", subTag.isSynchronous);
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, SubTag subTag) {
        databaseStatement.bindLong(1, subTag.getTid());
        bindToInsertStatement(databaseStatement, subTag, 1);
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SubTag subTag) {
        databaseStatement.bindLong(1, subTag.getTid());
        databaseStatement.bindLong(2, subTag.getId());
        databaseStatement.bindLong(3, subTag.getType());
        databaseStatement.bindLong(4, subTag.getSubTime());
        databaseStatement.bindStringOrNull(5, subTag.isSynchronous);
        // Slot 6 repeats tid as the WHERE match; if the model's tid names no row, nothing is
        // updated.
        databaseStatement.bindLong(6, subTag.getTid());
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SubTag subTag) {
        databaseStatement.bindLong(1, subTag.getTid());
    }

    public final boolean exists(SubTag subTag, DatabaseWrapper databaseWrapper) {
        // Returns false at once for a tid of 0 or below, skipping the count query; for a positive
        // tid it asks whether any row has that tid.
        return subTag.getTid() > 0 && SQLite.selectCountOf().from(SubTag.class).where(getPrimaryConditionClause(subTag)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(SubTag subTag) {
        OperatorGroup clause = OperatorGroup.clause();
        // The condition uses tid alone, the table's only key column.
        clause.and(tid.eq(Integer.valueOf(subTag.getTid())));
        return clause;
    }

    public final SubTag newInstance() {
        return new SubTag();
    }

    public final ModelSaver<SubTag> createSingleModelSaver() {
        // The autoincrement saver relies on getAutoIncrementingId and updateAutoIncrement to read
        // and set tid.
        return new AutoIncrementModelSaver();
    }
}
