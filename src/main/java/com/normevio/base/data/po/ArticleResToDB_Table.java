/*
 * Maps ArticleResToDB objects to rows of the tArticleRes SQLite table for DBFlow. Static Property
 * objects name the eight columns for typed queries. The query strings define the table and its
 * insert, update and delete statements, and the bind methods fill each statement's placeholders
 * from the model in that statement's column order. loadFromCursor does the reverse when rows are
 * read. Because tid is an autoincrement primary key, saves go through an AutoIncrementModelSaver,
 * which writes the row id SQLite assigns back into the model through updateAutoIncrement.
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

public final class ArticleResToDB_Table extends ModelAdapter<ArticleResToDB> {
    /**
     * Primary Key.
     */
    public static final Property<Integer> tid = new Property<>(ArticleResToDB.class, "tid");

    public static final Property<String> name = new Property<>(ArticleResToDB.class, "name");

    public static final Property<Integer> type = new Property<>(ArticleResToDB.class, "type");

    public static final Property<String> url = new Property<>(ArticleResToDB.class, "url");

    public static final Property<String> pos = new Property<>(ArticleResToDB.class, "pos");

    public static final Property<Long> last_update_time = new Property<>(ArticleResToDB.class, "last_update_time");

    /**
     * Named after an SQL keyword, so every query here wraps it in backticks to keep it usable as a
     * column name.
     */
    public static final Property<Integer> index = new Property<>(ArticleResToDB.class, "index");

    public static final Property<Integer> style = new Property<>(ArticleResToDB.class, "style");

    /**
     * Lists the columns in the same order as the creation query. getAllColumnProperties returns
     * this shared array itself, so callers must not change its entries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{tid, name, type, url, pos, last_update_time, index, style};

    public ArticleResToDB_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ArticleResToDB> getModelClass() {
        return ArticleResToDB.class;
    }

    @Override
    public final String getTableName() {
        return "`tArticleRes`";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks to an unquoted name, so both "tid" and "`tid`" reach the
        // first case. Any name that is not a column of this table falls to the default and throws
        // IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`tid`": {
                return tid;
            }
            case "`name`": {
                // Qualified with the class name because the local variable name shadows the static
                // name Property.
                return ArticleResToDB_Table.name;
            }
            case "`type`": {
                return type;
            }
            case "`url`": {
                return url;
            }
            case "`pos`": {
                return pos;
            }
            case "`last_update_time`": {
                return last_update_time;
            }
            case "`index`": {
                return index;
            }
            case "`style`": {
                return style;
            }
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(ArticleResToDB model, Number id) {
        // Receives the row id SQLite assigned after an insert and narrows it to int, so an id
        // beyond Integer.MAX_VALUE would wrap.
        model.setTid(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ArticleResToDB model) {
        return model.getTid();

    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "tid";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table is already present, so it never alters
        // the columns of an existing table.
        return "CREATE TABLE IF NOT EXISTS `tArticleRes`(`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `type` INTEGER, `url` TEXT, `pos` TEXT, `last_update_time` INTEGER, `index` INTEGER, `style` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves tid out so SQLite assigns it. Its seven placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `tArticleRes`(`name`,`type`,`url`,`pos`,`last_update_time`,`index`,`style`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Puts tid first among eight placeholders, all filled by bindToStatement.
        return "INSERT INTO `tArticleRes`(`tid`,`name`,`type`,`url`,`pos`,`last_update_time`,`index`,`style`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The ninth placeholder is the WHERE key. bindToUpdateStatement binds the same tid at
        // positions 1 and 9, so an update writes the key back with its own value and leaves the
        // row where it is.
        return "UPDATE `tArticleRes` SET `tid`=?,`name`=?,`type`=?,`url`=?,`pos`=?,`last_update_time`=?,`index`=?,`style`=? WHERE `tid`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tArticleRes` WHERE `tid`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ArticleResToDB model) {
        // Keys carry the same backticks as the column names in the queries.
        values.put("`name`", model.getName());
        values.put("`type`", model.getType());
        values.put("`url`", model.getUrl());
        values.put("`pos`", model.getPos());
        values.put("`last_update_time`", model.getLastUpdateTime());
        values.put("`index`", model.getIndex());
        values.put("`style`", model.getStyle());
    }

    @Override
    public final void bindToContentValues(ContentValues values, ArticleResToDB model) {
        values.put("`tid`", model.getTid());
        // tid goes in first, then the insert helper adds the other seven columns, so both maps
        // share one list of non-key columns.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ArticleResToDB model, int start) {
        // Positions are offset by start. With start 0, name lands at 1 and style at 7, matching
        // the seven-placeholder insert. With start 1, they shift to 2 and 8, behind the tid.
        sqLiteStatement.bindStringOrNull(1 + start, model.getName());
        sqLiteStatement.bindLong(2 + start, model.getType());
        sqLiteStatement.bindStringOrNull(3 + start, model.getUrl());
        sqLiteStatement.bindStringOrNull(4 + start, model.getPos());
        sqLiteStatement.bindLong(5 + start, model.getLastUpdateTime());
        sqLiteStatement.bindLong(6 + start, model.getIndex());
        sqLiteStatement.bindLong(7 + start, model.getStyle());
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ArticleResToDB model) {
        sqLiteStatement.bindLong(1, model.getTid());
        // Binds tid at position 1, then passes start 1 so the other seven columns fill positions 2
        // through 8 of the compiled insert.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ArticleResToDB model) {
        sqLiteStatement.bindLong(1, model.getTid());
        sqLiteStatement.bindStringOrNull(2, model.getName());
        sqLiteStatement.bindLong(3, model.getType());
        sqLiteStatement.bindStringOrNull(4, model.getUrl());
        sqLiteStatement.bindStringOrNull(5, model.getPos());
        sqLiteStatement.bindLong(6, model.getLastUpdateTime());
        sqLiteStatement.bindLong(7, model.getIndex());
        sqLiteStatement.bindLong(8, model.getStyle());
        // Binds the WHERE key. Position 1 already set the same value in the SET list.
        sqLiteStatement.bindLong(9, model.getTid());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ArticleResToDB model) {
        sqLiteStatement.bindLong(1, model.getTid());
    }

    @Override
    public final boolean exists(ArticleResToDB model, DatabaseWrapper wrapper) {
        // The tid check short-circuits. A model with tid 0 or below returns false without running
        // the COUNT query, while a positive tid is looked up through the primary key clause.
        return model.getTid() > 0
                && SQLite.selectCountOf()
                .from(ArticleResToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ArticleResToDB model) {
        // tid is the only key column, so the clause is a single equality on it.
        OperatorGroup clause = OperatorGroup.clause();
                clause.and(tid.eq(model.getTid()));

        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public final void loadFromCursor(FlowCursor cursor, ArticleResToDB model) {
        // Columns are read by name. A missing or NULL column yields the cursor's default: 0 for
        // numbers and null for strings.
        model.setTid(cursor.getIntOrDefault("tid"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setUrl(cursor.getStringOrDefault("url"));
        model.setPos(cursor.getStringOrDefault("pos"));
        model.setLastUpdateTime(cursor.getLongOrDefault("last_update_time"));
        model.setIndex(cursor.getIntOrDefault("index"));
        model.setStyle(cursor.getIntOrDefault("style"));
    }

    @Override
    public final ArticleResToDB newInstance() {
        return new ArticleResToDB();
    }

    @Override
    public final ModelSaver<ArticleResToDB> createSingleModelSaver() {
        // The saver uses the compiled insert with tid when the model's tid is above zero, and the
        // insert without tid otherwise. After inserting, it passes the new row id to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }
}
