/*
 * A checked exception parsers may throw; DataRequestTask reports it as ERROR_CODE_SERVER.
 */
package com.normevio.exception;

public class ServerCustomException extends Exception {

	private static final long serialVersionUID = -8681227563474212910L;

	public ServerCustomException() {
		super();
	}

	public ServerCustomException(String detailMessage) {
		super(detailMessage);
	}
}
