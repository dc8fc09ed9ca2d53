package com.normevio.common.view;

import android.view.View;

/**
 * A click on a view of a list item, with the item's position and data.
 */
public interface OnViewClickListener<T> {
    void onViewClick(int position, T data, View view);
}
