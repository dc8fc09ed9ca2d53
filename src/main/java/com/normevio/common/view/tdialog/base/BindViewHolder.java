/*
 * Caches the views of a TDialog's inflated layout by id, so getView searches the layout only once
 * per id that is found. setText chains on the same holder, and the holder gives access back to the
 * dialog.
 */
package com.normevio.common.view.tdialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.normevio.common.view.tdialog.TDialog;

/**
 * The views of a TDialog's layout, found by id.
 */
public class BindViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mBindView;
    private final TDialog mDialog;

    public BindViewHolder(View view, TDialog dialog) {
        mBindView = view;
        mDialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored too, but get returns null again, so a missing id is searched on
        // every call.
        if (view == null) {
            view = mBindView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: a view of another type fails with ClassCastException in the
        // caller.
        return (T) view;
    }

    public View getBindView() {
        return mBindView;
    }

    public TDialog getDialog() {
        return mDialog;
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in the layout; a missing id makes setText throw a
        // NullPointerException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
