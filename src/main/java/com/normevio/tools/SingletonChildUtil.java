/*
 * Creates one instance when the class loads. The instance holds a list of soft references to
 * activities, and getActivityList returns that live list, so callers add and remove entries on it
 * directly.
 */
package com.normevio.tools;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SingletonChildUtil {
	private static SingletonChildUtil singleton = new SingletonChildUtil();
	private ArrayList<SoftReference<Activity>> activityList = null;

	private SingletonChildUtil() {
		activityList = new ArrayList<SoftReference<Activity>>();
	}

	public ArrayList<SoftReference<Activity>> getActivityList() {
		return activityList;
	}

	public static SingletonChildUtil getInstance() {
		return singleton;
	}
}
