/*
 * TextView that reports how many pixels of spacing follow its last line, through getSpaceExtra.
 * The value is recomputed from the current layout on every call.
 */
package com.normevio.common.view.textview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class NoLastLinespaceTextView extends TextView implements IGetLineSpaceExtra {
    private Rect textBounds = new Rect();

    public NoLastLinespaceTextView(Context context) {
        this(context, null);
    }

    public NoLastLinespaceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoLastLinespaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 0 when there are no lines, or when the measured height differs from the layout
     * height. Otherwise it returns the gap below the last line's glyphs, or the spacing extra when
     * lines exceed maxLines.
     */
    public int calculateExtraSpace() {
        int extraSpace = 0;

        int lineCount = this.getLineCount();
        int ellipsizedLineCount = lineCount - 1;
        int maxLineCount =  this.getMaxLines();

        if (ellipsizedLineCount >= 0) {
            Layout layout = this.getLayout();
            // Taken when lineCount is at most maxLines, e.g. 3 lines with maxLines 5 gives index 2
            // < 5.
            if (ellipsizedLineCount < maxLineCount) {
                int baseLine = this.getLineBounds(ellipsizedLineCount, this.textBounds);

                if (this.getMeasuredHeight() == getLayout().getHeight()) {
                    // getLineBounds returns the baseline, e.g. bounds bottom 120, baseline 100 and
                    // descent 8 give 12 pixels of trailing space.
                    int offsetY = this.textBounds.bottom - (baseLine + layout.getPaint().getFontMetricsInt().descent);
                    extraSpace = offsetY;
                }
            } else {
                // The float spacing extra is truncated toward zero by intValue.
                extraSpace = Float.valueOf(this.getLineSpacingExtra()).intValue();
            }
        }

        return extraSpace;
    }

    @Override
    public int getSpaceExtra() {
        return calculateExtraSpace();
    }
}
