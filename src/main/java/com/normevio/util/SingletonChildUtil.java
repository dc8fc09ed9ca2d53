/*
 * Gives the whole process one shared, eagerly created list of soft references to activities;
 * callers get the list itself and add, remove and iterate it directly.
 */
package com.normevio.util;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SingletonChildUtil {
	private static SingletonChildUtil singleton = new SingletonChildUtil();

	private SingletonChildUtil() {

	}

	public ArrayList<SoftReference<Activity>> getActivityList() {
		return activityList;
	}

	/**
	 * Soft references let the activities be collected, so get() on an entry may return null.
	 */
	private ArrayList<SoftReference<Activity>> activityList = new ArrayList<SoftReference<Activity>>();

	public static SingletonChildUtil getInstance() {
		return singleton;
	}
}
