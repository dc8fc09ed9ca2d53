// Stand-in for ParallaxBackLayout's swipe-back layout: a FrameLayout that holds the layout type,
// edge flag and gesture switch the app sets. It draws no gesture.
package com.github.anzewei.parallaxbacklayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {
    private int layoutType;
    private LayoutTransform layoutTransform;
    private int edgeFlag;
    private boolean enableGesture = true;

    public ParallaxBackLayout(Context context) {
        super(context);
    }

    public void setLayoutType(int layoutType, LayoutTransform layoutTransform) {
        this.layoutType = layoutType;
        this.layoutTransform = layoutTransform;
    }

    public void setEdgeFlag(int edgeFlag) {
        this.edgeFlag = edgeFlag;
    }

    public void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }

    /** How the page under the sliding one is drawn; a custom one may be passed with the layout type. */
    public interface LayoutTransform {
        void transform(Canvas canvas, ParallaxBackLayout layout, View child);
    }
}
