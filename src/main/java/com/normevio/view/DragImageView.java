package com.normevio.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.normevio.common.view.photoview.PhotoView;

/**
 * The picture of the image screen, which can be zoomed and dragged (pinch, double tap, drag).
 * The activity and screen size are the bounds it is shown in.
 */
public class DragImageView extends PhotoView {

    private Activity mActivity;
    private int screen_W;
    private int screen_H;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setScreen_W(int screen_W) {
        this.screen_W = screen_W;
    }

    public void setScreen_H(int screen_H) {
        this.screen_H = screen_H;
    }
}
