/*
 * The Builder writes straight into the fields of one TDialog instance, and create returns that
 * instance. show() uses the fragment manager the Builder was given. onCreate sets a no-title style
 * and restores the plain settings from saved state. onCreateView inflates the layout, hands a
 * BindViewHolder to the bind listener and wires the click ids; onStart applies width, dim and
 * gravity to the window. Only layout, width, dim, gravity, outside-cancel and click ids go into
 * the Bundle; the listeners and the fragment manager are held only in fields.
 */
package com.normevio.common.view.tdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.normevio.common.view.tdialog.base.BindViewHolder;
import com.normevio.common.view.tdialog.listener.OnBindViewListener;
import com.normevio.common.view.tdialog.listener.OnViewClickListener;

/**
 * A dialog (a DialogFragment) made from a layout by its Builder: width as a share of the screen,
 * dim, gravity, whether a touch outside closes it, a callback to fill its views, and the ids whose
 * clicks go to an OnViewClickListener.
 */
public class TDialog extends DialogFragment {

    private static final String TAG = "TDialog";

    /**
     * Set only by the Builder and used only by show().
     */
    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * Either a pixel width from setScreenWidthAspect or WRAP_CONTENT.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private float mDimAmount = 0.2f;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOutside = true;
    private OnBindViewListener mBindViewListener;
    private OnViewClickListener mViewClickListener;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * An empty array wires no clicks.
     */
    private int[] mClickIds = new int[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            // Each setting falls back to its current value when the key is absent.
            mLayoutRes = savedInstanceState.getInt("layoutRes", mLayoutRes);
            mWidth = savedInstanceState.getInt("width", mWidth);
            mDimAmount = savedInstanceState.getFloat("dimAmount", mDimAmount);
            mGravity = savedInstanceState.getInt("gravity", mGravity);
            mCancelableOutside = savedInstanceState.getBoolean("cancelableOutside", mCancelableOutside);
            int[] clickIds = savedInstanceState.getIntArray("clickIds");
            if (clickIds != null) {
                mClickIds = clickIds;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", mLayoutRes);
        outState.putInt("width", mWidth);
        outState.putFloat("dimAmount", mDimAmount);
        outState.putInt("gravity", mGravity);
        outState.putBoolean("cancelableOutside", mCancelableOutside);
        // Listeners are not written here, so they are not restored after recreation.
        outState.putIntArray("clickIds", mClickIds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(mLayoutRes, container, false);
        final BindViewHolder holder = new BindViewHolder(view, this);
        if (mBindViewListener != null) {
            // Binding runs before the click listeners are wired, on the same holder the clicks
            // later receive.
            mBindViewListener.bindView(holder);
        }
        for (int id : mClickIds) {
            View clickView = view.findViewById(id);
            // Ids not found in the layout are skipped without error.
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at click time, so a listener that is missing when the click
                        // happens makes the click do nothing.
                        if (mViewClickListener != null) {
                            mViewClickListener.onViewClick(holder, v, TDialog.this);
                        }
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog; then no window setting
        // applies.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCancelableOutside);
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                // Height is always wrap-content; only the width is configurable.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.dimAmount = mDimAmount;
                params.gravity = mGravity;
                // Changed attributes take effect only when they are set back on the window.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    public TDialog show() {
        // Registered under the tag "TDialog"; this needs the manager passed to the Builder.
        show(mFragmentManager, TAG);
        return this;
    }

    public static class Builder {

        /**
         * The dialog itself holds the settings, so every create() of one Builder returns the same
         * instance.
         */
        private final TDialog mParams = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mParams.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mParams.mLayoutRes = layoutRes;
            return this;
        }

        /**
         * The width as this share of the activity's screen width.
         */
        public Builder setScreenWidthAspect(Activity activity, float widthAspect) {
            // Example: a screen 1080 px wide with aspect 0.8 gives 864 px.
            mParams.mWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        public Builder setDimAmount(float dim) {
            mParams.mDimAmount = dim;
            return this;
        }

        public Builder setGravity(int gravity) {
            mParams.mGravity = gravity;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            mParams.mCancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            mParams.mBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            // Replaces the earlier ids, so a second call drops those given before.
            mParams.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mParams.mViewClickListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mParams.mDismissListener = listener;
            return this;
        }

        public TDialog create() {
            return mParams;
        }
    }
}
