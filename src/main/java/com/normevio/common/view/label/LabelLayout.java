/*
 * Builds one TextView per label and keeps mChecked in step with how checked the views look.
 * setLabels rebuilds everything and clears the checked list. Each view's click runs toggle, which
 * adds or removes that view's label, refuses a new check once the list holds mMaxCheckCount
 * labels, and tells the listener. getCheckedLabels hands out that same list, so it reflects later
 * taps.
 */
package com.normevio.common.view.label;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.normevio.common.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows labels in rows, each one checkable by a tap. A tap that would check more than
 * maxCheckCount labels is refused and reported.
 */
public class LabelLayout extends FlowLayout {

    private List<ILabel> mLabels = new ArrayList<>();
    private List<ILabel> mChecked = new ArrayList<>();
    /**
     * No limit by default; lowering it does not uncheck labels already checked, it only blocks new
     * checks.
     */
    private int mMaxCheckCount = Integer.MAX_VALUE;
    private OnCheckChangeListener mListener;

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnCheckChangedListener(OnCheckChangeListener listener) {
        mListener = listener;
    }

    public void setMaxCheckCount(int maxCheckCount) {
        mMaxCheckCount = maxCheckCount;
    }

    public List<ILabel> getCheckedLabels() {
        return mChecked;
    }

    public void setLabels(List<ILabel> labels) {
        // The given list is kept as it is, not copied.
        mLabels = labels != null ? labels : new ArrayList<ILabel>();
        mChecked.clear();
        removeAllViews();
        // Six density-independent pixels; at density 2 this is 12 px, giving 24 px side padding,
        // 12 px top and bottom padding and 12 px margins.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (final ILabel label : mLabels) {
            final TextView view = new TextView(getContext());
            view.setText(label.getLableName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(padding, padding, padding, padding);
            setChecked(view, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(label, view);
                }
            });
            addView(view, lp);
        }
    }

    void toggle(ILabel label, TextView view) {
        // Membership goes by the label's equals, not by the view that was tapped.
        boolean check = !mChecked.contains(label);
        // Only a new check is limited: with a maximum of 2 and two labels checked, tapping a third
        // reports onBeyondMaxCheckCount and changes nothing, while tapping a checked one still
        // unchecks it.
        if (check && mChecked.size() >= mMaxCheckCount) {
            if (mListener != null) {
                mListener.onBeyondMaxCheckCount();
            }
            return;
        }
        if (check) {
            mChecked.add(label);
        } else {
            mChecked.remove(label);
        }
        setChecked(view, check);
        if (mListener != null) {
            mListener.onCheckChanged(label, check);
        }
    }

    /**
     * Both the selected state, for any selector background, and the text colour mark a check.
     */
    private void setChecked(TextView view, boolean checked) {
        view.setSelected(checked);
        view.setTextColor(checked ? Color.parseColor("#ff9500") : Color.parseColor("#333333"));
    }

    public interface OnCheckChangeListener {
        void onBeyondMaxCheckCount();

        void onCheckChanged(ILabel label, boolean isChecked);
    }
}
