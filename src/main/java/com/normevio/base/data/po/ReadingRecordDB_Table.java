/*
 * Maps ReadingRecordDB objects to rows of the SQLite table tReadingRecord through DBFlow's
 * ModelAdapter. The static Property objects name the four columns for query building, and fixed
 * SQL strings define the create, insert, update and delete statements. The bind methods fill those
 * statements' placeholders from the model's getters, and loadFromCursor copies a row back into a
 * model. The _id column is an autoincrement key, so the plain insert leaves it out and the saver
 * writes the generated row id back through updateAutoIncrement. Each bind method's placeholder
 * order must match the column order of the SQL string it serves.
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

public final class ReadingRecordDB_Table extends ModelAdapter<ReadingRecordDB> {
    /**
     * Primary Key
     */
    public static final Property<Integer> _id =
            new Property<Integer>(ReadingRecordDB.class, "_id");

    public static final Property<Long> read_id =
            new Property<Long>(ReadingRecordDB.class, "read_id");

    public static final Property<String> read_url =
            new Property<String>(ReadingRecordDB.class, "read_url");

    public static final Property<Integer> type =
            new Property<Integer>(ReadingRecordDB.class, "type");

    /**
     * Columns in table order, the same order used by getCompiledStatementQuery and loadFromCursor;
     * getAllColumnProperties returns this array as is.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{_id, read_id, read_url, type};

    public ReadingRecordDB_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<ReadingRecordDB> getModelClass() {
        return ReadingRecordDB.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Wraps a bare name in backticks so that both "read_id" and "`read_id`" reach the same
        // case; any name outside these four columns throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`": {
                return _id;
            }
            case "`read_id`": {
                return read_id;
            }
            case "`read_url`": {
                return read_url;
            }
            case "`type`": {
                return type;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling"
                        + " the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(ReadingRecordDB model, Number id) {
        // Receives the row id SQLite generated for an insert and narrows it to int to fit the
        // model's int id.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ReadingRecordDB model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ReadingRecordDB model, int start) {
        // The offset from start lets one method serve two statements: with start 0 it fills
        // placeholders 1 to 3 of the three-column insert, and with start 1 (from bindToStatement)
        // it fills 2 to 4 after _id at 1.
        statement.bindLong(start + 1, model.getReadId());
        // A null URL is bound as SQL NULL rather than failing.
        statement.bindStringOrNull(start + 2, model.getReadUrl());
        statement.bindLong(start + 3, model.getType());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, ReadingRecordDB model) {
        // Puts _id first and then reuses bindToInsertValues, so this set carries all four columns
        // while the insert values leave _id for SQLite to assign.
        contentValues.put("`_id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ReadingRecordDB model) {
        values.put("`read_id`", model.getReadId());
        values.put("`read_url`", model.getReadUrl());
        values.put("`type`", model.getType());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ReadingRecordDB model) {
        // Placeholder 1 is _id in getCompiledStatementQuery; the insert binding then shifts the
        // other three columns to placeholders 2 to 4.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ReadingRecordDB model) {
        // Fills the five placeholders of getUpdateStatementQuery: 1 to 4 are the SET values,
        // including _id itself, and 5 is the WHERE key. Both carry the same id, so an update never
        // moves a row to another key.
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getReadId());
        statement.bindStringOrNull(3, model.getReadUrl());
        statement.bindLong(4, model.getType());
        statement.bindLong(5, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ReadingRecordDB model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final boolean exists(ReadingRecordDB model, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false without querying, because a model that was never
        // inserted still has id 0. Otherwise a count query with the _id clause checks that the row
        // is still in the table.
        return model.getId() > 0
        && SQLite.selectCountOf()
            .from(ReadingRecordDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ReadingRecordDB model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on _id alone, the table's only key.
        clause.and(_id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits _id so that SQLite's AUTOINCREMENT assigns it; pairs with bindToInsertStatement at
        // start 0.
        return "INSERT INTO `tReadingRecord`(`read_id`,`read_url`,`type`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes _id for a model whose id is already set; pairs with bindToStatement.
        return "INSERT INTO `tReadingRecord`(`_id`,`read_id`,`read_url`,`type`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tReadingRecord` SET `_id`=?,`read_id`=?,`read_url`=?,`type`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tReadingRecord` WHERE `_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`tReadingRecord`";
    }

    @Override
    public final ReadingRecordDB newInstance() {
        return new ReadingRecordDB();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes creation harmless when the table is already there, and AUTOINCREMENT
        // stops SQLite from reusing the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `tReadingRecord`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `read_id` INTEGER, `read_url` TEXT, `type` INTEGER)";
    }

    @Override
    public final ModelSaver<ReadingRecordDB> createSingleModelSaver() {
        // Uses the autoincrement-aware saver, which hands generated ids back through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<ReadingRecordDB>();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ReadingRecordDB model) {
        // Reads each value by column name, so the cursor's column order does not matter. The
        // OrDefault getters give 0 or null when a column is absent or NULL.
        model.setId(cursor.getIntOrDefault("_id"));
        model.setReadId(cursor.getLongOrDefault("read_id"));
        model.setReadUrl(cursor.getStringOrDefault("read_url"));
        model.setType(cursor.getIntOrDefault("type"));
    }
}
