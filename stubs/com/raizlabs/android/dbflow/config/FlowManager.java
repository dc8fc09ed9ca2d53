// Stand-in for DBFlow 4's FlowManager (library not served by any registry here). There is no generated
// database holder in this project, so init() registers the project's one generated database itself.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static FlowConfig config;
    private static DatabaseHolder holder = new DatabaseHolder();

    private FlowManager() {
    }

    /**
     * Registers the databases; each is opened (and its tables created) on first use. A second call
     * closes the databases opened under the previous config.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.destroy();
        }
        config = flowConfig;
        holder = new DatabaseHolder();
        new NormevioDBNormevioDB_Database(holder);
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    public static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return config;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalStateException("Database " + databaseClass.getName() + " is not registered; was FlowManager.init called?");
        }
        return definition;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalStateException("Model " + table.getName() + " is not a registered table; was FlowManager.init called?");
        }
        return definition;
    }

    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
