// Stand-in for DBFlow 4's BaseModelQueriable (library not served by any registry here): runs a built
// statement on the table's database, its values bound as parameters, and loads rows through the table's
// ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Values in a condition appear here as "?" placeholders and are bound as parameters when the query
 * runs; DBFlow instead writes each value into the SQL text itself, so its getQuery() shows the
 * values.
 */
public abstract class BaseModelQueriable<TModel> {

    private final Class<TModel> table;

    BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    abstract From<TModel> getFrom();

    abstract void appendQuery(StringBuilder query, List<Object> args);

    public String getQuery() {
        StringBuilder query = new StringBuilder();
        appendQuery(query, new ArrayList<>());
        return query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * A SELECT returns its cursor; any other statement is executed and null is returned.
     */
    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        if (getFrom().isSelect()) {
            return wrapper.rawQuery(query.toString(), toStrings(args));
        }
        DatabaseStatement statement = wrapper.compileStatement(query.toString());
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindValue(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
        return null;
    }

    public void execute() {
        FlowCursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public long count() {
        return count(database());
    }

    /**
     * The value of a selectCountOf(); for any other select, the number of rows it returns.
     */
    public long count(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        String sql = getFrom().isCountOf() ? query.toString() : "SELECT COUNT(*) FROM (" + query + ")";
        FlowCursor cursor = wrapper.rawQuery(sql, toStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return hasData(database());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public List<TModel> queryList() {
        return queryList(database());
    }

    public List<TModel> queryList(DatabaseWrapper wrapper) {
        List<TModel> list = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        if (cursor == null) {
            return list;
        }
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        try {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The first row, or null when there is none.
     */
    public TModel querySingle() {
        return querySingle(database());
    }

    /**
     * DBFlow's Where sets LIMIT 1 before a single-row query. In this stub the whole query runs and
     * only its first row is read.
     */
    public TModel querySingle(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
            TModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }

    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }
}
