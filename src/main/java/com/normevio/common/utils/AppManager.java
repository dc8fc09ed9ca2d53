/*
 * Tracks the app's open screens in one static stack so any code can find, finish or close them.
 * Screens are pushed with addActivity, and the top of the stack is the current one. Finish methods
 * call finish on screens and drop them from the stack. The stack is created lazily by the first
 * addActivity, so currentActivity, both finishActivity overloads that take no class, and
 * deleteBeforeCurrentActivity need at least one earlier addActivity.
 */
package com.normevio.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.Stack;

public class AppManager {
	/**
	 * Static, so every caller shares it whatever the instance; index 0 is the oldest screen and
	 * the last element the newest.
	 */
	private static Stack<FragmentActivity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * Finishes and clears every tracked screen, then ends the process. An exception along the way
	 * is swallowed and skips the steps after it, System.exit included.
	 */
	public void AppExit(Context context) {
		try {
			finishAllActivity();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
		} catch (Exception e) {
		}
	}

	public void addActivity(FragmentActivity activity) {
		if (activityStack == null) {
			activityStack = new Stack<FragmentActivity>();
		}
		activityStack.add(activity);
	}

	public FragmentActivity currentActivity() {
		FragmentActivity activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * Finishes and removes the n + 1 activities directly below the current one.
	 */
	public void deleteBeforeCurrentActivity(int n) {
		// For size 5 and n = 1, k runs 3 then 2, so indices 3 and 2 go and indices 0, 1 and 4
		// remain. n must be at most size − 2, otherwise k reaches −1 and get throws. Null entries
		// are skipped and stay in the stack.
		int size = activityStack.size();
		int last = size - 1;
		// walk backwards so removals do not shift the entries still to be visited
		for (int k = last - 1; k >= size - 2 - n; k--) {
			if (activityStack.get(k) != null) {
				activityStack.get(k).finish();
				activityStack.remove(k);
			}
		}
	}

	/**
	 * Matches the exact class, so a subclass instance does not count; entries are checked from
	 * oldest to newest.
	 */
	public boolean findActivity(Class<?> cls) {
		Logger.d("XYY", "cls --->" + cls.getSimpleName());
		if (activityStack != null && !activityStack.isEmpty()) {
			for (Activity activity : activityStack) {
				Logger.d("XYY", "activity.getClass() --->" + activity.getClass());
				if (activity.getClass().equals(cls)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Matches by simple class name only, so a class named MainActivity in any package counts. The
	 * oldest such screen is returned, or null if there is none.
	 */
	public Activity findMainActivity() {
		if (activityStack != null && !activityStack.isEmpty()) {
			for (Activity activity : activityStack) {
				Logger.d("XYY", "activity.getClass() --->" + activity.getClass().getSimpleName());
				if ("MainActivity".equals(activity.getClass().getSimpleName())) {
					return activity;
				}
			}
		}
		return null;
	}

	public boolean findMainActivityForBoolean() {
		if (activityStack != null && !activityStack.isEmpty()) {
			for (Activity activity : activityStack) {
				Logger.d("XYY", "activity.getClass() --->" + activity.getClass().getSimpleName());
				if ("MainActivity".equals(activity.getClass().getSimpleName())) {
					return true;
				}
			}
		}
		return false;
	}

	public void finishActivity() {
		FragmentActivity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	public void finishAllActivity() {
		if (activityStack == null) {
			return;
		}
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * Keeps every screen whose simple name is MainActivity, in its original order, and finishes
	 * all the others. Null entries are dropped, and the stack is rebuilt from the kept screens.
	 */
	public void finishOtherActivity() {
		Stack<FragmentActivity> mStackExceptMainActivity = new Stack<FragmentActivity>();
		if (activityStack == null) {
			return;
		}
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				if ("MainActivity".equals(activityStack.get(i).getClass().getSimpleName())) {
					mStackExceptMainActivity.add(activityStack.get(i));
				} else {
					activityStack.get(i).finish();
				}
			}
		}
		activityStack.clear();
		activityStack.addAll(mStackExceptMainActivity);
	}

	/**
	 * Removes the screen from the stack before finishing it, and calls finish only if it is not
	 * already finishing, so a second call for the same screen does nothing more.
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * When several screens share the class, the loop keeps the last match, so only the newest of
	 * them is finished.
	 */
	public void finishActivity(Class<?> cls) {
		if (activityStack == null) {
			return;
		}
		Activity temp = null;
		for (Activity activity : activityStack) {
			if (activity != null && activity.getClass().equals(cls)) {
				temp = activity;
			}

		}

		if (temp != null) {
			finishActivity(temp);
		}
	}
}
