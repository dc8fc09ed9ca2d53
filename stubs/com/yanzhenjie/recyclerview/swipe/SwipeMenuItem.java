package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenuItem (the served 1.1.4 lacks setLeftMargin, which
 * the code calls): one button of a swipe menu: background drawable, text, text colour and size
 * (sp), width and height in pixels (height MATCH_PARENT fills the row) and a blank left margin.
 */
public class SwipeMenuItem {
    final Context context;
    int backgroundRes;
    String text;
    int textColor;
    int textSize;
    int width;
    int height;
    int leftMargin;
    private Drawable background;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        this.background = null;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        this.textSize = sp;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    /** The background drawable, loaded once; null when no background is set. */
    Drawable getBackgroundDrawable() {
        if (background == null && backgroundRes != 0) {
            background = ContextCompat.getDrawable(context, backgroundRes);
        }
        return background;
    }
}
