/*
 * Holds the fields of a login response: avatar, mobile, msg, uid, username, code and token, all
 * Strings stored as given with no checks.
 */
package com.normevio.data;

public class LoginBean {

	private String avatar;
	private String mobile;
	private String msg;
	/**
	 * A String, not a number, so comparing it with an int id needs a conversion.
	 */
	private String uid;
	private String username;
	/**
	 * Has only a setter, so no accessor here returns it.
	 */
	private String code;
	private String token;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
