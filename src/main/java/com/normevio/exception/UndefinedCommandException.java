/*
 * A checked exception, built with or without a detail message, with a fixed serial version id.
 */
package com.normevio.exception;

public class UndefinedCommandException extends Exception {

	private static final long serialVersionUID = -5142686435698867998L;

	public UndefinedCommandException() {
		super();
	}

	public UndefinedCommandException(String detailMessage) {
		super(detailMessage);
	}
}
