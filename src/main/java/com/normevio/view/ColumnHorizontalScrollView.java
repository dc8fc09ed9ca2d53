package com.normevio.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The scrolling row of channel names. Its left and right shades show that more channels lie on
 * that side: the left one is hidden at the start, the right one at the end.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private View mLayout;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private int mScreenWidth;
    private Activity mActivity;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The row's content (layout), the shades and the screen width the row is measured against.
     */
    public void setParam(Activity activity, int screenWidth, LinearLayout layout, ImageView leftImage,
                         ImageView rightImage, LinearLayout llMoreColumns, RelativeLayout rlColumn) {
        mActivity = activity;
        mScreenWidth = screenWidth;
        mLayout = layout;
        mLeftImage = leftImage;
        mRightImage = rightImage;
        updateShades(getScrollX());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades(l);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShades(getScrollX());
    }

    private void updateShades(int scrollX) {
        if (mActivity == null || mActivity.isFinishing() || mLayout == null) {
            return;
        }
        if (mLeftImage != null) {
            mLeftImage.setVisibility(scrollX > 0 ? VISIBLE : GONE);
        }
        if (mRightImage != null) {
            boolean atEnd = mLayout.getWidth() <= mScreenWidth || mLayout.getWidth() - scrollX <= getWidth();
            mRightImage.setVisibility(atEnd ? GONE : VISIBLE);
        }
    }
}
