/*
 * Records the long-pressed row as the drag source and then consumes every touch event until the
 * finger lifts; rows do not move on screen while dragging. On ACTION_UP the row under the finger
 * becomes the target, or the first or last row when the finger is outside every row. drop is
 * called only when the target differs from the source.
 */
package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows can be moved: a long press picks a row up, and where the finger is lifted
 * the DropListener is told drop(from, to).
 */
public class ListViewInterceptor extends ListView {

    /**
     * INVALID_POSITION while no row is held.
     */
    private int mDragFrom = INVALID_POSITION;
    private DropListener mDropListener;

    public ListViewInterceptor(Context context) {
        this(context, null);
    }

    public ListViewInterceptor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mDragFrom = position;
                return true;
            }
        });
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragFrom != INVALID_POSITION) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                int from = mDragFrom;
                mDragFrom = INVALID_POSITION;
                if (to == INVALID_POSITION) {
                    // Above the list (y < 0) means the first row, anywhere else the last; e.g.
                    // lifting below the end of a 10-row list gives 9.
                    to = ev.getY() < 0 ? 0 : getCount() - 1;
                }
                // A row dropped on itself calls nothing.
                if (mDropListener != null && to != from) {
                    mDropListener.drop(from, to);
                }
                return true;
            } else if (action == MotionEvent.ACTION_CANCEL) {
                // Cancel ends the drag without calling drop.
                mDragFrom = INVALID_POSITION;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface DropListener {
        void drop(int from, int to);
    }
}
