// Stand-in for ParallaxBackLayout's ParallaxHelper: the ActivityLifecycleCallbacks the app registers.
// It keeps one ParallaxBackLayout per live activity (holding the flags the code sets) and forgets it
// when the activity is destroyed. No swipe-back gesture is drawn.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {
    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private final WeakHashMap<Activity, ParallaxBackLayout> layouts = new WeakHashMap<>();

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    /** The activity's layout; with create false, null when none was made for it. */
    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        synchronized (INSTANCE.layouts) {
            ParallaxBackLayout layout = INSTANCE.layouts.get(activity);
            if (layout == null && create) {
                layout = new ParallaxBackLayout(activity);
                INSTANCE.layouts.put(activity, layout);
            }
            return layout;
        }
    }

    public static void disableParallaxBack(Activity activity) {
        ParallaxBackLayout layout = getParallaxBackLayout(activity, false);
        if (layout != null) {
            layout.setEnableGesture(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (layouts) {
            layouts.remove(activity);
        }
    }
}
