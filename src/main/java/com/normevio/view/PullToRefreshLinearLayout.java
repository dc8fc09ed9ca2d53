/*
 * Adds a pull-down refresh header above the content of a vertical LinearLayout and moves it by
 * changing the header's top margin. onInterceptTouchEvent takes over a downward drag only when
 * child 1 is scrolled to its top. onTouchEvent then passes each move to doMovement, which lowers
 * the header by 0.3 of the finger travel. On release, fling either calls refresh, which slides the
 * header to margin 0 and notifies the listener, or slides it back. All slides run through one
 * Scroller, whose position computeScroll copies into the margin on each frame.
 */
package com.normevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.tools.Logger;

import java.util.Date;

public class PullToRefreshLinearLayout extends LinearLayout {
	private static final int RATIO = 3;//拉动比例
	
	private static final int RELEASE_TO_REFRESH = 0;//松开刷新
	private static final int PULL_TO_REFRESH = 1;//下拉刷新
	private static final int REFRESHING = 2;//正在刷新
	private static final int DONE = 3;//加载完毕
	private static final int LOADING = 4;//加载中
	/**
	 * These texts are static, so each construction reloads them from its own Context and all
	 * instances share the last values loaded.
	 */
	private static String REFRESH_TIP_FOR_RELEASE;//松开刷新
	private static String REFRESH_TIP_FOR_PULL;//下拉刷新
	private static String REFRESH_TIP_FOR_REFRESHING;//正在刷新
	private static String LAST_UPDATE_TIME;//最后更新        
	
	private Context mContext;
	/**刷新目标位置*/
	private int refreshTargetTop = -80;
	/**头部布局*/
	private LinearLayout headView;
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;
	private OnRefreshListener refreshListener;
	private Scroller scroller;
	private ImageView refreshIndicatorView;
	private ProgressBar bar;
	private TextView downTextView;
	private TextView timeTextView;
	/**刷新时间*/
	private Long refreshTime = null;
	
	/**上一次位置*/
	private int lastY;
	private int headContentHeight;
	private int headContentWidth;
	/**是否拖动中*/
	private boolean isDragging = false;
	/**
	 * When false, neither touch handler moves the header, but a release still runs fling.
	 */
	private boolean isRefreshEnabled = true;
	/**是否刷新中*/
	public boolean isRefreshing = false;
	
	
	public PullToRefreshLinearLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mContext = context;
		init();
	}
	
	private void init() {
		LAST_UPDATE_TIME = mContext.getString(R.string.last_refresh_time);
		REFRESH_TIP_FOR_PULL = mContext.getString(R.string.pull_refresh);
		REFRESH_TIP_FOR_RELEASE = mContext.getString(R.string.release_refresh);
		REFRESH_TIP_FOR_REFRESHING = mContext.getString(R.string.refreshing);
		
		scroller = new Scroller(mContext);
		headView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.widget_refresh_list, null);
		
		headContentHeight = headView.getMeasuredHeight();
		headContentWidth = headView.getMeasuredWidth();
		headView.setPadding(0, headContentHeight * -1, 0 ,0);
		
		refreshIndicatorView = (ImageView)headView.findViewById(R.id.head_arrowImageView);
		bar = (ProgressBar)headView.findViewById(R.id.head_progressBar);
		downTextView = (TextView)headView.findViewById(R.id.head_tipsTextView);
		timeTextView = (TextView)headView.findViewById(R.id.head_lastUpdatedTextView);
		
		// The header gets a fixed height of 80 px (the negated refreshTargetTop) and a top margin
		// of -80, so it starts just above the visible area; margin 0 shows it fully. Added in the
		// constructor, it lands at index 0 ahead of children inflated from XML.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, -refreshTargetTop);
		lp.topMargin = refreshTargetTop;
		lp.gravity = Gravity.CENTER;
		addView(headView, lp);
		
		animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		
		reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = y;
				break;
				
			case MotionEvent.ACTION_MOVE:
				Logger.d("ScrollView  ACTION_MOVE");
				
				int m = y - lastY;
				// A move is applied when refresh is enabled and either the step is 0 to 5 px or
				// isDragging is false; doMovement ignores upward steps.
				if (isRefreshEnabled && (m < 6 && m > -1 || !isDragging)) {
					 doMovement(m);
				}
				lastY = y;
				
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				Logger.d("ScrollView  ACTION_UP");
				
				fling();
				break;
				
			default:
				break;
		}
		return true;
	}
	
	/**
	 * 滚动
	 */
	private void fling() {
		LayoutParams lp = (LayoutParams) headView.getLayoutParams();
		
		Logger.d("fling()" + lp.topMargin);
		
		// A positive margin means the header was pulled past its full 80 px height; anything less
		// slides back.
		if (lp.topMargin > 0) {
			refresh();
		} else {
			returnInitState();
		}
	}
	
	/**
	 * 返回到刷新目标位置
	 */
	private void returnInitState() {
		LayoutParams lp = (LayoutParams) headView.getLayoutParams();
		
		int startY = lp.topMargin;
		
		// The distance is a fixed -80, not the distance to the rest position; starting from -30
		// the run aims at -110, and computeScroll holds the margin at -80.
		scroller.startScroll(0, startY, 0, refreshTargetTop);
		invalidate();
	}
	
	/**
	 * 刷新
	 */
	public void refresh() {
		LayoutParams lp = (LayoutParams) headView.getLayoutParams();
		
		int startY = lp.topMargin;
		
		refreshIndicatorView.setVisibility(View.GONE);
		bar.setVisibility(View.VISIBLE);
		
		timeTextView.setVisibility(View.GONE);
		downTextView.setVisibility(View.VISIBLE);
		downTextView.setText(REFRESH_TIP_FOR_REFRESHING);
		
		// Scrolling by the negated start ends the run at margin 0; from 45 it moves by -45, and
		// from -80 it slides down by 80.
		scroller.startScroll(0, startY, 0, 0 - startY);
		invalidate();
		
		// isRefreshing becomes true only when a listener exists.
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
			isRefreshing = true;
		}
	}
	
	/**
	 * Runs on each redraw while the Scroller is active: the current Y becomes the header margin,
	 * never below -80, and invalidate asks for the next frame until computeScrollOffset reports
	 * the run finished.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int currY = scroller.getCurrY();
			LayoutParams lp = (LayoutParams) headView.getLayoutParams();
			lp.topMargin = Math.max(currY,refreshTargetTop);
			headView.setLayoutParams(lp);
			headView.invalidate();
			invalidate();
		}
	}
	
	/**
	 * 滚动
	 * @param dy
	 */
	private void doMovement(int dy) {
		LayoutParams lp = (LayoutParams) headView.getLayoutParams();
		
		if (dy > 0) {
			// Only 0.3 of each downward step moves the header, and the cast truncates toward zero:
			// at -80 a 1 px step gives -79.7, stored as -79, while at 5 a 3 px step gives 5.9,
			// stored as 5.
			int newTopMargin = (int) (lp.topMargin + dy * 0.3f);
			lp.topMargin = newTopMargin;
			headView.setLayoutParams(lp);
			headView.invalidate();
			invalidate();
		}
		
		timeTextView.setVisibility(View.VISIBLE);
		downTextView.setVisibility(View.VISIBLE);
		refreshIndicatorView.setVisibility(View.VISIBLE);
		bar.setVisibility(View.GONE);
		// The tip and arrow are set on every move event; the arrow animation starts only when the
		// state changes.
		if (lp.topMargin > 0) {
			// 提示松开刷新
			downTextView.setText(REFRESH_TIP_FOR_RELEASE);
			refreshIndicatorView.setVisibility(View.VISIBLE);
			if (refreshIndicatorView.getAnimation() != animation) {
				refreshIndicatorView.clearAnimation();
				refreshIndicatorView.startAnimation(animation);
			}
		} else {
			// 提示下拉刷新
			downTextView.setText(REFRESH_TIP_FOR_PULL);
			refreshIndicatorView.setVisibility(View.VISIBLE);
			if (refreshIndicatorView.getAnimation() != reverseAnimation) {
				refreshIndicatorView.clearAnimation();
				refreshIndicatorView.startAnimation(reverseAnimation);
			}
		}
	}
	
	/**
	 * Shows the refreshing header for a load the screen started itself, without calling the
	 * listener; finishRefresh closes it.
	 */
	public void refreshForActivity() {
		// With the listener cleared, refresh skips onRefresh and its own isRefreshing update, so
		// the flag is set here once the listener is restored.
		OnRefreshListener listener = refreshListener;
		refreshListener = null;
		refresh();
		refreshListener = listener;
		isRefreshing = true;
	}
	
	public void setRefreshEnabled(boolean refreshEnabled) {
		isRefreshEnabled = refreshEnabled;
	}
	
	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.refreshListener = onRefreshListener;
	}
	
	/**
	 * 完成刷新
	 */
	public void finishRefresh() {
		Logger.d("执行了=====finishRefresh");
		
		LayoutParams lp = (LayoutParams) headView.getLayoutParams();
		int topMargin = lp.topMargin;
		
		refreshIndicatorView.setVisibility(View.VISIBLE);
		
		timeTextView.setVisibility(View.VISIBLE);
		
		// Scrolls by a fixed -80; from the refresh rest margin of 0 it ends exactly at -80, hiding
		// the header.
		scroller.startScroll(0, topMargin, 0, refreshTargetTop);
		invalidate();
		
		isRefreshing = false;
		
		downTextView.setText(REFRESH_TIP_FOR_PULL);
		timeTextView.setText(LAST_UPDATE_TIME + new Date().toLocaleString());
	}
	
	/**
	 * Claims the gesture only on a move event that goes more than 6 px down since the previous
	 * event, with refresh enabled and the content at its top. lastY is shared with onTouchEvent,
	 * so the touch deltas continue from here.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int independence = 6;
		
		int action = ev.getAction();
		int y = (int) ev.getRawY();
		
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastY = y;
				break;
				
			case MotionEvent.ACTION_MOVE:
				int m = y - lastY;
				lastY = y;
				
				if (m > independence && isRefreshEnabled && canScroll()) {
					return true;
				}
		}
		return false;
	}
	
	/**
	 * Child 0 is the header, so child 1 is the content. A ListView is at its top when position 0
	 * is first visible and its first child's top is within 3 px of the top padding; an empty list
	 * uses the padding itself and passes. A ScrollView needs scrollY 0. Any other type, or fewer
	 * than two children, gives false.
	 */
	private boolean canScroll() {
		boolean isCanScroll = false;
		
		if (getChildCount() > 1) {
			View childView = getChildAt(1);
			
			if (childView instanceof ListView) { // ListView
				View firstChild = ((ListView) childView).getChildAt(0);
				int pad = ((ListView) childView).getListPaddingTop();
				int top = firstChild != null ? firstChild.getTop() : pad;
				
				isCanScroll = (Math.abs(top - pad) < 3) && ((ListView) childView).getFirstVisiblePosition() == 0;
				
			} else if (childView instanceof ScrollView) { // ScrollView
				isCanScroll = ((ScrollView) childView).getScrollY() == 0;
			}
		}
		return isCanScroll;
	}
	
	public interface OnRefreshListener {
        public void onRefresh(PullToRefreshLinearLayout view);
	}
}
