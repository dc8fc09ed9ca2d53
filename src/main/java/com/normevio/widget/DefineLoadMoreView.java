/*
 * Builds a footer that a SwipeMenuRecyclerView drives through the LoadMoreView callbacks:
 * onLoading shows the footer and plays the animation, and onLoadFinish stops it and then either
 * hides the footer or shows one of the two texts. It starts hidden, so nothing shows until the
 * first load begins.
 */
package com.normevio.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * The load-more footer of the favourites list: an animation while a page loads, then nothing, or
 * an end text once there is no further page (or an empty-list text).
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView {

    public static final String TEXT_EMPTY = "暂无数据";
    public static final String TEXT_THE_END = "没有更多了";

    private final LottieAnimationView mLoadingView;
    private final TextView mTextView;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // This is 10 dp in pixels, e.g. 30 px on a density-3 screen; the 36 dp animation below
        // becomes 108 px there.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mLoadingView = new LottieAnimationView(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(mLoadingView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mTextView.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
        mLoadingView.playAnimation();
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        clearLottleAnimation();
        mLoadingView.setVisibility(GONE);
        // When hasMore is true the whole footer is hidden; otherwise dataEmpty picks the text, so
        // an empty list shows TEXT_EMPTY and a last page with rows shows TEXT_THE_END.
        if (!hasMore) {
            setVisibility(VISIBLE);
            mTextView.setVisibility(VISIBLE);
            mTextView.setText(dataEmpty ? TEXT_EMPTY : TEXT_THE_END);
        } else {
            setVisibility(GONE);
        }
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    /**
     * Stops the loading animation.
     */
    public void clearLottleAnimation() {
        // cancelAnimation stops the Lottie playback, and clearAnimation drops any view Animation
        // set on it.
        mLoadingView.cancelAnimation();
        mLoadingView.clearAnimation();
    }
}
