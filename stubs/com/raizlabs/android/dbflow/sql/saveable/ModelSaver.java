// Stand-in for DBFlow 4's ModelSaver (library not served by any registry here): writes one model with its
// adapter's statements and binders.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<TModel> {

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    public boolean save(TModel model) {
        return save(model, getWritableDatabase());
    }

    /**
     * Unlike DBFlow's ModelSaver, an update that changes no row is not followed by an insert here.
     * No model-change notification is sent for a save, insert, update or delete.
     */
    public boolean save(TModel model, DatabaseWrapper wrapper) {
        if (modelAdapter.exists(model, wrapper)) {
            return update(model, wrapper);
        }
        return insert(model, wrapper) > -1;
    }

    /**
     * The new row id, or -1 when nothing was inserted.
     */
    public long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    protected long inserted(TModel model, long id) {
        if (id > -1) {
            modelAdapter.updateAutoIncrement(model, id);
        }
        return id;
    }

    public boolean update(TModel model) {
        return update(model, getWritableDatabase());
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(TModel model) {
        return delete(model, getWritableDatabase());
    }

    /**
     * DBFlow also resets the model's auto-incrementing key to 0 after a delete. This stub leaves
     * the model as it is.
     */
    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
