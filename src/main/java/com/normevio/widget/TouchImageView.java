package com.normevio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.normevio.common.view.photoview.PhotoView;

/**
 * The zoomable picture of the gallery pages (pinch, double tap, drag); a drag of a zoomed picture
 * is reported to the OnTouchImageViewListener.
 */
public class TouchImageView extends PhotoView {

    private OnTouchImageViewListener mTouchImageViewListener;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        mTouchImageViewListener = listener;
    }

    @Override
    protected void onMove() {
        if (mTouchImageViewListener != null) {
            mTouchImageViewListener.onMove();
        }
    }

    public interface OnTouchImageViewListener {
        void onMove();
    }
}
