/*
 * Builds a rounded badge and, when given a target, wraps the target in a new FrameLayout at the
 * same index and with the same layout params in its parent, with the badge pinned top-right over
 * it. After that, show, hide and toggle change only the badge's visibility, and
 * setBadgeBackgroundColor recolours the one background drawable.
 */
package com.normevio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge (a dot or a count) shown on the top right corner of a target view. The target is
 * put into a FrameLayout in its place, which also holds the badge. Hidden until show().
 */
public class BadgeView extends TextView {

    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

    private final View mTarget;
    private final GradientDrawable mBackground = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        mTarget = target;
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4 dp side padding and none above or below, so the height follows the text.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        mBackground.setShape(GradientDrawable.RECTANGLE);
        // A 100 dp radius is larger than half of any usual badge height, so the short sides are
        // fully rounded.
        mBackground.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        mBackground.setColor(DEFAULT_BADGE_COLOR);
        setBackgroundDrawable(mBackground);
        setVisibility(GONE);
        // With a null target the badge is not placed in any layout here.
        if (target != null) {
            applyTo(target);
        }
    }

    private void applyTo(View target) {
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        // An unparented target is still wrapped, but the container is left unattached for the
        // caller to place.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            // The target must leave its old parent before container.addView, which throws for a
            // child that still has a parent.
            parent.removeView(target);
            parent.addView(container, index, lp);
        }
        container.addView(target);
        container.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public View getTarget() {
        return mTarget;
    }

    public void setBadgeBackgroundColor(int color) {
        // The drawable is kept as a field so its colour can change in place; invalidate redraws
        // it.
        mBackground.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
