/*
 * Turns a long press into drag mode: startDrag records the pressed position and view and has the
 * adapter hide that cell. In drag mode onTouchEvent consumes every event, offsetting the dragged
 * view by the finger's travel from an anchor point. When the finger is over another cell it asks
 * the adapter to reorder and hide the new cell, then moves the anchor and the drag view there. Up
 * or cancel clears the offset and the hidden cell. Without a DragGridBaseAdapter no drag starts.
 */
package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.normevio.adapter.DragGridBaseAdapter;

/**
 * A GridView whose items can be reordered: a long press lifts an item, which then follows the
 * finger; whenever it passes over another item the adapter (a DragGridBaseAdapter) moves it there.
 * The lifted item's own cell is hidden while dragging.
 */
public class DragGridView extends GridView {

    /**
     * INVALID_POSITION means no drag; otherwise the adapter position the dragged item currently
     * sits at.
     */
    private int mDragPosition = INVALID_POSITION;
    private View mDragView;
    /**
     * The last DOWN point, then reset to the finger each time the item moves to a new cell.
     */
    private float mDownX;
    private float mDownY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press.
                return startDrag(view, position);
            }
        });
    }

    private DragGridBaseAdapter getDragAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DragGridBaseAdapter ? (DragGridBaseAdapter) adapter : null;
    }

    boolean startDrag(View view, int position) {
        if (getDragAdapter() == null) {
            return false;
        }
        mDragPosition = position;
        mDragView = view;
        getDragAdapter().setHideItem(position);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // DOWN is recorded outside drag mode because the drag starts later, from the long press,
        // and measures its offset from this point.
        if (mDragPosition == INVALID_POSITION) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragView != null) {
                    mDragView.setTranslationX(ev.getX() - mDownX);
                    mDragView.setTranslationY(ev.getY() - mDownY);
                }
                // INVALID_POSITION between cells leaves the order as it is.
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != mDragPosition) {
                    // E.g. dragging from 2 onto 5 calls reorderItems(2, 5) and setHideItem(5), so
                    // the dragged item stays hidden in its new cell.
                    getDragAdapter().reorderItems(mDragPosition, target);
                    getDragAdapter().setHideItem(target);
                    mDragPosition = target;
                    // Clears the old view's offset and picks the child now at mDragPosition, so
                    // the offset restarts from zero along with the new anchor below.
                    resetDragView();
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetDragView();
                // INVALID_POSITION tells the adapter to show every cell again.
                getDragAdapter().setHideItem(INVALID_POSITION);
                mDragPosition = INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }

    private void resetDragView() {
        if (mDragView != null) {
            mDragView.setTranslationX(0);
            mDragView.setTranslationY(0);
            mDragView = getChildAt(mDragPosition - getFirstVisiblePosition());
        }
    }
}
