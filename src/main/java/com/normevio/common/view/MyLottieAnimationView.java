/*
 * Adds nothing to LottieAnimationView: each constructor hands its arguments to the matching super
 * constructor, so it acts as the base view whether built in code or inflated from XML.
 */
package com.normevio.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The loading animation of the screens' progress views: a LottieAnimationView.
 */
public class MyLottieAnimationView extends LottieAnimationView {

    public MyLottieAnimationView(Context context) {
        super(context);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
