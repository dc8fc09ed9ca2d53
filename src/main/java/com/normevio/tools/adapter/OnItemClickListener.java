package com.normevio.tools.adapter;

import android.view.View;

/**
 * Click on one item of a list: its position, its data and the view clicked.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data, View view);
}
