/*
 * Backs a drag-to-reorder grid of channel items. getView shows each channel's name, tags its
 * TextView with the position and hides whichever position is being dragged. The drag view calls
 * reorderItems, setHideItem and removeItem. For subscribed channels, reorderItems writes every
 * item's index back to the provider through the resolver given by setCr; without setCr nothing is
 * saved. Only the headline constructor sets a click target and a type; the other leaves the type
 * at subscribed and wires no clicks.
 */
package com.normevio.adapter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normevio.HeaderlineNewsActivity;
import com.normevio.R;
import com.normevio.SubManagementActivity;
import com.normevio.data.ChannelListItem;
import com.normevio.data.IListItem;
import com.normevio.provider.Normevio;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a DragGridView (subscribed or not). Dragging one over another moves it there;
 * the subscribed channels' new order is written to the provider (now_order). In the headline
 * screen's pop-up a tap on a channel goes to HeaderlineNewsActivity.itemClick with its type
 * (1 subscribed, 2 not subscribed) and the tapped TextView, whose tag is the channel's position.
 */
public class DragAdapter extends BaseAdapter implements DragGridBaseAdapter {

    public static final int TYPE_SUBSCRIBED = 1;
    public static final int TYPE_NOT_SUBSCRIBED = 2;

    private Context mContext;
    private HeaderlineNewsActivity mHeaderlineNewsActivity;
    private List<IListItem> mList;
    /**
     * The second constructor leaves this at TYPE_SUBSCRIBED, so a reorder there still tries to
     * save.
     */
    private int mType = TYPE_SUBSCRIBED;
    /**
     * -1 means no position is hidden; otherwise it is the cell currently being dragged.
     */
    private int mHidePosition = -1;
    private ContentResolver mCr;

    public DragAdapter(Context context, HeaderlineNewsActivity activity, List<IListItem> list, int type) {
        mContext = context;
        mHeaderlineNewsActivity = activity;
        // A null list becomes an empty one, so getCount and getView never see null.
        mList = list != null ? list : new ArrayList<IListItem>();
        mType = type;
    }

    public DragAdapter(Context context, SubManagementActivity activity, List<IListItem> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<IListItem>();
    }

    public void setCr(ContentResolver cr) {
        mCr = cr;
    }

    public void setList(List<IListItem> list) {
        mList = list != null ? list : new ArrayList<IListItem>();
        notifyDataSetChanged();
    }

    public List<IListItem> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IListItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        final TextView textView = (TextView) view.findViewById(R.id.item_text);
        IListItem item = mList.get(position);
        if (item instanceof ChannelListItem) {
            textView.setText(((ChannelListItem) item).getmChannel().getName());
        }
        // The tag is reset on every bind because a recycled view may have held another position;
        // itemClick reads the position from it.
        textView.setTag(position);
        if (mHeaderlineNewsActivity != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHeaderlineNewsActivity.itemClick(mType, textView);
                }
            });
        }
        // Visibility is set both ways because a recycled view may still be invisible from an
        // earlier drag.
        view.setVisibility(position == mHidePosition ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    /**
     * Moves the channel at oldPosition to newPosition; subscribed channels keep their new order.
     */
    @Override
    public void reorderItems(int oldPosition, int newPosition) {
        // newPosition indexes the list after the removal. For example, [A,B,C,D] with old 0 and
        // new 2 becomes [B,C,A,D].
        IListItem item = mList.remove(oldPosition);
        mList.add(newPosition, item);
        if (mType == TYPE_SUBSCRIBED) {
            // Only subscribed channels have a saved order; reordering the unsubscribed grid
            // changes only the list in memory.
            saveOrder();
        }
        notifyDataSetChanged();
    }

    private void saveOrder() {
        if (mCr == null) {
            return;
        }
        // Every channel is rewritten with its current index, one update per row matched by _id.
        // After the example above, B gets 0, C gets 1, A gets 2 and D gets 3.
        for (int i = 0; i < mList.size(); i++) {
            IListItem item = mList.get(i);
            if (item instanceof ChannelListItem) {
                ContentValues values = new ContentValues();
                values.put(Normevio.Channels.NOW_ORDER_BY, i);
                mCr.update(Normevio.Channels.CONTENT_URI, values, "_id=?",
                        new String[]{String.valueOf(((ChannelListItem) item).getmChannel().getId())});
            }
        }
    }

    @Override
    public void setHideItem(int hidePosition) {
        // Passing -1 shows every cell again.
        mHidePosition = hidePosition;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Removal changes only the list in memory; the provider is not updated here.
        mList.remove(position);
        notifyDataSetChanged();
    }
}
