package com.normevio.common.view.recycleview.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer a paged list shows under its items: a spinner while the next page loads, an end
 * text when there is no further page, and a retry text after a network error. Normal shows
 * nothing.
 */
public class LoadingFooter extends LinearLayout {

    public static final String TEXT_LOADING = "加载中...";
    public static final String TEXT_THE_END = "已经到底了";
    public static final String TEXT_NETWORK_ERROR = "网络不给力，点击重试";

    protected State mState = State.Normal;
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(mProgressBar, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setPadding(padding / 2, 0, 0, 0);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(State.Normal, true);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        setState(status, true);
    }

    /**
     * Shows the views of a state; with showView false the footer is hidden whatever the state.
     */
    public void setState(State status, boolean showView) {
        mState = status;
        switch (status) {
            case Normal:
                setOnClickListener(null);
                setVisibility(GONE);
                break;
            case Loading:
                setOnClickListener(null);
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText(TEXT_LOADING);
                setVisibility(showView ? VISIBLE : GONE);
                break;
            case TheEnd:
                setOnClickListener(null);
                mProgressBar.setVisibility(GONE);
                mTextView.setText(TEXT_THE_END);
                setVisibility(showView ? VISIBLE : GONE);
                break;
            case NetWorkError:
                mProgressBar.setVisibility(GONE);
                mTextView.setText(TEXT_NETWORK_ERROR);
                setVisibility(showView ? VISIBLE : GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The end state with its own text instead of the default one.
     */
    public void setTheEnd(String text) {
        setState(State.TheEnd, true);
        if (text != null) {
            mTextView.setText(text);
        }
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public enum State {
        Normal/**正常*/, TheEnd/**加载到最底了*/, Loading/**加载中..*/, NetWorkError/**网络异常*/
    }
}
