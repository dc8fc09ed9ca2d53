// Stand-in for DBFlow 4's Delete (library not served by any registry here).
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, "DELETE FROM ", false, false);
    }
}
