// Stand-in for DBFlow 4's Transaction (library not served by any registry here): runs an ITransaction inside
// one database transaction on the database's queue, then calls success or error on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.atomic.AtomicLong;

public final class Transaction implements Runnable, Comparable<Transaction> {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final String name;
    private final Success success;
    private final Error error;
    private final long sequence = SEQUENCE.incrementAndGet();

    Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
        this.name = builder.name;
        this.success = builder.success;
        this.error = builder.error;
    }

    public String name() {
        return name;
    }

    public ITransaction transaction() {
        return transaction;
    }

    /**
     * Queues the transaction and returns at once.
     */
    public void execute() {
        databaseDefinition.getTransactionQueue().execute(this);
    }

    @Override
    public void run() {
        // Callbacks are always posted to the main thread here; DBFlow 4's builder also offers
        // runCallbacksOnSameThread to run them on the queue thread, which this stub lacks.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            databaseDefinition.executeTransaction(transaction);
            if (success != null) {
                main.post(() -> success.onSuccess(this));
            }
        } catch (final Throwable throwable) {
            if (error != null) {
                main.post(() -> error.onError(this, throwable));
            } else {
                // When no error callback is set, this stub only logs the failure and the queue
                // goes on, unlike DBFlow 4, which rethrows it wrapped in a RuntimeException.
                Log.e("DBFlow", "transaction " + name + " failed", throwable);
            }
        }
    }

    private int priority() {
        return transaction instanceof PriorityTransactionWrapper
                ? ((PriorityTransactionWrapper) transaction).getPriority()
                : PriorityTransactionWrapper.PRIORITY_NORMAL;
    }

    /**
     * Higher priority first; equal priorities in the order queued.
     */
    @Override
    public int compareTo(Transaction other) {
        int byPriority = Integer.compare(other.priority(), priority());
        return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
    }

    public static final class Builder {

        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private String name;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
