/*
 * Data-binding adapters for four RecyclerView attributes, where the attribute order decides the
 * path data takes. Items and click handlers set before any adapter exists are parked in the view's
 * keyed tags. When itemViewBinder is bound, those tags are read and a new
 * BindingRecyclerViewAdapter is built and installed. Later items or handler updates go straight to
 * that adapter. Any adapter already on the view must be a BindingRecyclerViewAdapter, because the
 * cast checks against that class.
 */
package com.normevio.bind.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.normevio.bind.recyclerview.adapter.BindingRecyclerViewAdapter;
import com.normevio.bind.recyclerview.adapter.ClickHandler;
import com.normevio.bind.recyclerview.adapter.LongClickHandler;
import com.normevio.bind.recyclerview.adapter.binder.ItemBinder;

import java.util.Collection;

public class RecyclerViewBindings {
    /**
     * Keys under which items and handlers wait in the view's tags until setItemViewBinder builds
     * the adapter.
     */
    private static final int itemsTagKey = -123;
    private static final int clickHandlerTagKey = -124;
    private static final int longClickHandlerTagKey = -125;

    @BindingAdapter("itemViewBinder")
    public static <T> void setItemViewBinder(RecyclerView recyclerView, ItemBinder<T> itemBinder) {
        // Null when items had not been set yet; the null is handed to the adapter as is.
        Collection<T> items = (Collection<T>) recyclerView.getTag(itemsTagKey);//不去检查类型了
        ClickHandler<T> clickHandler = (ClickHandler<T>) recyclerView.getTag(clickHandlerTagKey);
        LongClickHandler<T> longClickHandler = (LongClickHandler<T>) recyclerView.getTag(longClickHandlerTagKey);
        // Each binder binding builds a fresh adapter that replaces any previous one, taking over
        // only what the tags hold.
        BindingRecyclerViewAdapter<T> adapter = new BindingRecyclerViewAdapter<>(itemBinder, items);

        // Only handlers parked before this call are applied; a null tag leaves the adapter's
        // handler unset here.
        if (clickHandler != null) adapter.setClickHandler(clickHandler);
        if (longClickHandler != null) adapter.setLongClickHandler(longClickHandler);
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("items")
    //如果已经有Adapter，则使用RecyclerViewAdapter的，否则使用tag
    public static <T> void setItems(RecyclerView recyclerView, Collection<T> items) {
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        } else {
            // Kept until setItemViewBinder reads it; a later adapter built from this tag starts
            // with these items.
            recyclerView.setTag(itemsTagKey, items);
        }
    }

    @BindingAdapter("clickHandler")
    public static <T> void setHandler(RecyclerView recyclerView, ClickHandler<T> clickHandler) {
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setClickHandler(clickHandler);
        } else {
            // Parked for setItemViewBinder, which attaches it to the adapter it creates.
            recyclerView.setTag(clickHandlerTagKey, clickHandler);
        }
    }

    @BindingAdapter("longClickHandler")
    public static <T> void setHandler(RecyclerView recyclerView, LongClickHandler<T> longClickHandler) {
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setLongClickHandler(longClickHandler);
        } else {
            // Same parking as the click handler, under its own tag key.
            recyclerView.setTag(longClickHandlerTagKey, longClickHandler);
        }
    }
}
