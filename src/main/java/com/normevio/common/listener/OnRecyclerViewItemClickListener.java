package com.normevio.common.listener;

import android.view.View;

/**
 * Click on a list item: its position, the item's data and the clicked view.
 */
public interface OnRecyclerViewItemClickListener<T> {
    void onItemClick(int position, T data, View view);
}
