/*
 * Turns an AppBarLayout's raw vertical offset into an expanded, collapsed or in-between state.
 * onStateChanged is called only when the state changes, and onChanged is called for every
 * in-between offset.
 */
package com.normevio.common.view;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * The listener starts as IDLE, so a first offset of 0 still reports EXPANDED.
     */
    private State currentState = State.IDLE;
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means fully expanded; the offset grows negative as the bar scrolls up, so
        // an absolute value at or beyond the total scroll range means fully collapsed.
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            currentState = State.IDLE;
            onChanged(appBarLayout, i);
        }
    }
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
    public abstract void onChanged(AppBarLayout appBarLayout, int offset);

}
