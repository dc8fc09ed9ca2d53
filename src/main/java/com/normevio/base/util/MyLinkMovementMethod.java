/*
 * Turns a TextView's ClickableSpans into tappable links through a touch listener. It maps each
 * down or up touch to a character offset in the text layout and looks up spans at that offset. The
 * touch is consumed when it lands on a link, and the link fires on release.
 */
package com.normevio.base.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 动态文章内容textview 链接点击操作
 */

public final class MyLinkMovementMethod implements View.OnTouchListener {

    private static MyLinkMovementMethod instance = null;

    public static MyLinkMovementMethod getInstance() {
        if (null == instance) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }

    private MyLinkMovementMethod() {
        super();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Assumes the listener is attached only to TextViews; any other view type fails this cast.
        TextView textView = (TextView) v;
        //添加点击spannable
        CharSequence text = textView.getText();
        // Wrapping the text in a Spannable lets getSpans run even when the text is a plain
        // CharSequence.
        Spannable spanText = Spannable.Factory.getInstance().newSpannable(text);
        //取出动作
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Shifts the touch point from view coordinates into layout coordinates by removing
            // padding and adding the scroll offset, so the line and offset match the text under
            // the finger.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = spanText.getSpans(off, off, ClickableSpan.class);
            // The down event is consumed on a link so the matching up event arrives here. Only the
            // up event triggers the first span's onClick. Touches off any link return false, so
            // the view handles them normally.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(textView);
                }
                return true;
            }
        }
        return false;
    }
}
