/*
 * Maps ArticleTagsToDB objects onto rows of the tArticleTags SQLite table for DBFlow. _id is the
 * autoincrement primary key, and eight further columns hold an article id, a tag id, a type, four
 * text fields and a count. Property constants give typed column references for queries. The fixed
 * SQL strings and the bind methods together drive insert, update and delete, with each bind method
 * filling placeholders in the exact column order of its statement. loadFromCursor turns a row back
 * into a model, and the AutoIncrementModelSaver copies the row id SQLite assigns on insert back
 * into the model through updateAutoIncrement.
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

public final class ArticleTagsToDB_Table extends ModelAdapter<ArticleTagsToDB> {
    /**
     * Primary Key.
     */
    public static final Property<Integer> _id = new Property<>(ArticleTagsToDB.class, "_id");

    /**
     * articleId and tagId are plain INTEGER columns with no unique or foreign key constraint in
     * the creation query, so the same pair can be stored in several rows.
     */
    public static final Property<Integer> articleId = new Property<>(ArticleTagsToDB.class, "articleId");

    public static final Property<Integer> tagId = new Property<>(ArticleTagsToDB.class, "tagId");

    public static final Property<Integer> type = new Property<>(ArticleTagsToDB.class, "type");

    public static final Property<String> name = new Property<>(ArticleTagsToDB.class, "name");

    public static final Property<String> image = new Property<>(ArticleTagsToDB.class, "image");

    public static final Property<String> description = new Property<>(ArticleTagsToDB.class, "description");

    /**
     * Stored as TEXT, so whatever time format the model holds is kept as given and compares as
     * text, not as a number.
     */
    public static final Property<String> time = new Property<>(ArticleTagsToDB.class, "time");

    public static final Property<Integer> count = new Property<>(ArticleTagsToDB.class, "count");

    /**
     * Same order as the columns in the creation query. getAllColumnProperties hands out this one
     * shared array, so its entries must not be replaced.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, articleId, tagId, type, name, image, description, time, count};

    public ArticleTagsToDB_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ArticleTagsToDB> getModelClass() {
        return ArticleTagsToDB.class;
    }

    @Override
    public final String getTableName() {
        return "`tArticleTags`";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // Backticks are added only when missing, so "articleId" becomes "`articleId`" before the
        // switch. Matching is case-sensitive, so "ArticleId" reaches the default and throws
        // IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`_id`": {
                return _id;
            }
            case "`articleId`": {
                return articleId;
            }
            case "`tagId`": {
                return tagId;
            }
            case "`type`": {
                return type;
            }
            case "`name`": {
                // Qualified because the local variable name hides the static name Property.
                return ArticleTagsToDB_Table.name;
            }
            case "`image`": {
                return image;
            }
            case "`description`": {
                return description;
            }
            case "`time`": {
                return time;
            }
            case "`count`": {
                return ArticleTagsToDB_Table.count;
            }
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(ArticleTagsToDB model, Number id) {
        // The row id from the insert is narrowed with intValue, so an id above Integer.MAX_VALUE
        // would wrap to a negative number.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(ArticleTagsToDB model) {
        return model.getId();

    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. IF NOT EXISTS leaves an
        // existing table and its columns untouched.
        return "CREATE TABLE IF NOT EXISTS `tArticleTags`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` INTEGER, `tagId` INTEGER, `type` INTEGER, `name` TEXT, `image` TEXT, `description` TEXT, `time` TEXT, `count` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // _id is left out so SQLite picks it. The eight placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `tArticleTags`(`articleId`,`tagId`,`type`,`name`,`image`,`description`,`time`,`count`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Nine placeholders, starting with _id. bindToStatement fills them when the model already
        // carries an id.
        return "INSERT INTO `tArticleTags`(`_id`,`articleId`,`tagId`,`type`,`name`,`image`,`description`,`time`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The tenth placeholder is the WHERE key, bound to the same id as the first, so the key is
        // rewritten with its own value.
        return "UPDATE `tArticleTags` SET `_id`=?,`articleId`=?,`tagId`=?,`type`=?,`name`=?,`image`=?,`description`=?,`time`=?,`count`=? WHERE `_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tArticleTags` WHERE `_id`=?";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ArticleTagsToDB model) {
        // Keys carry backticks to match the quoted column names in the queries. getId is not
        // included here, so SQLite chooses the key.
        values.put("`articleId`", model.getArticleId());
        values.put("`tagId`", model.getTagId());
        values.put("`type`", model.getType());
        values.put("`name`", model.getName());
        values.put("`image`", model.getImage());
        values.put("`description`", model.getDescription());
        values.put("`time`", model.getTime());
        values.put("`count`", model.getCount());
    }

    @Override
    public final void bindToContentValues(ContentValues values, ArticleTagsToDB model) {
        // Adds _id first, then reuses the insert helper for the remaining eight columns, keeping
        // one list of non-key columns for both maps.
        values.put("`_id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ArticleTagsToDB model, int start) {
        // start shifts every position. With start 0, articleId is at 1 and count at 8, matching
        // the insert without _id. With start 1, they move to 2 and 9, behind the _id bound by
        // bindToStatement.
        sqLiteStatement.bindLong(1 + start, model.getArticleId());
        sqLiteStatement.bindLong(2 + start, model.getTagId());
        sqLiteStatement.bindLong(3 + start, model.getType());
        sqLiteStatement.bindStringOrNull(4 + start, model.getName());
        sqLiteStatement.bindStringOrNull(5 + start, model.getImage());
        sqLiteStatement.bindStringOrNull(6 + start, model.getDescription());
        sqLiteStatement.bindStringOrNull(7 + start, model.getTime());
        sqLiteStatement.bindLong(8 + start, model.getCount());
    }

    @Override
    public final void bindToStatement(DatabaseStatement sqLiteStatement, ArticleTagsToDB model) {
        // Fills position 1 with the id, then delegates with start 1 so the other columns take
        // positions 2 through 9.
        sqLiteStatement.bindLong(1, model.getId());
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ArticleTagsToDB model) {
        // Positions 1 to 9 follow the SET list order. The string fields go through
        // bindStringOrNull so a null value is stored as SQL NULL.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindLong(2, model.getArticleId());
        sqLiteStatement.bindLong(3, model.getTagId());
        sqLiteStatement.bindLong(4, model.getType());
        sqLiteStatement.bindStringOrNull(5, model.getName());
        sqLiteStatement.bindStringOrNull(6, model.getImage());
        sqLiteStatement.bindStringOrNull(7, model.getDescription());
        sqLiteStatement.bindStringOrNull(8, model.getTime());
        sqLiteStatement.bindLong(9, model.getCount());
        // Binds the WHERE key, which has the same value as position 1.
        sqLiteStatement.bindLong(10, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ArticleTagsToDB model) {
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final boolean exists(ArticleTagsToDB model, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false straight away. Otherwise a COUNT query on the primary
        // key clause decides.
        return model.getId() > 0
                && SQLite.selectCountOf()
                .from(ArticleTagsToDB.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ArticleTagsToDB model) {
        OperatorGroup clause = OperatorGroup.clause();
                // _id is the only key column, so the clause holds one equality.
                clause.and(_id.eq(model.getId()));

        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public final void loadFromCursor(FlowCursor cursor, ArticleTagsToDB model) {
        // Each column is looked up by name. A missing or NULL column gives the cursor default: 0
        // for the int columns and null for the text ones.
        model.setId(cursor.getIntOrDefault("_id"));
        model.setArticleId(cursor.getIntOrDefault("articleId"));
        model.setTagId(cursor.getIntOrDefault("tagId"));
        model.setType(cursor.getIntOrDefault("type"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setImage(cursor.getStringOrDefault("image"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setTime(cursor.getStringOrDefault("time"));
        model.setCount(cursor.getIntOrDefault("count"));
    }

    @Override
    public final ArticleTagsToDB newInstance() {
        return new ArticleTagsToDB();
    }

    @Override
    public final ModelSaver<ArticleTagsToDB> createSingleModelSaver() {
        // The saver chooses the compiled insert when the model's id is above zero and the insert
        // without _id otherwise, then passes the new row id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }
}
