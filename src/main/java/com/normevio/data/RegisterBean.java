/*
 * Holds a registration response's code, msg, userId and url as Strings. The url field has a setter
 * but no getter, and userId has a getter but no setter.
 */
package com.normevio.data;

public class RegisterBean {

	private String code;
	private String msg;
	private String userId;
	private String url;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUserId() {
		return userId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
