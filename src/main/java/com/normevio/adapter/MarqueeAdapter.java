package com.normevio.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class MarqueeAdapter<D> extends BaseAdapter {
    private int listSize = 0;

    /**
     * 需要操作的数据源
     */
    protected List<D> mDList;

    public MarqueeAdapter(List<D> dataList) {
        this.mDList = dataList;

        if (dataList == null || dataList.size() == 0) {
            listSize = 0;
        } else {
            listSize = this.mDList.size();
        }
    }

    /**
     * Integer.MAX_VALUE makes the list appear endless, and getItem wraps with the modulo. With 3
     * items, index 7 gives item 1. The current size of mDList is read on each call, so later
     * changes to mDList are counted.
     */
    @Override
    public int getCount() {
        if (null == mDList || mDList.size() == 0)
            return 0;
        else
            return Integer.MAX_VALUE;
    }

    @Override
    public D getItem(int i) {
        return mDList.get(i % mDList.size());
    }

    @Override
    public long getItemId(int i) {
        return i % mDList.size();
    }

}
