/*
 * EditText that tells an optional listener when Back is released during pre-IME key handling. It
 * then returns false, so the input method and default handling still receive the event.
 */
package com.normevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class BackEditText extends EditText {
    private BackListener backListener;

    public interface BackListener
    {
        void back(TextView tv);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers the listener, so one press notifies once rather than on both
        // down and up.
        if(KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction())
        {
            if(null != backListener)
            {
                backListener.back(this);
            }
        }
        // Always false, so the key is never consumed here, even when a listener ran.
        return false;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
