// Stand-in for DBFlow 4's PriorityTransactionWrapper (library not served by any registry here): a
// transaction with the priority it waits in the queue with.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Unlike DBFlow's class, this stub does not implement Comparable, so nothing here orders
 * transactions by their priority.
 */
public class PriorityTransactionWrapper implements ITransaction {

    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;
    public static final int PRIORITY_UI = 5;

    private final ITransaction transaction;
    private final int priority;

    PriorityTransactionWrapper(Builder builder) {
        this.transaction = builder.transaction;
        this.priority = builder.priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        transaction.execute(databaseWrapper);
    }

    public static class Builder {

        private final ITransaction transaction;
        private int priority = PRIORITY_NORMAL;

        public Builder(ITransaction transaction) {
            this.transaction = transaction;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public PriorityTransactionWrapper build() {
            return new PriorityTransactionWrapper(this);
        }
    }
}
