/*
 * Maps RecommendTags objects to rows of the SQLite table tRecommendTags through DBFlow's
 * ModelAdapter. The static Property objects name the thirteen columns for typed queries, and fixed
 * SQL strings define the create, insert, update and delete statements. The bind methods fill those
 * statements' placeholders from the model in the same column order, and loadFromCursor copies a
 * row back. The tid column is the autoincrement key: plain inserts leave it out, and the saver
 * writes the generated id back through updateAutoIncrement. The _id column holds the model's id
 * field as ordinary data.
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

public final class RecommendTags_Table extends ModelAdapter<RecommendTags> {
    /**
     * Primary Key
     */
    public static final Property<Integer> tid =
            new Property<Integer>(RecommendTags.class, "tid");

    /**
     * Column for the model's id field, separate from the tid key; it has no unique constraint, so
     * a query on it can match many rows.
     */
    public static final Property<Integer> _id =
            new Property<Integer>(RecommendTags.class, "_id");

    public static final Property<Integer> type =
            new Property<Integer>(RecommendTags.class, "type");

    /**
     * order is an SQL keyword, which is one reason every statement here wraps column names in
     * backticks.
     */
    public static final Property<Integer> order =
            new Property<Integer>(RecommendTags.class, "order");

    public static final Property<String> name =
            new Property<String>(RecommendTags.class, "name");

    public static final Property<String> time =
            new Property<String>(RecommendTags.class, "time");

    public static final Property<Long> newTime =
            new Property<Long>(RecommendTags.class, "newTime");

    public static final Property<String> image =
            new Property<String>(RecommendTags.class, "image");

    public static final Property<Integer> isSubscribed =
            new Property<Integer>(RecommendTags.class, "isSubscribed");

    public static final Property<Integer> flag =
            new Property<Integer>(RecommendTags.class, "flag");

    public static final Property<String> kind =
            new Property<String>(RecommendTags.class, "kind");

    public static final Property<String> tagArticleTitle =
            new Property<String>(RecommendTags.class, "tagArticleTitle");

    public static final Property<String> isSynchronous =
            new Property<String>(RecommendTags.class, "isSynchronous");

    /**
     * Columns in table order, matching getCompiledStatementQuery, bindToUpdateStatement and
     * loadFromCursor; getAllColumnProperties returns this array as is.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid, _id, type, order, name, time, newTime, image, isSubscribed, flag, kind, tagArticleTitle, isSynchronous};

    public RecommendTags_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Class<RecommendTags> getModelClass() {
        return RecommendTags.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Wraps a bare name in backticks so that "order" and "`order`" both reach the same case;
        // any name outside these thirteen columns throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`tid`": {
                return tid;
            }
            case "`_id`": {
                return _id;
            }
            case "`type`": {
                return type;
            }
            case "`order`": {
                return order;
            }
            case "`name`": {
                return name;
            }
            case "`time`": {
                return time;
            }
            case "`newTime`": {
                return newTime;
            }
            case "`image`": {
                return image;
            }
            case "`isSubscribed`": {
                return isSubscribed;
            }
            case "`flag`": {
                return flag;
            }
            case "`kind`": {
                return kind;
            }
            case "`tagArticleTitle`": {
                return tagArticleTitle;
            }
            case "`isSynchronous`": {
                return isSynchronous;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling"
                        + " the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(RecommendTags model, Number id) {
        // Receives the row id SQLite generated for an insert and narrows it to int to fit the
        // model's int tid.
        model.setTid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(RecommendTags model) {
        return model.getTid();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // The key column is tid, not _id, even though _id is also a column of this table.
        return "tid";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, RecommendTags model, int start) {
        // With start 0 this fills placeholders 1 to 12 of the insert without tid. With start 1
        // (from bindToStatement) it fills 2 to 13 after tid at 1. For example, name goes to
        // placeholder 4 in the first case and 5 in the second.
        statement.bindLong(start + 1, model.getId());
        statement.bindLong(start + 2, model.getType());
        statement.bindLong(start + 3, model.getOrder());
        statement.bindStringOrNull(start + 4, model.getName());
        statement.bindStringOrNull(start + 5, model.getTime());
        statement.bindLong(start + 6, model.getNewTime());
        statement.bindStringOrNull(start + 7, model.getImage());
        statement.bindLong(start + 8, model.getIsSubscribed());
        statement.bindLong(start + 9, model.getFlag());
        statement.bindStringOrNull(start + 10, model.getKind());
        statement.bindStringOrNull(start + 11, model.getTagArticleTitle());
        // Reads the public field directly; bindStringOrNull binds SQL NULL when it is null, as for
        // the other text columns.
        statement.bindStringOrNull(start + 12, model.isSynchronous);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, RecommendTags model) {
        // Adds tid first and then reuses bindToInsertValues, so this set has all thirteen columns
        // while the insert values leave tid for SQLite to assign.
        contentValues.put("`tid`", model.getTid());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, RecommendTags model) {
        values.put("`_id`", model.getId());
        values.put("`type`", model.getType());
        values.put("`order`", model.getOrder());
        values.put("`name`", model.getName());
        values.put("`time`", model.getTime());
        values.put("`newTime`", model.getNewTime());
        values.put("`image`", model.getImage());
        values.put("`isSubscribed`", model.getIsSubscribed());
        values.put("`flag`", model.getFlag());
        values.put("`kind`", model.getKind());
        values.put("`tagArticleTitle`", model.getTagArticleTitle());
        // Like the insert statement, this reads the public field directly instead of a getter.
        values.put("`isSynchronous`", model.isSynchronous);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, RecommendTags model) {
        // Placeholder 1 is tid in getCompiledStatementQuery, and the remaining twelve columns
        // shift to 2 to 13.
        statement.bindLong(1, model.getTid());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, RecommendTags model) {
        // Fills the fourteen placeholders of getUpdateStatementQuery: 1 to 13 are the SET values
        // in column order, starting with tid itself.
        statement.bindLong(1, model.getTid());
        statement.bindLong(2, model.getId());
        statement.bindLong(3, model.getType());
        statement.bindLong(4, model.getOrder());
        statement.bindStringOrNull(5, model.getName());
        statement.bindStringOrNull(6, model.getTime());
        statement.bindLong(7, model.getNewTime());
        statement.bindStringOrNull(8, model.getImage());
        statement.bindLong(9, model.getIsSubscribed());
        statement.bindLong(10, model.getFlag());
        statement.bindStringOrNull(11, model.getKind());
        statement.bindStringOrNull(12, model.getTagArticleTitle());
        statement.bindStringOrNull(13, model.isSynchronous);
        // Placeholder 14 is the WHERE key; it carries the same tid as placeholder 1, so an update
        // rewrites the row in place and never changes its key.
        statement.bindLong(14, model.getTid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, RecommendTags model) {
        // The delete statement's single placeholder is tid.
        statement.bindLong(1, model.getTid());
    }

    @Override
    public final boolean exists(RecommendTags model, DatabaseWrapper wrapper) {
        // A tid of 0 or less returns false without querying, because an unsaved model still has
        // tid 0. Otherwise a count query with the tid clause checks that the row still exists.
        return model.getTid() > 0
        && SQLite.selectCountOf()
            .from(RecommendTags.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RecommendTags model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on tid alone; the _id column plays no part in identifying a row.
        clause.and(tid.eq(model.getTid()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits tid so that AUTOINCREMENT assigns it; twelve placeholders, filled by
        // bindToInsertStatement at start 0.
        return "INSERT INTO `tRecommendTags`(`_id`,`type`,`order`,`name`,`time`,`newTime`,`image`,`isSubscribed`,`flag`,`kind`,`tagArticleTitle`,`isSynchronous`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes tid for a model whose key is already set; thirteen placeholders, filled by
        // bindToStatement.
        return "INSERT INTO `tRecommendTags`(`tid`,`_id`,`type`,`order`,`name`,`time`,`newTime`,`image`,`isSubscribed`,`flag`,`kind`,`tagArticleTitle`,`isSynchronous`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Updates every column, tid included, for the single row whose tid matches the final
        // placeholder.
        return "UPDATE `tRecommendTags` SET `tid`=?,`_id`=?,`type`=?,`order`=?,`name`=?,`time`=?,`newTime`=?,`image`=?,`isSubscribed`=?,`flag`=?,`kind`=?,`tagArticleTitle`=?,`isSynchronous`=? WHERE `tid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tRecommendTags` WHERE `tid`=?";
    }

    @Override
    public final String getTableName() {
        return "`tRecommendTags`";
    }

    @Override
    public final RecommendTags newInstance() {
        return new RecommendTags();
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; only tid is a key, and every other
        // column accepts NULL and duplicates.
        return "CREATE TABLE IF NOT EXISTS `tRecommendTags`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `_id` INTEGER, `type` INTEGER, `order` INTEGER, `name` TEXT, `time` TEXT, `newTime` INTEGER, `image` TEXT, `isSubscribed` INTEGER, `flag` INTEGER, `kind` TEXT, `tagArticleTitle` TEXT, `isSynchronous` TEXT)";
    }

    @Override
    public final ModelSaver<RecommendTags> createSingleModelSaver() {
        // Uses the autoincrement-aware saver, which hands generated keys back through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<RecommendTags>();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RecommendTags model) {
        // Reads each column by name, so cursor column order does not matter; a missing or NULL
        // column yields 0 for numbers and null for text.
        model.setTid(cursor.getIntOrDefault("tid"));
        model.setId(cursor.getIntOrDefault("_id"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setOrder(cursor.getIntOrDefault("order"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setTime(cursor.getStringOrDefault("time"));
        model.setNewTime(cursor.getLongOrDefault("newTime"));
        model.setImage(cursor.getStringOrDefault("image"));
        model.setIsSubscribed(cursor.getIntOrDefault("isSubscribed"));
        model.setFlag(cursor.getIntOrDefault("flag"));
        model.setKind(cursor.getStringOrDefault("kind"));
        model.setTagArticleTitle(cursor.getStringOrDefault("tagArticleTitle"));
        // Writes the public field directly, matching how the bind methods read it.
        model.isSynchronous = cursor.getStringOrDefault("isSynchronous");
    }
}
