/*
 * Keeps one process-wide login record, loads it from the private "user" preferences on first use,
 * and writes it back or wipes it there. Every preference access goes through the Activity that
 * getUsefulActivity finds, so with none found nothing is read or written.
 */
package com.normevio.bean;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.normevio.util.SingletonChildUtil;
import com.normevio.util.SingletonTopUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class UserEntityBean {

	private String username;
	private String password;
	private String userSession;
	private String userid;
	private boolean isSave;

	
	public boolean isSave() {
		return isSave;
	}

	public void setSave(boolean isSave) {
		this.isSave = isSave;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	boolean isValid = false;

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public String getUserSession() {
		return userSession;
	}

	public void setUserSession(String userSession) {
		this.userSession = userSession;
	}

	/**
	 * Runs once, on the first getInstance call. With no live Activity, or with the issave flag
	 * absent or false, the record starts empty and invalid. isSave is not read here, so it starts
	 * false.
	 */
	private UserEntityBean() {
		Activity activity = getUsefulActivity();
		if (activity != null) {
			SharedPreferences userData = activity.getSharedPreferences("user",
					Context.MODE_PRIVATE);
			boolean flag = userData.getBoolean("issave", false);
			if (flag) {
				username = userData.getString("username", "");
				password = userData.getString("password", "");
				userSession = userData.getString("usersession", "");
				userid = userData.getString("userid", "");
				// One non-empty value is enough; since save removes the password, a reload gives
				// password "" while the other three keep their stored values.
				if (!username.equals("") || !password.equals("")
						|| !userSession.equals("") || !userid.equals("")) {
					isValid = true;
				}
			} else {
				isValid = false;
			}
		} else
			isValid = false;
	}

	public void clearUserData() {
		isValid = false;
		password = null;
		userid = null;
		username = null;
		userSession = null;
	}

	private static class SingletonHolder {
		private static UserEntityBean instance = new UserEntityBean();
	}

	public static UserEntityBean getInstance() {

		return SingletonHolder.instance;
	}

	/**
	 * Writes only when this instance has isSave set and an Activity is found, taking the values
	 * from mbean rather than from this. Returns true after committing; otherwise marks this record
	 * valid and returns false.
	 */
	public boolean save(UserEntityBean mbean) {
		if(isSave){
			Activity activity = getUsefulActivity();
			if (activity != null) {
				SharedPreferences userData = activity.getSharedPreferences(
						"user", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = userData.edit();
				editor.putBoolean("issave", isSave);
				editor.putString("username", mbean.getUsername());
				editor.remove("password");
				editor.putString("usersession", mbean.getUserSession());
				editor.putString("userid", mbean.getUserid());
				editor.commit();
				return true;
			}
		}
		isValid = true;
		return false;
	}

	/**
	 * Clears every stored key and the in-memory fields only when an Activity is found; otherwise
	 * changes nothing and returns false.
	 */
	public static boolean logOut() {
		Activity activity = getUsefulActivity();
		if (activity != null) {
			SharedPreferences userData = activity.getSharedPreferences("user",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = userData.edit();
			editor.clear();
			editor.commit();
			SingletonHolder.instance.clearUserData();
			return true;
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public static Activity getUsefulActivity() {
		Activity mActivity;
		ArrayList<SoftReference<Activity>> list = SingletonTopUtil
				.getInstance().getActivityList();
		for (SoftReference<Activity> tmp : list) {
			mActivity = tmp.get();
			if (mActivity != null && !mActivity.isFinishing()) {
				return mActivity;
			}
		}
		list = SingletonChildUtil.getInstance().getActivityList();
		for (SoftReference<Activity> tmp : list) {
			mActivity = tmp.get();
			if (mActivity != null && !mActivity.isFinishing()) {
				return mActivity;
			}
		}
		return null;
	}
}
