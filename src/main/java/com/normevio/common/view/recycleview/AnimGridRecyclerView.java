/*
 * A RecyclerView that, when an adapter is set and its layout manager is a grid or staggered grid,
 * gives each child a row and column for grid layout animations. A GridLayoutAnimationController
 * can then stagger item animations by cell instead of by list index. With any other layout
 * manager, it uses RecyclerView's default parameters.
 */
package com.normevio.common.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

public class AnimGridRecyclerView extends RecyclerView {
    public AnimGridRecyclerView(Context context) {
        super(context);
    }

    public AnimGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        // Grid parameters are filled in only when both an adapter and a grid-type manager are
        // present.
        if (getAdapter() != null && (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager)) {
            GridLayoutAnimationController.AnimationParameters controllerParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // An existing parameters object is reused, so the fields below are overwritten on
            // every layout pass.
            if (controllerParams == null) {
                // If there are no animation parameters, create new once and attach them to
                // the LayoutParams.
                controllerParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = controllerParams;
            }
            // One column is only a fallback, because both branches below replace it with the span
            // count.
            int columns = 1;
            if (lm instanceof GridLayoutManager) {
                columns = ((GridLayoutManager) lm).getSpanCount();
            } else if (lm instanceof StaggeredGridLayoutManager) {
                columns = ((StaggeredGridLayoutManager) lm).getSpanCount();
            }
            controllerParams.count = count;
            controllerParams.index = index;
            controllerParams.columnsCount = columns;
            // Ceiling division gives the number of rows, so a partial last row still counts: 7
            // items in 3 columns gives (7 + 2) / 3 = 3 rows.
            controllerParams.rowsCount = (count + columns - 1) / columns;

            // Cells are assigned counting back from the last child, so the last child always lands
            // in the bottom-right cell. With 7 items and 3 columns, index 6 gets inverted 0, which
            // is column 2, row 2. Index 0 gets inverted 6, which is column 2, row 0.
            final int invertedIndex = count - 1 - index;
            controllerParams.column = columns - 1 - (invertedIndex % columns);
            controllerParams.row = controllerParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            // Proceed with animation based on the default RecyclerView LayoutManager.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

}
