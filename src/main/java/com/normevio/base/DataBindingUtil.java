package com.normevio.base;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The binding adapters of the base layouts (not android.databinding.DataBindingUtil).
 */
public class DataBindingUtil {

    /**
     * Top and bottom padding in dp, keeping the side padding.
     */
    @BindingAdapter({"paddingTop", "paddingBottom"})
    public static void setPaddingTop(RelativeLayout view, int top, int bottom) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setPadding(view.getPaddingLeft(), (int) (top * density + 0.5f), view.getPaddingRight(), (int) (bottom * density + 0.5f));
    }

    /**
     * A colour value (not a resource id).
     */
    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * A size in sp.
     */
    @BindingAdapter("textSize")
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
