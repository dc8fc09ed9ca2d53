/*
 * An ItemBinderBase that adds a per-item acceptance test for CompositeItemBinder, plus a check
 * against its stored layout id.
 */
package com.normevio.bind.recyclerview.adapter.binder;

public abstract class ConditionalDataBinder<T> extends ItemBinderBase<T> {
    public ConditionalDataBinder(int bindingVariable, int layoutId) {
        super(bindingVariable, layoutId);
    }

    public abstract boolean canHandle(T item);

    public boolean canHandle(int layoutId) {
        return this.layoutId == layoutId;
    }
}
