/*
 * Gives the whole process one shared, eagerly created list of soft references to activities,
 * separate from SingletonChildUtil's list; callers change it directly.
 */
package com.normevio.util;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SingletonTopUtil {
	private static final SingletonTopUtil singleton = new SingletonTopUtil();

	public ArrayList<SoftReference<Activity>> getActivityList() {
		return activityList;
	}

	private ArrayList<SoftReference<Activity>> activityList = new ArrayList<SoftReference<Activity>>();

	private SingletonTopUtil() {
	}

	public static SingletonTopUtil getInstance() {
		return singleton;
	}
}
