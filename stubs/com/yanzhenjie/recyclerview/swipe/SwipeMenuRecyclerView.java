/*
 * Rows are swiped by moving the row view itself sideways, and an item decoration paints the menu
 * items on the canvas beneath it, with taps matched against the painted bounds. So in this stub no
 * menu item is a View with its own click or accessibility handling, unlike SwipeRecyclerView,
 * which wraps each row in a layout that holds real menu item views.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView (the served 1.1.4 lacks
 * setItemViewSlideEnabled, which the code calls). A RecyclerView whose rows can be dragged
 * sideways to reveal the menu that the SwipeMenuCreator builds for that row (dragging left shows
 * the right menu); a released row opens fully when dragged past half the menu's width and closes
 * otherwise. Menu items are drawn under the row and tapped by position. Rows report taps to the
 * SwipeItemClickListener. Footer views follow the adapter's rows; when the list is scrolled to its
 * end while more data is announced (loadMoreFinish), the LoadMoreListener is asked for more.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    /** View types of footer rows: FOOTER_TYPE + the footer's index. */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;
    private static final int SETTLE_DURATION = 200;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** The load-more footer's view of the paging state. */
    public interface LoadMoreView {
        void onLoading();

        void onLoadFinish(boolean dataEmpty, boolean hasMore);
    }

    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> footers = new ArrayList<>();
    private Wrapper wrapper;

    private SwipeItemClickListener itemClickListener;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private boolean slideEnabled = true;

    private LoadMoreView loadMoreView;
    private LoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean hasMore;

    // The row whose menus are open or being dragged, with those menus.
    private View openView;
    private SwipeMenu leftMenu;
    private SwipeMenu rightMenu;

    private View touchView;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private boolean menuTouch;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, State state) {
                drawOpenMenu(c);
            }
        });
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** False stops rows from being swiped open and closes an open menu. */
    public void setItemViewSlideEnabled(boolean enabled) {
        this.slideEnabled = enabled;
        if (!enabled) {
            smoothCloseMenu();
        }
    }

    public void smoothCloseMenu() {
        if (openView != null) {
            settleTo(openView, 0);
        }
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (wrapper != null) {
            wrapper.notifyItemInserted(wrapper.getItemCount() - 1);
        }
    }

    public void setLoadMoreView(LoadMoreView view) {
        this.loadMoreView = view;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Ends a load: hasMore says whether scrolling to the end asks for another page; the footer
     * view is told both flags.
     */
    public void loadMoreFinish(boolean dataEmpty, boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadFinish(dataEmpty, hasMore);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        openView = null;
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1) && !loadingMore && hasMore && loadMoreListener != null) {
            loadingMore = true;
            if (loadMoreView != null) {
                loadMoreView.onLoading();
            }
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            smoothCloseMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                menuTouch = false;
                touchView = findChildViewUnder(x, y);
                if (openView != null) {
                    if (menuAreaContains(openView, x, y)) {
                        menuTouch = true;
                        return true;
                    }
                    if (touchView != openView) {
                        // A touch elsewhere closes the open menu; this gesture swipes nothing.
                        smoothCloseMenu();
                        touchView = null;
                    }
                }
                if (touchView != null && isFooter(touchView)) {
                    touchView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && touchView != null && slideEnabled && menuCreator != null) {
                    float dx = x - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY) && startDrag(touchView, dx)) {
                        downX = x;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (menuTouch) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                menuTouch = false;
                if (action == MotionEvent.ACTION_UP && openView != null
                        && menuAreaContains(openView, e.getX(), e.getY())) {
                    dispatchMenuClick(e.getX(), e.getY());
                }
            }
            return true;
        }
        if (dragging && openView != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                openView.setTranslationX(clamp(startTranslation + e.getX() - downX));
                invalidate();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                float t = openView.getTranslationX();
                int target = 0;
                if (t < 0 && -t > rightMenu.getWidth() / 2f) {
                    target = -rightMenu.getWidth();
                } else if (t > 0 && t > leftMenu.getWidth() / 2f) {
                    target = leftMenu.getWidth();
                }
                settleTo(openView, target);
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Takes the row for dragging when it has a menu on the side the finger moves away from. */
    private boolean startDrag(View row, float dx) {
        int position = getChildAdapterPosition(row);
        if (position == NO_POSITION) {
            return false;
        }
        if (row != openView) {
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            menuCreator.onCreateMenu(left, right, position);
            openView = row;
            leftMenu = left;
            rightMenu = right;
        }
        if (row.getTranslationX() == 0
                && (dx < 0 ? rightMenu.getWidth() : leftMenu.getWidth()) == 0) {
            openView = null;
            return false;
        }
        row.animate().cancel();
        startTranslation = row.getTranslationX();
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private float clamp(float t) {
        return Math.max(-rightMenu.getWidth(), Math.min(leftMenu.getWidth(), t));
    }

    private void settleTo(final View row, final int target) {
        row.animate().translationX(target).setDuration(SETTLE_DURATION)
                .setUpdateListener(animation -> invalidate())
                .withEndAction(() -> {
                    row.animate().setUpdateListener(null);
                    if (target == 0 && openView == row) {
                        openView = null;
                    }
                    invalidate();
                }).start();
    }

    private boolean isFooter(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return wrapper != null && holder != null && wrapper.isFooterType(holder.getItemViewType());
    }

    /** True when the point lies in the part of the row's slot that its translation uncovers. */
    private boolean menuAreaContains(View row, float x, float y) {
        if (row.getParent() != this || y < row.getTop() || y >= row.getBottom()) {
            return false;
        }
        float t = row.getTranslationX();
        if (t < 0) {
            return x >= row.getRight() + t && x < row.getRight();
        }
        return t > 0 && x >= row.getLeft() && x < row.getLeft() + t;
    }

    /** The open side's menu; null when the row lies closed. */
    private SwipeMenu openSide(View row) {
        float t = row.getTranslationX();
        return t < 0 ? rightMenu : t > 0 ? leftMenu : null;
    }

    /** Bounds of each item of the menu on the row's side given by the menu. */
    private List<Rect> itemBounds(View row, SwipeMenu menu) {
        List<Rect> bounds = new ArrayList<>();
        int x = menu == rightMenu ? row.getRight() - menu.getWidth() : row.getLeft();
        for (SwipeMenuItem item : menu.items) {
            x += item.leftMargin;
            int top = row.getTop();
            int bottom = row.getBottom();
            if (item.height > 0) {
                top = (row.getTop() + row.getBottom() - item.height) / 2;
                bottom = top + item.height;
            }
            bounds.add(new Rect(x, top, x + item.width, bottom));
            x += item.width;
        }
        return bounds;
    }

    private void dispatchMenuClick(float x, float y) {
        SwipeMenu menu = openSide(openView);
        int adapterPosition = getChildAdapterPosition(openView);
        if (menu == null || menuItemClickListener == null || adapterPosition == NO_POSITION) {
            return;
        }
        List<Rect> bounds = itemBounds(openView, menu);
        for (int i = 0; i < bounds.size(); i++) {
            if (bounds.get(i).contains((int) x, (int) y)) {
                int direction = menu == rightMenu ? RIGHT_DIRECTION : LEFT_DIRECTION;
                menuItemClickListener.onItemClick(new SwipeMenuBridge(this, direction, adapterPosition, i));
                return;
            }
        }
    }

    private void drawOpenMenu(Canvas c) {
        if (openView == null || openView.getParent() != this) {
            return;
        }
        SwipeMenu menu = openSide(openView);
        if (menu == null) {
            return;
        }
        float t = openView.getTranslationX();
        int save = c.save();
        if (t < 0) {
            c.clipRect(openView.getRight() + t, openView.getTop(), openView.getRight(), openView.getBottom());
        } else {
            c.clipRect(openView.getLeft(), openView.getTop(), openView.getLeft() + t, openView.getBottom());
        }
        List<Rect> bounds = itemBounds(openView, menu);
        for (int i = 0; i < bounds.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            Rect r = bounds.get(i);
            Drawable background = item.getBackgroundDrawable();
            if (background != null) {
                background.setBounds(r);
                background.draw(c);
            }
            if (item.text != null) {
                textPaint.setColor(item.textColor);
                textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        item.textSize, getResources().getDisplayMetrics()));
                float baseline = r.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
                c.drawText(item.text, r.exactCenterX(), baseline, textPaint);
            }
        }
        c.restoreToCount(save);
    }

    private static class FooterHolder extends ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the caller's adapter followed by the footer views, forwarding the caller's change
     * notifications; rows are bound by the caller's adapter and get the row click listener.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isFooterType(int viewType) {
            return viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = inner.getItemCount();
            return position < count ? inner.getItemViewType(position) : FOOTER_TYPE + position - count;
        }

        @Override
        public long getItemId(int position) {
            int count = inner.getItemCount();
            return position < count ? inner.getItemId(position) : Long.MIN_VALUE + position - count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (isFooterType(viewType)) {
                return new FooterHolder(footers.get(viewType - FOOTER_TYPE));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof FooterHolder) {
                return;
            }
            // A recycled row comes back closed.
            if (holder.itemView == openView) {
                openView = null;
            }
            holder.itemView.setTranslationX(0);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // A tap while a menu is open only closes it.
                    int adapterPosition = getChildAdapterPosition(v);
                    if (openView != null) {
                        smoothCloseMenu();
                    } else if (itemClickListener != null && adapterPosition != NO_POSITION) {
                        itemClickListener.onItemClick(v, adapterPosition);
                    }
                });
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return holder instanceof FooterHolder || inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FooterHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
