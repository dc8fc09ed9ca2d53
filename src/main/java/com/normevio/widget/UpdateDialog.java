/*
 * Assembles the dialog in code. The Builder collects texts and click listeners, and create() lays
 * out a white vertical panel of title, message and an end-aligned button row, then turns
 * cancelling off. Each create() call makes a new dialog from the same settings.
 */
package com.normevio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The new-version dialog: a title, the release notes and two buttons, made by its Builder. It
 * cannot be cancelled by back or an outside touch: one of the buttons must be chosen.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private View.OnClickListener mPositiveListener;
        private View.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * Button listeners are attached as given and do not dismiss the dialog; because back and
         * outside touches are turned off, a listener has to close it itself.
         */
        public UpdateDialog create() {
            UpdateDialog dialog = new UpdateDialog(mContext);
            // This is requested before setContentView, which the window requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This is 16 dp in pixels, e.g. 32 px at density 2, used around the panel and above
            // and below the message.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(mContext);
            // A title or message that was never set stays null, and the TextView shows nothing.
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            root.addView(title);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setPadding(0, padding, 0, padding);
            root.addView(message);
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setGravity(Gravity.END);
            // A button appears only when its text was set; a listener alone adds nothing. The
            // negative button is added first, so it comes before the positive one.
            if (mNegativeText != null) {
                Button negative = new Button(mContext);
                negative.setText(mNegativeText);
                negative.setOnClickListener(mNegativeListener);
                buttons.addView(negative);
            }
            if (mPositiveText != null) {
                Button positive = new Button(mContext);
                positive.setText(mPositiveText);
                positive.setOnClickListener(mPositiveListener);
                buttons.addView(positive);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
