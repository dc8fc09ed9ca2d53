/*
 * A plain View used as the slider background, whose only custom behavior is sizing itself from its
 * suggested minimum size rather than filling the space it is offered.
 */
package com.normevio.common.view.segmentedbutton;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑条背景
 */

public class BackgroundView extends View {
    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * resolveSizeAndState returns the spec size under EXACTLY, the smaller of the minimum and the
     * spec size under AT_MOST, and the minimum under UNSPECIFIED. For example, with a minimum
     * width of 0, AT_MOST 300 gives 0 and EXACTLY 300 gives 300. The 0 child state adds no
     * too-small flag.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = Math.max(0, getSuggestedMinimumWidth());
        final int height = Math.max(0, getSuggestedMinimumHeight());

        this.setMeasuredDimension(
                View.resolveSizeAndState(width, widthMeasureSpec, 0),
                View.resolveSizeAndState(height, heightMeasureSpec, 0));
    }
}
