// Stand-in for DBFlow 4's BaseModel (library not served by any registry here): a model that saves itself
// through its table's ModelAdapter. It holds no state, so Serializable subclasses stay serializable.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /**
     * Updates the row when it exists, else inserts it.
     */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return getModelAdapter().save(this, wrapper);
    }

    public long insert(DatabaseWrapper wrapper) {
        return getModelAdapter().insert(this, wrapper);
    }

    public boolean update() {
        return getModelAdapter().update(this);
    }

    public boolean update(DatabaseWrapper wrapper) {
        return getModelAdapter().update(this, wrapper);
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return getModelAdapter().delete(this, wrapper);
    }
}
