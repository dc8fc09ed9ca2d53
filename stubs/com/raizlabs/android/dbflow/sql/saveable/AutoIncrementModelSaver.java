// Stand-in for DBFlow 4's AutoIncrementModelSaver (library not served by any registry here): inserts a
// model without its key, so SQLite assigns it, and stores the new id back into the model. A model that
// already carries a key above 0 is inserted with it.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        boolean hasId = id != null && id.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(
                hasId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
        try {
            if (hasId) {
                adapter.bindToStatement(statement, model);
            } else {
                adapter.bindToInsertStatement(statement, model, 0);
            }
            return inserted(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }
}
