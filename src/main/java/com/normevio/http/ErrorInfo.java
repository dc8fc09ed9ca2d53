package com.normevio.http;

/**
 * The result a request hands back instead of its bean: either a transport error
 * (HttpService.ERROR_CODE_*) or a status the server sent in code/msg/level (103 success, 100 no
 * data, ...).
 */
public class ErrorInfo {

	public int errorCode;
	public String errorMsg;
	private String level;

	public ErrorInfo() {
	}

	public ErrorInfo(int errorCode) {
		this.errorCode = errorCode;
	}

	public ErrorInfo(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
