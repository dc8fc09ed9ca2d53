/*
 * Maps SubscribeEditor objects to rows of the tSubscribeEditors SQLite table through DBFlow's
 * ModelAdapter, with the columns _id, tagName and index. Unlike the tag tables, _id is a plain
 * INTEGER primary key with no AUTOINCREMENT, so the model must carry its own key before it is
 * written. The insert, update and delete strings and their bind methods share the column order
 * _id, tagName, index. Every lookup, update and delete matches on _id.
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

public final class SubscribeEditor_Table extends ModelAdapter<SubscribeEditor> {
    public static final Property<Integer> _id = new Property(SubscribeEditor.class, "_id");
    public static final Property<String> tagName = new Property(SubscribeEditor.class, "tagName");
    public static final Property<Integer> index = new Property(SubscribeEditor.class, "index");
    /**
     * Order matches the creation query; the same array instance is returned by
     * getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, tagName, index};

    public SubscribeEditor_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<SubscribeEditor> getModelClass() {
        return SubscribeEditor.class;
    }

    public final Property getProperty(String str) {
        // After backtick quoting, only the three exact column names resolve; any other name throws
        // IllegalArgumentException.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`_id`":
                return _id;
            case "`tagName`":
                return tagName;
            case "`index`":
                return index;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final String getTableName() {
        return "`tSubscribeEditors`";
    }

    public final String getCreationQuery() {
        // index is always written in backticks because INDEX is an SQL keyword; since _id is the
        // single INTEGER primary key, inserting a second row with the same _id breaks that key.
        return "CREATE TABLE IF NOT EXISTS `tSubscribeEditors`(`_id` INTEGER, `tagName` TEXT, `index` INTEGER, PRIMARY KEY(`_id`))";
    }

    public final String getCompiledStatementQuery() {
        // Includes _id because the key is supplied by the model rather than generated.
        return "INSERT INTO `tSubscribeEditors`(`_id`,`tagName`,`index`) VALUES (?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // Four slots: three SET values in column order, then the current _id for the WHERE clause.
        return "UPDATE `tSubscribeEditors` SET `_id`=?,`tagName`=?,`index`=? WHERE `_id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tSubscribeEditors` WHERE `_id`=?";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void loadFromCursor(FlowCursor flowCursor, SubscribeEditor subscribeEditor) {
        subscribeEditor.setId(flowCursor.getIntOrDefault("_id"));
        // The tagName column maps to the model's name accessors, not to a field of the same name.
        subscribeEditor.setName(flowCursor.getStringOrDefault("tagName"));
        subscribeEditor.setIndex(flowCursor.getIntOrDefault("index"));
    }

    /**
     * With i = 0 the values fill slots 1 to 3 of the compiled insert query in column order.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SubscribeEditor subscribeEditor, int i) {
        databaseStatement.bindLong(i + 1, subscribeEditor.getId());
        // A null name is bound as SQL NULL.
        databaseStatement.bindStringOrNull(i + 2, subscribeEditor.getName());
        databaseStatement.bindLong(i + 3, subscribeEditor.getIndex());
    }

    /**
     * Unlike the tag tables, the key _id is part of the insert values, because it is never
     * generated here.
     */
    public final void bindToInsertValues(ContentValues contentValues, SubscribeEditor subscribeEditor) {
        contentValues.put("`_id`", Integer.valueOf(subscribeEditor.getId()));
        contentValues.put("`tagName`", subscribeEditor.getName());
        contentValues.put("`index`", Integer.valueOf(subscribeEditor.getIndex()));
    }

    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SubscribeEditor subscribeEditor) {
        databaseStatement.bindLong(1, subscribeEditor.getId());
        databaseStatement.bindStringOrNull(2, subscribeEditor.getName());
        databaseStatement.bindLong(3, subscribeEditor.getIndex());
        // _id is bound twice, as the new value in slot 1 and as the WHERE match in slot 4.
        databaseStatement.bindLong(4, subscribeEditor.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SubscribeEditor subscribeEditor) {
        databaseStatement.bindLong(1, subscribeEditor.getId());
    }

    public final boolean exists(SubscribeEditor subscribeEditor, DatabaseWrapper databaseWrapper) {
        // No key-range guard here: even an _id of 0 or below triggers the count query.
        return SQLite.selectCountOf().from(SubscribeEditor.class).where(getPrimaryConditionClause(subscribeEditor)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(SubscribeEditor subscribeEditor) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches one row by _id, the table's only key column.
        clause.and(_id.eq(Integer.valueOf(subscribeEditor.getId())));
        return clause;
    }

    public final SubscribeEditor newInstance() {
        return new SubscribeEditor();
    }
}
