package com.normevio.base.view.scrollviewpager;

import android.view.View;

/**
 * Tells a header-and-pager layout whether the current page's scrolling view is at its top, so the
 * header scrolls only then.
 */
public class HeaderScrollHelper {

    /**
     * A page that scrolls: its scrolling view.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    /**
     * True when there is no scrolling view or it cannot scroll further up.
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
