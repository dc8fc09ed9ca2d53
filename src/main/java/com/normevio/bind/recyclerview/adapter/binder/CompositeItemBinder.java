/*
 * Picks, for each item, the first ConditionalDataBinder in constructor order whose canHandle(item)
 * is true, and returns that binder's variable and layout. When two binders accept the same item,
 * their order decides which one wins. Both methods scan the same way, so they agree on the binder
 * used.
 */
package com.normevio.bind.recyclerview.adapter.binder;

public class CompositeItemBinder<T> implements ItemBinder<T> {
    private final ConditionalDataBinder<T>[] binders;

    public CompositeItemBinder(ConditionalDataBinder<T>... binders) {
        this.binders = binders;
    }

    @Override
    public int getBindingVariable(T item) {
        for (int i = 0; i < binders.length; i++) {
            ConditionalDataBinder<T> binder = binders[i];
            if (binder.canHandle(item))
                return binder.getBindingVariable(item);
        }
        // Reached when no binder accepts the item, including when the binders array is empty.
        throw new IllegalStateException();
    }

    @Override
    public int getLayoutRes(T item) {
        for (int i = 0; i < binders.length; i++) {
            ConditionalDataBinder<T> binder = binders[i];
            if (binder.canHandle(item))
                return binder.getLayoutRes(item);
        }
        throw new IllegalStateException();
    }
}
