/*
 * Feeds a RecyclerView from a list of items, each shown through a data-bound layout an ItemBinder
 * picks; the layout id doubles as the view type, so onCreateViewHolder inflates exactly the layout
 * getItemViewType chose. An ObservableList is listened to and its changes forwarded as notify
 * calls; any other collection is copied once. Each row's root view carries its item as a tag,
 * which the adapter, as the shared click listener, reads back for the handlers.
 */
package com.normevio.bind.recyclerview.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.bind.recyclerview.adapter.binder.ItemBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over data-bound item layouts: the ItemBinder gives each item's layout and
 * binding variable; an ObservableList keeps the list in step with its changes; clicks and long
 * clicks go to the handlers with the item.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingRecyclerViewAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Tag key under which onBindViewHolder stores each row's item on its root view and the click
     * methods read it back.
     */
    private static final int ITEM_MODEL = -124;

    private final ItemBinder<T> itemBinder;
    private final ListChangedCallback callback = new ListChangedCallback();
    private ObservableList<T> observableItems;
    private List<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    private ClickHandler<T> clickHandler;
    private LongClickHandler<T> longClickHandler;

    public BindingRecyclerViewAdapter(ItemBinder<T> itemBinder, Collection<T> items) {
        this.itemBinder = itemBinder;
        setItems(items);
    }

    /**
     * Detaches from any previous ObservableList first, so the old list stops driving
     * notifications.
     */
    public void setItems(Collection<T> items) {
        if (observableItems != null) {
            observableItems.removeOnListChangedCallback(callback);
            observableItems = null;
        }
        if (items instanceof ObservableList) {
            observableItems = (ObservableList<T>) items;
            observableItems.addOnListChangedCallback(callback);
            // Kept by reference, so later changes to the list reach the adapter through the
            // callback.
            this.items = observableItems;
        } else {
            // Any other collection is copied, so the caller's later changes are not seen until
            // setItems is called again; null becomes an empty list.
            this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

    public void setClickHandler(ClickHandler<T> clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setLongClickHandler(LongClickHandler<T> longClickHandler) {
        this.longClickHandler = longClickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id as the view type; onCreateViewHolder receives it as layoutId, so
        // different layouts get separate view pools.
        return itemBinder.getLayoutRes(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(itemBinder.getBindingVariable(item), item);
        // Storing the item on the view lets the click methods find it without a position lookup,
        // and rebinding overwrites it when a holder is reused.
        holder.binding.getRoot().setTag(ITEM_MODEL, item);
        holder.binding.getRoot().setOnClickListener(this);
        holder.binding.getRoot().setOnLongClickListener(this);
        // Applies the binding now, so the row shows the new item before it is laid out instead of
        // on a later frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        if (clickHandler != null) {
            clickHandler.onClick((T) v.getTag(ITEM_MODEL));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onLongClick(View v) {
        if (longClickHandler != null) {
            longClickHandler.onLongClick((T) v.getTag(ITEM_MODEL));
            // Returns true to consume the long press only when a handler exists; otherwise false
            // leaves it unhandled.
            return true;
        }
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
