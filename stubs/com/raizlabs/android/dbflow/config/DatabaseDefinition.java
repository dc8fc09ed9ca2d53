// Stand-in for DBFlow 4's DatabaseDefinition (library not served by any registry here): one SQLite database
// on Android's SQLiteOpenHelper, its model adapters, and a one-thread priority queue for async transactions.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private OpenHelper openHelper;
    private DatabaseWrapper database;
    private ThreadPoolExecutor transactionQueue;

    public <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean backupEnabled();

    /**
     * The file's name: the DatabaseConfig's name for this database where FlowConfig gives one, else the
     * generated name, with ".db".
     */
    public String getDatabaseFileName() {
        DatabaseConfig databaseConfig = FlowManager.getConfig().getConfigForDatabase(getAssociatedDatabaseClassFile());
        String name = databaseConfig != null && databaseConfig.getDatabaseName() != null
                ? databaseConfig.getDatabaseName() : getDatabaseName();
        return name + ".db";
    }

    /**
     * Opens the database file (getDatabaseFileName) on first call, creating every registered table.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            openHelper = new OpenHelper(this);
            database = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    /**
     * Runs the transaction on the calling thread, committing only when it returns normally.
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        wrapper.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /**
     * One background thread; waiting transactions run highest priority first, then in order queued.
     */
    public synchronized ThreadPoolExecutor getTransactionQueue() {
        if (transactionQueue == null) {
            transactionQueue = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "DBFlow Transaction Queue " + getDatabaseName());
                thread.setDaemon(true);
                return thread;
            });
        }
        return transactionQueue;
    }

    /**
     * Stops the transaction queue and closes the database.
     */
    public synchronized void destroy() {
        if (transactionQueue != null) {
            transactionQueue.shutdownNow();
            transactionQueue = null;
        }
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
            database = null;
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        private final DatabaseDefinition definition;

        OpenHelper(DatabaseDefinition definition) {
            super(FlowManager.getContext(), definition.getDatabaseFileName(), null, definition.getDatabaseVersion());
            this.definition = definition;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (ModelAdapter adapter : definition.modelAdapters.values()) {
                db.execSQL(adapter.getCreationQuery());
            }
        }

        /**
         * No migrations exist: an upgrade creates the tables that are missing (CREATE TABLE IF NOT EXISTS).
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
