/*
 * Extends the X5 WebView so that page scrolling and a scrolling ancestor such as a ViewPager,
 * ScrollView or NestedScrollView can share touch gestures. Each constructor builds a
 * ProxyWebViewClientExtension and then calls setupCallbacks, which registers that extension
 * together with a WebViewCallbackDelegate. X5 sends scroll and touch callbacks to the extension.
 * The extension updates the overScrolled flag and the parents' intercept permission, then forwards
 * the call to the delegate, which runs the WebView's super_ methods for the base behaviour. On
 * each single-finger down the flag is cleared and parents are blocked, and a later horizontal
 * clamp lets them intercept moves again.
 */
package com.normevio.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * The class has the three standard View constructors, so it can be created in code or inflated
 * from layout XML, with or without a default style.
 */
public class CustomWebVIew extends WebView {
    /**
     * Created in setupCallbacks; every extension callback dereferences it, so it must be set
     * before X5 delivers any event.
     */
    private WebViewCallbackDelegate callbackClient;
    /**
     * Built in each constructor before setupCallbacks, which hands this object to X5; reversing
     * the two steps would register null.
     */
    private IX5WebViewClientExtension clientExtension;
    // Set when the X5 core reports a horizontal overscroll, so the parent may take over the gesture
    private boolean overScrolled;

    /**
     * The extension built here matches the ones in the other two constructors, so any change to
     * the touch handling has to be made in all three.
     */
    public CustomWebVIew(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Assigned only after super() returns; the anonymous class reads and writes the outer
        // overScrolled field and calls requestDisallowInterceptTouchEvent on the outer view, which
        // a ViewGroup passes up to its parents.
        this.clientExtension = new ProxyWebViewClientExtension() {
            // Left empty, so invalidate callbacks from X5 are not forwarded to the delegate.
            @Override
            public void invalidate() {

            }

            @Override
            public void computeScroll(View view) {
                // This and the other forwarding methods below pass the call to the delegate, which
                // runs the base WebView behaviour through the matching super_ method.
                CustomWebVIew.this.callbackClient.computeScroll(view);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.dispatchTouchEvent(event, view);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.onInterceptTouchEvent(event, view);
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
                // Only the horizontal clamp is recorded here; a vertical clamp leaves the flag
                // unchanged, though the delegate still lets the parent intercept for either axis.
                CustomWebVIew.this.overScrolled = clampedX;
                CustomWebVIew.this.callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
            }

            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {
                CustomWebVIew.this.callbackClient.onScrollChanged(left, top, oldLeft, oldTop, view);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event, View view) {
                // Decides whether ancestors may intercept, before the event reaches the base
                // handling. getAction is not masked, so secondary-pointer down and up events carry
                // index bits and fall to the default branch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1) {
                            // With one finger, parents stay blocked while the content can still
                            // scroll sideways; once overScrolled is true, false is passed and a
                            // ViewPager can take the swipe. Example: the content reaches its right
                            // edge, X5 reports clampedX true, and the next move allows
                            // interception.
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(!CustomWebVIew.this.overScrolled);
                        } else {
                            // Two or more fingers, as in a pinch, always keep the gesture in the
                            // web view.
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (event.getPointerCount() == 1) {
                            // A new gesture starts, so the clamp from the previous gesture is
                            // cleared before parents are blocked.
                            CustomWebVIew.this.overScrolled = false;
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    default:
                        // Covers up and cancel among other actions: with one finger the parent may
                        // intercept again, and with more it stays blocked.
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(false);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }
                }

                // The intercept decision is made first, then the event goes to the delegate, and
                // its result is returned to X5.
                return CustomWebVIew.this.callbackClient.onTouchEvent(event, view);
            }

            @Override
            public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
                return CustomWebVIew.this.callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
            }

            @Override
            public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int jsStartTime) {
                // Only calls the base class, so response handling is unchanged.
                super.onResponseReceived(request, response, jsStartTime);
            }

            // View-source callbacks are ignored.
            @Override
            public void onReceivedViewSource(String view) {

            }

        };
        // Must follow the extension assignment above, because setupCallbacks registers
        // clientExtension with X5.
        this.setupCallbacks();
    }

    /**
     * Two-argument constructor used when inflating from layout XML; it builds the same extension
     * as the three-argument one.
     */
    public CustomWebVIew(Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clientExtension = new ProxyWebViewClientExtension() {
            @Override
            public void invalidate() {

            }

            @Override
            public void computeScroll(View view) {
                CustomWebVIew.this.callbackClient.computeScroll(view);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.dispatchTouchEvent(event, view);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.onInterceptTouchEvent(event, view);
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
                CustomWebVIew.this.overScrolled = clampedX;
                CustomWebVIew.this.callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
            }

            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {
                CustomWebVIew.this.callbackClient.onScrollChanged(left, top, oldLeft, oldTop, view);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event, View view) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(!CustomWebVIew.this.overScrolled);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.overScrolled = false;
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    default:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(false);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }
                }

                return CustomWebVIew.this.callbackClient.onTouchEvent(event, view);
            }

            @Override
            public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
                return CustomWebVIew.this.callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
            }

            @Override
            public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int jsStartTime) {
                super.onResponseReceived(request, response, jsStartTime);
            }

            @Override
            public void onReceivedViewSource(String view) {

            }
        };
        this.setupCallbacks();
    }

    /**
     * Constructor for creating the view in code, with the same extension and setup as the other
     * two.
     */
    public CustomWebVIew(Context context) {
        super(context);
        this.clientExtension = new ProxyWebViewClientExtension() {
            @Override
            public void invalidate() {

            }

            @Override
            public void computeScroll(View view) {
                CustomWebVIew.this.callbackClient.computeScroll(view);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.dispatchTouchEvent(event, view);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event, View view) {
                return CustomWebVIew.this.callbackClient.onInterceptTouchEvent(event, view);
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
                CustomWebVIew.this.overScrolled = clampedX;
                CustomWebVIew.this.callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
            }

            @Override
            public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {
                CustomWebVIew.this.callbackClient.onScrollChanged(left, top, oldLeft, oldTop, view);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event, View view) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(!CustomWebVIew.this.overScrolled);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.overScrolled = false;
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);

                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }

                        break;
                    default:
                        if (event.getPointerCount() == 1) {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(false);
                        } else {
                            CustomWebVIew.this.requestDisallowInterceptTouchEvent(true);
                        }
                }

                return CustomWebVIew.this.callbackClient.onTouchEvent(event, view);
            }

            @Override
            public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
                return CustomWebVIew.this.callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
            }

            @Override
            public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int jsStartTime) {
                super.onResponseReceived(request, response, jsStartTime);
            }

            @Override
            public void onReceivedViewSource(String view) {

            }
        };
        this.setupCallbacks();
    }

    /**
     * Returns the nearest ancestor that is a ScrollView, ViewPager or NestedScrollView, or null if
     * an ancestor whose parent is missing or not a View is reached first.
     */
    private ViewParent findScrollableParent(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return null;
        } else {
            // Example: for a WebView inside a FrameLayout inside a ViewPager, the walk recurses
            // once past the FrameLayout and returns the ViewPager. With no such ancestor, the walk
            // reaches the top of the hierarchy and returns null.
            return !(parent instanceof ScrollView) && !(parent instanceof ViewPager) && !(parent instanceof NestedScrollView) ? this.findScrollableParent((View) parent) : parent;
        }
    }

    /**
     * Creates the delegate and registers it as the callback client, then registers the extension.
     * Both registrations happen inside the constructor, before any touch can reach the view.
     */
    private void setupCallbacks() {
        this.callbackClient = new WebViewCallbackDelegate();
        this.setWebViewCallbackClient(this.callbackClient);
        this.setWebViewClientExtension(this.clientExtension);
    }

    /**
     * On the platform touch path, a down event asks the nearest scrollable ancestor not to
     * intercept, and then the normal handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down is handled here, because the ancestor's disallow flag holds for the rest of
        // the gesture; later moves rely on the extension's own calls.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = this.findScrollableParent(this);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.onTouchEvent(event);
    }


    /**
     * Makes the same down-time request on the intercept path, so the request happens even when the
     * down arrives through interception rather than through onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = this.findScrollableParent(this);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Plain WebViewCallbackClient in which each method hands back to the matching super_ method of
     * the outer WebView, giving the base behaviour after the extension has adjusted interception;
     * invalidate is the one method left empty.
     */
    class WebViewCallbackDelegate implements WebViewCallbackClient {
        WebViewCallbackDelegate() {
        }

        @Override
        public void invalidate() {
        }

        @Override
        public void computeScroll(View view) {
            CustomWebVIew.this.super_computeScroll();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View view) {
            return CustomWebVIew.this.super_dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View view) {
            return CustomWebVIew.this.super_onInterceptTouchEvent(event);
        }

        @TargetApi(9)
        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {

            // When the content hits an edge on either axis, the nearest scrollable ancestor of the
            // given view is allowed to intercept so it can continue the scroll; if no such
            // ancestor is found, nothing is requested.
            if (clampedX || clampedY) {
                ViewParent parent = CustomWebVIew.this.findScrollableParent(view);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            // The base overscroll handling always runs, whether or not an edge was hit.
            CustomWebVIew.this.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        @Override
        public void onScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {
            CustomWebVIew.this.super_onScrollChanged(left, top, oldLeft, oldTop);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, View view) {
            return CustomWebVIew.this.super_onTouchEvent(event);
        }

        @TargetApi(9)
        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
            // The return value of the base overScrollBy is passed back unchanged.
            return CustomWebVIew.this.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
    }
}
