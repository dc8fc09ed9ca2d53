/*
 * Shows a list of strings as rows with one text view each, painting the row equal to the current
 * value in one colour and every other row in another. The caller supplies the list and current
 * value, may swap them through the setters, and then asks the list to redraw. getView reuses a
 * recycled row when given one and inflates a new row only otherwise.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normevio.R;

import java.util.ArrayList;

/**
 * The choices of an event list filter (area, topic); the current choice is
 * highlighted. The side flags tell which filter the list shows now.
 */
public class EventSortListApdater extends BaseAdapter {

    /**
     * Both colours are parsed once, when the class loads, and every instance shares them.
     */
    public static final int COLOR_CURRENT = Color.parseColor("#1d71da");
    public static final int COLOR_OTHER = Color.parseColor("#333333");

    private Context mContext;
    private String mCurrent;
    private ArrayList<String> mList;
    private boolean left;

    public EventSortListApdater(Context context, String current, ArrayList<String> list) {
        mContext = context;
        mCurrent = current;
        mList = list;
    }

    /**
     * Only replaces the reference; rows redraw after the caller calls notifyDataSetChanged.
     */
    public void setmList(ArrayList<String> list) {
        mList = list;
    }

    public void setmCurrent(String current) {
        mCurrent = current;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are only reached once a list is set.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.eventlist_sort_item, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.eventlist_sort_item_tv);
        String item = mList.get(position);
        textView.setText(item);
        // equals is called on the item, so items must be non-null; a null current value colours no
        // row.
        textView.setTextColor(item.equals(mCurrent) ? COLOR_CURRENT : COLOR_OTHER);
        return view;
    }
}
