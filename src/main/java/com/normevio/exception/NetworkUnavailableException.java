/*
 * A checked exception, built with or without a detail message, with a fixed serial version id.
 */
package com.normevio.exception;

public class NetworkUnavailableException extends Exception {

	private static final long serialVersionUID = 885467034530465002L;

	public NetworkUnavailableException() {
		super();
	}

	public NetworkUnavailableException(String detailMessage) {
		super(detailMessage);
	}
}
