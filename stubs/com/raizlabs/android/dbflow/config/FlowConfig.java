// Stand-in for DBFlow 4's FlowConfig (library not served by any registry here): carries the Context that
// FlowManager.init opens the databases with, and each database's DatabaseConfig.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FlowConfig {

    private final Context context;
    private final Map<Class<?>, DatabaseConfig> databaseConfigs;

    FlowConfig(Builder builder) {
        this.context = builder.context;
        this.databaseConfigs = builder.databaseConfigs;
    }

    public DatabaseConfig getConfigForDatabase(Class<?> databaseClass) {
        return databaseConfigs.get(databaseClass);
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        final Context context;
        final Map<Class<?>, DatabaseConfig> databaseConfigs = new HashMap<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addDatabaseConfig(DatabaseConfig databaseConfig) {
            databaseConfigs.put(databaseConfig.getDatabaseClass(), databaseConfig);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
