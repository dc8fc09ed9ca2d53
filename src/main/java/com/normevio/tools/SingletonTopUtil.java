/*
 * Creates its single instance in a static initializer. getActivityList returns the live list of
 * soft activity references, which callers change directly; entries whose activities were collected
 * become cleared references.
 */
package com.normevio.tools;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SingletonTopUtil {
	private static final SingletonTopUtil singleton;
	private ArrayList<SoftReference<Activity>> activityList;
	 
	static {
		singleton = new SingletonTopUtil();
	}

	private SingletonTopUtil() {
		activityList = new ArrayList<SoftReference<Activity>>();
	}

	public ArrayList<SoftReference<Activity>> getActivityList() {
		return activityList;
	}

	public static SingletonTopUtil getInstance() {
		return singleton;
	}
}
