/*
 * Callback that receives the item a long click was made on.
 */
package com.normevio.bind.recyclerview.adapter;

public interface LongClickHandler<T> {
    public void onLongClick(T item);
}
