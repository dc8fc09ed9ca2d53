/*
 * Supplies a tag layout with its item count, its items and one view per position, which a subclass
 * builds in getView.
 */
package com.normevio.common.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives a TagFlowLayout its tags: one view per item.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    /**
     * Keeps the given list itself, so later edits to that list change getCount; a null list
     * becomes an empty one.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
