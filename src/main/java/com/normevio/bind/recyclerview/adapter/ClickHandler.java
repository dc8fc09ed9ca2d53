/*
 * Callback that receives the item a click was made on.
 */
package com.normevio.bind.recyclerview.adapter;

public interface ClickHandler<T> {
    public void onClick(T item);
}
