/*
 * Attaches a global layout listener to the first child of the activity's content frame. On each
 * layout pass it measures the window's visible frame. When the frame's bottom edge has moved, it
 * sets the child's height to that edge and requests a new layout.
 */
package com.normevio.common.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Full-screen activities do not resize for the soft keyboard (Android issue 5497): this shrinks
 * the content view to the visible area whenever that changes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    /**
     * The instance is not stored; the listener registered in the constructor keeps it reachable
     * for as long as the view tree holds that listener.
     */
    public static void assistActivity(Activity activity, Application application) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Needs to run after the content view is set, since getChildAt(0) returns null when the
        // content frame has no child.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame becomes the height. With the keyboard up and the
        // visible area ending at 1200 px, the child is set to 1200 px high, and it grows back when
        // the keyboard closes.
        int usableHeightNow = r.bottom;
        // Comparing with the last value avoids requesting a layout on every pass, which would
        // trigger this listener again and again.
        if (usableHeightNow != mUsableHeightPrevious) {
            mLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
