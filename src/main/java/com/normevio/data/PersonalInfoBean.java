/*
 * Stores a user's name, email, picture, phone number and uid as Strings. Of these, only username
 * has a getter.
 */
package com.normevio.data;

public class PersonalInfoBean {

	private String username;
	private String email;
	private String headerpicture;
	private String phonenum;
	/**
	 * A String, in line with LoginBean's uid.
	 */
	private String uid;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeaderpicture(String headerpicture) {
		this.headerpicture = headerpicture;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
