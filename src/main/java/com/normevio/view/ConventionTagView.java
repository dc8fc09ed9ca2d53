/*
 * Fills a FlowLayout with one TagView per ConventionTag, each with the same density-scaled padding
 * and margins, and keeps the tags in the same order as the child views. Each view's click handler
 * captures its own tag, so the listener receives the tag itself and not an index. The listener is
 * read when a tap happens, so one set after setTags still applies to existing views.
 */
package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.data.ConventionTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The convention (event topic) tags of the discovery page, in rows; a tap on a tag is reported
 * with the tag.
 */
public class ConventionTagView extends FlowLayout {

    /**
     * Kept in child-view order; getTags returns this live list itself.
     */
    private final List<ConventionTag> mTags = new ArrayList<>();
    private OnTagClickListener mListener;

    public ConventionTagView(Context context) {
        super(context);
    }

    public ConventionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConventionTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public List<ConventionTag> getTags() {
        return mTags;
    }

    /**
     * Replaces the tags shown.
     */
    public void setTags(List<ConventionTag> tags) {
        // Old tags and views are dropped first, so a null list leaves the view empty.
        mTags.clear();
        removeAllViews();
        if (tags == null) {
            return;
        }
        mTags.addAll(tags);
        // 8 dp sides, 4 dp top and bottom, 4 dp margins all round; at density 2 that is 16 px, 8
        // px and 8 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (final ConventionTag tag : mTags) {
            final TagView tagView = new TagView(getContext());
            tagView.setText(tag.getTitle());
            tagView.setPadding(padding, padding / 2, padding, padding / 2);
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before any listener is set are ignored.
                    if (mListener != null) {
                        mListener.onTagClick(tagView, tag);
                    }
                }
            });
            addView(tagView, lp);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, ConventionTag tag);
    }
}
