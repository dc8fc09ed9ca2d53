// Stand-in for DBFlow 4's DatabaseHolder (library not served by any registry here): indexes each database
// definition by its database class and by each model class registered in it.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHolder {

    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseByClass = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        databaseByClass.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseByClass.get(databaseClass);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return new ArrayList<>(databaseByClass.values());
    }
}
