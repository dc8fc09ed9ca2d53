/*
 * Checked exception, optionally with a message, that HttpConnector.sendRequest lists among the
 * errors it may throw.
 */
package com.normevio.http;

public class UndefinedCommandException extends Exception {

    private static final long serialVersionUID = -5142686435698867998L;
    
    public UndefinedCommandException() {}

    public UndefinedCommandException(String detailMessage) {
        super(detailMessage);
    }

}
