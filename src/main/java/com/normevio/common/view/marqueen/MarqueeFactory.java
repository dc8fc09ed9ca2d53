/*
 * Turns a data list into item views, one per entry and in the same order, through the subclass's
 * generateMarqueeItemView.
 */
package com.normevio.common.view.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the item views of a marquee from its data: one view per item, built by
 * generateMarqueeItemView.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas != null ? datas : new ArrayList<E>();
        // Old views are dropped and rebuilt, so mViews index i always shows datas index i; null
        // data gives no views.
        mViews.clear();
        for (E data : this.datas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<E> getData() {
        return datas;
    }

    /**
     * The live list, which setData rebuilds in place.
     */
    public List<T> getMarqueeViews() {
        return mViews;
    }
}
