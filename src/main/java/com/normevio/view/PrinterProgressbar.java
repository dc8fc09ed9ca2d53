/*
 * Shows an indeterminate progress widget: it inflates a layout, paints two inner containers with a
 * background colour from styled attributes, and loops a bottom-to-top animation on one inner
 * container. The animation starts in the constructor and again each time visibility becomes
 * VISIBLE, and GONE or INVISIBLE clears it. When a run ends, the listener restarts it while the
 * widget is still shown and clears it otherwise, so the loop stops by itself once the view leaves
 * the screen.
 */
package com.normevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.normevio.R;

public class PrinterProgressbar extends RelativeLayout{
	
	/**
	 * Holds the result of inflating into this layout, which is this same object.
	 */
	private PrinterProgressbar mPrinterProgressbar;
	private RelativeLayout print_0_rel;
	private int bgColor = Color.parseColor("#f5f5f5");
    private Context context;
    private Animation animation;
    
	public PrinterProgressbar(Context context, AttributeSet attrs,
			int defStyle){
		super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.Printer, defStyle, 0);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);

            switch (attr)
            {
            case 0:
                // The colour at index 0 of the Printer styleable replaces the default; the default
                // stays light grey when the attribute is absent.
                bgColor = a.getColor(attr, Color.parseColor("#f5f5f5"));
                break;
            }
        }
        // The TypedArray must be recycled once every value has been read.
        a.recycle();
        this.context = context;
    	// Inflating with this as the root attaches the layout's children here and returns the
    	// root, so the cast to this class succeeds.
    	mPrinterProgressbar = (PrinterProgressbar) LayoutInflater.from(context).inflate(R.layout.printer_progressbar, this);
    	RelativeLayout print_rel_rel = (RelativeLayout) mPrinterProgressbar.findViewById(R.id.print_rel_rel);
    	RelativeLayout printer = (RelativeLayout) mPrinterProgressbar.findViewById(R.id.printer);
    	print_rel_rel.setBackgroundColor(bgColor);
    	printer.setBackgroundColor(bgColor);
    	// Must be assigned before startAnimation, which uses this field without a null check.
    	print_0_rel = (RelativeLayout) mPrinterProgressbar.findViewById(R.id.print_0_rel);
    	startAnimation();
	}
	
	
    public PrinterProgressbar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
        	startAnimation();
        }else if (View.GONE == visibility || View.INVISIBLE == visibility){
        	stopReAnimation();
        }
    }
    
    /**
     * Each call loads a fresh Animation from resources and attaches a new listener, replacing the
     * one held in the field.
     */
    private void startAnimation() {
        if (print_0_rel != null && animation != null) {
        	print_0_rel.startAnimation(animation);
        }
        animation = AnimationUtils.loadAnimation(context, R.anim.printer_bottom_to_top);
        print_0_rel.setAnimation(animation);
        print_0_rel.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// keep repeating while the view is on screen
				if (mPrinterProgressbar.isShown()) {
					print_0_rel.startAnimation(animation);
				} else {
					// Not shown: the view or an ancestor is hidden or detached, so the loop ends
					// here instead of restarting.
					stopReAnimation();
				}
			}
		});
    }
    
    /**
     * clearAnimation cancels the running animation and detaches it, so onAnimationEnd has nothing
     * left to restart.
     */
    private void stopReAnimation() {
        if (print_0_rel != null) {
        	print_0_rel.clearAnimation();
        }
    }   	

}
