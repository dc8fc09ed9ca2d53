/*
 * Watches a RecyclerView's scroll events and turns them into the callbacks of
 * OnListLoadNextPageListener. Those callbacks are empty here, so subclasses override them.
 * onScrolled runs on every scroll step: it reports the direction, works out the layout manager
 * type once, and stores the last visible adapter position in lastVisibleItem. onScrollStateChanged
 * reads that stored value. When scrolling comes to rest with the last item showing, it calls
 * onLoadNextPage.
 */
package com.normevio.common.view.recycleview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.normevio.common.utils.Logger;

/*
* 滑动监听类
* */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {

    /**
     * Set by the first onScrolled call that finds it null, and not recomputed after that by the
     * code here.
     */
    protected LayoutManagerType layoutManagerType;
    /**
     * Written by onScrolled and read by onScrollStateChanged. It starts at 0 until the first
     * scroll callback.
     */
    private int lastVisibleItem;
    private int scrollState = 0;

    /**
     * Reusable buffer for per-span last positions of a staggered grid. It is sized from the span
     * count when first needed.
     */
    private int[] lastVisiblePositions;


    // 得到列表中的最大值
    private int getMaxPosition(int[] positions) {
        // Expects a non-empty array, since it starts from element 0.
        int maxPosition = positions[0];
        for (int position : positions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }

    // 得到最靠近最小和最大的值
    private int[] combineExtremes(int[] firstVisiblePositions, int[] lastVisiblePositions) {
        // Takes the smallest first-visible and the largest last-visible position across all spans.
        // For example, firsts {3, 1} and lasts {8, 10} give {1, 10}.
        int min = firstVisiblePositions[0];
        int max = lastVisiblePositions[0];
        for (int i = 1; i < firstVisiblePositions.length; i++) {
            if (min > firstVisiblePositions[i]) {
                min = firstVisiblePositions[i];
            }
        }
        for (int i = 1; i < lastVisiblePositions.length; i++) {
            if (max < lastVisiblePositions[i]) {
                max = lastVisiblePositions[i];
            }
        }
        return new int[]{min, max};
    }

    private int[] getGridVisiblePositions(GridLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] getLinearVisiblePositions(LinearLayoutManager layoutManager) {
        Logger.d("xyy", "childCount = " + layoutManager.getChildCount()+" --- itemCount = "+layoutManager.getItemCount());
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() };
    }

    private int[] getStaggeredVisiblePositions(StaggeredGridLayoutManager layoutManager) {
        int[] firstVisiblePositions = new int[layoutManager.getSpanCount()];
        int[] lastVisiblePositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
        layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
        return combineExtremes(firstVisiblePositions, lastVisiblePositions);
    }

    /**
     * Passes a two-element {first, last} visible range to showPosition.
     */
    private void notifyVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grid managers also match this first
        // check.
        if (lm instanceof LinearLayoutManager) {
            showPosition(getLinearVisiblePositions((LinearLayoutManager) lm));
        } else if (lm instanceof GridLayoutManager) {
            showPosition(getGridVisiblePositions((GridLayoutManager) lm));
        } else if (lm instanceof StaggeredGridLayoutManager) {
            showPosition(getStaggeredVisiblePositions((StaggeredGridLayoutManager) lm));
        }
    }

    /**
     * 用layoutManager来标示类型
     */
    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    /**
     * This and the next three callbacks are empty hooks for subclasses.
     */
    @Override
    public void onScrolledUp(RecyclerView recyclerView) {

    }

    @Override
    public void onScrolledDown(RecyclerView recyclerView) {

    }

    @Override
    public void showPosition(int[] positions) {

    }

    @Override
    public void onLoadNextPage(View view) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // IDLE is reported as onScrolledDown, and DRAGGING or SETTLING as onScrolledUp. This is
        // separate from the dy-based calls in onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrolledDown(recyclerView);
        } else {
            onScrolledUp(recyclerView);
        }

        // The visible range is reported when scrolling stops or a drag begins, but not while
        // settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            notifyVisiblePosition(recyclerView);
        }

        scrollState = newState;
        RecyclerView.LayoutManager layoutManger = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManger.getChildCount();
        int totalItemCount = layoutManger.getItemCount();

        // The next page is requested only at rest, with at least one child attached, when the last
        // visible position is at or past the final adapter position. For example, with 20 items
        // and lastVisibleItem 19, onLoadNextPage fires.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE ) {
            if (lastVisibleItem>= totalItemCount - 1) {
                onLoadNextPage(recyclerView);
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A positive dy calls onScrolledUp and a negative dy calls onScrolledDown. A zero dy, as
        // RecyclerView sends after a layout, reports the visible range instead.
        if (dy > 0) { // 向上滚动
            onScrolledUp(recyclerView);
        } else if (dy < 0) { //向下滚动
            onScrolledDown(recyclerView);
        } else {
            notifyVisiblePosition(recyclerView);
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LayoutManagerType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LayoutManagerType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LayoutManagerType.StaggeredGridLayout;
            } else {
                // Any other layout manager fails on the first scroll callback.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LinearLayout:
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GridLayout:
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The buffer is allocated once with the span count at that time and reused on
                // later scrolls.
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }

                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                // The furthest position across all spans counts as the last visible item.
                lastVisibleItem = getMaxPosition(lastVisiblePositions);
                break;
        }

    }
}
