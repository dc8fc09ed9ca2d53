/*
 * Checked exception that keeps the wrapped cause in its own field, returns it from getCause, and
 * appends the cause's text to its own toString.
 */
package com.normevio.parser;

public class ParseException extends Exception {

	private final Throwable mCause;
	
	public ParseException() {
		super();
		this.mCause = null;
	}

	public ParseException(String detailMessage) {
		super(detailMessage);
		this.mCause = null;
	}

	public ParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		this.mCause = throwable;
	}

	@Override
	public Throwable getCause() {
		return mCause;
	}

	@Override
	public String toString() {
		// With message "" and an IOException cause, this gives the class name, a colon and space,
		// then a space and the IOException's own text.
		return super.toString() + (mCause != null ? " " + mCause.toString() : "");
	}
}
