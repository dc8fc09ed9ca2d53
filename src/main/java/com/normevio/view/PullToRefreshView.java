/*
 * Adds a header tip above and a footer tip below the inflated content, and moves the whole layout
 * with setTranslationY during a pull. onInterceptTouchEvent takes over a vertical drag of more
 * than 10 px when the content is at its top (pulling down) or, with the footer enabled, at its end
 * (pulling up). onTouchEvent then feeds half the finger's travel into pull, and release either
 * starts a refresh or resets. Each end runs PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, and
 * no new pull is intercepted until the matching complete call brings it back.
 */
package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around a list that refreshes from both ends: pulled down at the list's top it
 * asks its header listener to refresh, pulled up at the list's end it asks its footer listener
 * for more. Each ends with onHeaderRefreshComplete / onFooterRefreshComplete. closeFooter() turns
 * the footer pull off (no more pages); removeFooter turns it off for every such view.
 */
public class PullToRefreshView extends LinearLayout {

    /**
     * Per end: short of the threshold, past it, and waiting for the complete call.
     */
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;
    /**
     * Only half the finger's travel moves the layout: a 120 px drag moves it 60 px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Static, so setting it turns footer pulls off for every instance at once, on top of each
     * view's own closeFooter.
     */
    public static boolean removeFooter = false;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * 50 dp is both the tip height and the pull needed to arm a refresh; 100 px at density 2.
     */
    private final int mRefreshHeight;
    private int mHeaderState = PULL_TO_REFRESH;
    private int mFooterState = PULL_TO_REFRESH;
    /**
     * Set by closeFooter, cleared by openFooter.
     */
    private boolean mFooterClosed;
    private float mLastY;
    /**
     * Running pull distance: positive down for the header, negative up for the footer, back to 0
     * on release.
     */
    private float mOffset;
    /**
     * 1 for a header pull, −1 for a footer pull, 0 when idle; chosen in onInterceptTouchEvent and
     * cleared by reset.
     */
    private int mPullDirection;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeaderView = createTipView(context, "下拉刷新");
        mFooterView = createTipView(context, "上拉加载更多");
    }

    private TextView createTipView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so the header comes before and the footer after the XML children.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /**
     * The first child that is neither tip is the content whose scroll position decides when a pull
     * may start.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private boolean isContentAtTop() {
        View content = getContentView();
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            // An AdapterView is at its top when it is empty, or when its first item is shown with
            // its top at or below the list's top padding.
            return list.getCount() == 0 || list.getFirstVisiblePosition() == 0
                    && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // Other views go by canScrollVertically; with no content a downward pull is always
        // allowed.
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean isContentAtBottom() {
        View content = getContentView();
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            int last = list.getChildCount() - 1;
            // At the end only when not empty, with the last item shown and its bottom within the
            // bottom padding; with no content an upward pull never starts.
            return list.getCount() > 0 && list.getLastVisiblePosition() == list.getCount() - 1
                    && (last < 0 || list.getChildAt(last).getBottom() <= list.getHeight() - list.getPaddingBottom());
        }
        return content != null && !content.canScrollVertically(1);
    }

    private boolean footerEnabled() {
        return !removeFooter && !mFooterClosed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While either end refreshes nothing is intercepted, so a second pull cannot start.
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // mLastY still holds the DOWN point here, so this compares the total move; moves
                // of 10 px or less stay with the content.
                if (dy > 10 && isContentAtTop()) {
                    mPullDirection = 1;
                    return true;
                } else if (dy < -10 && footerEnabled() && isContentAtBottom()) {
                    mPullDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // mLastY is updated on each move, so dy is the half-rate step since the previous
                // event.
                float dy = (ev.getY() - mLastY) * DRAG_RATE;
                mLastY = ev.getY();
                pull(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void pull(float dy) {
        if (mPullDirection > 0) {
            // Clamped at 0, so pushing back past the start cannot turn a header pull into an
            // upward one; with 100 px tips an offset of 100 or more arms it.
            mOffset = Math.max(0, mOffset + dy);
            mHeaderView.setVisibility(VISIBLE);
            mHeaderState = mOffset >= mRefreshHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
            mHeaderView.setText(mHeaderState == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
        } else if (mPullDirection < 0) {
            // The footer mirrors this: clamped at 0 from above, armed at −100 or less.
            mOffset = Math.min(0, mOffset + dy);
            mFooterView.setVisibility(VISIBLE);
            mFooterState = -mOffset >= mRefreshHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
            mFooterView.setText(mFooterState == RELEASE_TO_REFRESH ? "松开加载" : "上拉加载更多");
        }
        // At offset 0 the shown tip sits just outside the view (header −100, footer +100); at the
        // threshold the translation reaches 0 and the tip is fully shown.
        setTranslationY(mPullDirection > 0 ? mOffset - mRefreshHeight : mOffset + mRefreshHeight);
    }

    private void release() {
        // Only an armed pull refreshes; translation 0 leaves the tip fully shown, with its
        // in-progress text, until the complete call.
        if (mPullDirection > 0 && mHeaderState == RELEASE_TO_REFRESH) {
            mHeaderState = REFRESHING;
            mHeaderView.setText("正在刷新...");
            setTranslationY(0);
            if (mOnHeaderRefreshListener != null) {
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            }
        } else if (mPullDirection < 0 && mFooterState == RELEASE_TO_REFRESH) {
            mFooterState = REFRESHING;
            mFooterView.setText("正在加载...");
            setTranslationY(0);
            if (mOnFooterRefreshListener != null) {
                mOnFooterRefreshListener.onFooterRefresh(this);
            }
        } else {
            // A pull released short of the threshold hides both tips and returns to idle.
            reset();
        }
        // mPullDirection stays set during a refresh and is cleared only by reset.
        mOffset = 0;
    }

    private void reset() {
        setTranslationY(0);
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
        mOffset = 0;
        mPullDirection = 0;
    }

    public void onHeaderRefreshComplete() {
        mHeaderState = PULL_TO_REFRESH;
        // Until this is called after onHeaderRefresh, the header stays shown and no new pull is
        // intercepted; onFooterRefreshComplete does the same for the footer.
        reset();
    }

    public void onFooterRefreshComplete() {
        mFooterState = PULL_TO_REFRESH;
        reset();
    }

    /**
     * No further page: the footer pull is turned off.
     */
    public void closeFooter() {
        // Hiding the tip also clears a footer left showing at the moment of closing.
        mFooterClosed = true;
        mFooterView.setVisibility(GONE);
    }

    public void openFooter() {
        // removeFooter still turns footers off while it is true.
        mFooterClosed = false;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
