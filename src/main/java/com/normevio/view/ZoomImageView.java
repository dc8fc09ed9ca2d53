package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.normevio.common.view.photoview.PhotoView;

/**
 * The zoomable picture of the old gallery (pinch, double tap, drag); a single tap is reported to
 * the ZoomDownListener, which shows or hides the gallery's bars.
 */
public class ZoomImageView extends PhotoView {

    private ZoomDownListener mListener;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmListener(ZoomDownListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSingleTap() {
        if (mListener != null) {
            mListener.onZoomClick();
        }
    }

    public interface ZoomDownListener {
        void onZoomClick();
    }
}
