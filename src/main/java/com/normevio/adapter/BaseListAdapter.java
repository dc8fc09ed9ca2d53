/*
 * Generic BaseAdapter backed by an ArrayList, with getView left to subclasses. Every mutator ends
 * with notifyDataSetChanged so attached list views redraw. Row ids default to positions, and
 * getUnshowView supplies a hidden placeholder for rows that should not display.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context mContext = null;
	/**
	 * Starts empty; setList swaps in the caller's list by reference, so later changes on either
	 * side are shared.
	 */
	private List<T> mList = null;
	
	public BaseListAdapter(final Context pContext)
	{
		super();
		
		this.mContext = pContext;
		this.mList = new ArrayList<T>();
	}
	
	@Override
	public int getCount() {
		
		return mList.size();
	}
	
    public List<T> getList(){
    	return this.mList;
    }
    
    public void setList(List<T> list){
    	this.mList = list;
    }

	@Override
	public T getItem(int position) {
		
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	protected View getUnshowView(View pView)
	{
		// Reuses the recycled view when one is given, otherwise creates a blank View; either way
		// it ends up GONE.
		View newView = pView;
		if(newView == null)
		{
			newView = new View(mContext);
		}
		
		newView.setVisibility(View.GONE);
		
		return newView;
	}
	
	public void appendItems(Collection<T> pCollection)
	{
		if(pCollection != null)
		{
			this.mList.addAll(pCollection);
			// The caller's collection is emptied after copying, so it cannot be reused for the
			// same items; replaceAllItems2 is the variant that leaves it intact.
			pCollection.clear();
		}
		
		// Notifies even when the collection is null and nothing changed.
		notifyDataSetChanged();
	}
	
	public void replaceAllItems(Collection<T> pCollection)
	{
		if(pCollection != null)
		{
			this.mList.clear();
			this.mList.addAll(pCollection);
			pCollection.clear();
		}
		
		notifyDataSetChanged();
	}
	
	
	public void replaceAllItems2(Collection<T> pCollection)
	{
		if(pCollection != null)
		{
			this.mList.clear();
			this.mList.addAll(pCollection);
		}
		
		notifyDataSetChanged();
	}
	
	public void removeItem(final int position)
	{
		// Only negative positions are skipped; others go straight to List.remove.
		if(position >= 0)
		{
			this.mList.remove(position);
			notifyDataSetChanged();
		}
	}
	
	
	public void removeItem(final T item)
	{
		if(item != null)
		{
			// Removes only the first element equal to item.
			this.mList.remove(item);
			notifyDataSetChanged();
		}
	}
	
	public void addItem(final T item) {
		if(item != null)
		{
			this.mList.add(item);
			notifyDataSetChanged();
		}
	}
	
	
	
	public void removeItems(final Collection<T> pCollection)
	{
		if(pCollection != null && pCollection.size() > 0)
		{
			for(final T item : pCollection)
			{
				// Each element removes at most one matching entry from the list.
				this.mList.remove(item);
			}
		}
		
		notifyDataSetChanged();
	}
	
	public void clearItems()
	{
		if(this.mList.size() > 0)
		{
			this.mList.clear();
		}
		
		notifyDataSetChanged();
	}
}
