/*
 * A dismissible banner panel that inflates its layout into itself, applies a background color from
 * XML attributes, and routes taps on its close and share icons through one shared listener. Share
 * opens SettingActivity only when setVersionStatus has stored a non-empty status, and both icons
 * hide the panel afterwards. startAnimation runs three animations on the inner layout in turn,
 * each started from the previous one's end callback, and stopReAnimation breaks that chain and
 * cancels whatever is running.
 */
package com.normevio.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.activity.SettingActivity;

public class DropView extends RelativeLayout {
	
	private Context mContext;

	/**
	 * Kept when the layout XML sets no color attribute, and also used as the fallback inside
	 * getColor.
	 */
	private int bgColor = Color.parseColor("#f5f5f5");
	
	private DropView mDropView;

	private Animation animation;
	
	private Animation animation2;

	private RelativeLayout mRelativeLayout;
	
	private String mVersionStatus = "";

	public DropView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Printer, defStyle, 0);
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			// Only styleable index 0 is read, as the background color; any other attribute that is
			// present is ignored.
			switch (attr) {
			case 0:
				bgColor = a.getColor(attr,
						Color.parseColor("#f5f5f5"));
			}
		}
		a.recycle();
		mContext = context;
		// Inflating with this as the root attaches the layout's children here and returns this
		// view, so mDropView is the same object as this.
		mDropView = (DropView) LayoutInflater.from(mContext).inflate(
				R.layout.share_popupwindow4, this);
		
		mDropView.setBackgroundColor(bgColor);

		mRelativeLayout = (RelativeLayout) mDropView
				.findViewById(R.id.relativelayout);

		RelativeLayout all = (RelativeLayout) mDropView.findViewById(R.id.all);
		// The outer container gets the listener so that it becomes clickable and absorbs taps; its
		// id matches no case in the switch, so those taps do nothing.
		all.setOnClickListener(onClickListener);
		
		ImageView button_close = (ImageView) mDropView.findViewById(R.id.button_close);
		button_close.setOnClickListener(onClickListener);
		
		ImageView button_share = (ImageView) mDropView.findViewById(R.id.button_share);
		button_share.setOnClickListener(onClickListener);
	}
	
	
	/**
	 * 点击监听时间
	 */
	OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_close:
				setVisibility(View.GONE);
				break;
			case R.id.button_share:
				// An empty status, the initial value, skips the launch, so the share icon then
				// only hides the panel.
				if(!"".equals(mVersionStatus)){
					Intent intent = new Intent(mContext, SettingActivity.class);
					intent.putExtra("versionStatus", mVersionStatus);
					intent.putExtra("from", "DropView");
					mContext.startActivity(intent);
				}
				setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}


	public void startAnimation(){
		animation = AnimationUtils.loadAnimation(mContext, R.anim.top_to_center_show);
		animation.setStartTime(3000);
		mRelativeLayout.setAnimation(animation);
		mRelativeLayout.startAnimation(animation);
		// The listener is attached after the animation has started; its end callback runs later on
		// the UI thread, by which time animation2 below has been loaded.
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				mRelativeLayout.setAnimation(animation2);
				mRelativeLayout.startAnimation(animation2);
			}
		});
		animation2 = AnimationUtils.loadAnimation(mContext, R.anim.top_to_center_show2);
		animation2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The third animation is loaded fresh and gets no listener, so the sequence stops
				// after it.
				Animation animation3 = AnimationUtils.loadAnimation(mContext, R.anim.top_to_center_show3);
				mRelativeLayout.setAnimation(animation3);
				mRelativeLayout.startAnimation(animation3);
			}
		});
	}
	
	public void stopReAnimation() {
		// Removing the listeners keeps end callbacks from starting the next stage, and
		// clearAnimation cancels the stage currently running, including the third one that has no
		// field.
		if(animation != null)
		animation.setAnimationListener(null);
		if(animation2 != null)
		animation2.setAnimationListener(null);
		if(mRelativeLayout != null)
		mRelativeLayout.clearAnimation();
	}
	
	/**
	 * Until this is given a non-empty string, the share icon launches nothing.
	 */
	public void setVersionStatus(String versionStatus) {
		mVersionStatus = versionStatus;
	}
	
}
