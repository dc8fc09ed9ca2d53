/*
 * Drives a pull-to-refresh gesture through shared state: mOffset is the current pull distance,
 * mRefreshing marks a running refresh, and mAnimator is the single animation in flight.
 * onInterceptTouchEvent claims a downward drag only when the content is at its top and no refresh
 * runs. onTouchEvent turns finger motion into an offset at half rate, and moveTo applies it to
 * both header and content while reporting phase crossings to the header. On release, onRelease
 * either animates to the refresh height and calls the listener, or animates back to zero.
 * refreshFinish or onRefreshProgressDismiss must follow each refresh; until then touches are left
 * to the default handling.
 */
package com.normevio.common.view.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.normevio.common.Common;
import com.normevio.common.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Pull-to-refresh around one content view (its child in the layout). Pulling the content down
 * while it is at its top reveals a RefreshHeaderView; releasing it after the header's height
 * starts a refresh and reports it to the OnRefreshListener. refreshFinish() ends the refresh and
 * records its time for the channel set with setReFreshChannleId.
 */
public class NestedRefreshLayout extends FrameLayout {

    /**
     * Finger movement is halved: a 100 px drag moves header and content 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    /**
     * Milliseconds the finished state stays visible before the header hides.
     */
    private static final int FINISH_DELAY = 500;

    private View mHeaderView;
    private IPullRefreshView mPullRefreshView;
    private View mContentView;
    /**
     * Starts at 60 dp (180 px at density 3) and becomes the header's measured height once a layout
     * gives one above zero.
     */
    private int mRefreshHeight;
    private int mTouchSlop;
    private float mInitialY;
    private float mLastY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    /**
     * Written only by moveTo; 0 means the header is hidden, and touch handling never lets it go
     * below 0.
     */
    private float mOffset;
    private String mChannelId;
    private OnRefreshListener mListener;
    /**
     * animateTo cancels this before creating the next one, so at most one animation moves mOffset.
     */
    private ValueAnimator mAnimator;

    public NestedRefreshLayout(Context context) {
        this(context, null);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fallback threshold used until onLayout has measured the header.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        RefreshHeaderView header = new RefreshHeaderView(context);
        // The default header is both the view that moves and the listener told the pull phases.
        setPullView(header, header);
    }

    /**
     * Replaces the header; the view must also be the IPullRefreshView told the pull phases.
     */
    public void setPullView(View headerView, IPullRefreshView pullRefreshView) {
        if (mHeaderView != null) {
            // Dropping the old header keeps exactly one header child.
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mPullRefreshView = pullRefreshView;
        // Index 0 puts the header before the content child; findContentView skips it by identity
        // anyway.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only after inflation, so this is the first point where
        // the content child can be found.
        findContentView();
    }

    private void findContentView() {
        // Once found, the content view is kept; children added later are never picked up.
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContentView = getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The header sits just above the top edge and moves down with the content.
        int headerHeight = mHeaderView.getMeasuredHeight();
        // The header is placed fully above the top edge, so translating it by mOffset reveals it:
        // at an offset equal to its height it is fully shown.
        mHeaderView.layout(0, -headerHeight, mHeaderView.getMeasuredWidth(), 0);
        if (headerHeight > 0) {
            mRefreshHeight = headerHeight;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The channel whose last refresh time the header shows and refreshFinish records.
     */
    public void setReFreshChannleId(String channelId) {
        mChannelId = channelId;
        // The header is told the channel at once so it can show that channel's last refresh time.
        mPullRefreshView.onRefresh(channelId);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private boolean canChildScrollUp() {
        findContentView();
        // True while the content can still scroll up, meaning it is not at its top; the pull is
        // then left to the content. With no content it is false.
        return mContentView != null && mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mLastY = mInitialY;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement past the slop starts a drag. mLastY is reset here so the
                // slop distance itself is not added to the offset.
                if (ev.getY() - mInitialY > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the child.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mLastY = mInitialY;
                // Consuming DOWN keeps later MOVE events coming when no child took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                mIsBeingDragged = true;
                // Example: the finger moves 40 px past mLastY, dy is 20, and an offset of 30
                // becomes 50; Math.max stops an upward push at 0.
                float dy = (ev.getY() - mLastY) * DRAG_RATE;
                mLastY = ev.getY();
                moveTo(Math.max(0, mOffset + dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                onRelease();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Moves header and content to a pull distance and tells the header the phase it is in.
     */
    void moveTo(float offset) {
        // Captured before mOffset is overwritten, so crossings can be detected below.
        boolean wasOverThreshold = mOffset >= mRefreshHeight;
        boolean wasHidden = mOffset <= 0;
        mOffset = offset;
        mHeaderView.setTranslationY(offset);
        if (mContentView != null) {
            mContentView.setTranslationY(offset);
        }
        // During a refresh or an animation only the translation changes; the header hears no
        // progress or phase, so an animated hide does not report onPullDowning.
        if (mRefreshing || mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        // Example: offset 90 against a 180 px threshold gives a ratio of 0.5.
        mPullRefreshView.onPullProgress(offset, offset / mRefreshHeight);
        boolean overThreshold = offset >= mRefreshHeight;
        // With a threshold of 180: 0→10 reports onPullDowning (leaving hidden), 10→50 reports
        // nothing, 170→185 reports onPullFreeHand, and 185→175 reports onPullDowning again.
        if (overThreshold && !wasOverThreshold) {
            mPullRefreshView.onPullFreeHand();
        } else if (!overThreshold && (wasOverThreshold || wasHidden) && offset > 0) {
            mPullRefreshView.onPullDowning();
        }
    }

    /**
     * A release past the header's height refreshes; a shorter one hides the header again.
     */
    void onRelease() {
        if (mOffset >= mRefreshHeight) {
            // Set before animateTo, so the animation's moveTo calls skip phase reports and touches
            // are ignored until the refresh ends.
            mRefreshing = true;
            // Animates from wherever the finger left the content to exactly the threshold height,
            // where the header is fully shown.
            animateTo(mRefreshHeight, null);
            mPullRefreshView.onPullRefresh();
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mOffset > 0) {
            // A release at offset 0 leaves everything as it is.
            hide();
        }
    }

    private void hide() {
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                // Runs from the animation's end callback, which Android also calls after the
                // animation is cancelled.
                mPullRefreshView.onPullHided();
            }
        });
    }

    private void animateTo(float target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from mOffset lets the animation continue from wherever the finger or the
        // previous animation stopped.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Ends a refresh: the header shows it is done, then hides. The time is recorded for the
     * channel.
     */
    public void refreshFinish() {
        // A call when no refresh is running, including a second call, is ignored.
        if (!mRefreshing) {
            return;
        }
        mPullRefreshView.onPullFinished();
        if (!TextUtils.isEmpty(mChannelId)) {
            Map<String, Object> values = new HashMap<>();
            // The current time in milliseconds is stored under the channel id as key, in the
            // CHANNEL_REFRESH_TIME group.
            values.put(mChannelId, System.currentTimeMillis());
            SharedPreferenceUtils.save(Common.CHANNEL_REFRESH_TIME, values);
        }
        // mRefreshing stays true for FINISH_DELAY (500 ms), so the finished state stays visible
        // and no new pull can start before the hide.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                hide();
                if (!TextUtils.isEmpty(mChannelId)) {
                    // Telling the header the channel again lets it show the time just saved.
                    mPullRefreshView.onRefresh(mChannelId);
                }
            }
        }, FINISH_DELAY);
    }

    /**
     * Drops the refresh progress at once, without the finish step.
     */
    public void onRefreshProgressDismiss() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mRefreshing = false;
        // The animator is cancelled and mRefreshing is cleared first, so this moveTo reports
        // progress 0 to the header.
        moveTo(0);
        mPullRefreshView.onRefreshDismiss();
        mPullRefreshView.onPullHided();
    }

    /**
     * Called once when a release starts a refresh; the caller then ends it with refreshFinish or
     * onRefreshProgressDismiss.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
