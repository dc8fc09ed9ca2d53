package com.normevio.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the topic module lists: the module's items, each row made once by createItemView and
 * filled by fillItemView whenever it shows an item.
 */
public abstract class TopicModuleListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public TopicModuleListAdapter(Context context, List<T> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : createItemView(parent);
        fillItemView(view, position);
        return view;
    }

    public abstract View createItemView(ViewGroup parent);

    public abstract void fillItemView(View view, int position);
}
