/*
 * Lays out one child view per adapter item and reports a tap on a child together with that item's
 * position. setAdapter builds the children: it clears the layout, asks the adapter for each view
 * in order, fits the view's layout params to this layout and attaches a click handler. Later data
 * changes show only after setAdapter is called again.
 */
package com.normevio.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FlowLayout whose tags come from a TagAdapter; a click on a tag is reported with its position.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * Replaces all tags by the adapter's views.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // A view with no params gets this layout's defaults, and params this layout rejects
            // are converted, so addView always gets a type the layout accepts.
            if (lp == null || !checkLayoutParams(lp)) {
                lp = lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp);
            }
            // A copy of i for the anonymous listener, which needs an effectively final value, so
            // each tag keeps its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still gets
                    // taps; its boolean result is ignored.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView, lp);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
