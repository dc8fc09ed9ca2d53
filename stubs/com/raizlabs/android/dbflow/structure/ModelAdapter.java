// Stand-in for DBFlow 4's ModelAdapter (library not served by any registry here): the base of the generated
// *_Table adapters. It saves models through their ModelSaver with the adapter's own statements and binders.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class ModelAdapter<TModel> extends RetrievalAdapter<TModel> {

    private ModelSaver<TModel> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getCreationQuery();

    /**
     * INSERT of every column, the key included.
     */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToInsertValues(ContentValues contentValues, TModel model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    /**
     * INSERT without an auto-incrementing key; a table without one inserts every column.
     */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    /**
     * Binds the statement of getCompiledStatementQuery().
     */
    public void bindToStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(ContentValues contentValues, TModel model) {
        bindToInsertValues(contentValues, model);
    }

    public ModelSaver<TModel> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    /**
     * Only tables with an auto-incrementing key store the new row id.
     */
    public void updateAutoIncrement(TModel model, Number id) {
    }

    /**
     * DBFlow throws its own InvalidDBConfiguration from this method and from
     * getAutoIncrementingColumnName. This stub throws IllegalStateException instead.
     */
    public Number getAutoIncrementingId(TModel model) {
        throw new IllegalStateException(getTableName() + " has no auto-incrementing key");
    }

    public String getAutoIncrementingColumnName() {
        throw new IllegalStateException(getTableName() + " has no auto-incrementing key");
    }

    public synchronized ModelSaver<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public boolean save(TModel model) {
        return getModelSaver().save(model);
    }

    public boolean save(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(TModel model) {
        return getModelSaver().update(model);
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(TModel model) {
        return getModelSaver().delete(model);
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }
}
