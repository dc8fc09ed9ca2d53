// Stand-in for DBFlow 4's QueryTransaction (library not served by any registry here): a query run as a
// transaction; its rows are handed to the callback on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QueryTransaction implements ITransaction {

    public interface QueryResultListCallback<TResult> {

        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    private final BaseModelQueriable queriable;
    private final QueryResultListCallback queryResultListCallback;

    public QueryTransaction(BaseModelQueriable queriable, QueryResultListCallback queryResultListCallback) {
        this.queriable = queriable;
        this.queryResultListCallback = queryResultListCallback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(DatabaseWrapper databaseWrapper) {
        final List result = queriable.queryList(databaseWrapper);
        if (queryResultListCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> queryResultListCallback.onListQueryResult(this, result));
        }
    }
}
