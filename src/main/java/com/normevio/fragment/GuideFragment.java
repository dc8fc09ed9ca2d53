/*
 * Inflates the layout id given to newInstance as one guide page. If that page has a
 * guide_turn_next view, its clicks go to a listener kept in a field.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;

/**
 * One page of the guide: the layout named in its arguments. A page holding the button
 * guide_turn_next hands its clicks to the listener set with setOnEnterClickListener.
 */
public class GuideFragment extends Fragment {

    private static final String LAYOUT = "layout";
    private View.OnClickListener onEnterClickListener;

    public static GuideFragment newInstance(int layoutId) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This can be called before or after the view exists, because the click handler reads the
     * field only at click time; with null, the button does nothing.
     */
    public void setOnEnterClickListener(View.OnClickListener listener) {
        this.onEnterClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt(LAYOUT), container, false);
        View enter = view.findViewById(R.id.guide_turn_next);
        // Pages without this view get no click handling at all.
        if (enter != null) {
            enter.setOnClickListener(v -> {
                if (onEnterClickListener != null) {
                    onEnterClickListener.onClick(v);
                }
            });
        }
        return view;
    }
}
