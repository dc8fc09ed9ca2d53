/*
 * Checked exception with an optional message, declared in the throws clause of
 * HttpConnector.sendRequest.
 */
package com.normevio.http;

public class NetworkUnavailableException extends Exception {

    private static final long serialVersionUID = 885467034530465002L;

    public NetworkUnavailableException() {}

    public NetworkUnavailableException(String detailMessage) {
        super(detailMessage);
    }
}
