package com.normevio.exception;

/**
 * Signals that a parse error has been reached.
 */
public class ParseException extends Exception{

	/**
	 * The cause of the exception.
	 */
	private final Throwable mCause;

	/**
	 * Constructs a new {@code ParseException} with no historical information.
	 */
	public ParseException() {
		mCause = null;
	}

	/**
	 * Constructs a new {@code ParseException} with the given detail message.
	 *
	 * @param detailMessage description of the exception
	 */
	public ParseException(String detailMessage) {
		super(detailMessage);
		mCause = null;
	}

	/**
	 * Constructs a new {@code ParseException} with the given detail message
	 * and cause.
	 *
	 * @param detailMessage description of the exception
	 * @param cause cause of the exception to store
	 */
	public ParseException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
		this.mCause = cause;
	}

	@Override
	public Throwable getCause() {
		return mCause;
	}

	@Override
	public String toString() {
		return super.toString() + (mCause != null ? " " + mCause.toString() : "");
	}
}
