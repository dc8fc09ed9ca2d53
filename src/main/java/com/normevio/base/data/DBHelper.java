/*
 * Runs database writes for Entry objects. add, update and delete each call that entry's own save,
 * update or delete. Batches are lists of TEntry, each pairing an entry with an Operate value.
 * createTransaction turns such a list into one ITransaction that applies the steps in list order.
 * batchTransaction runs it on the calling thread against the NormevioDB database, and
 * batchTransactionAsync queues it with a priority and only logs how it ended.
 */
package com.normevio.base.data;

import android.support.annotation.NonNull;

import com.normevio.base.data.po.Entry;
import com.normevio.common.utils.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.PriorityTransactionWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;

public class DBHelper extends SQLite {

    /**
     * These values go straight to PriorityTransactionWrapper's builder; any other int is passed
     * through just the same.
     */
    public static final int PRIORITY_LOW    = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH   = 2;
    public static final int PRIORITY_UI     = 5;

    /**
     * Calls save rather than insert, unlike the ADD operation of a batch.
     */
    public static void add(Entry entry) {
        entry.save();
    }

    public static void update(Entry entry) {
        entry.update();
    }

    public static void delete(Entry entry) {
        entry.delete();
    }

    public static class TEntry<T extends Entry> {

        /**
         * In a batch ADD maps to insert and SAVE to save, so the two differ even though the
         * single-entry add uses save.
         */
        public enum Operate {
            ADD, DELETE, UPDATE, SAVE
        }

        public T getEntry() {
            return entry;
        }

        public void setEntry(T entry) {
            this.entry = entry;
        }

        public Operate getOp() {
            return op;
        }

        public void setOp(Operate op) {
            this.op = op;
        }

        private T entry;
        private Operate op;

        @Override
        public String toString() {
            return "TEntry{" +
                    "op=" + op +
                    ", entry=" + entry +
                    '}';
        }
    }

    public static <T extends Entry> ITransaction createTransaction(final List<TEntry<T>> tEntries) {
        // Null means there is nothing to run; both batch methods return early on it.
        if (tEntries == null || tEntries.isEmpty()) {
            return null;
        }
        ITransaction itc = new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // Steps run in list order inside one transaction; a TEntry whose op is null
                // matches no branch and is skipped.
                for (TEntry<T> tEntry : tEntries) {
                    if (tEntry.getOp() == TEntry.Operate.ADD) {
                        tEntry.getEntry().insert(databaseWrapper);
                    } else if (tEntry.getOp() == TEntry.Operate.UPDATE) {
                        tEntry.getEntry().update(databaseWrapper);
                    } else if (tEntry.getOp() == TEntry.Operate.DELETE) {
                        tEntry.getEntry().delete(databaseWrapper);
                    } else if (tEntry.getOp() == TEntry.Operate.SAVE) {
                        tEntry.getEntry().save(databaseWrapper);
                    }
                }
            }
        };
        return itc;
    }

    /**
     * 批量事务 (同步)
     */
    public static <T extends Entry> void batchTransaction(@NonNull final List tEntries) {
        // The list is raw, so each element is cast to TEntry only when the loop reaches it.
        ITransaction itc = createTransaction(tEntries);
        if (itc == null) {
            return;
        }
        FlowManager.getDatabase(NormevioDB.class).executeTransaction(itc);
    }

    /**
     * 异步批量事务 (使用默认优先级{@link #PRIORITY_NORMAL})
     */
    public static <T extends Entry> void batchTransactionAsync(@NonNull final List tEntries) {
        batchTransactionAsync(tEntries, PRIORITY_NORMAL);
    }

    /**
     * 异步批量事务 (使用指定的优先级)
     *
     * @param priority 优先级 可选值: PRIORITY_LOW,PRIORITY_NORMAL,
     *                 PRIORITY_HIGH,PRIORITY_UI
     */
    public static <T extends Entry> void batchTransactionAsync(@NonNull final List<TEntry<T>> tEntries,
                                                               int priority) {

        ITransaction itc = createTransaction(tEntries);
        if (itc == null) {
            return;
        }
        // Wraps the transaction so the given priority goes with it into the async run.
        PriorityTransactionWrapper ptwQueryTransaction = new PriorityTransactionWrapper
                .Builder(itc)
                .priority(priority)
                .build();
        // The millisecond-based name only labels the log lines; the outcome is just logged, the
        // caller gets no callback, and the method returns before the work finishes.
        FlowManager.getDatabase(NormevioDB.class)
                .beginTransactionAsync(ptwQueryTransaction)
                .name("transaction_" + System.currentTimeMillis())
                .success(new Transaction.Success() {
                    @Override
                    public void onSuccess(Transaction transaction) {
                        Logger.d("the transaction[name=" + transaction.name() + "] succeeded.");
                    }
                })
                .error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        Logger.e("the transaction[name=" + transaction.name() + "] failed.", error);
                    }
                })
                .build()
                .execute();
    }

}
