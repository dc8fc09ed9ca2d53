/*
 * Builds the dialog's content in code: a picture with a close mark at its top end corner, over a
 * transparent window. It is made only through createDialog. setDialogInfo supplies the picture and
 * the tap callback, and reset drops the callback and closes the dialog.
 */
package com.normevio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The activity (operation) pop-up: a picture to tap and a close button. A tap on the picture
 * closes the dialog and calls the click callback.
 */
public class OperationDialog extends Dialog {

    private final ImageView mImageView;
    private OnOperationClickListener mListener;

    private OperationDialog(Context context) {
        super(context);
        // This must come before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        // 8 dp of side padding, e.g. 16 px at density 2.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        close.setPadding(padding, 0, padding, 0);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the picture and the close mark visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and then the callback runs; with no callback, a
                // tap only closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static OperationDialog createDialog(Context context) {
        return new OperationDialog(context);
    }

    /**
     * The picture to show and what a tap on it does.
     */
    public void setDialogInfo(String imgPath, OnOperationClickListener listener) {
        mListener = listener;
        // Glide loads the picture asynchronously, so the dialog may show before the image appears.
        Glide.with(getContext()).load(imgPath).into(mImageView);
    }

    /**
     * Closes the dialog and drops its callback.
     */
    public void reset() {
        // With the callback cleared, a tap that still arrives only closes the dialog.
        mListener = null;
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnOperationClickListener {
        void onClick();
    }
}
