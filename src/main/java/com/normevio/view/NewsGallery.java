/*
 * A looping, swipeable banner gallery. It keeps a ring of stacked RelativeLayout panes, fills them
 * from an Adapter, and slides them by changing each pane's scrollX. Touch input goes to a
 * GestureDetector, which drags the panes live. On finger-up, processScrollSnap picks a direction
 * and processGesture advances the position, reloads the pane that wrapped around and starts
 * ScrollAnimation to settle every pane. A Timer posts to a Handler that calls moveNext for
 * auto-play; touching cancels the timer and lifting the finger reschedules it.
 */
package com.normevio.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normevio.BaseActivityForList;
import com.normevio.R;
import com.normevio.data.ArticleListBean;
import com.normevio.data.ArticleListItem;
import com.normevio.data.Entry;
import com.normevio.data.HeadlineListBean;
import com.normevio.data.HeadlineListItem;
import com.normevio.data.IListItem;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewsGallery extends FrameLayout {
	/**
	 * Pixel threshold: a finger-up within 30 px of its down point counts as a click, and a fling
	 * or scroll must exceed it to set a direction.
	 */
	private final int MIN_MOVE = 30;
	private int width = 0;
	private int length = 0;
	/**
	 * Pending move: 1 means go to the previous item, -1 the next item and 0 stay; processGesture
	 * consumes it and resets it to 0.
	 */
	private int direction = 0;
	/**
	 * Direction of the last horizontal swipe: -1 when the finger moved left, 1 when it moved
	 * right.
	 */
	public int directionForScrollView = 1;
	public boolean isTouch = false;
	private boolean isDragging = false;
	/**
	 * Fraction of the width a drag must pass before a release flips to the neighbouring item; 0.5
	 * means half the width.
	 */
	private float snapBorderRatio = 0.5f;
	/**
	 * Gap in pixels added to the width when neighbouring panes are placed off-screen.
	 */
	private int paddingWidth = 5;
	/**
	 * Time at which the current drag started, used to cap how fast the drag can move the panes.
	 */
	private long scrollTimeamp = 0;
	/**
	 * Scroll offset of the current pane when the drag started; drag deltas are added to it.
	 */
	private float curretnOffset = 0;
	private int animationDuration = 250;
	private int position = 0;
	/**
	 * Index (0 to 2) of the pane now on screen within the ring of panes.
	 */
	private int viewNumber = 0;
	/**
	 * X of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a swipe.
	 */
	private float xPre = 0;
	/**
	 * Pane mode read by setAdapter, so it must be set before setAdapter; 3 loads current, next and
	 * previous panes, 2 loads current and next, and 0 clears the panes and stops auto-play.
	 */
	private int colunms = 3;

	ItemChange ic;
	OnItemClick itemClick;
	private Context context;
	private Adapter adapter;
	private List<SingleView> mSingleViewList;
	private GestureDetector galleryGestureDetector;
	private ScrollAnimation scrollAnimation;
	private Interpolator interpolator;
	private Timer timer;

	private ViewPager viewPager;
	
	public void setColunms(int colunms){
		this.colunms = colunms;
	}

	public NewsGallery(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;		
		mSingleViewList = new ArrayList<SingleView>();
		galleryGestureDetector = new GestureDetector(new GalleryGestureDetector());
		scrollAnimation = new ScrollAnimation();
		interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator);
		timer = new Timer();
		// Auto-play begins 3 s after construction and repeats every 5 s; restarts after touches
		// use a 3 s period instead.
		timer.schedule(new AutoMove(), 3000, 5000);
	}
	

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Each pane offset is derived from this width, so panes are re-placed around the current
		// view whenever the layout changes.
		width = right - left;
		if (changed && mSingleViewList != null && mSingleViewList.size() > 0) {
			for (SingleView sv : mSingleViewList) {
				sv.setOffset(0, 0, viewNumber);
			}
		}
	}
	
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Keeps parents such as scroll containers from stealing horizontal drags once a gesture
		// reaches the gallery.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}



	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onInterceptTouchEvent(ev);
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays true when the detector has been nulled (no banners), so the gallery still swallows
		// touches.
		boolean consumed = true;
		if (galleryGestureDetector != null) {
			consumed = galleryGestureDetector.onTouchEvent(event);
		}
		// With a ViewPager attached, the parent may intercept again only once the finger lifts.
		if (viewPager != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xPre = event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float xNow = event.getX();
			// Movement of 30 px or less counts as a tap on the current item, whatever the detector
			// decided.
			if(Math.abs(xNow - xPre) <= MIN_MOVE){
				if (itemClick != null) {
					itemClick.click(position);
				}
			}
			// Only a touch or drag that went through the detector settles the panes: the snap
			// check may set direction, and processGesture then moves or springs back.
			if (isTouch || isDragging) {
				processScrollSnap();
				processGesture();
			}
			isTouch = false;
			
			if (timer == null) {
				timer = new Timer();
			}
			// Resumes auto-play after each release; onDown cancelled the timer and set it to null,
			// so a fresh Timer is built here.
			timer.schedule(new AutoMove(), 3000, 3000);
			
		}
		return consumed;
	}
	
	/**
	 * Timer tasks run on the timer's thread, so they only post a message here; this Handler runs
	 * moveNext on the thread that built the view, where touching views is allowed.
	 */
	private Handler handler = new Handler(){  
        public void handleMessage(android.os.Message msg) {   
        	moveNext();
        }  
	};
    
    /**
     * A cancelled Timer cannot schedule again, so it is dropped; startTimer and onTouchEvent build
     * a new one.
     */
    public void stopTimer(){
    	if(timer != null){
    		timer.cancel();
    		timer = null;
    	}
    }
    public void startTimer(){
    	if(timer == null){
    		timer = new Timer();
    	}
    	timer.schedule(new AutoMove(), 3000, 3000);
    }
	
	/**
	 * Timer task for auto-play; each tick posts an empty message so the Handler advances one item.
	 */
	private class AutoMove extends TimerTask{

		@Override
		public void run() {
            handler.sendEmptyMessage(0);			
		}
		
	}

	/**
	 * Sets up the panes and loads the first items. This must be called once the gallery has its
	 * mode from setColunms.
	 */
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		if(adapter == null){
			NewsGallery.this.length = 0;
		}else{
			// length holds the last valid index, not the count: 5 items give 4, and an empty or
			// null adapter gives 0.
			NewsGallery.this.length = (adapter.getCount() == 0) ? 0 : (adapter.getCount() - 1);
		}
		// Builds colunms+1 panes, each added on top of the layout at construction.
		for (int i = 0; i < colunms+1; i++) {
			mSingleViewList.add(new SingleView(i, this));
		}
		position = 0;
		viewNumber = 0;
		switch (colunms) {
		case 3:
			// Pane 0 shows item 0, pane 1 the next item and pane 2 the previous one. With 5 items,
			// pane 2 wraps to item 4, and setOffset places it one width off-screen on the left.
			mSingleViewList.get(0).recycleView(position);
			mSingleViewList.get(1).recycleView(getNextPosition(position));
			mSingleViewList.get(2).recycleView(getPrevPosition(position));
			mSingleViewList.get(0).setOffset(0, 0, viewNumber);
			mSingleViewList.get(1).setOffset(0, 0, viewNumber);
			mSingleViewList.get(2).setOffset(0, 0, viewNumber);
			break;
		case 2:
			mSingleViewList.get(0).recycleView(position);
			mSingleViewList.get(1).recycleView(getNextPosition(position));
			mSingleViewList.get(0).setOffset(0, 0, viewNumber);
			mSingleViewList.get(1).setOffset(0, 0, viewNumber);
			// In two-pane mode only the next item is preloaded, so the pending direction is set to
			// forward.
			direction = -1;
			break;
		case 1:
			
			break;	
		// A mode of 0 means no panes are shown and auto-play is stopped.
		case 0:
			mSingleViewList.clear();
			stopTimer();
			break;
		default:
			break;
		}

	}

	/**
	 * Position helpers wrap around the ends: with length 4, the previous of 0 is 4 and the next of
	 * 4 is 0.
	 */
	private int getPrevPosition(int position) {
		int prevPosition = position - 1;
		prevPosition = (prevPosition < 0) ? length : prevPosition;
		return prevPosition;
	}

	private int getNextPosition(int position) {
		int nextPosition = position + 1;
		nextPosition = (nextPosition > length) ? 0 : nextPosition;
		return nextPosition;
	}

	/**
	 * View numbers cycle through the three panes 0, 1 and 2 in a ring.
	 */
	private int getPrevViewNumber(int relativeViewNumber) {
		return (relativeViewNumber == 0) ? 2 : relativeViewNumber - 1;
	}

	private int getNextViewNumber(int relativeViewNumber) {
		return (relativeViewNumber == 2) ? 0 : relativeViewNumber + 1;
	}

	/**
	 * Returns the resting scrollX for a pane when relativeViewNumber is current. With width 400
	 * and padding 5, the previous pane gets 405, which shifts its content left off-screen; the
	 * next pane gets -405, which puts it off to the right; and the current pane and any other pane
	 * get 0.
	 */
	public int getViewOffset(int viewNumber, int relativeViewNumber) {
		int offsetWidth = width + paddingWidth;
		if(viewNumber == getPrevViewNumber(relativeViewNumber))
		{
			return offsetWidth;
		}
		else if(viewNumber == getNextViewNumber(relativeViewNumber))
		{
			return (-1) * offsetWidth;
		}
		return 0;
	}

	public void movePrevious() {
		direction = 1;
		processGesture();
	}

	public void moveNext() {
		direction = -1;
		processGesture();
	}

	/**
	 * Turns the pending direction into a move. It updates position and viewNumber, refills the one
	 * pane that is now two steps away, notifies the listener, and animates all panes to their
	 * resting offsets. With direction 0, it only springs the panes back.
	 */
	private void processGesture() {
		int newViewNumber = viewNumber;
		int reloadViewNumber = 0;
		int reloadPosition = 0;
		isTouch = false;
		isDragging = false;
		// Going back from pane 1 makes pane 0 current. Pane 2, the old next, is reloaded with the
		// item before the new position; with 5 items and position 0 it now shows 4, and pane 2
		// gets 3.
		if (direction > 0) {
			newViewNumber = getPrevViewNumber(viewNumber);
			position = getPrevPosition(position);
			reloadViewNumber = getNextViewNumber(viewNumber);
			reloadPosition = getPrevPosition(position);
		}
		// Going forward mirrors this: the old previous pane is reused to hold the item after the
		// new position.
		if (direction < 0) {
			newViewNumber = getNextViewNumber(viewNumber);
			position = getNextPosition(position);
			reloadViewNumber = getPrevViewNumber(viewNumber);
			reloadPosition = getNextPosition(position);
		}
		if (ic != null) {
			ic.change(position);
		}
		// A pane is refilled only when the current pane really changed, so a spring-back keeps
		// every pane's content.
		if (newViewNumber != viewNumber) {
			viewNumber = newViewNumber;
			if(mSingleViewList.size() > 0) {
				mSingleViewList.get(reloadViewNumber).recycleView(reloadPosition);
			}
		}
		if(mSingleViewList.size() > 0) {
			mSingleViewList.get(viewNumber).requestFocus();
		}
		scrollAnimation.initAnimation(viewNumber);
		// The slide animation moves the panes to their new offsets.
		startAnimation(scrollAnimation);
		direction = 0;
	}

	/**
	 * Decides whether a released drag passed the snap border. With width 400 and ratio 0.5 the
	 * border is 200, so a pane scrollX of -200 or less goes to the previous item and 200 or more
	 * to the next one.
	 */
	void processScrollSnap() {
		float rollEdgeWidth = width * snapBorderRatio;
		int rollOffset = width - (int) rollEdgeWidth;
		int currentOffset = 0;
		if(mSingleViewList.size() > 0) {
			currentOffset = mSingleViewList.get(viewNumber).getCurrentOffset();
			if (currentOffset <= rollOffset * (-1)) {
				direction = 1;
			}
			if (currentOffset >= rollOffset) {
				direction = -1;
			}
		}
	}
	
	public interface ItemChange {
		public void change(int position);
	}

	public void setOnItemChanged(ItemChange ic) {
		this.ic = ic;
	}
	

	
	public interface OnItemClick {
		public void click(int position);
	}
	
	public void setOnItemClick(OnItemClick itemClick) {
		this.itemClick = itemClick;
	}
	
	/**
	 * Draws a row of page-indicator dots into a new bitmap. Each dot gets a size-wide slot, so 5
	 * dots at size 20 give a 100 by 20 bitmap with dot i at x = 20*i.
	 */
	public static Bitmap drawPoint(int totalNum, int position, Context context, int pointResId,int selectedPointResId,int size) {
		Bitmap _point = ((BitmapDrawable) context.getResources().getDrawable(
				pointResId)).getBitmap();
		Bitmap _pointS = ((BitmapDrawable) context.getResources().getDrawable(
				selectedPointResId)).getBitmap();
		Bitmap bmp = Bitmap
				.createBitmap((size*totalNum), size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		int x = 0;
		for (int i = 0; i < totalNum; i++) {
			if (i == position) {
				canvas.drawBitmap(_pointS, x, 0, null);
				
			} else {
				// Unselected dots are drawn 3 px lower than the selected one.
				canvas.drawBitmap(_point, x, 3, null);
			}
			x += size;
		}
		return bmp;
	}

	/**
	 * One slot in the pane ring: a full-size RelativeLayout added to the gallery when it is built,
	 * holding one adapter view and moved by scrolling its contents.
	 */
	private class SingleView {
		private int viewNumber;
		private RelativeLayout linView;
		private View view;

		SingleView(int viewNumber, FrameLayout parentView) {		
			this.viewNumber = viewNumber;
			linView = new RelativeLayout(context);
			linView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			parentView.addView(linView);
			
		}

		/**
		 * Swaps in the adapter view for recyclePosition and passes the old view as convertView so
		 * the adapter can reuse it.
		 */
		public void recycleView(int recyclePosition) {
			if (view != null) {
				linView.removeView(view);
			}
			// If the adapter is null or the position is outside 0..length, the previous view is
			// kept and simply re-added.
			if (adapter != null && recyclePosition >= 0 && recyclePosition <= length) {
				view = adapter.getView(recyclePosition, view, linView);
			}
			if (view != null) {
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The same read-mode preference as the adapter: when set to "true" or missing, the
				// view is centred at its own size; otherwise it is added with default layout
				// params.
				SharedPreferences prefs = context.getSharedPreferences("read_mode", Activity.MODE_PRIVATE);
				String state = prefs.getString("read_mode_img", "true");
				if (state.equals("true")) {
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					linView.addView(view, layoutParams);
				} else {
					linView.addView(view);
				}
			}
		}

		/**
		 * x is the shared drag or animation offset, added to the pane's resting offset relative to
		 * the current pane.
		 */
		public void setOffset(int x, int y, int relativeViewNumber) {
			int offsetX = x + getViewOffset(viewNumber, relativeViewNumber);
			linView.scrollTo(offsetX, y);
		}

		public int getCurrentOffset() {
			return linView.getScrollX();
		}

		public void requestFocus() {
			linView.requestFocus();
		}
	}

	/**
	 * Animates every pane from its present scroll offset to its resting offset by calling
	 * setOffset on each frame, rather than through a view transform.
	 */
	private class ScrollAnimation extends Animation {
		private boolean isRunning = false;
		private int currentView = 0;
		private int initialOffset = 0;
		private int targetOffset = 0;
		private int distance = 0;

		/**
		 * Prepares a run toward the resting layout around relativeViewNumber and must be called
		 * before startAnimation.
		 */
		public void initAnimation(int relativeViewNumber) {
			// If a new move interrupts a running one in the same direction, all panes jump to the
			// old target first, so the new run starts from a settled layout and rapid repeated
			// moves do not lag behind.
			if (currentView != relativeViewNumber) {
				if (isRunning) {
					int direction = (relativeViewNumber == getPrevViewNumber(currentView)) ? 1 : -1;
					int animDirection = (distance < 0) ? 1 : -1;
					if (direction == animDirection && mSingleViewList != null && mSingleViewList.size() > 0) {
						for (SingleView sv : mSingleViewList) {
							sv.setOffset(targetOffset, 0, currentView);
						}
					}
				}
				currentView = relativeViewNumber;
			}
			if(mSingleViewList.size() > 0){
				// The current pane's live scrollX is the start point, so the animation also
				// continues smoothly from a partial drag.
				initialOffset = mSingleViewList.get(currentView).getCurrentOffset();
			}
			targetOffset = getViewOffset(currentView, currentView);
			distance = targetOffset - initialOffset;
			setDuration(animationDuration);
			setInterpolator(interpolator);
			isRunning = true;
		}

		/**
		 * Moves the panes to initialOffset + distance * fraction. Going from 405 to 0, the halfway
		 * frame gives 405 + (int)(-202.5) = 203.
		 */
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			float f = (interpolatedTime > 1.0f) ? 1.0f : interpolatedTime;
			int offset = initialOffset + (int) ((float) distance * f);
			for (int i = 0; i < 3; i++) {
				if (distance != 0) {
					mSingleViewList.get(i).setOffset(offset, 0, currentView);
				}
			}
		}

		/**
		 * On the last frame all panes are set exactly to the target, which hides any rounding left
		 * by the interpolated frames.
		 */
		@Override
		public boolean getTransformation(long currentTime, Transformation outTransformation) {
			boolean more = super.getTransformation(currentTime, outTransformation);
			if (!more) {
				if (mSingleViewList != null && mSingleViewList.size() > 0) {
					for (SingleView sv : mSingleViewList) {
						sv.setOffset(targetOffset, 0, currentView);
					}
				}
				isRunning = false;
			} else {
				// A new touch or drag ends the animation early, so the finger takes over the panes
				// from where they are.
				if (isTouch || isDragging) {
					more = false;
				}
			}
			return more;
		}
	}

	/**
	 * Gesture callbacks: onDown cancels auto-play, onScroll drags the panes, and onFling or
	 * onLongPress start a move.
	 */
	private class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener {		

		@Override
		public boolean onDown(MotionEvent e) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTouch = true;
			direction = 0;
			return true;
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			direction = 0;
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		/**
		 * Drags all panes with the finger and caps how fast they can follow.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			
			// A horizontal travel of more than 30 px records the swipe direction for outside
			// readers.
			if (e2.getAction() == MotionEvent.ACTION_MOVE) {
				if(e1.getX()-e2.getX()>MIN_MOVE)
					directionForScrollView = -1;
				if(e2.getX()-e1.getX()>MIN_MOVE){
					directionForScrollView = 1;
				}
				// The first move event of a drag stores the start time and the current pane's
				// offset, which later events build on.
				if (!isDragging) {
					isTouch = true;
					isDragging = true;
					direction = 0;
					scrollTimeamp = System.currentTimeMillis();
					curretnOffset = (mSingleViewList.size() > 0) ? mSingleViewList.get(viewNumber).getCurrentOffset() : 0;
				}
				// A drag may cover at most one width per animation duration. With width 400 and
				// 250 ms that is 1600 px/s, so 100 ms after the drag starts the delta is capped at
				// 160 px.
				float maxVelocity = width / ((float) animationDuration / 1000f);
				long timestampDelta = System.currentTimeMillis() - scrollTimeamp;
				float maxScrollDelta = maxVelocity * ((float) timestampDelta / 1000f);
				float scrollDelta = e1.getX() - e2.getX();
				if (scrollDelta < (-1 * maxScrollDelta)) {
					scrollDelta = -1 * maxScrollDelta;
				}
				if (scrollDelta > maxScrollDelta) {
					scrollDelta = maxScrollDelta;
				}
				// The pane may be pulled at most one full width either way from its resting place.
				int offset = Math.round(curretnOffset + scrollDelta);
				if (offset >= width) {
					offset = width;
				}
				if (offset <= width * -1) {
					offset = width * -1;
				}
				if (mSingleViewList != null && mSingleViewList.size() > 0) {
					for (SingleView sv : mSingleViewList) {
						sv.setOffset(offset, 0, viewNumber);
					}
				}
			}
			
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			direction = 0;
			processGesture();
		}

		/**
		 * A fling of more than 30 px moves at once; leftward goes next, rightward goes previous.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if(e1.getX()-e2.getX()>MIN_MOVE){
				directionForScrollView = -1;
				moveNext();
			}
				
			if(e2.getX()-e1.getX()>MIN_MOVE){
				directionForScrollView = 1;
				movePrevious();
			}
				
			return false;
		}
	}
	
	/**
	 * Adapter for the banner: it reports a huge count so the gallery seldom reaches its wrap
	 * point, and maps each position onto the banner list.
	 */
	public class SpecialTopicGalleryAdapter extends BaseAdapter {

		private BaseActivityForList mActivity;
		private NewsGallery gallery;
		private ArrayList homeBanner;
		private int gallerySize;

		public SpecialTopicGalleryAdapter(ArrayList homeBanner,
				NewsGallery gallery,
				BaseActivityForList baseActivity) {
			super();
			this.mActivity = baseActivity;
			this.gallery = gallery;
			this.homeBanner = homeBanner;
		}

		@Override
		public int getCount() {
			// Reported as effectively endless, rounded down to a multiple of the banner count so
			// that wrapping keeps the order, and positions rarely wrap. The banner shown is picked
			// by `position % homeBanner.size()`.
			if (homeBanner.size() == 0) {
				return Integer.MAX_VALUE;
			}
			return Integer.MAX_VALUE - (Integer.MAX_VALUE % homeBanner.size());
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getItemViewType(int position) {
			return super.getItemViewType(position);
		}
		
		@Override
		public int getViewTypeCount() {
			return super.getViewTypeCount();
		}

		/**
		 * Builds or reuses an ImageView and loads the banner icon for the position into it. The
		 * icon is loaded only when the read-mode preference is "true" or missing; otherwise a
		 * reused view keeps whatever it showed.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			boolean isReadImg;
			SharedPreferences prefs = context.getSharedPreferences("read_mode", Activity.MODE_PRIVATE);
			String state = prefs.getString("read_mode_img", "true");
			if (state.equals("true")) {
				isReadImg = true;
			}else {
				isReadImg = false;
			}
			
			ImageView imageView = null;
			if (convertView != null) {
				imageView = (ImageView) convertView;
			} else {
				imageView = new ImageView(context);
			}
			
			// Negative positions fall back to gallerySize before the modulo lookup.
			if (position < 0)
				position = gallerySize;

			//只设置一屏调用stopTimer停止自动滚动, 0 屏没有banner
			if (homeBanner.size() == 0) {
				gallery.stopTimer();
				// Nulling the detector makes onTouchEvent skip all gesture handling while there
				// are no banners.
				galleryGestureDetector = null;
			}else {
				if (homeBanner.size() == 1) {
					gallery.stopTimer();
				}
				// A banner can be an article item or a headline item; each one wraps an Entry
				// whose concrete focus type supplies the icon.
				IListItem picObj = (IListItem) homeBanner.get(position % homeBanner.size());
				ArticleListItem articleListItem = null;
				HeadlineListItem headlineListItem = null;
				
				if (picObj instanceof ArticleListItem) {
					articleListItem = (ArticleListItem) picObj;
				}else if (picObj instanceof HeadlineListItem) {
					headlineListItem = (HeadlineListItem) picObj;
				}
				Entry entry = null;
				if (articleListItem != null) {
					entry =articleListItem.getEntry();
				}else if (headlineListItem != null) {
					entry =(Entry) headlineListItem.getEntry();
				}
				// Each of the seven known focus entry types loads its icon, with the same drawable
				// as placeholder and error image. Any other entry type leaves the view unchanged.
				if (entry != null) {
					if (entry instanceof HeadlineListBean.FocusArticleEntry) {
						HeadlineListBean.FocusArticleEntry focusArticleEntry = (HeadlineListBean.FocusArticleEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusArticleEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof HeadlineListBean.FocusArticleAdEntry) {
						HeadlineListBean.FocusArticleAdEntry focusArticleAdEntry = (HeadlineListBean.FocusArticleAdEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusArticleAdEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof HeadlineListBean.FocusTopicEntry) {
						HeadlineListBean.FocusTopicEntry focusTopicEntry = (HeadlineListBean.FocusTopicEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusTopicEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof HeadlineListBean.FocusUrlAdEntry) {
						HeadlineListBean.FocusUrlAdEntry focusUrlAdEntry = (HeadlineListBean.FocusUrlAdEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusUrlAdEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof ArticleListBean.FocusArticleEntry) {
						ArticleListBean.FocusArticleEntry focusArticleEntry = (ArticleListBean.FocusArticleEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusArticleEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof ArticleListBean.FocusArticleAdEntry) {
						ArticleListBean.FocusArticleAdEntry focusArticleAdEntry = (ArticleListBean.FocusArticleAdEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusArticleAdEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}else if (entry instanceof ArticleListBean.FocusUrlAdEntry) {
						ArticleListBean.FocusUrlAdEntry focusUrlAdEntry = (ArticleListBean.FocusUrlAdEntry) entry;
						if (isReadImg == true) {
							mActivity.inflateImage(focusUrlAdEntry.getIcon(),
									imageView, R.drawable.gallery_ebrun,R.drawable.gallery_ebrun);
						}
					}
				}
			}
			return imageView;
		}

	}


	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * When a ViewPager is set, onTouchEvent lets the parent intercept again on each finger-up.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}
	
}
