/*
 * Gives, for each item, the binding-variable id and layout resource.
 */
package com.normevio.bind.recyclerview.adapter.binder;

public interface ItemBinder<T> {
    public int getBindingVariable(T item);

    public int getLayoutRes(T item);
}
