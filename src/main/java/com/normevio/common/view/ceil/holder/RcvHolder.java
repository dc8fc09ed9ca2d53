/*
 * Wraps a row view and remembers each child looked up by id, so repeated binds of a recycled row
 * search the view tree once per id.
 */
package com.normevio.common.view.ceil.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A ViewHolder that finds its child views by id and keeps them.
 */
public class RcvHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public RcvHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A miss stores null too, so an id absent from the row is searched for again on each call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a wrong type fails with ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public void setTvText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }

    public void setTvColorRes(int viewId, int colorRes) {
        TextView textView = findView(viewId);
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    public void setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
    }
}
